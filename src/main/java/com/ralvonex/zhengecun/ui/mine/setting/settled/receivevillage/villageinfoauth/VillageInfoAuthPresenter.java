/*
 * Loads earlier authorization data and passes it to the attached view, through showAuthInfo on
 * success or showError on failure.
 */
package com.ralvonex.zhengecun.ui.mine.setting.settled.receivevillage.villageinfoauth;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AuthUserInfo;

public class VillageInfoAuthPresenter extends VillageInfoAuthContract$Presenter {
    public void loadVillageInfo() {
        // No request is made when no view is attached.
        if (view == null) return;
        ApiClient.getApi().getAuthInfo()
                .enqueue(new ApiCallback<AuthUserInfo>() {
                    @Override
                    public void onSuccess(AuthUserInfo idCardInfo) {
                        // The view is checked again here because it may be detached while the
                        // request is still pending.
                        if (view != null) {
                            view.showAuthInfo(idCardInfo);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            view.showError(msg);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

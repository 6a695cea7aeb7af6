/*
 * Fetches a village's info asynchronously and forwards either the result or the error message to
 * the attached view. Each callback checks view for null first, so a response that arrives after
 * the view is gone is dropped. onComplete does nothing.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.cockpit.villageinfo;

import unnamed.ApiClient;
import unnamed.ApiCallback;
import unnamed.VillageInfo;

public class VillageInfoPresenter extends VillageInfoContract$Presenter {
    public void loadInfo(String villageId) {
        ApiClient.getInstance().getVillageInfo(villageId).enqueue(new ApiCallback<VillageInfo>() {
            @Override
            public void onSuccess(VillageInfo data) {
                if (view != null) {
                    view.showVillageInfo(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.showError(errorMsg);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

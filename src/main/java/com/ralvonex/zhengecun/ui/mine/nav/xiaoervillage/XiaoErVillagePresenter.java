/*
 * Makes the picker's two network calls and forwards each outcome to the view. loadVillages fetches
 * the bound, followed and hot lists. bindVillage sends the chosen village id and passes both id
 * and name back with the result. Each callback reads the inherited view field once into a local
 * and calls it only when it is non-null, so a response that arrives with no view attached is
 * dropped.
 */
package com.ralvonex.zhengecun.ui.mine.nav.xiaoervillage;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BindVillageResult;
import unnamed.VillageListResponse;
import unnamed.XiaoErVillageView;

public class XiaoErVillagePresenter extends XiaoErVillageContract$Presenter {

    /**
     * 绑定或关注或热门村庄列表
     */
    public void loadVillages() {
        // Success goes to showVillages and failure to onVillageListError, which hides all
        // sections.
        ApiClient.getApi().getVillageList().enqueue(new ApiCallback<VillageListResponse>() {
            @Override
            public void onSuccess(VillageListResponse response) {
                XiaoErVillageView viewRef = view;
                if (null != viewRef) {
                    viewRef.showVillages(response);
                }

            }

            @Override
            public void onError(String errorMsg) {
                XiaoErVillageView viewRef = view;
                if (null != viewRef) {
                    viewRef.onVillageListError(errorMsg);
                }

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 绑定村庄
     */
    public void bindVillage(final String villageId, final String villageName) {
        // Only the id is sent, but villageId and villageName are captured so onBindVillageSuccess
        // receives the same values the user confirmed.
        ApiClient.getApi().bindVillage(villageId).enqueue(new ApiCallback<BindVillageResult>() {
            @Override
            public void onSuccess(BindVillageResult response) {
                XiaoErVillageView viewRef = view;
                if (null != viewRef) {
                    viewRef.onBindVillageSuccess(response, villageId, villageName);
                }

            }

            @Override
            public void onError(String errorMsg) {
                XiaoErVillageView viewRef = view;
                if (null != viewRef) {
                    // The fragment shows this message as a toast.
                    viewRef.onShowError(errorMsg);
                }

            }

            @Override
            public void onFinish() {

            }
        });
    }

}

/*
 * Sends the village screen's three requests through ApiClient and forwards each result to the
 * attached MyVillageView: loading the list, setting a default, and quitting. Each callback checks
 * view for null, so replies that arrive after the view is detached are ignored. The index given to
 * setDefault and quitVillage is handed back unchanged, so the fragment updates the row the user
 * picked.
 */
package com.ralvonex.zhengecun.ui.mine.minecommunity.myvillage;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AutherDetailData;
import unnamed.SetDefaultResponse;
import unnamed.VillageListResponse;

public class MyVillagePresenter extends MyVillageContract$Presenter {

    /**
     * keywords and page go straight to getVillages; success fills the list and failure goes to
     * showError.
     */
    public void loadVillages(int keywords, int page) {
        ApiClient.getInstance().getVillages(keywords, page).enqueue(new ApiCallback<VillageListResponse>() {
            @Override
            public void onSuccess(VillageListResponse data) {
                if (view != null) {
                    view.showVillages(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void setDefault(String villageId, int index) {
        // Failure is reported through showSetDefaultError, a toast, so the list keeps its current
        // contents.
        ApiClient.getInstance().setDefaultVillage(villageId).enqueue(new ApiCallback<SetDefaultResponse>() {
            @Override
            public void onSuccess(SetDefaultResponse data) {
                if (view != null) {
                    view.onSetDefaultSuccess(data, index);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showSetDefaultError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });

    }

    public void quitVillage(String villageId, int index) {
        // Shows a loading indicator before sending the request; onFinish hides it once the call
        // has ended.
        view.showLoading("请稍等..");
        ApiClient.getInstance().exitVillage(villageId).enqueue(new ApiCallback<AutherDetailData>() {
            @Override
            public void onSuccess(AutherDetailData data) {
                if (view != null) {
                    view.onQuitSuccess(data, villageId, index);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showQuitError(msg);
                }
            }

            @Override
            public void onFinish() {
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }
}

/*
 * Fetches the hot villages with one asynchronous request and hands the reply, or the error text,
 * to the attached view.
 */
package com.ralvonex.zhengecun.ui.index.selectvillage.villagechild.hotvillage;

import unnamed.ApiClient;
import unnamed.ApiCallback;
import unnamed.HotVillageResponse;

public class HotVillagePresenter extends HotVillageContract$Presenter {

    public void loadHotVillages() {
        ApiClient.getService().getHotVillages().enqueue(new ApiCallback<HotVillageResponse>() {
            @Override
            public void onSuccess(HotVillageResponse data) {
                // The reply comes later than the request, so it is dropped when no view is set by
                // then.
                if (view == null) {
                    return;
                }
                view.showVillages(data);

            }

            @Override
            public void onFailure(String error) {
                if (view == null) {
                    return;
                }
                view.showError(error);
            }

            // Nothing runs after success or failure, so any loading state is left to the view.
            @Override
            public void onComplete() {
            }
        });
    }
}

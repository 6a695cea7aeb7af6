/*
 * Requests one page of bound villages and forwards the reply, or the error text, to the attached
 * view.
 */
package com.ralvonex.zhengecun.ui.index.selectvillage.villagechild.minebinded;

import unnamed.ApiClient;
import unnamed.ApiCallback;
import unnamed.MyBindedResponse;

public class MyBindedVillagePresenter extends MyBindedVillageContract$Presenter {


    /**
     * 加载绑定的村庄
     */
    public void loadBindedVillages(int currPage, int pageSize) {
        // The call is enqueued, so the callbacks run later and must check that a view is still
        // set.
        ApiClient.getService().getBindedVillages(currPage, pageSize).enqueue(new ApiCallback<MyBindedResponse>() {
            @Override
            public void onSuccess(MyBindedResponse data) {
                // With no view set, the reply is ignored and nothing is shown.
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

            @Override
            public void onComplete() {

            }
        });
    }
}

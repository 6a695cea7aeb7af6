/*
 * Requests one page of favourite villages and forwards the reply, or the error text, to the
 * attached view, which decides whether the rows replace or extend the list.
 */
package com.ralvonex.zhengecun.ui.index.selectvillage.villagechild.myfun;

import unnamed.ApiClient;
import unnamed.ApiCallback;
import unnamed.MyFunVillageResponse;

public class MyFunVillagePresenter extends MyFunVillageContract$Presenter {

    /**
     * 加载收藏的村庄
     *
     * @param customerId 客户端id
     * @param currPage   当前页面
     * @param pageSize   页面大小
     */
    public void loadFunVillages(String customerId, int status, int currPage, int pageSize) {
        // status, customerId and the paging values are passed through unchanged; the fragment
        // sends status 1 and page size 10.
        ApiClient.getService().getFunVillages(customerId, status, currPage, pageSize).enqueue(new ApiCallback<MyFunVillageResponse>() {
            @Override
            public void onSuccess(MyFunVillageResponse data) {
                // The reply arrives asynchronously, so it is dropped when no view is set by then.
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

            // Nothing runs after success or failure, so ending the refresh or load-more is left to
            // the view.
            @Override
            public void onComplete() {

            }
        });
    }
}

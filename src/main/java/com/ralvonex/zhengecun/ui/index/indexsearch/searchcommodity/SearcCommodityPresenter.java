/*
 * Runs the commodity search request asynchronously and forwards the response or the failure
 * message to the attached CommodityView. Each callback checks mView first, so a result that
 * arrives with no view attached is dropped.
 */
package com.ralvonex.zhengecun.ui.index.indexsearch.searchcommodity;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.CommodityListResponse;
import unnamed.CommodityView;

public class SearcCommodityPresenter extends SearcCommodityContract$Presenter  {

    /**
     * The arguments pass straight to the API; the fragment uses type 4 and pages of 10.
     */
    public void loadCommodities(String keyword, int type, int pageIndex, int pageSize) {
        ApiClient.getApi().searchCommodities(keyword, type, pageIndex, pageSize)
                 .enqueue(new ApiCallback<CommodityListResponse>() {
                     @Override
                     public void onSuccess(CommodityListResponse response) {
                         if (mView != null) {
                             ((CommodityView) mView).onCommoditiesLoaded(response);
                         }
                     }

                     @Override
                     public void onFinish() {

                     }

                     @Override
                     public void onFailure(String msg) {
                         if (mView != null) {
                             ((CommodityView) mView).onCommoditiesFailed(msg);
                         }
                     }
                 });

    }

}

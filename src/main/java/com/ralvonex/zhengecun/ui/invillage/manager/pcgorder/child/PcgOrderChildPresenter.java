/*
 * Sends order list and arrival notice requests through the shared API service and passes results
 * back to the attached view. Each callback first checks that a view is still attached, so replies
 * arriving after detachment are dropped.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.pcgorder.child;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BaseData;
import unnamed.OrderListResponse;

public class PcgOrderChildPresenter extends PcgOrderChildContract$Presenter {

    /**
     * The fragment passes the village id as the first argument; failures go to showListError
     * rather than showError, and no loading indicator is shown for list loads.
     */
    public void loadOrderList(String userId, int type, int pageNumber, int pageSize) {

        ApiClient.getService().getPcgOrderList(userId, type, pageNumber, pageSize).enqueue(new ApiCallback<OrderListResponse>() {
            @Override
            public void onSuccess(OrderListResponse ordersListResponse) {
                if (view == null) {
                    return;
                }
                view.onOrderListLoaded(ordersListResponse);
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view == null) {
                    return;
                }
                view.showListError(errorMsg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void sendNotice(String villageId, String orderId, int position) {
        // With no view attached the request is not sent at all; otherwise a loading indicator is
        // shown here and onComplete hides it.
        if (view == null) {
            return;
        }
        view.showLoading("请稍后..");

        ApiClient.getService().sendArrivalNotice(villageId, orderId).enqueue(new ApiCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData result) {
                if (view == null) {
                    return;
                }
                // position is carried through the callback so the view can update that one row.
                view.onSendNoticeSuccess(result, position);
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view == null) {
                    return;
                }
                view.showError(errorMsg);
            }

            @Override
            public void onComplete() {
                if (view == null) {
                    return;
                }
                view.hideLoading();
            }
        });

    }
}

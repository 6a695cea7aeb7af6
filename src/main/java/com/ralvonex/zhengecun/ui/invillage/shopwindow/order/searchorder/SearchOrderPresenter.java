/*
 * Sends the order list and order action requests behind the search screen and the tabs built on
 * it, and reports each result to the attached view. Keyword searches and status lists share one
 * page loader that reports the page, the failure and the end of loading. Status changes, receipt
 * confirmation and payment data requests each report success to their own view method. Every
 * failure among those goes to showErrorToast. Each callback checks view for null first, so results
 * that arrive with no view attached are dropped.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.searchorder;

import retrofit2.Call;
import unnamed.AliPayInfo;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AutherDetailData;
import unnamed.BasePresenter;
import unnamed.OrderPageResponse;
import unnamed.SearchOrderView;
import unnamed.WechatPayInfo;

/** Orders found by words or of one status; an order cancelled (0), deleted (9), received or paid. */
public class SearchOrderPresenter extends BasePresenter<SearchOrderView> {

    /**
     * searchOrders and loadOrders differ only in the call they build; both pages go through
     * loadPage.
     */
    public void searchOrders(String keyword, int page, int pageSize) {
        loadPage(ApiClient.getInstance().searchOrders(keyword, page, pageSize));
    }

    public void loadOrders(int status, int page, int pageSize) {
        loadPage(ApiClient.getInstance().getOrderList(status, page, pageSize));
    }

    /**
     * Lets both list queries share one set of callbacks, so the search and status lists behave the
     * same on success, failure and completion.
     */
    private void loadPage(Call<ApiResponse<OrderPageResponse>> call) {
        call.enqueue(new ApiCallback<OrderPageResponse>() {
            @Override
            public void onSuccess(OrderPageResponse data) {
                if (view != null) view.onOrderPageLoaded(data);
            }

            @Override
            public void onError(String message) {
                if (view != null) view.showFailure(message);
            }

            // finishRefreshing is called here rather than in onSuccess or onError, so the refresh
            // indicator is stopped in one place for both outcomes.
            @Override
            public void onComplete() {
                if (view != null) view.finishRefreshing();
            }
        });
    }

    public void changeOrderStatus(String orderId, int status) {
        ApiClient.getInstance().changeOrderStatus(orderId, status).enqueue(new ApiCallback<AutherDetailData>() {
            @Override
            public void onSuccess(AutherDetailData data) {
                // The status sent is narrowed to a flag for the view: 0 stays 0, and any other
                // value becomes 1. For example, 9 is reported as 1.
                if (view != null) view.onOperateSuccess(data, status == 0 ? 0 : 1);
            }

            @Override
            public void onError(String message) {
                if (view != null) view.showErrorToast(message);
            }
        });
    }

    public void confirmReceipt(String orderId) {
        ApiClient.getInstance().confirmReceipt(orderId).enqueue(new ApiCallback<AutherDetailData>() {
            @Override
            public void onSuccess(AutherDetailData data) {
                if (view != null) view.onReceiveSuccess(data);
            }

            @Override
            public void onError(String message) {
                if (view != null) view.showErrorToast(message);
            }
        });
    }

    /**
     * The channel strings "ali_app" and "wechat_app" are sent as they are, matching the ones the
     * order detail presenter uses.
     */
    public void requestAliPay(String orderId) {
        ApiClient.getInstance().getAliPayInfo(orderId, "ali_app").enqueue(new ApiCallback<AliPayInfo>() {
            @Override
            public void onSuccess(AliPayInfo data) {
                if (view != null) view.onAliPayInfo(data);
            }

            @Override
            public void onError(String message) {
                if (view != null) view.showErrorToast(message);
            }
        });
    }

    public void requestWechatPay(String orderId) {
        ApiClient.getInstance().getWechatPayInfo(orderId, "wechat_app").enqueue(new ApiCallback<WechatPayInfo>() {
            @Override
            public void onSuccess(WechatPayInfo data) {
                if (view != null) view.onWechatPayInfo(data);
            }

            @Override
            public void onError(String message) {
                if (view != null) view.showErrorToast(message);
            }
        });
    }
}

/*
 * Wraps four server calls for the relay detail screen, each enqueued with an ApiCallback that
 * forwards the result to the inherited view field. Every callback checks view for null first, so
 * results that arrive while no view is set are dropped. Only loadRelayDetail reports completion,
 * through finishRefresh.
 */
package com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo;

import com.ralvonex.zhengecun.application.App;

import unnamed.ApiClient;
import unnamed.ApiCallback;
import unnamed.GoodsCommentBean;
import unnamed.PinGoodsDetail;
import unnamed.SsgIdResponse;

public class RelayDetailPresenter extends RelayDetailContract$Presenter {
    /**
     * Reads customer_id from the app's member info at call time and sends it with the goods, SSG
     * and EMS ids.
     */
    public void loadRelayDetail(String goodsId, String ssgId, String emsId) {
        ApiClient.getInstance().getRelayDetail(goodsId, ssgId, emsId, App.getInstance().getMineInfoBean().customer_id).enqueue(new ApiCallback<PinGoodsDetail>() {


            @Override
            public void onSuccess(PinGoodsDetail data) {
                if (view != null) {
                    view.onDetailLoaded(data);
                }

            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    view.onLoadFailed(message);
                }
            }

            @Override
            public void onComplete() {
                // This is the only onComplete that reaches the view; the other three methods leave
                // it empty.
                if (view != null) {
                    view.finishRefresh();
                }
            }
        });
    }

    /**
     * Calls the same getSsgId endpoint as requestSsgId but reports to the share-count callbacks,
     * so the view can tell which request answered.
     */
    public void requestGroupInfo(String sowerId, String goodsId) {
        ApiClient.getInstance().getSsgId(sowerId, goodsId).enqueue(new ApiCallback<SsgIdResponse>() {
            @Override
            public void onSuccess(SsgIdResponse data) {
                if (view != null) {

                    view.onShareCountAdded(data);
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    view.onShareCountError(message);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches goods comments for the customer, coordinates and sower id, all but the customer
     * passed as ints, and delivers them through onCommentLoaded or onShowError.
     */
    public void loadRelayList(String customerId, int longitude, int latitude, int sowerId) {
        ApiClient.getInstance().getGoodsComments(customerId, longitude, latitude, sowerId).enqueue(new ApiCallback<GoodsCommentBean>() {
            @Override
            public void onSuccess(GoodsCommentBean data) {
                if (view != null) {

                    view.onCommentLoaded(data);
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    view.onShowError(message);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The result goes to onSsgIdLoaded or onSsgIdError rather than to the share-count callbacks.
     */
    public void requestSsgId(String sowerId, String goodsId) {
        ApiClient.getInstance().getSsgId(sowerId, goodsId).enqueue(new ApiCallback<SsgIdResponse>() {
            @Override
            public void onSuccess(SsgIdResponse data) {
                if (view != null) {

                    view.onSsgIdLoaded(data);
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {

                    view.onSsgIdError(message);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

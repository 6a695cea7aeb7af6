/*
 * Sends the commodity detail screen's network requests and hands each result back to the view.
 * Every method gets the service from ApiClient.getService(), enqueues one call with an
 * ApiCallback, and sends success or failure to a matching view method. Every callback first checks
 * the view field inherited from BasePresenter, which may be null when the response arrives; in
 * that case the result is dropped. Requests are independent: nothing orders them, cancels them or
 * tracks which are still pending.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditydetail;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AutherDetailData;
import unnamed.GoodsCommentBean;
import unnamed.GoodsDetail;
import unnamed.ShareResult;
import unnamed.SsgIdResponse;

public class CommodityDetailPresenter extends CommodityDetailContract$Presenter {

    /**
     * Passes page and limit to the service unchanged, so the caller owns paging and range checks.
     * Failures go to onMessageError, not to onError as in loadGoodsDetail.
     */
    public void loadComments(String goodsId, int type, int page, int limit) {
        ApiClient.getService().getGoodsComments(goodsId, type, page, limit)
                .enqueue(new ApiCallback<GoodsCommentBean>() {
                    @Override
                    public void onSuccess(GoodsCommentBean data) {
                        if (view != null) {
                            view.onCommentsLoaded(data);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (view != null) {
                            view.onMessageError(error);
                        }
                    }
                });
    }

    /**
     * The only request here that overrides onComplete, which calls onRefreshFinish. Ending the
     * refresh state is therefore tied to ApiCallback's completion signal rather than to either
     * outcome branch. A failure is reported through view.onError.
     */
    public void loadGoodsDetail(String goodsId, int liveId, String ssgId) {
        ApiClient.getService().getGoodsDetail(goodsId, liveId, ssgId)
                .enqueue(new ApiCallback<GoodsDetail>() {
                    @Override
                    public void onSuccess(GoodsDetail data) {
                        if (view != null) {
                            view.onGoodsLoaded(data);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (view != null) {
                            view.onError(error);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            view.onRefreshFinish();
                        }
                    }
                });
    }

    /**
     * All twelve values go to the service in the same order, with no checks here; price stays a
     * string and count is sent as given. A failure is reported through onSubmitFailed, and the
     * success payload is typed AutherDetailData.
     */
    public void addToCart(String id, String villageId, String storeId, String storeName, String goodsName, String image,
                          String price, int count, String specName, int specId, int liveId, String ssgId) {
        ApiClient.getService().addToCart(id, villageId, storeId, storeName, goodsName, image, price, count, specName, specId, liveId, ssgId)
                .enqueue(new ApiCallback<AutherDetailData>() {
                    @Override
                    public void onSuccess(AutherDetailData data) {
                        if (view != null) {
                            view.onAddCartSuccess(data);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (view != null) {
                            view.onSubmitFailed(error);
                        }
                    }
                });
    }

    /**
     * Fetches the ssgId that loadGoodsDetail and addToCart accept as a parameter. This presenter
     * does not pass the result on itself, so the view has to take it from onSsgIdLoaded and supply
     * it to those calls.
     */
    public void fetchSsgId(String sowerId, String goodsId) {
        ApiClient.getService().getSsgId(sowerId, goodsId)
                .enqueue(new ApiCallback<SsgIdResponse>() {
                    @Override
                    public void onSuccess(SsgIdResponse data) {
                        if (view != null) {
                            view.onSsgIdLoaded(data);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (view != null) {
                            view.onGetSsgIdFailed(error);
                        }
                    }
                });
    }

    /**
     * Takes the same two arguments as fetchSsgId but has separate success and failure callbacks. A
     * failed count update reaches the view only through onShareCountFailed.
     */
    public void addShareCount(String sowerId, String goodsId) {
        ApiClient.getService().addShareCount(sowerId, goodsId)
                .enqueue(new ApiCallback<ShareResult>() {
                    @Override
                    public void onSuccess(ShareResult data) {
                        if (view != null) {
                            view.onShareCountIncreased(data);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (view != null) {
                            view.onShareCountFailed(error);
                        }
                    }
                });
    }
}

package com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditydetail;

import unnamed.AddToCartResponse;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AutherDetailData;
import unnamed.CommentResponse;
import unnamed.GoodsDetailData;

public class CommodityDetailPresenter extends CommodityDetailContract$Presenter {

    public void loadComments(String goodsId, int limit, String orderBy) {
        ApiClient.getService().getComments(goodsId, limit, orderBy)
                .enqueue(new ApiCallback<CommentResponse>() {
                    @Override
                    public void onSuccess(CommentResponse data) {
                        if (view != null) {
                            view.showComments(data);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (view != null) {
                            view.showCommentsError(error);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            view.onCommentsComplete();
                        }
                    }
                });
    }

    public void loadGoodsDetail(String goodsId, String ssgId) {
        ApiClient.getService().getGoodsDetail(goodsId, ssgId)
                .enqueue(new ApiCallback<GoodsDetailData>() {
                    @Override
                    public void onSuccess(GoodsDetailData data) {
                        if (view != null) {
                            view.showGoodsDetail(data);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (view != null) {
                            view.showGoodsDetailError(error);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void addToCart(String id, int type, int count, int goodsType) {
        ApiClient.getService().addToCart(id, type, count, goodsType)
                .enqueue(new ApiCallback<AddToCartResponse>() {
                    @Override
                    public void onSuccess(AddToCartResponse data) {
                        if (view != null) {
                            view.showAddToCartResult(data);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (view != null) {
                            view.showAddToCartError(error);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void submitOrder(String goodsId, String name, String phone, String streetAddress,
                             String provinceId, String cityId, String districtId,
                             int count, String totalPrice, int channelType, int payType, String remark) {
        if (view != null) {
            view.showLoading("请稍等..");
        }
        ApiClient.getService().submitOrder(goodsId, name, phone, streetAddress, provinceId,
                cityId, districtId, count, totalPrice, channelType, payType, remark)
                .enqueue(new ApiCallback<AutherDetailData>() {
                    @Override
                    public void onSuccess(AutherDetailData data) {
                        if (view != null) {
                            view.showOrderResult(data);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (view != null) {
                            view.showOrderError(error);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }

    public void loadCollectStatus(String goodsId, String userId) {
        ApiClient.getService().getGoodsDetail(goodsId, userId)
                .enqueue(new ApiCallback<GoodsDetailData>() {
                    @Override
                    public void onSuccess(GoodsDetailData data) {
                        if (view != null) {
                            view.showCollectStatus(data);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (view != null) {
                            view.showCollectStatusError(error);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}

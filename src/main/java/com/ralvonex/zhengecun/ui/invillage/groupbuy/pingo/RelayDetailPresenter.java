package com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo;

import com.ralvonex.zhengecun.application.App;

import unnamed.ApiClient;
import unnamed.ApiCallback;
import unnamed.RelayDetailResponse;
import unnamed.RelayListResponse;
import unnamed.SsgIdResponse;

public class RelayDetailPresenter extends RelayDetailContract$Presenter {
    public void loadRelayDetail(String goodsId, String ssgId, String emsId) {
        ApiClient.getInstance().getRelayDetail(goodsId, ssgId, emsId, App.getInstance().getMineInfoBean().customer_id).enqueue(new ApiCallback<RelayDetailResponse>() {


            @Override
            public void onSuccess(RelayDetailResponse data) {
                if (view != null) {
                    view.onRelayDetailLoaded(data);
                }

            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    view.onRelayDetailFailed(message);
                }
            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.onRelayDetailFinished();
                }
            }
        });
    }

    public void requestGroupInfo(String sowerId, String goodsId) {
        ApiClient.getInstance().getSsgId(sowerId, goodsId).enqueue(new ApiCallback<SsgIdResponse>() {
            @Override
            public void onSuccess(SsgIdResponse data) {
                if (view != null) {

                    view.onGroupInfoLoaded(data);
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    view.onGroupInfoFailed(message);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void loadRelayList(String customerId, int longitude, int latitude, int sowerId) {
        ApiClient.getInstance().getRelayList(customerId, longitude, latitude, sowerId).enqueue(new ApiCallback<RelayListResponse>() {
            @Override
            public void onSuccess(RelayListResponse data) {
                if (view != null) {

                    view.onRelayListLoaded(data);
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    view.onRelayListFailed(message);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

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

                    view.onSsgIdFailed(message);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

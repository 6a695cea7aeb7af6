package com.ralvonex.zhengecun.ui.invillage.groupbuy;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BannerResponse;
import unnamed.BuyerAvatarResponse;
import unnamed.GroupBuyClassResponse;
import unnamed.RelayResponse;
import unnamed.WaitPinOrderResponse;

/**
 * GroupBuyPresenter
 */
public class GroupBuyPresenter extends GroupBuyContract$Presenter {
    public void loadBanner(int type) {
        ApiClient.getApi().getBanner(type).enqueue(new ApiCallback<BannerResponse>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(BannerResponse response) {
                if (view != null) {
                    view.onBannerLoaded(response);
                }
            }

            @Override
            public void onFailure(String eMessage) {
                if (view != null) {
                    view.onBannerFailed(eMessage);
                }
            }
        });
    }

    public void loadGroupBuyClasses() {
        ApiClient.getApi().getGroupBuyClasses().enqueue(new ApiCallback<GroupBuyClassResponse>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(GroupBuyClassResponse response) {
                if (view == null) {
                    return;
                }
                view.onGroupBuyClassesLoaded(response);
            }

            @Override
            public void onFailure(String eMessage) {
                if (view == null) {
                    return;
                }
                view.onGroupBuyClassesFailed(eMessage);
            }
        });
    }

    public void loadWaitPinOrders() {
        ApiClient.getApi().getWaitPinOrders().enqueue(new ApiCallback<WaitPinOrderResponse>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(WaitPinOrderResponse response) {
                if (view == null) {
                    return;
                }
                view.onWaitPinOrdersLoaded(response);
            }

            @Override
            public void onFailure(String eMessage) {
                if (view == null) {
                    return;
                }
                view.onWaitPinOrdersFailed(eMessage);
            }
        });
    }

    public void loadBuyerAvatars() {
        ApiClient.getApi().getBuyerAvatars().enqueue(new ApiCallback<BuyerAvatarResponse>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(BuyerAvatarResponse response) {
                if (view == null) {
                    return;
                }
                view.onBuyerAvatarsLoaded(response);
            }

            @Override
            public void onFailure(String eMessage) {
                if (view == null) {
                    return;
                }
                view.onBuyerAvatarsFailed(eMessage);
            }
        });
    }

    public void loadRelayStations(String accessToken, String province, String city) {
        ApiClient.getApi().getRelayStations(accessToken, province, city).enqueue(new ApiCallback<RelayResponse>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(RelayResponse response) {
                if (view == null) {
                    return;
                }
                view.onRelayStationsLoaded(response);
            }

            @Override
            public void onFailure(String eMessage) {
                if (view == null) {
                    return;
                }
                view.onRelayStationsFailed(eMessage);
            }
        });
    }
}

/*
 * Sends the group-buy screen's network requests and passes each result to the attached view. Every
 * load method builds one call from ApiClient.getApi() and enqueues it with an ApiCallback. Success
 * goes to a matching view method, and failure goes to its Failed counterpart along with the error
 * message. The view field comes from the base presenter, and each callback checks it for null
 * first because the reply arrives asynchronously. onFinish is empty throughout, and the presenter
 * keeps no state of its own.
 */
package com.ralvonex.zhengecun.ui.invillage.groupbuy;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BannerResponse;
import unnamed.GroupBuyDetailResponse;
import unnamed.CategoryResponse;
import unnamed.RelayResponse;
import unnamed.OrderCountResponse;

/**
 * GroupBuyPresenter
 */
public class GroupBuyPresenter extends GroupBuyContract$Presenter {
    /**
     * type is passed unchanged to getBanner. The response goes to onBanner, or the error text goes
     * to onBannerFailed.
     */
    public void loadBanner(int type) {
        ApiClient.getApi().getBanner(type).enqueue(new ApiCallback<BannerResponse>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(BannerResponse response) {
                // A null view means the view is gone before the reply arrived, so the banner
                // result is dropped.
                if (view != null) {
                    view.onBanner(response);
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
        ApiClient.getApi().getGroupBuyClasses().enqueue(new ApiCallback<CategoryResponse>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(CategoryResponse response) {
                if (view == null) {
                    return;
                }
                view.onCategoryList(response);
            }

            @Override
            public void onFailure(String eMessage) {
                if (view == null) {
                    return;
                }
                view.onCategoryListFailed(eMessage);
            }
        });
    }

    public void loadWaitPinOrders() {
        ApiClient.getApi().getWaitPinOrders().enqueue(new ApiCallback<OrderCountResponse>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(OrderCountResponse response) {
                if (view == null) {
                    return;
                }
                view.onOrderCount(response);
            }

            @Override
            public void onFailure(String eMessage) {
                if (view == null) {
                    return;
                }
                view.onOrderCountFailed(eMessage);
            }
        });
    }

    /**
     * The call is getBuyerAvatars, but the response is a GroupBuyDetailResponse and is delivered
     * to onGroupBuyDetail.
     */
    public void loadBuyerAvatars() {
        ApiClient.getApi().getBuyerAvatars().enqueue(new ApiCallback<GroupBuyDetailResponse>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(GroupBuyDetailResponse response) {
                if (view == null) {
                    return;
                }
                view.onGroupBuyDetail(response);
            }

            @Override
            public void onFailure(String eMessage) {
                if (view == null) {
                    return;
                }
                view.onGroupBuyDetailFailed(eMessage);
            }
        });
    }

    /**
     * All three arguments go to getRelayStations as given, with no null or empty checks here, so a
     * missing token or location reaches the request unchanged.
     */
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
                view.onRelayList(response);
            }

            @Override
            public void onFailure(String eMessage) {
                if (view == null) {
                    return;
                }
                view.onRelayListFailed(eMessage);
            }
        });
    }
}

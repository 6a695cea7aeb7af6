/*
 * Fetches data for the manager screen and hands the results to its view. Each public method
 * enqueues one request on the shared ApiClient service and passes a callback. On success or
 * failure, that callback checks the inherited view field for null and then casts it to ManagerView
 * to show the outcome. The three requests do not depend on one another, so they can be issued in
 * any order.
 */
package com.ralvonex.zhengecun.ui.invillage.manager;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ManagerView;
import unnamed.MessageCountResponse;
import unnamed.VillageBeanData;
import unnamed.VillageInfo;

public class ManagerPresenter extends ManagerContract$Presenter {

    public void getWaitDoCount(String villageId) {
        ApiClient.getService().getMessageCounts(villageId).enqueue(new ApiCallback<MessageCountResponse>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(MessageCountResponse messageCounts) {
                // The view may be gone by the time the response arrives, so each callback returns
                // early instead of dereferencing null; the failure paths do the same.
                if (ManagerPresenter.this.view == null) {
                    return;
                }
                ((ManagerView) ManagerPresenter.this.view).showMessageCounts(messageCounts);
            }

            // Failures here go to showError, while getVillageInfo uses showToast and
            // getVillageList uses showHint, so each request reports errors through a different
            // view method.
            @Override
            public void onFailure(String msg) {
                if (ManagerPresenter.this.view == null) {
                    return;
                }
                ((ManagerView) ManagerPresenter.this.view).showError(msg);
            }
        });
    }

    public void getVillageInfo(String villageId) {
        ApiClient.getService().getVillageInfo(villageId).enqueue(new ApiCallback<VillageInfo>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(VillageInfo villagers) {
                if (ManagerPresenter.this.view == null) {
                    return;
                }
                ((ManagerView) ManagerPresenter.this.view).showVillageInfo(villagers);
            }

            @Override
            public void onFailure(String msg) {
                if (ManagerPresenter.this.view == null) {
                    return;
                }
                ((ManagerView) ManagerPresenter.this.view).showToast(msg);
            }
        });
    }


    /**
     * position is passed straight through to the service as the request's only argument.
     */
    public void getVillageList(int position) {
        ApiClient.getService().getVillageList(position).enqueue(new ApiCallback<VillageBeanData>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(VillageBeanData villagers) {
                if (ManagerPresenter.this.view == null) {
                    return;
                }
                ((ManagerView) ManagerPresenter.this.view).showVillagers(villagers);
            }

            @Override
            public void onFailure(String msg) {
                if (ManagerPresenter.this.view == null) {
                    return;
                }
                ((ManagerView) ManagerPresenter.this.view).showHint(msg);
            }
        });
    }

}

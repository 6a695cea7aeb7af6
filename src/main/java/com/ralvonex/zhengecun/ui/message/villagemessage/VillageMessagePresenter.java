/*
 * Loads village messages and keeps the request time of the last successful load under the key
 * last_village_read.
 */
package com.ralvonex.zhengecun.ui.message.villagemessage;

import com.ralvonex.zhengecun.application.App;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.VillageMessageResponse;

public class VillageMessagePresenter extends VillageMessageContract$Presenter {

    public void loadVillageMessages(String time) {

        // The request sends the stored last_village_read value, and App.getString receives the
        // caller's time as its second argument.
        ApiClient.getApi().getVillageMessages(App.getString("last_village_read", time)).enqueue(new ApiCallback<VillageMessageResponse>() {
            @Override
            public void onSuccess(VillageMessageResponse apiResult) {
                if (view != null) {
                    // The time is saved only on success while a view is attached, so a failed or
                    // unseen fetch keeps the previous mark.
                    App.putString("last_village_read", time);//刷新后标记新的拉去时间
                    view.showData(apiResult);
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    view.showError(message);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}

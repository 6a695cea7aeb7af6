/*
 * Fetches one page of a village's messages through ApiClient and passes the result to the attached
 * VillageDetailMsgView: showData on success, showError with the error text on failure. No request
 * is sent while no view is attached, and onComplete does nothing.
 */
package com.ralvonex.zhengecun.ui.message.villagemessage.villagedetailmsg;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.DetailMsgResponse;
import unnamed.VillageDetailMsgView;

public class VillageDetailMsgPresenter extends VillageDetailMsgContract$Presenter {
    public VillageDetailMsgPresenter() {
    }

    public void loadMessages(String villageId, int page, int pageSize) {
        if (this.view != null) {
            ApiClient.getService().getVillageMessageList(villageId, page, pageSize).enqueue(new ApiCallback<DetailMsgResponse>() {
                @Override
                public void onSuccess(DetailMsgResponse data) {
                    // The view may be detached while the request is pending, so it is checked
                    // again before each callback touches it.
                    if (VillageDetailMsgPresenter.this.view != null) {
                        ((VillageDetailMsgView)VillageDetailMsgPresenter.this.view).showData(data);
                    }

                }

                @Override
                public void onFailure(String error) {
                    if (VillageDetailMsgPresenter.this.view != null) {
                        ((VillageDetailMsgView)VillageDetailMsgPresenter.this.view).showError(error);
                    }

                }

                @Override
                public void onComplete() {
                }
            });
        }
    }
}

/*
 * Requests one page of a village's invite records through the API client and passes either the
 * response or the failure message to the attached view. The call is asynchronous, so results
 * arrive later through the callback.
 */
package com.ralvonex.zhengecun.ui.invillage.inviteinvillage.invitevillagerecord;

import unnamed.ApiClient;
import unnamed.ApiCallback;
import unnamed.InviteVillageRecordView;
import unnamed.InviteRecordResponse;

public class InviteVillageRecordPresenter extends InviteVillageRecordContract$Presenter {

    public void loadRecords(String village_id, int page, int row) {
        // page and row are passed through unchanged; the fragment always asks for 10 rows.
        ApiClient.getApi().getInviteVillageList(village_id, page, row).enqueue(new ApiCallback<InviteRecordResponse>() {
            @Override
            public void onSuccess(InviteRecordResponse response) {
                // Drops the response when view is null, so there is nothing to update.
                if (view == null)
                    return;
                ((InviteVillageRecordView) view).showInviteRecords(response);
            }

            @Override
            public void onFailure(String msg) {
                // The failure path has the same null check before it forwards the message.
                if (view == null)
                    return;
                ((InviteVillageRecordView) view).showError(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}

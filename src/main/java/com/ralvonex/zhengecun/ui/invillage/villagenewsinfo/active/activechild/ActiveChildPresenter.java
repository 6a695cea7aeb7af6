/*
 * Fetches one page of a village's activities through ApiClient and forwards the outcome to the
 * attached view. The request runs asynchronously via enqueue: success goes to showActivities, and
 * failure goes to showError with the error text.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.active.activechild;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.PageResult;

public class ActiveChildPresenter extends ActiveChildContract$Presenter {

    public void fetchActivities(String villageId, int isMine, int page, int pageSize) {

        ApiClient.getInstance().getVillageActivityList(villageId, isMine, page, pageSize)
                .enqueue(new ApiCallback<PageResult>() {
                             @Override
                             public void onSuccess(PageResult result) {
                                 // Drops the result while view is null, so a reply that arrives
                                 // with no view attached is ignored.
                                 if (view == null)
                                     return;
                                 view.showActivities(result);
                             }


                             @Override
                             public void onFailure(String errorMessage) {
                                 if (view == null)
                                     return;
                                 view.showError(errorMessage);
                             }

                             @Override
                             public void onComplete() {
                             }
                         }

                );
    }


}

/*
 * Fetches a page of village notices asynchronously with enqueue. Success data goes to
 * onNoticesLoaded and a failure message to showError on the attached view; either is skipped when
 * the view is already detached.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.announcement.villageoutnotice;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.VillageOutNoticeResult;

public class VillageOutNoticePresenter extends VillageOutNoticeContract$Presenter {

    /**
     * page is 1-based as the fragment uses it: refresh passes 1, and load-more passes the page
     * after the last one loaded.
     */
    public void loadNotices(String villageId, int page, int pageSize) {
        ApiClient.getApi().getVillageOutNotices(villageId, page, pageSize)
                .enqueue(new ApiCallback<VillageOutNoticeResult>() {
                    @Override
                    public void onSuccess(VillageOutNoticeResult data) {
                        if (view != null) {
                            view.onNoticesLoaded(data);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            view.showError(msg);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

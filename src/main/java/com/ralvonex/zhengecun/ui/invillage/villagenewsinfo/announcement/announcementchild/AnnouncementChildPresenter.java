/*
 * Requests one page of notices for the announcement list and passes the outcome to the attached
 * view. On success the page goes to onNoticesLoaded; otherwise the server message goes to
 * showError. Responses that arrive after the view has been detached are dropped.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.announcement.announcementchild;

import android.content.Context;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LiveDataObserver;
import unnamed.PageResult;

public class AnnouncementChildPresenter extends AnnouncementChildContract$Presenter {

    /**
     * ctx must be a LifecycleOwner, because the LiveData is observed with it; any other Context
     * makes the cast throw ClassCastException.
     */
    public void loadNotices(Context ctx, String defaultVillageId, int villageFilter, int readStatus, int typeFilter, String timeSort, String readSort, int page, int pageSize) {
        ApiClient.getApi().getNoticeList(defaultVillageId, 1, readStatus,
                typeFilter, timeSort, readSort, page, pageSize)
                .observe((LifecycleOwner) ctx, new LiveDataObserver<ApiResponse<PageResult>>() {
                    @Override
                    public void onChanged(ApiResponse<PageResult> response) {
                        if (response.isSuccess()) {
                            // The view may already be detached when the response arrives; the null
                            // check keeps a late response from throwing.
                            if (view == null) return;
                            view.onNoticesLoaded(response.data);
                        } else {
                            if (view == null) return;
                            view.showError(response.message);
                        }
                    }
                });
    }
}

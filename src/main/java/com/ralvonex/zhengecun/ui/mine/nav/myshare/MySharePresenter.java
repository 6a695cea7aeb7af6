/*
 * Fetches share data for the share screen and hands each result to the attached MyShareView. Each
 * load method starts one asynchronous request and reports back through a success or failure
 * callback on the view. Every callback first checks mView and drops the result if no view is
 * attached, so a response that arrives after detaching is ignored. Only the records request also
 * reports completion, through onShareRecordsFinished.
 */
package com.ralvonex.zhengecun.ui.mine.nav.myshare;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.MyShareView;
import unnamed.PagedResponse;
import unnamed.ShareDetailResp;
import unnamed.ShareInfoResp;

public class MySharePresenter extends MyShareContract$Presenter {

    public void loadShareInfo(int shareType) {

        // Only the success or failure outcome is forwarded; onFinish does nothing for this
        // request.
        ApiClient.getApi().getShareInfo(shareType).enqueue(new ApiCallback<ShareInfoResp>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ShareInfoResp shareInfo) {
                if (mView != null) {
                    ((MyShareView) mView).onShareInfo(shareInfo);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    ((MyShareView) mView).onShareInfoFailed(msg);
                }
            }
        });

    }


    public void loadRecords(int pageNo, int pageSize) {

        ApiClient.getApi().getShareRecords(pageNo, pageSize).enqueue(new ApiCallback<PagedResponse>() {

            // Sent for the records request in addition to success or failure, letting the view end
            // its loading state.
            @Override
            public void onFinish() {
                if (mView == null) {
                    return;
                }
                ((MyShareView) mView).onShareRecordsFinished();
            }

            @Override
            public void onSuccess(PagedResponse pagedResponse) {
                if (mView == null) {
                    return;
                }
                ((MyShareView) mView).onShareRecords(pagedResponse);
            }

            @Override
            public void onFailure(String message) {
                if (mView == null) {
                    return;
                }
                ((MyShareView) mView).onShareRecordsFailed(message);
            }
        });
    }


    public void loadDetail(String shareId, String type) {

        ApiClient.getApi().getShareDetail(shareId, type).enqueue(new ApiCallback<ShareDetailResp>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ShareDetailResp detail) {
                // The type argument is echoed back with both the result and the error, so the view
                // can tell which detail request answered.
                if (mView == null) {
                    return;
                }
                ((MyShareView) mView).onShareDetail(type, detail);

            }

            @Override
            public void onFailure(String message) {
                if (mView == null) {
                    return;
                }
                ((MyShareView) mView).onShareDetailFailed(type, message);

            }

        });

    }

}

/*
 * Sends one asynchronous region search per call and passes either the answer or the error message
 * to the attached view.
 */
package com.ralvonex.zhengecun.ui.invillage.selectjiontype.searchbindvillage;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.RegionListResponse;

public class SearchBindPresenter extends SearchBindContract$Presenter {

    /**
     * Calls are independent. Page and size go straight into the request, and the activity decides
     * whether an answer replaces or extends its list.
     */
    public void search(String keyword, int searchType, int page, int pageSize) {
        ApiClient.getInstance().searchRegions(keyword, searchType, page, pageSize).enqueue(new ApiCallback<RegionListResponse>() {
            @Override
            public void onSuccess(RegionListResponse regionListResponse) {
                // The answer is ignored when no view is attached.
                if (view != null)
                    view.showSearchResult(regionListResponse);
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null)
                    view.showError(errorMsg);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

/*
 * Runs one asynchronous village search per call and hands the outcome, success or error message,
 * to the attached view.
 */
package com.ralvonex.zhengecun.ui.invillage.selectjiontype.searchbindother;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.VillageListResponse2;

public class SearchBindOtherPresenter extends SearchBindOtherContract$Presenter {

    /**
     * Each call stands alone. Page and page size go straight into the request, and the activity
     * decides whether an answer replaces or extends its list.
     */
    public void search(String keyword, int searchType, int page, int pageSize) {
        ApiClient.getInstance().searchVillages(keyword, searchType, page, pageSize).enqueue(new ApiCallback<VillageListResponse2>() {
            @Override
            public void onSuccess(VillageListResponse2 regionListResponse) {
                // The answer is dropped when no view is attached.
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

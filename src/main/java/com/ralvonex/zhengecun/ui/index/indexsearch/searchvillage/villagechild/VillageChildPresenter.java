/*
 * Presenter for the village child list. It runs the same typed, paged village search as the search
 * page and forwards the result or error message to the attached VillageChildView.
 */
package com.ralvonex.zhengecun.ui.index.indexsearch.searchvillage.villagechild;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.VillageListResult;

public class VillageChildPresenter extends VillageChildContract$Presenter {
    public void searchVillages(String keyword, int type, int page, int size) {
        ApiClient.getInstance().searchVillagesByType(keyword, type, page, size).enqueue(new ApiCallback<VillageListResult>() {
            @Override
            public void onSuccess(VillageListResult responseResult) {
                // A null mView means no view is attached any more, so the reply is discarded.
                if (mView != null) {
                    mView.showVillageList(responseResult);
                }
            }

            @Override
            public void onError(String s) {
                if (mView != null) {
                    mView.showError(s);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

/*
 * Runs the village search request and hands the response to the attached view. Both callbacks
 * return early when the view is null at the moment the response arrives, and onFinish does
 * nothing.
 */
package com.ralvonex.zhengecun.ui.index.indexsearch.searchlifehall;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.VillageListResponse2;

public class SearchLifeHallPresenter extends SearchLifeHallContract$Presenter{
    /**
     * The keyword, lifeType, page index and page size are passed to the request unchanged; the
     * fragment always sends lifeType 7 and page size 10.
     */
    public void loadVillages(String keyword,int lifeType,int pageIndex,int pageSize){
        ApiClient.getApi().searchVillages(keyword,lifeType,pageIndex,pageSize).enqueue(new ApiCallback<VillageListResponse2>() {
            @Override
            public void onSuccess(VillageListResponse2 response) {
                if(SearchLifeHallPresenter.this.view != null){
                    SearchLifeHallPresenter.this.view.showVillageList(response);
                }
            }

            @Override
            public void onFailure(String msg) {
                if(SearchLifeHallPresenter.this.view != null){
                    SearchLifeHallPresenter.this.view.showError(msg);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }
}

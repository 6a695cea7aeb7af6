/*
 * Sends two kinds of asynchronous search requests and routes each result to the attached
 * SearchView. searchKeyword fetches one combined SearchResult for a keyword. searchPage fetches
 * one page for a given type and always parses it as a VideoListResponse. Both drop the result when
 * mView is null. Failures go to different callbacks, onSearchFailed for the combined search and
 * onRequestFailed for the paged one, so the view can tell which request failed.
 */
package com.ralvonex.zhengecun.ui.index.indexsearch.searchcomprehensive;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.SearchResult;
import unnamed.SearchView;
import unnamed.VideoListResponse;

public class SearchComprehensivePresenter extends SearchComprehensiveContract$Presenter {

    /**
     * Takes only the keyword and has no paging.
     */
    public void searchKeyword(String keyword) {
        ApiClient.getApi().searchAll(keyword).enqueue(new ApiCallback<SearchResult>() {
            @Override
            public void onSuccess(SearchResult result) {
                if (mView == null) {
                    return;
                }
                ((SearchView) mView).onSearchResult(result);
            }
            @Override
            public void onFailure(String msg) {
                if (mView == null) {
                    return;
                }
                ((SearchView) mView).onSearchFailed(msg);
            }

            // Nothing needs to run after either outcome.
            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * keyword, type, pageIndex and pageSize pass to the API unchanged; the response type stays
     * VideoListResponse whatever type is requested.
     */
    public void searchPage(String keyword, int type, int pageIndex, int pageSize) {
        ApiClient.getApi().searchByType(keyword, type, pageIndex, pageSize)
                .enqueue(new ApiCallback<VideoListResponse>() {
                    @Override
                    public void onSuccess(VideoListResponse response) {
                            if (mView != null) {
                                ((SearchView) mView).onVideoResult(response);
                            }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            ((SearchView) mView).onRequestFailed(msg);
                        }
                    }
                });
    }
}

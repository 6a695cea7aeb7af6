/*
 * Runs the user search request and forwards the response to the attached view. The success and
 * failure callbacks both return early when the view is null at the moment the response arrives.
 */
package com.ralvonex.zhengecun.ui.index.indexsearch.searchusers;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.UserListResponse;

public class SearchUsersPresenter extends SearchUsersContract$Presenter{
    /**
     * All four arguments go to the request unchanged; the fragment always passes dataType 3 and
     * page size 10.
     */
    public void loadUsers(String keyword,int dataType,int pageIndex,int pageSize){
        ApiClient.getApi().searchUsers(keyword,dataType,pageIndex,pageSize).enqueue(new ApiCallback<UserListResponse>() {
            @Override
            public void onSuccess(UserListResponse response) {
                if(SearchUsersPresenter.this.view != null){
                    SearchUsersPresenter.this.view.showUserList(response);
                }
            }

            @Override
            public void onFailure(String msg) {
                if(SearchUsersPresenter.this.view != null){
                    SearchUsersPresenter.this.view.showError(msg);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }
}

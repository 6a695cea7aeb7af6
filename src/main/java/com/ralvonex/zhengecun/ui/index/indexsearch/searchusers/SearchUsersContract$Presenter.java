/*
 * Abstract presenter base bound to the user search view, with no members.
 */
package com.ralvonex.zhengecun.ui.index.indexsearch.searchusers;

import unnamed.BasePresenter;
import unnamed.SearchUsersView;

public abstract class SearchUsersContract$Presenter extends BasePresenter<SearchUsersView> {
}

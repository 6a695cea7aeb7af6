/*
 * Abstract presenter base that binds combined search to a SearchView.
 */
package com.ralvonex.zhengecun.ui.index.indexsearch.searchcomprehensive;

import unnamed.BasePresenter;
import unnamed.SearchView;

public abstract class SearchComprehensiveContract$Presenter extends BasePresenter<SearchView> {
}

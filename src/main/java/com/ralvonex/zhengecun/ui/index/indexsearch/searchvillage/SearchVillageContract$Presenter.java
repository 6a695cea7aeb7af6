/*
 * Presenter base type for the village search screen, tied to SearchVillageView.
 */
package com.ralvonex.zhengecun.ui.index.indexsearch.searchvillage;

import unnamed.BasePresenter;
import unnamed.SearchVillageView;

public abstract class SearchVillageContract$Presenter extends BasePresenter<SearchVillageView> {
}

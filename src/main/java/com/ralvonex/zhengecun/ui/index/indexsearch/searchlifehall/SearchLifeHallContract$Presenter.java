/*
 * Abstract presenter base bound to the life-hall search view, adding no members.
 */
package com.ralvonex.zhengecun.ui.index.indexsearch.searchlifehall;

import unnamed.BasePresenter;
import unnamed.SearchLifeHallView;

public abstract class SearchLifeHallContract$Presenter extends BasePresenter<SearchLifeHallView> {
}

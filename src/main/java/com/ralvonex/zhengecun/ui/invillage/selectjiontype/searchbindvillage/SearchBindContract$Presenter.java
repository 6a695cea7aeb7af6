/*
 * Abstract presenter base bound to SearchBindView, adding no members of its own.
 */
package com.ralvonex.zhengecun.ui.invillage.selectjiontype.searchbindvillage;

import unnamed.BasePresenter;
import unnamed.SearchBindView;

public abstract class SearchBindContract$Presenter extends BasePresenter<SearchBindView> {

    public SearchBindContract$Presenter() {
    }
}

/*
 * Abstract presenter base tied to SearchBindOtherView. It adds no members of its own.
 */
package com.ralvonex.zhengecun.ui.invillage.selectjiontype.searchbindother;

import unnamed.BasePresenter;
import unnamed.SearchBindOtherView;

public abstract class SearchBindOtherContract$Presenter extends BasePresenter<SearchBindOtherView> {

    public SearchBindOtherContract$Presenter() {
    }
}

/*
 * Abstract presenter base bound to GroupBuySearchView, which GroupBuySearchPresenter extends.
 */
package com.ralvonex.zhengecun.ui.invillage.groupbuy.searchgoods;

import unnamed.BasePresenter;
import unnamed.GroupBuySearchView;

public abstract class GroupBuySearchContract$Presenter extends BasePresenter<GroupBuySearchView> {
}

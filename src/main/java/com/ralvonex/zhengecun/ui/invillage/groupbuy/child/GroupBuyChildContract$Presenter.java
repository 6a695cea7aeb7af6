package com.ralvonex.zhengecun.ui.invillage.groupbuy.child;

import unnamed.BasePresenter;
import unnamed.GroupBuyChildView;

/**
 * GroupBuyChildContract
 */
public abstract class GroupBuyChildContract$Presenter extends BasePresenter<GroupBuyChildView> {
}

/*
 * Declares the abstract presenter base that drives a GroupBuyView screen.
 */
package com.ralvonex.zhengecun.ui.invillage.groupbuy;

import unnamed.BasePresenter;
import unnamed.GroupBuyView;

public abstract class GroupBuyContract$Presenter extends BasePresenter<GroupBuyView>{
}

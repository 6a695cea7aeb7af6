/*
 * Declares the abstract presenter type bound to RelayDetailView, with no members of its own.
 */
package com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo;

import unnamed.BasePresenter;
import unnamed.RelayDetailView;

public abstract class RelayDetailContract$Presenter extends BasePresenter<RelayDetailView> {
}

/*
 * Abstract presenter type for the refund-application screen, bound to a RefundsView.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.refunds;

import unnamed.BasePresenter;
import unnamed.RefundsView;

public abstract class RefundsContract$Presenter extends BasePresenter<RefundsView> {
}

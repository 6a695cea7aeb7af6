/*
 * Abstract presenter type for the refund-detail screen, bound to a RefundsDetailView.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.refundsdetail;

import unnamed.BasePresenter;
import unnamed.RefundsDetailView;

public abstract class RefundsDetailContract$Presenter extends BasePresenter<RefundsDetailView> {
}

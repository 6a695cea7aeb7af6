/*
 * Abstract presenter base that ties the sales service screen to a SalesServiceView.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice;

import unnamed.BasePresenter;
import unnamed.SalesServiceView;

public abstract class SalesServiceContract$Presenter extends BasePresenter<SalesServiceView> {

}

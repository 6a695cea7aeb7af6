/*
 * Empty presenter base that binds the order screen presenter to MyOrderView.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order;

import unnamed.BasePresenter;
import unnamed.MyOrderView;

public abstract class MyOrderContract$Presenter extends BasePresenter<MyOrderView> {

}

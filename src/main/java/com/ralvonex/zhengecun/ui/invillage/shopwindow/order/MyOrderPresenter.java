/*
 * Presenter for MyOrderActivity; it adds nothing to its base contract.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order;

public class MyOrderPresenter extends MyOrderContract$Presenter {
}

/*
 * Presenter base for the payment-success screen, bound to PaySuccessView, adding no methods.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.sureorder.paysuccess;

import unnamed.BasePresenter;
import unnamed.PaySuccessView;

public abstract class PaySuccessContract$Presenter extends BasePresenter<PaySuccessView> {
}

/*
 * Abstract presenter type for order confirmation, typed to SureOrderView; adds nothing.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.sureorder;

import unnamed.BasePresenter;
import unnamed.SureOrderView;

public abstract class SureOrderContract$Presenter extends BasePresenter<SureOrderView> {
}

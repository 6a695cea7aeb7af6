/*
 * Abstract presenter type binding the add/edit address view to BasePresenter.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.receiptadress.addadress;

import unnamed.AddReceiptAdressView;
import unnamed.BasePresenter;

public abstract class AddReceiptAdressContract$Presenter extends BasePresenter<AddReceiptAdressView> {
}

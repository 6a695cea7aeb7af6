package com.ralvonex.zhengecun.ui.invillage.shopwindow.sureorder.paysuccess;

/**
 * @Description : 支付成功
 */
public class PaySuccessPresenter extends PaySuccessContract$Presenter {

}

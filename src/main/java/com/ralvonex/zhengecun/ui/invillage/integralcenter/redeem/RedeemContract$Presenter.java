/*
 * Abstract presenter bound to RedeemView, adding nothing to BasePresenter.
 */
package com.ralvonex.zhengecun.ui.invillage.integralcenter.redeem;

import unnamed.BasePresenter;
import unnamed.RedeemView;

public abstract class RedeemContract$Presenter extends BasePresenter<RedeemView> {
}

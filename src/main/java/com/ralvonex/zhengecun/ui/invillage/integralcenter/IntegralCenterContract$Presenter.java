/*
 * Presenter base type for the integral center, typed to IntegralCenterView.
 */
package com.ralvonex.zhengecun.ui.invillage.integralcenter;

import unnamed.BasePresenter;
import unnamed.IntegralCenterView;

public abstract class IntegralCenterContract$Presenter extends BasePresenter<IntegralCenterView> {
}

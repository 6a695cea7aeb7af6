/*
 * Presenter base type for the integral logs screen, typed to IntegralLogsView.
 */
package com.ralvonex.zhengecun.ui.invillage.integralcenter.integral;

import unnamed.BasePresenter;
import unnamed.IntegralLogsView;

public abstract class IntegralLogsContract$Presenter extends BasePresenter<IntegralLogsView> {
}

/*
 * Abstract presenter base for the poster screen, typed to PointsPosterView.
 */
package com.ralvonex.zhengecun.ui.invillage.integralcenter.pointsposter;

import unnamed.BasePresenter;
import unnamed.PointsPosterView;

public abstract class PointsPosterContract$Presenter extends BasePresenter<PointsPosterView> {}

/*
 * Abstract presenter bound to PointsRankView, adding nothing to BasePresenter.
 */
package com.ralvonex.zhengecun.ui.invillage.integralcenter.pointsrank;

import unnamed.BasePresenter;
import unnamed.PointsRankView;

public abstract class PointsRankContract$Presenter extends BasePresenter<PointsRankView> {
}

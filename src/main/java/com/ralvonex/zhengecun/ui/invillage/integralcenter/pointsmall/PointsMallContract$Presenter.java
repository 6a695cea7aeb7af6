/*
 * Base presenter type for the points mall, bound to a PointsMallView.
 */
package com.ralvonex.zhengecun.ui.invillage.integralcenter.pointsmall;

import unnamed.BasePresenter;
import unnamed.PointsMallView;

public abstract class PointsMallContract$Presenter extends BasePresenter<PointsMallView> {
}

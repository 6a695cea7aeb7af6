/*
 * Base presenter type bound to EvaluationView for the evaluation screen.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.evaluation;

import unnamed.BasePresenter;
import unnamed.EvaluationView;

public abstract class EvaluationContract$Presenter extends BasePresenter<EvaluationView> {
}

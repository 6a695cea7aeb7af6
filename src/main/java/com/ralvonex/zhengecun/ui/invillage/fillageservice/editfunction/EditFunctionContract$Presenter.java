/*
 * Abstract presenter type tying BasePresenter to EditFunctionView; it declares nothing else.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.editfunction;

import unnamed.BasePresenter;
import unnamed.EditFunctionView;

public abstract class EditFunctionContract$Presenter extends BasePresenter<EditFunctionView> {
}

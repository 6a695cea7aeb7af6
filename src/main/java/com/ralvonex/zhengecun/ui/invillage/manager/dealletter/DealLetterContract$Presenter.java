/*
 * Abstract presenter base binding BasePresenter to DealLetterView; declares nothing more.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.dealletter;

import unnamed.BasePresenter;
import unnamed.DealLetterView;

public abstract class DealLetterContract$Presenter extends BasePresenter<DealLetterView> {
}

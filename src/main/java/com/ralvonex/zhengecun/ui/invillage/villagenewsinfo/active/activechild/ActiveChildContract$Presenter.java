/*
 * Abstract presenter type for the activity list, tying BasePresenter to ActiveChildView.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.active.activechild;

import unnamed.ActiveChildView;
import unnamed.BasePresenter;

public abstract class ActiveChildContract$Presenter extends BasePresenter<ActiveChildView> {
}

/*
 * Declares a presenter type bound to ActiveDetailView through BasePresenter, adding no members.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.active.activedetail;

import unnamed.BasePresenter;
import unnamed.ActiveDetailView;

public abstract class ActiveDetailContract$Presenter extends BasePresenter<ActiveDetailView> {
}

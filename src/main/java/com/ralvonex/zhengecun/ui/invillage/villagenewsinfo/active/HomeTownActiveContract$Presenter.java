/*
 * Presenter base for the hometown activity tabs, bound to HomeTownActiveView, adding no methods.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.active;

import unnamed.BasePresenter;
import unnamed.HomeTownActiveView;

public abstract class HomeTownActiveContract$Presenter extends BasePresenter<HomeTownActiveView> {
}

/*
 * Abstract presenter base typed to LabelView, for the label list.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.contact.label;

import unnamed.BasePresenter;
import unnamed.LabelView;

public abstract class LabelContract$Presenter extends BasePresenter<LabelView> {


}

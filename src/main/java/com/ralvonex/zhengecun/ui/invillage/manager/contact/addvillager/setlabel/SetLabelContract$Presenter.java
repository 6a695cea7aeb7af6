/*
 * Abstract presenter base for the label-selection screen, typed to SetLabelView.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.contact.addvillager.setlabel;

import unnamed.BasePresenter;
import unnamed.SetLabelView;

public abstract class SetLabelContract$Presenter extends BasePresenter<SetLabelView> {
}

/*
 * Abstract presenter base tying label editing to an AddLabelView.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.contact.label.addlabel;

import unnamed.AddLabelView;
import unnamed.BasePresenter;

public abstract class AddLabelContract$Presenter extends BasePresenter<AddLabelView> {

}

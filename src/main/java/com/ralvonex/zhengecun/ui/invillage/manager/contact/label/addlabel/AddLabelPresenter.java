/*
 * Concrete presenter for AddLabelFragment, adding nothing to its base.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.contact.label.addlabel;

public class AddLabelPresenter extends AddLabelContract$Presenter {
}

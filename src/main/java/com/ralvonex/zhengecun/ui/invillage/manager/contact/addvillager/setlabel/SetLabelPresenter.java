/*
 * Concrete presenter for the label-selection screen; it adds nothing to its base.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.contact.addvillager.setlabel;

public class SetLabelPresenter extends SetLabelContract$Presenter{
}

/*
 * Concrete presenter for LabelFragment, adding nothing to its base.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.contact.label;

public class LabelPresenter extends LabelContract$Presenter {
}

/*
 * Concrete presenter for the mobile-entry screen; it adds nothing to its base.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.contact.addvillager.inputmobile;

public class InputMobilePresenter extends InputMobileContract$Presenter {
}

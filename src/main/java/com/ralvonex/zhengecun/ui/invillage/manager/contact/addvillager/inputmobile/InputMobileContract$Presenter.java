/*
 * Abstract presenter base for the mobile-entry screen, typed to InputMobileView.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.contact.addvillager.inputmobile;

import unnamed.BasePresenter;
import unnamed.InputMobileView;

public abstract class InputMobileContract$Presenter extends BasePresenter<InputMobileView> {
}

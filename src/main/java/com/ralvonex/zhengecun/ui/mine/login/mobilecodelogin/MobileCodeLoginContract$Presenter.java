/*
 * Abstract presenter base for the mobile-code login screen, typed to MobileCodeLoginView.
 */
package com.ralvonex.zhengecun.ui.mine.login.mobilecodelogin;

import unnamed.BasePresenter;
import unnamed.MobileCodeLoginView;

public abstract class MobileCodeLoginContract$Presenter extends BasePresenter<MobileCodeLoginView> {
}

/*
 * Presenter base type for the sign-up screen, bound to the SignUpActiveView.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.active.signupactive;

import unnamed.BasePresenter;
import unnamed.SignUpActiveView;

public abstract class SignUpActiveContract$Presenter extends BasePresenter<SignUpActiveView> {
}

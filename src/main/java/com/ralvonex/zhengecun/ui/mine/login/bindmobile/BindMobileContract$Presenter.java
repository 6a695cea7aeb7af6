/*
 * Abstract presenter type binding BasePresenter to BindMobileView, with no members.
 */
package com.ralvonex.zhengecun.ui.mine.login.bindmobile;

import unnamed.BasePresenter;
import unnamed.BindMobileView;

public abstract class BindMobileContract$Presenter extends BasePresenter<BindMobileView> {}

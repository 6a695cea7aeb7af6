/*
 * Abstract presenter type binding BasePresenter to BindOrtherView, with no members.
 */
package com.ralvonex.zhengecun.ui.mine.login.bindorthermobile;

import unnamed.BasePresenter;
import unnamed.BindOrtherView;

public abstract class BindOrtherContract$Presenter extends BasePresenter<BindOrtherView> {}

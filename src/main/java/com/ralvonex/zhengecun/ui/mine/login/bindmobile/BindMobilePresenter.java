/*
 * Concrete presenter for BindMobileActivity; adds nothing to its base.
 */
package com.ralvonex.zhengecun.ui.mine.login.bindmobile;

public class BindMobilePresenter extends BindMobileContract$Presenter {}

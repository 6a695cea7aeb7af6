/*
 * Abstract presenter base for the manager screen, typed to ManagerView.
 */
package com.ralvonex.zhengecun.ui.invillage.manager;

import unnamed.BasePresenter;
import unnamed.ManagerView;

public abstract class ManagerContract$Presenter extends BasePresenter<ManagerView> {}

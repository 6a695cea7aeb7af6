/*
 * Abstract presenter base bound to ManagerNewsView, extended by ManagerNewsPresenter.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.managernews;

import unnamed.BasePresenter;
import unnamed.ManagerNewsView;

public abstract class ManagerNewsContract$Presenter extends BasePresenter<ManagerNewsView> {
}

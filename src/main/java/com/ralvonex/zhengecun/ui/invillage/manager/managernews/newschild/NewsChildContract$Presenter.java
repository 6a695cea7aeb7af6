/*
 * Abstract presenter base bound to NewsChildView, extended by NewsChildPresenter.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.managernews.newschild;

import unnamed.BasePresenter;
import unnamed.NewsChildView;

public abstract class NewsChildContract$Presenter extends BasePresenter<NewsChildView> {
}

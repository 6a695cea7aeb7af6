/*
 * Abstract presenter type tied to NewsChildView; it declares no members of its own.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.news.newschild;

import unnamed.BasePresenter;
import unnamed.NewsChildView;

public abstract class NewsChildContract$Presenter extends BasePresenter<NewsChildView> {

}

/*
 * Abstract presenter type tied to NewsDetailView, with no members of its own.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.news.newsdetail;

import unnamed.BasePresenter;
import unnamed.NewsDetailView;

public abstract class NewsDetailContract$Presenter extends BasePresenter<NewsDetailView>  {

}

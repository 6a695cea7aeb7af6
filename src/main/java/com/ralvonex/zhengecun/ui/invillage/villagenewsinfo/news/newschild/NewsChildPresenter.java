/*
 * Concrete presenter for the news list tab, inheriting everything and adding nothing.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.news.newschild;

public class NewsChildPresenter extends NewsChildContract$Presenter  {

}

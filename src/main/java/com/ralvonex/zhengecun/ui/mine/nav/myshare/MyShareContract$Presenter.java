/*
 * Abstract presenter base for the share screen, bound to MyShareView.
 */
package com.ralvonex.zhengecun.ui.mine.nav.myshare;

import unnamed.BasePresenter;
import unnamed.MyShareView;

public abstract class MyShareContract$Presenter extends BasePresenter<MyShareView> {

}

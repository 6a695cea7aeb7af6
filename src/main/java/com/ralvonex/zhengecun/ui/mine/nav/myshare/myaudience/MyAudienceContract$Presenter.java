/*
 * Abstract presenter base for the audience list, bound to MyAudienceView.
 */
package com.ralvonex.zhengecun.ui.mine.nav.myshare.myaudience;

import unnamed.BasePresenter;
import unnamed.MyAudienceView;

public abstract class MyAudienceContract$Presenter extends BasePresenter<MyAudienceView> {
}

/*
 * Abstract presenter tying BasePresenter to SystemNoticeView; adds no members itself.
 */
package com.ralvonex.zhengecun.ui.message.systemnotice;

import unnamed.BasePresenter;
import unnamed.SystemNoticeView;

public abstract class SystemNoticeContract$Presenter extends BasePresenter<SystemNoticeView> {

}

/*
 * Abstract base presenter for the feedback screen, bound to the feedback view contract.
 */
package com.ralvonex.zhengecun.ui.mine.setting.feedback;

import unnamed.BasePresenter;
import unnamed.FeedBackContract$View;

public abstract class FeedBackContract$Presenter extends BasePresenter<FeedBackContract$View> {
}

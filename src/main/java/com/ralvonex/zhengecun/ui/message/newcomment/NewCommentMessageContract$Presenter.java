/*
 * Binds the new-comment screen's presenter to NewCommentMessageView through BasePresenter.
 */
package com.ralvonex.zhengecun.ui.message.newcomment;

import unnamed.BasePresenter;
import unnamed.NewCommentMessageView;

public abstract class NewCommentMessageContract$Presenter extends BasePresenter<NewCommentMessageView> {
}

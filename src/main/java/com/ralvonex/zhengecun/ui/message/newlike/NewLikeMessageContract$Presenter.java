/*
 * Abstract presenter tying BasePresenter to NewLikeMessageView; adds no members itself.
 */
package com.ralvonex.zhengecun.ui.message.newlike;

import unnamed.BasePresenter;
import unnamed.NewLikeMessageView;

public abstract class NewLikeMessageContract$Presenter extends BasePresenter<NewLikeMessageView> {

}

/*
 * Binds the new-fans screen's presenter to NewFansView through BasePresenter.
 */
package com.ralvonex.zhengecun.ui.message.newfans;

import unnamed.BasePresenter;
import unnamed.NewFansView;

public abstract class NewFansContract$Presenter extends BasePresenter<NewFansView> {
}

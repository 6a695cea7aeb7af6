/*
 * Base presenter type bound to AutherDetailView, adding no members.
 */
package com.ralvonex.zhengecun.ui.index.recommend.autherdetail;

import unnamed.AutherDetailView;
import unnamed.BasePresenter;

public abstract class AutherDetailContract$Presenter extends BasePresenter<AutherDetailView> {
}

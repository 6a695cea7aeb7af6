/*
 * Abstract presenter base for the comment list screen, typed to CommentListView.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.commentlist;

import unnamed.BasePresenter;
import unnamed.CommentListView;

public abstract class CommentListContract$Presenter extends BasePresenter<CommentListView> {
}

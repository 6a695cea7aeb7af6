/*
 * Abstract presenter base for a single review-type page, typed to CommentChildView.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.commentlist.commentchild;

import unnamed.BasePresenter;
import unnamed.CommentChildView;

public abstract class CommentChildContract$Presenter extends BasePresenter<CommentChildView> {
}

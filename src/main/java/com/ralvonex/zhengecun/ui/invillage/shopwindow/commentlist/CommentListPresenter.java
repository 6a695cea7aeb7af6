/*
 * Fetches a product's comment summary asynchronously and hands the result, or the failure message,
 * to the attached CommentListView.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.commentlist;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.CommentListView;
import unnamed.GoodsCommentBean;

public class CommentListPresenter extends CommentListContract$Presenter {
    /**
     * page and limit go straight into the request, and the fragment passes 1 and 2. When the
     * callback runs with no view attached, the result is dropped.
     */
    public void loadComments(String goods_id, int type, int page, int limit) {
        ApiClient.getApiService().getGoodsComments(goods_id, type, page, limit).enqueue(new ApiCallback<GoodsCommentBean>() {
            @Override
            public void onSuccess(GoodsCommentBean data) {
                if (view != null) {
                    ((CommentListView) view).showComments(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    ((CommentListView) view).showErrorMessage(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}

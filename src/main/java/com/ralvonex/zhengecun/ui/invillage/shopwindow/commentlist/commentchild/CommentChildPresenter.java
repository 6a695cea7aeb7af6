/*
 * Loads one page of a product's comments for a given review type and delivers the response, or the
 * failure message, to the attached CommentChildView. Results that arrive with no view attached are
 * dropped, and onFinish does nothing.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.commentlist.commentchild;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.CommentChildView;
import unnamed.GoodsCommentBean;

public class CommentChildPresenter extends CommentChildContract$Presenter {


    /**
     * pageIndex and pageSize are sent unchanged; the fragment keeps track of which page comes
     * next.
     */
    public void loadComments(String goodsId, int type, int pageIndex, int pageSize) {
        ApiClient.getApiService().getGoodsComments(goodsId, type, pageIndex, pageSize).enqueue(new ApiCallback<GoodsCommentBean>() {
            @Override
            public void onSuccess(GoodsCommentBean data) {
                if (view != null) {
                    ((CommentChildView) view).showComments(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    ((CommentChildView) view).showErrorMessage(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}

/*
 * Requests one notice by id and passes the result or the error message to the attached view.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.news.newsdetail;

import unnamed.ActiveInfo;
import unnamed.ApiCallback;
import unnamed.ApiClient;

/** Loads a news item (a notice of type news) for its detail page. */
public class NewsDetailPresenter extends NewsDetailContract$Presenter {

    public void getNewsDetail(int newsId) {
        ApiClient.getInstance().getNoticeDetail(newsId).enqueue(new ApiCallback<ActiveInfo>() {
            @Override
            public void onSuccess(ActiveInfo data) {
                // view can be gone by the time the reply arrives; the reply is then dropped.
                if (view != null) view.showNewsDetail(data);
            }

            @Override
            public void onFail(String message) {
                if (view != null) view.showError(message);
            }
        });
    }
}

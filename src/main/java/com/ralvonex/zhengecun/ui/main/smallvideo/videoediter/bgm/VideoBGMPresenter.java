package com.ralvonex.zhengecun.ui.main.smallvideo.videoediter.bgm;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BgmListData;

/** Loads the background music, all of it (type 0) or what a keyword finds (type 1), a page at a time. */
public class VideoBGMPresenter extends VideoBGMContract$Presenter {

    public void loadMusicList(int type, String keyword, int page, int perPage) {
        // type is never sent to the server. It is only handed back so the view knows whether a
        // page belongs to the full list or to the search.
        ApiClient.getInstance().getBgmList(keyword, page, perPage).enqueue(new ApiCallback<BgmListData>() {
            @Override
            public void onSuccess(BgmListData data) {
                mView.onMusicListLoaded(type, data);
            }

            @Override
            public void onError(String message) {
                mView.onMusicListFailed(type, message);
            }
        });
    }
}

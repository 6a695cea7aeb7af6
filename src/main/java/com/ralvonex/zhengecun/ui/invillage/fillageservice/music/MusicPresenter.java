/*
 * Requests one page of the music list from the remote service and passes the result or the error
 * message to the attached view. The call is queued asynchronously. Each callback returns early
 * when the view is null, which covers a response that arrives after the view has detached.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.music;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.MusicListResponse;

public class MusicPresenter extends MusicContract$Presenter {


    public void loadMusicList(String id, int pageStart, int pageSize) {
        ApiClient.getService().getMusicList(id,pageStart,pageSize).enqueue(new ApiCallback<MusicListResponse>() {
            @Override
            public void onSuccess(MusicListResponse data) {
                // The response can arrive after the view detaches, so the result is dropped when
                // no view is attached.
                if (view == null) {
                    return;
                }
                view.showMusicList(data);
            }

            @Override
            public void onError(String errorMsg) {
                if (view == null) {
                    return;
                }
                view.showError(errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}

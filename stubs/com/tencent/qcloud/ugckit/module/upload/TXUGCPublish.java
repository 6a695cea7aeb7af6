/* Stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit; not published); the upload goes to Tencent's VOD servers, which can't be reached from here: each publish answers on the main thread that the upload failed, saying why */
package com.tencent.qcloud.ugckit.module.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TXUGCPublish {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;
    private boolean cancelled;

    public TXUGCPublish(Context context, String customKey) {
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    public int publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        cancelled = false;
        handler.post(() -> {
            if (cancelled || listener == null) return;
            TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
            result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_REQUEST_FAILED;
            result.descMsg = "视频上传服务在此不可用，视频没有上传";
            listener.onPublishComplete(result);
        });
        return TXUGCPublishTypeDef.PUBLISH_RESULT_OK;
    }

    public void canclePublish() {
        cancelled = true;
    }
}

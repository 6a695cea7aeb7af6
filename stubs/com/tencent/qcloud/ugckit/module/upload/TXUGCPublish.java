/* Stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit; not published); the upload goes to Tencent's VOD servers, which can't be reached from here.
 * When the system property zhengecun.vod.url names a VOD stand-in (runs and tests point it at the backend stand-in), the video and its cover are posted
 * there with the signature, and its JSON answer {videoId, videoURL, coverURL} is the result; otherwise each publish answers on the main thread that the
 * upload failed, saying why */
package com.tencent.qcloud.ugckit.module.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class TXUGCPublish {

    public static final String VOD_URL_PROPERTY = "zhengecun.vod.url";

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
        String url = System.getProperty(VOD_URL_PROPERTY);
        new Thread(() -> {
            TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
            result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_REQUEST_FAILED;
            result.descMsg = "视频上传服务在此不可用，视频没有上传";
            if (url != null) upload(url, param, result);
            handler.post(() -> {
                if (cancelled || listener == null) return;
                listener.onPublishComplete(result);
            });
        }).start();
        // Always answers OK here; the real SDK can refuse bad parameters with an error code.
        return TXUGCPublishTypeDef.PUBLISH_RESULT_OK;
    }

    private static void upload(String url, TXUGCPublishTypeDef.TXPublishParam param, TXUGCPublishTypeDef.TXPublishResult result) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("signature", String.valueOf(param.signature));
        for (String[] part : new String[][]{{"video", param.videoPath}, {"cover", param.coverPath}}) {
            if (part[1] != null && new File(part[1]).isFile()) {
                body.addFormDataPart(part[0], new File(part[1]).getName(), RequestBody.create(MediaType.parse("application/octet-stream"), new File(part[1])));
            }
        }
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).post(body.build()).build()).execute()) {
            if (!response.isSuccessful()) {
                result.descMsg = "视频上传失败：" + response.code();
                return;
            }
            JSONObject answer = new JSONObject(response.body().string());
            result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_OK;
            result.descMsg = "";
            result.videoId = answer.optString("videoId");
            result.videoURL = answer.optString("videoURL");
            result.coverURL = answer.optString("coverURL");
        } catch (Exception e) {
            result.descMsg = String.valueOf(e);
        }
    }

    /**
     * Only silences the callback; the upload runs on, unlike the real SDK, which stops it.
     */
    public void canclePublish() {
        cancelled = true;
    }
}

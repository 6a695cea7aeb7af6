/*
 * Screen that publishes an edited short video. onCreate reads the video path, cover path and cache
 * flag from the intent, records the cover's pixel size in App storage, and sets up the publish
 * view. Cancelling clears the stored publish values and closes; completing shows a toast and
 * closes shortly after. Before the cover upload, the upload configuration and the date folder must
 * exist. The upload fetches a token for a key built from the date folder and the cover path, then
 * uploads the file. On success it stores that key under "video_cover".
 */
package com.ralvonex.zhengecun.ui.main.smallvideo.videopublish;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.ralvonex.zhengecun.application.App;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.Logger2;
import unnamed.PictureOptionsApplier;
import unnamed.PictureSelectorConfig;
import unnamed.StatusBarConfig;
import unnamed.ToastUtil2;
import unnamed.UploadCompleteListener;
import unnamed.UploadResult;
import unnamed.UploadTokenResponse;
import unnamed.UploadZone;

/**
 * 短视频发布页面
 */
public class TCVideoPublisherActivity extends FragmentActivity {
    public UGCKitVideoPublishNew publisherView;

    public PictureOptionsApplier videoPublisher;
    public String videoPath = null;
    public String coverPath = null;
    //缓存开关
    public int needSave;
    public String dateFolder;
    public String coverUrl;

    /**
     * With inJustDecodeBounds only the image header is read, so no bitmap memory is allocated; if
     * the file cannot be decoded, the stored width and height are -1.
     */
    public static void saveImageSize(String coverPath) {
        if (coverPath == null) {
            return;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(coverPath, options);
            App.putInt("width", options.outWidth);
            App.putInt("height", options.outHeight);
        } catch (Exception e) {
            Logger2.log("获取宽高异常");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setFullScreen must come before setContentView, because Android rejects
        // requestWindowFeature once content has been set.
        setFullScreen();
        //初始化状态栏
        initStatusBar();
        setContentView(2131492998);
        videoPath = getIntent().getStringExtra("key_video_editer_path");
        coverPath = getIntent().getStringExtra("coverpath");
        getIntent().getBooleanExtra("nocache", false);
        publisherView = findViewById(2131299290);

        // A missing extra gives 0, which disables caching; any non-zero value enables it.
        needSave = getIntent().getIntExtra("need_save", 0);
        saveImageSize(coverPath);
        //设置视频地址
        publisherView.setVideoPaths(videoPath, coverPath);
        //设置是否缓存视频数据
        if (needSave == 0) {
            publisherView.setCacheEnable(false);
        } else {
            publisherView.setCacheEnable(true);
        }

        //设置发布回调
        publisherView.setOnPublishListener(new UGCKitVideoPublishNew.OnPublishListener() {
            @Override
            public void onPublishCancel() {
                // Cancel blanks the stored village, code, background-music and size values before
                // closing.
                App.putString("video_village_id", "");
                App.putString("video_code_id", "");
                App.putString("video_village_name", "");
                App.putString("bgm_id", "");
                App.putString("width", "");
                App.putInt("height", 0);
                finish();
            }

            @Override
            public void onPublishComplete() {
                ToastUtil2.showShort(TCVideoPublisherActivity.this, "发布成功,请耐心等待视频审核");
                // Closes the screen 500 ms after the success toast appears.
                new Handler().postDelayed(() -> finish(), 500);
            }
        });

        // Order matters: uploadCover needs videoPublisher from initVideoConfig and dateFolder from
        // the next two lines.
        initVideoConfig();

        long currentTime = System.currentTimeMillis();
        // An eight-digit year-month-day folder name used as part of the cover's upload key.
        dateFolder = new SimpleDateFormat("yyyyMMdd").format(currentTime);
        uploadCover(coverPath);

    }

    public final void initVideoConfig() {
        PictureSelectorConfig.PictureSelectorConfigBuilder builder = new PictureSelectorConfig.PictureSelectorConfigBuilder();
        builder.connectTimeout(90);
        builder.useHttps(true);
        builder.useConcurrentResumeUpload(true);
        // Failed uploads are retried up to 3 times; the two 90 values set the connect and response
        // timeouts.
        builder.retryMax(3);
        builder.responseTimeout(90);
        builder.zone(UploadZone.DEFAULT);

        PictureSelectorConfig config = builder.build();
        videoPublisher = new PictureOptionsApplier(config);
    }

    public final void setFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar for this window; the title bar was removed on the line above.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 初始化状态栏
     */
    public final void initStatusBar() {
        StatusBarConfig immersionBar = StatusBarConfig.with(this);
        immersionBar.fullScreen(false)
                .statusBarDarkFont(true)
                .statusBarColor(2131099774, 0.0f)
                .fitsSystemWindows(true)
                .init();

    }

    public final void uploadCover(String path) {

        Logger2.log("照片路径：" + path);

        // The local path is appended as-is after the date folder, so a path like "/sdcard/a.jpg"
        // puts its own directories into the key.
        final String key = "android/villageAdmin/cover/img/" + dateFolder + path;

        // The token is requested for this exact key, and the same key is passed to the upload.
        ApiClient.getApi().getUploadToken(key).enqueue(new ApiCallback<UploadTokenResponse>() {
            @Override
            public void onSuccess(UploadTokenResponse uploadTokenResponse) {
                // The token from the response authorises the upload of the local file under that
                // key.
                videoPublisher.upload(path, key, uploadTokenResponse.upload_token,
                        new UploadCompleteListener() {
                            @Override
                            public void onComplete(String key, UploadResult info, JSONObject response) {
                                // On success, coverUrl is built from the returned key and the key
                                // is saved under "video_cover"; a failed upload only shows a retry
                                // toast.
                                if (info.isOk()) {
                                    coverUrl = "https://img.example/" + key;
                                    App.putString("video_cover", key);
                                } else {
                                    ToastUtil.toastShortMessage("图片上传失败!请重试哦~");
                                }
                            }
                        }, null);
            }

            @Override
            public void onFailure(String msg) {
                // A failed token request shows the server's message and starts no upload.
                ToastUtil.toastShortMessage(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the publish view when the screen is destroyed.
        publisherView.release();
    }

}

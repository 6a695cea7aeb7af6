package com.ralvonex.zhengecun.ui.main.smallvideo.videopublish;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.tencent.qcloud.ugckit.UGCKit;
import com.tencent.qcloud.ugckit.component.dialogfragment.ProgressFragmentUtil;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublish;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublishTypeDef;
import com.tencent.qcloud.ugckit.utils.LogReport;
import com.tencent.qcloud.ugckit.utils.NetworkUtil;
import com.tencent.qcloud.ugckit.utils.TCUserMgr;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.index.selectvillage.SelectVillageActivity;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;

import java.io.File;
import java.text.MessageFormat;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import org.greenrobot.eventbus.EventBus;
import unnamed.ImageLoader2;
import unnamed.LocationSelectedEvent;
import unnamed.Logger2;
import unnamed.PopupBuilder;
import unnamed.PublishDoneEvent;
import unnamed.SelectVillageEvent;
import unnamed.ShareCreateResult;
import unnamed.StringUtils2;
import unnamed.TencentSignatureData;
import org.greenrobot.eventbus.Subscribe;
import unnamed.VideoSaver;
import unnamed.VideoVillageEvent;

/**
 * 视频发布界面
 */
public class UGCKitVideoPublishNew extends RelativeLayout implements View.OnClickListener, TXUGCPublishTypeDef.ITXVideoPublishListener {

    public String logTag = "UGCKitVideoPublish";
    public Context context;
    public TXUGCPublish publisher     = null;
    public boolean      publishing    = false;
    public String       signature     = null;
    public Handler      handler       = new Handler();
    public String       videoPath     = null;
    public String       coverPath     = null;
    public String       coverUrl;
    public ImageView    backButton;
    public ImageView    coverImage;
    public LinearLayout villageLayout;
    public TextView     villageNameView;
    public TextView     addressView;
    public LinearLayout addressLayout;
    public LinearLayout syncLayout;
    public CheckBox     checkBox;
    public TextView     cancelView;
    public TextView     publishButton;
    public EditText     descEditText;
    public TextView     wordCountView;

    public CommonTipsDialog        tipsDialog;
    public ProgressFragmentUtil    progressUtil;
    public OnPublishListener       publishListener;
    public String                  desc       = "";
    public String videoId;
    public String videoUrl;
    public String latitude;
    public String longitude;
    public String aliasAddress;
    public String realAddress;

    public boolean cacheEnable;


    public void setCacheEnable(boolean cacheEnable) {
        this.cacheEnable = cacheEnable;
    }

    public UGCKitVideoPublishNew(Context context) {
        super(context);
        initView(context);
    }

    public UGCKitVideoPublishNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UGCKitVideoPublishNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public void setVideoPaths(String videoPath, String coverPath) {
        this.videoPath = videoPath;
        this.coverPath = coverPath;
        loadCoverImage();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ugckit_back_ll:
            case R.id.ugckit_cancel:
                showTipsDialog("取消发布", "视频即将发布，真的要取消发布吗？");
                break;
            case R.id.ugckit_ll_village:
                Intent villageIntent = new Intent(context, SelectVillageActivity.class);
                villageIntent.putExtra("type",5);
                villageIntent.putExtra("source",1);
                context.startActivity(villageIntent);
                break;
            case R.id.ugckit_ll_address:
                context.startActivity(new Intent(context, SelectAdressActivity.class));
                break;
            case R.id.ugckit_publish:
                startUpload();
                if (NetworkUtil.isNetworkAvailable(context)) {
                    progressUtil.showPublishLoadingProgress();
                }

                break;
            default:
                break;
        }
    }

    /**
     * 检查网络后开始上传
     */
    public final void startUpload() {
        // Without a network no signature is requested and publishing stays false, so a later tap
        // can retry; onClick makes the same check before showing the progress dialog.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtil.toastShortMessage(getResources().getString(R.string.https));
            return;
        }

        fetchSignature();
    }

    public final void saveDraft() {
        if (cacheEnable) {
            new VideoSaver(context).save(videoPath);

            Logger2.e("保存成功");

        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // Pairs with the register call in initView. Without it the bus keeps a reference to this
        // view after it is gone.
        EventBus.getDefault().unregister(this);

        NetworkUtil.getInstance(UGCKit.getAppContext()).unregisterNetChangeReceiver();

        // A draft is kept only when cacheEnable was set beforehand.
        saveDraft();
    }


    /**
     * 向服务端获取上传签名
     */
    public final void fetchSignature() {
        // The publishing flag blocks a second upload from repeated taps. Every failure path
        // (signature, upload, server) resets it; the success path leaves it set.
        if (publishing)
            return;
        publishing = true;
        ApiClient.getInstance().getTencentSignature().enqueue(new ApiCallback<TencentSignatureData>() {
            @Override
            public void onSuccess(TencentSignatureData response) {
                Logger2.e("获取签名成功!");
                signature = response.getSignature();
                // The signature must be stored before startPublish, because the posted runnable
                // reads the field when it runs.
                startPublish();
            }

            @Override
            public void onError(String message) {
                Logger2.e("获取签名失败!" + message);
                publishing = false;
                progressUtil.dismissLoadingProgress();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public final void startPublish() {
        // Posted to the Handler created with this view, so the publisher is built and started on
        // the looper of the constructing thread rather than the callback thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // One publisher is reused across attempts, and the listener is set again each
                // time. showTipsDialog also relies on this field to cancel the upload in progress.
                if (null == publisher) {
                    publisher = new TXUGCPublish(UGCKit.getAppContext(), TCUserMgr.getInstance().getUserId());
                }
                publisher.setListener(UGCKitVideoPublishNew.this);
                TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
                param.signature = signature;
                param.videoPath = videoPath;
                param.coverPath = coverPath;
                int publishCode = publisher.publishVideo(param);
                Logger2.e(" startPublish publishCode= " + publishCode);
                NetworkUtil.getInstance(UGCKit.getAppContext()).setNetchangeListener(new NetworkUtil.NetchangeListener() {
                    @Override
                    public void onNetworkAvailable() {

                    }
                });
                NetworkUtil.getInstance(UGCKit.getAppContext()).registerNetChangeReceiver();
            }
        });
    }

    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {

        Logger2.d(logTag, "onPublishComplete:" + result.retCode);

        LogReport.getInstance().reportPublishVideo(result);

        // Only retCode 0 carries usable ids and URLs. They are stored before publishToServer,
        // which sends them to the server.
        if (result.retCode == 0) {
            videoId = result.videoId;
            videoUrl = result.videoURL;
            coverUrl = result.coverURL;
            publishToServer();
        } else {
            progressUtil.updateGenerateProgress(100);
            // Host lookup and connection failures show a fixed network message; any other failure
            // shows the uploader's own descMsg.
            if (result.descMsg.contains("java.net.UnknownHostException") || result.descMsg.contains("java.net.ConnectException")) {
                ToastUtil.toastShortMessage("网络连接断开，视频上传失败");
            } else {
                ToastUtil.toastShortMessage(result.descMsg);
            }
            String descMsg = result.descMsg;
            publishing = false;
            progressUtil.dismissLoadingProgress();
        }
    }

    public final void finishPublish() {

        // Clears the stored village, code, bgm and size values so the next publish does not
        // inherit them.
        App.putPrefString("video_village_id", "");
        App.putPrefString("video_code_id", "");
        App.putPrefString("video_village_name", "");
        App.putPrefString("bgm_id", "");
        App.putPrefString("width", "");
        App.putPrefInt("height", 0);

        progressUtil.dismissLoadingProgress();

        // Other screens learn of the finished publish through the event; the listener is optional
        // and may be null.
        EventBus.getDefault().post(new PublishDoneEvent());
        if (publishListener != null) {
            publishListener.onPublishComplete();
        }

    }

    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {
        // The multiplication runs in long, so large files do not overflow before dividing: 512 of
        // 2048 bytes gives 25.
        int progress = (int) (uploadBytes * 100 / totalBytes);
        progressUtil.updateGenerateProgress(progress * 100);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectAdress(LocationSelectedEvent locationSelectedEvent) {
        latitude = locationSelectedEvent.getLat();
        longitude = locationSelectedEvent.getLon();
        aliasAddress = locationSelectedEvent.getAliasAddress();
        realAddress = locationSelectedEvent.getRealAddress();
        addressView.setText(locationSelectedEvent.getAliasAddress());

    }


    /**
     * 设置视频发布的回调
     */
    public interface OnPublishListener {
        //发布完成
        void onPublishComplete();

        //取消发布
        void onPublishCancel();
    }

    public void setOnPublishListener(OnPublishListener publishListener) {
        this.publishListener = publishListener;
    }

    /**
     * The context must be a FragmentActivity for the progress dialog and a LifecycleOwner for
     * checkSyncStatus, or the casts throw.
     */
    public final void initView(Context context) {

        // Registered before the views exist, so events are only safe to handle once inflation
        // below has finished.
        EventBus.getDefault().register(this);
        this.context = context;
        inflate(getContext(), R.layout.activity_ugckit_publish_new, this);
        backButton = findViewById(R.id.ugckit_back_ll);
        backButton.setOnClickListener(this);
        coverImage = findViewById(R.id.videoImg);
        villageLayout = findViewById(R.id.ugckit_ll_village);
        villageLayout.setOnClickListener(this);
        villageNameView = findViewById(R.id.villageNameTv);
        addressLayout = findViewById(R.id.ugckit_ll_address);
        addressLayout.setOnClickListener(this);
        addressView = findViewById(R.id.activityTv);
        cancelView = findViewById(R.id.ugckit_cancel);
        cancelView.setOnClickListener(this);
        syncLayout = findViewById(R.id.sync_ll);
        checkBox = findViewById(R.id.finalCb);
        publishButton = findViewById(R.id.ugckit_publish);
        publishButton.setOnClickListener(this);
        descEditText = findViewById(R.id.ugckit_topic_edittext);
        wordCountView = findViewById(R.id.ugckit_word_hint_textview);
        // Restores a village chosen earlier and asks again whether it allows syncing.
        if (!TextUtils.isEmpty(App.getPrefString("video_village_name", ""))) {
            villageNameView.setText(App.getPrefString("video_village_name", ""));
            checkSyncStatus(App.getPrefString("video_village_id", ""));
        }

        descEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against the limit, e.g. "250/1000字"; the toast only
                // warns at 1000 and above.
                wordCountView.setText(MessageFormat.format("{0}/1000字", s.length()));
                if (s.length() >= 1000) {
                    ToastUtil.toastShortMessage("最多输入1000字哦！");
                }
            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // syncEnabled follows the box, including when checkSyncStatus changes its state.
                syncEnabled = isChecked;
            }
        });

        progressUtil = new ProgressFragmentUtil((FragmentActivity) getContext(), "发布中");
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void villageMoreEvent(SelectVillageEvent event) {
        App.putPrefString("video_village_id", String.valueOf(event.village_id));
        // This event carries no code id, so any stored one is cleared to keep it from pairing with
        // the new village.
        App.putPrefString("video_code_id", "");
        App.putPrefString("video_village_name", event.village_name);
        villageNameView.setText(event.village_name);
        checkSyncStatus(event.village_id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoVillagEvent(VideoVillageEvent event) {
        villageNameView.setText(event.village_name);
        App.putPrefString("video_village_id", String.valueOf(event.village_id));
        App.putPrefString("video_code_id", event.code_id);
        App.putPrefString("video_village_name", event.village_name);
        // The sync check runs only for a non-empty village id; the name and ids are stored either
        // way.
        if (StringUtils2.isNotEmpty(event.village_id)) {
            checkSyncStatus(event.village_id);
        }


    }

    public boolean syncEnabled = false;

    public final void checkSyncStatus(String villageId) {
        // The result arrives through the activity's lifecycle, so it is dropped once that
        // lifecycle ends.
        ApiClient.getInstance().checkSync(villageId).observe((LifecycleOwner) context, response -> {
            // Only "Y" shows the sync option and preselects it; any other value hides it and
            // unchecks the box.
            if (response.data.is_ok.equals("Y")) {
                syncLayout.setVisibility(VISIBLE);
                checkBox.setChecked(true);
                syncEnabled = true;
            } else {
                syncLayout.setVisibility(GONE);
                checkBox.setChecked(false);
            }
        });
    }

    public final void showTipsDialog(String title, String TipsText) {
        tipsDialog = new CommonTipsDialog(getContext(), title, TipsText)
                .setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        // The publisher is null when no upload has started, so there is nothing to
                        // cancel.
                        if (null != publisher) {
                            publisher.canclePublish();
                        }
                        if (null != publishListener) {
                            publishListener.onPublishCancel();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        PopupBuilder.Builder builder = new PopupBuilder.Builder(getContext());
        builder.setPopupView(tipsDialog);
        tipsDialog.show();
    }

    public final void publishToServer() {
        // Text and stored selections are read at the moment of sending, after the upload finished,
        // so edits made during the upload are included.
        desc = descEditText.getText().toString().trim();
        String villageId =  App.getPrefString("video_village_id", "");
        String codeId =  App.getPrefString("video_code_id", "");
        String bgmId = App.getPrefString("bgm_id", "");
        int width = App.getPrefInt("width", 0);
        int height = App.getPrefInt("height", 0);

        // The box decides which endpoint receives the video: publishVideoExt when checked,
        // createShare otherwise.
        if (syncEnabled) {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
             ApiClient.getInstance().publishVideoExt
                     (villageId, 0, 1, (syncEnabled ? 0 : 1),
                             0, "", 0, desc, coverUrl, width, height, videoUrl, videoId, latitude, longitude, aliasAddress, realAddress, codeId, map,bgmId)
                     .enqueue(new ApiCallback<ShareCreateResult>() {
                         @Override
                         public void onSuccess(ShareCreateResult response) {
                             finishPublish();
                         }

                         @Override
                         public void onError(String message) {
                             ToastUtil.toastShortMessage(message);
                             publishing = false;
                             progressUtil.dismissLoadingProgress();

                         }

                         @Override
                         public void onComplete() {

                         }
                     });
        } else {
            ApiClient.getInstance().createShare(villageId, desc, coverUrl, width, height, videoUrl, videoId, latitude, aliasAddress, realAddress, longitude, codeId, bgmId).enqueue(new ApiCallback<ShareCreateResult>() {
                @Override
                public void onSuccess(ShareCreateResult response) {
                    finishPublish();
                }

                @Override
                public void onError(String message) {
                    ToastUtil.toastShortMessage(message);
                    publishing = false;
                    progressUtil.dismissLoadingProgress();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    public final void loadCoverImage() {
        // Without a cover path the image view keeps whatever it already shows.
        if (coverPath != null) {
            ImageLoader2.with(context)
                    .load(Uri.fromFile(new File(coverPath)))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(coverImage);
        }

    }
}

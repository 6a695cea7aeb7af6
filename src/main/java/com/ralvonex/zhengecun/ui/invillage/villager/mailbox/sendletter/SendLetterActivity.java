/*
 * Screen for writing a new letter (role 0) or handling an existing one (mail_id from the intent),
 * built from text, at most one voice clip and several images. Tapping add or record sets
 * pendingMode and asks the presenter for permissions; the grant callback, or the return from the
 * settings screen, then opens the image or audio picker, whose result arrives in onActivityResult.
 * A chosen voice clip is uploaded at once and its URL kept in voiceUrl, while images are uploaded
 * only on commit. submitMail then builds the form fields and calls sendMail or handleMail, and the
 * presenter's success callbacks close the screen and post a refresh event.
 */
package com.ralvonex.zhengecun.ui.invillage.villager.mailbox.sendletter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.chen.baseui.activity.BaseMvpActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.SyFontTextView;
import com.ralvonex.zhengecun.widget.flowtaglayout.FlowTagLayout;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.BindVillageResult;
import unnamed.DateUtils;
import unnamed.DetailRefreshEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.AudioPlayer;
import unnamed.ConfirmDialog;
import unnamed.UploadZone;
import unnamed.ImageTagAdapter;
import unnamed.ImageUploadCallback;
import unnamed.ImageUploader;
import unnamed.MailTypeResponse;
import unnamed.MailUploadEvent;
import unnamed.PermissionRequest;
import unnamed.MediaTypes;
import unnamed.PictureOptionsApplier;
import unnamed.PictureSelectionOptions;
import unnamed.MediaPicker;
import unnamed.PictureSelectorConfig;
import unnamed.PopupBuilder;
import unnamed.SendLetterView;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;
import unnamed.UploadCompleteListener;
import unnamed.UploadResult;
import unnamed.UploadTokenResponse;
import unnamed.UserManager;

/**
 * 写信
 */
public class SendLetterActivity extends BaseMvpActivity<SendLetterPresenter> implements SendLetterView {
    public ClearableEditText edtLetterTitle;
    public EditText edtLetterContent;
    public SyFontTextView ivRecording;
    public TextView tvCommit;
    public LinearLayout llPlayVoice;
    public TextView tvVoiceLenth;
    public ImageView ivDeleteVoice;
    public LinearLayout llVoice;
    public LinearLayout llTitle;
    public ImageView ivAnim1;
    public ImageView ivAnim2;
    public TextView tvContentNum;
    public FlowTagLayout mFlImages;
    public ImageView ivHeaderBack;
    public TextView tvHeaderTitle;
    public RecyclerView rvType;
    public Unbinder unbinder;
    public StatusBarConfig statusBarConfig;
    public CommonTipsDialog permissionDialog;
    public ConfirmDialog confirmDialog;
    /**
     * The two mode values only need to differ; they are compared with pendingMode and are not
     * passed anywhere else.
     */
    public int imageMode = 19;
    public int audioMode = 20;
    public int pendingMode = imageMode;//标记是打开图片还是音频
    /**
     * An empty voicePath means no clip is attached; the record button checks it to allow one clip,
     * and deleting resets it.
     */
    public String voicePath = "";
    /**
     * Filled only when the upload callback reports success; the commit check and both presenter
     * calls read it as it stands.
     */
    public String voiceUrl = "";
    public String voiceDuration = "";
    /**
     * Replaced on each successful image upload and read by submitMail to build the indexed image
     * fields.
     */
    public List<String> uploadedImageUrls = new ArrayList<>();
    /**
     * -1 means no type chosen; submitMail refuses to send a new letter while it stays -1.
     */
    public int mailTypeId = -1;//信件类型

    /*选择的语音和图片*/
    public List<LocalMedia> voiceMedia = new ArrayList<>();
    /**
     * The list shown by imageAdapter and handed to the gallery as its preselection; the picker
     * result replaces it.
     */
    public List<LocalMedia> imageMedia = new ArrayList<>();
    public PictureOptionsApplier pictureOptionsApplier;

    /**
     * Checked after returning from the settings screen; the presenter requests its own array,
     * which also lists RECORD_AUDIO.
     */
    public static String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Defaults to 0 when the intent has no extra; 0 writes a new letter, any other value handles
     * mail_id in submitMail, and 1 also switches the image field names.
     */
    public int role;
    public String mailId;
    public String audioDate, mailTitle, mailContent;
    public MailTypeAdapter mailTypeAdapter;


    /**
     * Launches without extras, so role is 0 and mailId is null, which is the new-letter mode.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SendLetterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_letter;
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        role = intent.getIntExtra("role", 0);
        mailId = intent.getStringExtra("mail_id");
    }

    @Override
    public void initView(View root) {
        // Views must be bound before any line below touches them; the binder is kept so onDestroy
        // can unbind it.
        unbinder = ButterKnife.bind(this, root);

        initStatusBar();
        // Handling mode hides the title row, and handleMail is not given a title.
        tvHeaderTitle.setText(role == 0 ? "投信" : "处理信件");
        llTitle.setVisibility(role == 0 ? View.VISIBLE : View.GONE);

        mailTypeAdapter = new MailTypeAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvType.setLayoutManager(linearLayoutManager);
        rvType.setAdapter(mailTypeAdapter);
        // Single choice: the clicked row's flag is set, every other row cleared, and the whole
        // list redrawn so the old highlight goes. For example, clicking position 2 of 4 leaves
        // only item 2 selected and mailTypeId set to its type.
        mailTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            mailTypeId = mailTypeAdapter.getItem(position).type;
            for (int i = 0; i < mailTypeAdapter.getData().size(); i++) {
                if (i == position) {
                    mailTypeAdapter.getData().get(i).isSelected = true;
                } else {
                    mailTypeAdapter.getData().get(i).isSelected = false;
                }
            }
            mailTypeAdapter.notifyDataSetChanged();
        });
        ivHeaderBack.setOnClickListener(v -> finish());

        //初始化上传配置
        initPictureOptions();
        // Upload settings are built just above, before any voice upload needs
        // pictureOptionsApplier; the type list loads asynchronously into the adapter.
        loadMailTypes();

        mFlImages.setTagCheckedMode(1);
        imageAdapter = new ImageTagAdapter<>(this);
        mFlImages.setAdapter(imageAdapter);
        imageAdapter.setData(imageMedia);
        // The add tile at an index equal to the image count opens the picker after permissions,
        // and at a lower index previews that image; with no images it always picks. Tapping a
        // photo removes it. With 3 images, index 3 picks and index 1 previews image 1.
        mFlImages.setOnTagSelectListener((parent, view, position) -> {

            switch (view.getId()) {
                case R.id.tv_add:
                    if (imageMedia.size() > 0) {
                        if (imageMedia.size() == position.get(0)) {
                            pendingMode = imageMode;
                            presenter.requestPermissions(this);
                        } else {
                            MediaPicker.create(this).openPreview(position.get(0), imageMedia);
                        }
                    } else {
                        pendingMode = imageMode;
                        presenter.requestPermissions(this);
                    }
                    break;
                case R.id.iv_photo:
                    LocalMedia localMedia = (LocalMedia) imageAdapter.getItem(position.get(0));
                    imageMedia.remove(localMedia);
                    imageAdapter.setData(imageMedia);
                    break;
            }
        });

        //添加监听
        edtLetterContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters after each edit; the toast appears at 300 or more, but this
                // listener does not shorten the text.
                int number = s.length();
                tvContentNum.setText(number + "/300字");
                if (number >= 300) {
                    showToast("最多输入300个字哦！");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


        });
    }

    public final void loadMailTypes() {
        // The response data is used directly, and setNewData replaces the adapter's list with the
        // server's types.
        ApiClient.getInstance().getMailTypes().observe(this, (ApiResponse<MailTypeResponse> listBaseResponse) -> {
            MailTypeResponse data = listBaseResponse.data;
            mailTypeAdapter.setNewData(data.list);

        });
    }

    public final void initStatusBar() {
        statusBarConfig = StatusBarConfig.with(this);
        statusBarConfig.fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.bg_header, 0.0f)
                .keyboardEnable(true).init();
    }


    /**
     * 语音上传
     */
    public final void uploadVoice(String voicePath) {
        // The key joins a fixed prefix, the eight-digit yyyyMMdd day stamp and the full local
        // path, so the same file uploaded on another day gets a different key.
        Long stamp = System.currentTimeMillis();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        audioDate = dateFormat.format(stamp);
        LogUtils.e("语音路径：" + voicePath);
        String key = "android/villageAdmin/cover/audio/" + audioDate + voicePath;
        // Two steps: fetch an upload token for this key, then upload the file with it; voiceUrl is
        // set from the returned key only when the upload reports success, otherwise a toast asks
        // for a retry.
        ApiClient.getInstance().getUploadToken(key).enqueue(new ApiCallback<UploadTokenResponse>() {
            @Override
            public void onSuccess(UploadTokenResponse data) {
                pictureOptionsApplier.upload(voicePath, key, data.upload_token, new UploadCompleteListener() {
                    @Override
                    public void onComplete(String key, UploadResult info, JSONObject response) {
                        if (info.isOk()) {
                            voiceUrl = "https://img.media.example/" + key;
                        } else {
                            showToast("语音上传失败!请重试哦~");
                        }
                    }
                }, null);
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Stores the dialog in confirmDialog so its listener can dismiss it; confirming hides the
     * voice row, clears path and URL, which lets recording start again, and stops playback.
     */
    public final void showDeleteVoiceDialog() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setContent("确认删除语音？");
        builder.setConfirmColor(getResources().getColor(R.color.red_tips));
        builder.setCancelText("取消");
        builder.setConfirmText("确定");
        builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                llVoice.setVisibility(View.GONE);
                voicePath = "";
                voiceUrl = "";
                AudioPlayer.stop();
                confirmDialog.dismiss();
            }
        });
        confirmDialog = builder.build();
    }


    /**
     * 初始化上传配置
     */
    public final void initPictureOptions() {
        // Upload settings: 90 second connect and response timeouts, HTTPS, up to three retries and
        // the default zone; uploadVoice uses them.
        PictureSelectorConfig.PictureSelectorConfigBuilder builder = new PictureSelectorConfig.PictureSelectorConfigBuilder();
        builder.connectTimeout(90);
        builder.useHttps(true);
        builder.allowRetry(true);
        builder.retryMax(3);
        builder.responseTimeout(90);
        builder.zone(UploadZone.DEFAULT);
        PictureSelectorConfig pictureSelectorConfig = builder.build();
        pictureOptionsApplier = new PictureOptionsApplier(pictureSelectorConfig);
    }

    /**
     * 打开相册
     */
    public final void openImagePicker() {
        // Multi-select gallery for 1 to 9 images, with compression and no camera or crop; passing
        // imageMedia preselects the current images, and the result returns under request code 102.
        PictureSelectionOptions options = MediaPicker.create(this).openGallery(MediaTypes.ofImage());
        options.theme(R.style.picture_default_style);
        options.maxSelectNum(9);
        options.minSelectNum(1);
        options.imageSpanCount(3);
        options.selectionMode(2);
        options.previewEnabled(true);

        options.compressGrade(3);
        options.isCompress(true);
        options.returnImageSize(true);
        options.enableCrop(false);
        options.showGif(true);
        options.outputMode(1);
        options.cropSize(160, 160);
        options.isCamera(false);
        options.dragCrop(false);
        options.showCropFrame(false);
        options.selectionMedia(imageMedia);
        options.forResult(102);
    }

    /**
     * 打开语音选择
     */
    public final void openAudioPicker() {
        // Single-select audio gallery whose result returns under request code 85 in
        // onActivityResult.
        PictureSelectionOptions options = MediaPicker.create(this).openGallery(MediaTypes.ofAudio());

        options.theme(R.style.picture_default_style);
        options.maxSelectNum(1);
        options.minSelectNum(1);
        options.imageSpanCount(3);
        options.selectionMode(1);
        options.isWeChatStyle(true);
        options.isCompress(true);
        options.returnImageSize(true);
        options.enableCrop(false);
        options.showGif(true);
        options.outputMode(1);
        options.cropSize(160, 160);
        options.isCamera(false);
        options.dragCrop(false);
        options.showCropFrame(false);
        options.forResult(85);
    }

    public final void showPermissionTips(boolean isPermanent) {
        // isPermanent chooses between sending the user to the permission settings screen and
        // asking again through the presenter.
        String content = isPermanent ? "必要权限被拒绝授权，需要手动授予权限哦" : "获取权限失败将无法全部功能,是否重新获取？";
        permissionDialog = new CommonTipsDialog(this, "温馨提示", content).setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                if (isPermanent) {
                    PermissionRequest.startPermissionActivity(SendLetterActivity.this, PERMISSIONS);
                } else {
                    presenter.requestPermissions(SendLetterActivity.this);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        new PopupBuilder(this).asCustom(permissionDialog);
        permissionDialog.show();
    }

    @Override
    public void onPermissionGranted() {
        // The picker that opens depends on the pendingMode set by the click that asked for
        // permissions.
        if (pendingMode == imageMode) {
            openImagePicker();
        } else if (pendingMode == audioMode) {
            openAudioPicker();
        }
    }

    @Override
    public void onPermissionDenied(boolean permanentlyDenied) {
        showPermissionTips(permanentlyDenied);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return under request code 1025, permissions are rechecked directly against
        // PERMISSIONS; if still denied, the permanent-denial tips show again.
        if (requestCode == 1025) {
            boolean hasPermission = PermissionRequest.isGranted(this, PERMISSIONS);
            if (hasPermission) {
                if (pendingMode == imageMode) {
                    openImagePicker();
                } else if (pendingMode == audioMode) {
                    openAudioPicker();
                }
            } else {
                showPermissionTips(true);
            }
        }
        // Picker results are handled only when the picker returned OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 85:
                    voiceMedia = MediaPicker.obtainResult(data);
                    // The audio picker allows one item, so the loop takes the path and formatted
                    // duration from that item; with several, the last would win.
                    for (int i = 0; i < voiceMedia.size(); i++) {
                        voicePath = voiceMedia.get(i).getPath();
                        String toTime = DateUtils.formatDuration((int) voiceMedia.get(i).getDuration());
                        tvVoiceLenth.setText(toTime);
                        voiceDuration = toTime;
                    }
                    llVoice.setVisibility(View.VISIBLE);
                    // The clip uploads as soon as it is chosen, not on commit.
                    uploadVoice(voicePath);
                    break;
                case 102:
                    // The result replaces the list, so images deselected in the gallery disappear
                    // here too.
                    imageMedia = MediaPicker.obtainResult(data);
                    imageAdapter.setData(imageMedia);
                    break;
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback is stopped so audio does not continue after the screen is gone.
        unbinder.unbind();
        AudioPlayer.stop();
    }

    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_recording:
                // Recording is allowed only while no clip is attached.
                if (StringUtils2.isEmptyText(voicePath)) {
                    pendingMode = audioMode;
                    presenter.requestPermissions(this);
                } else {
                    showToast("当前仅支持一条录音");
                }
                break;
            case R.id.ll_play_voice:
                AudioPlayer.play(this, voicePath, ivAnim1, ivAnim2, true);
                break;
            case R.id.iv_delete_voice:
                showDeleteVoiceDialog();
                break;
            case R.id.tv_commit:
                mailTitle = edtLetterTitle.getText().toString().trim();
                mailContent = edtLetterContent.getText().toString().trim();
                // Commit needs at least one of text, an uploaded voice URL or an image; a title
                // alone is not enough.
                if (TextUtils.isEmpty(mailContent) && TextUtils.isEmpty(voiceUrl) && StringUtils2.isEmptyList(imageMedia)) {
                    showToast("内容不能为空!");
                    return;
                }
                showLoading("上传中");

                // Without images the form is sent at once; otherwise submitMail runs from the
                // upload success callback.
                if (StringUtils2.isEmptyList(imageMedia)) {
                    submitMail();
                } else {
                    uploadImages(imageMedia);
                }
                break;
        }
    }

    /*多图片上传*/

    public ImageTagAdapter<LocalMedia> imageAdapter;

    /**
     * Collects the path of each image and uploads them through the uploader instance; success
     * stores the returned URLs and submits, while either failure hides loading and shows a toast
     * so the user can commit again.
     */
    public final void uploadImages(List<LocalMedia> mIncludePics) {
        List<String> mIncludeFiles = new ArrayList<>();
        for (int i = 0; i < imageMedia.size(); i++) {
            mIncludeFiles.add(mIncludePics.get(i).getPath());
        }
        ImageUploader uploader = ImageUploader.getInstance();
        uploader.setFiles(mIncludeFiles);
        uploader.setContext(this);
        uploader.upload(new ImageUploadCallback() {
            @Override
            public void onSuccess(List<String> imageUrls) {
                // 重新提交时只保留本次上传的图片地址
                uploadedImageUrls.clear();
                uploadedImageUrls.addAll(imageUrls);
                submitMail();
            }

            @Override
            public void onError(String message) {
                hideLoading();
                showToast(message);
            }

            @Override
            public void onFailure() {
                hideLoading();
                showToast("图片上传失败");
            }
        });
    }

    public void submitMail() {
        // Image URLs become indexed fields: two URLs with role 1 give handle_image_content[0] and
        // handle_image_content[1]; other roles use image_content[i].
        Map<String, String> data = new HashMap<>();

        if (!StringUtils2.isEmptyList(uploadedImageUrls)) {

            for (int i = 0; i < uploadedImageUrls.size(); i++) {
                if (role == 1) {
                    data.put("handle_image_content[" + i + "]", uploadedImageUrls.get(i));
                } else {
                    data.put("image_content[" + i + "]", uploadedImageUrls.get(i));
                }
            }
        }
        if (role == 0) {
            // The type is checked after images have uploaded, so loading must be hidden here
            // before returning.
            if (mailTypeId == -1) {
                hideLoading();
                showToast("请选择新建类型!");
                return;
            }
            ((SendLetterPresenter) presenter).sendMail(UserManager.getInstance().getUserId(), mailTypeId, mailContent, mailTitle, voiceUrl, voiceDuration, data);
        } else {
            ((SendLetterPresenter) presenter).handleMail(mailId, mailContent, voiceUrl, voiceDuration, data);
        }
    }

    @Override
    public void onSubmitSuccess(BindVillageResult data) {
        // Posts DetailRefreshEvent after closing so a listening screen can reload the handled
        // mail.
        hideLoading();
        showToast("上传成功!");
        finish();
        EventBus.getDefault().post(new DetailRefreshEvent());
    }

    @Override
    public void onSubmitError(String message) {
        // Loading is hidden by the presenter's onFinish, not here.
        showToast(message);
    }

    @Override
    public void onUploadSuccess(BindVillageResult data) {
        hideLoading();
        showToast("上传成功!");
        finish();
        // The new-letter path posts MailUploadEvent instead of DetailRefreshEvent.
        EventBus.getDefault().post(new MailUploadEvent());
    }

    @Override
    public void onUploadError(String message) {
        showToast(message);
    }
}

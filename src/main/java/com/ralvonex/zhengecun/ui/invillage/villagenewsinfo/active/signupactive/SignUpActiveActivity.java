/*
 * Screen where a user signs up for an activity with an instruction text, up to 9 images and one
 * video; the contentType from the intent decides which of these are required, both in the hint
 * labels and in the checks on commit. The add buttons store the wanted picker in pendingPickMode
 * and ask the presenter for permissions, and the grant callback or the 1025 result then opens that
 * picker. Picker results come back through onActivityResult under codes 666 and 777. A picked
 * video is uploaded at once: a token is fetched, then uploadManager sets videoUrl on success.
 * Images are uploaded only on commit, and then submitSignUp joins their URLs and calls
 * presenter.submitActive; on success a SignUpEvent is posted and the screen closes.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.active.signupactive;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseMvpActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.villager.commenplayer.ViedeoPlayActivity;
import com.ralvonex.zhengecun.widget.InputMethodLayout;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.SyFontTextView;
import com.ralvonex.zhengecun.widget.flowtaglayout.FlowTagLayout;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AutherDetailData;
import unnamed.ConfirmDialog;
import unnamed.ImageTagAdapter;
import unnamed.ImageLoader;
import unnamed.ImageUploadCallback;
import unnamed.ImageUploader;
import unnamed.OnTagSelectListener;
import unnamed.PermissionRequest;
import unnamed.MediaTypes;
import unnamed.PictureOptionsApplier;
import unnamed.PictureSelectionOptions;
import unnamed.MediaPicker;
import unnamed.PictureSelectorConfig;
import unnamed.PopupBuilder;
import unnamed.EventDispatcher;
import unnamed.UploadZone;
import unnamed.SignUpEvent;
import unnamed.SignUpActiveView;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;
import unnamed.ToastUtil2;
import unnamed.UploadCompleteListener;
import unnamed.UploadResult;
import unnamed.UploadTokenResponse;

public class SignUpActiveActivity extends BaseMvpActivity<SignUpActivePresenter> implements SignUpActiveView {

    /**
     * Set by ButterKnife.bind in initView and released in onDestroy.
     */
    public Unbinder unbinder;
    /**
     * Built in initUploadManager during initView; uploadVideo relies on it.
     */
    public PictureOptionsApplier uploadManager;
    //内容类型
    public int contentType;
    //活动id
    public int activityId;

    @BindView(R.id.rlHeader)
    public RelativeLayout rlHeader;

    @BindView(R.id.iv_head_back)
    public ImageView ivHeadBack;

    @BindView(R.id.iv_head_right)
    public ImageView ivHeadRight;

    @BindView(R.id.tv_head_title)
    public SyBoldTextView tvHeadTitle;

    /**
     * Reports keyboard state changes, which initView uses to show or hide llBottom and to scroll.
     */
    @BindView(R.id.rlRootView)
    public InputMethodLayout rlRootView;


    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    @BindView(R.id.edt_instruction)
    public EditText edtInstruction;

    @BindView(R.id.tv_content_num)
    public TextView tvContentNum;

    @BindView(R.id.editLayout)
    public LinearLayout editLayout;

    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;

    @BindView(R.id.tv_action_1)
    public TextView tvAction1;

    @BindView(R.id.tv_action_11)
    public SyFontTextView tvAction11;


    @BindView(R.id.tv_action_2)
    public TextView tvAction2;

    @BindView(R.id.tv_action_22)
    public SyFontTextView tvAction22;


    @BindView(R.id.tv_action_3)
    public TextView tvAction3;

    @BindView(R.id.tv_action_33)
    public SyFontTextView tvAction33;


    @BindView(R.id.videoSelect)
    public TextView videoSelect;

    @BindView(R.id.contentSelect)
    public TextView contentSelect;


    @BindView(R.id.imageSelect)
    public TextView imageSelect;

    @BindView(R.id.ivAddVideo)
    public ImageView ivAddVideo;

    @BindView(R.id.image_video_layout)
    public LinearLayout image_video_layout;

    @BindView(R.id.fl_images)
    public FlowTagLayout flImagesView;

    @BindView(R.id.ivAddImage)
    public ImageView ivAddImage;

    @BindView(R.id.rlVideoView)
    public RelativeLayout rlVideoView;

    @BindView(R.id.playerView)
    public ImageView playerView;

    @BindView(R.id.is_delete_video)
    public ImageView ivDeleteVideo;

    /**
     * Replaced every time showDeleteVideoDialog runs; both listener buttons dismiss this field.
     */
    public ConfirmDialog deleteDialog;
    /**
     * Shows imageMediaList; because onActivityResult swaps in a new list object, setData must be
     * called again after each swap.
     */
    public ImageTagAdapter<LocalMedia> imageAdapter;
    //视频
    public List<LocalMedia> videoMediaList = new ArrayList<>();
    //圖片
    public List<LocalMedia> imageMediaList = new ArrayList<>();
    //圖片
    public List<String> uploadedImageUrls = new ArrayList<>();
    /**
     * Remote URL of the uploaded video; null until a video is first picked, and "" while an upload
     * is running, after a failed upload or after deletion. Video-required types refuse to commit
     * while it is empty.
     */
    public String videoUrl;
    /**
     * Local path of the picked video, used for the thumbnail, playback and the required-video
     * check.
     */
    public String localVideoPath;

    @BindView(R.id.viewLine)
    public View viewLine;

    @BindView(R.id.lbtnCommit)
    public LoadingButton lbtnCommit;

    /**
     * Holds the StatusBarConfig set up in initLoadingDialog.
     */
    public StatusBarConfig loadingDialog;
    /**
     * Rechecked with PermissionRequest.isGranted when a result returns with request code 1025.
     */
    public String[] requiredPermissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The two mode values are only compared with pendingPickMode, so all they need is to differ.
     */
    public int imagePickMode = 19;
    public int videoPickMode = 20;
    /**
     * Records which picker to open once permission arrives; it starts as the image picker.
     */
    public int pendingPickMode = imagePickMode;
    /**
     * Kept so the confirm and cancel callbacks belong to the dialog that is on screen.
     */
    public CommonTipsDialog tipsDialog;

    /**
     * 打开图片选择器
     */
    public final void openImagePicker() {
        // Multi-select gallery of 1 to 9 images, with cropping, compression and a camera entry.
        PictureSelectionOptions pictureSelector = MediaPicker.create(this)
                .openGallery(MediaTypes.ofImage());
        pictureSelector.theme(R.style.WhitePictureStyle);// 主题样式
        pictureSelector.maxSelectNum(9);// 最大图片选择数量
        pictureSelector.minSelectNum(1);// 最小选择数量
        pictureSelector.imageSpanCount(3);
        pictureSelector.selectionMode(2);// 多选
        pictureSelector.isCompress(true);/// 是否压缩
        pictureSelector.previewEnabled(true);// 是否可预览图片
        pictureSelector.enableCrop(true);// 是否裁剪
        pictureSelector.circleDimmedLayer(false);// 是否圆形裁剪
        pictureSelector.isCamera(true);//是否显示拍照按钮
        pictureSelector.compressGrade(1);
        pictureSelector.cropSize(160, 160);
        pictureSelector.rotateEnabled(false);// 裁剪是否可旋转图片
        pictureSelector.scaleEnabled(false);// 裁剪是否可放大缩小图片
        // Preselects the current images, so the result returned under 666 is the full new
        // selection, not an addition.
        pictureSelector.selectionMedia(imageMediaList);
        pictureSelector.previewVideo(false);
        // Result code 666 is handled in onActivityResult.
        pictureSelector.forResult(666);
    }

    /**
     * 打开视频选择器
     */
    public final void openVideoPicker() {
        // Single-select video gallery. With no preselection, each pick replaces the earlier video;
        // the result returns under 777.
        PictureSelectionOptions pictureSelector = MediaPicker.create(this)
                .openGallery(MediaTypes.ofVideo());
        pictureSelector.theme(R.style.WhitePictureStyle);// 主题样式
        pictureSelector.maxSelectNum(1);// 最大图片选择数量
        pictureSelector.minSelectNum(1);// 最小选择数量
        pictureSelector.imageSpanCount(3);
        pictureSelector.selectionMode(1);// 单选
        pictureSelector.isCompress(true);/// 是否压缩
        pictureSelector.previewEnabled(true);// 是否可预览图片
        pictureSelector.enableCrop(true);// 是否裁剪
        pictureSelector.circleDimmedLayer(false);// 是否圆形裁剪
        pictureSelector.isCamera(true);//是否显示拍照按钮
        pictureSelector.compressGrade(1);
        pictureSelector.cropSize(160, 160);
        pictureSelector.rotateEnabled(false);// 裁剪是否可旋转图片
        pictureSelector.scaleEnabled(false);// 裁剪是否可放大缩小图片
        pictureSelector.previewVideo(false);
        pictureSelector.forResult(777);
    }

    /**
     * Puts activityId and contentType into the extras that parseIntent reads back.
     */
    public static void start(Context context, int activityId, int contentType) {
        Intent intent = new Intent(context, SignUpActiveActivity.class);
        intent.putExtra("activity_id", activityId);
        intent.putExtra("content_type", contentType);
        context.startActivity(intent);
    }

    @Override
    public void onSignUpSuccess(AutherDetailData data) {
        // Posts SignUpEvent for any subscribers before closing this screen.
        ToastUtil2.showSuccess(this, "报名成功!");
        EventDispatcher.getDefault().post(new SignUpEvent());
        finish();

    }

    @Override
    public void onSignUpFailed(String error) {
        // Shows a fixed failure message; the error text passed in is not displayed.
        ToastUtil2.showError(this, "报名失败!");
    }


    /**
     * Joins uploadedImageUrls with commas: ["a","b"] builds "a,b,", and the trailing comma is cut
     * to give "a,b". An empty list sends "". It then submits an empty title, the literal content
     * type 1, the trimmed instruction and the current videoUrl.
     */
    public final void submitSignUp() {
        String instruction = edtInstruction.getText().toString().trim();
        StringBuilder imageUrlSbuffer = new StringBuilder();
        String imageUrls = "";
        if (!StringUtils2.isEmpty(uploadedImageUrls)) {
            for (int i = 0; i < uploadedImageUrls.size(); i++) {
                imageUrlSbuffer.append(uploadedImageUrls.get(i)).append(",");
            }
            imageUrls = imageUrlSbuffer.toString();
            if (StringUtils2.isNotEmpty(imageUrls)) {
                imageUrls = imageUrls.substring(0, imageUrls.length() - 1);
            }
        }
        presenter.submitActive(activityId, "", 1, instruction, imageUrls, videoUrl);
    }

    /**
     * Upload settings: connect and response timeouts of 90, HTTPS, retries allowed up to 3 times,
     * and the default zone.
     */
    public final void initUploadManager() {
        PictureSelectorConfig.PictureSelectorConfigBuilder pictureSelectorBuilder = new PictureSelectorConfig.PictureSelectorConfigBuilder();
        pictureSelectorBuilder.connectTimeout(90);
        pictureSelectorBuilder.useHttps(true);
        pictureSelectorBuilder.allowRetry(true);
        pictureSelectorBuilder.retryMax(3);
        pictureSelectorBuilder.responseTimeout(90);
        pictureSelectorBuilder.zone(UploadZone.DEFAULT);
        PictureSelectorConfig config = pictureSelectorBuilder.build();
        uploadManager = new PictureOptionsApplier(config);
    }

    /**
     * Makes the status bar transparent and full screen with light icons.
     */
    public final void initLoadingDialog() {
        loadingDialog = StatusBarConfig.with(this);
        loadingDialog.setDarkFont(false).fitsSystemWindows(true).setStatusBarColor(R.color.color_00000000, 0.0F).setFullScreen(true).init();
    }

    /**
     * Confirming deletion clears both localVideoPath and videoUrl, so a video-required type cannot
     * commit until a new video finishes uploading.
     */
    public final void showDeleteVideoDialog() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setMessage("确认删除此条视频？");
        builder.setTextColor(getResources().getColor(R.color.color_222222));
        builder.setCancelText("取消");
        builder.setConfirmText("确定");
        builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                deleteDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                rlVideoView.setVisibility(View.GONE);
                ivAddVideo.setVisibility(View.VISIBLE);
                localVideoPath = "";
                videoUrl = "";
                deleteDialog.dismiss();
            }
        });
        deleteDialog = builder.build();
    }

    @Override
    public void parseIntent(Intent intent) {
        super.parseIntent(intent);
        // A missing extra falls back to 0, which makes content type 0 (everything optional) the
        // default.
        contentType = intent.getIntExtra("content_type", 0);
        activityId = intent.getIntExtra("activity_id", 0);
    }

    @Override
    public void initView(View view) {
        // Binding has to happen first, because every view field used below is injected here.
        unbinder = ButterKnife.bind(this, view);

        initLoadingDialog();

        tvHeadTitle.setText("活动报名");

        initUploadManager();
        flImagesView.setTagCheckedMode(1);
        imageAdapter = new ImageTagAdapter<>(this);
        flImagesView.setAdapter(imageAdapter);
        imageAdapter.setData(imageMediaList);
        flImagesView.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onTagSelect(FlowTagLayout parent, View view, List<Integer> positionList) {
                switch (view.getId()) {
                    case R.id.tv_add:
                        if (StringUtils2.isEmpty(imageMediaList)) {
                            openImagePicker();
                        } else {
                            if (imageMediaList.size() == positionList.get(0)) {
                                openImagePicker();
                            } else {
                                MediaPicker.create(SignUpActiveActivity.this).openPreview(positionList.get(0), imageMediaList);
                            }

                        }
                        break;
                    case R.id.iv_photo:
                        // Removes the tapped image. When the last one is gone, the grid is hidden
                        // and the standalone add button comes back.
                        LocalMedia localMedia = (LocalMedia) imageAdapter.getItem(positionList.get(0));
                        imageMediaList.remove(localMedia);
                        imageAdapter.setData(imageMediaList);
                        if (StringUtils2.isEmpty(imageMediaList)) {
                            flImagesView.setVisibility(View.GONE);
                            ivAddImage.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
        edtInstruction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the counter, e.g. "123/500字". From 500 characters on, every change also
                // shows a limit toast.
                tvContentNum.setText(String.valueOf(s.length()) + "/500字");
                if (s.length() >= 500) {
                    showToast("最多输入500个字哦！");
                }
            }
        });
        rlRootView.setOnkeyboarddStateListener(new InputMethodLayout.OnKeyboardStateListener() {
            @Override
            public void onKeyboardStateChanged(int state) {
                // State -2 shows the bottom bar and scrolls by the negative top of editLayout.
                // State -3 hides the bar and scrolls editLayout's top into place. Other states are
                // ignored.
                switch (state) {
                    case -2:
                        llBottom.setVisibility(View.VISIBLE);
                        scrollView.scrollTo(0, -editLayout.getTop());
                        break;
                    case -3:
                        llBottom.setVisibility(View.GONE);
                        scrollView.scrollTo(0, editLayout.getTop());
                        break;
                    default:
                        break;
                }
            }
        });
        //根据类型设置选填提示
        updateSelectHints(contentType);
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_signup_layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs on request code 1025: if every required permission is now granted, the picker
        // recorded in pendingPickMode opens; otherwise the go-to-settings dialog appears again.
        if (requestCode == 1025) {
            if (requestCode == 1025) {
                if (PermissionRequest.isGranted(this, requiredPermissions)) {
                    if (pendingPickMode == imagePickMode) {
                        openImagePicker();
                    } else if (pendingPickMode == videoPickMode) {
                        openVideoPicker();
                    }
                } else {
                    showPermissionDialog(true);
                }
            }

        }
        // Only results with RESULT_OK are used, so a cancelled pick leaves the current images and
        // video as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 666:
                    // Replaces the whole list, and preselected items come back in the result. The
                    // adapter gets the new list and the grid replaces the add button.
                    imageMediaList = MediaPicker.obtainResult(data);
                    imageAdapter.setData(imageMediaList);
                    flImagesView.setVisibility(View.VISIBLE);
                    ivAddImage.setVisibility(View.GONE);
                    break;
                case 777:
                    // The first item is the single chosen video. videoUrl is reset to "" before
                    // the upload starts, so a commit that needs video stays blocked until the
                    // upload succeeds.
                    videoMediaList = MediaPicker.obtainResult(data);
                    localVideoPath = videoMediaList.get(0).getPath();
                    videoUrl = "";
                    rlVideoView.setVisibility(View.VISIBLE);
                    ivAddVideo.setVisibility(View.GONE);
                    uploadVideo(localVideoPath);
                    // Shows the local file as a thumbnail with corner radius 12.
                    ImageLoader.loadCorner(this, playerView, localVideoPath, 12.0F);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in initView.
        unbinder.unbind();
    }


    @OnClick({R.id.iv_head_back, R.id.playerView, R.id.ivAddVideo, R.id.ivAddImage, R.id.is_delete_video, R.id.lbtnCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.ivAddImage:
                // The mode is set before the permission request, so the grant or retry path opens
                // the right picker.
                pendingPickMode = imagePickMode;
                presenter.requestPermissions(this);
                break;
            case R.id.lbtnCommit:
                String instruction = edtInstruction.getText().toString().trim();
                // In short, types 1, 3, 5 and 7 require the instruction; 2, 3, 6 and 7 require
                // images; 4, 5, 6 and 7 require a video. After the checks pass, any images are
                // uploaded first and submitSignUp runs from the upload callback; with no images it
                // runs directly. Any contentType outside 0 to 7 does nothing. Example: type 6 with
                // images but a video still uploading stops at the video toast.
                if (contentType == 0) {
                    if (!StringUtils2.isEmpty(imageMediaList)) {
                        uploadImages(imageMediaList);
                    } else {
                        submitSignUp();
                    }
                } else if (contentType == 1) {
                    if (StringUtils2.isEmpty(instruction)) {
                        showToast("请输入简介!");
                        return;
                    }
                    if (!StringUtils2.isEmpty(imageMediaList)) {
                        uploadImages(imageMediaList);
                    } else {
                        submitSignUp();
                    }
                } else if (contentType == 2) {
                    if (StringUtils2.isEmpty(imageMediaList)) {
                        showToast("请选择图片!");
                        return;
                    }
                    if (!StringUtils2.isEmpty(imageMediaList)) {
                        uploadImages(imageMediaList);
                    } else {
                        submitSignUp();
                    }
                } else if (contentType == 3) {
                    if (StringUtils2.isEmpty(instruction)) {
                        showToast("请输入简介!");
                        return;
                    }
                    if (StringUtils2.isEmpty(imageMediaList)) {
                        showToast("请选择图片!");
                        return;
                    }
                    if (!StringUtils2.isEmpty(imageMediaList)) {
                        uploadImages(imageMediaList);
                    } else {
                        submitSignUp();
                    }
                } else if (contentType == 4) {
                    // A video counts only once it has a local path and a finished upload URL.
                    if (StringUtils2.isEmpty(localVideoPath) || StringUtils2.isEmpty(videoUrl)) {
                        showToast("请选择视频!");
                        return;
                    }
                    if (!StringUtils2.isEmpty(imageMediaList)) {
                        uploadImages(imageMediaList);
                    } else {
                        submitSignUp();
                    }
                } else if (contentType == 5) {
                    if (StringUtils2.isEmpty(instruction)) {
                        showToast("请输入简介!");
                        return;
                    }
                    if (StringUtils2.isEmpty(localVideoPath) || StringUtils2.isEmpty(videoUrl)) {
                        showToast("请选择视频!");
                        return;
                    }
                    if (!StringUtils2.isEmpty(imageMediaList)) {
                        uploadImages(imageMediaList);
                    } else {
                        submitSignUp();
                    }
                } else if (contentType == 6) {
                    if (StringUtils2.isEmpty(imageMediaList)) {
                        showToast("请选择图片!");
                        return;
                    }
                    if (StringUtils2.isEmpty(localVideoPath) || StringUtils2.isEmpty(videoUrl)) {
                        showToast("请选择视频!");
                        return;
                    }
                    if (!StringUtils2.isEmpty(imageMediaList)) {
                        uploadImages(imageMediaList);
                    } else {
                        submitSignUp();
                    }
                } else if (contentType == 7) {
                    if (StringUtils2.isEmpty(instruction)) {
                        showToast("请输入简介!");
                        return;
                    }
                    if (StringUtils2.isEmpty(imageMediaList)) {
                        showToast("请选择图片!");
                        return;
                    }
                    if (StringUtils2.isEmpty(localVideoPath) || StringUtils2.isEmpty(videoUrl)) {
                        showToast("请选择视频!");
                        return;
                    }
                    if (!StringUtils2.isEmpty(imageMediaList)) {
                        uploadImages(imageMediaList);
                    } else {
                        submitSignUp();
                    }
                }

                break;
            case R.id.is_delete_video:
                showDeleteVideoDialog();
                break;
            case R.id.playerView:
                // Plays the local file; tapping does nothing if no video is picked.
                if (StringUtils2.isNotEmpty(localVideoPath)) {
                    ViedeoPlayActivity.start(this, "", localVideoPath);
                }
                break;
            case R.id.ivAddVideo:
                pendingPickMode = videoPickMode;
                presenter.requestPermissions(this);
                break;
            default:
                break;
        }
    }

    /**
     * Collects the local paths and hands them to the ImageUploader instance. Only onSuccess goes
     * on to submitSignUp; a failure or error just shows a toast, so the user can press commit
     * again.
     */
    public final void uploadImages(List<LocalMedia> localMedias) {
        List<String> taskPaths = new ArrayList<>();
        for (int i = 0; i < imageMediaList.size(); i++) {
            taskPaths.add(localMedias.get(i).getPath());
        }
        ImageUploader uploader = ImageUploader.getInstance();
        uploader.setFiles(taskPaths);
        uploader.setContext(this);
        uploader.upload(new ImageUploadCallback() {
            @Override
            public void onSuccess(List<String> uploadedUrls) {
                // 只保留本次上传的地址，避免重试时重复
                uploadedImageUrls.clear();
                uploadedImageUrls.addAll(uploadedUrls);
                submitSignUp();
            }

            @Override
            public void onFailure() {
                showToast("图片上传失败");
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
    }

    /**
     * 上传视频
     */
    public final void uploadVideo(String filePath) {
        // The storage key is a fixed prefix, then the current date as yyyyMMdd, then the local
        // file path. A token for that key is fetched first, and then the file is uploaded under
        // that key.
        long startSend = System.currentTimeMillis();
        String fileKey = "android/villageAdmin/cover/video/" + new SimpleDateFormat("yyyyMMdd").format(startSend) + filePath;
        ApiClient.getInstance().getUploadToken(fileKey).enqueue(new ApiCallback<UploadTokenResponse>() {
            @Override
            public void onSuccess(UploadTokenResponse data) {
                uploadManager.upload(filePath, fileKey, data.upload_token, new UploadCompleteListener() {
                    @Override
                    public void onComplete(String key, final UploadResult result, JSONObject completeResult) {
                        // On success videoUrl becomes a fixed base address plus the returned key.
                        // On failure videoUrl stays "", which keeps video-required commits
                        // blocked.
                        if (result.isOk()) {
                            String remoteUrl = "https://files.example/" + key;
                            videoUrl = remoteUrl;
                        } else {
                            showToast("上传失败!请重试哦~");
                        }
                    }
                }, null);
            }

            @Override
            public void onFail(String message) {
                // If the token request fails, only a toast shows, and videoUrl stays "".
                showToast(message);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Sets the three hint labels to match the checks in onViewClicked: "选填" marks a field as
     * optional, and an empty content label means the instruction is required. Example: type 5
     * requires the video and the instruction, and images stay optional. Unknown types leave the
     * labels unchanged.
     */
    public final void updateSelectHints(int type) {
        switch (type) {
            case 0:
                videoSelect.setText("（最大上传100M,选填）");
                imageSelect.setText("（最大上传9张,选填）");
                contentSelect.setText("(选填)");
                break;
            case 1:
                videoSelect.setText("（最大上传100M,选填）");
                imageSelect.setText("（最大上传9张,选填）");
                contentSelect.setText("");
                break;
            case 2:
                videoSelect.setText("（最大上传100M,选填）");
                imageSelect.setText("（最大上传9张）");
                contentSelect.setText("(选填)");

                break;
            case 3:
                videoSelect.setText("（最大上传100M,选填）");
                imageSelect.setText("（最大上传9张）");
                contentSelect.setText("");

                break;
            case 4:
                videoSelect.setText("（最大上传100M）");
                imageSelect.setText("（最大上传9张,选填）");
                contentSelect.setText("(选填)");

                break;
            case 5:
                videoSelect.setText("（最大上传100M）");
                imageSelect.setText("（最大上传9张,选填）");
                contentSelect.setText("");

                break;
            case 6:
                videoSelect.setText("（最大上传100M）");
                imageSelect.setText("（最大上传9张）");
                contentSelect.setText("(选填)");

                break;
            case 7:
                videoSelect.setText("（最大上传100M）");
                imageSelect.setText("（最大上传9张）");
                contentSelect.setText("");

                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionGranted() {
        // Opens whichever picker the last add button asked for.
        if (pendingPickMode == imagePickMode) {
            openImagePicker();
        } else if (pendingPickMode == videoPickMode) {
            openVideoPicker();
        }
    }

    @Override
    public void onPermissionDenied(boolean showRetry) {
        // showRetry decides whether the dialog sends the user to the permission settings or asks
        // again.
        showPermissionDialog(showRetry);
    }

    /**
     * When isGoToSet is true, confirming opens the system permission screen through
     * PermissionRequest. When it is false, confirming repeats the presenter's permission request.
     * Cancel only closes the dialog.
     */
    public final void showPermissionDialog(boolean isGoToSet) {
        String message = isGoToSet ? "必要权限被拒绝授权，需要手动授予权限哦" : "获取权限失败将无法直接换背景图,是否重新获取？";
        tipsDialog = new CommonTipsDialog(this, "温馨提示", message)
                .setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        if (isGoToSet) {
                            PermissionRequest.startPermissionActivity(SignUpActiveActivity.this, new String[]{Manifest.permission.CALL_PHONE});
                        } else {
                            presenter.requestPermissions(SignUpActiveActivity.this);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        // Wraps tipsDialog with PopupBuilder before showing it.
        new PopupBuilder(this).asCustom(tipsDialog);
        tipsDialog.show();
    }
}

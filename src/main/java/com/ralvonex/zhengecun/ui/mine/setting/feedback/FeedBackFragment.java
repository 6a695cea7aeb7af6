/*
 * Runs a feedback screen where the user writes text against a 300-character counter, picks up to
 * four images and submits, and can also dial customer service or save its QR code. With no images,
 * the text goes straight to the presenter. With images, uploadImages fetches an upload token per
 * image and uploads each one through the uploader. The completion callbacks append to uploadedUrls
 * until its size equals localPaths, then submitFeedback joins the results with commas and sends
 * them with the text. selectedMedia is shared by the tag adapter, the picker and the upload loop.
 * Service phone, hours and QR image arrive in showServiceInfo and are kept in serviceInfo for the
 * click handlers.
 */
package com.ralvonex.zhengecun.ui.mine.setting.feedback;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.flowtaglayout.FlowTagLayout;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BaseFragment2;
import unnamed.FeedbackSubmittedEvent;
import unnamed.OpinionResult;
import unnamed.ImageTagAdapter;
import unnamed.UploadZone;
import unnamed.ImageLoader;
import unnamed.ImageSaveUtil;
import unnamed.OnTagSelectListener;
import unnamed.PermissionRequest;
import unnamed.MediaTypes;
import unnamed.PictureOptionsApplier;
import unnamed.MediaPicker;
import unnamed.PopupBuilder;
import org.greenrobot.eventbus.EventBus;
import unnamed.ServiceInfo;
import unnamed.StringUtils2;
import unnamed.FragmentNavigator;
import unnamed.ToastUtil2;
import unnamed.UploadCompleteListener;
import unnamed.PictureSelectorConfig;
import unnamed.UploadOptions;
import unnamed.UploadProgressListener;
import unnamed.UploadResult;
import unnamed.UploadTokenResponse;
import unnamed.FeedBackContract$View;

public class FeedBackFragment extends BaseFragment2<FeedBackPresenter> implements FeedBackContract$View {
    public EditText edtContent;
    public Unbinder unbinder;
    public TextView tvFontCount;
    public FlowTagLayout flComment;
    public LoadingButton loadbutton;
    public LinearLayout llServiceTime;
    public LinearLayout llServiceMobile;
    public TextView tvMobile;
    public TextView tvWorkTime;
    public ImageView ivErcode;

    /**
     * Current image selection: the adapter displays it, the picker preselects it, and
     * onActivityResult replaces it with a new list.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    public List<String> localPaths = new ArrayList<>();                // 本地选择图片地址
    /**
     * One entry per finished upload, appended in completion order rather than selection order; a
     * failed upload adds an empty string so the count still reaches the size of localPaths.
     */
    public List<String> uploadedUrls = new ArrayList<>();   // 上传成功的CDN图片地址
    public ImageTagAdapter<LocalMedia> imageAdapter;
    public CommonTipsDialog callTipsDialog;                             // 拨号提示
    public CommonTipsDialog permissionTipsDialog;                       // 权限判断失败提示
    public CommonTipsDialog saveTipsDialog;                             // 保存二维码提示
    /**
     * Non-null from the start, so the click handlers can read its fields before the presenter
     * delivers the real info.
     */
    public ServiceInfo serviceInfo = new ServiceInfo();
    /**
     * Overwritten by every uploadImage call with that call's yyyyMMdd date.
     */
    public String date;
    public PictureOptionsApplier uploader;

    @Override
    public int getLayoutId() {
        return 2131493255;
    }

    @Override
    public void initView(View root) {
        tvTitle.setText("意见反馈");
        // initUploader also asks the presenter for service info, so the contact rows fill in once
        // that arrives.
        initUploader();

        flComment.setTagCheckedMode(1);
        imageAdapter = new ImageTagAdapter<>(mActivity);
        flComment.setAdapter(imageAdapter);

        imageAdapter.setData(selectedMedia);
        flComment.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onTagSelect(FlowTagLayout parent, View view, List<Integer> selectedList) {
                // selectedList.get(0) is the tapped position. For tv_add, a position equal to the
                // selection size is the slot after the last image and opens the picker, while any
                // smaller position previews that image; e.g. with two images, position 2 opens the
                // picker and position 0 previews the first. iv_photo removes the image at the
                // tapped position and rebinds the adapter.
                switch (view.getId()) {
                    case R.id.tv_add:
                        if (StringUtils2.isEmpty(selectedMedia)) {
                            openImagePicker();
                        } else {
                            if (selectedMedia.size() == selectedList.get(0)) {
                                openImagePicker();
                            } else {
                                MediaPicker.create(mActivity).openPreview(selectedList.get(0), selectedMedia);
                            }
                        }
                        break;
                    case R.id.iv_photo:
                        LocalMedia localMedia = (LocalMedia) imageAdapter.getItem(selectedList.get(0));
                        selectedMedia.remove(localMedia);
                        imageAdapter.setData(selectedMedia);
                        break;
                }
            }
        });

        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Warns on every change while the length is 300 or more; nothing here trims the
                // text.
                tvFontCount.setText(String.valueOf(s.length()) + "/300");
                if (s.length() >= 300) {
                    showMessage("最多输入300个字哦！");
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPermissionResult(boolean alreadyDenied) {
        showPermissionTips(alreadyDenied);
    }

    /**
     * 处理权限申请结果
     */
    public final void showPermissionTips(boolean alreadyDenied) {
        // With alreadyDenied, confirming opens the permission screen for CALL_PHONE so the user
        // can grant it by hand; otherwise confirming asks the presenter to request the permission
        // again.
        String content;
        if (alreadyDenied) {
            content = "拨号权限被拒绝授权，需要手动授予权限哦";
        } else {
            content = "获取权限失败将无法直接拨号,是否重新获取？";
        }
        permissionTipsDialog = new CommonTipsDialog(mActivity, "温馨提示", content)
                .setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        if (alreadyDenied) {
                            PermissionRequest.startPermissionActivity(FeedBackFragment.this, new String[]{Manifest.permission.CALL_PHONE});
                        } else {
                            presenter.requestCallPermission((Activity) mActivity);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        new PopupBuilder(mActivity)
                .asCustom(permissionTipsDialog);
        permissionTipsDialog.show();
    }

    /**
     * Opens the gallery for one to four images with camera and compression enabled, preselecting
     * selectedMedia; the result comes back to onActivityResult under request code 188.
     */
    public final void openImagePicker() {
        MediaPicker.create(this)
                .openGallery(MediaTypes.ofImage())
                .theme(2131886913)
                .maxSelectNum(4)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .compressGrade(3)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .compressMode(1)
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .isGif(false)
                .openClickSound(false)
                .selectionMedia(selectedMedia)
                .forResult(188);
    }

    /**
     * Both lists are cleared first, so a resubmit counts from zero. Each image is uploaded with
     * its index so progress marks the right item, and its path is added to localPaths as the
     * completion target.
     */
    public final void uploadImages() {
        showLoading("上传中..");
        uploadedUrls.clear();
        localPaths.clear();
        for (int i = 0; i < selectedMedia.size(); i++) {
            uploadImage(selectedMedia.get(i).getPath(), i);
            localPaths.add(selectedMedia.get(i).getPath());
        }
        imageAdapter.notifyDataSetChanged();
    }

    public final void initUploader() {
        // Uploads use HTTPS, the default zone, up to three concurrent resumable tasks, and connect
        // and response timeouts of 90.
        final PictureSelectorConfig options = new PictureSelectorConfig.PictureSelectorConfigBuilder()
                .connectTimeout(90)
                .useHttps(true)
                .useConcurrentResumeUpload(true)
                .concurrentTaskCount(3)
                .responseTimeout(90)
                .zone(UploadZone.DEFAULT)
                .build();
        uploader = new PictureOptionsApplier(options);
        presenter.loadServiceInfo();
    }

    public final void uploadImage(String path, final int position) {
        long time = System.currentTimeMillis();
        //获取当前日期,格式化
        date = new SimpleDateFormat("yyyyMMdd").format(time);
        LogUtils.e("照片路径：" + path);

        // The object key is a fixed prefix, the yyyyMMdd date, then the full local path appended
        // directly, so the path's own slashes become part of the key.
        final String key = "android/villageAdmin/cover/img/" + date + path;
        ApiClient.getService()
                .getUploadToken(key)
                .enqueue(new ApiCallback<UploadTokenResponse>() {
                    @Override
                    public void onSuccess(UploadTokenResponse response) {
                        // Each image needs its own token, fetched for its key before that upload
                        // starts.
                        uploader.upload(path, key, response.upload_token,
                                new UploadCompleteListener() {
                                    @Override
                                    public void onComplete(String key, UploadResult uploadResult, JSONObject response) {
                                        // Both outcomes compare uploadedUrls with localPaths
                                        // afterwards, so the callback that brings the two sizes
                                        // level triggers submitFeedback; failures add an empty
                                        // string to keep the count moving.
                                        if (uploadResult.isOk()) {
                                            if (!uploadedUrls.contains(key)) {
                                                // A successful upload is stored as the CDN base
                                                // address followed by the key.
                                                uploadedUrls.add("https://img.cdn.example/" + key);
                                            }

                                            if (uploadedUrls.size() == localPaths.size()) {
                                                submitFeedback();
                                            }
                                        } else {
                                            uploadedUrls.add("");
                                            if (uploadedUrls.size() == localPaths.size()) {
                                                submitFeedback();
                                            }
                                        }

                                    }
                                }, new UploadOptions(null, null, false, new UploadProgressListener() {
                                    @Override
                                    public void onProgress(String path, double percent) {


                                        // A percent of 1 marks this item with num 1, and the
                                        // adapter is redrawn on every progress report.
                                        if (percent == 1) {
                                            selectedMedia.get(position).setNum(1);
                                        }
                                        imageAdapter.notifyDataSetChanged();
                                    }
                                }, null)
                        );
                    }

                    @Override
                    public void onError(String message) {
                        // A token failure only shows the message and adds nothing to uploadedUrls.
                        showMessage(message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public final void submitFeedback() {
        // Stays empty when nothing was uploaded. Example: ["u1", "", "u2"] builds "u1,,u2," and
        // dropping the last character gives "u1,,u2", so a failed upload leaves an empty slot
        // between commas.
        String images = "";

        if (StringUtils2.isNotEmpty(uploadedUrls)) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < uploadedUrls.size(); i++) {
                builder.append(uploadedUrls.get(i) + ",");
            }
            images = builder.toString().substring(0, builder.toString().length() - 1);
        }

        final String sourceImg = images;
        // The text is read at submit time, so edits made while images upload are included.
        final String feedbackContent = edtContent.getText().toString().trim();
        presenter.submitFeedback(feedbackContent, sourceImg);
    }

    @Override
    public void showServiceInfo(ServiceInfo result) {
        this.serviceInfo = result;
        // An empty mobile or date falls back to a fixed placeholder text, while the stored
        // serviceInfo keeps the raw values that the click handlers check.
        tvMobile.setText(StringUtils2.isEmpty(result.mobile) ? "客服电话：暂无" : "客服电话：" + result.mobile);
        tvWorkTime.setText(StringUtils2.isEmpty(result.date) ? "工作时间：09:00-18:00" : "工作时间：" + result.date);
        ImageLoader.load(ivErcode, result.code_image);
    }

    @Override
    public void onSubmitSuccess(OpinionResult result) {
        ToastUtil2.showSuccess(mActivity, "感谢您的反馈!");
        EventBus.getDefault().post(new FeedbackSubmittedEvent());
        FragmentNavigator.popBackStack(getFragmentManager());

    }

    @Override
    public void onCallPermissionGranted() {
        callService(serviceInfo.mobile);
    }

    public final void callService(String phoneNumber) {
        callTipsDialog = new CommonTipsDialog(getContext(), "提示", "确认电话联系客服吗?")
                .setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phoneNumber);
                        intent.setData(data);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel() {

                    }
                });

        new PopupBuilder(getContext())
                .asCustom(callTipsDialog);
        callTipsDialog.show();
    }

    @Override
    public void showError(String message) {
        ToastUtil2.showToast(mActivity, message);
    }

    @Override
    public void showLoading(String message) {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both paths require non-empty trimmed text; without images it submits at once, and
            // with images submitFeedback runs only from the upload callbacks.
            case R.id.loadbutton:
                if (StringUtils2.isEmpty(selectedMedia)) {
                    if (TextUtils.isEmpty(edtContent.getText().toString().trim())) {
                        showMessage("内容不能为空哦!");
                    } else {
                        submitFeedback();
                    }
                } else {
                    if (TextUtils.isEmpty(edtContent.getText().toString().trim())) {
                        showMessage("内容不能为空哦!");
                    } else {
                        uploadImages();
                    }
                }
                break;
            case R.id.llServiceMobile:
                // Nothing happens until a service number has arrived; once there is one, the call
                // permission is requested before any dial dialog.
                if (!StringUtils2.isEmpty(serviceInfo.mobile)) {
                    presenter.requestCallPermission((Activity) mActivity);
                }
                break;
            case R.id.ivErcode:
                // Likewise, the QR code can only be saved once an image address is known.
                if (!StringUtils2.isEmpty(serviceInfo.code_image)) {
                    saveQrCode(serviceInfo.code_image);
                }
                break;
        }
    }

    public final void saveQrCode(String imageUrl) {
        saveTipsDialog = new CommonTipsDialog(getContext(), "保存图片", "点击确定即可保存图片")
                .setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        // The saved bitmap is the ImageView's drawing cache, that is, the QR image
                        // as currently displayed rather than a fresh download.
                        ivErcode.setDrawingCacheEnabled(true);
                        Bitmap bitmap = ivErcode.getDrawingCache();
                        ImageSaveUtil.saveToAlbum(mActivity, bitmap);
                    }

                    @Override
                    public void onCancel() {

                    }
                });

        new PopupBuilder(getContext())
                .asCustom(saveTipsDialog);
        saveTipsDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On request code 1025 CALL_PHONE is checked again: if granted, the dial confirmation
        // opens; if still denied, the tips reopen in their already-denied form.
        if (requestCode == 1025) {
            if (PermissionRequest.isGranted((Context) mActivity, new String[]{Manifest.permission.CALL_PHONE})) {
                callService(serviceInfo.mobile);
            } else {
                showPermissionTips(true);
            }
        }

        // A picker result replaces selectedMedia with the returned list; a cancelled pick keeps
        // the previous selection.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            selectedMedia = MediaPicker.obtainResult(data);
            imageAdapter.setData(selectedMedia);
        }
    }
}

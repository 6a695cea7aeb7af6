/*
 * A form screen for return shipping on a refund: courier name, tracking number, a note and up to
 * four photos, sent through ReturnFlowPresenter. The courier name, number and id start from the
 * Intent extras that start() writes. They can change later through selectExpress (an
 * ExpressSelectedEvent on the EventBus) and the setExpressNo callback. With no photos the form
 * goes straight to the presenter. Otherwise each photo gets its own token request and upload, and
 * submitForm runs when the count of upload results reaches the count of paths. onSubmitSuccess
 * posts RefreshOrderEvent and finishes the screen half a second later.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.returnflow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.chen.baseui.activity.BaseActivity;
import com.chen.baseui.activity.BaseMvpActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.returnflow.selectexpress.SelectExpressFragment;
import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.flowtaglayout.FlowTagLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BindVillageResult;
import unnamed.UploadConfig;
import unnamed.EmptyUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.ExpressSelectDialog;
import unnamed.ExpressSelectedEvent;
import unnamed.FragmentHelper;
import unnamed.MediaAdapter;
import unnamed.OnTagSelectListener;
import unnamed.MediaMimeType;
import unnamed.MediaPicker;
import unnamed.PickerOptions;
import unnamed.RefreshOrderEvent;
import unnamed.UploadResult;
import unnamed.ReturnFlowView;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtil2;
import unnamed.UploadCompleteListener;
import unnamed.UploadProgressListener;
import unnamed.FileUploader;
import unnamed.UploadParams;
import unnamed.UploadTokenResponse;
import unnamed.UploadZone;

public class ReturnFlowActivity extends BaseMvpActivity<ReturnFlowPresenter> implements ReturnFlowView, ExpressSelectDialog.Listener {

    /**
     * The view fields are filled by ReturnFlowActivity_ViewBinding in initView and set back to
     * null by unbind in onDestroy, so they are null outside that span.
     */
    ImageView ivScan;
    ClearableEditText editExpress;
    TextView tvExpress;
    LinearLayout llExpress;
    Unbinder unbinder;
    ClearableEditText edtContent;
    FlowTagLayout flComment;
    LoadingButton lbtnCommit;

    private MediaAdapter<LocalMedia> mediaAdapter;
    /**
     * The selected photos are shared by the adapter, the picker (as its preselection) and the
     * uploader; onActivityResult replaces the whole object, not its contents.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private String refundId;
    private String expressCompany;
    private String expressNo;
    private ExpressSelectDialog dialog;

    /**
     * These two lists count toward submission: uploadImages puts one path per photo in
     * picturePaths, and each upload callback adds an entry to uploadedUrls in completion order,
     * not selection order.
     */
    private List<String> picturePaths = new ArrayList<>();
    private List<String> uploadedUrls = new ArrayList<>();

    private FileUploader uploadManager;
    /**
     * Holds the day stamp of the most recent upload key; each uploadImage call overwrites it.
     */
    private String dateStr;
    ImageView ivHeaderBack;
    TextView tvHeaderTitle;
    /**
     * The courier id sent with the form; it comes from the Intent and is replaced only by
     * selectExpress.
     */
    private String expressId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_return_flow;
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        refundId = intent.getStringExtra("refund_id");
        expressCompany = intent.getStringExtra("exp_name");
        expressNo = intent.getStringExtra("exp_no");
        expressId = intent.getStringExtra("express_id");
    }

    @Override
    public void initView(View view) {
        // Binding has to happen before any view field is used; the returned unbinder is released
        // in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        // This registration pairs with the unregister in onDestroy, and selectExpress receives
        // courier picks only while it holds.
        EventBus.getDefault().register(this);
        tvHeaderTitle.setText("填写退货物流");
        dialog = new ExpressSelectDialog();
        dialog.setListener(this);
        initUploader();
        flComment.setTagCheckedMode(1);
        mediaAdapter = new MediaAdapter<>(this);
        flComment.setAdapter(mediaAdapter);
        mediaAdapter.setData(selectedMedia);

        // selectedList.get(0) is the tapped position. On iv_select_picture, a position equal to
        // the photo count opens the picker and a lower one previews that photo. For example, with
        // 2 photos position 2 opens the picker, while 0 or 1 opens the preview.
        flComment.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onTagSelect(FlowTagLayout parent, View view, List<Integer> selectedList) {
                switch (view.getId()) {
                    case R.id.iv_select_picture:
                        // With no photos yet, any tap on the select view opens the picker.
                        if (EmptyUtil.isEmpty(selectedMedia)) {
                            openPicker();
                        } else {
                            if (selectedMedia.size() == selectedList.get(0)) {
                                openPicker();
                            } else {
                                MediaPicker.with(ReturnFlowActivity.this).preview(selectedList.get(0), selectedMedia);
                            }
                        }
                        break;
                    case R.id.iv_remove_picture:
                        // The photo is removed as the object found at the tapped position, and
                        // then the same list is handed back so the layout redraws.
                        LocalMedia item = (LocalMedia) mediaAdapter.getItem(selectedList.get(0));
                        selectedMedia.remove(item);
                        mediaAdapter.setData(selectedMedia);
                        break;
                }
            }
        });
        // Only non-empty extras overwrite the layout's initial text.
        if (!EmptyUtil.isEmpty(expressCompany)) {
            tvExpress.setText(expressCompany);
        }
        if (!EmptyUtil.isEmpty(expressNo)) {
            editExpress.setText(expressNo);
        }
    }

    @Override
    public void onSubmitSuccess(BindVillageResult result) {
        ToastUtil2.showToast(this, "提交成功!");
        EventBus.getDefault().post(new RefreshOrderEvent());
        // finish is deferred by 500 ms instead of running right after the toast and the event
        // post; the no-argument Handler posts to the current thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    @Override
    public void onError(String data) {
        showToast(data);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 188, the same code openPicker passes to forResult,
        // replaces the selection; a cancelled picker keeps the earlier photos.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // obtainResult returns a new list, so the adapter must be given the new
                    // reference.
                    selectedMedia = MediaPicker.obtainResult(data);
                    mediaAdapter.setData(selectedMedia);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    /**
     * This is the click handler that ReturnFlowActivity_ViewBinding attaches to iv_scan,
     * ll_express, lbtn_commit and iv_header_back.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                // The scan view toggles ExpressSelectDialog: it dismisses the dialog if it is
                // already added and shows it otherwise, through the framework FragmentManager.
                if (dialog.isAdded()) {
                    dialog.dismiss();
                } else {
                    dialog.show(getFragmentManager(), "");
                }
                break;
            case R.id.ll_express:
                FragmentHelper.addFragment(getSupportFragmentManager(), new SelectExpressFragment(), BaseActivity.Action_SelectExpress);
                break;
            case R.id.lbtn_commit:
                // The tracking number is checked first, then the courier name as currently shown
                // in tvExpress. The note may be empty, and submission starts only when both checks
                // pass.
                String content = edtContent.getText().toString().trim();
                String expressNumber = editExpress.getText().toString().trim();
                expressCompany = tvExpress.getText().toString();
                if (TextUtils.isEmpty(expressNumber)) {
                    showToast("请填写快递单号!");
                } else if (TextUtils.isEmpty(expressCompany)) {
                    showToast("请选择快递公司");
                } else {
                    // Without photos the picture field goes out as an empty string; with photos
                    // the presenter call waits until submitForm runs after the uploads.
                    if (EmptyUtil.isEmpty(selectedMedia)) {
                        presenter.submit(refundId, expressId, expressCompany, expressNumber, "", content);
                    } else {
                        uploadImages();
                    }
                }
                break;
            case R.id.iv_header_back:
                finish();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectExpress(ExpressSelectedEvent event) {
        // The shown name and the id are updated together, so the next submit sends a matching
        // pair; the subscription delivers on the main thread.
        tvExpress.setText(event.express_name);
        expressId = event.express_id;
        expressCompany = event.express_name;
    }

    @Override
    public void setExpressNo(String num) {
        editExpress.setText(num);
    }

    /**
     * The extra keys here must match the ones initIntent reads; a null argument just becomes a
     * null extra.
     */
    public static void start(Context context,
                             String refund_id, String exp_name,
                             String exp_no, String express_id) {
        Intent i = new Intent(context, ReturnFlowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("refund_id", refund_id);
        bundle.putString("exp_name", exp_name);
        bundle.putString("exp_no", exp_no);
        bundle.putString("express_id", express_id);
        i.putExtras(bundle);

        context.startActivity(i);
    }

    /**
     * The picker allows 1 to 4 images, with camera, compression and no crop or GIF. Because
     * selectedMedia is passed as the preselection, the result is the full new set. Request code
     * 188 must match the case in onActivityResult.
     */
    private void openPicker() {
        PickerOptions options = MediaPicker.with(ReturnFlowActivity.this)
                .openGallery(MediaMimeType.ofImage());
        options.theme(R.style.picture_default_style);// 主题
        options.maxSelectNum(4);
        options.minSelectNum(1);
        options.imageSpanCount(4);
        options.selectionMode(2);
        options.previewImage(true);
        options.previewMode(3);
        options.isCamera(true);
        options.isZoomAnim(true);
        options.enableCrop(false);
        options.compress(true);
        options.compressMode(1);
        options.thumbnailSize(160, 160);
        options.isGif(false);
        options.openClickSound(false);
        options.cropCircle(false);
        options.selectionMedia(selectedMedia);
        options.forResult(188);
    }


    private void uploadImages() {
        // Both lists are cleared so that a repeated commit starts its count from zero.
        showLoading("上传中..");
        uploadedUrls.clear();
        picturePaths.clear();
        // Every photo's token request starts inside this loop without waiting for the earlier
        // ones.
        for (int i = 0; i < selectedMedia.size(); i++) {
            uploadImage(selectedMedia.get(i).getPath(), i);
            picturePaths.add(selectedMedia.get(i).getPath());
        }
        mediaAdapter.notifyDataSetChanged();
    }

    private void initUploader() {
        // The uploader is built once from initView and reused for every photo; it uses 90 s
        // connect and response timeouts, HTTPS, concurrent upload, 3 retries and automatic zone
        // choice.
        UploadConfig.Builder builder = new UploadConfig.Builder();
        builder.connectTimeout(90);
        builder.useHttps(true);
        builder.useConcurrentUpload(true);
        builder.retryMax(3);
        builder.responseTimeout(90);
        builder.zone(UploadZone.AUTO);
        UploadConfig config = builder.build();
        uploadManager = new FileUploader(config);
    }

    private void uploadImage(final String path, final int index) {
        // The key is the fixed prefix, then the 8-digit yyyyMMdd day, then the full local path
        // joined with no separator. For example, path /storage/a.jpg gives prefix + day +
        // /storage/a.jpg.
        long time = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        dateStr = sdf.format(time);
        LogUtils.e("照片路径：" + path);
        final String key = "android/villageAdmin/cover/img/" + dateStr + path;
        // A fresh upload token is requested for each key before that file is uploaded.
        ApiClient.instance().getUploadToken(key).enqueue(new ApiCallback<UploadTokenResponse>() {
            @Override
            public void onSuccess(UploadTokenResponse result) {
                uploadManager.put(path,
                        key,
                        result.upload_token,
                        new UploadCompleteListener() {
                            @Override
                            public void onComplete(String key, UploadResult res, JSONObject data) {
                                // On success the entry is the image host prefix plus the key; a
                                // failed upload adds an empty string, so it still counts and
                                // leaves an empty slot in the joined list.
                                if (res.isOk()) {
                                    if (!uploadedUrls.contains(key)) {
                                        uploadedUrls.add("https://images.example/" + key);
                                    }
                                    // The callback that brings the count up to the number of paths
                                    // calls submitForm. For example, with 3 photos, the third
                                    // upload to finish submits, whichever photo it is.
                                    if (uploadedUrls.size() == picturePaths.size()) {
                                        submitForm();
                                    }
                                } else {
                                    uploadedUrls.add("");
                                    if (uploadedUrls.size() == picturePaths.size()) {
                                        submitForm();
                                    }
                                }
                            }
                        },
                        new UploadParams(null, null, false,
                                new UploadProgressListener() {
                                    @Override
                                    public void onProgress(String key, double percent) {
                                        // Only a progress of exactly 1.0 marks the photo with
                                        // setNum(1), but every progress callback redraws the whole
                                        // adapter.
                                        if (percent == 1.0) {
                                            selectedMedia.get(index).setNum(1);
                                        }
                                        mediaAdapter.notifyDataSetChanged();
                                    }
                                }, null));
            }

            @Override
            public void onFailure(String data) {
                showToast(data);
                uploadedUrls.add("");
                if (uploadedUrls.size() == picturePaths.size()) {
                    submitForm();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }


    private void submitForm() {
        // The entries are joined with commas and the last comma is dropped; for example, u1,
        // empty, u3 becomes "u1,,u3". At least one entry is needed, or substring gets -1.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < uploadedUrls.size(); i++) {
            sb.append(uploadedUrls.get(i) + ",");
        }
        String picturesLink = sb.toString().substring(0, sb.toString().length() - 1);
        // Unlike the commit click path, the note and the tracking number are not trimmed here.
        String content = edtContent.getText().toString();
        String expressNumber = editExpress.getText().toString();
        expressCompany = tvExpress.getText().toString();
        presenter.submit(refundId, expressId, expressCompany, expressNumber, picturesLink, content);
    }


}

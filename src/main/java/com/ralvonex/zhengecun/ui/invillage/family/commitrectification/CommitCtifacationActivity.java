/*
 * Lets the user view an action's reference images, attach photos as a rectification for one log
 * entry, and submit them. start() packs the log id, status and expiry flag into the Intent,
 * initIntent reads them back, and initView creates the binding, fetches the detail and wires the
 * photo grid. selectedMedia is the shared list behind the grid: gallery results replace it, server
 * detail fills it, taps remove from it, and submission reads it. Submitting first uploads each
 * selected path through ImageUploader and collects the returned URLs into uploadedUrls. It then
 * sends both the URLs and the paths to the server and posts an event before finishing.
 */
package com.ralvonex.zhengecun.ui.invillage.family.commitrectification;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chen.baseui.activity.BaseActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.dynamic.DynamicTypeImageAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ActivityCommitRectificationBinding;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.ImageTagAdapter;
import unnamed.ImageUploadCallback;
import unnamed.ImageUploader;
import unnamed.PermissionHelper;
import unnamed.PictureSelectHelper;
import unnamed.RectificationCommitEvent;
import unnamed.RectificationDetailBean;
import unnamed.StringUtils2;
import unnamed.VillageApi;
import androidx.databinding.DataBindingUtil;
import unnamed.MediaPicker;
import org.greenrobot.eventbus.EventBus;
import androidx.lifecycle.Observer;

public class CommitCtifacationActivity extends BaseActivity {

    private ImageTagAdapter<LocalMedia> imageAdapter;
    /**
     * Photos shown in the tag grid; each edit to this list is followed by imageAdapter.setData,
     * since the adapter is not told of changes otherwise.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private String logId;
    private int status;
    private int isExpire;
    /**
     * URLs returned by the uploader; appended on each successful upload and cleared only when the
     * submit request fails.
     */
    private List<String> uploadedUrls = new ArrayList<>();
    private ActivityCommitRectificationBinding binding;


    /**
     * Returns 0 because the content view is set through DataBindingUtil in initView.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }


    @Override
    public void initView(View view) {
        // The binding must exist first, since loadDetail's observer and every listener below read
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_commit_ctification);

        loadDetail(logId);
        binding.flowTagLayout.setTagCheckedMode(1);

        imageAdapter = new ImageTagAdapter<>(CommitCtifacationActivity.this, status);
        binding.flowTagLayout.setAdapter(imageAdapter);
        imageAdapter.setData(selectedMedia);
        binding.ivBack.setOnClickListener(view1 -> {
            finish();
        });
        // Taps are routed by view id: the add cell either opens the gallery or previews, while the
        // photo cell removes that item. In status 2 both gallery and removal are blocked, so only
        // preview remains.
        binding.flowTagLayout.setOnTagSelectListener((parent, view1, selectedList) -> {
            int id = view1.getId();
            if (id == R.id.tv_add) {
                if (StringUtils2.isEmpty(selectedMedia)) {  //进入相册选图片
                    if (status == 2) {
                        return;
                    }

                    // With nothing picked yet, the gallery opens only inside the permission
                    // request's callback.
                    PermissionHelper.requestPermission(this, () -> {
                        PictureSelectHelper.openGallery(CommitCtifacationActivity.this, 3, selectedMedia, 1, false, false);
                    });

                } else if (selectedMedia.size() == selectedList.get(0)) { // 直接进入相册
                    if (status == 2) {
                        return;
                    }
                    PictureSelectHelper.openGallery(CommitCtifacationActivity.this, 3, selectedMedia, 1, false, false);
                } else //显示大图
                {
                    MediaPicker.create(CommitCtifacationActivity.this)
                            .openPreview(selectedList.get(0), selectedMedia);
                }
            } else if (id == R.id.iv_photo) {
                if (status == 2) {
                    return;
                }
                // The item is looked up by position in the adapter, removed by equality from
                // selectedMedia, and the grid is refreshed.
                LocalMedia item = (LocalMedia) imageAdapter.getItem(selectedList.get(0));
                selectedMedia.remove(item);
                imageAdapter.setData(selectedMedia);
            }
        });
        binding.tvCommit.setOnClickListener(view12 -> {
            uploadImages(selectedMedia);

        });
    }

    /**
     * Loads the log detail and sets the screen up by status; action_image is split on commas and
     * shown in a three-column grid in every branch.
     */
    private void loadDetail(String logId) {
        VillageApi apiClient = ApiClient.getInstance();
        apiClient.getRectifyPointLogInfo(logId).observe(this, (Observer<ApiResponse<RectificationDetailBean>>) qw -> {
            if (qw.data == null) {
                return;
            }
            RectificationDetailBean data = qw.data;
            binding.tvActionName.setText(data.action_name);
            // Status 2 shows rectify_image with no commit button, and status 1 shows path_image
            // with commit visible. Status 0 shows upload and commit unless isExpire is 1. Any
            // other value changes only the action images.
            if (status == 2) {
                binding.tvCommit.setVisibility(View.GONE);
                if (StringUtils2.isNotEmpty(data.rectify_image)) {
                    binding.flowTagLayout.setVisibility(View.VISIBLE);
                    selectedMedia.clear();
                    // A string such as "a.jpg,b.jpg" becomes two remote LocalMedia entries that
                    // replace the current selection.
                    List<String> urls = Arrays.asList(data.rectify_image.split(","));
                    for (int i = 0; i < urls.size(); i++) {
                        selectedMedia.add(LocalMedia.generateHttpAsLocalMedia(urls.get(i)));
                    }
                    imageAdapter.setData(selectedMedia);
                }
            } else if (status == 1) {
                binding.tvCommit.setVisibility(View.VISIBLE);
                if (StringUtils2.isNotEmpty(data.path_image)) {
                    binding.flowTagLayout.setVisibility(View.VISIBLE);
                    selectedMedia.clear();
                    List<String> urls = Arrays.asList(data.path_image.split(","));
                    for (int i = 0; i < urls.size(); i++) {
                        selectedMedia.add(LocalMedia.generateHttpAsLocalMedia(urls.get(i)));
                    }
                    imageAdapter.setData(selectedMedia);
                }

            } else if (status == 0) {
                binding.layoutUpload.setVisibility(isExpire == 1 ? View.GONE : View.VISIBLE);
                binding.tvCommit.setVisibility(isExpire == 1 ? View.GONE : View.VISIBLE);
            }

            binding.recyclerActionImages.setVisibility(View.VISIBLE);
            List<String> urls = Arrays.asList(data.action_image.split(","));
            DynamicTypeImageAdapter adapter = new DynamicTypeImageAdapter();
            binding.recyclerActionImages.setAdapter(adapter);
            binding.recyclerActionImages.setLayoutManager(new GridLayoutManager(CommitCtifacationActivity.this, 3));
            adapter.setNewData(urls);
        });
    }

    /**
     * Extras default to 0 when absent, which puts the screen in status 0 and not expired.
     */
    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        logId = intent.getStringExtra("log_id");
        status = intent.getIntExtra("status", 0);
        isExpire = intent.getIntExtra("is_expire", 0);
    }

    /**
     * The extra keys written here must match the ones initIntent reads.
     */
    public static void start(Context context, String logId, int status, int isExpire) {
        Intent starter = new Intent(context, CommitCtifacationActivity.class);
        starter.putExtra("log_id", logId);
        starter.putExtra("status", status);
        starter.putExtra("is_expire", isExpire);
        context.startActivity(starter);
    }

    /**
     * Any OK result, whatever the request code, replaces selectedMedia with the picker's result
     * list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            selectedMedia = MediaPicker.obtainResult(data);
            imageAdapter.setData(selectedMedia);
        }
    }

    /**
     * Shows a toast and stops when nothing is selected. Otherwise it uploads every selected path
     * and calls submit only from onSuccess, so failure or error leave the screen open with a
     * message.
     */
    private void uploadImages(List<LocalMedia> uris) {
        if (StringUtils2.isEmpty(uris)) {
            showToast("请选择图片!");
            return;
        }
        ImageUploader imageUploader = ImageUploader.getInstance();
        List<String> pathList = new ArrayList<>();
        // The loop is bounded by selectedMedia while indexing uris; at the only call site these
        // are the same list.
        for (int i = 0; i < selectedMedia.size(); i++) {
            pathList.add(uris.get(i).getPath());
        }
        imageUploader.setFiles(pathList);
        imageUploader.setContext(CommitCtifacationActivity.this);
        imageUploader.upload(new ImageUploadCallback() {
            @Override
            public void onSuccess(List<String> successUrls) {

                // URLs are appended, not replaced, so any kept from an earlier successful upload
                // stay in the list.
                uploadedUrls.addAll(successUrls);
                submit();
            }

            @Override
            public void onFailure() {
                showToast("图片上传失败");
            }

            @Override
            public void onError(String errorMessage) {
                showToast(errorMessage);
            }
        });
    }

    /**
     * Joins the uploaded URLs and the selected paths into comma-separated strings and posts them
     * with logId. For example, ["u1","u2"] builds "u1,u2,", and dropping the last character gives
     * "u1,u2"; an empty list stays "".
     */
    private void submit() {
        StringBuilder url = new StringBuilder();
        if (!StringUtils2.isEmpty(uploadedUrls)) {
            for (int i = 0; i < uploadedUrls.size(); i++) {
                url.append(uploadedUrls.get(i) + ",");
            }
        }
        String uploadUrl = url.toString();
        if (StringUtils2.isNotEmpty(uploadUrl)) {
            uploadUrl = uploadUrl.substring(0, uploadUrl.length() - 1);
        } else {
            uploadUrl = "";
        }


        // The same join is applied to the paths of selectedMedia, which are sent as the second
        // field.
        StringBuilder path = new StringBuilder();
        if (!StringUtils2.isEmpty(selectedMedia)) {
            for (int i = 0; i < selectedMedia.size(); i++) {
                path.append(selectedMedia.get(i).getPath() + ",");
            }
        }
        String uploadPath = path.toString();
        if (StringUtils2.isNotEmpty(uploadPath)) {
            uploadPath = uploadPath.substring(0, uploadPath.length() - 1);
        } else {
            uploadPath = "";
        }
        showLoading("提交中..");
        ApiClient.getInstance().rectifyFamilyImage(logId, uploadUrl, uploadPath).observe(CommitCtifacationActivity.this, qw -> {
            // On failure uploadedUrls is cleared, so the next attempt sends only the fresh
            // upload's URLs. On success, subscribers receive RectificationCommitEvent and the
            // screen closes.
            if (!qw.isSuccess()) {
                hideLoading();
                uploadedUrls.clear();
                showToast(qw.message);
                return;
            }
            showToast("提交成功");
            hideLoading();
            EventBus.getDefault().post(new RectificationCommitEvent());
            finish();
        });

    }
}

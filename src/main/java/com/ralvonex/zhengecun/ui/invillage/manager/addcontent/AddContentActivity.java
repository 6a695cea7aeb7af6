/*
 * Lets a user compose a notice, news item or activity post in a rich text editor and then hands it
 * to SettingPublishActivity. The type extra chooses the screen title. Picks from the gallery or
 * video chooser come back through onActivityResult, where the request code decides whether the
 * file is uploaded as the cover, an inline image, a video or audio; the first returned URL is then
 * put into the editor. The uploaded cover URL is kept in coverPath, and submission is refused
 * until the cover, title and content are all present. The activity listens on EventHub between
 * initView and onDestroy and closes itself when a ContentPublishedEvent arrives.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.addcontent;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chen.baseui.activity.BaseActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvonex.zhengecun.R;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.richeditor.editrichview.SimpleRichEditor;
import me.jingbin.richeditor.editrichview.base.RichEditor;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityAddContentBinding;
import unnamed.EventHub;
import unnamed.ImageUploadCallback;
import unnamed.ImageUploader;
import unnamed.MediaPicker;
import unnamed.PermissionHelper;
import unnamed.PictureSelectHelper;
import unnamed.ContentPublishedEvent;
import unnamed.StringUtils2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ViewBinder;

public class AddContentActivity extends BaseActivity {
    public ActivityAddContentBinding binding;
    /**
     * Cover picks; cleared before each cover gallery launch and replaced by the picker result for
     * request code 1.
     */
    public List<LocalMedia> coverMedia;
    /**
     * Inline image picks, emptied before each image gallery launch; unlike coverMedia, results for
     * request code 2 are not stored back here.
     */
    public List<LocalMedia> contentMedia;
    /**
     * Remote URL of the uploaded cover, set only by a successful cover upload; while it is still
     * null, submission is blocked.
     */
    public String coverPath;

    /**
     * Both storage permissions are requested together, although requestStoragePermission checks
     * only the write permission to decide whether to ask.
     */
    public static String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Entry point for opening the editor; type should be 1, 2 or 3, as listed on the type field.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, AddContentActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public int type = 1;//1公告信息，2新闻资讯,3活动风采

    public AddContentActivity() {
        this.coverMedia = new ArrayList();
        this.contentMedia = new ArrayList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_content;
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // A missing extra falls back to 1, the notice type.
        type = intent.getIntExtra("type", 1);
    }

    @Override
    public void initView(View savedInstanceState) {
        // This registration is paired with the unregister in onDestroy, so publishSuccess only
        // receives events between the two.
        EventHub.getInstance().register(this);
        // The binding comes from ViewBinder with the same layout that getLayoutId reports, and
        // every later binding access depends on this assignment.
        this.binding = (ActivityAddContentBinding) ViewBinder.setContentView(this, R.layout.activity_add_content);
        binding.backButton.setOnClickListener(v -> finish());
        // Any type other than 1, 2 or 3 leaves the title text as the layout defines it.
        if (type == 1) {
            binding.titleText.setText("新增公告");
        } else if (type == 2) {
            binding.titleText.setText("新增新闻");
        } else if (type == 3) {
            binding.titleText.setText("新增活动");
        }

        binding.actionView.setOnClickListener(v -> clearEditorFocus());
        // Asked on every open; nothing happens if the write permission is already granted.
        requestStoragePermission(this);
        setupRichEditor();
    }

    /**
     * Only asks the editor for its title content. The checks and the hand-off to
     * SettingPublishActivity happen in onGetTitleContent of the listener set in setupRichEditor.
     */
    public final void clearEditorFocus() {
        binding.richEditor.getTitleContent();
    }

    public final void setupRichEditor() {
        // The bottom menu is shown and then attached to the editor before any listeners are set.
        this.binding.bottomMenu.show(100L);

        binding.richEditor.setLuBottomMenu(binding.bottomMenu);
        binding.richEditor.setOnOutHandleListener(new RichEditor.OnOutHandleListener() {
            @Override
            public void onClickHeaderImageListener() {
                // The work is posted on the editor view with a 70 ms delay, so it runs on the main
                // thread after the current click has been handled; the image and video buttons use
                // the same delay.
                binding.richEditor.postDelayed(() ->
                {
                    coverMedia.clear();
                    PermissionHelper.requestPermission(AddContentActivity.this, () -> {
                        // Request code 1 routes the result to the cover branch of
                        // onActivityResult.
                        PictureSelectHelper.openGallery(AddContentActivity.this, 1, coverMedia, 1, true, false);
                    });
                }, 70);

            }

            @Override
            public void onGetTitleContent(String title, String content) {

                String headContnt = "---获取标题：" + title;
                String content2 = "---获取内容：" + content;
                // The checks run in the order cover, title, content, and only the first missing
                // item is reported. For example, with no cover uploaded the user sees the cover
                // prompt even if the title is also empty.
                if (StringUtils2.isEmpty(coverPath)) {
                    showToast("请选择封面!");
                } else if (StringUtils2.isEmpty(title)) {
                    showToast("请填写标题!");
                } else if (StringUtils2.isEmpty(content)) {
                    showToast("请填写内容!");
                } else {
                    SettingPublishActivity.startPublishActivity(AddContentActivity.this, type, title, content, coverPath);
                }
            }
        });
        binding.richEditor.setOnButtonClickListener(new SimpleRichEditor.OnEditorClickListener() {
            @Override
            public void onInsertVideoButtonClick() {
                // The soft keyboard is hidden before the chooser opens.
                KeyboardUtils.hideSoftInput(AddContentActivity.this);
                binding.richEditor.postDelayed(() ->
                        PermissionHelper.requestPermission(AddContentActivity.this, () -> {
                            // Request code 3 sends the chosen file to uploadVideo.
                            PictureSelectHelper.selectVideo(AddContentActivity.this, 3);
                        }), 70);

            }

            @Override
            public void onInsertImageButtonClick() {
                KeyboardUtils.hideSoftInput(AddContentActivity.this);
                binding.richEditor.postDelayed(() ->
                {
                    contentMedia.clear();
                    PermissionHelper.requestPermission(AddContentActivity.this, () -> {
                        // Request code 2 routes the picked images to uploadMedia as inline
                        // content.
                        PictureSelectHelper.openGallery(AddContentActivity.this, 1, contentMedia, 2, false, false);
                    });
                }, 70);
            }

        });

    }

    /**
     * 上传语音
     */
    public final void uploadVoice(String path) {
        // ImageUploader is a shared instance, so its context is set again before each upload.
        ImageUploader imageUploadHelper = ImageUploader.getInstance();
        imageUploadHelper.setContext(this);
        imageUploadHelper.uploadFile(path, "", 0, 0, new ImageUploadCallback() {
            @Override
            public void onSuccess(List<String> result) {
                // Only the first returned URL is inserted as audio.
                binding.richEditor.insertAudio(result.get(0));
            }

            @Override
            public void onFailure() {
                showToast("语音上传失败!请重试哦~");
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * 上传视频
     */
    public final void uploadVideo(String path) {
        ImageUploader imageUploadHelper = ImageUploader.getInstance();
        imageUploadHelper.setContext(this);
        imageUploadHelper.uploadFile(path, "", 0, 0, new ImageUploadCallback() {
            @Override
            public void onSuccess(List<String> result) {

                // The first returned URL becomes the video source, and the other two arguments are
                // passed empty.
                binding.richEditor.insertVideo(result.get(0), "", "");
            }

            @Override
            public void onFailure() {
                showToast("视频上传失败!请重试哦~");
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, leaving the editor unchanged.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList;
            switch (requestCode) {
                // For example, a cover pick arrives with code 1, is stored in coverMedia and
                // uploaded with markType 1, which sets the header image and coverPath.
                case 1:
                    selectList = MediaPicker.obtainResult(data);
                    coverMedia = selectList;
                    uploadMedia(selectList, 1);
                    break;
                case 2:
                    selectList = MediaPicker.obtainResult(data);
                    uploadMedia(selectList, 2);
                    break;
                case 3:
                    selectList = MediaPicker.obtainResult(data);
                    uploadVideo(selectList.get(0).getRealPath());
                    break;
                // Code 4 takes the real path of the first picked file and uploads it as audio.
                case 4:
                    uploadVoice(((LocalMedia) MediaPicker.obtainResult(data).get(0)).getRealPath());
                    break;
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventHub.getInstance().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where finish is called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publishSuccess(ContentPublishedEvent event) {
        finish();
    }

    public static void requestStoragePermission(Activity activity) {
        int permission = androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // Permission results are delivered to onRequestPermissionsResult, not
            // onActivityResult, so the request code 1 used here does not collide with the cover
            // pick code.
            androidx.core.app.ActivityCompat.requestPermissions(activity,
                    storagePermissions,
                    1);
        }
    }

    /**
     * markType 1 uploads a cover and markType 2 an inline image; any other value still uploads but
     * changes nothing.
     */
    public final void uploadMedia(List<LocalMedia> mediaList, int markType) {
        // An empty selection shows a prompt and uploads nothing.
        if (StringUtils2.isEmpty(mediaList)) {
            showToast("请选择图片!");
            return;
        }
        List<String> path = new ArrayList<>();
        for (int i = 0; i < mediaList.size(); i++) {
            path.add(mediaList.get(i).getRealPath());
        }
        ImageUploader imageUploadHelper = ImageUploader.getInstance();
        // The paths and context are set on the shared uploader right before upload, which itself
        // takes only the callback.
        imageUploadHelper.setPaths(path);
        imageUploadHelper.setContext(this);
        imageUploadHelper.upload(new ImageUploadCallback() {
            @Override
            public void onSuccess(List<String> result) {
                if (markType == 1) {
                    // Only the first URL is used, and storing it in coverPath is what lets
                    // onGetTitleContent accept the submission.
                    binding.richEditor.setHeaderImage(result.get(0));
                    coverPath = result.get(0);
                } else if (markType == 2) {
                    binding.richEditor.insertImage(result.get(0));
                }
            }

            @Override
            public void onFailure() {
                showToast("图片上传失败!请重试哦~");
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        });
    }
}

/*
 * Edits the user's profile (avatar, nickname, sex, birthday and introduction), starting from the
 * values passed through newInstance. Tapping the avatar runs a permission check, then a
 * camera-or-album choice, then the image picker. The picked image is previewed and uploaded to
 * cloud storage with a token from the API, and avatarType records whether that upload finished.
 * Sex and birthday come from pickers, and the introduction comes from an IntroductionEvent
 * received over EventBus. Save sends every field to the server but refuses while an avatar upload
 * is pending; on success it posts UserInfoUpdatedEvent and leaves the page.
 */
package com.ralvonex.zhengecun.ui.mine.setting.edituserinfo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.chen.baseui.activity.BaseActivity;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.mine.setting.edituserinfo.introduction.IntroductionFragment;
import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BaseFragment;
import unnamed.BindVillageResult;
import unnamed.BooleanMarker;
import unnamed.PictureSelectorConfig;
import unnamed.PictureOptionsApplier;
import unnamed.UploadZone;
import unnamed.PermissionRequest;
import unnamed.PermissionCallback;
import unnamed.PopupBuilder;
import unnamed.UploadCompleteListener;
import unnamed.UploadResult;
import com.lzy.imagepicker.ImagePicker;
import com.bigkoo.pickerview.TimePickerView;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentNavigator;
import unnamed.GlideImageLoader;
import unnamed.ImageLoader;
import unnamed.IntroductionEvent;
import unnamed.PickerDialog;
import unnamed.StringUtils2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UploadTokenResponse;
import unnamed.UserInfoUpdatedEvent;

@BooleanMarker(true)
public class EditUserFragment extends BaseFragment {

    public ImageView ivAvatar;
    public LinearLayout llErcode;
    public ClearableEditText edtNickname;
    public LinearLayout llIntroduction;
    public TextView tvIntroduction;
    public Unbinder unbinder;

    public String avatar;
    public String nickname;
    public String birthday;
    public String introduction;
    public int sex = 1; //1：男，2：女
    public LinearLayout llSex;
    public TextView tvSex;

    public InputMethodManager inputMethodManager;

    //********************授权权限*********************
    //定义需要授权的权限
    public static String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    //********************imagepicker********************
    private final int IMAGE_PICKER = 100;
    private final int REQUEST_CODE_SELECT = 101;
    public int selectLimit = 1;           //允许选择图片最大数
    /**
     * Holds the images from the latest pick. If it is non-empty while avatarType is 0, an upload
     * has started but not yet succeeded, and that blocks both save and opening the introduction
     * page; failed uploads clear it.
     */
    public ArrayList<ImageItem> selectedImages;

    public PictureOptionsApplier imageUploader;

    /**
     * Day part of the storage key in yyyyMMdd form, recomputed at the start of each upload.
     */
    public String uploadDate; //上传时间
    public CommonTipsDialog tipsDialog;

    //0:未上传;1:已上传
    public int avatarType = 0;
    //生日
    public LinearLayout llBirthday;
    public TextView tvBirthday;
    //时间选择
    public TimePickerView pickerView;
    /**
     * Packs the initial profile values into the arguments under the same keys that initArguments
     * reads back.
     */
    public static EditUserFragment newInstance(String avatar, String nickname, String birthday, String introduction, int sex) {
        EditUserFragment fragment = new EditUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("avatar", avatar);
        bundle.putString("nickname", nickname);
        bundle.putString("birthday", birthday);
        bundle.putString("introduction", introduction);
        bundle.putInt("sex", sex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        super.initArguments(savedInstanceState);
        // Reads the keys that newInstance wrote; a missing sex falls back to 1, which is male by
        // the field's encoding.
        avatar = savedInstanceState.getString("avatar");
        nickname = savedInstanceState.getString("nickname");
        birthday = savedInstanceState.getString("birthday");
        introduction = savedInstanceState.getString("introduction");
        sex = savedInstanceState.getInt("sex", 1);
    }

    /**
     * 初始化ImagePick
     */
    public final void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());        //设置图片加载器
        // Crop is on with a rectangular frame of 800 by 800, and multi mode is off, so a pick
        // returns one cropped image.
        imagePicker.setCrop(true);
        imagePicker.setShowCamera(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);    //裁剪框的形状
        imagePicker.setSelectLimit(selectLimit);                 //最多可选择图片数量
        imagePicker.setMultiMode(false);

        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);

    }

    /**
     * 初始化图片上传
     */
    public final void initImageUploader() {
        // The upload configuration uses HTTPS, connect and response timeouts of 90, concurrent
        // resumable upload with three tasks, and the default zone.
        PictureSelectorConfig.PictureSelectorConfigBuilder builder = new PictureSelectorConfig.PictureSelectorConfigBuilder();
        builder.connectTimeout(90);
        builder.useHttps(true);
        builder.useConcurrentResumeUpload(true);
        builder.concurrentTaskCount(3);
        builder.responseTimeout(90);
        builder.zone(UploadZone.DEFAULT);
        PictureSelectorConfig configuration = builder.build();
        imageUploader = new PictureOptionsApplier(configuration);
    }

    @Override
    public void initView(View inflate) {
        backView.setVisibility(View.VISIBLE);
        titleView.setText("编辑资料");
        titleRightView.setVisibility(View.VISIBLE);
        titleRightView.setText("保存");
        titleRightView.setTextColor(getResources().getColor(R.color.color_25));
        // Save starts its request and then hides the keyboard; inputMethodManager is assigned
        // later in this method, which is before any click can arrive.
        titleRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveProfile();

                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(edtNickname.getWindowToken(),
                            0);
                }
            }
        });
        // An empty avatar URL falls back to the bundled default image.
        ImageLoader.loadImage(activity, ivAvatar, StringUtils2.isEmpty(avatar) ? R.drawable.default_avatar : avatar);
        edtNickname.setText(nickname);
        tvIntroduction.setText(StringUtils2.isEmpty(introduction) ? "" : introduction);
        // An empty birthday or the all-zero "0000-00-00" counts as unset: the field becomes "" so
        // save sends an empty value, and the label shows the prompt instead.
        if (StringUtils2.isEmpty(birthday) || birthday.equals("0000-00-00")) {
            birthday = "";
            tvBirthday.setText("选择生日");
        } else {
            tvBirthday.setText(birthday);
        }

        // selectedImages, the picker and the keyboard manager must be ready before any click
        // handler or activity result uses them.
        selectedImages = new ArrayList<>();
        initImagePicker();
        initImageUploader();
        initInputMethodManager();
        tvSex.setText(sex == 1 ? "男" : "女");
    }

    /**
     * 初始化InputMethodManager
     */
    public final void initInputMethodManager() {
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_user;
    }


    /**
     * 检查并获取权限
     */
    @SuppressLint("WrongConstant")
    public void checkPermissionsAndPick() {
        // Asks for camera and storage permissions together. The source dialog opens only when all
        // of them are granted; any denial shows a tip whose wording and confirm action depend on
        // whether the denial is permanent.
        PermissionRequest request = PermissionRequest.with(activity);
        request.permission(permissions);
        request.request(new PermissionCallback() {
            /**
             * 授权失败
             */
            @Override
            public void onDenied(List<String> deniedPermissions, boolean permanentlyDenied) {
                if (permanentlyDenied) {
                    showPermissionTips(true);
                } else {
                    showPermissionTips(false);
                }
            }

            /**
             * 授权成功
             */
            @Override
            public void onGranted(List<String> grantedPermissions, boolean isAllGranted) {
                if (isAllGranted) {
                    showImageSourceDialog();
                }
            }
        });
    }

    /**
     * 显示确认对话框
     *
     * @param permanentlyDenied true，权限被永久拒绝 需要手动授权；false，权限还能被请求
     */
    public final void showPermissionTips(boolean permanentlyDenied) {
        String tips;
        if (permanentlyDenied) {
            tips = "所需权限被拒绝授权，需要手动授予权限哦";
        } else {
            tips = "获取必要权限失败将无法选择头像,是否重新获取？";
        }
        tipsDialog = new CommonTipsDialog(activity,
                "温馨提示",
                tips).setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                // On a permanent denial, confirm opens the permission screen for a manual grant;
                // otherwise it asks again through checkPermissionsAndPick. Cancel does nothing.
                if (permanentlyDenied) {
                    PermissionRequest.startPermissionActivity(EditUserFragment.this, permissions);
                } else {
                    checkPermissionsAndPick();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        new PopupBuilder(activity)
                .asCustom(tipsDialog);
        tipsDialog.show();
    }

    /**
     * 选择拍照照片 或 从相册读取图片
     */
    public final void showImageSourceDialog() {
        List<String> dataList = new ArrayList<>();
        dataList.add("拍照");
        dataList.add("相册");
        showListDialog(new PickerDialog.OnPickItemListener() {
            @Override
            public void onPick(PickerDialog dialog, View view, int position, String item) {
                // Position 0 opens the picker straight into the camera through the TAKE extra, and
                // position 1 opens the album; both reapply selectLimit because the ImagePicker
                // instance is shared.
                switch (position) {
                    case 0://拍照
                        ImagePicker.getInstance().setSelectLimit(selectLimit);
                        Intent intent1 = new Intent(getActivity(), ImageGridActivity.class);
                        intent1.putExtra("TAKE", true); // 是否是直接打开相机
                        startActivityForResult(intent1, IMAGE_PICKER);
                        break;
                    case 1://相册
                        ImagePicker.getInstance().setSelectLimit(selectLimit);

                        Intent intent2 = new Intent(getActivity(), ImageGridActivity.class);
                        startActivityForResult(intent2, IMAGE_PICKER);
                        break;
                    default:
                        break;
                }
            }
        }, dataList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1025 the permissions are checked again: if all are granted the source
        // dialog opens, otherwise the manual-grant tip appears again.
        if (requestCode == 1025) {
            boolean isGrant = PermissionRequest.isGranted(activity, permissions);
            if (isGrant) {
                showImageSourceDialog();
            } else {
                showPermissionTips(true);
            }
        }

        // Result code 1004 with IMAGE_PICKER carries the picked items. Duplicates are skipped
        // while copying them, the first image is previewed at once, and then the selection is
        // uploaded.
        if (resultCode == 1004) {
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    selectedImages.clear();
                    for (int i = 0; i < images.size(); i++) {
                        if (selectedImages.contains(images.get(i))) {
                            continue;
                        }
                        selectedImages.add(images.get(i));
                    }

                    ImageLoader.loadImage(activity, ivAvatar, images.get(0).path);

                    //上传图片
                    uploadImages(selectedImages);

                }
            }
        } else if (resultCode == 1005) {

            // Result code 1005 with REQUEST_CODE_SELECT carries the remaining items. An empty list
            // resets the preview to the default avatar; otherwise the list replaces the selection
            // and is uploaded.
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");

                if (StringUtils2.isEmpty(images)) {
                    selectedImages.clear();
                    ImageLoader.loadImage(activity, ivAvatar, R.drawable.default_avatar);
                } else {
                    selectedImages.clear();
                    selectedImages.addAll(images);
                    uploadImages(selectedImages);
                }
            }

        }
    }

    /**
     * Fetches an upload token for a key built from a fixed folder, the current yyyyMMdd day and
     * the local file path, then uploads the file under that key. Success sets avatarType to 1 and
     * stores a public URL built from the key; a failure at either step clears selectedImages and
     * shows a toast.
     */
    public final void uploadAvatar(String avatar) {
        // Resetting first makes save and the introduction page wait for this upload.
        avatarType = 0;
        long msgCodeDate = System.currentTimeMillis();
        SimpleDateFormat msgDataformat = new SimpleDateFormat("yyyyMMdd");
        uploadDate = msgDataformat.format(msgCodeDate);

        //照片路径
        String filePath = avatar;
        LogUtils.e("照片路径：" + filePath);
        //获取云存储的凭证
        String key = "android/villageAdmin/cover/img/" + uploadDate + filePath;

        ApiClient.getService().getUploadToken(key).enqueue(new ApiCallback<UploadTokenResponse>() {
            @Override
            public void onSuccess(UploadTokenResponse res) {
                //上传
                imageUploader.upload(filePath, key, res.upload_token, new UploadCompleteListener() {
                    @Override
                    public void onComplete(String key, UploadResult info, JSONObject res) {
                        if (info.isOk()) {
                            avatarType = 1;
                            EditUserFragment.this.avatar = "https://images.example/" + key;
                        } else {
                            selectedImages.clear();
                            showToast("图片上传失败!请重试哦~");
                        }



                    }
                }, null);

            }

            @Override
            public void onFailure(String errorMessage) {
                selectedImages.clear();
                showToast(errorMessage);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so introduction updates are delivered
        // only while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                checkPermissionsAndPick();
                break;
            case R.id.ll_ercode:
                // The nickname field gives up focus and the keyboard is hidden before another page
                // is added on top.
                edtNickname.setFocusable(false);
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(edtNickname.getWindowToken(),
                            0);
                }
                FragmentNavigator.addFragment(getFragmentManager(), new ZhenGeCunCodeFragment(), BaseActivity.fragmentContainerId);
                break;
            case R.id.edt_nickname:     //自动弹出软键盘，把焦点设置到文本输入控件
                edtNickname.setFocusable(true);
                edtNickname.setFocusableInTouchMode(true);
                edtNickname.requestFocus();
                edtNickname.findFocus();
                inputMethodManager.showSoftInput(edtNickname, InputMethodManager.SHOW_FORCED);
                break;
            case R.id.ll_introduction:
                edtNickname.setFocusable(false);
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(edtNickname.getWindowToken(),
                            0);
                }
                // Applies the same pending-upload guard as saveProfile; the introduction page
                // receives the current values, with avatar cleared to "" when no upload succeeded.
                if (avatarType == 0 && !selectedImages.isEmpty()) {
                    showToast("头像尚未上传成功，请稍后重试哦~");
                    return;
                }
                if (avatarType == 0) {
                    avatar = "";
                }
                FragmentNavigator.addFragment(getFragmentManager(), IntroductionFragment.newInstance(avatar, nickname, birthday, introduction, sex), BaseActivity.fragmentContainerId);
                break;
            case R.id.ll_sex:
                showSexPicker();
                break;
            case R.id.ll_birthday:
                showBirthdayPicker();
                break;
        }
    }

    /**
     * Sends the trimmed nickname together with the other fields. On success it notifies listeners
     * with UserInfoUpdatedEvent and pops this page; on failure it only shows the message and keeps
     * the page open.
     */
    public final void saveProfile() {
        String nickname = edtNickname.getText().toString().trim();

        // An upload that has started but not yet succeeded blocks saving, so a half-finished
        // avatar is never sent.
        if (avatarType == 0 && !selectedImages.isEmpty()) {
            showToast("头像尚未上传成功，请稍后重试哦~");
            return;
        }

        // Unless an upload in this session succeeded, the avatar is sent as an empty string.
        if (avatarType == 0) {
            avatar = "";
        }


        ApiClient.getService().updateUserInfo(nickname, avatar, birthday, introduction, sex).enqueue(new ApiCallback<BindVillageResult>() {
            @Override
            public void onSuccess(BindVillageResult res) {
                EventBus.getDefault().post(new UserInfoUpdatedEvent());
                pop();
            }

            @Override
            public void onFailure(String errorMessage) {
                showToast(errorMessage);
            }

            @Override
            public void onFinish() {
            }
        });

    }

    /**
     * 上传图片
     */
    public final void uploadImages(ArrayList<ImageItem> selectedImages) {
        // Starts one independent upload per image; with selectLimit 1 this is normally a single
        // call.
        for (int i = 0; i < selectedImages.size(); i++) {
            uploadAvatar(selectedImages.get(i).path);
        }
    }

    /**
     * Runs on the main thread because it updates a TextView; the field is kept in step so that
     * save sends the new text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIntroduction(IntroductionEvent event) {
        tvIntroduction.setText(event.getContent());
        this.introduction = event.getContent();
    }

    /**
     * 弹出底部列表选择框
     */
    public final PickerDialog showListDialog(PickerDialog.OnPickItemListener pickItemListener, List<String> lists) {
        PickerDialog  dialog = new PickerDialog(getActivity(), R.style.PickerDialogStyle, pickItemListener, lists);
        // The dialog is shown only while the activity is not finishing, but it is returned either
        // way.
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Offers dates from the start of 1900 up to the current moment (Calendar month 0 is January)
     * and preselects the start of 1990. A pick is formatted as yyyy-MM-dd and written to both the
     * label and birthday.
     */
    public final void showBirthdayPicker() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        selectedDate.set(1990, 0, 1);
        //时间选择器
        pickerView = new TimePickerView.Builder(activity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                tvBirthday.setText(formatter.format(date));
                birthday = formatter.format(date);
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("", "", "", "", "", "")
                .setTitleText("选择出生日期")
                .setDividerColor(Color.DKGRAY)
                .setDate(selectedDate) //设置默认选中时间
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.app_main_bg_color))
                .setRangDate(startDate, endDate)  //设置起始和终止时间
                .build();

        pickerView.show();
    }
    public final void showSexPicker() {
        new PopupBuilder(getContext())
                .asCenterList("请选择性别",
                        new String[]{"男", "女"}, (position, text) -> {
                            // List position 0 maps to 1 (男) and position 1 maps to 2 (女), matching
                            // the encoding of the sex field.
                            sex = position == 0 ? 1 : 2;
                            tvSex.setText(sex==1?"男":"女");
                        })
                .show();
    }
}

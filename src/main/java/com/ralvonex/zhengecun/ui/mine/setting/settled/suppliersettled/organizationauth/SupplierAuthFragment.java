/*
 * Collects the personal half of a supplier application and submits it together with organization
 * fields that arrive earlier over EventBus. The personal half is a Chinese-only real name, a login
 * mobile confirmed by SMS code, and front and back ID-card photos. Tapping a photo opens a
 * camera/album dialog that launches the image grid with request code 100 (front) or 102 (back).
 * The result is previewed and handed to uploadImage, which requests an upload token for a
 * date-and-path key. The next button validates the inputs, checks the SMS code on the server, and
 * only then calls submit. EventBus registration spans onCreateView to onDestroyView, so
 * organization fields are received only while the view exists.
 */
package com.ralvonex.zhengecun.ui.mine.setting.settled.suppliersettled.organizationauth;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.TimingTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BaseFragment2;
import unnamed.BindVillageResult;
import unnamed.CountFormatter;
import org.greenrobot.eventbus.EventBus;
import unnamed.GlideImageLoader;
import com.lzy.imagepicker.ImagePicker;
import unnamed.ImageLoader;
import unnamed.UploadZone;
import unnamed.PickerDialog;
import unnamed.PictureOptionsApplier;
import unnamed.PictureSelectorConfig;
import unnamed.SendCodeBean;
import unnamed.SubmitSuccessEvent;
import unnamed.SupplierApplyResult;
import unnamed.SupplierInfoEvent;
import unnamed.SupplierAuthView;
import unnamed.StringUtils2;
import unnamed.ToastUtil2;
import org.greenrobot.eventbus.Subscribe;

/**
 * 供应商认证
 */
public class SupplierAuthFragment extends BaseFragment2<SupplierAuthPresenter> implements SupplierAuthView {
    /**
     * Restricted in initView to characters from CJK-related Unicode blocks and to at most 15
     * chars.
     */
    @BindView(R.id.edt_realname)
    public ClearableEditText edtRealname;
    @BindView(R.id.telephone_edit_text)
    public ClearableEditText telephoneEditText;
    /**
     * Countdown button: disabled while timing, re-enabled by the timing listener's onFinish.
     */
    @BindView(R.id.send_code_text_view)
    public TimingTextView sendCodeTextView;
    @BindView(R.id.edt_msgcode)
    public ClearableEditText edtMsgcode;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.ll_authroot_view)
    public LinearLayout llAuthrootView;
    @BindView(R.id.iv_idcard_front)
    public ImageView ivIdcardFront;
    @BindView(R.id.iv_idcard_back)
    public ImageView ivIdcardBack;
    /**
     * Prefilled from the account's mobile; its trimmed text is used both to send and to verify the
     * SMS code.
     */
    @BindView(R.id.edt_login_mobile)
    public ClearableEditText edtLoginMobile;

    /**
     * Released in onDestroyView after EventBus is unregistered.
     */
    public Unbinder unbinder;
    /**
     * 最大图片选择数
     */
    public int maxImgCount = 1;
    /**
     * Built once in initUploader with 90 s timeouts and up to 3 retries.
     */
    public PictureOptionsApplier uploadManager;


    /**
     * This group is filled only by uploadOrgnizationSuccess; submit sends them as last received,
     * or null if no event came.
     */
    public String provinceId;
    public String cityId;
    public String areaId;
    public String townId;
    public String supplierName;
    public String introduction;
    public String mainCategories;
    public int supplierType;
    public String applyRegions;
    public String realName;
    public String mobile;
    /**
     * Both photo URLs must be non-empty before the next button goes on to code verification.
     */
    public String idCardFrontUrl;
    public String idCardBackUrl;
    public String msgCode;
    /**
     * yyyyMMdd of the most recent upload, inserted into the storage key.
     */
    public String uploadDate;


    @Override
    public int getLayoutId() {
        return 2131493264;
    }

    /**
     * Hides the header and title line and disables swipe before configuring picker, uploader,
     * countdown, name filter and mobile prefill.
     */
    @Override
    public void initView(View contentView) {
        headerView.setVisibility(View.GONE);
        titleLineView.setVisibility(View.GONE);
        setSwipeEnabled(false);

        //初始化图片选择控件
        initImagePicker();
        initUploader();

        sendCodeTextView.setOnTimingListener(new TimingTextView.OnTimingListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onTick(String text, String rawText, String time, TextView tv) {
                // Shows the remaining seconds, e.g. "59s后重发" one tick after start.
                tv.setText(""+ time + "s后重发");
            }

            @Override
            public void onFinish() {
                // Restores the label and re-enables the button so another code can be requested.
                sendCodeTextView.setText("获取验证码");
                sendCodeTextView.setEnabled(true);
                sendCodeTextView.setTextColor(getResources().getColor(2131100033));
            }
        });
        // 60 s matches the "60s后重发" text set when sending succeeds; auto refresh is off, so timing
        // starts only via startTiming.
        sendCodeTextView.setMaxTime(60);
        sendCodeTextView.setIsAutoRefresh(false);


        // Rejects the whole inserted chunk if any char fails isChineseCharacter; returning null
        // keeps the input as typed. Pasting "张a" inserts nothing.
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!isChineseCharacter(source.charAt(i))) {
                        return "";
                    }
                }
                return null;

            }
        };

        // The character filter runs before the LengthFilter, so only accepted text counts toward
        // the 15-char cap.
        edtRealname.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(15)});

        // Shows an empty field instead of a missing value when the account has no mobile.
        edtLoginMobile.setText(StringUtils2.isEmpty(App.getInstance().getMineInfoBean().mobile) ? "" : App.getInstance().getMineInfoBean().mobile);
        mobile = App.getInstance().getMineInfoBean().mobile;

    }

    /**
     * On success the button is disabled and counted down; on failure only a toast is shown and the
     * button stays enabled.
     */
    public final void sendVerifyCode(String mobile) {
        ApiClient.getVillageApi().sendCode(mobile).enqueue(new ApiCallback<SendCodeBean>() {
            @Override
            public void onSuccess(SendCodeBean sendCodeBean) {
                // The reply is asynchronous; after onDestroyView unbinds, the view may be null.
                if (sendCodeTextView == null) return;
                sendCodeTextView.setText("60s后重发");
                sendCodeTextView.setTextColor(getResources().getColor(2131100036));
                sendCodeTextView.setEnabled(false);
                sendCodeTextView.startTiming();
            }

            @Override
            public void onFailure(String error) {
                showToast(error);

            }

            @Override
            public void onFinish() {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1004 with request 100 or 102 carries the chosen items; only the first is used,
        // since the select limit is 1.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    ImageLoader.load(context, ivIdcardFront, images.get(0).path);
                    uploadImage(images.get(0).path, requestCode);
                }

            } else if (data != null && requestCode == 102) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    ImageLoader.load(context, ivIdcardBack, images.get(0).path);
                    uploadImage(images.get(0).path, requestCode);
                }

            }
        } else if (resultCode == 1005) {
            // Result 1005 carries extra_image_items; when that list is empty, the preview is reset
            // to a fixed drawable.
            if (data != null && requestCode == 101) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (StringUtils2.isEmpty(images)) {
                    ImageLoader.load(context, ivIdcardFront, 2131231257);
                }
            } else {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (StringUtils2.isEmpty(images)) {
                    ImageLoader.load(context, ivIdcardFront, 2131231256);
                }
            }


        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before EventBus registration so a delivered event never meets
        // unbound fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown before unbind so its ticks do not reach released views.
        EventBus.getDefault().unregister(this);
        if (sendCodeTextView != null) {
            if (sendCodeTextView.isRunning()) {
                sendCodeTextView.stop();
            }
        }
        unbinder.unbind();
    }

    @OnClick({R.id.send_code_text_view, R.id.tv_next, R.id.iv_idcard_front, R.id.iv_idcard_back})
    public void onViewClicked(View view) {
        // Hides the keyboard before any toast or dialog for every handled click.
        KeyboardUtils.hideSoftInput(activity);
        switch (view.getId()) {
            case R.id.send_code_text_view:
                // Trimmed, then checked for emptiness and by CountFormatter.isMobile before a code
                // is requested.
                mobile = edtLoginMobile.getText().toString().trim();
                //验证手机号
                if (TextUtils.isEmpty(mobile)) {
                    showToast("登录手机号不能为空!");
                    return;
                }

                if (!CountFormatter.isMobile(mobile)) {
                    showToast("请输入正确的手机号!");
                    return;
                }
                sendVerifyCode(mobile);
                break;
            case R.id.tv_next:
                // Checks run in order: name, mobile, front URL, back URL, code; the first failure
                // toasts and stops. With only the name empty, only the name toast appears.
                msgCode = edtMsgcode.getText().toString();
                realName = edtRealname.getText().toString();
                mobile = telephoneEditText.getText().toString();
                if (TextUtils.isEmpty(realName)) {
                    showToast("姓名不能为空哦~");
                    return;
                }
                if (StringUtils2.isEmpty(mobile)) {
                    showToast("手机号不能为空哦~");
                    return;
                }

                if (StringUtils2.isEmpty(idCardFrontUrl)) {
                    showToast("请上传身份证正面照!");
                    return;
                }

                if (StringUtils2.isEmpty(idCardBackUrl)) {
                    showToast("请上传身份证反面照!");
                    return;
                }

                if (TextUtils.isEmpty(msgCode)) {
                    showToast("验证码不能为空哦~");
                    return;
                }
                // Verifies against the trimmed login mobile; submission follows only on server
                // success.
                verifyCode(edtLoginMobile.getText().toString().trim(), msgCode);

                break;
            case R.id.iv_idcard_front:
                // The request code routes the picked image back to the matching preview and
                // upload.
                showImagePicker(100);
                break;
            case R.id.iv_idcard_back:
                showImagePicker(102);
                break;
        }
    }


    /**
     * Delivered on the main thread; copies the organization fields that submit later sends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadOrgnizationSuccess(SupplierInfoEvent event) {
        this.provinceId = event.province_id;
        this.cityId = event.city_id;
        this.areaId = event.area_id;
        this.townId = event.town_id;
        this.supplierName = event.supplier_name;
        this.applyRegions = event.apply_regions;
        this.introduction = event.introduction;
        String image = event.image;
        this.mainCategories = event.main_categories;
    }


    /**
     * Position 0 opens the grid straight into the camera via "TAKE"; position 1 opens the album.
     * The limit is reapplied each time because ImagePicker is a shared singleton.
     */
    public final void showImagePicker(int requestCode) {
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册");
        showPickerDialog(new PickerDialog.OnPickItemListener() {
            @Override
            public void onPick(PickerDialog dialog, View view, int position, String item) {
                if (0 == position) {
                    ImagePicker.getInstance().setSelectLimit(maxImgCount);
                    Intent intent1 = new Intent(getActivity(), ImageGridActivity.class);
                    intent1.putExtra("TAKE", true); // 是否是直接打开相机
                    startActivityForResult(intent1, requestCode);
                } else if (1 == position) {
                    ImagePicker.getInstance().setSelectLimit(maxImgCount);
                    Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                    startActivityForResult(intent, requestCode);
                }

            }
        }, list);
    }


    /**
     * Key = prefix + yyyyMMdd + local path, joined without a separator. "/storage/x.jpg" gives
     * "android/villageAdmin/cover/img/<yyyyMMdd>/storage/x.jpg". requestCode travels to
     * UploadTokenCallback so the result can be tied to front or back.
     */
    public final void uploadImage(String path, final int requestCode) {
        long time = System.currentTimeMillis();
        // SimpleDateFormat uses the device's default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        uploadDate = formatter.format(time);
        String head = "android/villageAdmin/cover/img/";
        head = head + uploadDate;   //上传文件目录
        LogUtils.e("照片路径：" + path);
        final String key = head + path;

        ApiClient.getVillageApi().getUploadToken(key).enqueue(new UploadTokenCallback(this, path, key, requestCode));

    }


    /**
     * Tests membership in six Unicode blocks, so CJK punctuation and fullwidth forms (including
     * fullwidth Latin letters) pass while ASCII fails. Characters outside the BMP arrive as
     * surrogate chars and are rejected.
     */
    public final boolean isChineseCharacter(char c) {
        Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(c);
        return unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || unicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || unicodeBlock == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || unicodeBlock == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || unicodeBlock == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }


    /**
     * Configures the singleton for single, uncropped selection with a camera tile.
     */
    public final void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setCrop(false);            //不裁剪
        imagePicker.setMultiMode(false);
        imagePicker.setSelectLimit(maxImgCount);    //允许选择图片最大数
        imagePicker.setShowCamera(true);                      //显示拍照按钮
    }

    /**
     * Connect and response timeouts are 90, HTTPS is on, with up to 3 retries against the default
     * zone.
     */
    public final void initUploader() {
        PictureSelectorConfig.PictureSelectorConfigBuilder configBuilder = new PictureSelectorConfig.PictureSelectorConfigBuilder();

        configBuilder.connectTimeout(90);
        configBuilder.useHttps(true);
        configBuilder.allowRetry(true);
        configBuilder.retryMax(3);
        configBuilder.responseTimeout(90);
        configBuilder.zone(UploadZone.DEFAULT);


        PictureSelectorConfig pictureSelectorConfig =configBuilder.build();
        uploadManager = new PictureOptionsApplier(pictureSelectorConfig);
    }

    /**
     * Skips show() while the activity is finishing, but still returns the dialog.
     */
    public final PickerDialog showPickerDialog(PickerDialog.OnPickItemListener o, List<String> list) {
        PickerDialog pickerDialog = new PickerDialog(getActivity(), 2131886919, o, list);
        if (!getActivity().isFinishing()) {
            pickerDialog.show();
        }
        return pickerDialog;
    }


    /**
     * Success chains straight into submit; failure shows the server message and nothing is sent.
     */
    public final void verifyCode(String phone, String code) {
        ApiClient.getVillageApi().checkCode(phone, code).enqueue(new ApiCallback<BindVillageResult>() {
            @Override
            public void onSuccess(BindVillageResult result) {
                submit();
            }

            @Override
            public void onFailure(String error) {
                showToast(error);

            }

            @Override
            public void onFinish() {

            }
        });

    }


    /**
     * 认证
     */
    public final void submit() {
        // The loading indicator is hidden in onFinish.
        showLoading("请稍等..");
        ApiClient.getVillageApi().createSupplierApply(supplierName, introduction, mainCategories, supplierType,
                applyRegions, provinceId, cityId, areaId, townId, realName, mobile, idCardFrontUrl, idCardBackUrl, mobile).enqueue(new ApiCallback<SupplierApplyResult>() {
            @Override
            public void onSuccess(SupplierApplyResult supplierApplyResult) {
                ToastUtil2.show(context, "提交成功!请耐心等待..");
                // Posts SubmitSuccessEvent 800 ms later, through a Handler on the current thread's
                // looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        EventBus.getDefault().post(new SubmitSuccessEvent());


                    }
                }, 800);
            }

            @Override
            public void onFailure(String error) {
                hideLoading();
                showToast(error);

            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });

    }
}

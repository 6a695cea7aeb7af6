/*
 * Collects an organization application on one screen and posts it as an OrganizationInfoBean
 * event; nothing is sent to the server except the cover image. The next button is the only exit:
 * onViewClicked reads the three text fields and checks name, village, detailed address,
 * introduction and uploaded image in that order, stopping at the first gap with a toast. The
 * village popup fills the four region IDs and selectedVillageAddress. The picker dialog opens
 * ImageGridActivity with request 100. onActivityResult copies the returned items and uploads each
 * one. Every upload first fetches a token for a date-based key, then hands the file to
 * uploadManager, whose completion sets uploadedImageCount and coverImageUrl. initView must run
 * first, because it builds uploadManager and configures the ImagePicker singleton.
 */
package com.ralvonex.zhengecun.ui.mine.setting.settled.organizationsettled.uploadorganization;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.CircularProgressView;
import com.ralvonex.zhengecun.widget.ClearableEditText;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.AddressPickerPopup;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BaseFragment2;
import unnamed.EventDispatcher;
import unnamed.GlideImageLoader;
import unnamed.ImageLoader;
import unnamed.OrganizationInfoBean;
import com.lzy.imagepicker.ImagePicker;
import unnamed.PictureOptionsApplier;
import unnamed.PictureSelectorConfig;
import unnamed.PickerDialog;
import unnamed.StringUtils2;
import unnamed.UploadCompleteListener;
import unnamed.UploadOrganizationView;
import unnamed.UploadProgressListener;
import unnamed.UploadResult;
import unnamed.UploadOptions;
import unnamed.UploadTokenResponse;
import unnamed.UploadZone;

public class UploadOrganizationFragment extends BaseFragment2<UploadOrganizationPresenter> implements UploadOrganizationView {

    public TextView tvSelectVillage;
    public LinearLayout llSelectAdress;
    public ImageView ivAddImg;
    public TextView tvNext;
    public CircularProgressView process;
    public ClearableEditText edtName;
    public ClearableEditText edtApplyAdress;
    public EditText edtApplyInstruction;
    public TextView tvContentNum;
    /**
     * Rebuilt from scratch on each picker or preview result, never appended to across results.
     */
    public ArrayList<ImageItem> selectedImages;//用户选择的图片
    /**
     * Null until initUploadManager runs from initView; uploadImage dereferences it inside the
     * token callback.
     */
    public PictureOptionsApplier uploadManager;// 上传管理者
    /**
     * Applied to the ImagePicker singleton in initImagePicker and again just before each launch,
     * so with 1 only one photo can be picked.
     */
    public int maxSelectCount = 1;//最大允许选择多少照片
    /**
     * Set to 1, not incremented, by every successful upload; the next button only tests it against
     * zero.
     */
    public int uploadedImageCount = 0;// 已上传成功多少照片
    /**
     * Rewritten by each upload with the current date in yyyyMMdd form and used as part of the
     * storage key.
     */
    public String dateString;//日期字符串
    /**
     * Set only in the address popup callback and may stay null. The next button requires
     * selectedVillageAddress, which that same callback sets, so the IDs are filled before the
     * event is posted.
     */
    public String selectedProvinceId, selectedCityId, selectedCountyId, selectedTownId;//用户选择的省、市、区、乡镇ID
    public String selectedVillageAddress;//用户选择的组织所在村地址
    /**
     * The fixed URL prefix plus the key of whichever upload completed OK last.
     */
    public String coverImageUrl;//组织封面图片附件
    public String organizationName;//组织名称
    public String organizationIntro;//组织简介
    public String detailAddress;//组织所在村详细地址
    public Unbinder unbinder;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_upload_organization;
    }

    @Override
    public void initView(View view) {
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        setTitleBarEnabled(false);
        selectedImages = new ArrayList<>();
        initImagePicker();
        initUploadManager();
        edtApplyInstruction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvContentNum.setText(String.valueOf(editable.length() + "/300字"));
                if (editable.length() >= 300) {
                    showToast("最多输入300个字哦！");
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens on the view the base class returns; until then every bound view field is
        // null.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The binder nulls the view fields and removes the click listeners; a second unbind call
        // would throw.
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Receives clicks from the three views wired in the binding class and dispatches on the view
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_img:
                showImagePicker();
                break;
            case R.id.ll_select_adress:
                showVillagePicker();
                break;
            case R.id.tv_next:
                // Values are trimmed before the checks, so whitespace-only input counts as empty.
                organizationName = edtName.getText().toString().trim();
                detailAddress = edtApplyAdress.getText().toString().trim();
                organizationIntro = edtApplyInstruction.getText().toString().trim();
                if (TextUtils.isEmpty(organizationName)) {
                    showToast("请输入组织名称!");
                    return;
                }
                if (TextUtils.isEmpty(selectedVillageAddress)) {
                    showToast("请选择组织所在地!");
                    return;
                }
                if (TextUtils.isEmpty(detailAddress)) {
                    showToast("请输入组织详细地址!");
                    return;
                }
                if (TextUtils.isEmpty(organizationIntro)) {
                    showToast("请输入组织介绍!");
                    return;
                }
                // Only a completed successful upload makes this non-zero; picking an image alone
                // is not enough.
                if (uploadedImageCount == 0) {
                    showToast("请上传组织相关证照!");
                    return;
                }
                // The posted event carries the region IDs, the typed texts and the cover URL; the
                // trailing constant is passed through as given.
                EventDispatcher.getDefault().post(new OrganizationInfoBean(selectedProvinceId, selectedCityId, selectedCountyId, selectedTownId, organizationName, detailAddress, organizationIntro, coverImageUrl, 2));
                break;
        }
    }

    /**
     * Position 0 launches the grid with the TAKE extra set to true and position 1 launches it
     * plain. Both use request 100, which onActivityResult handles.
     */
    public final void showImagePicker() {
        final List<String> items = new ArrayList<>();
        items.add("拍照");
        items.add("相册");
        createListDialog(new PickerDialog.OnPickItemListener() {
            @Override
            public void onPick(PickerDialog dialog, View view, int position, String item) {
                switch (position) {
                    // 相机
                    case 0:
                        // The limit is set again on the shared singleton right before launching.
                        ImagePicker.getInstance().setSelectLimit(maxSelectCount);
                        Intent intentCapure = new Intent(getActivity(), ImageGridActivity.class);
                        intentCapure.putExtra("TAKE", true);
                        startActivityForResult(intentCapure, 100);
                        break;
                    // 相册
                    case 1:
                        ImagePicker.getInstance().setSelectLimit(maxSelectCount);
                        Intent intentAlbum = new Intent(getActivity(), ImageGridActivity.class);
                        startActivityForResult(intentAlbum, 100);
                        break;
                }
            }
        }, items);
    }

    /**
     * Sets up the shared picker with no cropping, no camera cell in the grid, and multi mode
     * capped at maxSelectCount.
     */
    public final void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setCrop(false);
        imagePicker.setShowCamera(false);
        imagePicker.setSelectLimit(maxSelectCount);
        imagePicker.setMultiMode(true);
    }

    /**
     * Uses 90 for both the connect and response timeouts, HTTPS, retries up to 3, and the default
     * zone; the result is kept in uploadManager for every later upload.
     */
    public final void initUploadManager() {
        PictureSelectorConfig.PictureSelectorConfigBuilder builder = new PictureSelectorConfig.PictureSelectorConfigBuilder();
        builder.connectTimeout(90);
        builder.useHttps(true);
        builder.allowRetry(true);
        builder.retryMax(3);
        builder.responseTimeout(90);
        builder.zone(UploadZone.DEFAULT);
        PictureSelectorConfig config = builder.build();
        uploadManager = new PictureOptionsApplier(config);
    }

    /**
     * Each call runs asynchronously and on its own, so with several paths the completions can
     * finish in any order.
     */
    public final void uploadImages(ArrayList<ImageItem> images) {
        for (int i = 0; i < images.size(); i++) {
            uploadImage(images.get(i).path);
        }
    }

    // 上传一张图片
    public final void uploadImage(final String path) {
        // The progress view appears before the token request and is hidden only when a progress
        // callback reports exactly 1.
        process.setVisibility(View.VISIBLE);
        long time = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        dateString = simpleDateFormat.format(time);
        LogUtils.e("照片路径：" + path);
        // The key is a fixed folder, then the date string, then the raw local path. For example,
        // path "/x/a.jpg" gives "android/villageAdmin/cover/img/" + dateString + "/x/a.jpg".
        final String key = "android/villageAdmin/cover/img/" + dateString + path;
        ApiClient.a().getUploadToken(key).enqueue(new ApiCallback<UploadTokenResponse>() {
            @Override
            public void onSuccess(UploadTokenResponse result) {

                // The token returned for this key authorizes uploading the file under that same
                // key.
                uploadManager.upload(path, key, result.upload_token, new UploadCompleteListener() {
                    @Override
                    public void onComplete(String key, UploadResult info, JSONObject res) {
                        // On failure only a toast is shown; coverImageUrl and uploadedImageCount
                        // keep any earlier values.
                        if (info.isOk()) {
                            uploadedImageCount = 1;
                            coverImageUrl = "https://img.cdn.example/" + key;
                        } else {
                            showToast("图片上传失败!请重试哦~");
                        }
                    }
                }, new UploadOptions(null, null, false, new UploadProgressListener() {
                    @Override
                    public void onProgress(String key, double percent) {
                        // Rounds to two decimals, half up, for the circular view; e.g. 0.456
                        // becomes 0.46.
                        BigDecimal bigDecimal = new BigDecimal(percent);
                        double truePercent = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        float fPercent = new Float(truePercent);
                        // Tests the unrounded percent, so only an exact 1 hides the view.
                        if (percent == 1) {
                            process.setVisibility(View.GONE);
                        } else {
                            process.setProgress(fPercent, false);
                        }
                    }
                }, null));

            }

            @Override
            public void onFailure(String errorMsg) {
                // The server's error text is shown as is.
                showToast(errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Created lazily and reset to null when an address is chosen or the popup is dismissed, so the
     * next open builds a fresh popup.
     */
    public AddressPickerPopup addressPopup;

    @SuppressLint("WrongConstant")
    public void showVillagePicker() {
        if (addressPopup == null) {
            addressPopup = new AddressPickerPopup(activity, 4);
            addressPopup.setCallback(new AddressPickerPopup.AddressSelectionListener() {
                @Override
                public void onAddressSelected(String villageAddress,String provinceId, String cityId, String countyId, String townId, String villageId, String newAddress) {
                    selectedProvinceId = provinceId;
                    selectedCityId = cityId;
                    selectedCountyId = countyId;
                    selectedTownId = townId;
                    selectedVillageAddress = villageAddress;
                    tvSelectVillage.setText(selectedVillageAddress);
                    //关闭Popup
                    if (addressPopup != null) {
                        addressPopup.dismiss();
                        addressPopup = null;
                    }
                }

                @Override
                public void onDismissed() {
                    if (addressPopup != null) {
                        addressPopup.dismiss();
                        addressPopup = null;
                    }
                }
            });
            addressPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            addressPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            addressPopup.show(findView(R.id.root_layout));
        } else {
            addressPopup.show(findView(R.id.root_layout));
        }
    }

    /**
     * The dialog is shown only while the host activity is not finishing, but it is returned either
     * way.
     */
    public final PickerDialog createListDialog(PickerDialog.OnPickItemListener mListener, List<String> mData) {
        PickerDialog dialog = new PickerDialog(getActivity(), R.style.custom_dialog,
                mListener, mData);
        if (!getActivity().isFinishing())
            dialog.show();
        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    // Clears the old selection, then the contains check drops repeated items
                    // within this result.
                    selectedImages.clear();
                    for (int i = 0; i < images.size(); i++) {
                        if (!selectedImages.contains(images.get(i)))
                            selectedImages.add(images.get(i));
                    }
                    // Previews the first returned item in the add-image slot before uploading.
                    ImageLoader.load(context, ivAddImg, images.get(0).path);
                    uploadImages(selectedImages);
                }
            }
        } else if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == 101) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                // An empty preview list clears the selection and restores the add-picture drawable
                // without uploading anything.
                if (StringUtils2.isEmpty(images)) {
                    selectedImages.clear();
                    ImageLoader.load(context, ivAddImg, R.drawable.selector_add_picture);
                } else {
                    selectedImages.clear();
                    selectedImages.addAll(images);
                    // Uploads the whole returned list again, each item with a fresh token.
                    uploadImages(selectedImages);
                }
            }
        }
    }

}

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
import android.widget.AdapterView;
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
import unnamed.ImageLoadHelper;
import unnamed.OrganizationSubmitEvent;
import unnamed.PhotoPicker;
import unnamed.PictureOptionsApplier;
import unnamed.PictureSelectorConfig;
import unnamed.PickerDialog;
import unnamed.StringUtils2;
import unnamed.UploadCompleteListener;
import unnamed.UploadOrganizationView;
import unnamed.UploadProgressListener;
import unnamed.UploadResult;
import unnamed.UploadSettings;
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
    public ArrayList<ImageItem> selectedImages;//用户选择的图片
    public PictureOptionsApplier uploadManager;// 上传管理者
    public int maxSelectCount = 1;//最大允许选择多少照片
    public int uploadedImageCount = 0;// 已上传成功多少照片
    public String dateString;//日期字符串
    public String selectedProvinceId, selectedCityId, selectedCountyId, selectedTownId;//用户选择的省、市、区、乡镇ID
    public String selectedVillageAddress;//用户选择的组织所在村地址
    public String coverImageUrl;//组织封面图片附件
    public String organizationName;//组织名称
    public String organizationIntro;//组织简介
    public String detailAddress;//组织所在村详细地址
    public Unbinder unbinder;
    @Override
    public int R() {
        return R.layout.fragment_upload_organization;
    }

    @Override
    public void initView(View view) {
        n.setVisibility(View.GONE);
        f.setVisibility(View.GONE);
        b(false);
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
                    n2("最多输入300个字哦！");
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_img:
                showImagePicker();
                break;
            case R.id.ll_select_adress:
                showVillagePicker();
                break;
            case R.id.tv_next:
                organizationName = edtName.getText().toString().trim();
                detailAddress = edtApplyAdress.getText().toString().trim();
                organizationIntro = edtApplyInstruction.getText().toString().trim();
                if (TextUtils.isEmpty(organizationName)) {
                    n2("请输入组织名称!");
                    return;
                }
                if (TextUtils.isEmpty(selectedVillageAddress)) {
                    n2("请选择组织所在地!");
                    return;
                }
                if (TextUtils.isEmpty(detailAddress)) {
                    n2("请输入组织详细地址!");
                    return;
                }
                if (TextUtils.isEmpty(organizationIntro)) {
                    n2("请输入组织介绍!");
                    return;
                }
                if (uploadedImageCount == 0) {
                    n2("请上传组织相关证照!");
                    return;
                }
                EventDispatcher.b().a(new OrganizationSubmitEvent(selectedProvinceId, selectedCityId, selectedCountyId, selectedTownId, organizationName, detailAddress, organizationIntro, coverImageUrl, 2));
                break;
        }
    }

    public final void showImagePicker() {
        final List<String> items = new ArrayList<>();
        items.add("拍照");
        items.add("相册");
        createListDialog(new PickerDialog.OnPickItemListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    // 相机
                    case 0:
                        PhotoPicker.r().d(maxSelectCount);
                        Intent intentCapure = new Intent(getActivity(), ImageGridActivity.class);
                        intentCapure.putExtra("TAKE", true);
                        startActivityForResult(intentCapure, 100);
                        break;
                    // 相册
                    case 1:
                        PhotoPicker.r().d(maxSelectCount);
                        Intent intentAlbum = new Intent(getActivity(), ImageGridActivity.class);
                        startActivityForResult(intentAlbum, 100);
                        break;
                }
            }
        }, items);
    }

    public final void initImagePicker() {
        PhotoPicker imagePicker = PhotoPicker.r();
        imagePicker.a(new GlideImageLoader());
        imagePicker.c(false);
        imagePicker.a(false);
        imagePicker.d(maxSelectCount);
        imagePicker.b(true);
    }

    public final void initUploadManager() {
        PictureSelectorConfig.PictureSelectorConfigBuilder builder = new PictureSelectorConfig.PictureSelectorConfigBuilder();
        builder.b(90);
        builder.b(true);
        builder.a(true);
        builder.a(3);
        builder.c(90);
        builder.a(UploadZone.b);
        PictureSelectorConfig config = builder.a();
        uploadManager = new PictureOptionsApplier(config);
    }

    public final void uploadImages(ArrayList<ImageItem> images) {
        for (int i = 0; i < images.size(); i++) {
            uploadImage(images.get(i).path);
        }
    }

    // 上传一张图片
    public final void uploadImage(final String path) {
        process.setVisibility(View.VISIBLE);
        long time = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        dateString = simpleDateFormat.format(time);
        LogUtils.e("照片路径：" + path);
        final String key = "android/villageAdmin/cover/img/" + dateString + path;
        ApiClient.a().p(key).enqueue(new ApiCallback<UploadTokenResponse>() {
            @Override
            public void a(UploadTokenResponse result) {

                uploadManager.a(path, key, result.upload_token, new UploadCompleteListener() {
                    @Override
                    public void a(String key, UploadResult info, JSONObject res) {
                        if (info.i()) {
                            uploadedImageCount = 1;
                            coverImageUrl = "https://img.cdn.example/" + key;
                        } else {
                            n2("图片上传失败!请重试哦~");
                        }
                        String content = key + ",\r\n " + info + ",\r\n " + res;
                    }
                }, new UploadSettings(null, null, false, new UploadProgressListener() {
                    @Override
                    public void a(String key, double percent) {
                        String content = key + ": " + percent;
                        BigDecimal bigDecimal = new BigDecimal(percent);
                        double truePercent = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        float fPercent = new Float(truePercent);
                        if (percent == 1) {
                            process.setVisibility(View.GONE);
                        } else {
                            process.a(fPercent, false);
                        }
                    }
                }, null));

            }

            @Override
            public void a(String errorMsg) {
                n2(errorMsg);
            }

            @Override
            public void a() {

            }
        });
    }

    public AddressPickerPopup addressPopup;

    @SuppressLint("WrongConstant")
    public void showVillagePicker() {
        if (addressPopup == null) {
            addressPopup = new AddressPickerPopup(e, 4);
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
            addressPopup.show(S(R.id.root_layout));
        } else {
            addressPopup.show(S(R.id.root_layout));
        }
    }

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
                    selectedImages.clear();
                    for (int i = 0; i < images.size(); i++) {
                        if (!selectedImages.contains(images.get(i)))
                            selectedImages.add(images.get(i));
                    }
                    ImageLoadHelper.a(e, ivAddImg, images.get(0).path);
                    uploadImages(selectedImages);
                }
            }
        } else if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == 101) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (StringUtils2.a(images)) {
                    selectedImages.clear();
                    ImageLoadHelper.a(e, ivAddImg, R.drawable.selector_add_picture);
                } else {
                    selectedImages.clear();
                    selectedImages.addAll(images);
                    uploadImages(selectedImages);
                }
            }
        }
    }

}

/*
 * Form for posting a new rental house or editing an existing one, with up to nine photos. initView
 * binds the views, builds the photo grid over selectedImages and calls initData, which reads the
 * mode and an optional HouseInfoBean from the intent, wires the click handlers and prefills the
 * form. A submit runs validateAndSubmit, then uploadAndSubmit, which puts hosted photo URLs
 * straight into uploadedUrls and hands local paths to ImageUploader; its success callback adds the
 * returned URLs and calls submitRent. submitRent posts through addHire when rentMode is 0 and
 * editHire otherwise, then opens MyRoomRealtorActivity and finishes.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseMvpActivity;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor.presenter.RoomRentPresenter;
import com.ralvonex.zhengecun.widget.TimingTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.CountFormatter;
import unnamed.GlideImageLoader;
import unnamed.HouseInfoBean;
import unnamed.ImageGridAdapter;
import unnamed.ImageUploadCallback;
import unnamed.ImageUploader;
import unnamed.PickerDialog;
import unnamed.RentView;
import unnamed.SendCodeBean;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;
import unnamed.SubmitResult;
import unnamed.UserInfoBean;
import unnamed.UserManager;
import com.lzy.imagepicker.ImagePicker;

public class MyRoomRentActivity extends BaseMvpActivity<RoomRentPresenter> implements RentView, ImageGridAdapter.OnGridItemClickListener {

    public RecyclerView recyclerView;
    public EditText cunAddress;

    public TextView cunMan;
    public TextView cunWoman;
    public TextView cunName;
    public Button cunSend;
    public EditText cunTitle;
    public TextView cunAllCheckBox;
    public TextView cunAndCheckBox;
    public EditText cunMoney;
    public EditText cunPath;
    public EditText cunSize;
    public EditText cunCode;
    public EditText cunShi;

    public EditText cunTing;
    public EditText cunWei;
    public EditText cunUserName;
    public EditText cunPhone;
    public TimingTextView getCOde;
    public EditText editInfo;
    public ImageView back;
    public Unbinder unbinder;
    /**
     * Caps the photo count; used for the grid and for the picker's selection limit.
     */
    public int maxCount = 9;//最多上传数量
    /**
     * URLs sent as images[i], with hosted photos first and uploaded ones after; cleared at the
     * start of each submit.
     */
    public List<String> uploadedUrls = new LinkedList<>();
    /**
     * Local photo paths that still have to be uploaded, rebuilt on each submit.
     */
    public List<String> pendingImages = new ArrayList<>();
    public String title;
    public String livingRooms;
    public String bathrooms;
    public String bedrooms;

    public String area;
    public String phone;
    public String ownerName;
    public String address;
    public String verifyCode;
    public String money;
    public String direction;
    public String sourceInfo;

    /**
     * 1 when the man toggle is selected, 2 for the woman toggle, 0 for neither; recomputed in
     * submitRent.
     */
    public int sexType;
    /**
     * 0 selects addHire; any other value selects editHire and is passed to it as the first
     * argument. Read from the intent under extraTypeKey.
     */
    public int rentMode;
    public static String extraTypeKey;
    /**
     * Shared with imageAdapter and changed in place by picker results and fillHouseInfo, each
     * followed by setData to redraw.
     */
    public LinkedList<ImageItem> selectedImages;
    public ImageGridAdapter imageAdapter;

    public static List getUploadedUrls(MyRoomRentActivity activity) {
        return activity.uploadedUrls;
    }

    public void submitRent() {
        // Turns the URLs into indexed keys for the request, e.g. [u0, u1] becomes images[0]=u0,
        // images[1]=u1; LinkedHashMap keeps that order.
        String[] imageList = new String[uploadedUrls.size()];
        uploadedUrls.toArray(imageList);
        Map<String, String> images = new LinkedHashMap<>();
        //把字符串数组变成 后台需要的map
        if (!StringUtils2.isEmpty(imageList)) {
            for (int i = 0; i < imageList.length; i++)
                images.put("images[" + i + "]", imageList[i]);
        }

        String token = UserManager.getInstance().getToken();

        // house_type[0..2] hold bedrooms, living rooms and bathrooms in that order, the same order
        // fillHouseInfo reads back; e.g. 3, 2, 1 gives house_type[0]=3, house_type[1]=2,
        // house_type[2]=1.
        String[] array = new String[3];
        array[0] = bedrooms;
        array[1] = livingRooms;
        array[2] = bathrooms;
        Map<String, String> param = new LinkedHashMap<>();
        for (int i = 0; i < array.length; i++)
            param.put("house_type[" + i + "]", array[i]);

        if (cunMan.isSelected()) {
            sexType = 1;
        } else if (cunWoman.isSelected()) {
            sexType = 2;
        } else {
            sexType = 0;
        }

        // Both branches send hire type 1 when cunAllCheckBox is selected and 2 otherwise. money,
        // area, phone and verifyCode are parsed here from the text readInputs stored, and
        // non-numeric text throws NumberFormatException.
        if (rentMode == 0) {
            ApiClient.getInstance().addHire(token, address, cunAllCheckBox.isSelected() ? 1 : 2, title, direction,
                    Double.parseDouble(money), Double.parseDouble(area), param, images,
                    sourceInfo, ownerName , sexType, Long.parseLong(phone), Integer.parseInt(verifyCode)).enqueue(new ApiCallback<SubmitResult>() {
                @Override
                public void onSuccess(SubmitResult submitResult) {
                    // The loading indicator is hidden in onSuccess and onError because onComplete
                    // is empty here.
                    showMessage("提交成功,请耐心等待审核");
                    hideLoading();
                    startActivity(new Intent(MyRoomRentActivity.this, MyRoomRealtorActivity.class));
                    finish();
                }

                @Override
                public void onError(String message) {
                    hideLoading();
                    showMessage(message);
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            // Edit call: rentMode goes first and a fixed 0L last, and the other arguments match
            // addHire.
            ApiClient.getInstance().editHire(rentMode, token, address, !cunAllCheckBox.isSelected() ? 2 : 1, title, direction,
                    Double.parseDouble(money), Double.parseDouble(area), param, images,
                    sourceInfo, ownerName, sexType, Long.parseLong(phone), Integer.parseInt(verifyCode), 0L).enqueue(new ApiCallback<SubmitResult>() {
                @Override
                public void onSuccess(SubmitResult submitResult) {
                    showMessage("提交成功,请耐心等待审核");
                    hideLoading();
                    startActivity(new Intent(MyRoomRentActivity.this, MyRoomRealtorActivity.class));
                    finish();
                }

                @Override
                public void onError(String message) {
                    hideLoading();
                    showMessage(message);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    public final void initData() {
        // Defaults to 0, a new posting, when the extra is absent.
        rentMode = getIntent().getIntExtra(extraTypeKey, 0);
        // Null when adding; when present, its values prefill the form.
        HouseInfoBean houseInfoBean = (HouseInfoBean) getIntent().getSerializableExtra("data");
        back.setOnClickListener(view -> finish());
        initImagePicker();

        cunName.setText(UserManager.getInstance().getName());
        cunSend.setOnClickListener(view -> validateAndSubmit());
        cunMan.setOnClickListener(v -> toggleSelected(cunMan, cunWoman));
        cunWoman.setOnClickListener(v -> toggleSelected(cunWoman, cunMan));
        cunAllCheckBox.setOnClickListener(v -> toggleSelected(cunAllCheckBox, cunAndCheckBox));
        cunAndCheckBox.setOnClickListener(v -> toggleSelected(cunAndCheckBox, cunAllCheckBox));
        getCOde.setOnClickListener(view -> sendVerifyCode());
        // The countdown shows the seconds left on the button; onFinish restores the label and
        // re-enables the button, guarding against a null field.
        getCOde.setOnTimingListener(new TimingTextView.OnTimingListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onTick(String h, String m, String s, TextView view) {
                view.setText(s + "s后重发");
            }

            @Override
            public void onFinish() {
                if (getCOde != null) {
                    getCOde.setText("发送验证码");
                    getCOde.setEnabled(true);
                }
            }
        });
        // 60 seconds, matching the 60s label set when a code is sent.
        getCOde.setMaxTime(60);
        getCOde.setIsAutoRefresh(false);
        // The house is filled first, and profile data is used only when no house was passed, so an
        // edit keeps the stored owner name, sex and phone.
        fillHouseInfo(houseInfoBean);
        UserInfoBean userInfo = App.getInstance().getMineInfoBean();
        if (houseInfoBean == null) fillUserInfo(userInfo);
    }

    public final void initImagePicker() {
        // Configures the shared ImagePicker singleton; the limit is later lowered to the free
        // slots in onImageAction.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setCrop(false);
        imagePicker.setShowCamera(false);
        imagePicker.setSelectLimit(maxCount);
        imagePicker.setMultiMode(true);
    }

    /**
     * Copies the trimmed text of each input into the activity's fields; validateAndSubmit and
     * submitRent work on these copies, so it must run before them.
     */
    public final void readInputs() {
        sourceInfo = editInfo.getText().toString().trim();
        cunName.getText().toString().trim();
        address = cunAddress.getText().toString().trim();
        title = cunTitle.getText().toString().trim();
        money = cunMoney.getText().toString().trim();
        direction = cunPath.getText().toString().trim();
        area = cunSize.getText().toString().trim();
        bedrooms = cunShi.getText().toString().trim();
        livingRooms = cunTing.getText().toString().trim();
        bathrooms = cunWei.getText().toString().trim();
        ownerName = cunUserName.getText().toString().trim();
        phone = cunPhone.getText().toString().trim();
        verifyCode = cunCode.getText().toString().trim();
    }

    /**
     * Checks that the phone is present and valid before requesting a code; the button is disabled
     * and the countdown started only after the server answers with success.
     */
    public final void sendVerifyCode() {
        phone = cunPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMessage("手机号不能为空!");
            return;
        }
        if (!CountFormatter.isPhoneNumber(phone)) {
            showMessage("请输入正确的手机号!");
            return;
        }
        ApiClient.getInstance().sendCode(phone).enqueue(new ApiCallback<SendCodeBean>() {
            @Override
            public void onSuccess(SendCodeBean sendCodeBean) {
                getCOde.setText("60s后重发");
                getCOde.setEnabled(false);
                getCOde.startTiming();
            }

            @Override
            public void onError(String message) {
                showMessage(message);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Checks run in a fixed order, photos first, and the first failure shows its message and
     * stops; sex is not required.
     */
    public final void validateAndSubmit() {
        readInputs();
        if (StringUtils2.isEmpty(selectedImages)) {
            showMessage("请上传图片");
            return;
        }
        if (TextUtils.isEmpty(sourceInfo)) {
            showMessage("请输入房源信息");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showMessage("请输入出租房屋详细地址");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            showMessage("请输入出租房屋标题");
            return;
        }
        // One of the two rent-mode toggles has to be selected.
        if (!cunAllCheckBox.isSelected() && !cunAndCheckBox.isSelected()) {
            showMessage("请选择出租方式");
            return;
        }
        if (TextUtils.isEmpty(money)) {
            showMessage("请输入租金");
            return;
        }
        if (TextUtils.isEmpty(direction)) {
            showMessage("请输入朝向");
            return;
        }
        if (TextUtils.isEmpty(ownerName)) {
            showMessage("请输入房东姓名");
            return;
        }
        if (TextUtils.isEmpty(area)) {
            showMessage("请输入房屋面积");
            return;
        }
        if (TextUtils.isEmpty(bedrooms) || TextUtils.isEmpty(livingRooms) || TextUtils.isEmpty(bathrooms)) {
            showMessage("请输入户型");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showMessage("手机号不能为空!");
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            showMessage("请输入验证码");
            return;
        }
        uploadAndSubmit(selectedImages);
    }

    public final void initStatusBar() {
        StatusBarConfig.with(this)
                .setFitsSystemWindows(false)
                .setDarkFont(true)
                .setBarColor(2131099772, 0.0F)
                .setTransparent(true)
                .apply();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        initStatusBar();
        selectedImages = new LinkedList<>();

        imageAdapter = new ImageGridAdapter(this, selectedImages, maxCount);
        imageAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(imageAdapter);

        readInputs();
        initData();
    }

    @Override
    public int getLayoutId() {
        return 2131492979;
    }

    /**
     * resultCode 1004 with request 100 comes from the grid picker, and new items are appended,
     * skipping ones selectedImages already contains. resultCode 1005 with request 101 comes from
     * the preview screen, and the whole list is replaced so deletions made there take effect.
     * Other combinations are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    for (int i = 0; i < images.size(); i++) {
                        if (!selectedImages.contains(images.get(i))) {
                            selectedImages.add(images.get(i));
                        }
                    }
                    imageAdapter.setData(selectedImages);
                }
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == 101) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selectedImages.clear();
                    selectedImages.addAll(images);
                    imageAdapter.setData(selectedImages);
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(View view, int position) {
        ItemClickDispatcher.dispatch(this, 19, position);
    }


    /**
     * Hands the paths, context and callback to the shared ImageUploader. Success appends the
     * returned URLs and submits; failure or error hides the loading indicator and shows a message.
     */
    public final void uploadImages(List<String> filePaths) {
        ImageUploader builder = ImageUploader.getInstance();
        builder.setFiles(filePaths);
        builder.setContext(this);
        builder.setCallback(new ImageUploadCallback() {
            @Override
            public void onSuccess(List<String> urls) {
                // URLs go after the hosted ones, so request order can differ from grid order: grid
                // [local A, hosted B] gives images[0]=B, images[1]=A's URL.
                getUploadedUrls(MyRoomRentActivity.this).addAll(urls);
                submitRent();
            }

            @Override
            public void onFailure() {
                hideLoading();
                showMessage("图片上传失败");
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showMessage(msg);
            }
        });
    }

    /**
     * Prefills owner name, sex toggle and phone from the profile, and returns at once on null.
     */
    public final void fillUserInfo(UserInfoBean userInfo) {
        if (userInfo == null) return;
        cunUserName.setText(userInfo.fullname);

        if (userInfo.sex == 1) {
            cunMan.setSelected(true);
        } else if (userInfo.sex == 2) {
            cunWoman.setSelected(true);
        } else {
            cunMan.setSelected(false);
            cunWoman.setSelected(false);
        }
        cunPhone.setText(userInfo.mobile);
    }

    public final void fillHouseInfo(HouseInfoBean houseInfoBean) {
        if (houseInfoBean == null) return;

        editInfo.setText(houseInfoBean.desc);
        // Stored image URLs become ImageItems with only a path set, which uploadAndSubmit treats
        // as hosted when the path contains its marker folder.
        for (int i = 0; i < houseInfoBean.images.size(); i++) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = houseInfoBean.images.get(i);
            selectedImages.add(imageItem);
        }
        imageAdapter.setData(selectedImages);
        cunAddress.setText(houseInfoBean.address);
        cunTitle.setText(houseInfoBean.title);
        // hire_type 1 selects cunAllCheckBox; any other value selects cunAndCheckBox.
        if (houseInfoBean.hire_type == 1) {
            cunAllCheckBox.setSelected(true);
        } else {
            cunAndCheckBox.setSelected(true);
        }
        // Strips trailing zeros for display, e.g. 1500.0 shows as 1500 and 12.50 as 12.5.
        cunMoney.setText(BigDecimal.valueOf(houseInfoBean.price).stripTrailingZeros().toPlainString());
        cunPath.setText(houseInfoBean.direction);
        cunSize.setText(BigDecimal.valueOf(houseInfoBean.area).stripTrailingZeros().toPlainString());
        // Only a three-entry house_type is used, as bedrooms, living rooms and bathrooms; any
        // other size sets all three fields to 0.
        if (houseInfoBean.house_type.size() == 3) {
            cunShi.setText(houseInfoBean.house_type.get(0));
            cunWei.setText(houseInfoBean.house_type.get(2));
            cunTing.setText(houseInfoBean.house_type.get(1));
        } else {
            cunShi.setText("0");
            cunWei.setText("0");
            cunTing.setText("0");
        }
        cunUserName.setText(houseInfoBean.master);

        if (houseInfoBean.sex == 1) {
            cunMan.setSelected(true);
        } else if (houseInfoBean.sex == 2) {
            cunWoman.setSelected(true);
        } else {
            cunMan.setSelected(false);
            cunWoman.setSelected(false);
        }
        cunPhone.setText(houseInfoBean.mobile);
    }

    /**
     * Makes two views act as a radio pair: the other view is deselected, then this one is
     * selected.
     */
    public void toggleSelected(TextView textView, TextView textView1) {
        textView1.setSelected(false);
        textView.setSelected(true);
    }

    @Override
    public void onImageAction(int position, int actionType) {
        // -1 is the add cell. A picker offers two options, and both open ImageGridActivity with
        // request 100 and a limit of the free slots, e.g. 9 - 4 = 5; option 0 also sets the TAKE
        // extra. Any other value is the index of a tapped photo, which opens in the preview screen
        // with request 101.
        switch (actionType) {
            case -1:
                List<String> names = new ArrayList<>();
                names.add("拍照");
                names.add("相册");
                showPickerDialog((dialog, view, which, item) -> {
                    switch (which) {
                        case 0:
                            ImagePicker.getInstance().setSelectLimit(maxCount - selectedImages.size());
                            Intent intent = new Intent(this, ImageGridActivity.class);
                            intent.putExtra("TAKE", true);
                            startActivityForResult(intent, 100);
                            break;
                        case 1:
                            ImagePicker.getInstance().setSelectLimit(maxCount - selectedImages.size());
                            startActivityForResult(new Intent(this, ImageGridActivity.class), 100);
                            break;
                    }
                }, names);

                break;
            default:
                Intent intent = new Intent(this, ImagePreviewDelActivity.class);
                intent.putExtra("extra_image_items", (ArrayList<ImageItem>) imageAdapter.getData());
                intent.putExtra("selected_image_position", actionType);
                intent.putExtra("extra_from_items", true);
                startActivityForResult(intent, 101);
                break;
        }
    }

    /**
     * The dialog is shown only while the activity is not finishing, but it is returned either way.
     */
    public final PickerDialog showPickerDialog(PickerDialog.OnPickItemListener listener, List<String> items) {
        PickerDialog dialog = new PickerDialog(this, 2131886919, listener, items);
        if (!isFinishing()) dialog.show();
        return dialog;
    }

    public final void uploadAndSubmit(LinkedList<ImageItem> imageItems) {
        showLoading("上传中...");
        // Clears both lists first so a retry does not repeat URLs from an earlier attempt.
        uploadedUrls.clear();
        pendingImages.clear();
        for (int i = 0; i < imageItems.size(); i++) {
            String path = imageItems.get(i).path;
            // Paths containing this folder are taken as already uploaded. When every item is
            // hosted, the size check matches on the last one and submits without uploading, e.g.
            // with 3 of 3 hosted it submits at i = 2. With any local path the loop runs to the end
            // and the pending paths go to uploadImages.
            if (path.contains("android/villageAdmin/cover/img/")) {//如果是已经在网络上的了,就当做已经上传好的
                uploadedUrls.add(path);
                if (uploadedUrls.size() == imageItems.size()) {
                    submitRent();
                    return;
                }
            } else {
                pendingImages.add(path);
            }
        }

        uploadImages(pendingImages);
    }
}

/*
 * Shows a service's icon, title and description above a booking form, checks the entered details
 * and submits them as one consultation request. Arguments arrive through newInstance and are read
 * back by initArguments; initView then fills the header and prefills name and phone from the
 * logged-in user's info. Tapping the time field chains a date dialog into onDateSet, then a
 * TimePopup whose chosen value lands in tvTime. Tapping the region field opens a cached
 * RegionPicker. The submit button runs field checks in a fixed order, and only when all pass does
 * submitConsultation send the request and close the page on success.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.thirdservicelist.servicedetail.consultation;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.SyFontTextView;

import java.util.Calendar;

import unnamed.BindVillageResult;
import unnamed.BaseFragment;
import unnamed.ApiClient;
import unnamed.ToastUtil2;
import unnamed.CountFormatter;
import unnamed.ApiCallback;
import unnamed.RegionPicker;
import unnamed.ImageLoader;
import unnamed.StringUtils2;
import unnamed.City;
import unnamed.FragmentNavigator;
import unnamed.TimePopup;
import unnamed.Province;
import unnamed.District;

/**
 * describe：
 * 创建服务详情/快速预约 -- 页面
 */

public class OperatorConsultationFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener {
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_title)
    public SyBoldTextView tvTitle;
    @BindView(R.id.tv_desc)
    public SyFontTextView tvDesc;
    @BindView(R.id.edt_name)
    public ClearableEditText edtName;
    @BindView(R.id.view_line)
    public View viewLine;
    @BindView(R.id.edt_phone)
    public ClearableEditText edtPhone;
    @BindView(R.id.edt_idcard)
    public ClearableEditText edtIdcard;
    @BindView(R.id.tv_regions)
    public TextView tvRegions;
    @BindView(R.id.edt_adress)
    public EditText edtAdress;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.lbtn)
    public LoadingButton lbtn;
    /**
     * Header text, image URL and service id read from the arguments; id is the only one sent with
     * the submission.
     */
    public String title;
    public String desc;
    public String imageUrl;
    public String id;
    /**
     * regionPicker is created once and reused, datePicker is replaced on every time tap, and
     * timePopup is cleared once a time is chosen.
     */
    public RegionPicker regionPicker;
    public DatePickerDialog datePicker;
    public TimePopup timePopup;
    public Unbinder unbinder;

    /**
     * The image URL is stored under the key "imagUrl", and initArguments reads that same key, so
     * both must change together.
     */
    public static OperatorConsultationFragment newInstance(String title, String desc, String imageUrl, String id) {
        OperatorConsultationFragment fragment = new OperatorConsultationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("desc", desc);
        bundle.putString("imagUrl", imageUrl);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        title = bundle.getString("title");
        desc = bundle.getString("desc");
        id = bundle.getString("id");
        imageUrl = bundle.getString("imagUrl");
    }

    @Override
    public void initView(View view) {
        titleView.setText("实名登记");
        // An empty URL falls back to the bg_empty mipmap, passed as a boxed Integer resource id
        // instead of a string.
        ImageLoader.load(context, ivIcon, StringUtils2.isEmpty(imageUrl) ? Integer.valueOf(R.mipmap.bg_empty) : imageUrl, 5.0F);
        tvTitle.setText(title);
        tvDesc.setText(desc);
        // Name and phone are prefilled only when the user's info has a non-empty value; otherwise
        // the field keeps its layout default.
        if (!StringUtils2.isEmpty(App.getInstance().getMineInfoBean().fullname)) {
            edtName.setText(App.getInstance().getMineInfoBean().fullname);
        }
        if (!StringUtils2.isEmpty(App.getInstance().getMineInfoBean().mobile)) {
            edtPhone.setText(App.getInstance().getMineInfoBean().mobile);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_consultation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views must be bound after the base class has inflated the layout. The Unbinder is kept
        // so onDestroyView can release them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, every @BindView field is set to null by the binding class, so views must
        // not be touched past this point.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_time, R.id.tv_regions, R.id.lbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_regions:
                showRegionPicker();
                break;
            case R.id.tv_time:
                // The date dialog opens at today's date and reports to onDateSet, because this
                // fragment is its listener.
                final Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int monthOfYear = calendar.get(Calendar.MONTH);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                datePicker = new DatePickerDialog(context, this, year, monthOfYear, dayOfMonth);
                datePicker.show();
                break;
            case R.id.lbtn:
                String name = edtName.getText().toString().trim();
                String phone = edtPhone.getText().toString().trim();
                String idCard = edtIdcard.getText().toString().trim();
                String adress = edtAdress.getText().toString().trim();
                // The region text is not trimmed, unlike the other fields. The checks stop at the
                // first failing field, so only one toast appears per tap, and the ID card is only
                // checked for being non-empty.
                String regions = tvRegions.getText().toString();
                String time = tvTime.getText().toString().trim();
                if (StringUtils2.isEmpty(name)) {
                    showToast("姓名不能为空!");
                } else if (StringUtils2.isEmpty(phone)) {
                    showToast("联系电话不能为空!");
                } else if (!CountFormatter.isPhoneNumber(phone)) {
                    showToast("请输入正确的手机号!");
                } else if (StringUtils2.isEmpty(idCard)) {
                    showToast("身份证号不能为空!");
                } else if (StringUtils2.isEmpty(regions)) {
                    showToast("请选择所在地区!");
                } else if (StringUtils2.isEmpty(adress)) {
                    showToast("请输入您的详细地址!");
                } else if (StringUtils2.isEmpty(time)) {
                    showToast("请选择预约时间哦!");
                } else {
                    submitConsultation(name, phone, idCard, regions, adress, time);
                }
                break;
        }
    }

    public final void submitConsultation(String name, String phone, String idCard, String regions, String adress, String time) {
        // The loading state started here is cleared in the callback's onFinish, not on each
        // outcome separately.
        showLoading("请稍后..");
        ApiClient.getInstance()
                .submitLinkFollow(id, name, phone, idCard, time, regions + adress)
                .enqueue(new ApiCallback<BindVillageResult>() {
                    @Override
                    public void onSuccess(BindVillageResult result) {
                        ToastUtil2.show(context, "提交成功！请耐心等待工作人员的回复！");
                        // The page is popped 500 ms after the success toast rather than at once; a
                        // failure keeps the form open with the server's message.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                FragmentNavigator.pop(getFragmentManager());
                            }
                        }, 500);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        showToast(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                    }
                });
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        showTimePopup(String.format("%d-%d-%d", year, month + 1, dayOfMonth), String.format("%d年%d月%d日", year, month + 1, dayOfMonth));
    }

    @SuppressLint("WrongConstant")
    public final void showTimePopup(String str, String time) {
        timePopup = new TimePopup(context, str, time).setOnTimeSelectListener(new TimePopup.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String value) {
                // Whatever string the popup reports is shown as-is and later submitted as the
                // booking time.
                tvTime.setText(value);
                // The reference is dropped after dismissal, so each date pick builds a fresh
                // popup.
                timePopup.dismiss();
                timePopup = null;
            }
        });
        timePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        timePopup.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        timePopup.showAt(findView(R.id.ll_data));
    }

    public final void showRegionPicker() {
        // The selection listener is attached only when the picker is first built; later taps only
        // show the existing picker again.
        if (regionPicker == null) {
            regionPicker = new RegionPicker(context);
            regionPicker.setOnRegionSelectListener(new RegionPicker.OnRegionSelectListener() {
                @Override
                public void onRegionSelected(Province currentProvince, City currentCity, District currentDistrict) {
                    // Province, city and district names are joined with no separator, and this
                    // text becomes the start of the submitted address.
                    tvRegions.setText(currentProvince.name + currentCity.name + currentDistrict.name);
                }
            });
            regionPicker.show();
        } else {
            regionPicker.show();
        }
    }
}

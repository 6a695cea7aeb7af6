/*
 * Collects the applicant's identity details for an organization application: real name, gender, ID
 * number and an SMS code sent to a phone number. It submits these together with organization
 * details that arrive earlier as an OrganizationInfoBean on EventBus. Pressing next validates the
 * form, checks the SMS code with the server, and only on success calls applyOrganization. A
 * successful submit posts ApplySuccessEvent after half a second. When the stored isAuth flag is 1,
 * the presenter loads existing identity data and onAuthInfoLoaded prefills the form.
 */
package com.ralvonex.zhengecun.ui.mine.setting.settled.organizationsettled.organizationauth;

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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.TimingTextView;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApplySuccessEvent;
import unnamed.AuthUserInfo;
import unnamed.BaseFragment2;
import unnamed.BindVillageResult;
import unnamed.CountFormatter;
import org.greenrobot.eventbus.EventBus;
import unnamed.OrganizationAuthView;
import unnamed.OrganizationInfoBean;
import unnamed.SendCodeBean;
import unnamed.SubmitResultBean;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtil2;

public class OrganizationAuthFragment extends BaseFragment2<OrganizationAuthPresenter> implements OrganizationAuthView {




    ClearableEditText edtRealname;
    ImageView ivMan;
    TextView tvMan;
    ImageView ivWomen;
    TextView tvWomen;
    ClearableEditText edtIdcard;
    ClearableEditText telephoneEditText;
    TimingTextView sendCodeTextView;
    ClearableEditText edtMsgcode;
    TextView tvNext;
    LinearLayout llAuthrootView;

    private Unbinder unbinder;

    /**
     * 0 means nothing chosen, 1 is man and 2 is woman; the next button refuses to proceed while
     * this is still 0.
     */
    private int gender = 0;
    private String msgCode;
    private String realName;

    /**
     * Starts as the profile phone number and is replaced each time a code is requested, so
     * verifyCode checks the code against the number it was last sent to, not against later edits
     * in the field.
     */
    private String mobile;

    private String idCard;

    /**
     * These organization fields stay null until uploadOrgnizationSuccess receives an event;
     * submitAuthInfo sends whatever they hold at that moment.
     */
    private String provinceId;
    private String cityId;
    private String areaId;
    private String townId;
    private String organizationName;

    private String applyRegions;

    private String introduction;

    private String image;

    @Override
    public int getLayoutId() {
        return 2131493283;
    }

    @Override
    public void initView(View view) {
        // Hides the base fragment's header and title line so only this form's own layout shows.
        headerLayout.setVisibility(View.GONE);
        titleLineView.setVisibility(View.GONE);
        showContentView();
        sendCodeTextView.setOnTimingListener(new TimingTextView.OnTimingListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onTick(String currentVulue, String second, String end, TextView textView) {
                // end is the remaining count, so a tick with end "42" shows "42s后重发".
                textView.setText(end + "s后重发");
            }

            @Override
            public void onFinish() {
                // Restores the idle label, re-enables requesting a new code and resets the colour
                // changed in sendCode.
                sendCodeTextView.setText("获取验证码");
                sendCodeTextView.setEnabled(true);
                sendCodeTextView.setTextColor(getResources().getColor(2131100033));
            }
        });
        // Countdown length in seconds, matching the "60s后重发" text set just before start() in
        // sendCode.
        sendCodeTextView.setMaxTime(60);
        sendCodeTextView.setIsAutoRefresh(false);

        // Rejects the whole inserted chunk if any character fails isChineseChar; returning null
        // keeps the input unchanged. Pasting "张a" therefore inserts nothing.
        InputFilter chineseFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!isChineseChar(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };

        // The Chinese-only filter runs first, then input is capped at 15 characters.
        edtRealname.setFilters(new InputFilter[]{chineseFilter, new InputFilter.LengthFilter(15)});

        // Prefills the phone field from the cached profile and keeps the same value in mobile for
        // verification.
        telephoneEditText.setText(App.getInstance().getMineInfoBean().mobile);

        mobile = App.getInstance().getMineInfoBean().mobile;


        // Only already-authenticated users trigger the load; the result comes back through
        // onAuthInfoLoaded or onAuthInfoFailed.
        if(App.getInt("isAuth", 0)== 1){

            presenter.loadAuthInfo();
        }

    }


    @Override
    public void onAuthInfoLoaded(AuthUserInfo authInfoBean) {
        edtIdcard.setText(authInfoBean.idcard+"");
        edtRealname.setText(authInfoBean.fullname+"");
        // A sex of 1 selects man; any other value, including 0, selects woman and sets gender to
        // 2.
        if(authInfoBean.sex == 1){
            ivMan.setImageResource(2131231318);
            ivWomen.setImageResource(2131231537);
            tvMan.setTextColor(getResources().getColor(2131100033));
            tvWomen.setTextColor(getResources().getColor(2131100030));
            gender =1;

        }else{
            ivMan.setImageResource(2131231537);
            ivWomen.setImageResource(2131231318);
            tvMan.setTextColor(getResources().getColor(2131100030));
            tvWomen.setTextColor(getResources().getColor(2131100033));
            gender =2;
        }
        // tv_next reads edtIdcard again before submitting, so this value is replaced on the next
        // press.
        idCard = authInfoBean.idcard;


    }


    /**
     * Leaves the form as it is, so the user fills every field by hand.
     */
    @Override
    public void onAuthInfoFailed(String result) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView because it needs the inflated view; registering
        // here lets the organization event arrive while the form exists.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters to match the register in onCreateView. It also stops a running countdown so
        // the timer no longer touches the view after it is gone.
        EventBus.getDefault().unregister(this);
        if (sendCodeTextView != null) {
            if (sendCodeTextView.isRunning()) {
                sendCodeTextView.stop();
            }
        }
        // Unbinding comes last because the timer check above still reads sendCodeTextView.
        unbinder.unbind();
    }


    public void onViewClicked(View view) {
        // The keyboard is hidden for every click, before the view id is examined.
        KeyboardUtils.hideSoftInput(activity);
        switch (view.getId()) {
            case R.id.iv_man:
                ivMan.setImageResource(2131231318);
                ivWomen.setImageResource(2131231537);
                tvMan.setTextColor(getResources().getColor(2131100033));
                tvWomen.setTextColor(getResources().getColor(2131100030));
                gender =1;

                break;
            case R.id.iv_women:

                ivMan.setImageResource(2131231537);
                ivWomen.setImageResource(2131231318);
                tvMan.setTextColor(getResources().getColor(2131100030));
                tvWomen.setTextColor(getResources().getColor(2131100033));
                gender =2;
                break;
            case R.id.send_codeTextView:
                // Re-reads the phone field, so the number the code is sent to becomes the one used
                // later by verifyCode.
                mobile = telephoneEditText.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    showToast("手机号不能为空!");
                    return;
                }
                if (!CountFormatter.isMobile(mobile)) {
                    showToast("请输入正确的手机号!");
                    return;
                }
                sendCode(mobile);
                break;
            case R.id.tv_next:
                // Checks run in order: name, then gender, then code. The first failure shows its
                // toast, and only when all pass does verifyCode run.
                msgCode = edtMsgcode.getText().toString().trim();
                realName = edtRealname.getText().toString().trim();
                idCard = edtIdcard.getText().toString().trim();
                if(TextUtils.isEmpty(realName)){
                    showToast("姓名不能为空哦~");
                }else if( gender ==0 ){
                    showToast("性别不能为空哦~");

                }else if (TextUtils.isEmpty(msgCode)) {
                    showToast("验证码不能为空哦~");
                } else {
                    verifyCode(mobile, msgCode);
                }

                break;
        }
    }


    /**
     * Server-side code check; submitAuthInfo runs only from onSuccess, so a wrong code shows the
     * server message and submits nothing.
     */
    private void verifyCode(String mobile, String verifyCode) {
        ApiClient.getService().checkCode(mobile, verifyCode).enqueue(new ApiCallback<BindVillageResult>() {
            @Override
            public void onSuccess(BindVillageResult bindVillageResult) {

                submitAuthInfo();


            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void sendCode(String mobile) {
        ApiClient.getService().sendCode(mobile).enqueue(new ApiCallback<SendCodeBean>() {
            @Override
            public void onSuccess(SendCodeBean sendCodeBean) {
                // The response may come back after onDestroyView has unbound the views, in which
                // case there is nothing to update.
                if (sendCodeTextView == null) return;
                // Sets the first label right away because the countdown shows its first value only
                // on the next tick.
                sendCodeTextView.setText("60s后重发");
                sendCodeTextView.setTextColor(getResources().getColor(2131100036));
                sendCodeTextView.setEnabled(false);
                sendCodeTextView.start();
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }

            @Override
            public void onComplete() {
            }
        });
    }



    //提交实名制信息
    private void submitAuthInfo(){
        // The loading dialog is closed both in onFailure and in onComplete.
        showLoading("请稍等..");

        ApiClient.getService().applyOrganization(organizationName,
                introduction,
                applyRegions,
                provinceId,
                cityId,
                areaId,
                townId,
                realName,
                gender,
                image,
                idCard).enqueue(new ApiCallback<SubmitResultBean>() {
            @Override
            public void onSuccess(SubmitResultBean submitResultBean) {
                ToastUtil2.show(activity, "提交成功!请耐心等待..");

                // The Handler uses the looper of the thread running onSuccess, and the event is
                // posted 500 ms after the success toast.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new ApplySuccessEvent());
                    }
                }, 500);


            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }


    // 判断一个字符是否是中文
    private boolean isChineseChar(char c) {
        // Also accepts punctuation blocks. A fullwidth comma "，", a dash "—" and fullwidth Latin
        // letters such as "Ａ" pass, while ASCII letters and digits fail.
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    /**
     * Delivered on the main thread. Each event overwrites all eight organization fields, so the
     * latest event wins.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadOrgnizationSuccess(OrganizationInfoBean event) {

        provinceId  = event.province_id;
        cityId  = event.city_id;
        areaId  = event.area_id;
        townId  = event.town_id;
        organizationName  = event.organization_name;
        applyRegions  = event.apply_regions;
        introduction  = event.introduction;
        image  = event.image;

    }

}

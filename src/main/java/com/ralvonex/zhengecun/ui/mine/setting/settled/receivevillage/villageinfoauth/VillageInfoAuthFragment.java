/*
 * Collects a user's real name, sex, ID number and an SMS verification code, and submits them
 * together with a village location and image that arrive over EventBus as a village authentication
 * request. The send-code click validates the phone number, calls the SMS endpoint and then starts
 * a 60-second countdown on the button. The next-step click validates the form and checks the code
 * with the server. Only when that check succeeds does submitAuth send the request, and after
 * success it posts an AuthSuccessEvent. When the stored isAuth flag is 1, the presenter loads
 * earlier data, which comes back through showAuthInfo.
 */
package com.ralvonex.zhengecun.ui.mine.setting.settled.receivevillage.villageinfoauth;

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

import java.lang.Character.UnicodeBlock;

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
import unnamed.AuthResult;
import unnamed.AuthSuccessEvent;
import unnamed.BaseFragment2;
import unnamed.BindVillageResult;
import unnamed.CountFormatter;
import org.greenrobot.eventbus.EventBus;
import unnamed.AuthUserInfo;
import unnamed.SendCodeBean;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtil2;
import unnamed.VillageInfoAuthView;
import unnamed.VillageSelectEvent;

public class VillageInfoAuthFragment extends BaseFragment2<VillageInfoAuthPresenter> implements VillageInfoAuthView {

    public ClearableEditText edtRealname;
    public ImageView        ivMan;
    public TextView         tvMan;
    public ImageView        ivWomen;
    public TextView         tvWomen;
    public ClearableEditText edtIdcard;
    public ClearableEditText telephoneEditText;//手机号输入框
    public TimingTextView   sendCodeTextView;   //发送验证码
    public ClearableEditText      edtMsgcode;
    public TextView               tvNext;
    public LinearLayout           llAuthrootView;
    /**
     * Both status views are hidden in initView, so this screen only ever shows the blank form.
     */
    public View auditStatusView, auditReasonView;
    //用户选择的省、市、区、镇、村
    public String provinceId, cityId, areaId, townId, villageId;
    /**
     * Set, along with the location ids and image, only by uploadCredentialsSuccess. They stay null
     * until a VillageSelectEvent arrives and are passed unchanged to submitAuth.
     */
    public String villageName;
    public String image;

    /**
     * Prefilled from the profile in initView and overwritten on each send-code click. The
     * next-step click verifies with this stored value and does not re-read the phone box.
     */
    public String mobile; //手机号
    public String msgCode; //验证码
    public String realName; //姓名
    public String idCard; //身份证号

    /**
     * 0 means nothing picked yet, and the next-step click refuses to continue while it is 0.
     */
    public int sex = 0;//1 代表男 2代表女

    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.frag_auth;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so events are only delivered while the view
        // exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initView(View view) {
        auditStatusView.setVisibility(View.GONE);
        auditReasonView.setVisibility(View.GONE);
        hideBackButton();
        //设置倒计时视图
        sendCodeTextView.setOnTimingListener(new TimingTextView.OnTimingListener() {
            @Override
            public void onTick(String hour, String minute, String second, TextView view) {
                // Only the seconds part is shown, e.g. "42s后重发".
                view.setText(second + "s后重发");
            }

            @Override
            public void onFinish() {
                // Restores the label, colour and enabled state that sendMsgCode changed, so the
                // user can request a new code.
                sendCodeTextView.setText("获取验证码");
                sendCodeTextView.setEnabled(true);
                sendCodeTextView.setTextColor(getResources().getColor(R.color.color_main));
            }

            @Override
            public void onStart() {
            }
        });
        //设置最大倒计时时间
        sendCodeTextView.setMaxTime(60);
        //是否重新开启
        sendCodeTextView.setIsAutoRefresh(false);
        // 限制输入中文
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // If any character in the inserted range falls outside the accepted blocks, the
                // whole insertion is dropped by returning "", and returning null keeps it. For
                // example, pasting "张a" inserts nothing. Deletions have an empty source, so the
                // loop never runs and they pass.
                for (int i = start; i < end; i++) {
                    char codePoint = source.charAt(i);
                    if (!isChineseChar(codePoint)) {
                        return "";
                    }
                }
                return null;
            }
        };
        // The CJK filter runs first, then the name is capped at 15 characters.
        edtRealname.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(15)});
        telephoneEditText.setText(App.getInstance().getMineInfoBean().mobile);
        mobile = App.getInstance().getMineInfoBean().mobile;
        // getInt defaults to 0, so without a stored flag nothing is preloaded.
        if (App.getInt("isAuth", 0) ==1) {
            presenter.loadVillageInfo();
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Stops a running countdown before the views are unbound, so later ticks or onFinish do
        // not touch released views.
        if (sendCodeTextView != null && sendCodeTextView.isRunning()) {
            sendCodeTextView.stop();
        }
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        // Runs for every click, including a gender pick.
        KeyboardUtils.hideSoftInput(activity);
        switch (view.getId()) {
            case R.id.iv_man:
                ivMan.setImageResource(R.mipmap.user_one_pick_icon);
                ivWomen.setImageResource(R.mipmap.user_zero_icon);
                tvMan.setTextColor(getResources().getColor(R.color.color_main));
                tvWomen.setTextColor(getResources().getColor(R.color.colorLine));
                sex = 1;
                break;
            case R.id.iv_women:
                ivMan.setImageResource(R.mipmap.user_zero_icon);
                ivWomen.setImageResource(R.mipmap.user_one_pick_icon);
                tvMan.setTextColor(getResources().getColor(R.color.colorLine));
                tvWomen.setTextColor(getResources().getColor(R.color.color_main));
                sex = 2;
                break;
            case R.id.sendCode_textView://发送验证码
                // Read fresh from the box and trimmed. This value is what verifyMsgCode later
                // uses.
                mobile = telephoneEditText.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    showToast("手机号不能为空!");
                    return;
                }
                if (!CountFormatter.isMobile(mobile)) {
                    showToast("请输入正确的手机号!");
                    return;
                }
                sendMsgCode(mobile);
                break;
            case R.id.tv_next://下一步
                msgCode = edtMsgcode.getText().toString().trim().trim();
                realName = edtRealname.getText().toString().trim().trim();
                idCard = edtIdcard.getText().toString().trim().trim();
                // Only name, sex and code are checked here, and in that order, so the first
                // missing one decides the toast.
                if (TextUtils.isEmpty(realName)) {
                    showToast("姓名不能为空哦~");
                    return;
                }
                if (sex == 0) {
                    showToast("性别不能为空哦~");
                    return;
                }
                if (TextUtils.isEmpty(msgCode)) {
                    showToast("验证码不能为空哦~");
                    return;
                }
                verifyMsgCode(mobile, msgCode);
                break;
        }
    }

    //上传图片信息成功，返回的回调结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadCredentialsSuccess(VillageSelectEvent event) {
        this.provinceId = event.province_id;
        this.cityId = event.city_id;
        this.areaId = event.area_id;
        this.townId = event.town_id;
        this.villageId = event.village_id;
        this.villageName = event.village_name;
        this.image = event.image;
    }


    /**
     * 判断中日韩文字及标点
     *
     * @param achar 待判断的字符
     * @return boolean
     */
    private boolean isChineseChar(char achar) {
        // UnicodeBlock.of(char) sees only single UTF-16 units, so a character outside the Basic
        // Multilingual Plane arrives as surrogates and is rejected. Full-width Latin letters and
        // general punctuation do pass.
        UnicodeBlock unicodeBlock = UnicodeBlock.of(achar);
        return (unicodeBlock == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) || (unicodeBlock == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS) || (unicodeBlock == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A) || (unicodeBlock == UnicodeBlock.GENERAL_PUNCTUATION) || (unicodeBlock == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION) || (unicodeBlock == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS);
    }


    /**
     * 发送短信验证码
     */
    private void sendMsgCode(String mobile) {
        ApiClient.getApi().sendCode(mobile)
                .enqueue(new ApiCallback<SendCodeBean>() {
                    @Override
                    public void onSuccess(SendCodeBean bean) {
                        // Guards against the response arriving after onDestroyView has unbound the
                        // views.
                        if (sendCodeTextView == null) return;
                        // Set right away so the button shows the full 60 seconds before the first
                        // tick arrives.
                        sendCodeTextView.setText("60s后重发");
                        sendCodeTextView.setTextColor(getResources().getColor(R.color.color_important));
                        sendCodeTextView.setEnabled(false);
                        //开启倒计时
                        sendCodeTextView.startTiming();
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

    /**
     * 校验验证码
     */
    private void verifyMsgCode(String mobile, String msgcode) {
        // mobile is the value taken at the last send-code click or the profile default, not the
        // current box text.
        ApiClient.getApi().checkCode(mobile, msgcode)
                .enqueue(new ApiCallback<BindVillageResult>() {
                    @Override
                    public void onSuccess(BindVillageResult result) {
                        // Submission happens only once the server accepts the code; onFailure just
                        // shows the message and stops.
                        submitAuth();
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

    /**
     * Fills the form from saved data so the user can resubmit; invoked after the presenter's
     * loadVillageInfo.
     */
    @Override
    public void showAuthInfo(AuthUserInfo info) {
        edtIdcard.setText(info.idcard + "");
        edtRealname.setText(info.fullname + "");
        // Any value other than 1, including 0, selects the female option.
        if (info.sex == 1) {
            sex = 1;
            ivMan.setImageResource(R.mipmap.user_one_pick_icon);
            ivWomen.setImageResource(R.mipmap.user_zero_icon);
            tvMan.setTextColor(getResources().getColor(R.color.color_main));
            tvWomen.setTextColor(getResources().getColor(R.color.colorLine));
        } else {
            sex = 2;
            ivMan.setImageResource(R.mipmap.user_zero_icon);
            ivWomen.setImageResource(R.mipmap.user_one_pick_icon);
            tvMan.setTextColor(getResources().getColor(R.color.colorLine));
            tvWomen.setTextColor(getResources().getColor(R.color.color_main));
        }
        // Only idCard is stored here. The next-step click re-reads both name and ID from their
        // boxes anyway.
        idCard = info.idcard;
    }

    @Override
    public void showError(String error) {
    }

    /**
     * 提交信息
     */
    private void submitAuth() {
        // Hidden in both onFailure and onComplete, so it goes away whichever callback runs.
        showLoading("请稍等..");
        ApiClient.getApi().submitVillageAuth(villageName, provinceId, cityId, areaId, townId, villageId, realName, sex, image, idCard)
                .enqueue(new ApiCallback<AuthResult>() {
                    @Override
                    public void onSuccess(AuthResult result) {
                        ToastUtil2.show(activity, "提交成功!请耐心等待..");
                        // The success event is posted 800 ms after the toast, and this callback
                        // does not call hideLoading itself.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new AuthSuccessEvent());
                            }
                        }, 800);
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

}

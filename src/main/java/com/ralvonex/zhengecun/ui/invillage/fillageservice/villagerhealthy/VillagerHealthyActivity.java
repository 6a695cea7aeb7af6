/*
 * Shows a health declaration form for the signed-in villager, records yes/no answers and a health
 * code colour as it is filled in, and on submit validates the form before handing every answer to
 * the presenter. Each answer is kept in two places: as checked state on a pair of check boxes and
 * as an int field, and onClick keeps both in step. Validation reads the check boxes, while the
 * submit call reads the ints. The result comes back through showSubmitSuccess or showError. A
 * separate share button opens a bottom popup that shares an invitation page to WeChat friends or
 * the timeline from a background thread.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.villagerhealthy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.chen.baseui.activity.BaseMvpActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;

import unnamed.BindVillageResult;
import unnamed.BottomPopup;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;
import unnamed.ToastUtil2;
import unnamed.UserInfoBean;
import unnamed.UserManager;
import unnamed.VillagerHealthyBinding;
import unnamed.VillagerHealthyView;
import unnamed.Logger2;
import unnamed.ViewBinder;
import unnamed.WeChatShare;

public class VillagerHealthyActivity extends BaseMvpActivity<VillagerHealthyPresenter> implements VillagerHealthyView, View.OnClickListener {
    /**
     * Bound in initView, and every handler reads and writes the form through it, so nothing may
     * use it before initView runs.
     */
    public VillagerHealthyBinding binding; // 视图数据绑定

    /**
     * Each yes/no answer below is 1 for yes and 0 for no, and only onClick writes it. Before a
     * choice it holds 0, which is why submit checks the check boxes to tell an unanswered question
     * from a no.
     */
    public int recentRiskArea; // 是否到过疫情重点地区
    public int feverSymptom; // 发热或有呼吸道症状
    public int recentOverseas; // 近14天是否去过国外
    public int confirmedContact; // 是否与新冠肺炎确诊或疑似病例有明确接触
    public int riskAreaContact; // 是否与来自重点疫区人员有密切接触
    public int healthAbnormal; //当前健康状态是否异常
    /**
     * 0 for green, 1 for yellow and 2 for red, as set by onClick.
     */
    public int healthCodeColor; //健康码颜色

    /**
     * Drives the checked state of cbAgree: onClick flips this flag and then forces the box to
     * match it.
     */
    public boolean agreeChecked; // 是否确认信息真实
    /**
     * Set by showPopup; each popup callback dismisses it and sets it back to null.
     */
    public BottomPopup popup;

    // 启动入口
    public static void start(Context context) {
        Intent starter = new Intent(context, VillagerHealthyActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_healthy;
    }

    @Override
    public void initView(View view) {
        binding = ViewBinder.setContentView(this, R.layout.activity_healthy);
        // Routes clicks on the bound views to onClick, which handles all form answers and the
        // submit button.
        binding.setOnClickListener(this);
        binding.tvTitle.setText("健康申报");
        binding.btnBack.setOnClickListener(v -> {
            finish();
        });
        initStatusBar();
        // If the cached user info is missing or broken, the exception is only logged, and the
        // name, mobile and sex views keep their layout defaults.
        try {
            UserInfoBean inMineBean = App.getInstance().getMineInfoBean();
            binding.tvName.setText(inMineBean.fullname);
            binding.tvMobile.setText(inMineBean.mobile);
            // Only 1 maps to male; any other value, including 0, shows female.
            binding.tvSex.setText(inMineBean.sex == 1 ? "男" : "女");
        } catch (Exception e) {
            Logger2.log("个人数据有误!");
        }
        binding.btnShare.setOnClickListener(v -> {
            showPopup();
        });
        highlightLabels();
    }

    public final void initStatusBar() {
        StatusBarConfig.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.mainColor, 0.0f) // 状态栏颜色
                .keyboardEnable(true)
                .init();
    }

    // 各问题标签首字标红
    public final void highlightLabels() {
        // Each label gets a red colour on its first character only (span 0 to 1). setSpan throws
        // if a label string is empty, so every label resource needs at least one character.
        Spannable content1 = new SpannableString(getString(R.string.label1));
        content1.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvSymptomLabel.setText(content1);

        Spannable content2 = new SpannableString(getString(R.string.label2));
        content2.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvRiskAreaLabel.setText(content2);

        Spannable content3 = new SpannableString(getString(R.string.label3));
        content3.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvAbroadLabel.setText(content3);

        Spannable content4 = new SpannableString(getString(R.string.label4));
        content4.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvContactLabel.setText(content4);

        Spannable content5 = new SpannableString(getString(R.string.label5));
        content5.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvRiskContactLabel.setText(content5);

        Spannable content6 = new SpannableString(getString(R.string.label6));
        content6.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvAbnormalLabel.setText(content6);

        Spannable content7 = new SpannableString(getString(R.string.label7));
        content7.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvHealthCodeLabel.setText(content7);
    }

    @SuppressLint("WrongConstant")
    public final void showPopup() {
        // A new popup is built each time. All three callbacks dismiss it and null the field, and
        // the two share callbacks pass true for a chat session and false for the timeline.
        popup = new BottomPopup(this).setListener(new BottomPopup.PopupListener() {
            @Override
            public void onShareSession() {
                shareToWeixin(true);
                popup.dismiss();
                popup = null;
            }

            @Override
            public void onShareTimeline() {
                shareToWeixin(false);
                popup.dismiss();
                popup = null;
            }

            @Override
            public void onCancel() {
                popup.dismiss();
                popup = null;
            }
        });
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored to the view with id activity_my, which must be in the current layout for
        // findViewById to find it.
        popup.show(findViewById(R.id.activity_my));
    }



    /**
     * Registers with the WeChat SDK on every call and stops with a toast when the client is not
     * installed. Otherwise it runs the thumbnail work and the share on a new thread, away from the
     * UI thread.
     */
    public final void shareToWeixin(boolean isSession) {
        // 注册到微信
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        // 检测是否安装微信
        if (!wxapi.isWXAppInstalled()) {
            Toast.makeText(this, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        new Thread(new Runnable() {
            public Bitmap bmp;
            @Override
            public void run() {
                try {
                    // 加载分享图标
                    Resources resources = getResources();
                    // The logo is scaled to a 120 by 150 thumbnail with filtering, and then the
                    // full-size bitmap is recycled, since only the scaled copy is passed on.
                    // Recycling before scaling would break createScaledBitmap.
                    bmp = BitmapFactory.decodeResource(resources, R.mipmap.login_logo, null);
                    // 设置微信缩略图大小
                    final Bitmap thilbmp = Bitmap.createScaledBitmap(bmp, 120, 150, true);
                    // 释放内存
                    bmp.recycle();
                    // 分享给好友或朋友圈
                    if (isSession) {
                        // The link carries the user id as a query parameter, and the title starts
                        // with the user name. The last argument is 0 here for a chat session and 1
                        // in the else branch for the timeline.
                        WeChatShare.getInstance(VillagerHealthyActivity.this).shareWebPage("https://h5.example/#/health-declaration?a1=" + UserManager.getInstance().getUserId(), UserManager.getInstance().getUserName() + "邀请您填写健康申报表", thilbmp, "", 0);
                    } else {
                        WeChatShare.getInstance(VillagerHealthyActivity.this).shareWebPage("https://h5.example/#/health-declaration?a1=" + UserManager.getInstance().getUserId(), UserManager.getInstance().getUserName() + "邀请您填写健康申报表", thilbmp, "", 1);
                    }
                } catch (Exception e) {
                    // Any failure while decoding or sharing is only printed, so the user sees no
                    // message.
                    e.printStackTrace();
                }

            }
        }).start();
    }

    @Override
    public void showError(String msg) {
        // Server or network errors reported by the presenter surface as a toast.
        showToast(msg);
    }

    @Override
    public void showSubmitSuccess(BindVillageResult result) {
        ToastUtil2.show(this, "提交成功！");
        // Closes the screen 500 ms after the toast rather than at once.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 500L);
    }

    @Override
    public void onClick(View v) {
        // Each question has a Yes and a No check box, each with its own text label. A click on
        // either the box or its label checks that choice, unchecks the other and stores 1 or 0, so
        // each pair behaves like a radio group.
        if (v == binding.cbSymptomYes || v == binding.tvSymptomYes) {
            binding.cbSymptomYes.setChecked(true);
            binding.cbSymptomNo.setChecked(false);
            feverSymptom = 1;
        } else if (v == binding.cbSymptomNo || v == binding.tvSymptomNo) {
            binding.cbSymptomNo.setChecked(true);
            binding.cbSymptomYes.setChecked(false);
            feverSymptom = 0;
        } else if (v == binding.cbRiskAreaYes || v == binding.tvRiskAreaYes) {
            recentRiskArea = 1;
            binding.cbRiskAreaYes.setChecked(true);
            binding.cbRiskAreaNo.setChecked(false);
        } else if (v == binding.cbRiskAreaNo || v == binding.tvRiskAreaNo) {
            recentRiskArea = 0;
            binding.cbRiskAreaNo.setChecked(true);
            binding.cbRiskAreaYes.setChecked(false);
        } else if (v == binding.cbAbroadYes || v == binding.tvAbroadYes) {
            recentOverseas = 1;
            binding.cbAbroadYes.setChecked(true);
            binding.cbAbroadNo.setChecked(false);
        } else if (v == binding.cbAbroadNo || v == binding.tvAbroadNo) {
            recentOverseas = 0;
            binding.cbAbroadNo.setChecked(true);
            binding.cbAbroadYes.setChecked(false);
        } else if (v == binding.cbContactYes || v == binding.tvContactYes) {
            confirmedContact = 1;
            binding.cbContactYes.setChecked(true);
            binding.cbContactNo.setChecked(false);
        } else if (v == binding.cbContactNo || v == binding.tvContactNo) {
            confirmedContact = 0;
            binding.cbContactNo.setChecked(true);
            binding.cbContactYes.setChecked(false);
        } else if (v == binding.cbRiskContactYes || v == binding.tvRiskContactYes) {
            riskAreaContact = 1;
            binding.cbRiskContactYes.setChecked(true);
            binding.cbRiskContactNo.setChecked(false);
        } else if (v == binding.cbRiskContactNo || v == binding.tvRiskContactNo) {
            riskAreaContact = 0;
            binding.cbRiskContactNo.setChecked(true);
            binding.cbRiskContactYes.setChecked(false);
        } else if (v == binding.cbAbnormalYes || v == binding.tvAbnormalYes) {
            healthAbnormal = 1;
            binding.cbAbnormalYes.setChecked(true);
            binding.cbAbnormalNo.setChecked(false);
        } else if (v == binding.cbAbnormalNo || v == binding.tvAbnormalNo) {
            healthAbnormal = 0;
            binding.cbAbnormalNo.setChecked(true);
            binding.cbAbnormalYes.setChecked(false);
        } else if (v == binding.cbCodeRed || v == binding.tvCodeRed) {
            healthCodeColor = 2;
            binding.cbCodeRed.setChecked(true);
            binding.cbCodeYellow.setChecked(false);
            binding.cbCodeGreen.setChecked(false);
        } else if (v == binding.cbCodeYellow || v == binding.tvCodeYellow) {
            healthCodeColor = 1;
            binding.cbCodeYellow.setChecked(true);
            binding.cbCodeRed.setChecked(false);
            binding.cbCodeGreen.setChecked(false);
        } else if (v == binding.cbCodeGreen || v == binding.tvCodeGreen) {
            healthCodeColor = 0;
            binding.cbCodeGreen.setChecked(true);
            binding.cbCodeRed.setChecked(false);
            binding.cbCodeYellow.setChecked(false);
        } else if (v == binding.cbAgree) {
            // The agreement box is toggled from agreeChecked rather than from its own state, so
            // after a click the flag and the box end up equal.
            if (agreeChecked) {
                binding.cbAgree.setChecked(false);
                agreeChecked = false;
            } else {
                binding.cbAgree.setChecked(true);
                agreeChecked = true;
            }
        } else if (v == binding.btnSubmit) {
            // Trimmed, so text made only of spaces counts as empty for the checks below.
            String txtInCountry = binding.etRiskArea.getText().toString().trim();
            String txtOverseas = binding.etCountry.getText().toString().trim();
            String txtRiskAreaContact = binding.etContactArea.getText().toString().trim();

            // Checks run in a fixed order and stop at the first failure with one toast. First each
            // question must have an answer, then free text is needed only where Yes was chosen for
            // risk area, abroad and risk-area contact, and last comes agreement. For example, with
            // symptoms answered, risk area left blank and no agreement, only the risk area toast
            // appears.
            if (!binding.cbSymptomYes.isChecked() && !binding.cbSymptomNo.isChecked()) {
                showToast("请确定是否有发热、气促、呼吸道症状!");
            } else if (!binding.cbRiskAreaYes.isChecked() && !binding.cbRiskAreaNo.isChecked()) {
                showToast("请确定近14天是否去过新冠肺炎疫情重点地区!");
            } else if(!binding.cbAbroadYes.isChecked() && !binding.cbAbroadNo.isChecked()) {
                showToast("请确定近14天是否去过国外!");
            } else if (!binding.cbContactYes.isChecked() && !binding.cbContactNo.isChecked()) {
                showToast("请确定是否与新冠肺炎确诊或疑似病例有明确接触!");
            } else if (!binding.cbRiskContactYes.isChecked() && !binding.cbRiskContactNo.isChecked()) {
                showToast("请确定是否与来自新冠肺炎疫情重点地区人员有密切接触!");
            } else if (!binding.cbAbnormalYes.isChecked() && !binding.cbAbnormalNo.isChecked()) {
                showToast("请确定当前健康状态是否有异常!");
            } else if (!binding.cbCodeRed.isChecked() && !binding.cbCodeYellow.isChecked() && !binding.cbCodeGreen.isChecked()) {
                showToast("请确定当前健康码的颜色!");
            } else if (binding.cbRiskAreaYes.isChecked() && StringUtils2.isEmpty(txtInCountry)) {
                showToast("请填写近14天去过的重点地区!");
            } else if (binding.cbAbroadYes.isChecked() && StringUtils2.isEmpty(txtOverseas)) {
                showToast("请填写近14天去过的国家名!");
            } else if (binding.cbRiskContactYes.isChecked() && StringUtils2.isEmpty(txtRiskAreaContact)) {
                showToast("请填写密切接触人员所在地区!");
            } else if (!binding.cbAgree.isChecked()) {
                showToast("请确认健康信息真实性!");
            } else {
                // Reached only when every check passes; the three texts are sent as typed even
                // when their question was answered No.
                presenter.submit(UserManager.getInstance().getUserId(), feverSymptom, recentRiskArea, recentOverseas,
                        confirmedContact, riskAreaContact, healthAbnormal, healthCodeColor,
                        txtInCountry, txtOverseas, txtRiskAreaContact);
            }
        }
    }
}

/*
 * Lists the user's labels and lets them wear one. initView sets the content through ViewBinder,
 * styles the status bar, wires the back button and calls setupViews. setupViews builds the adapter
 * and starts loadLabels, which fetches the list with the user's token. It also routes taps on each
 * row's replace button to wearLabel. When the server confirms, wearLabel has the adapter mark that
 * position as the only worn label.
 */
package com.ralvonex.zhengecun.calendar;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;

import unnamed.ActivityLabelReplaceBinding;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AutherDetailData;
import unnamed.LabelListBean;
import unnamed.LiveDataObserver;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;
import unnamed.UserManager;
import unnamed.ViewBinder;

public class LabelReplaceActivity extends BaseActivity {


    public ActivityLabelReplaceBinding binding;
    public ReplaceLabelAdapter labelAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, LabelReplaceActivity.class);
        context.startActivity(intent);
    }

    public final void initStatusBar() {
        StatusBarConfig.with(this).fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.color_FF0E224C, 0f).keyboardEnable(true).init();
    }


    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initView(View savedInstanceState) {
        // The content view comes from ViewBinder here, not from the value getLayoutId returns.
        binding = ViewBinder.setContentView(this, R.layout.activity_replace_label);
        initStatusBar();
        binding.ivBack.setOnClickListener(v -> finish());
        setupViews();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    public final void setupViews() {
        labelAdapter = new ReplaceLabelAdapter();
        binding.recyclerView.init(false, new LinearLayoutManager(this), labelAdapter);
        binding.recyclerView.setRefreshEnabled(false);
        loadLabels();
        // Child clicks arrive only for views registered in ReplaceLabelAdapter.convert, which is
        // the replace button.
        labelAdapter.setOnItemChildClickListener((adapter, view, position) -> wearLabel(labelAdapter.getItem(position), position));
        Spannable span = new SpannableString(getResources().getString(R.string.label_means));
        // Colours characters 9 through 16 of the label_means string. The string must be at least
        // 17 characters long, or setSpan throws.
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_font_c5955d)), 9, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvLabelMeans.setText(span);
    }


    public final void loadLabels() {
        showLoading("加载中...");
        ApiClient.getApi().getLabelList(UserManager.getInstance().getToken()).observe(this, response -> {
            // The loading dialog is hidden on every response, success or failure.
            hideLoading();
            if (response.isSuccess()) {
                LabelListBean data = (LabelListBean) response.data;
                labelAdapter.setNewData(data.data);
                // The list is set first and the empty message is shown after it, so an empty or
                // null list still clears the old rows.
                if (StringUtils2.isEmpty(data.data)) {
                    binding.recyclerView.showEmpty("暂无勋章");
                }
            } else {
                showToast(response.message);
            }
        });
    }

    public final void wearLabel(LabelListBean.LabelBean item, int position) {
        ApiClient.getApi().wearLabel(UserManager.getInstance().getToken(), item.id).observe(this, new LiveDataObserver<ApiResponse<AutherDetailData>>() {
            @Override
            public void onChanged(ApiResponse<AutherDetailData> response) {
                if (response.isSuccess()) {
                    // A successful request is not enough here: the label counts as worn only when
                    // is_ok is "Y". Otherwise the server's message is shown.
                    if (response.data.is_ok.equals("Y")) {
                        labelAdapter.selectItem(position);
                        showToast("佩戴成功");

                    } else {
                        showToast(response.message);
                    }
                } else {
                    showToast(response.message);
                }
            }
        });
    }
}

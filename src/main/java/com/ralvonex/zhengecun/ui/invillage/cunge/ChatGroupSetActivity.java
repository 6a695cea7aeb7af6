/*
 * Lets the user enter and submit a new notice for a chat group. start passes the group id as an
 * extra, and initViews reads it once. The submit handler checks the input before saveNotice sends
 * the id and text to the server, and the screen closes only when the server confirms the change.
 */
package com.ralvonex.zhengecun.ui.invillage.cunge;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chen.baseui.activity.BaseActivity;

import unnamed.ApiClient;
import unnamed.ChatGroupSetBinding;
import unnamed.ViewBinder;
import unnamed.StatusBarConfig;
import unnamed.AutherDetailData;
import unnamed.ApiResponse;
import unnamed.LiveDataObserver;

public class ChatGroupSetActivity extends BaseActivity {
    public ChatGroupSetBinding binding;

   @Override
   public int getLayoutId() {
       return 0;
   }

   @Override
   public boolean showTitleBar() {
       return false;
   }

   public final void initViews() {
        binding.back.setOnClickListener(v -> finish());
        // The id is read into a local captured by the submit lambda, so every submit targets the
        // group this screen was started for.
        String id = getIntent().getStringExtra("group_id");
        binding.submit.setOnClickListener(v -> {
            String notice = binding.noticeInput.getText().toString();
            // Empty input shows a message and sends nothing; whitespace-only text is not empty and
            // is sent.
            if (TextUtils.isEmpty(notice)) {
                showMessage("群公告内容不能为空");
                return;
            }
            saveNotice(notice, id);
        });
    }

    public final void initStatusBar(){
        StatusBarConfig.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(2131099772,0.0F)
                .keyboardEnable(true)
                .init();
    }


    @Override
    public void initView(View view) {
        binding = (ChatGroupSetBinding) ViewBinder.setContentView(this, 2131492926);
        initStatusBar();
        initViews();
    }

    public final void saveNotice(String notice, String id) {
        showLoading("请稍等...");
        ApiClient.getInstance()
                .getChatGroupSetting(id, notice)
                .observe(this, new LiveDataObserver<ApiResponse<AutherDetailData>>() {
                    @Override
                    public void onChanged(ApiResponse<AutherDetailData> response) {
                        hideLoading();
                        if (response.isSuccess()) {
                            AutherDetailData data = response.data;
                            // Success needs both a successful response and is_ok equal to Y;
                            // otherwise the response message is shown and the screen stays open.
                            // When the screen was opened from ChatGroupInfoActivity, finishing
                            // returns there, and its onResume reloads the notice.
                            if (data.is_ok.equals("Y")) {
                                finish();
                            } else {
                                showMessage(response.message);
                            }
                        } else {
                            showMessage(response.message);
                        }
                    }
                });
    }

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ChatGroupSetActivity.class);
        intent.putExtra("group_id", id);
        context.startActivity(intent);
    }
}

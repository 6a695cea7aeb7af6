/*
 * Binds the current user to an inviter. The typed code is trimmed, checked for being empty and
 * sent to the server; on success an InviteUserEvent carrying the code is posted before the screen
 * closes. source is read from the intent, with 0 as its default.
 */
package com.ralvonex.zhengecun.ui.mine.login.invitecode;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BindVillageResult;
import unnamed.InviteUserEvent;
import unnamed.StringUtils2;

/** Names who invited the user (their 飞村号); the settings then show the inviter. */
public class InviteCodeActivity extends BaseActivity {

    public int source;

    /** source: where it was opened from (1: the settings). */
    public static void start(Context context, int source) {
        context.startActivity(new Intent(context, InviteCodeActivity.class).putExtra("source", source));
    }

    @Override
    public void readIntent(Intent intent) {
        source = intent.getIntExtra("source", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_code;
    }

    @Override
    public void initView(View view) {
        EditText code = findViewById(R.id.et_invite_code);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // Because of the trim, a code of only spaces is refused locally without a request.
            String inviter = code.getText().toString().trim();
            if (StringUtils2.isEmpty(inviter)) {
                showToast("请输入邀请码!");
                return;
            }
            ApiClient.getInstance().bindInvite(inviter).enqueue(new ApiCallback<BindVillageResult>() {
                @Override
                public void onSuccess(BindVillageResult data) {
                    showToast("您已成功绑定邀请人!");
                    // The event carries the trimmed code as typed, not anything from the server's
                    // answer.
                    EventBus.getDefault().post(new InviteUserEvent(inviter));
                    finish();
                }

                @Override
                public void onError(String message) {
                    // On an error the screen stays open and keeps the input, so the user can
                    // correct it and submit again.
                    showToast(message);
                }
            });
        });
    }
}

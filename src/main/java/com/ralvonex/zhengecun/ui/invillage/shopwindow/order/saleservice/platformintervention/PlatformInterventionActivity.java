/*
 * Collects a name, a phone and a description for a refund, and sends them with the refund id from
 * the launch Intent to ask for platform help. initView binds the three input fields and the submit
 * button, and submit validates the input and sends it. Once the request succeeds, it broadcasts an
 * InterventionSuccessEvent and closes the screen.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.platformintervention;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.InterventionSuccessEvent;
import unnamed.RefundSosResult;

/** Asks the platform to step in on a refund the seller refused (refund/sos): who asks, a phone and what happened. */
public class PlatformInterventionActivity extends BaseActivity {

    public String refundId;
    public EditText edtName, edtPhone, edtContent;

    public static void start(Context context, String refundId) {
        context.startActivity(new Intent(context, PlatformInterventionActivity.class).putExtra("refund_id", refundId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_platform_intervention;
    }

    @Override
    public void initIntent(Intent intent) {
        refundId = intent.getStringExtra("refund_id");
    }

    @Override
    public void initView(View view) {
        ((TextView) findViewById(R.id.tv_header_title)).setText("申请平台介入");
        findViewById(R.id.iv_header_back).setOnClickListener(v -> finish());
        edtName = findViewById(R.id.edt_name);
        edtPhone = findViewById(R.id.edt_mobile);
        edtContent = findViewById(R.id.edt_content);
        findViewById(R.id.lbtn_commit).setOnClickListener(v -> submit());
    }

    public void submit() {
        // Only the description is required; it is trimmed, so text made of only spaces is rejected
        // without a request.
        String content = edtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请描述问题!");
            return;
        }
        // The name and phone are trimmed but not checked, so either may be sent empty. The last
        // argument is always an empty string.
        ApiClient.getInstance().sendRefundSos(refundId, edtName.getText().toString().trim(), edtPhone.getText().toString().trim(), content, "")
                .enqueue(new ApiCallback<RefundSosResult>() {
                    @Override
                    public void onSuccess(RefundSosResult data) {
                        showToast("提交成功!");
                        // Posted before finish, so any listener has the event by the time this
                        // screen closes.
                        EventBus.getDefault().post(new InterventionSuccessEvent());
                        finish();
                    }

                    @Override
                    public void onError(String message) {
                        // On failure the screen stays open with its fields intact.
                        showToast(message);
                    }
                });
    }
}

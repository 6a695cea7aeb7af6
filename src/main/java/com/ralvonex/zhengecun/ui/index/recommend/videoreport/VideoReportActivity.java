/*
 * Sends a report about something identified by report_id, with report_type giving its kind. The
 * user must pick a reason from a radio group and may add a description. submit checks the pick,
 * shows a loading dialog and sends reportShare. The result is observed on this activity: the
 * dialog is hidden in both outcomes, and the page closes only when the report succeeds.
 */
package com.ralvonex.zhengecun.ui.index.recommend.videoreport;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;

import java.util.HashMap;

import unnamed.ApiClient;

/** Reports a video, village, room or the like ("report_type") by its id ("report_id"): a reason and a description. */
public class VideoReportActivity extends BaseActivity {

    public String reportId;
    public int reportType;

    public static void start(Context context, String id, int type) {
        context.startActivity(new Intent(context, VideoReportActivity.class).putExtra("report_id", id).putExtra("report_type", type));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_report;
    }

    @Override
    public void handleIntent(Intent intent) {
        reportId = intent.getStringExtra("report_id");
        // When the extra is missing, the type defaults to 1.
        reportType = intent.getIntExtra("report_type", 1);
    }

    @Override
    public void initView(View view) {
        ((TextView) findViewById(R.id.tv_head_title)).setText("举报");
        findViewById(R.id.iv_head_back).setOnClickListener(v -> finish());
        findViewById(R.id.lbtn).setOnClickListener(v -> submit());
    }

    public final void submit() {
        RadioGroup reasons = findViewById(R.id.rg_reason);
        // RadioGroup returns -1 when no button is checked, so the user is stopped here until a
        // reason is picked.
        if (reasons.getCheckedRadioButtonId() == -1) {
            showToast("请选择举报原因");
            return;
        }
        // The reason is sent as the checked button's visible text, not as its id.
        String reason = ((RadioButton) findViewById(reasons.getCheckedRadioButtonId())).getText().toString();
        // The description is trimmed and may be empty. Only the reason is required.
        String description = ((EditText) findViewById(R.id.edt_content)).getText().toString().trim();
        showLoading("提交中..");
        ApiClient.getApi().reportShare(reportType, reportId, reason, description, new HashMap<>()).observe(this, response -> {
            // The dialog is hidden before the result is checked, so it closes on failure as well.
            hideLoading();
            if (response.isSuccess()) {
                showToast("举报成功，我们会尽快处理");
                // The page closes only on success. On failure it stays open with the server's
                // message, so the user can retry.
                finish();
            } else {
                showToast(response.message);
            }
        });
    }
}

package com.ralvonex.zhengecun.ui.main.smallvideo.vediorecord;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;

/**
 * Records a short video for the village the Intent names, as long as its record_config_* extras allow.
 * The camera and recorder are a device the app cannot have here: the preview stays dark and a tap on
 * record says that nothing can be recorded.
 */
public class VideoRecordActivity extends BaseActivity {

    public String villageId;
    public String villageName;
    public int maxDuration;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_record;
    }

    @Override
    public void initIntent(Intent intent) {
        villageId = intent.getStringExtra("village_id");
        villageName = intent.getStringExtra("village_name");
        // The duration is in milliseconds and defaults to 15000, which is 15 s.
        maxDuration = intent.getIntExtra("record_config_max_duration", 15 * 1000);
    }

    @Override
    public void initView(View view) {
        findViewById(R.id.iv_record_close).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_record_hint)).setText(getString(R.string.video_record_hint, maxDuration / 1000));
        // Recording never starts here; a tap only shows the toast.
        findViewById(R.id.tv_record).setOnClickListener(v -> showToast(getString(R.string.video_record_unavailable)));
    }
}

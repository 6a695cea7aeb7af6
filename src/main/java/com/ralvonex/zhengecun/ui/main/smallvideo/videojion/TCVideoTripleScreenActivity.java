package com.ralvonex.zhengecun.ui.main.smallvideo.videojion;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.main.smallvideo.videopublish.TCVideoPublisherActivity;

/**
 * A recorded video put into the triple-screen template. Tencent's editor that renders the template is a renderer the
 * app cannot have here, so the video goes on unchanged: "下一步" hands its file to publishing.
 */
public class TCVideoTripleScreenActivity extends BaseActivity {

    public String videoPath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_triple_screen;
    }

    @Override
    public void initIntent(Intent intent) {
        // The path goes on under the same key, which the publisher is started with.
        videoPath = intent.getStringExtra("key_video_editer_path");
    }

    @Override
    public void initView(View view) {
        ((TextView) findViewById(R.id.tv_triple_hint)).setText(R.string.video_triple_unavailable);
        findViewById(R.id.iv_triple_close).setOnClickListener(v -> finish());
        findViewById(R.id.tv_triple_next).setOnClickListener(v -> {
            startActivity(new Intent(this, TCVideoPublisherActivity.class).putExtra("key_video_editer_path", videoPath));
            // Finishing here means that going back from publishing skips this screen.
            finish();
        });
    }
}

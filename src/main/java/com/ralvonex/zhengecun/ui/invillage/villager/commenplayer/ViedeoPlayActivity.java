/*
 * Plays the video at the Intent's url with system media controls, under the title from the Intent.
 * The back arrow closes the page.
 */
package com.ralvonex.zhengecun.ui.invillage.villager.commenplayer;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;

/** Plays one video of a detail page under its title. */
public class ViedeoPlayActivity extends BaseActivity {

    public static void start(Context context, String title, String url) {
        context.startActivity(new Intent(context, ViedeoPlayActivity.class).putExtra("title", title).putExtra("url", url));
    }

    /**
     * Same as start.
     */
    public static void launch(Context context, String title, String url) {
        start(context, title, url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initView(View view) {
        ((TextView) findViewById(R.id.tv_head_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_head_back).setOnClickListener(v -> finish());
        VideoView videoView = findViewById(R.id.video_view);
        // Gives the video play, pause and seek controls.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("url"));
        // Playback is asked for right away; VideoView begins once the path has prepared.
        videoView.start();
    }
}

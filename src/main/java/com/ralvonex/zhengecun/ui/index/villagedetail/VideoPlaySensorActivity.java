/*
 * Plays the video at the intent's url in a loop. onCreate builds a TXCloudVideoView in code, adds
 * it to the bound root layout, attaches a TXVodPlayer to it and starts playback. The activity's
 * lifecycle then drives the player: resume with onResume, pause with onPause, stop with onDestroy.
 */
package com.ralvonex.zhengecun.ui.index.villagedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.ralvonex.zhengecun.R;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import unnamed.VideoPlaySensorActivityBinding;

/** A village's video over the whole screen, played from its url. */
public class VideoPlaySensorActivity extends AppCompatActivity {

    public VideoPlaySensorActivityBinding binding;
    public TXVodPlayer player;

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, VideoPlaySensorActivity.class).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.video_play_sensor_activity);
        // The video view is not in the layout file; it is created here and added to rootLayout.
        TXCloudVideoView videoView = new TXCloudVideoView(this);
        binding.rootLayout.addView(videoView);
        player = new TXVodPlayer(this);
        // The player must be given its view before startPlay, so the frames have somewhere to be
        // drawn.
        player.setPlayerView(videoView);
        player.setLoop(true);
        player.startPlay(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, on the player that has just started.
        player.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback when the activity is destroyed, so playback does not outlive the page.
        player.stopPlay(true);
    }
}

/*
 * Plays a recorded live. The cover from the intent's cover_url shows at once. A playback-info
 * request keyed by village_id, live_id and type then fills in the title and starts the player on
 * the returned play_url. The player is kept in a field so onDestroy can stop it.
 */
package com.ralvonex.zhengecun.ui.main.zhibo.playback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ImageLoader;
import unnamed.PlaybackInfo;

/** The replay of a village's live (live_id, village_id, type): its cover and title, its recording played. */
public class TCPlaybackActivity extends BaseActivity {

    public TXVodPlayer player;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tc_playback;
    }

    @Override
    public void initView(View view) {
        ImageView cover = findViewById(R.id.iv_cover);
        ImageLoader.load(this, cover, getIntent().getStringExtra("cover_url"));
        findViewById(R.id.btn_close).setOnClickListener(v -> finish());
        player = new TXVodPlayer(this);
        player.setPlayerView((TXCloudVideoView) findViewById(R.id.video_view));
        // The request is asynchronous, so only the cover shows until it succeeds. On failure the
        // server's message is toasted and nothing plays. A missing type extra is sent as 0.
        ApiClient.getInstance().getPlaybackInfo(getIntent().getStringExtra("village_id"), getIntent().getStringExtra("live_id"),
                getIntent().getIntExtra("type", 0)).enqueue(new ApiCallback<PlaybackInfo>() {
            @Override
            public void onSuccess(PlaybackInfo data) {
                ((TextView) findViewById(R.id.tv_title)).setText(data.title);
                player.startPlay(data.play_url);
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing true also clears the last frame from the video view.
        player.stopPlay(true);
    }
}

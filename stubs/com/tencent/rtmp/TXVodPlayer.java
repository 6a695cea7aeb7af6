/* Stand-in for Tencent's LiteAV player (com.tencent.rtmp; video renderer, native, not served): there is no video decoder here, so startPlay plays nothing and says so in the log (returning -1); the player keeps its settings and state */
package com.tencent.rtmp;

import android.content.Context;
import android.util.Log;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {

    private static final String TAG = "TXVodPlayer";

    private TXCloudVideoView playerView;
    private TXVodPlayConfig config;
    private ITXVodPlayListener listener;
    private boolean loop;
    private boolean autoPlay = true;
    private int renderMode;
    private int renderRotation;
    private String url;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public int startPlay(String url) {
        this.url = url;
        Log.w(TAG, "no video decoder in this build: " + url + " is not played");
        return -1;
    }

    public int stopPlay(boolean clearLastFrame) {
        url = null;
        return 0;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void seek(int seconds) {
    }

    /**
     * Always false and 0 here, as nothing plays; the real player reports live state and length.
     */
    public boolean isPlaying() {
        return false;
    }

    public float getDuration() {
        return 0;
    }
}

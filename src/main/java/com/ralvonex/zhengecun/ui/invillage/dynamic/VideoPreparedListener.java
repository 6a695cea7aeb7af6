/*
 * When the player is prepared, it is muted and given a VideoInfoListener. That listener reads this
 * object's thumbView and loadingView and hides them as playback begins.
 */
package com.ralvonex.zhengecun.ui.invillage.dynamic;

import android.media.MediaPlayer;
import android.widget.ImageView;

/**
 * 视频预览监听
 */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final ImageView loadingView;
    public final ImageView thumbView;

    public VideoPreparedListener(DynamicTypeAdapter dynamicTypeAdapter, ImageView image, ImageView loadingView) {
        this.thumbView = image;
        this.loadingView = loadingView;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Both the left and right volume are set to 0.
        mp.setVolume(0f, 0f);
        mp.setOnInfoListener(new VideoInfoListener(this));
    }

}

/*
 * Hides the thumbnail once the first video frame renders, and hides the loading image on any info
 * event. Both views come from the VideoPreparedListener that created this listener.
 */
package com.ralvonex.zhengecun.ui.invillage.dynamic;

import android.media.MediaPlayer;
import android.view.View;

public class VideoInfoListener implements MediaPlayer.OnInfoListener {
    public final VideoPreparedListener outer;

    public VideoInfoListener(VideoPreparedListener videoPreparedListener) {
        this.outer = videoPreparedListener;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            outer.thumbView.setVisibility(View.GONE);
        }
        // Runs on every info event, not only at rendering start.
        outer.loadingView.setVisibility(View.GONE);
        // Returning true reports the event as handled.
        return true;
    }
}

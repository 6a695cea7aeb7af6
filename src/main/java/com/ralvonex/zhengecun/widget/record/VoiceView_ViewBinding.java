/*
 * Fills VoiceView's view fields by looking up each id in the source view as the required type.
 * unbind nulls the same fields and clears target. space and paint are not touched, since VoiceView
 * sets them itself.
 */
package com.ralvonex.zhengecun.widget.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;

import unnamed.ViewFinder;

public class VoiceView_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and serves as the marker that the bindings are already cleared.
     */
    public VoiceView target;

    public VoiceView_ViewBinding(VoiceView target, View source) {
        this.target = target;

        // The quoted string names the target field for the lookup.
        target.ivOption = ViewFinder.findRequiredViewAsType(source, R.id.iv_option, "field 'ivOption'", ImageView.class);
        target.ivDelete = ViewFinder.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.seekBar = ViewFinder.findRequiredViewAsType(source, R.id.sb_play_progress, "field 'seekBar'", SeekBar.class);
        target.mLLVoiceClick = ViewFinder.findRequiredViewAsType(source, R.id.fl_message_voice_click, "field 'mLLVoiceClick'", LinearLayout.class);
        target.progressBar = ViewFinder.findRequiredViewAsType(source, R.id.pb, "field 'progressBar'", ProgressBar.class);
        target.wxTvTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_time, "field 'wxTvTime'", TextView.class);
        target.tvRightDuration = ViewFinder.findRequiredViewAsType(source, R.id.tv_right_duration, "field 'tvRightDuration'", TextView.class);
        target.ivVoiceGif = ViewFinder.findRequiredViewAsType(source, R.id.iv_voice_gif, "field 'ivVoiceGif'", ImageView.class);
        target.rlTime = ViewFinder.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
        target.tvTimeStart = ViewFinder.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
        target.tvTimeEnd = ViewFinder.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    }

    @Override
    public void unbind() {
        // Kept in a local so the fields can still be cleared after this.target is nulled.
        VoiceView target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the fields the constructor filled, so any later access to them from
        // VoiceView sees null.
        target.ivOption = null;
        target.ivDelete = null;
        target.seekBar = null;
        target.mLLVoiceClick = null;
        target.progressBar = null;
        target.wxTvTime = null;
        target.tvRightDuration = null;
        target.ivVoiceGif = null;
        target.rlTime = null;
        target.tvTimeStart = null;
        target.tvTimeEnd = null;
    }
}

/*
 * Binds recorded voice items into list rows, one VoiceItem per row, using the recording layout.
 * For each row, convert sets the content area to itemWidth and passes the item and voicePath to a
 * VoiceView. It shows either a spinner or the voice icon, depending on the item's loading flag,
 * and shows upload state through setRetryView. Taps are passed to the owner through PlayListener
 * and RetryListener, while delete taps are reported as a child click of the adapter. A single
 * AnimationDrawable field is shared by all rows and holds whichever animation was started last.
 */
package com.ralvonex.zhengecun.ui.invillage.villager.mailbox.sendletter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.record.VoiceView;

import androidx.core.content.ContextCompat;
import unnamed.VoiceItem;

public class VoiceAdapter extends BaseQuickAdapter<VoiceItem, BaseViewHolder> {
    public String voicePath;
    /**
     * Replaced on each startVoiceAnimation call and cleared by resetVoiceIcon, so only the
     * animation of the most recently started row can be stopped through it.
     */
    public AnimationDrawable animationDrawable;
    public BaseActivity activity;
    /**
     * Width in pixels given to each row's content area; it is cast to int, so fractions are
     * dropped, e.g. 240.7 becomes 240.
     */
    public float itemWidth;
    public PlayListener playListener;
    public RetryListener progressChangeListener;

    protected VoiceAdapter() {
        super(R.layout.item_recording_voice);
    }

    @Override
    public void convert(BaseViewHolder holder, VoiceItem item) {
        holder.getAdapterPosition();
        VoiceView voiceView = holder.getView(R.id.voiceView);
        LinearLayout llContent = holder.getView(R.id.ll_content);
        setRetryView(holder, item);
        final ImageView ivVoiceGif = voiceView.getIvVoiceGif();
        LinearLayout mLLVoiceClick = voiceView.getmLLVoiceClick();
        ViewGroup.LayoutParams layoutParams = llContent.getLayoutParams();
        layoutParams.width = (int) itemWidth;
        llContent.setLayoutParams(layoutParams);
        voiceView.getTvTimeEnd();
        voiceView.setActivity(activity);
        voiceView.setVoiceDataWithText(item, voicePath);
        ProgressBar pb = holder.getView(R.id.pb_loading);
        voiceView.getIvOption();
        mLLVoiceClick.setOnClickListener(v -> {
            if (playListener != null) {
                playListener.onPlay(holder, item);
            }
        });
        // Only one of the two shows at a time: a loading item shows only the progress bar, and any
        // other item shows only the voice icon.
        if (item.isLoading()) {
            pb.setVisibility(View.VISIBLE);
            ivVoiceGif.setVisibility(View.GONE);
        } else {
            pb.setVisibility(View.GONE);
            ivVoiceGif.setVisibility(View.VISIBLE);
        }
        // State 0 shows the idle icon and state 1 starts the playing animation; any other value
        // changes neither, leaving whatever image the reused view already had.
        switch (item.getPlayState()) {
            case 0:
                resetVoiceIcon(ivVoiceGif);
                break;
            case 1:
                startVoiceAnimation(ivVoiceGif);
                break;
        }
        // Sends taps on the delete button to the adapter's item child click listener rather than
        // to a handler of its own.
        holder.addOnClickListener(R.id.delete_recording_voice_item);
    }

    /**
     * A failed upload takes precedence over progress. A progress of 0 hides the label but keeps
     * its space, values from 1 to 99 show as a percentage such as 42%, and 100 or more shows the
     * success text.
     */
    private void setRetryView(BaseViewHolder holder, VoiceItem item) {
        TextView tvVoiceProgress = holder.getView(R.id.tv_voice_progress);
        if (item.isUploadFailed()) {
            tvVoiceProgress.setVisibility(View.VISIBLE);
            tvVoiceProgress.setText("重新上传");
            tvVoiceProgress.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else if (item.getUploadProgress() == 0) {
            tvVoiceProgress.setVisibility(View.INVISIBLE);
        } else {
            if (item.getUploadProgress() >= 100) {
                tvVoiceProgress.setText("上传成功");
            } else {
                tvVoiceProgress.setText(item.getUploadProgress() + "%");
            }
            tvVoiceProgress.setVisibility(View.VISIBLE);
            tvVoiceProgress.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        }
        // Set on every bind, but it only calls onRetry if the item is marked as failed at the
        // moment of the tap.
        tvVoiceProgress.setOnClickListener(v -> {
            if (progressChangeListener != null && item.isUploadFailed()) {
                progressChangeListener.onRetry(holder, item);
            }
        });
    }

    public void setOnDeleteListener(DeleteListener deleteListener) {

    }

    public void setOnPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    @Deprecated
    public void setOnSeekBarTrackListener(SeekBarTrackListener progressChangeListener) {
    }

    public void setOnVoiceProgressChangeListener(RetryListener retryListener) {
        this.progressChangeListener = retryListener;
    }

    /**
     * Casts the drawable from voice_playing to AnimationDrawable and starts it, keeping it in the
     * shared field so resetVoiceIcon can stop it later.
     */
    public final void startVoiceAnimation(ImageView ivVoiceGif) {
        ivVoiceGif.setImageResource(R.drawable.voice_playing);
        animationDrawable = (AnimationDrawable) ivVoiceGif.getDrawable();
        animationDrawable.start();
    }

    /**
     * Stops and forgets the tracked animation if there is one, then removes the background and
     * restores the start icon.
     */
    public final void resetVoiceIcon(ImageView ivVoiceGif) {
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable = null;
        }
        ivVoiceGif.setBackground(null);
        ivVoiceGif.setImageResource(R.drawable.icon_voice_start);
    }

    public interface DeleteListener {

    }

    public interface SeekBarTrackListener {

    }

    public interface RetryListener {
        void onRetry(BaseViewHolder holder, VoiceItem item);
    }

    public interface PlayListener {
        void onPlay(BaseViewHolder holder, VoiceItem item);
    }
}

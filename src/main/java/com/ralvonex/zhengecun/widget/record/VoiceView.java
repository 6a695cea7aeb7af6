/*
 * Shows one voice message as a bar whose child views come from voice_view_layout. init inflates
 * that layout, reads the deletable and mode attributes, binds the child views through ButterKnife
 * and then shows or hides them according to mode. Each setter takes a VoiceData and writes its
 * duration into the text view that the mode selects. Most setters also size mLLVoiceClick, and
 * sometimes rlTime, from a width budget: the screen width minus dp margins and text widths
 * measured with paint. The setters depend on the fields that init sets, so they must be called
 * after construction.
 */
package com.ralvonex.zhengecun.widget.record;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;

import unnamed.VoiceData;
import unnamed.DensityUtils;

public class VoiceView extends LinearLayout {
    public ImageView ivOption;
    /**
     * 是否展示删除按钮
     */
    public boolean deletable;
    /**
     * 0 shows the gif and the right-hand duration, and 1 shows the option icon and the time row.
     * Any other value leaves visibility as inflated, and setTvDuration then writes no text.
     */
    public int mode;
    public ImageView ivDelete;
    public SeekBar seekBar;
    public LinearLayout mLLVoiceClick;
    public ProgressBar progressBar;
    @Deprecated
    public TextView wxTvTime;
    public TextView tvRightDuration;
    public ImageView ivVoiceGif;
    public RelativeLayout rlTime;
    public TextView tvTimeStart;
    public TextView tvTimeEnd;
    public Space space;
    /**
     * Used here only to measure text widths at 14sp for the width budgets, never to draw.
     */
    public Paint paint;

    public VoiceView(Context context) {
        super(context);
        init(context, null);
    }

    public VoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Must run before any width calculation, because measureText results depend on the 14sp text
     * size set here.
     */
    public final void initPaint() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setAntiAlias(true);
        paint.setTextSize(DensityUtils.sp2px(14.0F));
    }

    public void setActivity(BaseActivity activity) {
    }

    /**
     * Shows the progress bar only while the data reports it is loading.
     */
    private void setPlayImage(VoiceData voiceData){
        if(voiceData.isLoading()){
            progressBar.setVisibility(VISIBLE);
        }else {
            progressBar.setVisibility(GONE);
        }
    }
    public final void init(Context context, AttributeSet attrs) {
        initPaint();
        inflate(context, R.layout.voice_view_layout, this);
        space = (Space) findViewById(R.id.space);
        // Indices 1 and 2 are positions in R.styleable.VoiceView. With null attrs the defaults
        // below apply: not deletable, and mode 1.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VoiceView);
        if (ta != null) {
            deletable = ta.getBoolean(1, false);
            mode = ta.getInt(2, 1);
            ta.recycle();
        }
        // Must follow inflate so the children exist, and must precede the visibility calls below,
        // which use the bound fields.
        ButterKnife.bind(this);
        seekBar.setVisibility(INVISIBLE);
        if (deletable) {
            ivDelete.setVisibility(VISIBLE);
        } else {
            ivDelete.setVisibility(GONE);
        }
        switch (mode) {
            case 0:
                ivVoiceGif.setVisibility(VISIBLE);
                ivOption.setVisibility(GONE);
                tvRightDuration.setVisibility(VISIBLE);
                rlTime.setVisibility(GONE);
                break;
            case 1:
                ivVoiceGif.setVisibility(GONE);
                ivOption.setVisibility(VISIBLE);
                tvRightDuration.setVisibility(GONE);
                rlTime.setVisibility(VISIBLE);
                break;
        }
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    public LinearLayout getmLLVoiceClick() {
        return mLLVoiceClick;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }



    /**
     * Budget is screen width minus the widths of s, the delete icon's drawable, 89dp and the
     * duration text. For example, 1080px screen, s 200px, icon 48px, 89dp at 3x = 267px, duration
     * 60px leaves 505px. getLengthForWidth then turns this into the bar width, and the cast
     * truncates fractions.
     */
    public void setVoiceDataWithText(VoiceData voiceData, String s) {
        setTvDuration(voiceData.getDisplayDuration());

        voiceData.refresh();
        space.setVisibility(VISIBLE);
        double mTextViewWidth = DensityUtils.getScreenWidth(getContext()) - paint.measureText(s) -
                ivDelete.getDrawable().getIntrinsicWidth() - DensityUtils.dp2px(89.0F) -
                paint.measureText(voiceData.getDisplayDuration());
        int screenWidth = (int) mTextViewWidth;
        double w =  voiceData.getLengthForWidth(screenWidth - 0);

        // A result of zero keeps the bar's current layout params.
        if (w != 0) {
            LayoutParams lp = new LayoutParams((int) w, LayoutParams.MATCH_PARENT);
            mLLVoiceClick.setLayoutParams(lp);
        }
    }

    /**
     * 设置语音留言条 消息本地数据
     */
    @Deprecated
    public void setServerData(VoiceData voiceData) {
        // Unlike setVoiceDataWithText, hides space and gives the bar and the time row the same
        // width, budgeted from the server duration text.
        space.setVisibility(GONE);

        String duration = voiceData.getServerDuration();
        setTvDuration(duration);

        double length = voiceData.getLength(getMaxLengthForText(duration));
        if (length != 0) {
            LayoutParams lp = new LayoutParams((int) length, LayoutParams.MATCH_PARENT);
            mLLVoiceClick.setLayoutParams(lp);
            LayoutParams lpRl = new LayoutParams((int) length, LayoutParams.MATCH_PARENT);
            rlTime.setLayoutParams(lpRl);
        }
    }

    public void setManageVoiceData(VoiceData voiceData) {
        space.setVisibility(GONE);

        setTvDuration(voiceData.getDisplayDuration());

        // Recordings under 120 seconds also give up the width of the sample text 10'10", and every
        // recording then loses 60dp. For example, 600px length, 50px text, 60dp at 3x = 180px
        // leaves 370px.
        double length = voiceData.getLength(getMaxContainerLength());

        if (voiceData.getSeconds() < 120) {
            length = length - paint.measureText("10'10\"");
        }

        length = length - DensityUtils.dp2px(60.0F);



        if (length != 0) {
            int len = (int) length;
            LayoutParams lp = new LayoutParams(len, LayoutParams.MATCH_PARENT);
            mLLVoiceClick.setLayoutParams(lp);
            LayoutParams lpRl = new LayoutParams((int) length, LayoutParams.MATCH_PARENT);
            rlTime.setLayoutParams(lpRl);
        }
    }

    /**
     * Updates only the text and the loading indicator, leaving widths unchanged.
     */
    public void setServerCustomData(VoiceData voiceData) {
        space.setVisibility(GONE);
        setTvDuration(voiceData.getServerDuration());
        setPlayImage(voiceData);
    }

    public void setTvDuration(String duration) {
        switch (mode) {
            case 0:
                tvRightDuration.setText(duration);
                break;
            case 1:
                tvTimeEnd.setText(duration);
                break;
        }
    }

    /**
     * Screen width minus 32dp, 10dp, 37dp and the width of s. For example, 1080px at 3x minus 96,
     * 30 and 111, with s at 60px, gives 783px.
     */
    public float getMaxLengthForText(String s) {
        float msgWidth = DensityUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(32.0F) - paint.measureText(s)
                - DensityUtils.dp2px(10.0F) - DensityUtils.dp2px(37);

        return msgWidth;
    }

    /**
     * Same as getMaxLengthForText but with no text and 40dp instead of 37dp. For example, 1080 −
     * 96 − 30 − 120 = 834px at 3x.
     */
    public float getMaxContainerLength() {
        float msgWidth = DensityUtils.getScreenWidth(getContext())
                - DensityUtils.dp2px(32.0F)
                - DensityUtils.dp2px(10.0F)
                - DensityUtils.dp2px(40);
        return msgWidth;
    }

    public TextView getTvTimeStart() {
        return tvTimeStart;
    }

    public TextView getTvTimeEnd() {
        return tvTimeEnd;
    }

    public TextView getTvRightDuration() {
        return tvRightDuration;
    }

    public ImageView getIvOption() {
        return ivOption;
    }

    public ImageView getIvVoiceGif() {
        return ivVoiceGif;
    }

    public ProgressBar getLoadingProgressBar(){
        return progressBar;
    }
}

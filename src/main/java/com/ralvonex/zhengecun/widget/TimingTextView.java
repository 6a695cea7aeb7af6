package com.ralvonex.zhengecun.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView that counts down from its maximum time once a second and tells its listener each tick. */
public class TimingTextView extends AppCompatTextView {

    public interface OnTimingListener {
        void onFinish();

        void onStart();

        /** The time left: whole days, whole hours and seconds. */
        void onTick(String days, String hours, String seconds, TextView view);
    }

    private OnTimingListener listener;
    private int maxTime = 60;
    private int left;
    private boolean autoRefresh;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The first tick comes a second after the start, so a 60 s count first reports 59.
            left--;
            // The tick that reaches 0 calls onFinish instead of onTick, so onTick never reports 0.
            if (left > 0) {
                if (listener != null) {
                    // hours and seconds are totals, not remainders: 90000 s left gives days 1,
                    // hours 25 and seconds 90000.
                    listener.onTick(String.valueOf(left / 86400), String.valueOf(left / 3600), String.valueOf(left), TimingTextView.this);
                }
                postDelayed(this, 1000);
            } else {
                if (listener != null) {
                    listener.onFinish();
                }
                if (autoRefresh) {
                    // With autoRefresh, the count restarts from maxTime and onStart fires again.
                    startTiming();
                }
            }
        }
    };

    public TimingTextView(Context context) {
        this(context, null);
    }

    public TimingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTimingListener(OnTimingListener listener) {
        this.listener = listener;
    }

    public void setMaxTime(int seconds) {
        maxTime = seconds;
    }

    /** Whether the count starts again by itself when it ends. */
    public void setIsAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public void startTiming() {
        // The pending tick is removed first, so a restart never runs two counts at once.
        removeCallbacks(tick);
        left = maxTime;
        if (listener != null) {
            listener.onStart();
        }
        postDelayed(tick, 1000);
    }

    public void start() {
        startTiming();
    }

    /** Whether a count is on (left ends at 0). */
    public boolean isRunning() {
        return left > 0;
    }

    public void stop() {
        removeCallbacks(tick);
        // left set to 0 makes isRunning false. No onFinish is called.
        left = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending tick is dropped when the view leaves the window, so the listener hears
        // nothing more. left keeps its value.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}

/* Stand-in for smartrefresh 1.x's ClassicsFooter (not served): a line of text under the list saying
   that more is loading, or that nothing more follows. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {

    private int finishDuration = 500;
    private final Runnable hide = () -> setVisibility(GONE);

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (getResources().getDisplayMetrics().density * 12);
        setPadding(0, pad, 0, pad);
        setVisibility(GONE);
    }

    /** How long "加载完成" stays before the footer goes. */
    public ClassicsFooter setFinishDuration(int millis) {
        finishDuration = millis;
        return this;
    }

    @Override
    public void onStateChanged(boolean loading, boolean noMoreData) {
        removeCallbacks(hide);
        if (loading || noMoreData) {
            setText(loading ? "正在加载..." : "没有更多数据了");
            setVisibility(VISIBLE);
        } else if (finishDuration > 0) {
            setText("加载完成");
            postDelayed(hide, finishDuration);
        } else {
            hide.run();
        }
    }
}

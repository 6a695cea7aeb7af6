/*
 * Reports a keyboard change only when the layout's own height changes by more than a fifth of the
 * display height: a shrink reports -3 and a growth reports -2.
 */
package com.ralvonex.zhengecun.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A layout that tells its listener when the soft keyboard comes up (-3) or goes (-2), from its own height. */
public class InputMethodLayout extends LinearLayout {

    public interface OnKeyboardStateListener {
        void onKeyboardStateChanged(int state);
    }

    private OnKeyboardStateListener listener;

    public InputMethodLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnkeyboarddStateListener(OnKeyboardStateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // An oldh of 0 is the first layout, not a keyboard. For example, on a 2000-pixel display
        // the change must exceed 400 pixels, so a 700-pixel shrink reports -3.
        if (listener != null && oldh != 0 && Math.abs(h - oldh) > getResources().getDisplayMetrics().heightPixels / 5) {
            listener.onKeyboardStateChanged(h < oldh ? -3 : -2);
        }
    }
}

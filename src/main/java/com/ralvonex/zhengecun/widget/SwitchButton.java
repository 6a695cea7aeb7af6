package com.ralvonex.zhengecun.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/** An on/off switch that tells its listener the new state. */
public class SwitchButton extends SwitchCompat {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // The callback receives this SwitchButton, not the bare CompoundButton. The listener must
        // not be null.
        super.setOnCheckedChangeListener((button, checked) -> listener.onCheckedChanged(this, checked));
    }

    /** The switch moves at once and draws no shadow: these settings change nothing here. */
    public void setAnimationEnabled(boolean enabled) {
    }

    public void setShadowEffect(boolean shadow) {
    }
}

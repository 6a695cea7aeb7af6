package com.ralvonex.zhengecun.widget.waterflake;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

import java.util.List;

import unnamed.WaterDropItem;

/** The points waiting to be collected, one drop each: a tap on a drop collects it and takes it away. */
public class WaterFlake extends LinearLayout {

    public interface OnWaterItemListener {
        void onWaterClick(WaterDropItem item);

        void onReload();
    }

    private OnWaterItemListener listener;

    public WaterFlake(Context context) {
        this(context, null);
    }

    public WaterFlake(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setOnWaterItemListener(OnWaterItemListener listener) {
        this.listener = listener;
    }

    /** Shows a drop for each item (the parent is the area the drops float over). */
    public void setWaterItems(List<WaterDropItem> items, View parent) {
        // Replaces all drops shown before.
        removeAllViews();
        for (WaterDropItem item : items) {
            TextView drop = new TextView(getContext());
            drop.setText(String.format("+%s", item.point));
            drop.setGravity(Gravity.CENTER);
            drop.setBackgroundResource(R.drawable.bg_water_drop);
            drop.setOnClickListener(v -> {
                // The drop is removed before the listener hears of it, so the same drop cannot be
                // tapped twice.
                removeView(v);
                if (listener != null) {
                    listener.onWaterClick(item);
                }
            });
            // Each drop is a square a third of the parent's height plus 1 px: a 300 px parent
            // gives 101 px. The parent must already be laid out, or the drops are 1 px.
            addView(drop, new LayoutParams(parent.getHeight() / 3 + 1, parent.getHeight() / 3 + 1));
        }
    }
}

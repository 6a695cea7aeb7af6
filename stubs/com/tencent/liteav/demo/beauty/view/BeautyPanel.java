/* Stand-in for Tencent's LiteAV beauty module (com.tencent.liteav; native effects, not served): a panel with a 美颜 level bar that sets the beauty manager's level and tells the listener, and a close mark */
package com.tencent.liteav.demo.beauty.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.demo.beauty.BeautyParams;
import com.tencent.liteav.demo.beauty.model.BeautyInfo;
import com.tencent.liteav.demo.beauty.model.ItemInfo;
import com.tencent.liteav.demo.beauty.model.TabInfo;

public class BeautyPanel extends LinearLayout {

    public interface OnBeautyListener {
        boolean onClick(TabInfo activeTab, int styleIndex, ItemInfo activeItemInfo, int result);

        boolean onLevelChanged(TabInfo activeTab, int styleIndex, ItemInfo activeItemInfo, int progress, int result);

        boolean onClose();

        void onTabChange(TabInfo activeTab, int styleIndex);
    }

    private final TabInfo tab = new TabInfo("美颜");
    private final ItemInfo item = new ItemInfo("美颜", (int) new BeautyParams().mBeautyLevel);
    private TXBeautyManager beautyManager;
    private OnBeautyListener listener;

    public BeautyPanel(Context context) {
        this(context, null);
    }

    public BeautyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView label = new TextView(context);
        label.setText(item.itemName);
        label.setTextColor(Color.WHITE);
        SeekBar level = new SeekBar(context);
        level.setMax(9);
        level.setProgress(item.itemLevel);
        level.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                item.itemLevel = progress;
                if (beautyManager != null) beautyManager.setBeautyLevel(progress);
                // Style index and result are always 0 here, and onClick and onTabChange are never
                // called, since the panel has only this one tab and item.
                if (listener != null) listener.onLevelChanged(tab, 0, item, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        TextView close = new TextView(context);
        close.setText("✕");
        close.setTextColor(Color.WHITE);
        close.setOnClickListener(v -> {
            if (listener == null || !listener.onClose()) setVisibility(GONE);
        });
        addView(label);
        addView(level, new LayoutParams(0, -2, 1));
        addView(close);
    }

    public void setBeautyManager(TXBeautyManager manager) {
        beautyManager = manager;
    }

    public BeautyInfo getDefaultBeautyInfo() {
        BeautyInfo info = new BeautyInfo();
        info.getTabs().add(tab);
        return info;
    }

    public void setBeautyInfo(BeautyInfo info) {
        // Only the background colour is read; the library's panel also builds its tabs and items
        // from the info.
        setBackgroundColor(Color.parseColor(info.getBeautyBg()));
    }

    public void setOnBeautyListener(OnBeautyListener listener) {
        this.listener = listener;
    }
}

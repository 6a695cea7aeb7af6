/* Stand-in for lxj XPopup's CenterListPopupView (not served): a title and the rows of asCenterList, in the middle. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class CenterListPopupView extends CenterPopupView {

    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener listener;
    private final float radius;

    public CenterListPopupView(Context context, CharSequence title, String[] data, OnSelectListener listener, float radius) {
        super(context);
        this.title = title;
        this.data = data;
        this.listener = listener;
        this.radius = radius;
    }

    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected View createImplView() {
        LinearLayout card = ListViews.card(getContext(), radius, true);
        if (!TextUtils.isEmpty(title)) {
            card.addView(ListViews.row(getContext(), title, 17), new LinearLayout.LayoutParams(-1, -2));
        }
        for (int i = 0; i < data.length; i++) {
            int position = i;
            View row = ListViews.row(getContext(), data[i], 15);
            row.setOnClickListener(v -> {
                if (listener != null) listener.onSelect(position, data[position]);
                dismiss();
            });
            card.addView(row, new LinearLayout.LayoutParams(-1, -2));
        }
        card.setLayoutParams(new LayoutParams((int) (getResources().getDisplayMetrics().widthPixels * 0.8f), -2));
        return card;
    }
}

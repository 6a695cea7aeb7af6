/* Stand-in for lxj XPopup's AttachListPopupView (not served): the rows of asAttachList under the atView. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends AttachPopupView {

    private final String[] data;
    private final OnSelectListener listener;
    private final float radius;

    public AttachListPopupView(Context context, String[] data, OnSelectListener listener, float radius) {
        super(context);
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
        for (int i = 0; i < data.length; i++) {
            int position = i;
            View row = ListViews.row(getContext(), data[i], 15);
            row.setOnClickListener(v -> {
                if (listener != null) listener.onSelect(position, data[position]);
                dismiss();
            });
            card.addView(row, new LinearLayout.LayoutParams(-1, -2));
        }
        return card;
    }
}

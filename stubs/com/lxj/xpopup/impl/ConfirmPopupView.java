/* Stand-in for lxj XPopup's ConfirmPopupView (not served): title, message, 取消 and 确定; 确定 calls the listener. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {

    private final CharSequence title;
    private final CharSequence content;
    private final OnConfirmListener listener;
    private final float radius;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, OnConfirmListener listener, float radius) {
        super(context);
        this.title = title;
        this.content = content;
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
        card.addView(ListViews.row(getContext(), content, 15), new LinearLayout.LayoutParams(-1, -2));
        LinearLayout buttons = new LinearLayout(getContext());
        TextView cancel = ListViews.row(getContext(), "取消", 15);
        TextView confirm = ListViews.row(getContext(), "确定", 15);
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            if (listener != null) listener.onConfirm();
            dismiss();
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, -2, 1));
        card.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
        card.setLayoutParams(new LayoutParams((int) (getResources().getDisplayMetrics().widthPixels * 0.8f), -2));
        return card;
    }
}

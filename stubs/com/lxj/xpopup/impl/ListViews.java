/* Stand-in for the views of lxj XPopup's built-in popups (not served): a rounded white card of text rows. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ListViews {

    private ListViews() {
    }

    static LinearLayout card(Context context, float radius, boolean vertical) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xffffffff);
        background.setCornerRadius(radius);
        card.setBackground(background);
        return card;
    }

    static TextView row(Context context, CharSequence text, float textSize) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextSize(textSize);
        row.setTextColor(0xff333333);
        row.setGravity(Gravity.CENTER);
        int pad = (int) (context.getResources().getDisplayMetrics().density * 14);
        row.setPadding(pad, pad, pad, pad);
        return row;
    }
}

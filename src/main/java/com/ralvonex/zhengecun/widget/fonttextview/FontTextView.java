package com.ralvonex.zhengecun.widget.fonttextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView in the app's text font (the system one here). */
public class FontTextView extends AppCompatTextView {

    /**
     * Adds nothing to the base view, so it shows the system font.
     */
    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

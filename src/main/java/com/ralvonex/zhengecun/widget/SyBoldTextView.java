/*
 * Bolds whatever typeface the XML attributes set, since the style is applied after the superclass
 * constructor has read them.
 */
package com.ralvonex.zhengecun.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.Typeface;
import androidx.appcompat.widget.AppCompatTextView;

/** A TextView in bold. */
public class SyBoldTextView extends AppCompatTextView {

    public SyBoldTextView(Context context) {
        this(context, null);
    }

    public SyBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}

/*
 * AppCompatTextView subclass with no added behaviour; both constructors defer to the superclass.
 */
package com.ralvonex.zhengecun.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SyFontTextView extends AppCompatTextView {

    public SyFontTextView(Context context) {
        this(context, null);
    }

    public SyFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Plain AppCompatButton subclass; both constructors pass straight to the superclass and add no
 * behaviour.
 */
package com.ralvonex.zhengecun.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class LoadingButton extends AppCompatButton {

    public LoadingButton(Context context) {
        this(context, null);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

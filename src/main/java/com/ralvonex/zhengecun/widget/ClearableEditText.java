/*
 * Adds a clear icon in the end slot of the relative compound drawables whenever the text is
 * non-empty, and empties the text when that icon is tapped. A TextWatcher toggles the icon after
 * every change. onTouchEvent checks that the end slot holds that same icon before it treats a
 * lifted finger over it as a clear.
 */
package com.ralvonex.zhengecun.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/** An EditText with a clear mark at its end while it holds text; a tap on the mark empties it. */
public class ClearableEditText extends AppCompatEditText {

    private final Drawable clear;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clear = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // Sized to the text size so the icon matches a line of text. These bounds also give the
        // hit width used in onTouchEvent.
        clear.setBounds(0, 0, (int) getTextSize(), (int) getTextSize());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Drawable[] d = getCompoundDrawablesRelative();
                // Keeps the start, top and bottom drawables as they are and replaces only the end
                // slot.
                setCompoundDrawablesRelative(d[0], d[1], s.length() > 0 ? clear : null, d[3]);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] == clear
                && event.getX() >= getWidth() - getPaddingRight() - clear.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}

/*
 * Limits a decimal number field by building the text an edit would produce and rejecting the edit
 * if the result breaks the two-decimal format or exceeds the maximum.
 */
package com.ralvonex.zhengecun.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** An amount of money: digits with at most two decimals, no more than the maximum set. */
public class MoneyEditText extends AppCompatEditText {

    private double max = Double.MAX_VALUE;

    public MoneyEditText(Context context) {
        this(context, null);
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[] {(source, start, end, dest, dstart, dend) -> {
            String text = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
            if (text.isEmpty()) {
                return null;
            }
            String plain = text.replace(",", "");
            // Commas are ignored, and a lone "." skips the max check because it cannot be parsed.
            // With max 100, "99.55" passes, "99.555" fails the pattern and "101" exceeds max.
            if (!plain.matches("\\d*(\\.\\d{0,2})?") || (!plain.equals(".") && Double.parseDouble(plain) > max)) {
                // Returning the span being replaced undoes the edit, leaving dest unchanged.
                return dest.subSequence(dstart, dend);
            }
            return null;
        }});
    }

    public void setMax(double max) {
        this.max = max;
    }
}

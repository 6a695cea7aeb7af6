package com.ralvonex.zhengecun.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** An amount of money: digits with at most two decimals, never above its maximum. */
public class MoneyEditText extends AppCompatEditText {

    public double max = Double.MAX_VALUE;

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new android.text.InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            String text = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
            try {
                return text.isEmpty() || text.matches("\\d+(\\.\\d{0,2})?") && Double.parseDouble(text) <= max ? null : "";
            } catch (NumberFormatException e) {
                return "";
            }
        }});
    }

    public void setMax(int max) {
        this.max = max;
    }
}

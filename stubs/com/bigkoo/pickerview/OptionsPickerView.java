/* Stand-in for bigkoo pickerview's OptionsPickerView (3.x, not served): one wheel of the options given;
   确定 hands the chosen place to the listener. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private NumberPicker wheel;

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.title, builder.submitColor, builder.cancelColor, 0xffd5d5d5);
        listener = builder.listener;
    }

    /**
     * Only one wheel is shown here, whereas the library also has setPicker overloads that take
     * second and third lists for linked wheels.
     */
    public void setPicker(List<T> options) {
        wheels.removeAllViews();
        wheel = addWheel(0, Math.max(0, options.size() - 1), 0);
        String[] names = new String[Math.max(1, options.size())];
        for (int i = 0; i < options.size(); i++) {
            names[i] = String.valueOf(options.get(i));
        }
        wheel.setDisplayedValues(names);
    }

    @Override
    protected void onSubmit() {
        // Always reports 0 for options2 and options3, and calls the listener without the null
        // check the library makes.
        listener.onOptionsSelect(wheel.getValue(), 0, 0, null);
    }

    public static class Builder {

        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int submitColor = 0xff057dff;
        private int cancelColor = 0xff057dff;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}

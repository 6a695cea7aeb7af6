/* Stand-in for bigkoo pickerview's TimePickerView (3.x, not served; obfuscated wk0): wheels for the
   fields of its Type, from the Builder's date within its range; 确定 hands the date to the listener. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {

    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH, YEAR_MONTH_DAY_HOUR_MIN
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;
    private final List<NumberPicker> pickers = new ArrayList<>();
    private final List<Integer> fields = new ArrayList<>();

    /**
     * Only the year wheel keeps to the Builder's range here: the month, day, hour, minute and
     * second wheels span their whole field. A date beyond the range is moved to the range's start
     * or end only when 确定 is pressed, whereas the library narrows each wheel at the range's ends.
     */
    private TimePickerView(Builder builder) {
        super(builder.context, builder.title, builder.submitColor, builder.cancelColor, builder.dividerColor);
        this.builder = builder;
        Calendar date = (Calendar) builder.date.clone();
        boolean[] shown = shownFields(builder.type);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!shown[i]) continue;
            int field = FIELDS[i];
            int min = field == Calendar.YEAR ? builder.start.get(Calendar.YEAR) : field == Calendar.DAY_OF_MONTH ? 1 : 0;
            int max = field == Calendar.YEAR ? builder.end.get(Calendar.YEAR) : date.getActualMaximum(field);
            NumberPicker wheel = addWheel(min, max, date.get(field));
            String label = builder.labels[i];
            wheel.setFormatter(value -> (field == Calendar.MONTH ? value + 1 : value) + label);
            pickers.add(wheel);
            fields.add(field);
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> fitDays());
        }
    }

    private static boolean[] shownFields(Type type) {
        switch (type) {
            case YEAR_MONTH_DAY: return new boolean[]{true, true, true, false, false, false};
            case HOURS_MINS: return new boolean[]{false, false, false, true, true, false};
            case MONTH_DAY_HOUR_MIN: return new boolean[]{false, true, true, true, true, false};
            case YEAR_MONTH: return new boolean[]{true, true, false, false, false, false};
            case YEAR_MONTH_DAY_HOUR_MIN: return new boolean[]{true, true, true, true, true, false};
            default: return new boolean[]{true, true, true, true, true, true};
        }
    }

    private Calendar selected() {
        Calendar date = (Calendar) builder.date.clone();
        date.set(Calendar.DAY_OF_MONTH, 1);
        int day = date.get(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < fields.size(); i++) {
            if (fields.get(i) == Calendar.DAY_OF_MONTH) day = pickers.get(i).getValue();
            else date.set(fields.get(i), pickers.get(i).getValue());
        }
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return date;
    }

    /** The day wheel ends at the chosen month's last day. */
    private void fitDays() {
        int index = fields.indexOf(Calendar.DAY_OF_MONTH);
        if (index >= 0) pickers.get(index).setMaxValue(selected().getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * Calls the listener without the null check the library makes, so a null listener throws here
     * instead of being skipped.
     */
    @Override
    protected void onSubmit() {
        Calendar date = selected();
        if (date.before(builder.start)) date = builder.start;
        if (date.after(builder.end)) date = builder.end;
        builder.listener.onTimeSelect(date.getTime(), null);
    }

    public static class Builder {

        private final Context context;
        private final OnTimeSelectListener listener;
        private Type type = Type.ALL;
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private String title = "";
        private int submitColor = 0xff057dff;
        private int cancelColor = 0xff057dff;
        private int dividerColor = 0xffd5d5d5;
        private Calendar date = Calendar.getInstance();
        private Calendar start;
        private Calendar end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
            start = Calendar.getInstance();
            start.set(1900, 0, 1, 0, 0, 0);
            end = Calendar.getInstance();
            end.set(2100, 11, 31, 23, 59, 59);
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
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

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}

/*
 * Shows each weekday name string as a single text item in the calendar's header row.
 */
package com.ralvonex.zhengecun.calendar;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.R;

public class CalendarTitleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CalendarTitleAdapter() {
        super(R.layout.item_calendar_t);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.title);
        textView.setText(item);
    }
}

/*
 * Binds one day cell of the sign-in calendar, whose items include blank padding cells. It styles
 * the day by whether it is today and whether it has been signed.
 */
package com.ralvonex.zhengecun.calendar;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.R;

import unnamed.DateUtils;
import unnamed.SignCalendarBean;

public class CalendarListAdapter extends BaseQuickAdapter<SignCalendarBean.DayBean, BaseViewHolder> {

    public CalendarListAdapter() {
        super(R.layout.item_calendar_l);
    }

    @Override
    public void convert(BaseViewHolder helper, SignCalendarBean.DayBean item) {
        TextView tvDay = helper.getView(R.id.day);
        tvDay.setText(item.day);
        // Today's cell is marked through its selected state, so the layout's selector controls how
        // it looks. Other days get a text colour instead: orange when signed (is_sign == 1) and
        // the faint colour otherwise.
        if (DateUtils.getToday().equals(item.day)) {
            tvDay.setSelected(item.is_sign == 1);
        } else if (item.is_sign == 1) {
            //代表已经签到过
            tvDay.setTextColor(Color.parseColor("#FFa000"));
        } else {
            tvDay.setTextColor(mContext.getResources().getColor(R.color.text_color_faint));
        }

    }
}

/*
 * A FrameLayout that inflates a month calendar with a weekday header row, a grid of day cells, a
 * month title and previous/next arrows. Each constructor calls initViews, which finds the child
 * views and then calls setupCalendar to start at the current year and month and wire up the
 * arrows. An arrow tap only moves year and month, tells the listener and updates the title. The
 * month's cells appear only when the host passes data back through setCalendarData, which pads the
 * list so the first day falls under its weekday. A listener must be set before either arrow is
 * tapped, because the handlers call it directly.
 */
package com.ralvonex.zhengecun.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import unnamed.DateUtils;
import unnamed.SignCalendarBean;

public class CalendarNowMonthUtils extends FrameLayout {

    public RecyclerView weekTitleRecycler;
    public RecyclerView dayRecycler;
    public TextView timeText;
    /**
     * The header columns start on Sunday, so the leading blanks in setCalendarData line up only if
     * the data's week value counts from Sunday as 0.
     */
    public String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    public List<SignCalendarBean.DayBean> days = new LinkedList<>();
    public CalendarTitleAdapter titleAdapter;
    public CalendarListAdapter dayAdapter;
    public int year;
    /**
     * The month is kept in the range 1 to 12 by the wrap-around in the arrow handlers.
     */
    public int month;

    public ImageView prevButton;
    public ImageView nextButton;
    public OnMonthChangeListener clickListener;

    public CalendarNowMonthUtils(Context context) {
        super(context);
        initViews(context, null);
    }

    @SuppressLint("InflateParams")
    public final void initViews(Context context, AttributeSet attributeSet) {
        // The view is inflated with no parent and then added, so the root's layout_ attributes are
        // not applied by the inflater.
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_date_picker, null);
        addView(rootView);
        weekTitleRecycler = rootView.findViewById(R.id.title_rv);
        dayRecycler = rootView.findViewById(R.id.recycle_view);
        timeText = rootView.findViewById(R.id.time);
        prevButton = rootView.findViewById(R.id.lastMonth);
        nextButton = rootView.findViewById(R.id.nextMonth);
        setupCalendar();
    }

    public CalendarNowMonthUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public CalendarNowMonthUtils(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public final void setupCalendar() {
        year = DateUtils.getCurrentYear();
        month = DateUtils.getCurrentMonth();
        String date = DateUtils.format(new Date(), "yyyy年M月");
        timeText.setText(date);
        titleAdapter = new CalendarTitleAdapter();
        dayAdapter = new CalendarListAdapter();
        weekTitleRecycler.setAdapter(titleAdapter);
        titleAdapter.setNewData(Arrays.asList(weekDays));
        dayRecycler.setAdapter(dayAdapter);
        prevButton.setOnClickListener(view -> {
            // Wrap-around example: from January 2021, month becomes 13 and year becomes 2020. The
            // decrement below then gives December 2020.
            if (month <= 1) {
                month = 13;
                year--;
            }
            month--;

            // The listener is notified before the title changes and receives the already-updated
            // year and month.
            clickListener.onMonthChanged(year, month);
            timeText.setText(String.format("%d年%d月", year, month));


        });
        nextButton.setOnClickListener(view -> {
            // From December 2020, month becomes 0 and year becomes 2021. The increment below then
            // gives January 2021.
            if (month >= 12) {
                month = 0;
                year++;
            }
            month++;
            clickListener.onMonthChanged(year, month);
            timeText.setText(String.format("%d年%d月", year, month));
        });
    }

    public void setCalendarData(SignCalendarBean calendarData) {
        // Without data this returns early, leaving the previous cells on screen.
        if (calendarData == null || calendarData.list == null) {
            return;
        }
        // The same list instance is cleared and refilled, then handed to the adapter again.
        days.clear();
        DateUtils.getCurrentMonth();
        DateUtils.getDayOfMonth();
        // leading blank cells so the first day lines up with its weekday column
        int index = calendarData.list.get(0).week;
        // Example: if the first day has week 3 and the month has 30 days, the loop builds 33
        // cells. Cells 0 to 2 are blank and cell i maps to list[i - 3]. The list must hold at
        // least one day, because get(0) above is read directly.
        for (int i = 0; i < calendarData.list.size() + index; i++) {
            SignCalendarBean.DayBean data = new SignCalendarBean.DayBean();
            if (i < index) {
                data.day = "";
                data.is_sign = 0;
            } else {
                data.day = calendarData.list.get(i - index).day;
                data.is_sign = calendarData.list.get(i - index).is_sign;
            }
            days.add(data);
        }
        dayAdapter.setNewData(days);
    }

    public void setClickUpOrDownListener(OnMonthChangeListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the new year and month (1 to 12) after an arrow tap.
     */
    public interface OnMonthChangeListener {
        void onMonthChanged(int year, int month);
    }
}

/*
 * Shows the sign-in calendar together with the total-day and signed-day counts. On start it loads
 * the current year and month. It then registers a listener on the calendar view, so that each
 * arrow tap reloads the chosen month. Each response fills the calendar through setCalendarData and
 * updates both counters.
 */
package com.ralvonex.zhengecun.calendar;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;

import unnamed.ActivitySignInCalendarBinding;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.DateUtils;
import unnamed.LiveDataObserver;
import unnamed.SignCalendarBean;
import unnamed.StatusBarConfig;
import unnamed.ViewBinder;

public class SignInCalendarActivity extends BaseActivity {


    public ActivitySignInCalendarBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, SignInCalendarActivity.class);
        context.startActivity(intent);
    }

    public final void initStatusBar() {
        StatusBarConfig.with(this).fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.color_FF0E224C, 0f).keyboardEnable(true).init();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initView(View savedInstanceState) {
        binding = ViewBinder.setContentView(this, R.layout.activity_signin_calendar);
        binding.ivBack.setOnClickListener(v -> finish());
        initStatusBar();
        setupCalendar();
    }

    public final void setupCalendar() {
        // The listener is registered right after the first load starts. Only arrow taps trigger
        // later loads.
        loadMonth(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth());
        binding.calendarView.setClickUpOrDownListener(new CalendarNowMonthUtils.OnMonthChangeListener() {
            @Override
            public void onMonthChanged(int year, int month) {
                loadMonth(year, month);
            }
        });
    }

    /**
     * The month runs from 1 to 12, matching both DateUtils.getCurrentMonth and the values the
     * calendar view reports.
     */
    public final void loadMonth(int year, int month) {
        showLoading("努力加载中..");
        ApiClient.getApi().getSignLog(year, month)
                .observe(this, new LiveDataObserver<ApiResponse<SignCalendarBean>>() {
                    @Override
                    public void onChanged(ApiResponse<SignCalendarBean> response) {
                        hideLoading();
                        if (response.isSuccess()) {
                            // A success with no data hides the loading dialog and leaves the
                            // calendar and counters unchanged.
                            if (response.data == null) {
                                return;
                            }
                            binding.calendarView.setCalendarData(response.data);
                            binding.tvCount.setText(String.format("%s天", response.data.count));
                            binding.tvSignNum.setText(String.format("%s天", response.data.sign_num));
                        } else {
                            showToast(response.message);
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}

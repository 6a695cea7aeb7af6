/*
 * Paging that can be frozen. While noScroll is true both touch hooks return false, so the pager
 * neither intercepts gestures from its children nor turns pages; setting it back to false restores
 * normal ViewPager handling.
 */
package com.ralvonex.zhengecun.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** The home tab's pages; while a video's seek bar is dragged it holds still (setNoScroll). */
public class IndexVideoViewPager extends ViewPager {

    public boolean noScroll;

    public IndexVideoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !noScroll && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !noScroll && super.onTouchEvent(event);
    }
}

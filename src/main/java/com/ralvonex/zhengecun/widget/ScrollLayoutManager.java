package com.ralvonex.zhengecun.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A vertical list that scrolls smoothly to a piece just added (LinearLayoutManager's smoothScrollToPosition). */
public class ScrollLayoutManager extends LinearLayoutManager {

    /**
     * Adds nothing to LinearLayoutManager; the default vertical orientation is kept.
     */
    public ScrollLayoutManager(Context context) {
        super(context);
    }
}

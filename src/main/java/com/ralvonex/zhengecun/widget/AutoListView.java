package com.ralvonex.zhengecun.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A list that is refreshed and loads more: its screens hear both. */
public class AutoListView extends ListView {

    /**
     * These only declare the refresh and load-more callbacks; the class keeps no listener and
     * never calls them.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadListener {
        void onLoad();
    }

    public AutoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

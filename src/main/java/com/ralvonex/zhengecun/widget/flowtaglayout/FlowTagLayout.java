/*
 * Turns each item of a BaseAdapter into a child view and flows the children left to right,
 * starting a new row when the next child would pass the right padding. setAdapter registers a
 * DataSetObserver, so every data change rebuilds all children through reloadTags, which also
 * attaches click listeners that report the tag's adapter index. onMeasure and onLayout walk the
 * children with the same wrapping rule, so the rows placed in onLayout match the height reserved
 * in onMeasure; a change to the rule in one must be made in the other.
 */
package com.ralvonex.zhengecun.widget.flowtaglayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Collections;

import unnamed.OnTagSelectListener;

/**
 * Lays its adapter's tags out in rows, wrapping at the right edge. A tap on a tag, or on a view with an id
 * inside it, goes to the OnTagSelectListener with that view and the tag's index.
 */
public class FlowTagLayout extends ViewGroup {

    public BaseAdapter adapter;
    public OnTagSelectListener listener;
    public int tagCheckedMode;
    /**
     * Watches the current adapter; notifyDataSetChanged on it rebuilds every tag view from
     * scratch.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadTags();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagCheckedMode(int mode) {
        tagCheckedMode = mode;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        this.listener = listener;
    }

    public void setAdapter(BaseAdapter adapter) {
        // The observer comes off the previous adapter first, so changes to an adapter no longer
        // shown do not rebuild this layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        reloadTags();
    }

    public final void reloadTags() {
        // All children are dropped and one fresh view is created per position, with null as
        // convertView so no old view is reused.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(i, null, this);
            listenTo(tag, i);
            addView(tag);
        }
    }

    private void listenTo(View view, int index) {
        // The selection is reported as a one-element list holding the tag's adapter index; the
        // listener field is read at tap time, so a listener set later still applies.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTagSelect(this, v, Collections.singletonList(index));
            }
        });
        // Only children that have an id get the same listener and index, and the descent stops at
        // a child without an id even if its own children have ids.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child.getId() != View.NO_ID) {
                    listenTo(child, index);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A row breaks only when the child would overflow and the row already holds something,
            // so a child wider than the view still gets a row of its own. Example: width 300,
            // padding 10 each side, x at 200 and a child 120 wide: 320 > 290, so x returns to 10
            // and y grows by the row's tallest height.
            if (x + child.getMeasuredWidth() > width - getPaddingRight() && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The width is always the spec's size; the height is top padding plus every row plus
        // bottom padding, which resolveSize caps at an AT_MOST limit or replaces with an EXACTLY
        // size.
        setMeasuredDimension(width, resolveSize(y + rowHeight + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // r - l is this view's width, so this is the same test as in onMeasure; positions
            // passed to layout are relative to this view.
            if (x + child.getMeasuredWidth() > r - l - getPaddingRight() && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}

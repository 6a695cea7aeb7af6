/*
 * Binds NewsDetailActivity's header and body views by id from the inflated root, routes back and
 * share icon clicks to onViewClicked, and reverses all of it on unbind. Every lookup is required,
 * so a missing id fails at bind time.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.news.newsdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.SyFontTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/**
 * Holds the activity and its two clickable views between bind and unbind.
 */
public class NewsDetailActivity_ViewBinding implements Unbinder {
    public NewsDetailActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    public View ivHeadBackView;
    public View ivHeadRightView;

    public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
        this.target = target;

        // The back icon is both a field and a click source, and the message string names both for
        // the lookup error.
        View ivHeadBackView2 = ViewFinder.findRequiredView(source, com.ralvonex.zhengecun.R.id.ivHeadBack, "field 'ivHeadBack' and method 'onViewClicked'");
        target.ivHeadBack = ViewFinder.castView(ivHeadBackView2, com.ralvonex.zhengecun.R.id.ivHeadBack, "field 'ivHeadBack'", ImageView.class);
        this.ivHeadBackView = ivHeadBackView2;
        // Clicks pass the view itself, and onViewClicked picks the action by its id.
        ivHeadBackView2.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHeadTitle = ViewFinder.findRequiredViewAsType(source, com.ralvonex.zhengecun.R.id.tvHeadTitle, "field 'tvHeadTitle'", SyBoldTextView.class);
        View ivHeadRightView2 = ViewFinder.findRequiredView(source, com.ralvonex.zhengecun.R.id.ivHeadRight, "field 'ivHeadRight' and method 'onViewClicked'");
        target.ivHeadRight = ViewFinder.castView(ivHeadRightView2, com.ralvonex.zhengecun.R.id.ivHeadRight, "field 'ivHeadRight'", ImageView.class);
        this.ivHeadRightView = ivHeadRightView2;
        ivHeadRightView2.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views are plain fields with no listeners.
        target.llHeader = ViewFinder.findRequiredViewAsType(source, com.ralvonex.zhengecun.R.id.llHeader, "field 'llHeader'", LinearLayout.class);
        target.tvTitle = ViewFinder.findRequiredViewAsType(source, com.ralvonex.zhengecun.R.id.tvTitle, "field 'tvTitle'", SyBoldTextView.class);
        target.tvAuther = ViewFinder.findRequiredViewAsType(source, com.ralvonex.zhengecun.R.id.tvAuther, "field 'tvAuther'", SyFontTextView.class);
        target.tvPushTime = ViewFinder.findRequiredViewAsType(source, com.ralvonex.zhengecun.R.id.tvPushTime, "field 'tvPushTime'", SyFontTextView.class);
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rlRootView = ViewFinder.findRequiredViewAsType(source, com.ralvonex.zhengecun.R.id.rlRootView, "field 'rlRootView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        NewsDetailActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Every bound field is nulled, so the activity no longer holds these views after unbind.
        target.ivHeadBack = null;
        target.tvHeadTitle = null;
        target.ivHeadRight = null;
        target.llHeader = null;
        target.tvTitle = null;
        target.tvAuther = null;
        target.tvPushTime = null;
        target.recyclerView = null;
        target.rlRootView = null;

        // Listeners are removed so the clicked views stop calling into the activity.
        this.ivHeadBackView.setOnClickListener(null);
        this.ivHeadBackView = null;
        this.ivHeadRightView.setOnClickListener(null);
        this.ivHeadRightView = null;
    }
}

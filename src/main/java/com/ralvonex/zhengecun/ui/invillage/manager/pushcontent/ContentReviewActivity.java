/*
 * Shows a read-only preview of an ActiveInfo passed in the launching Intent. handleIntent reads
 * that object and the isActive flag. initView binds the views, sets up the list and calls
 * fillContent, which writes the title, author, time and body items. When isActive is true, an
 * extra block shows the event address, the event time range, the sign-up window and a status
 * label. The body rows come from a CommonDetailAdapter built on the contentItems list, so
 * fillContent fills that list and then notifies the adapter.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.pushcontent;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.commondetail.CommonDetailAdapter;
import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.SyFontTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ActiveInfo;
import unnamed.ContentItem;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;

/**
 * 村务管理-->内容详情,活动详情详情预览
 */

public class ContentReviewActivity extends BaseActivity {

    public ImageView ivHeadBack;
    public SyBoldTextView tvHeadTitle;
    public ImageView ivHeadRight;
    public RelativeLayout rlHeader;
    public RecyclerView recyclerView;
    public SyBoldTextView tvTitle;
    public SyFontTextView tvAuther;
    public SyFontTextView tvPushTime;
    public TextView tvActiveStatus;
    public TextView tvSignupTime;
    public LinearLayout llSignTime;
    public TextView tvActiveTime;
    public TextView tvActiveAdress;
    public LinearLayout llActiveAdress;
    public RelativeLayout llActive;

    public Unbinder binding;
    public StatusBarConfig statusBar;
    public com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.commondetail.CommonDetailAdapter adapter;
    public ActiveInfo content = new ActiveInfo();
    public List<ContentItem> contentItems = new ArrayList<>();
    /**
     * Decides whether the event block is shown and filled; it is false when the extra is missing.
     */
    public boolean isActive;


    /**
     * The info goes in as a serializable extra under "content" and the flag under "isActive";
     * handleIntent reads back these same two keys, so they must stay in step.
     */
    public static void launch(Context context, ActiveInfo ai, boolean isActive) {
        Intent intent = new Intent(context, ContentReviewActivity.class);
        intent.putExtra("content", ai);
        intent.putExtra("isActive", isActive);
        context.startActivity(intent);
    }

    public final void initStatusBar() {
        statusBar = StatusBarConfig.with(this);
        statusBar.fitsSystemWindows(false).statusBarDarkFont(true).statusBarColor(2131099774, 0.0f).keyboardEnable(true).init();
    }

    /**
     * Uses the bound views and the adapter, so it has to run after both exist, as it does at the
     * end of initView.
     */
    public final void fillContent(ActiveInfo content) {
        tvTitle.setText(content.title);
        // An empty publisher name leaves the author line blank rather than showing the bare
        // prefix; a name N is shown as "发布者: N".
        tvAuther.setText(StringUtils2.isEmpty(content.fullname) ? "" : "发布者: " + content.fullname);
        if (StringUtils2.isEmpty(content.created_at)) {
            tvPushTime.setVisibility(View.GONE);
        } else {
            tvPushTime.setVisibility(View.VISIBLE);
            String createTime = unnamed.DateUtils.formatDateTime(content.created_at);
            tvPushTime.setText(createTime);
        }

        // Flattens the value list of every non-null section into contentItems in order, so
        // sections holding 2 and 3 items give 5 rows; null sections are skipped.
        for (int i = 0; i < content.content.size(); i++) {
            if (content.content.get(i) != null) contentItems.addAll(content.content.get(i).value);
        }
        // contentItems is the list the adapter was built with, so this makes it redraw with the
        // items just added.
        adapter.notifyDataSetChanged();
        // Event fields are only filled for event previews; for plain content, initView has already
        // hidden llActive.
        if (isActive) {
            tvActiveAdress.setText(content.address);
            // Start and end are parsed and reformatted to "yyyy-MM-dd HH:mm", then joined as
            // "begin - end".
            Date activeBegin = unnamed.DateUtils.parse(content.start_time);
            Date activeEnd = unnamed.DateUtils.parse(content.end_time);
            String activeBeginStr = unnamed.DateUtils.format(activeBegin, "yyyy-MM-dd HH:mm");
            String activeEndStr = unnamed.DateUtils.format(activeEnd, "yyyy-MM-dd HH:mm");
            tvActiveTime.setText(activeBeginStr + " - " + activeEndStr);

            // The sign-up row is hidden unless both ends of the window are present; a single
            // missing bound hides the whole row.
            if (StringUtils2.isEmpty(content.sign_begin_time) || StringUtils2.isEmpty(content.sign_end_time)) {
                llSignTime.setVisibility(View.GONE);
            } else {
                llSignTime.setVisibility(View.VISIBLE);
                Date signBegin = unnamed.DateUtils.parse(content.sign_begin_time);
                Date signEnd = unnamed.DateUtils.parse(content.sign_end_time);
                String signBeginStr = unnamed.DateUtils.format(signBegin, "yyyy-MM-dd HH:mm");
                String signEndStr = unnamed.DateUtils.format(signEnd, "yyyy-MM-dd HH:mm");
                tvSignupTime.setText(signBeginStr + " - " + signEndStr);
            }

            // Status codes 0 to 3 map to pending, running, ended and cancelled; any other value
            // leaves the label's text as it was.
            if (content.status == 0)
                tvActiveStatus.setText("活动待开始");
            else if (content.status == 1)
                tvActiveStatus.setText("活动进行中");
            else if (content.status == 2)
                tvActiveStatus.setText("活动已结束");
            else if (content.status == 3)
                tvActiveStatus.setText("活动已取消");
        }
    }


    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // initView reads both content and isActive, so these fields need to be set before it runs.
        content = (ActiveInfo) intent.getSerializableExtra("content");
        isActive = intent.getBooleanExtra("isActive", false);
    }

    @Override
    public int getLayoutId() {
        return 2131492930;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void initView(View view) {
        binding = ButterKnife.bind(this, view);
        initStatusBar();
        // Hides the whole event block for plain content previews.
        llActive.setVisibility(isActive ? View.VISIBLE : View.GONE);
        tvHeadTitle.setText("详情预览");
        adapter = new CommonDetailAdapter(contentItems, this);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Called last because it needs the views bound above and the adapter created above.
        fillContent(content);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view references set by ButterKnife.bind; a second unbind throws, so this
        // runs once per bind.
        binding.unbind();
    }

    /**
     * Bound to the header back button; it closes the preview.
     */
    public void onViewClicked() {
        finish();
    }
}

/*
 * Shows a detail page as a title over a vertical list of content pieces. start sends a village's
 * activity or news item to its own page and keeps every other case here. initIntent reads type, id
 * and town, then initView picks one of three loads from them, and each load ends in show, which
 * sets the title and hands the flattened pieces to a CommonDetailAdapter.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.commondetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.active.activedetail.ActiveDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.news.newsdetail.NewsDetailActivity;

import java.util.ArrayList;

import unnamed.ActiveInfo;
import unnamed.ActivityDetailData;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ServiceDetailData;

/** The page of a notice (type 1) or service (4), or of the town's content: its title and its pieces. */
public class CommonDetailActivity extends BaseActivity {

    public int type;
    public int id;
    public boolean town;

    /** A village's activity (2) or news item (3) has its own page; the others are shown here. */
    public static void start(Context context, int type, int id, boolean town) {
        // This reads as town || (type != 2 && type != 3). Village type 2 goes to
        // ActiveDetailActivity and type 3 to NewsDetailActivity; the same types with town true, or
        // any other type, stay here.
        Class<?> page = town || type != 2 && type != 3 ? CommonDetailActivity.class
                : type == 2 ? ActiveDetailActivity.class : NewsDetailActivity.class;
        context.startActivity(new Intent(context, page)
                .putExtra("type", type).putExtra("id", id).putExtra("town", town));
    }

    /**
     * Same routing and extras as start.
     */
    public static void start10(Context context, int type, int id, boolean town) {
        start(context, type, id, town);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_detail;
    }

    @Override
    public void initIntent(Intent intent) {
        // Missing extras fall back to type 1, id 0 and a village (not town) page.
        type = intent.getIntExtra("type", 1);
        id = intent.getIntExtra("id", 0);
        town = intent.getBooleanExtra("town", false);
    }

    @Override
    public void initView(View view) {
        // Shared by the town load and the notice load. It appends each content piece's value list
        // in order into one flat list, so pieces of 2 and 3 items give 5 rows.
        ApiCallback<ActivityDetailData> show = new ApiCallback<ActivityDetailData>() {
            @Override
            public void onSuccess(ActivityDetailData data) {
                ArrayList<unnamed.ContentItem> items = new ArrayList<>();
                for (ActiveInfo.ContentValue piece : data.content) items.addAll(piece.value);
                show(data.title, new CommonDetailAdapter(items, CommonDetailActivity.this));
            }

            @Override
            public void onError(String message) {
                showError(message);
            }
        };
        if (town) {
            // The town answer arrives through an observed response tied to this activity's
            // lifecycle. A success goes through the same callback as a notice; a failure shows its
            // message.
            ApiClient.getInstance().getTownContentInfo(String.valueOf(id), type).observe(this, response -> {
                if (response.isSuccess()) show.onSuccess(response.data); else showError(response.message);
            });
        } else if (type == 4) {
            ApiClient.getInstance().getServiceDetail(String.valueOf(id), null).enqueue(new ApiCallback<ServiceDetailData>() {
                @Override
                public void onSuccess(ServiceDetailData data) {
                    ArrayList<unnamed.ContentItem> items = new ArrayList<>();
                    for (ServiceDetailData.Section section : data.content) items.addAll(section.value);
                    // A service passes no title, so the title view is left without text.
                    show(null, new CommonDetailAdapter(items, CommonDetailActivity.this));
                }
            });
        } else {
            // Any village page whose type is not 4 loads as a notice and uses the shared callback.
            ApiClient.getInstance().getNoticeDetailBrief(id).enqueue(show);
        }
    }

    public void show(String title, CommonDetailAdapter adapter) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        RecyclerView list = findViewById(R.id.rv_content);
        // The layout manager and adapter are set on each call, and each successful load calls show
        // once.
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }
}

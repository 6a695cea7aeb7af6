/*
 * Lists the signed-in user's village activities that are still to come, with title and start time,
 * and opens an activity's detail page on a tap. The adapter is attached before the request, so the
 * reply only replaces its data. A failure shows the message and leaves the list empty.
 */
package com.ralvonex.zhengecun.ui.invillage.villager.upcoming;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.active.activedetail.ActiveDetailActivity;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BaseQuickAdapter2;
import unnamed.NoticeItem;
import unnamed.PageResult;
import unnamed.UserManager;

/** The village's activities still to come (pending_activity); a tap opens the activity. */
public class UpComingActivity extends BaseActivity {

    public BaseQuickAdapter2<NoticeItem> adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, UpComingActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_coming;
    }

    @Override
    public void initView(View view) {
        findViewById(R.id.ivHeadBack).setOnClickListener(v -> finish());
        // simple_list_item_2 gives two lines: text1 for the title, text2 for start_time as sent.
        adapter = new BaseQuickAdapter2<NoticeItem>(this, android.R.layout.simple_list_item_2) {
            @Override
            public void convert(View itemView, NoticeItem item, int position) {
                ((TextView) itemView.findViewById(android.R.id.text1)).setText(item.title);
                ((TextView) itemView.findViewById(android.R.id.text2)).setText(item.start_time);
            }
        };
        // The detail page gets the row's activity_id under "id", looked up by the row's position
        // in the adapter's current data.
        adapter.setOnItemClickListener((v, position) -> startActivity(new Intent(this, ActiveDetailActivity.class)
                .putExtra("id", adapter.getData().get(position).activity_id)));
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The village comes from UserManager at load time, and only page 1, with 20 items, is
        // fetched.
        ApiClient.getInstance().getPendingActivities(UserManager.getInstance().getVillageId(), 1, 20).enqueue(new ApiCallback<PageResult>() {
            @Override
            public void onSuccess(PageResult data) {
                adapter.setNewData(data.data);
            }

            @Override
            public void onError(String message) {
                showError(message);
            }
        });
    }
}

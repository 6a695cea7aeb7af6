package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.commondetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;

import java.util.ArrayList;

import unnamed.ActivityDetailData;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ServiceDetailData;

/** The page of a notice (type 1), activity (2), news item (3) or service (4), or of the town's content: its title and its pieces. */
public class CommonDetailActivity extends BaseActivity {

    public int type;
    public int id;
    public boolean town;

    public static void start(Context context, int type, int id, boolean town) {
        context.startActivity(new Intent(context, CommonDetailActivity.class)
                .putExtra("type", type).putExtra("id", id).putExtra("town", town));
    }

    public static void start10(Context context, int type, int id, boolean town) {
        start(context, type, id, town);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_detail;
    }

    @Override
    public void initIntent(Intent intent) {
        type = intent.getIntExtra("type", 1);
        id = intent.getIntExtra("id", 0);
        town = intent.getBooleanExtra("town", false);
    }

    @Override
    public void initView(View view) {
        ApiCallback<ActivityDetailData> show = new ApiCallback<ActivityDetailData>() {
            @Override
            public void onSuccess(ActivityDetailData data) {
                show(data.title, new CommonDetailAdapter(data.content, CommonDetailActivity.this));
            }

            @Override
            public void onError(String message) {
                showError(message);
            }
        };
        if (town) {
            ApiClient.getInstance().getTownContentInfo(String.valueOf(id), type).observe(this, response -> {
                if (response.isSuccess()) show.onSuccess(response.data); else showError(response.message);
            });
        } else if (type == 2) {
            ApiClient.getInstance().getActivityDetail(id).enqueue(show);
        } else if (type == 4) {
            ApiClient.getInstance().getServiceDetail(String.valueOf(id), null).enqueue(new ApiCallback<ServiceDetailData>() {
                @Override
                public void onSuccess(ServiceDetailData data) {
                    ArrayList<unnamed.ContentItem> items = new ArrayList<>();
                    for (ServiceDetailData.Section section : data.content) items.addAll(section.value);
                    show(null, new CommonDetailAdapter(items, CommonDetailActivity.this));
                }
            });
        } else {
            ApiClient.getInstance().getNoticeDetailBrief(id).enqueue(show);
        }
    }

    public void show(String title, CommonDetailAdapter adapter) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        RecyclerView list = findViewById(R.id.rv_content);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }
}

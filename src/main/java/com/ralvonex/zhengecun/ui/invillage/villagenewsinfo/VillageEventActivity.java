/*
 * Builds a village-affairs menu. initView sets up the status bar and header, then fills a
 * four-column grid with three menu items, and each item carries a numeric type. A tap reads that
 * type back from the adapter's data and adds the matching fragment into the activity's container.
 * The fragment gets false for its status-bar flag and, where it takes one, the current user's
 * village id.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.active.HomeTownActiveFragment;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.announcement.AnnouncementFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActiveListFragment;
import unnamed.BaseQuickAdapter2;
import unnamed.EventMenuItem;
import unnamed.FragmentNavigator;
import unnamed.StatusBarConfig;
import unnamed.UserManager;
import unnamed.VillageEventAdapter;

public class VillageEventActivity extends BaseActivity implements BaseQuickAdapter2.OnItemClickListener {

    public static void start(Context context) {
        Intent intent = new Intent(context, VillageEventActivity.class);
        context.startActivity(intent);
    }

    public ImageView backButton;
    public TextView titleView;
    public RecyclerView recyclerView;

    public VillageEventAdapter adapter;

    public final void initStatusBar() {
        StatusBarConfig.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .statusBarColor(2131099774, 0.0F)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public int getLayoutId() {
        return 2131493001;
    }

    public boolean isFragmentHost() {
        return true;
    }

    @SuppressLint("ResourceType")
    @Override
    public void initView(View view) {
        initStatusBar();
        backButton =  findViewById(2131297235); //返回按钮
        titleView =  findViewById(2131298884);  // 标题
        recyclerView =  findViewById(R.id.recyclerView); // 列表
        // The back button only finishes, which returns to whatever started the activity.
        backButton.setOnClickListener(v -> finish());
        titleView.setText("村事");
        List<EventMenuItem> list = new ArrayList<>();
        // The third argument is the type that onItemClick switches on.
        list.add(new EventMenuItem("公告", 2131231204, 1));
        list.add(new EventMenuItem("新闻", 2131231203, 2));
        list.add(new EventMenuItem("活动", 2131231202, 3));
        adapter = new VillageEventAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
        adapter.setData(list);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the adapter's list, so the item order set in initView decides which
        // type a tap yields; for example, position 2 gives type 3.
        int type =((EventMenuItem) (adapter.getData().get(position))).type;
        switch (type) {
            case 1:
                FragmentNavigator.addFragment(getSupportFragmentManager(), AnnouncementFragment.newInstance(UserManager.getInstance().getVillageId(), false), BaseActivity.CONTAINER_ID);
                break;
            case 2:
                FragmentNavigator.addFragment(getSupportFragmentManager(), ActiveListFragment.newInstance(false), BaseActivity.CONTAINER_ID);
                break;
            case 3:
                // Passing false makes HomeTownActiveFragment hide its status-bar view.
                FragmentNavigator.addFragment(getSupportFragmentManager(), HomeTownActiveFragment.newInstance(UserManager.getInstance().getVillageId(), false), BaseActivity.CONTAINER_ID);
                break;
            // Types outside 1 to 3 do nothing.
            default:
                break;
        }
    }
}

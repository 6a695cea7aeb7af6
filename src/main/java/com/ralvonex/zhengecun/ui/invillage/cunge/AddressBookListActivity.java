/*
 * Lists the members of one chat group, sorted, with a letter side bar that jumps to the entry for
 * a letter. start passes the group id and name as extras; initView builds the layout, then
 * initViews reads those extras and starts an automatic refresh that reaches loadMembers through
 * onRefresh. groupId and groupName are kept in fields so every pull-to-refresh reloads the same
 * group.
 */
package com.ralvonex.zhengecun.ui.invillage.cunge;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.ui.invillage.cunge.adapter.AddressBookListAdapter;

import java.util.Collections;

import unnamed.ApiClient;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ViewBinder;
import unnamed.StatusBarConfig;
import unnamed.ApiResponse;
import unnamed.AddressBookListData;
import unnamed.LiveDataObserver;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.AddressBookListBinding;

public class AddressBookListActivity extends BaseActivity implements OnRefreshListener {
    public AddressBookListBinding binding;
    public AddressBookListAdapter adapter;
    public String groupId;
    public String groupName;

@Override
    public int getLayoutId() {
    // Returns 0 because the content view is set in initView through ViewBinder instead.
    return 0;
}

    @Override
    public boolean showTitleBar() {
        return false;
    }

    public static void start(Context context, String id, String name) {
        Intent intent= new Intent(context, AddressBookListActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("name",name);
        context.startActivity(intent);
    }

    public final void initViews() {
        groupId = getIntent().getStringExtra("id");
        groupName = getIntent().getStringExtra("name");
        binding.title.setText(groupName);
        adapter = new AddressBookListAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.sideBar.setOnTouchingLetterChangedListener(s -> {
            if (adapter == null) {
                return;
            }
            // Only the first character of the touched letter is used to look up a position.
            int pos = adapter.getPositionByChar(s.charAt(0));
            // A position of -1 means the adapter has no entry for that letter and nothing scrolls;
            // otherwise an offset of 0 puts the matched item at the top, and the cast expects a
            // LinearLayoutManager.
            if (pos != -1) {
                ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
            }
        });
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initView(View view) {
        binding = (AddressBookListBinding) ViewBinder.setContentView(this, 2131492915);
        initStatusBar();
        binding.back.setOnClickListener(v -> finish());
        initViews();
    }

    public final void initStatusBar(){
        StatusBarConfig.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(2131099772,0.0F)
                .keyboardEnable(true)
                .init();
    }

    public final void loadMembers(String id, String tag) {
        ApiClient.getInstance()
                .getGroupMembers(id, null)
                .observe(this, new LiveDataObserver<ApiResponse<AddressBookListData>>() {
                    @Override
                    public void onChanged(ApiResponse<AddressBookListData> response) {
                        binding.refreshLayout.finishRefresh();
                        if (response.isSuccess()) {
                            AddressBookListData data = response.data;
                            // The title becomes the group name followed by the member count, so a
                            // tag of Staff with 12 members shows Staff(12).
                            binding.title.setText(String.format("%s(%d)", tag, data.list.size()));
                            // Sorting happens before setNewData, so the adapter's positions and
                            // the side bar's lookups both follow the comparator's order.
                            Collections.sort(data.list, new AddressBookListData.MemberComparator());
                            adapter.setNewData(data.list);
                        } else {
                            showMessage(response.message);
                        }
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadMembers(groupId, groupName);
    }
}

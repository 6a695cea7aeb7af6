/*
 * Lets the user pick group members, then adds or removes them as members or as sub-admins with a
 * single server call. The start extras carry the title, an optional member list, the action word,
 * the target id, a manager flag and a group id. initData fills the adapter from the passed list,
 * or from a server search by group id when no list was passed. The confirm button then collects
 * the checked ids into customerIds and routes to one of four request methods by action word and
 * manager flag. Each request closes the screen on a confirmed success and otherwise shows the
 * server message.
 */
package com.ralvonex.zhengecun.ui.invillage.cunge;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.ui.invillage.cunge.adapter.GroupAddDelAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityGroupAddDelBinding;
import unnamed.ApiClient;
import unnamed.AutherDetailData;
import unnamed.ApiResponse;
import unnamed.GroupInfoData;
import unnamed.GroupMember;
import unnamed.LiveDataObserver;
import unnamed.UserManager;
import unnamed.StatusBarConfig;
import unnamed.TalkListData;
import unnamed.ViewBinder;

public class GroupAddDelActivity extends BaseActivity {
    public ActivityGroupAddDelBinding binding;

    public GroupAddDelAdapter adapter;
    public String groupName;
    public String action;
    public String targetId;
    public boolean isManager;
    public List<GroupInfoData.Member> members;
    /**
     * Backing list for the adapter; both the passed-list branch and loadMembers append to it.
     */
    public List<GroupMember> selectedMembers = new ArrayList<>();
    public String groupId;
    /**
     * Rebuilt on each confirm tap and read by the four request methods, which must run after it is
     * filled.
     */
    public List<String> customerIds = new ArrayList<>();

    public static void start(Context context, String customerName, List<GroupInfoData.Member> list, String actionType,
                             String id, boolean isManager, String groupId) {
        Intent intent = new Intent(context, GroupAddDelActivity.class);
        intent.putExtra("customer_name", customerName);
        intent.putExtra("list", (Serializable) list);
        // The action word travels under the "fullname" key, which initData reads back into action.
        intent.putExtra("fullname", actionType);
        intent.putExtra("id", id);
        intent.putExtra("isManager", isManager);
        intent.putExtra("group_id", groupId);
        context.startActivity(intent);
    }

    @Override
    public void initView(View v) {
        binding = (ActivityGroupAddDelBinding) ViewBinder.setContentView(this, 2131492913);
        initStatusBar();
        binding.ivBack.setOnClickListener(v2 -> finish());
        initData();
    }

    public final void initData() {
        groupName = getIntent().getStringExtra("customer_name");
        targetId = getIntent().getStringExtra("id");
        action = getIntent().getStringExtra("fullname");
        isManager = getIntent().getBooleanExtra("isManager", false);
        // Null when the caller passed no list, which selects the server load below.
        members = (List<GroupInfoData.Member>) getIntent().getSerializableExtra("list");
        groupId = getIntent().getStringExtra("group_id");
        binding.tvTitle.setText(groupName);
        adapter = new GroupAddDelAdapter();
        adapter.bindToRecyclerView(binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        // The loading indicator is shown before both branches. The passed-list branch hides it at
        // once, while loadMembers hides it when its response arrives.
        showLoading("加载中...");
        if (members != null) {
            for (int i = 0; i < members.size(); i++) {
                GroupMember member = new GroupMember();
                // Rows built from a passed list copy only id, name and avatar, so their is_check
                // keeps the value a new GroupMember starts with.
                member.customer_id = members.get(i).user_id;
                member.fullname = members.get(i).customer.fullname;
                member.avatar = members.get(i).customer.avatar;
                selectedMembers.add(member);
            }
            adapter.setNewData(selectedMembers);
            hideLoading();
        } else {
            loadMembers();
        }
        binding.tvConfirm.setOnClickListener(v -> {
            customerIds.clear();
            for (int i = 0; i < adapter.getData().size(); i++) {
                // A row counts only if it is ticked in the adapter and its is_check is not 1, so
                // rows the server marked with 1 are never sent.
                if (adapter.getData().get(i).isCheck && adapter.getData().get(i).is_check != 1) {
                    customerIds.add(adapter.getData().get(i).customer_id);
                }
            }
            if (customerIds.size() == 0) {
                showToast("请选择成员");
                return;
            }
            // Any action word other than these two makes the tap do nothing after the id check.
            if (action.equals("添加")) {
                if (isManager) {
                    addManagers();
                } else {
                    addMembers();
                }
            } else if (action.equals("删除")) {
                if (isManager) {
                    removeManagers();
                } else {
                    removeMembers();
                }
            }
        });
    }

    public final void addMembers() {
        // Ids become indexed form fields in insertion order: ids a and b give customer_ids[0]=a
        // and customer_ids[1]=b.
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < customerIds.size(); i++) {
            map.put("customer_ids[" + i + "]", customerIds.get(i));
        }
        ApiClient.getInstance().addChatGroupCustomer(targetId, map).observe(this, new LiveDataObserver<ApiResponse<AutherDetailData>>() {
            @Override
            public void onResult(ApiResponse<AutherDetailData> customerDetail) {
                if (customerDetail.isSuccess()) {
                    // A successful response still needs is_ok equal to Y before the screen closes.
                    // Otherwise the server message is shown and the screen stays open.
                    if (customerDetail.data.is_ok.equals("Y")) {
                        finish();
                    } else {
                        showToast(customerDetail.message);
                    }
                } else {
                    showToast(customerDetail.message);
                }
            }
        });
    }

    public final void addManagers() {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < customerIds.size(); i++) {
            map.put("customer_ids[" + i + "]", customerIds.get(i));
        }
        // Same indexed id map and result handling as addMembers, but sent through setSubAdmin.
        ApiClient.getInstance().setSubAdmin(targetId, map).observe(this, new LiveDataObserver<ApiResponse<AutherDetailData>>() {
            @Override
            public void onResult(ApiResponse<AutherDetailData> customerDetail) {
                if (customerDetail.isSuccess()) {
                    if (customerDetail.data.is_ok.equals("Y")) {
                        finish();
                    } else {
                        showToast(customerDetail.message);
                    }
                } else {
                    showToast(customerDetail.message);
                }
            }
        });
    }

    public final void removeMembers() {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < customerIds.size(); i++) {
            map.put("customer_ids[" + i + "]", customerIds.get(i));
        }
        // Same indexed id map and result handling as addMembers, but sent through
        // deleteChatGroupCustomer.
        ApiClient.getInstance().deleteChatGroupCustomer(targetId, map).observe(this, new LiveDataObserver<ApiResponse<AutherDetailData>>() {
            @Override
            public void onResult(ApiResponse<AutherDetailData> customerDetail) {
                if (customerDetail.isSuccess()) {
                    if (customerDetail.data.is_ok.equals("Y")) {
                        finish();
                    } else {
                        showToast(customerDetail.message);
                    }
                } else {
                    showToast(customerDetail.message);
                }
            }
        });
    }

    public final void removeManagers() {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < customerIds.size(); i++) {
            map.put("customer_ids[" + i + "]", customerIds.get(i));
        }
        // Mirrors addManagers but calls removeSubAdmin; closing the screen still requires is_ok Y.
        ApiClient.getInstance().removeSubAdmin(targetId, map).observe(this, new LiveDataObserver<ApiResponse<AutherDetailData>>() {
            @Override
            public void onResult(ApiResponse<AutherDetailData> customerDetail) {
                if (customerDetail.isSuccess()) {
                    if (customerDetail.data.is_ok.equals("Y")) {
                        finish();
                    } else {
                        showToast(customerDetail.message);
                    }
                } else {
                    showToast(customerDetail.message);
                }
            }
        });
    }

    public final void loadMembers() {
        final String userId = UserManager.getInstance().getUserId();

        // Only the group id is sent here, with no keyword, which is the reverse of the search
        // screen's call.
        ApiClient.getInstance().searchGroupMember(userId, null, groupId).observe(this, new LiveDataObserver<ApiResponse<TalkListData>>() {
            @Override
            public void onResult(ApiResponse<TalkListData> customerDetail) {
                // Hidden first so the indicator goes away on failure as well as on success.
                hideLoading();
                if (customerDetail.isSuccess()) {
                    final TalkListData data = customerDetail.data;
                    for (int i = 0; i < data.list.size(); i++) {
                        GroupMember member = new GroupMember();
                        member.customer_id = data.list.get(i).customer_id;
                        member.fullname = data.list.get(i).fullname;
                        member.avatar = data.list.get(i).avatar;
                        // is_check is copied from the server here, which lets the confirm step
                        // skip rows marked 1.
                        member.is_check = data.list.get(i).is_check;
                        selectedMembers.add(member);
                    }
                    adapter.setNewData(selectedMembers);
                } else {
                    showToast(customerDetail.message);
                }
            }
        });
    }

    public final void initStatusBar() {
        StatusBarConfig.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(2131099772, 0.0F)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public int getLayoutId() {
        // The layout comes from the binding set in initView, not from this id.
        return 0;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }
}

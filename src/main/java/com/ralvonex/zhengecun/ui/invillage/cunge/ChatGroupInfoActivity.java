/*
 * Shows a chat group's admin, sub-admin and ordinary member lists and its notice, and opens add or
 * delete screens for members. onResume reloads the group each time the screen comes back.
 * loadGroup copies the real member lists into ordinaryList and subAdminList, then bindGroup
 * appends add/delete placeholder entries to the server lists for display. Clicks on those
 * placeholders open GroupAddDelActivity with the matching member copy; the leader value decides
 * which placeholders remain and whether the notice item opens ChatGroupSetActivity.
 */
package com.ralvonex.zhengecun.ui.invillage.cunge;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.ui.invillage.cunge.adapter.CharGroupAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChatGroupInfoBinding;
import unnamed.ApiClient;
import unnamed.GroupInfoData;
import unnamed.ViewBinder;
import unnamed.StatusBarConfig;
import unnamed.ApiResponse;
import unnamed.LiveDataObserver;

public class ChatGroupInfoActivity extends BaseActivity {
    public ChatGroupInfoBinding binding;
    public CharGroupAdapter subAdminAdapter;
    public CharGroupAdapter ordinaryAdapter;
    public String groupId;
    /**
     * Holds the last loaded detail and is null until the first load succeeds, which is why the
     * click handlers fall back to empty strings.
     */
    public GroupInfoData group;
    /**
     * ordinaryList and subAdminList hold only real members, without the placeholder entries that
     * bindGroup adds to group's own lists.
     */
    public List<GroupInfoData.Member> ordinaryList = new ArrayList<>();
    public List<GroupInfoData.Member> subAdminList = new ArrayList<>();
    /**
     * Labels of the placeholder entries; the click handlers recognise a placeholder by comparing a
     * member's fullname with these exact strings.
     */
    public String[] actions = {"添加", "删除"};
    public CharGroupAdapter adminAdapter;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    public final void initViews() {
        groupId = getIntent().getStringExtra("group_id");
        binding.back.setOnClickListener(v -> finish());
        adminAdapter = new CharGroupAdapter();
        subAdminAdapter = new CharGroupAdapter();
        ordinaryAdapter = new CharGroupAdapter();
        binding.adminRecycler.setAdapter(adminAdapter);
        binding.subAdminRecycler.setAdapter(subAdminAdapter);
        binding.ordinaryRecycler.setAdapter(ordinaryAdapter);
        binding.noticeItem.setOnClickListener(v -> {
            // With leader 0 the notice item does nothing, the same as before the group has loaded.
            if (group != null && group.leader != 0) {
                ChatGroupSetActivity.start(this, group.id);
            }
        });

        subAdminAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
                GroupInfoData.Member bean = (GroupInfoData.Member) subAdminAdapter.getData().get(pos);
                String fullname = bean.customer.fullname;
                // Adding a sub-admin passes ordinaryList as the list, while deleting one passes
                // subAdminList; both sub-admin branches pass true, and both ordinary branches pass
                // false.
                if (fullname.equals("添加")) {
                    GroupAddDelActivity.start(
                            ChatGroupInfoActivity.this,
                            group == null ? "" : group.group_name,
                            ordinaryList,
                            fullname,
                            group == null ? "" : group.id,
                            true,
                            groupId
                    );
                } else if (fullname.equals("删除")) {
                    GroupAddDelActivity.start(
                            ChatGroupInfoActivity.this,
                            group == null ? "" : group.group_name,
                            subAdminList,
                            fullname,
                            group == null ? "" : group.id,
                            true,
                            groupId
                    );
                }
            }
        });

        ordinaryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
                GroupInfoData.Member bean = (GroupInfoData.Member) ordinaryAdapter.getData().get(pos);
                String fullname = bean.customer.fullname;
                // Adding an ordinary member passes null instead of a member list; deleting one
                // passes ordinaryList.
                if (fullname.equals("添加")) {
                    GroupAddDelActivity.start(
                            ChatGroupInfoActivity.this,
                            group == null ? "" : group.group_name,
                            null,
                            fullname,
                            group == null ? "" : group.id,
                            false,
                            groupId
                    );
                } else if (fullname.equals("删除")) {
                    GroupAddDelActivity.start(
                            ChatGroupInfoActivity.this,
                            group == null ? "" : group.group_name,
                            ordinaryList,
                            fullname,
                            group == null ? "" : group.id,
                            false,
                            groupId
                    );
                }
            }
        });
    }
    public final void initStatusBar(){
        StatusBarConfig.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(2131099772,0.0F)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initView(View view) {
        binding = (ChatGroupInfoBinding) ViewBinder.setContentView(this, 2131492924);
        initStatusBar();
        initViews();
    }

    public final void loadGroup(String id) {
        showLoading("加载中...");
        ApiClient.getInstance()
                .getChatGroupDetail(id)
                .observe(this, new LiveDataObserver<ApiResponse<GroupInfoData>>() {
                    @Override
                    public void onChanged(ApiResponse<GroupInfoData> response) {
                        hideLoading();
                        if (response.isSuccess()) {
                            group = response.data;
                            // The lists are cleared and refilled in place, and the copy is taken
                            // before bindGroup adds placeholders to group.ordinary and
                            // group.sub_admin, so the placeholders never reach these lists.
                            ordinaryList.clear();
                            ordinaryList.addAll(group.ordinary);
                            subAdminList.clear();
                            // sub_admin may be absent from the response, in which case
                            // subAdminList stays empty.
                            if (group.sub_admin != null) {
                                subAdminList.addAll(group.sub_admin);
                            }
                            bindGroup(group);
                        } else {
                            showMessage(response.message);
                        }
                    }
                });
    }

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ChatGroupInfoActivity.class);
        intent.putExtra("group_id", id);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading in onResume rather than once means that returning from the add/delete or notice
        // screens shows fresh data.
        loadGroup(groupId);
    }

    public final void bindGroup(GroupInfoData group) {
        if (group == null) {
            return;
        }

        adminAdapter.setNewData(group.admin);
        // Append the add/remove entries to both lists, then trim them by the leader value
        for (int i = 0; i < actions.length; i++) {
            // The same placeholder object goes into both lists; a null sub_admin is replaced by an
            // empty list so the placeholders can be appended.
            GroupInfoData.Member bean = new GroupInfoData.Member();
            GroupInfoData.Customer customer = new GroupInfoData.Customer();
            customer.fullname = actions[i];
            bean.customer = customer;
            if (group.sub_admin==null){
                group.sub_admin = new ArrayList<>();
            }
            group.sub_admin.add(bean);
            group.ordinary.add(bean);
        }

        // Each list now ends with the two placeholders, so removing the last element twice drops
        // exactly them. Example: sub_admin [A] and ordinary [B, C] become [A, add, delete] and [B,
        // C, add, delete]; leader 1 leaves sub_admin as [A] and keeps both ordinary placeholders,
        // leader 0 strips all four, and any other value keeps them all.
        if (group.leader == 1) {
            group.sub_admin.remove(group.sub_admin.size() - 1);
            group.sub_admin.remove(group.sub_admin.size() - 1);
        } else if (group.leader == 0) {
            for (int i = 0; i < 2; i++) {
                group.sub_admin.remove(group.sub_admin.size() - 1);
                group.ordinary.remove(group.ordinary.size() - 1);
            }
        }

        subAdminAdapter.setNewData(group.sub_admin);
        ordinaryAdapter.setNewData(group.ordinary);

        // An empty or null profile shows a fixed no-notice text instead.
        binding.noticeText.setText(TextUtils.isEmpty(group.profile) ? "本群暂无群公告" : group.profile);
        binding.groupName.setText(group.group_name);
    }
}

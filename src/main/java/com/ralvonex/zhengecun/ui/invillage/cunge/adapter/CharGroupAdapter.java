/*
 * Shows group members as avatar and name. Two entries whose full name is exactly "添加" (add) or
 * "删除" (delete) get fixed icons from resources instead of an avatar URL.
 */
package com.ralvonex.zhengecun.ui.invillage.cunge.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import unnamed.GroupInfoData;
import unnamed.ImageLoader;

public class CharGroupAdapter extends BaseQuickAdapter<GroupInfoData.Member, BaseViewHolder> {
    public CharGroupAdapter() {
        super(2131493017);
    }

    @Override
    public void convert(BaseViewHolder helper, GroupInfoData.Member item) {
        ImageView ivUser = helper.getView(2131296968);
        TextView fullName = helper.getView(2131296969);
        // Matching is by exact full-name text, so a member with one of these names gets the same
        // fixed icon.
        if (item.customer.fullname.equals("添加")) {
            fullName.setText("添加");
            ImageLoader.load(mContext, ivUser, 2131231709);
        } else if (item.customer.fullname.equals("删除")) {
            fullName.setText("删除");
            ImageLoader.load(mContext, ivUser, 2131231710);
        } else {
            fullName.setText(item.customer.fullname);
            ImageLoader.load(mContext, ivUser, item.customer.avatar);
        }
    }
}

/*
 * Lists groups by name; tapping a row opens AddressBookListActivity with that group's id and name.
 */
package com.ralvonex.zhengecun.ui.invillage.cunge.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.ui.invillage.cunge.AddressBookListActivity;

import unnamed.GroupListData;

public class AddressBookAdapter extends BaseQuickAdapter<GroupListData.GroupItem, BaseViewHolder> {
    public AddressBookAdapter(boolean clickable) {
        super(2131493013);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both values come from the item at the tapped position.
                AddressBookListActivity.start(mContext,getItem(position).group_id,getItem(position).group_name);
            }
        });
    }

    @Override
    public void convert(BaseViewHolder helper, GroupListData.GroupItem item) {
        ImageView groupIcon = helper.getView(2131296483);

        TextView groupTitle=helper.getView(2131296485);
        // Only the group name is written to the row here.
        groupTitle.setText(item.group_name);
    }
}

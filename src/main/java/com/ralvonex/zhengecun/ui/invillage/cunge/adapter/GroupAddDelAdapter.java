/*
 * Lists members with avatar, name and a checkbox. Tapping a row flips its local isCheck flag and
 * rebinds only that row. Members whose is_check is 1 are shown checked with a different checkbox
 * drawable and ignore taps, so they cannot be deselected here.
 */
package com.ralvonex.zhengecun.ui.invillage.cunge.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import unnamed.GroupMember;
import unnamed.ImageLoader;

public class GroupAddDelAdapter extends BaseQuickAdapter<GroupMember, BaseViewHolder> {
    public GroupAddDelAdapter() {
        super(2131493353);

        setOnItemClickListener((adapter, view, position) -> {
            GroupMember item=getItem(position);
            // is_check comes with the data and locks the row; isCheck is the selection toggled
            // below.
            if (item.is_check == 1) {
                return;
            }
            item.isCheck = !item.isCheck;
            notifyItemChanged(position);
        });

    }

    @Override
    public void convert(BaseViewHolder helper, GroupMember item) {
        ImageView groupIcon = helper.getView(2131297164);
        ImageLoader.load(mContext, groupIcon, item.avatar);

        TextView groupTitle = helper.getView(2131298970);
        groupTitle.setText(item.fullname);

        CheckBox checkBox = helper.getView(2131297411);
        if (item.is_check == 1) {
            checkBox.setChecked(true);
            checkBox.setButtonDrawable(2131231017);
        } else {
            checkBox.setChecked(item.isCheck);
        }
    }
}

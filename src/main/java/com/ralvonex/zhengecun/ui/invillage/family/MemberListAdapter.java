/*
 * Binds family member rows and keeps at most one row selected. convert registers child click views
 * so that the host can receive those taps through the adapter's child click listener. toggleSelect
 * flips a row's selection and clears every other selected row.
 */
package com.ralvonex.zhengecun.ui.invillage.family;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.R;

import unnamed.ImageLoader;
import unnamed.MemberListData;

public class MemberListAdapter extends BaseQuickAdapter<MemberListData.MemberItem, BaseViewHolder> {
    public MemberListAdapter() {
        super(R.layout.member_list_item);
    }


    @Override
    public void convert(BaseViewHolder helper, MemberListData.MemberItem item) {
        // Registers child clicks on the relation name, on a third view given by a numeric id, and
        // on the select control.
        helper.addOnClickListener(R.id.relation_name,
            2131297118,
            R.id.item_select);
        ImageView avatarIv=helper.getView(R.id.item_avatar);
        ImageLoader.loadRoundAvatar(mContext,avatarIv,item.avatar,2.0F);
        TextView relation_name = helper.getView(R.id.relation_name);
        TextView full_name = helper.getView(R.id.full_name);
        TextView phoneNumber = helper.getView(R.id.phone_number);
        TextView villagerPoints = helper.getView(R.id.villager_points);
        TextView itemSelect = helper.getView(R.id.item_select);
        ImageView itemManIv=helper.getView(R.id.item_man);
        relation_name.setText(item.relation_name);
        full_name.setText(item.fullname);
        phoneNumber.setText(item.mobile);
        villagerPoints.setText(String.format("%s积分",item.villager_points));
        // The select control shows only when isShowSelect is set, and its selected state mirrors
        // selectMember.
        itemSelect.setVisibility(item.isShowSelect? View.VISIBLE: View.GONE);
        itemSelect.setSelected(item.selectMember);
        // The link-man marker shows only when link_man equals 1.
        itemManIv.setVisibility(item.link_man==1? View.VISIBLE: View.GONE);
    }

    /**
     * Flips the row at pos, then clears every other selected row, so at most one stays selected.
     * If row 2 is selected, toggleSelect(4) selects 4 and clears 2, and calling it on 4 again
     * leaves none. Each notifyItemChanged rebinds that row through convert.
     */
    public void toggleSelect(int pos){
        getItem(pos).selectMember=!getItem(pos).selectMember;
        notifyItemChanged(pos);
        for(int i=0;i<getData().size();i++){
            if(getItem(i).selectMember&&i!=pos){
                getItem(i).selectMember=false;
                notifyItemChanged(i);
            }
        }
    }

}

/*
 * Binds family ranking entries into list rows showing full name, points, family number and a rank
 * equal to the row's layout position plus one. Ranks 1 to 3 show a medal drawable with no text;
 * later ranks show the number on a transparent background.
 */
package com.ralvonex.zhengecun.ui.invillage.family;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.R;

import unnamed.FamilyRankData;

public class HomeRankListAdapter extends BaseQuickAdapter<FamilyRankData.FamilyRankItem, BaseViewHolder> {
    public HomeRankListAdapter() {
        super(R.layout.family_rank_item);

    }


    /**
     * Overwritten on every bind, so it holds the rank of whichever row was bound last.
     */
    public int rank;

    @Override
    public void convert(BaseViewHolder helper, FamilyRankData.FamilyRankItem item) {
        ImageView avatar = helper.getView(R.id.avatar);
        TextView num = helper.getView(R.id.num);
        TextView fullName = helper.getView(R.id.fullName);
        TextView familyNo = helper.getView(R.id.familyNo);
        TextView pointTv = helper.getView(R.id.pointTv);
        fullName.setText(item.fullname);
        pointTv.setText(String.format("%s积分", item.family_point));
        familyNo.setText(String.format("家庭编号:%s", item.family_no));
        // Position 0 gives rank 1; rank follows list order only, since the adapter does no
        // sorting.
        rank = helper.getLayoutPosition() + 1;
        if (rank == 1) {
            // Cleared because a recycled view may still hold a number from a lower row.
            num.setText("");
            num.setBackgroundResource(R.drawable.icon_rank01);
        } else if (rank == 2) {
            num.setText("");
            num.setBackgroundResource(R.drawable.icon_rank02);
        } else if (rank == 3) {
            num.setText("");
            num.setBackgroundResource(R.drawable.icon_rank03);
        } else {
            // Replaces any medal drawable left on a recycled view.
            num.setBackgroundColor(Color.argb(0x00, 0x00, 0x00, 0x00));
            num.setText(String.valueOf(rank));
        }

    }
}

/*
 * Binds one row of the medal leaderboard: a rank badge, the avatar and nickname, the medal count
 * and up to three medal icons. A row's rank is its list position plus one, so the server's order
 * defines the ranking. Tapping a row opens the author detail screen for that row's customer_id.
 */
package com.ralvonex.zhengecun.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.index.recommend.autherdetail.AutherDetailActivity;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.ImageLoader;
import unnamed.MedalRankBean;

public class MedalRankAdapter extends BaseQuickAdapter<MedalRankBean.RankItem, BaseViewHolder> {

    /**
     * Recomputed on every bind, so it only holds the rank of the row bound most recently.
     */
    public int rank;

    public MedalRankAdapter() {
        super(R.layout.item_medal_rank);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AutherDetailActivity.start2(mContext, getItem(position).customer_id);
            }
        });
    }
    @Override
    public void convert(BaseViewHolder helper, MedalRankBean.RankItem item) {
        LinearLayout iconLay = helper.getView(R.id.ll_icon);
        TextView tvRank = helper.getView(R.id.tv_rank);
        ImageView icon = helper.getView(R.id.iv_icon);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvNum = helper.getView(R.id.tv_medal_num);
        // Layout position 0 becomes rank 1, position 1 becomes rank 2, and so on.
        rank = helper.getLayoutPosition() + 1;
        if (rank == 1) {
            tvRank.setText((""));
            tvRank.setBackgroundResource(R.drawable.ic_first);
        } else if (rank == 2) {
            tvRank.setText((""));
            tvRank.setBackgroundResource(R.drawable.ic_second);
        } else if (rank == 3) {
            tvRank.setText((""));
            tvRank.setBackgroundResource(R.drawable.ic_three);
        } else {
            // Rows are recycled, so a transparent colour must replace a medal drawable left by a
            // top-three row.
            tvRank.setBackgroundColor(Color.argb(0, 0, 0, 0));
            tvRank.setText(String.valueOf(rank));
        }
        // Avatar and name are set only when customer is present.
        if (item.customer != null) {
            ImageLoader.loadAvatar(icon, item.customer.avatar);
            tvName.setText(item.customer.nickname);
        }
        tvNum.setText(String.format("共%s枚勋章", item.medal_num));
        addMedalIcons(mContext, item.customer_medal, iconLay);
    }

    public final void addMedalIcons(Context context, List<MedalRankBean.CustomerMedal> medals, LinearLayout linearLayout) {
        // Clearing first matters because a recycled row still holds the icons of the item it
        // showed before.
        linearLayout.removeAllViews();
        if (medals == null) {
            return;
        }
        // at most three medal icons are shown
        for (int i = 0; i < medals.size(); i++) {
            // As in the header of MedalRankActivity, null medals are skipped but still use up one
            // of the three slots.
            if (i > 2)
                break;
            if (medals.get(i).medal != null) {
                ImageView imageView = new ImageView(context);
                ImageLoader.load(context, imageView, medals.get(i).medal.get_img);
                linearLayout.addView(imageView);
                // The cast is valid only after addView, which gives the child
                // LinearLayout.LayoutParams.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.width = DensityUtils.dp2px(36.0F);
                layoutParams.height = DensityUtils.dp2px(36.0F);
                layoutParams.setMargins(DensityUtils.dp2px(15.0F), 0, 0, 0);
                imageView.setLayoutParams(layoutParams);
            }
        }
    }
}

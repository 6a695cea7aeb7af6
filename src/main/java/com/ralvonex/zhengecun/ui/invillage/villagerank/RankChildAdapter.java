/*
 * Binds one ranking entry per row for a list whose type is fixed at construction: rankType chooses
 * the score suffix, the score color and whether the like icon shows. Each row shows the entry's
 * name, number, like-icon state and avatar, plus a rank number computed from the row's layout
 * position.
 */
package com.ralvonex.zhengecun.ui.invillage.villagerank;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.SyFontTextView;

import unnamed.ImageLoader;
import unnamed.RankListData;
import unnamed.StringUtils2;

public class RankChildAdapter extends BaseQuickAdapter<RankListData.RankItem, BaseViewHolder> {
    public final Context context;
    // 0: honor points ranking, 1: likes ranking
    public final int rankType;

    public RankChildAdapter(Context context, int rankType) {
        super(2131493035);
        this.context = context;
        this.rankType = rankType;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, RankListData.RankItem item) {
        SyFontTextView nameTv = baseViewHolder.getView(R.id.child_name);
        SyFontTextView scoreTv = baseViewHolder.getView(R.id.child_number);
        TextView rankTv = baseViewHolder.getView(R.id.child_rank);
        ImageView avatarIv = baseViewHolder.getView(R.id.avatar_iv);
        ImageView zanIv = baseViewHolder.getView(R.id.zan_iv);
        // The like icon appears only for rankType 1; any other value hides it.
        zanIv.setVisibility(rankType == 1 ? View.VISIBLE : View.GONE);
        int position = baseViewHolder.getLayoutPosition();
        nameTv.setText(item.fullname);
        // Any rankType other than 0 gets the likes suffix, not only 1.
        scoreTv.setText(rankType == 0 ? (item.num + "荣誉分") : (item.num + "赞"));
        // For rankType 0 the score always uses one color; otherwise the color depends on is_zan,
        // so liked and unliked entries differ.
        scoreTv.setTextColor(rankType == 0 ? context.getResources().getColor(2131100065) : item.is_zan ? context.getResources().getColor(2131100067) : context.getResources().getColor(2131100066));
        zanIv.setImageResource(item.is_zan ? 2131231464 : 2131231469);
        // The shown rank is the layout position plus 4, so the first row (position 0) reads 4 and
        // the tenth (position 9) reads 13.
        rankTv.setText(String.valueOf(position + 4));
        // An empty avatar string falls back to a bundled drawable resource instead of an image
        // address.
        ImageLoader.load(context, avatarIv, StringUtils2.isEmpty(item.avatar) ? 2131231404 : item.avatar);
    }
}

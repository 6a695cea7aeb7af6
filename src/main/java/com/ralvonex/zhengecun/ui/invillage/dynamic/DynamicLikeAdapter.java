/*
 * Shows the users in a like list as rows of avatar and nickname, and opens a user's detail page
 * when their row is tapped. The data is set from outside the adapter, and convert binds one row at
 * a time.
 */
package com.ralvonex.zhengecun.ui.invillage.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.index.recommend.autherdetail.AutherDetailActivity;

import unnamed.DynamicLikeData;
import unnamed.ImageLoader;

/**
 * 点赞的村民
 */
public class DynamicLikeAdapter extends BaseQuickAdapter<DynamicLikeData.DynamicLikeUser, BaseViewHolder> {
    public DynamicLikeAdapter() {
        super(R.layout.dynamic_like_item);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's customer_id is the id handed to the detail screen.
                DynamicLikeData.DynamicLikeUser user = getItem(position);
                AutherDetailActivity.start(mContext, user.customer_id);
            }
        });
    }

    /**
     * The base adapter calls this for each row it shows, and views are looked up by id on every
     * call.
     */
    @Override
    public void convert(BaseViewHolder helper, DynamicLikeData.DynamicLikeUser item) {
        ImageView avatar = helper.getView(R.id.avatar);
        TextView nickname = helper.getView(R.id.nickname);
        ImageLoader.loadImage(mContext, avatar, item.avatar);
        nickname.setText(item.nickname);
    }
}

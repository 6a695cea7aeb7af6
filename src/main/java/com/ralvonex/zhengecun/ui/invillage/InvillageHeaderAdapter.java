/*
 * Fills each header row from a HeaderItem with an image, a name and an optional arrow, using
 * BaseQuickAdapter's single item layout.
 */
package com.ralvonex.zhengecun.ui.invillage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.SyBoldTextView;

import unnamed.ImageLoader;
import unnamed.HeaderItem;

public class InvillageHeaderAdapter extends BaseQuickAdapter<HeaderItem, BaseViewHolder> {
    public InvillageHeaderAdapter(Context context) {
        super(R.layout.item_invillage_header);
    }

    @Override
    public void convert(BaseViewHolder helper, HeaderItem item) {
        ImageView imageView = helper.getView(R.id.iv_pic);
        ImageView arrow = helper.getView(2131297351);
        final TextView name = (SyBoldTextView) helper.getView(R.id.tv_name);
        // INVISIBLE rather than GONE keeps the arrow's space, so the row keeps the same layout
        // whether or not isShowRight is set.
        arrow.setVisibility(item.isShowRight ? View.VISIBLE : View.INVISIBLE);
        ImageLoader.load(imageView, item.id);
        name.setText(item.name);
    }


    /**
     * Returning the position gives every row its own view type, so RecyclerView never reuses a
     * holder from one position at another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}

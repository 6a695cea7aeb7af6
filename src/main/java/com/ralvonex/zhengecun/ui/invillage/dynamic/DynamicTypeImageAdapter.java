/*
 * Shows a list of image addresses, each drawn with rounded corners of radius 4. Tapping one opens
 * the full-screen image pager with the whole list, the tapped index and the size of the tapped
 * cell.
 */
package com.ralvonex.zhengecun.ui.invillage.dynamic;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.main.common.ImagePagerActivity;

import unnamed.ImageLoader;

/**
 * 多图
 */
public class DynamicTypeImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DynamicTypeImageAdapter() {
        super(R.layout.dynamic_type_image_item);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hands over the adapter's own data list and the measured width and height of the
                // tapped view.
                ImagePagerActivity.start(mContext, getData(), position, new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight()));
            }
        });
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.image);
        // Set to visible on every bind, whatever state the reused view was left in.
        image.setVisibility(View.VISIBLE);
        ImageLoader.loadRoundImage(mContext, image, item, 4.0F);
    }
}

/*
 * Supplies VideoItem entries to a list whose rows use the layout ID passed to super. convert fills
 * each row by loading the item's video_thumb into one ImageView through ImageLoader.loadRounded
 * with the value 4.0F.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.contact.villagecontact;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import unnamed.ImageLoader;
import unnamed.VideoItem;

public class VillagerVideoAdapter extends BaseQuickAdapter<VideoItem, BaseViewHolder> {
    public VillagerVideoAdapter() {
        super(2131493012);
    }

    @Override
    public void convert(BaseViewHolder helper, VideoItem item) {
        ImageView image = helper.getView(2131297101);
        // thumbnail with rounded corners
        ImageLoader.loadRounded(mContext,image,item.video_thumb,4.0F);
    }
}

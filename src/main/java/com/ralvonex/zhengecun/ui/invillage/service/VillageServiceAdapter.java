/*
 * Binds each ServiceInfo.ServiceItem into one row of the village service list: an image with
 * rounded top corners, the title, and a publisher line. VillageServiceListActivity creates one
 * adapter per screen and supplies the items.
 */
package com.ralvonex.zhengecun.ui.invillage.service;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.R;

import unnamed.ImageCorners;
import unnamed.ImageLoader;
import unnamed.ServiceInfo;

public class VillageServiceAdapter extends BaseQuickAdapter<ServiceInfo.ServiceItem, BaseViewHolder> {
    public Context context;

    public VillageServiceAdapter(Context context) {
        super(2131493433);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, ServiceInfo.ServiceItem item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        TextView title = helper.getView(2131299181);
        TextView publisher = helper.getView(2131298740);
        ImageLoader.loadCorners(context,imageView,item.image,8.0F, ImageCorners.CornerType.TOP);
        title.setText(item.title);
        // Publisher and created_at follow a fixed label and are separated by two spaces;
        // String.format prints a null value as the text null.
        publisher.setText(String.format("发布者:%s  %s",item.publisher,item.created_at));
    }
}

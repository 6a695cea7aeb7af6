/*
 * Lists village hot items through data binding, labels each one with its type, and routes taps by
 * type. Type 6 opens a vote web page, and every other type opens the common detail screen with an
 * article type mapped from the item type. The label mapping in convert and the routing in the
 * click listener use the same type codes, but each keeps its own mapping.
 */
package com.ralvonex.zhengecun.ui.invillage.dynamic;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo.adapter.DataBoundViewHolder;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.commondetail.CommonDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.vote.RoteWebViewActivity;

import unnamed.UserManager;
import unnamed.VillageHotData;
import unnamed.VillageHotItemBinding;

public class VillageHotAdapter extends BaseQuickAdapter<VillageHotData.VillageHotItem, DataBoundViewHolder<VillageHotItemBinding>> {
    public VillageHotAdapter() {
        super(R.layout.adapter_new_hot_item);
        setOnItemClickListener((adapter, view, position) -> {
            VillageHotData.VillageHotItem item = getItem(position);
            if (item == null) return;
            // Routing: type 6 goes to the vote page. Type 3 becomes article type 3 and type 5
            // becomes 2, while any other code, including 4, becomes 1.
            int type = item.type;
            if (type == 6) {
                //投票
                String villageId = UserManager.getInstance().getVillageId();
                // The vote address carries the item's object id, the current village id and the
                // stored token, which is an empty string if none is stored.
                String url = "https://h5.example/#/vote?id=" + item.object_id + "&villageId=" + villageId + "&token=" + App.getPreference("token", "");
                RoteWebViewActivity.start(mContext, "投票", url);
            } else {
                int articleType = 1;
                if (type == 3) {
                    articleType = 3;
                } else if (type == 5) {
                    articleType = 2;
                }
                // object_id is a string parsed to int, so a non-numeric value throws
                // NumberFormatException.
                CommonDetailActivity.start(mContext, articleType, Integer.parseInt(item.object_id), false);
            }
        });
    }

    @Override
    public void convert(DataBoundViewHolder<VillageHotItemBinding> holder, VillageHotData.VillageHotItem item) {
        holder.binding.setItem(item);
        TextView typeName = holder.binding.tvType;
        int type = item.type;
        // The default label covers type 6 and every unknown code, while 3, 4 and 5 get their own
        // labels.
        String name = "投票";
        if (type == 3) {
            name = "新闻";
        } else if (type == 4) {
            name = "公告";
        } else if (type == 5) {
            name = "活动";
        }
        typeName.setText(name);
    }
}

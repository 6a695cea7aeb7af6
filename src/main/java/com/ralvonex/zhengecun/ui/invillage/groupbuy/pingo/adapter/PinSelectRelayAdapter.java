/*
 * Binds pickup relay items. The first row gets a tag, rows with a distance show a colored 距您
 * label, and the image loads with rounded corners. Pending bindings are run at the end so the row
 * reflects the new item immediately.
 */
package com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvonex.zhengecun.R;

import unnamed.DateUtils;
import unnamed.ImageLoader;
import unnamed.ItemPinSelectRelayBinding;
import unnamed.RelayResponse;

public class PinSelectRelayAdapter extends BaseQuickAdapter<RelayResponse.RelayItem, DataBoundViewHolder<ItemPinSelectRelayBinding>> {
    public PinSelectRelayAdapter() {
        super(2131493038);
    }

    @Override
    public void convert(DataBoundViewHolder<ItemPinSelectRelayBinding> helper, RelayResponse.RelayItem item) {
        // layoutContent is set visible on each bind.
        helper.binding.layoutContent.setVisibility(View.VISIBLE);
        helper.binding.setItem(item);
        // only the first entry carries a tag
        if (helper.getLayoutPosition() == 0) {
            helper.binding.tvTag.setVisibility(View.VISIBLE);
            // payIsDistance chooses the tag: true shows 上次消费, false shows 距离最近, each with its own
            // background resource.
            if (item.payIsDistance) {
                helper.binding.tvTag.setText("上次消费");
                helper.binding.tvTag.setBackgroundResource(2131232042);
            } else {
                helper.binding.tvTag.setText("距离最近");
                helper.binding.tvTag.setBackgroundResource(2131232041);
            }
        } else {
            // Other positions hide the tag, so a row recycled from position 0 does not keep it.
            helper.binding.tvTag.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(item.distance)) {
            helper.binding.tvDistance.setVisibility(View.GONE);
        } else {
            helper.binding.tvDistance.setVisibility(View.VISIBLE);
            // distance must parse as a double. The colored span runs from index 3, right after 距您
            // and the tab, to the end, so it covers the whole formatted distance.
            String text = "距您\t" + DateUtils.formatDistance(Double.parseDouble(item.distance));
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary)), 3, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.binding.tvDistance.setText(spannableString);
        }
        ImageLoader.loadRounded(mContext, helper.binding.ivImage, item.image, 4.0F);
        // Applies the setItem change now rather than at the next frame, so the row is complete
        // before it is drawn.
        helper.binding.executePendingBindings();
    }
}

/*
 * Binds one row of the label list: its name, its icon and a button for wearing it. selectItem
 * keeps at most one label marked as worn.
 */
package com.ralvonex.zhengecun.calendar;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.R;

import unnamed.ImageLoader;
import unnamed.LabelListBean;

public class ReplaceLabelAdapter extends BaseQuickAdapter<LabelListBean.LabelBean, BaseViewHolder> {

    public ReplaceLabelAdapter() {
        super(R.layout.item_replace_label);
    }

    @Override
    public void convert(BaseViewHolder helper, LabelListBean.LabelBean item) {
        // Registering the button lets LabelReplaceActivity's child click listener receive taps on
        // it.
        helper.addOnClickListener(R.id.tv_replace);

        TextView name = helper.getView(R.id.tv_name);
        name.setText(item.label_name);
        ImageView icon = helper.getView(R.id.iv_label);
        ImageLoader.loadImage(icon, item.icon);
        TextView replace = helper.getView(R.id.tv_replace);
        // is_check 0 means not worn, so the button stays enabled and reads "佩戴". A worn label
        // shows a disabled "已佩戴".
        replace.setEnabled(item.is_check == 0);
        replace.setText(item.is_check == 0 ? "佩戴" : "已佩戴");
    }

    /**
     * Every label is reset to 0 and then only the given position is set to 1. The full rebind
     * refreshes every button.
     */
    public void selectItem(int position) {
        for (int i = 0; i < getData().size(); i++) {
            getItem(i).is_check = 0;
        }
        getItem(position).is_check = 1;
        notifyDataSetChanged();
    }
}

/*
 * Adapter that fills a fixed row layout with each VillagerLabelList.custList item, showing only
 * its fullname.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.contact.label;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.bean.VillagerLabelList;

public class LabelNameAdapter extends BaseQuickAdapter<VillagerLabelList.custList, BaseViewHolder> {
    public LabelNameAdapter() {
        super(2131493355);
    }

    @Override
    public void convert(BaseViewHolder helper, VillagerLabelList.custList item) {
        // The TextView is looked up again on each bind and receives item.fullname as its text.
        TextView labelName = helper.getView(2131298970);
        labelName.setText(item.fullname);
    }
}

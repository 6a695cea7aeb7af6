/*
 * Binds each mail type to one row of the type list, showing its label and mirroring its isSelected
 * flag as the view's selected state so the layout can highlight the chosen type.
 */
package com.ralvonex.zhengecun.ui.invillage.villager.mailbox.sendletter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.R;

import unnamed.MailTypeResponse;

/**
 * 信件类型
 */
public class MailTypeAdapter extends BaseQuickAdapter<MailTypeResponse.MailType, BaseViewHolder> {

    public MailTypeAdapter() {
        super(R.layout.item_mailtype_child);
    }

    @Override
    public void convert(BaseViewHolder helper, MailTypeResponse.MailType item) {
        TextView tvType=helper.getView(R.id.tv_item_mail_type);
        tvType.setText(item.type_txt);
        // The flag is only read here; the activity's click listener sets it and redraws the list.
        tvType.setSelected(item.isSelected);
    }
}

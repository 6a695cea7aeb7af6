/*
 * Shows each earlier search string as the text of one item_search_record row. The adapter itself
 * sets no click listener.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.R;

/** Earlier room searches; a tap searches again. */
public class SearchResultAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchResultAdapter() {
        super(R.layout.item_search_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_record, item);
    }
}

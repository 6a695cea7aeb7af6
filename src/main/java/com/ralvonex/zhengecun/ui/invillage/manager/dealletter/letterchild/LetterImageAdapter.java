/*
 * Fills each cell of a letter's image grid from one image URL string, handing the string unchanged
 * to ImageLoader.loadRoundImage with the argument 2 into the cell's ImageView.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.dealletter.letterchild;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import unnamed.ImageLoader;

public class LetterImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Context context;

    public LetterImageAdapter(Context context) {
        super(2131493363);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(2131297252);
        ImageLoader.loadRoundImage(context, imageView, item, 2);
    }
}

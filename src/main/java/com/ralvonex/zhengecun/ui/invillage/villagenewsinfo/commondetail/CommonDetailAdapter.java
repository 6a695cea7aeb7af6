/*
 * Binds one content piece per row. It hides or shows the text, picture and audio views by the
 * piece's type, then fills the visible one: a picture from its source, a video from its thumbnail,
 * audio with a fixed label, and any other type with its source as text.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.commondetail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.R;

import java.util.List;

import unnamed.ContentItem;
import unnamed.ImageLoader;

/** The pieces of a detail page in order: text (p), pictures (img), sound (audio, with play and stop marks), videos and links. */
public class CommonDetailAdapter extends BaseQuickAdapter<ContentItem, BaseViewHolder> {

    public CommonDetailAdapter(List<ContentItem> data, Context context) {
        super(R.layout.item_common_detail, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ContentItem item) {
        // A piece with no type is treated as text.
        String type = item.type == null ? "p" : item.type;
        TextView text = helper.getView(R.id.tv_content);
        ImageView image = helper.getView(R.id.iv_image);
        // Both pictures and videos use the image view, so the text view is hidden for either.
        boolean picture = type.equals("img") || type.equals("video");
        text.setVisibility(picture ? View.GONE : View.VISIBLE);
        image.setVisibility(picture ? View.VISIBLE : View.GONE);
        // The audio row is set on every bind because rows are reused, so a row that held audio
        // must be hidden again.
        helper.getView(R.id.ll_audio).setVisibility(type.equals("audio") ? View.VISIBLE : View.GONE);
        if (type.equals("img")) {
            ImageLoader.load(mContext, image, item.src);
        } else if (type.equals("video")) {
            ImageLoader.load(mContext, image, item.thumb);
        } else if (type.equals("audio")) {
            text.setText("语音");
        } else {
            // For text, links and any unknown type, src itself is the shown text.
            text.setText(item.src);
        }
    }
}

/*
 * Renders the activity's ContentItem list as rows, choosing one of five layouts by each item's
 * view type. convert fills the row: a rounded image, a text paragraph, a link drawn as a URL span,
 * or a video cover with a fallback drawable. The remaining type only sets up its delete control.
 * Every type shows a delete control that reports the row position to the ContentActionListener, so
 * setContentItemClickListener must be called before any row can be deleted.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.pushcontent;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.ResizableImageView;
import com.ralvonex.zhengecun.widget.SyFontTextView;
import com.ralvonex.zhengecun.widget.fonttextview.FontTextView;

import java.util.List;

import unnamed.ContentItem;
import unnamed.ImageLoader;
import unnamed.StringUtils2;

/**
 * Each item supplies its own view type. Only the values 0 to 4 have a layout registered here.
 */
public class AddContentDetailAdapter extends BaseMultiItemQuickAdapter<ContentItem, BaseViewHolder> {
   public Context context;

   public ContentActionListener itemClickListener;

   public AddContentDetailAdapter(List<ContentItem> data, Context context) {
      super(data);
      this.context = context;
      // Maps each view type to its row layout. convert then switches on the same type values to
      // fill in the row.
      addItemType(0, 2131493341);
      addItemType(1, 2131493343);
      addItemType(2, 2131493342);
      addItemType(3, 2131493345);
      addItemType(4, 2131493344);
   }

   @Override
   public void convert(BaseViewHolder helper, ContentItem item) {
      switch (helper.getItemViewType()) {
         case 1: {
            ResizableImageView image = helper.getView(R.id.iv_push_file);
            ImageLoader.loadRoundImage(context, image, item.src, 4.0F);
            ImageView clearImage = helper.getView(R.id.iv_clear_image);
            clearImage.setVisibility(View.VISIBLE);
            clearImage.setOnClickListener(v -> {
               // The position is read when the delete control is tapped, not when the row is
               // bound, so it reflects any earlier removals.
               itemClickListener.onItemDelete(helper.getPosition());
            });
            break;
         }
         case 0: {
            LinearLayout audioRoot = helper.getView(R.id.ll_root);
            ImageView image = helper.getView(R.id.iv_head_pic);
            TextView content = helper.getView(R.id.sf_content);
            //关闭删除图标
            ImageView clearImage = helper.getView(R.id.iv_delete);
            // Only the delete control is set up for this type. The other views in the row are
            // fetched but left as the layout defines them.
            clearImage.setVisibility(View.VISIBLE);
            clearImage.setOnClickListener(v -> {
               itemClickListener.onItemDelete(helper.getPosition());
            });
            break;
         }
         case 2: {
            FontTextView content = helper.getView(R.id.tv_text);
            //设置文字内容
            content.setText(item.src);
            TextView clear = helper.getView(R.id.iv_close);
            clear.setVisibility(View.VISIBLE);
            clear.setOnClickListener(v -> {
               itemClickListener.onItemDelete(helper.getPosition());
            });
            break;
         }
         case 4: {
            SyFontTextView linkTxt = helper.getView(R.id.tv_link);
            Spannable spannable = new SpannableString(item.src);
            // A URLSpan with an empty URL covers the whole string, so the text is drawn in link
            // style. Opening the link is handled by the activity's row click.
            spannable.setSpan(new URLSpan(""), 0, item.src.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            linkTxt.setText(spannable);
            ImageView clearImage = helper.getView(R.id.iv_clear_link);
            clearImage.setVisibility(View.VISIBLE);
            clearImage.setOnClickListener(v -> {
               itemClickListener.onItemDelete(helper.getLayoutPosition());
            });
            break;
         }
         case 3: {
            //封面图片
            ImageView ivCover = helper.getView(R.id.iv_video_cover);
            // An empty src falls back to a bundled drawable, so the cover never loads an empty
            // path.
            ImageLoader.loadRoundCover(context, ivCover, StringUtils2.isEmpty(item.src) ? R.drawable.ugckit_record_mask_buttom : item.src, 4.0F);
            //设置删除
            ImageView deleteImg = helper.getView(R.id.iv_video_close);
            deleteImg.setVisibility(View.VISIBLE);
            deleteImg.setOnClickListener(v -> {
               itemClickListener.onItemDelete(helper.getPosition());
            });
            break;
         }
         default:
            break;
      }
   }

   /**
    * Must be called before any delete control is tapped, because the click handlers call this
    * listener without a null check.
    */
   public void setContentItemClickListener(ContentActionListener itemClickListener) {
      this.itemClickListener = itemClickListener;
   }

   /**
    * The single callback the adapter uses to ask its owner to remove the row at the given
    * position.
    */
   public interface ContentActionListener {
      void onItemDelete(int position);
   }
}

/*
 * Binds first-level comments into single-layout rows showing author, text, creation time and
 * avatar, and shows a nested VerticalCommentLayout filled with the comment's replies when it has a
 * reply list.
 */
package com.ralvonex.zhengecun.widget.commentdialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.R;

import unnamed.FirstLevelComment;
import unnamed.ImageLoader;
import unnamed.StringUtils2;

public class CommentDialogSingleAdapter extends BaseQuickAdapter<FirstLevelComment, BaseViewHolder> {
    public VerticalCommentLayout.OnCommentItemClickListener commentItemClickListener;

    protected CommentDialogSingleAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, FirstLevelComment item) {
        RelativeLayout firstLevelLayout = helper.getView(R.id.layout_first_level_item);
        ImageView ivFirstContent = helper.getView(R.id.iv_avatar);
        TextView nameView = helper.getView(R.id.tv_name);
        TextView contentView = helper.getView(R.id.tv_content);
        TextView timeView = helper.getView(R.id.tv_first_time);
        // Taps on the row and on its reply area go to the adapter's child-click callback.
        helper.addOnClickListener(R.id.layout_first_level_item);
        helper.addOnClickListener(R.id.layout_item_reply);

        contentView.setText(item.getContent());
        nameView.setText(item.getIsuse_name());
        // The creation time is shown as stored, without DateUtils formatting.
        timeView.setText(item.getCreated_at());

        // With an empty avatar the image view is not touched.
        if (!StringUtils2.isEmpty(item.getIsuse_avatar())) {
            ImageLoader.loadAvatar(mContext, ivFirstContent, item.getIsuse_avatar());
        }
        // A null reply list hides the nested list, while an empty list still shows it.
        if (item.getSecondLevelBeans() != null) {
            VerticalCommentLayout verticalCommentLayout = helper.getView(R.id.comment_list);
            verticalCommentLayout.setVisibility(View.VISIBLE);
            final int secondLevelTotalCount = item.getSecondLevelBeans().size();
            // The total given is the reply count plus ten, so 3 replies give 13.
            verticalCommentLayout.setTotalCount(secondLevelTotalCount + 10);
            // The nested list receives this row's adapter position and the click listener held in
            // commentItemClickListener.
            verticalCommentLayout.setPosition(helper.getAdapterPosition());
            verticalCommentLayout.setOnCommentItemClickListener(commentItemClickListener);
            helper.getAdapterPosition();
            verticalCommentLayout.setComments(item.getSecondLevelBeans(), secondLevelTotalCount, false);
        } else {
            helper.getView(R.id.comment_list).setVisibility(View.GONE);
        }
    }
}

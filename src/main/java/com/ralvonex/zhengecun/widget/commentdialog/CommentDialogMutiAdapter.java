/*
 * Binds a two-level comment list into a RecyclerView. The constructor maps item types 1 to 4 to
 * first-level, second-level, load-more and empty layouts, and convert casts each entry by its type
 * and hands it to the matching bind method. The bind methods fill text, avatar and like state from
 * the comment object and attach handlers that report to the CommentClickListener set through
 * setOnCommentClickListener. Likes and long presses are gated on login and open the one-key login
 * screen when logged out. A like tap updates the comment object in place and then refreshes the
 * list.
 */
package com.ralvonex.zhengecun.widget.commentdialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.mine.login.OneKeyLoginActivity;

import java.util.List;

import unnamed.CountFormatter;
import unnamed.DateUtils;
import unnamed.FirstLevelComment;
import unnamed.ImageLoader;
import unnamed.LinkClickMovementMethod;
import unnamed.LinkClickSpan;
import unnamed.LoadMoreEntity;
import unnamed.SecondLevelComment;
import unnamed.StringUtils2;
import unnamed.UserManager;

/**
 * An entry of type 1 must be a FirstLevelComment, type 2 a SecondLevelComment and type 3 a
 * LoadMoreEntity, or the cast in convert fails.
 */
public class CommentDialogMutiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Every handler calls this without a null check, so it has to be set through
     * setOnCommentClickListener before rows can be tapped.
     */
    public CommentClickListener commentListener;
    /**
     * Used to load avatars and to start the login screen.
     */
    public Context context;

    public CommentDialogMutiAdapter(List<MultiItemEntity> list, Context context) {
        super(list);
        this.context = context;
        // The first- and second-level layouts must share view ids such as layout_first_level_item,
        // tv_content and tv_like, since both bind methods look up the same ids.
        addItemType(1, R.layout.layout_first_level_item);
        addItemType(2, R.layout.layout_second_level_item);
        addItemType(3, R.layout.layout_load_more_item);
        addItemType(4, R.layout.layout_unknown_item);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Type 4 rows inflate an empty layout and are left untouched; any other type matches no
        // case and is not bound.
        switch (item.getItemType()) {
            case 1:
                bindFirstLevel(helper, (FirstLevelComment) item);
                break;
            case 2:
                bindSecondLevel(helper, (SecondLevelComment) item);
                break;
            case 3:
                bindLoadMore(helper, (LoadMoreEntity) item);
                break;
            case 4:
                //不绑定
                bindUnknownEntity(helper, item);
                break;
        }
    }

    public void setOnCommentClickListener(CommentClickListener listener) {
        commentListener = listener;
    }

    public final void bindFirstLevel(BaseViewHolder helper, final FirstLevelComment level1Bean) {

        RelativeLayout firstLevelLayout = helper.getView(R.id.layout_first_level_item);
        ImageView ivFirstContent = helper.getView(R.id.iv_avatar);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tvFirstTime = helper.getView(R.id.tv_first_time);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tvLike = helper.getView(R.id.tv_like);
        TextView tvAuther = helper.getView(R.id.tv_auther);

        // The tag carries the row type (1 here), and addOnClickListener routes taps on this layout
        // to the adapter's child-click callback, where the tag tells first-level rows from
        // second-level rows.
        firstLevelLayout.setTag(level1Bean.getItemType());
        helper.addOnClickListener(R.id.layout_first_level_item);
        // The long press reports isSecondLevel=false with childPosition 0; returning true consumes
        // the press so no ordinary click follows.
        firstLevelLayout.setOnLongClickListener(item -> {
            if (UserManager.getInstance().isLoggedIn()) {
                commentListener.onCommentLongPress(false, level1Bean.getPosition(), 0, level1Bean.getIsuse_customer_id(),
                        level1Bean.getComment_id(), level1Bean.getContent());
            } else {
                OneKeyLoginActivity.start(context);
            }
            return true;
        });
        // Tapping the name or the avatar starts a reply to this commenter with no login check,
        // unlike likes and long presses.
        tv_name.setOnClickListener(v -> {
            commentListener.onReplyClick(level1Bean.getIsuse_customer_id(), level1Bean.getPosition());
        });
        ivFirstContent.setOnClickListener(v -> {
            commentListener.onReplyClick(level1Bean.getIsuse_customer_id(), level1Bean.getPosition());
        });
        tvLike.setOnClickListener(v -> {
            if (UserManager.getInstance().isLoggedIn()) {
                // The listener gets the target state, !is_like, computed before
                // toggleFirstLevelLike flips the object; swapping the two calls would send the old
                // state instead.
                commentListener.onFirstLevelLikeClick(level1Bean, level1Bean.getPosition(), level1Bean.getComment_id(), !level1Bean.is_like);
                toggleFirstLevelLike(level1Bean);
            } else {
                OneKeyLoginActivity.start(context);
            }
        });

        tvFirstTime.setText(DateUtils.formatTime(level1Bean.getCreated_at()));
        // An empty name or content is shown as a single space.
        tv_name.setText(TextUtils.isEmpty(level1Bean.getIsuse_name()) ? " " : level1Bean.getIsuse_name());
        tv_content.setText(TextUtils.isEmpty(level1Bean.getContent()) ? " " : level1Bean.getContent());
        // The avatar is either the URL string or, when that is empty, the default head drawable
        // boxed as an Integer resource id, which is why loadAvatar takes an Object.
        Object avatar = StringUtils2.isEmpty(level1Bean.getIsuse_avatar()) ? Integer.valueOf(R.drawable.img_default_head) : level1Bean.getIsuse_avatar();
        ImageLoader.loadAvatar(context, ivFirstContent, avatar);
        long likeCount = level1Bean.likes_count;
        // A zero count shows no text: 0 gives "", while 12 gives CountFormatter.format(12).
        tvLike.setText(likeCount == 0 ? "" : CountFormatter.format(likeCount));
        tvLike.setSelected(level1Bean.is_like);
        tvAuther.setVisibility(level1Bean.is_author ? View.VISIBLE : View.GONE);
    }

    /**
     * 评论点赞
     */
    public void toggleFirstLevelLike(FirstLevelComment level1Bean) {
        // A null comment is ignored.
        if (level1Bean == null) {
            return;
        }
        // A liked comment with 5 likes becomes unliked with 4; an unliked one with 5 becomes liked
        // with 6.
        if (level1Bean.is_like) {
            level1Bean.is_like = false;
            level1Bean.likes_count--;
        } else {
            level1Bean.is_like = true;
            level1Bean.likes_count++;
        }
        // Rebinds every row so that the new count and selection are drawn.
        notifyDataSetChanged();
    }

    public final void bindSecondLevel(BaseViewHolder helper, final SecondLevelComment data) {
        // This layout reuses the first-level view ids; only tv_child_reply is specific to
        // second-level rows.
        RelativeLayout firstLevelLayout = helper.getView(R.id.layout_first_level_item);
        ImageView ivSecondContent = helper.getView(R.id.iv_avatar);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tvSecondTime = helper.getView(R.id.tv_first_time);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tvLike = helper.getView(R.id.tv_like);
        TextView tvAuther = helper.getView(R.id.tv_auther);
        TextView tvChildReply = helper.getView(R.id.tv_child_reply);

        // Tag 2 marks a second-level row for the child-click callback.
        firstLevelLayout.setTag(data.getItemType());
        helper.addOnClickListener(R.id.layout_first_level_item);
        Object avatar = StringUtils2.isEmpty(data.getIsuse_avatar()) ? Integer.valueOf(R.drawable.img_default_head) : data.getIsuse_avatar();
        ImageLoader.loadAvatar(context, ivSecondContent, avatar);
        tvSecondTime.setText(DateUtils.formatTime(data.getCreated_at()));
        tv_name.setText(TextUtils.isEmpty(data.getIsuse_name()) ? " " : data.getIsuse_name());
        tv_name.setOnClickListener(v -> {
            // Name and avatar taps start a reply only when StringUtils2.canReply accepts this
            // reply.
            if (StringUtils2.canReply(data)) {
                commentListener.onReplyClick(data.getIsuse_customer_id(), data.getPosition());
            }
        });
        ivSecondContent.setOnClickListener(v -> {
            if (StringUtils2.canReply(data)) {
                commentListener.onReplyClick(data.getIsuse_customer_id(), data.getPosition());
            }
        });

        // A new instance is created on each bind and captured by the content click handler below,
        // so isLinkClicked reflects taps on this row's text only.
        LinkClickMovementMethod REPLY_MOVEMENT_METHOD = new LinkClickMovementMethod();
        // The reply target label is shown only when to_fullname is non-empty and the reply's level
        // is not 2.
        if (!StringUtils2.isEmpty(data.getTo_fullname()) && data.level != 2) {
            tvChildReply.setVisibility(View.VISIBLE);
            buildReplyText(data.getTo_fullname(), data.getTo_customer_id(),
                    data.getContent(), data.getPositionCount());
            tvChildReply.setText(data.getTo_fullname());
            tv_content.setText(data.getContent());
            tv_content.setMovementMethod(REPLY_MOVEMENT_METHOD);
        } else {
            tv_content.setText(data.getContent());
            // Clearing the movement method drops the one a recycled view holder may still carry
            // from an earlier reply that had a target.
            tv_content.setMovementMethod(null);
            tvChildReply.setVisibility(View.GONE);
        }

        // When the tap landed on a link, the link has already handled it and this returns early;
        // any other tap is passed to the whole row.
        tv_content.setOnClickListener(view -> {
            //处理item item绑定的点击事件
            if (REPLY_MOVEMENT_METHOD.isLinkClicked()) {
                return;
            }
            helper.itemView.performClick();
        });

        // Long presses report isSecondLevel=true with the parent position and this reply's child
        // position; tv_content has its own click listener, so it gets a matching long-press
        // handler too.
        firstLevelLayout.setOnLongClickListener(item -> {
            if (UserManager.getInstance().isLoggedIn()) {
                commentListener.onCommentLongPress(true, data.getPosition(), data.getChildPosition(), data.getIsuse_customer_id(),
                        data.getComment_id(), data.getContent());
            } else {
                OneKeyLoginActivity.start(context);
            }
            return true;
        });
        tv_content.setOnLongClickListener(item -> {
            if (UserManager.getInstance().isLoggedIn()) {
                commentListener.onCommentLongPress(true, data.getPosition(), data.getChildPosition(), data.getIsuse_customer_id(),
                        data.getComment_id(), data.getContent());
            } else {
                OneKeyLoginActivity.start(context);
            }
            return true;
        });

        tvLike.setOnClickListener(v -> {
            //评论点赞
            if (UserManager.getInstance().isLoggedIn()) {
                // As with first-level likes, the listener gets the target state before the local
                // toggle flips it.
                commentListener.onSecondLevelLikeClick(data, data.getComment_id(), !data.is_like);
                toggleSecondLevelLike(data);
            } else {
                OneKeyLoginActivity.start(context);
            }
        });

        long likeCount = data.likes_count;
        tvLike.setText(likeCount == 0 ? "" : CountFormatter.format(likeCount));
        tvLike.setSelected(data.is_like);
        tvAuther.setVisibility(data.is_author ? View.VISIBLE : View.GONE);

    }


    /**
     * 评论点赞
     */
    public void toggleSecondLevelLike(SecondLevelComment level2Bean) {
        // A null reply is ignored; otherwise the like state flips and the count moves by one, e.g.
        // liked with 3 becomes unliked with 2.
        if (level2Bean == null) {
            return;
        }
        if (level2Bean.is_like) {
            level2Bean.is_like = false;
            level2Bean.likes_count--;
        } else {
            level2Bean.is_like = true;
            level2Bean.likes_count++;
        }
        notifyDataSetChanged();
    }

    public final void bindUnknownEntity(BaseViewHolder helper, MultiItemEntity defaultBean) {

    }

    public final void bindLoadMore(BaseViewHolder helper, LoadMoreEntity bean) {
        LinearLayout layoutMore = helper.getView(R.id.layout_item_more);
        layoutMore.setTag(bean.getItemType());
        helper.addOnClickListener(R.id.layout_item_more);
        TextView tvLoadMore = helper.getView(R.id.tv_load_more);
        helper.addOnClickListener(R.id.tv_load_more);
        tvLoadMore.setTag(bean.getItemType());
        LinearLayout layoutLoading = helper.getView(R.id.layout_load_more_loading);

        // The "load more" text shows only when more than ten replies are loaded: 11 shows it, and
        // 10 or fewer hide it. The loading row stays visible until the entity reports last_page.
        tvLoadMore.setVisibility(bean.secondLevelBeans.size() > 10 ? View.VISIBLE : View.GONE);
        layoutLoading.setVisibility(!bean.last_page ? View.VISIBLE : View.GONE);

    }

    /**
     * 回复
     */
    public SpannableString buildReplyText(String tag, final String customerId, final String replyContent, final int position) {
        // The text reads "回复 name : content". The span starts at index 2, the space after the
        // two-character prefix, and ends before 2 + name length + 1, so for the name "abc" it
        // covers [2, 6), which is " abc".
        String content = String.format("回复 %s : %s", tag, replyContent);
        int textPadding = 2;
        SpannableString spannableString = new SpannableString(content);
        // With an empty name no span is added and the text stays plain.
        if (!TextUtils.isEmpty(tag)) {
            final int len = textPadding + tag.length() + 1;
            // Tapping the name span starts a reply to customerId at the position the caller passed
            // in.
            spannableString.setSpan(new LinkClickSpan() {
                @Override
                public void onClick(View view) {
                    //处理用户回复 customerId
                    commentListener.onReplyClick(customerId, position);
                }
            }, textPadding, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    //评论点击的相关事件
    public interface CommentClickListener {

        void onReplyClick(String customer_id, int position);

        void onFirstLevelLikeClick(FirstLevelComment level1Bean, int position, String comment_id, boolean like);

        void onSecondLevelLikeClick(SecondLevelComment level2Bean, String comment_id, boolean like);

        /**
         * isSecondLevel tells the two row kinds apart; first-level rows in this adapter pass
         * childPosition 0.
         */
        void onCommentLongPress(boolean isSecondLevel, int position, int childPosition, String customer_id, String comment_id, String comment_content);

    }

}

package com.ralvonex.zhengecun.ui.invillage.cunge.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.R;

import java.util.List;

import unnamed.TalkListData;
import unnamed.DateUtils;
import unnamed.GroupAvatarLoader;
import unnamed.ImageLoader;
import unnamed.ImageLoaderProvider;
import unnamed.ImageTransform;

/**
 * Conversation rows. talk_type 2 is a group, which gets a composite avatar, a name prefix on the
 * preview and no gent marker.
 */
public class ConversationItemAdapter extends BaseQuickAdapter<TalkListData.Talk, BaseViewHolder> {
    public ConversationItemAdapter() {
        super(2131493020);
    }

    @Override
    public void convert(BaseViewHolder paramBaseViewHolder, TalkListData.Talk item) {
        paramBaseViewHolder.addOnClickListener(2131297118,2131297122,R.id.layout);
        TextView unread_point = paramBaseViewHolder.getView(2131297122);
        TextView gent_point = paramBaseViewHolder.getView(2131297118);
        // Made visible on every bind because an unread count of 0 hides it and holders are
        // recycled.
        unread_point.setVisibility(View.VISIBLE);
        TextView ivHeader_0 = paramBaseViewHolder.getView(2131296476);
        TextView ivHeader_1 = paramBaseViewHolder.getView(2131298413);
        TextView tvFullName = paramBaseViewHolder.getView(2131297124);
        TextView unread_msg_number = paramBaseViewHolder.getView(2131297117);
        TextView tvTime = paramBaseViewHolder.getView(2131297123);
        ImageView ivHeader = paramBaseViewHolder.getView(2131297120);
        if (item.talk_type == 2) {
            loadGroupAvatar(item.group_avatar, ivHeader);
        } else {
            ImageLoader.loadRounded(mContext, ivHeader, item.avatar, 4f);//圆角头像
        }

        String name;
        if (item.talk_type == 2) {
            name = item.nickname;
        } else {
            name = item.name;
        }

        if (1 == item.is_revoke) {
            if (item.is_self) {
                unread_msg_number.setText("你撤回了一条消息");
            } else {
                unread_msg_number.setText(String.format("%s撤回了一条消息", name));
            }
        } else if (item.talk_type == 2 && !TextUtils.isEmpty(name)) {
            unread_msg_number.setText(String.format("%s:%s", name, item.msg_text));
        } else {
            unread_msg_number.setText(item.msg_text);
        }

        tvFullName.setText(item.name);
        tvTime.setText(DateUtils.formatTime(item.updated_at));
        // Badge choice: above 9 uses ivHeader_0, 0 hides every badge, and anything else uses
        // ivHeader_1. For example, 12 shows in ivHeader_0 and 3 in ivHeader_1.
        if(item.unread_num > 9){
            ivHeader_1.setVisibility(View.GONE);
            ivHeader_0.setVisibility(View.VISIBLE);
            ivHeader_0.setText(String.valueOf(item.unread_num));
        }else if(item.unread_num == 0){
            ivHeader_1.setVisibility(View.GONE);
            ivHeader_0.setVisibility(View.GONE);
            unread_point.setVisibility(View.GONE);
        } else{
            ivHeader_1.setVisibility(View.VISIBLE);
            ivHeader_0.setVisibility(View.GONE);
            ivHeader_1.setText(String.valueOf(item.unread_num));
        }
        gent_point.setVisibility(item.talk_type == 2 ? View.GONE : View.VISIBLE);  //gent标识
    }

    /**
     * A null list returns without touching the ImageView. Otherwise a 50-size grid is built from
     * the URLs with a 1px gap.
     */
    public final void loadGroupAvatar(List<String> avatarList, ImageView imageView) {
        if (null == avatarList) {
            return;
        }
        String[] avatar = new String[avatarList.size()];

        avatarList.toArray(avatar);

        ImageLoaderProvider loader= GroupAvatarLoader.init(mContext);
        loader.setTransform(new ImageTransform());
        loader.setSize(50 );
        loader.setGap(1);
        loader.setGapColor(Color.parseColor("#eeeeee"));
        loader.setPlaceholder(2131231440);
        loader.setUrls(avatar);
        loader.setImageView(imageView);
        loader.build();
    }

    /**
     * 清除未读数
     */
    public void clearUnread(int position) {
        TalkListData.Talk item = getItem(position);
        if (null == item) {
            return;
        }
        item.unread_num = 0;
        notifyItemChanged(position);
    }
}

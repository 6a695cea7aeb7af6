/*
 * Shows search results in one of two modes set by searchType. Mode 1 lists conversations, loading
 * a group avatar for talk_type 2, and opens ChatListActivity with the talk's receiver, type,
 * member count, id and name. Any other value lists people by full name and opens their author
 * detail. searchType starts at 0, so setSearchType must be called before rows are bound. Rows
 * already bound keep the old mode until they are rebound.
 */
package com.ralvonex.zhengecun.ui.invillage.cunge.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.ui.index.recommend.autherdetail.AutherDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.cunge.ChatListActivity;

import java.util.List;

import unnamed.TalkListData;
import unnamed.GroupAvatarLoader;
import unnamed.ImageLoader;
import unnamed.ImageLoaderProvider;
import unnamed.ImageTransform;

public class TalkSearchAdapter  extends BaseQuickAdapter<TalkListData.Talk, BaseViewHolder> {
    public int searchType;
    public TalkSearchAdapter() {
        super(2131493013);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads searchType at click time, so the target matches the row's display only if
                // the mode has not changed since binding.
                if(searchType==1)
                {
                    ChatListActivity.launchWithNum(mContext,getItem(position).receiver_id, getItem(position).talk_type,
                            getItem(position).member_count,getItem(position).id,getItem(position).name);
                }
                else {
                    AutherDetailActivity.start(mContext,getItem(position).customer_id);
                }
            }
        });
    }

    @Override
    public void convert(BaseViewHolder helper, TalkListData.Talk item) {
        ImageView groupIcon = helper.getView(2131296483);

        TextView groupTitle=helper.getView(2131296485);
        if(searchType==1)
        {
            groupTitle.setText(item.name);
            if (item.talk_type == 2) {
                loadGroupAvatar(item.group_avatar, groupIcon);
            } else {
                ImageLoader.loadRounded(mContext, groupIcon, item.avatar, 4f);//圆角头像
            }
        }
        else {
            groupTitle.setText(item.fullname);
            ImageLoader.loadRounded(mContext, groupIcon, item.avatar, 4f);//圆角头像
        }

    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public final void loadGroupAvatar(List<String> avatarList, ImageView imageView) {
        // A null list returns at once, leaving whatever image the recycled view already shows.
        if (null == avatarList) {
            return;
        }
        // The URL list is copied into an array of the same size because setUrls takes an array.
        String[] avatar = new String[avatarList.size()];

        avatarList.toArray(avatar);

        // All settings are made on the loader before build, which is called last once the target
        // view is set.
        ImageLoaderProvider loader= GroupAvatarLoader.init(mContext);
        loader.setTransform(new ImageTransform());
        loader.setSize(50 );
        loader.setGap(1);
        loader.setGapColor(Color.parseColor("#f6f6f6"));
        loader.setPlaceholder(2131231440);
        loader.setUrls(avatar);
        loader.setImageView(imageView);
        loader.build();
    }
}

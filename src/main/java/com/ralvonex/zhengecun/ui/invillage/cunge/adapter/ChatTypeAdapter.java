/*
 * Renders chat messages in two layouts, chosen by item type 0 or 1. convert first hides the voice,
 * image and text views. It then shows a recall notice, a voice bar, an image or plain text,
 * depending on is_revoke, msg_type and the file type. Clicking the child registered in convert
 * opens a ContentPopupMenu with the message content, anchored to an icon in that row.
 */
package com.ralvonex.zhengecun.ui.invillage.cunge.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.ui.main.common.ImagePagerActivity;

import java.util.ArrayList;

import unnamed.MessageListResult;
import unnamed.ContentPopupMenu;
import unnamed.DateUtils;
import unnamed.DensityUtils;
import unnamed.ImageLoader;

public class ChatTypeAdapter extends BaseMultiItemQuickAdapter<MessageListResult.ChatMessage, BaseViewHolder> {


    public ChatTypeAdapter(Activity activity) {
        super(null);
        // Each message's getItemType must return 0 or 1, the only two types given a layout.
        addItemType(0, 2131493019);
        addItemType(1, 2131493018);
        setOnItemChildClickListener((adapter, view, position) -> {
            int vid = view.getId();
            // Only the child registered with addOnClickListener reaches here; the long-click
            // registrations go to the long-click listener instead.
            if (vid == 2131296652) {

                String content = getData().get(position).content;
                // A missing layout manager makes the click do nothing.
                RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
                if (null == layoutManager) {
                    return;
                }
                View childView = layoutManager.findViewByPosition(position);
                ImageView popIcon = childView.findViewById(2131299329);
                new ContentPopupMenu(popIcon,activity).show(content);
            }

        });
    }


    @Override
    public void convert(BaseViewHolder helper, MessageListResult.ChatMessage item) {
        int type = item.getItemType();

        TextView time_tv = helper.getView(2131296651);
        TextView job_tv = helper.getView(2131296646);
        TextView name_tv = helper.getView(2131296648);
        ImageView img = helper.getView(2131296644);
        ImageView head_img = helper.getView(2131296643);
        TextView voice_time = helper.getView(2131299330);
        // This params object is changed below and set back on voice_time, so the new end margin
        // takes effect.
        ConstraintLayout.LayoutParams parms = (ConstraintLayout.LayoutParams) voice_time.getLayoutParams();
        TextView msg_tv = helper.getView(2131296642);
        View view_voice = helper.getView(2131296652);
        View bubble = helper.getView(2131296692);

        TextView recallText = helper.getView(2131299060);

        helper.addOnLongClickListener(2131296652);
        helper.addOnLongClickListener(2131296644);
        helper.addOnLongClickListener(2131296642);
        helper.addOnClickListener(2131296652);

        // Rows are recycled, so all three content views are hidden before the right one is shown
        // again.
        view_voice.setVisibility(View.GONE);
        img.setVisibility(View.GONE);
        msg_tv.setVisibility(View.GONE);
        time_tv.setText(DateUtils.formatTime(item.created_at));
        // A recalled message shows only the notice and returns early, skipping name, avatar and
        // content. Type 0 gets the first-person text; other types name the sender by nickname.
        if (1 == item.is_revoke) {

            bubble.setVisibility(View.GONE);
            recallText.setVisibility(View.VISIBLE);
            if (item.getItemType() == 0) {
                recallText.setText("你撤回了一条消息");
            } else {
                recallText.setText(String.format("%s撤回了一条消息", item.nickname));
            }
            return;
        }

        bubble.setVisibility(View.VISIBLE);
        recallText.setVisibility(View.GONE);
        // talk_type 3 shows the nickname and hides the job title; other talk types show fullname
        // and leader_title.
        name_tv.setText(item.talk_type != 3 ? item.fullname : item.nickname);
        ImageLoader.loadRounded(mContext, head_img, item.avatar, 4f);///头像

        job_tv.setVisibility(item.talk_type != 3 ? View.VISIBLE : View.GONE);
        job_tv.setText(item.leader_title);

        if (item.msg_type == 2) {
            // && binds tighter than ||, so this means (file present with type 4) or file_type 4.
            // Voice is tested before image.
            if (item.file != null && item.file.type == 4 || item.file_type == 4) {
                view_voice.setVisibility(View.VISIBLE);
                // With file_type 4 the duration comes from the message itself, otherwise from its
                // file.
                if (item.file_type == 4) {
                    if (type == 0) {
                        voice_time.setText(String.format( "%d'",item.duration));

                    } else {
                        voice_time.setText(item.duration + "'");//语音时间
                    }

                    // For example, a duration of 5 sets a 40dp end margin and 9 sets 60dp.
                    if (3 < item.duration && item.duration < 7) {
                        parms.setMarginEnd(DensityUtils.dp2px(40));
                    } else if (item.duration > 7) {
                        parms.setMarginEnd(DensityUtils.dp2px(60));
                    }
                } else {
                    if (type == 0) {
                        voice_time.setText(String.format( "%d'",item.file.duration));
                    } else {
                        voice_time.setText(item.file.duration + "'");//语音时间
                    }

                    // Here a duration of 8 gives 30dp and 12 gives 50dp.
                    if (5 < item.file.duration && item.file.duration < 10) {
                        parms.setMarginEnd(DensityUtils.dp2px(30));
                    } else if (item.file.duration > 10) {
                        parms.setMarginEnd(DensityUtils.dp2px(50));
                    }
                }

                voice_time.setLayoutParams(parms);
            } else if (item.file != null && item.file.type == 1 || item.file_type == 1) {
                img.setVisibility(View.VISIBLE);
                // For an image, the content field holds the address passed to the loader.
                ImageLoader.loadRounded(mContext, img, item.content, 4f);
                img.setOnClickListener(view -> {
                    ArrayList<String> listUrl = new ArrayList<>();
                    listUrl.add(item.content);
                    // Opens the pager at index 0 of a one-image list, passing the thumbnail's
                    // measured size.
                    ImagePagerActivity.start(mContext, listUrl, 0, new ImagePagerActivity.ImageSize(img.getMeasuredWidth(), img.getMeasuredHeight()));
                });
            }
        } else {
            // Any msg_type other than 2 is shown as text.
            msg_tv.setVisibility(View.VISIBLE);
            msg_tv.setText(item.content);
        }
    }
}

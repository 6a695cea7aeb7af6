/*
 * Binds one LetterListResponse.Letter into each list row. It fills the avatar, name, submit time,
 * category, handler line, visibility switch, text, voice duration and an image grid, and sets the
 * status label and action buttons from status, handle_name and evaluate. Taps on the row, its two
 * action buttons and the switch are forwarded, carrying the letter's mail_id or row position, to
 * the ItemClickListener that the owning screen registers.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.dealletter.letterchild;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.SwitchButton;

import java.util.Arrays;

import unnamed.ImageLoader;
import unnamed.StringUtils2;
import unnamed.LetterListResponse;

public class DealLetterListAdapter extends BaseQuickAdapter<LetterListResponse.Letter, BaseViewHolder> {

    public Context context;
    public ItemClickListener itemClickListener;

    public DealLetterListAdapter(Context context) {
        super(2131493340);
        this.context = context;
    }

    @Override
    public void convert(final BaseViewHolder helper, final LetterListResponse.Letter item) {
        ImageView avatar = helper.getView(2131297135);
        ImageView handleStatus = helper.getView(2131297338);
        TextView customerName = helper.getView(2131298679);
        TextView createTime = helper.getView(2131298687);
        TextView status = helper.getView(2131299144);
        TextView handleType = helper.getView(2131298927);
        TextView handler = helper.getView(2131298824);
        TextView content = helper.getView(2131298806);
        RelativeLayout soundLayout = helper.getView(2131298281);
        TextView soundTime = helper.getView(2131299228);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        SwitchButton switchButton = helper.getView(2131296658);
        ImageView btnHandle = helper.getView(2131297201);
        ImageView btnTransfer = helper.getView(2131297162);

        // fall back to a bundled drawable when the letter has no avatar
        ImageLoader.loadRoundAvatar(context, avatar, StringUtils2.isEmpty(item.avatar) ? 2131231440 : item.avatar, 4);
        customerName.setText(item.customer_name);
        createTime.setText(String.format("投递时间: %s", item.created_at));
        handleType.setText("分类： " + item.type_txt);

        // Without a handler name, both the handler line and the status badge are hidden. Otherwise
        // the label reads "处理人" when status is 1 and "交办人" for any other status.
        if (StringUtils2.isEmpty(item.handle_name)) {
            handler.setVisibility(View.GONE);
            handleStatus.setVisibility(View.GONE);
        } else {
            handler.setVisibility(View.VISIBLE);
            if (item.status == 1) {
                handler.setText(String.format("处理人：%s", item.handle_name));
            } else {
                handler.setText(String.format("交办人：%s", item.handle_name));
            }
            // A return_status of 0 hides the badge, and any other value shows it.
            handleStatus.setVisibility(item.return_status == 0 ? View.GONE : View.VISIBLE);
        }
        // Rows are recycled, so the previous item's switch listener is cleared before setChecked.
        // Otherwise binding would fire a change callback and send an unhide update for the wrong
        // letter.
        switchButton.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
        switchButton.setChecked(item.unhide == 1);

        content.setVisibility(StringUtils2.isEmpty(item.content) ?
                View.GONE : View.VISIBLE);
        content.setText(item.content);
        soundLayout.setVisibility(StringUtils2.isEmpty(item.sound_record) ?
                View.GONE : View.VISIBLE);
        // Shows "00:00" when no duration is present, even if the sound layout itself is hidden.
        soundTime.setText(StringUtils2.isEmpty(item.sound_duration) ?
                "00:00" : item.sound_duration);

        // A fresh image adapter and 4-column grid are created on every bind, so a recycled row
        // never keeps the previous letter's images.
        LetterImageAdapter imageAdapter = new LetterImageAdapter(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(imageAdapter);
        if (!StringUtils2.isEmpty(item.image_content)) {
            // image_content is a comma-separated list. For example, "a.jpg,b.jpg" becomes two
            // cells, and trailing empty pieces are dropped by split.
            imageAdapter.setNewData(Arrays.asList(item.image_content.split(",")));
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the buttons' space, so rows stay aligned whether or not
        // the actions apply.
        btnTransfer.setVisibility(item.status == 0 ? View.VISIBLE : View.INVISIBLE);
        btnHandle.setVisibility(item.status == 0 ? View.VISIBLE : View.INVISIBLE);
        // Status 0 reads "待处理" with no handler and "处理中" with one. Any other status reads "待评价"
        // when evaluate is 0, otherwise "已处理".
        if (item.status == 0) {
            if (StringUtils2.isEmpty(item.handle_name)) {
                status.setText("待处理");
                status.setTextColor(context.getResources().getColor(2131100058));
            } else {
                status.setText("处理中");
                status.setTextColor(context.getResources().getColor(2131100056));
            }
        } else {
            if (item.evaluate == 0) {
                status.setText("待评价");
                status.setTextColor(context.getResources().getColor(2131100039));
            } else {
                status.setText("已处理");
                status.setTextColor(context.getResources().getColor(2131100057));
            }
        }

        // Click handlers are attached only when a listener exists at bind time. The owning screen
        // sets it right after constructing the adapter.
        if (itemClickListener == null) return;
        btnHandle.setOnClickListener(v -> itemClickListener.onHandleClick(item.mail_id));

        btnTransfer.setOnClickListener(v -> itemClickListener.onTransferClick(item.mail_id));

        helper.itemView.setOnClickListener(v -> itemClickListener.onItemClick(item.mail_id));

        // item.unhide is updated first so a later rebind shows the new state. The position sent is
        // the holder's current layout position.
        switchButton.setOnCheckedChangeListener((SwitchButton view, boolean isChecked) -> {
            item.unhide = isChecked ? 1 : 0;
            if (isChecked) {
                itemClickListener.onItemCheckedChanged(helper.getLayoutPosition(), 1);
            } else {
                itemClickListener.onItemCheckedChanged(helper.getLayoutPosition(), 0);
            }
        });
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callbacks for row actions. The first three receive the letter's mail_id, and the last
     * receives the row position and 1 or 0 for the switch state.
     */
    public interface ItemClickListener {
        void onItemClick(String mailId);

        void onHandleClick(String mailId);

        void onTransferClick(String mailId);

        void onItemCheckedChanged(int position, int isChecked);
    }
}

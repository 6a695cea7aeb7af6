/*
 * Binds one audit record per row: the avatar, a name line, the phone number, the application time
 * and a colored status label. The context given to the constructor is used both for loading images
 * and for reading the status colors.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.auditing.auditchild;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.R;

import unnamed.ImageLoader;
import unnamed.EmptyUtils;
import unnamed.AuditListData;

public class AuditingChildAdapter extends BaseQuickAdapter<AuditListData.AuditItem, BaseViewHolder> {

    public Context context;

    public AuditingChildAdapter(Context context) {
        super(R.layout.auditing_child_item);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, AuditListData.AuditItem item) {
        ImageView avatarView = helper.getView(R.id.civ_avatar);
        TextView nicknameView = helper.getView(R.id.tv_nickname);
        TextView phoneNumberView = helper.getView(R.id.tv_phone_number);
        TextView applyView = helper.getView(R.id.tv_apply_info);
        TextView statusView = helper.getView(R.id.tv_status);

        // An empty avatar falls back to the bundled default image; either source is drawn with a
        // corner radius of 4.
        ImageLoader.loadRoundedImage(context, avatarView, EmptyUtils.isEmpty(item.avatar) ? R.mipmap.village_default_avatar : item.avatar, 4.0F);

        // With an empty fullname the line starts with the unverified label, otherwise with the
        // fullname; for example, fullname A and nickname b give A(昵称:b).
        nicknameView.setText((EmptyUtils.isEmpty(item.fullname) ? "未实名认证(昵称:" : item.fullname + "(昵称:") + item.nickname + ")");
        applyView.setText(String.format("申请时间: %s", item.join_time));
        phoneNumberView.setText(item.mobile);
        // Status 0, 1 and 2 match the tab filters of the auditing screen; any other value leaves
        // the status view's text and color as they were.
        switch (item.status) {
            case 0:
                statusView.setText("待审核");
                statusView.setTextColor(context.getResources().getColor(R.color.c_ff5400));
                break;
            case 1:
                statusView.setText("已通过");
                statusView.setTextColor(context.getResources().getColor(R.color.c_50dabe));
                break;
            case 2:
                statusView.setText("已拒绝");
                statusView.setTextColor(context.getResources().getColor(R.color.c_e5e5e5));
                break;
            default:
                break;
        }
    }
}

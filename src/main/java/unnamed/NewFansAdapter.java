/*
 * Binds each fan into a row with an avatar, a nickname and a follow button whose label comes from
 * return_fans, and forwards button and avatar taps with the bound position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

/** New fans: each one's avatar and name, and a button to follow back or stop following. */
public class NewFansAdapter extends BaseQuickAdapter2<FansListData.Item> {

    public OnNewFansItemClickListener listener;

    public NewFansAdapter(Context context) {
        super(context, R.layout.item_new_fans);
    }

    public void setOnNewFansItemClickListener(OnNewFansItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(View itemView, FansListData.Item item, int position) {
        ImageView avatar = itemView.findViewById(R.id.iv_avatar);
        ImageLoader.loadAvatar(avatar, item.avatar);
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.nickname);
        TextView follow = itemView.findViewById(R.id.tv_follow);
        // return_fans true shows 已关注 and false shows 回关; the label changes only when the row is
        // bound again.
        follow.setText(item.return_fans ? "已关注" : "回关");
        // The listener must be set through the setter before the first tap on either view.
        follow.setOnClickListener(v -> listener.onFollowClick(position));
        avatar.setOnClickListener(v -> listener.onAvatarClick(position));
    }

    public interface OnNewFansItemClickListener {
        void onFollowClick(int pos);

        void onAvatarClick(int pos);
    }
}

/*
 * Binds each like into a message row: the liker's avatar and nickname, a text chosen by the item's
 * type, and the time. One listener receives taps on the whole row and on the avatar, by position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

/** Likes received: who liked which work and when; the row opens the work, the avatar the one who liked it. */
public class NewLikeAdapter extends BaseQuickAdapter2<NewLikeResponse.Item> {

    public OnNewLikeItemClickListener listener;

    public NewLikeAdapter(Context context) {
        super(context, R.layout.item_new_message);
        // The lambda reads the listener when a tap happens, so setOnNewLikeItemClickListener must
        // run before the first tap, though not before construction.
        setOnItemClickListener((v, position) -> listener.onContentClick(position));
    }

    public void setOnNewLikeItemClickListener(OnNewLikeItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(View itemView, NewLikeResponse.Item item, int position) {
        ImageView avatar = itemView.findViewById(R.id.iv_avatar);
        ImageLoader.loadAvatar(avatar, item.avatar);
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.nickname);
        ((TextView) itemView.findViewById(R.id.tv_content)).setText(item.type == 1 ? "赞了你的视频" : "赞了你的动态");
        ((TextView) itemView.findViewById(R.id.tv_time)).setText(item.created_at);
        // Captures the bound position; the row click instead takes the position passed to its
        // lambda.
        avatar.setOnClickListener(v -> listener.onAvatarClick(position));
    }

    public interface OnNewLikeItemClickListener {
        void onContentClick(int position);

        void onAvatarClick(int position);
    }
}

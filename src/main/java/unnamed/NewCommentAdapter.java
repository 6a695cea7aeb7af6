/*
 * Binds each comment into a message row with the commenter's avatar, name, text and time. One
 * listener receives two kinds of tap: on the whole row and on the avatar.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

/** New comments: who commented, what and when; the row opens the work, the avatar its author. */
public class NewCommentAdapter extends BaseQuickAdapter2<CommentListData.Item> {

    public OnNewCommentItemClickListener listener;

    public NewCommentAdapter(Context context) {
        super(context, R.layout.item_new_message);
        // The lambda reads the listener field when a tap happens, so the listener may be set after
        // construction but must be set before the first tap.
        setOnItemClickListener((v, position) -> listener.onItemClick(position));
    }

    public void setOnNewCommentItemClickListener(OnNewCommentItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(View itemView, CommentListData.Item item, int position) {
        ImageView avatar = itemView.findViewById(R.id.iv_avatar);
        ImageLoader.loadAvatar(avatar, item.isuse_avatar);
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.isuse_name);
        ((TextView) itemView.findViewById(R.id.tv_content)).setText(item.content);
        ((TextView) itemView.findViewById(R.id.tv_time)).setText(item.created_at);
        // The bound position is captured here, so a row that moves without being rebound reports
        // its old index.
        avatar.setOnClickListener(v -> listener.onAvatarClick(position));
    }

    public interface OnNewCommentItemClickListener {
        void onItemClick(int pos);

        void onAvatarClick(int pos);
    }
}

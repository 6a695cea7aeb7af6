package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

/** Short videos as cards: cover, title, author and likes; a tap on the card, the like or the author goes to the Listener. */
public class VideoAdapter extends BaseQuickAdapter2<VideoItem> {

    public interface Listener {
        void onItemClick(int position);

        void onLikeClick(int position);

        void onAvatarClick(int position);
    }

    public Listener listener;

    public VideoAdapter(Context context) {
        super(context, R.layout.item_video);
        setOnItemClickListener((view, position) -> listener.onItemClick(position));
    }

    public void setOnClickListener(Listener listener) {
        this.listener = listener;
    }

    public void clearData() {
        clear();
    }

    @Override
    public void convert(View itemView, VideoItem item, int position) {
        ImageLoader.load(context, itemView.findViewById(R.id.iv_cover), item.video_thumb);
        ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.title);
        ImageLoader.load(context, itemView.findViewById(R.id.iv_avatar), item.share_customer == null ? null : item.share_customer.avatar);
        ((TextView) itemView.findViewById(R.id.tv_nickname)).setText(item.share_customer == null ? null : item.share_customer.nickname);
        TextView likes = itemView.findViewById(R.id.tv_like_count);
        likes.setText(String.valueOf(item.share_likes_count));
        likes.setSelected(item.is_like);
        likes.setOnClickListener(v -> listener.onLikeClick(position));
        itemView.findViewById(R.id.iv_avatar).setOnClickListener(v -> listener.onAvatarClick(position));
    }
}

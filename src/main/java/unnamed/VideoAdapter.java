/*
 * Binds VideoItem cards from item_video, and which callbacks fire depends on whether an
 * OnVideoItemClickListener is set. If it is, that listener gets every tap and the card's action
 * row is shown. Otherwise taps on the card, the likes and the avatar go to the Listener, and the
 * action row is hidden. playVideo needs setRecyclerView first, and it uses one player for all
 * cards, moving it to the card being played.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

/**
 * Short videos as cards: cover, title, author and likes. The current village's grid hands a tap on the card, the like
 * or the author to a Listener; a search's list (an OnVideoItemClickListener) also offers comments, sharing and
 * following the author, and plays the card scrolled to in its own player.
 */
public class VideoAdapter extends BaseQuickAdapter2<VideoItem> {

    public interface Listener {
        void onItemClick(int position);

        void onLikeClick(int position);

        void onAvatarClick(int position);
    }

    public interface OnVideoItemClickListener {
        void onVideoClick(int position);

        void onLikeClick(int position);

        void onCommentClick(int position);

        void onShareClick(int position);

        void onAuthorClick(int position);

        void onAuthorFollowClick(int position);
    }

    public Listener listener;
    public OnVideoItemClickListener videoListener;
    public RecyclerView recyclerView;
    /**
     * Created on the first playVideo and kept, so every card shares this one player.
     */
    public TXVodPlayer player;

    public VideoAdapter(Context context) {
        super(context, R.layout.item_video);
        // Registered once, here. The listener is chosen at tap time, so setting either listener
        // later still takes effect.
        setOnItemClickListener((view, position) -> {
            if (videoListener != null) videoListener.onVideoClick(position);
            else listener.onItemClick(position);
        });
    }

    public void setOnClickListener(Listener listener) {
        this.listener = listener;
    }

    public void setOnVideoItemClickListener(OnVideoItemClickListener listener) {
        videoListener = listener;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void clearData() {
        clear();
    }

    public void addItems(List<VideoItem> list) {
        addData(list);
    }

    public void removeItem(int position) {
        // Notifies the whole list rather than one item, so the visible cards bind again and their
        // click handlers capture the new positions.
        data.remove(position);
        notifyDataSetChanged();
    }

    /** Plays the video of the card at position in that card's player. */
    public void playVideo(int position, String src) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        // A card that isn't laid out has no view holder, and then nothing plays.
        if (holder == null) return;
        if (player == null) player = new TXVodPlayer(context);
        // Points the shared player at this card's video view before starting the new source.
        player.setPlayerView((TXCloudVideoView) holder.itemView.findViewById(R.id.video_view));
        player.startPlay(src);
    }

    @Override
    public void convert(View itemView, VideoItem item, int position) {
        ImageLoader.load(context, itemView.findViewById(R.id.iv_cover), item.video_thumb);
        ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.title);
        ImageLoader.load(context, itemView.findViewById(R.id.iv_avatar), item.share_customer == null ? null : item.share_customer.avatar);
        ((TextView) itemView.findViewById(R.id.tv_nickname)).setText(item.share_customer == null ? null : item.share_customer.nickname);
        TextView likes = itemView.findViewById(R.id.tv_like_count);
        // Shows the raw count, unlike the pager pages, which format it through CountFormatter.
        likes.setText(String.valueOf(item.share_likes_count));
        // The selected state marks the viewer's own like.
        likes.setSelected(item.is_like);
        likes.setOnClickListener(v -> {
            if (videoListener != null) videoListener.onLikeClick(position);
            else listener.onLikeClick(position);
        });
        itemView.findViewById(R.id.iv_avatar).setOnClickListener(v -> {
            if (videoListener != null) videoListener.onAuthorClick(position);
            else listener.onAvatarClick(position);
        });
        View actions = itemView.findViewById(R.id.ll_video_actions);
        // Search lists show the action row. The village grid hides it and returns before wiring
        // its buttons.
        actions.setVisibility(videoListener != null ? View.VISIBLE : View.GONE);
        if (videoListener == null) return;
        TextView follow = itemView.findViewById(R.id.tv_follow);
        // The label reflects is_fan at bind time and changes only when the card binds again.
        follow.setText(item.is_fan ? "已关注" : "关注");
        follow.setOnClickListener(v -> videoListener.onAuthorFollowClick(position));
        itemView.findViewById(R.id.tv_comment).setOnClickListener(v -> videoListener.onCommentClick(position));
        itemView.findViewById(R.id.tv_share).setOnClickListener(v -> videoListener.onShareClick(position));
    }
}

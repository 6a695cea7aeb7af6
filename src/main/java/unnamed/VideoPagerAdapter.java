/*
 * Holds the player's video list and creates one inflated page per position. Each page is bound
 * through a VideoPageHolder, kept in a sparse array by position so callers can reach a live page's
 * views. Every data change calls notifyDataSetChanged, and getItemPosition answers POSITION_NONE,
 * so the pager re-creates all pages and binds each one afresh. The page view itself is the key:
 * instantiateItem returns it and isViewFromObject compares by identity.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.like.LikeButton;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a video player, one video each: its cover, author, counts and text. The player puts its
 * video view into the page it turned to (getHolder) and wires the buttons. Each page's root carries its
 * position as its id, which the player's page transform reads.
 */
public class VideoPagerAdapter extends PagerAdapter {

    public final Context context;
    /** Which screen holds the pages (the common player passes 2). */
    public final int type;
    /**
     * getData returns this list itself, so changes made through it reach the pager only at the
     * next notifyDataSetChanged.
     */
    private final List<VideoItem> data = new ArrayList<>();
    /**
     * Holders for the pages that currently exist, keyed by position; getHolder gives null for a
     * position with no live page.
     */
    private final SparseArray<VideoPageHolder> holders = new SparseArray<>();

    public VideoPagerAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public List<VideoItem> getData() {
        return data;
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void addData(List<VideoItem> items) {
        // A null list adds nothing but still notifies, so the pages are re-created anyway.
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void removeAt(int position) {
        // Later positions shift down by one, and because every page is re-created, their holders
        // are stored again under the new positions.
        data.remove(position);
        notifyDataSetChanged();
    }

    public void removeItem(VideoItem item) {
        // Removes by equals, which VideoItem doesn't override, so this matches the same object
        // only, and only its first occurrence.
        data.remove(item);
        notifyDataSetChanged();
    }

    public VideoPageHolder getHolder(int position) {
        return holders.get(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page stale on each notifyDataSetChanged. This is how a removal
        // or clear refreshes pages already on screen, at the cost of binding them all again.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.item_video_page, container, false);
        // The position becomes the view id, so the page transform can tell which page it is
        // moving.
        page.setId(position);
        VideoPageHolder holder = new VideoPageHolder(page);
        holder.bind(data.get(position));
        // A newer page for the same position replaces the older entry.
        holders.put(position, holder);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // After a refresh, the old page for a position can be destroyed after its replacement was
        // stored. Comparing the root view removes the entry only if it still belongs to this page.
        if (holders.get(position) != null && holders.get(position).rootLayout == object) {
            holders.remove(position);
        }
    }

    /**
     * Looks up each view of one page once, at creation; the fields are final, so a holder serves
     * one page for its whole life.
     */
    public static class VideoPageHolder {
        public final RelativeLayout rootLayout;
        public final FrameLayout playerContainer;
        public final ImageView coverImage;
        public final ImageView playIcon;
        public final ImageView avatarView;
        public final ImageView followButton;
        public final ImageView followedView;
        public final LikeButton likeButton;
        public final TextView likeCountText;
        public final ImageView commentButton;
        public final TextView commentCountText;
        public final ImageView shareButton;
        public final ImageView shopWindowButton;
        public final ImageView deleteButton;
        public final LinearLayout infoLayout;
        public final TextView villageButton;
        public final TextView authorNameText;
        public final TextView titleText;
        public final TextView locationView;
        public final TextView bgmView;
        public final LinearLayout seekTimeLayout;
        public final TextView timeText;
        public final SeekBar seekBar;
        public final ProgressBar progressBar;
        public final ProgressBar loadingView;
        public final LinearLayout playTipLayout;
        public final TextView continuePlayButton;
        public final ImageView adverButton;
        public final TextView adverTitle;
        public final LinearLayout cardContent;
        public final ImageView cardCloseButton;
        public final TextView cardFollowButton;

        public VideoPageHolder(View page) {
            // The page layout's root must be a RelativeLayout, as this cast and the heart
            // animation's RelativeLayout params rely on.
            rootLayout = (RelativeLayout) page;
            playerContainer = page.findViewById(R.id.player_container);
            coverImage = page.findViewById(R.id.cover_image);
            playIcon = page.findViewById(R.id.play_icon);
            avatarView = page.findViewById(R.id.avatar_view);
            followButton = page.findViewById(R.id.follow_button);
            followedView = page.findViewById(R.id.followed_view);
            likeButton = page.findViewById(R.id.like_button);
            likeCountText = page.findViewById(R.id.like_count_text);
            commentButton = page.findViewById(R.id.comment_button);
            commentCountText = page.findViewById(R.id.comment_count_text);
            shareButton = page.findViewById(R.id.share_button);
            shopWindowButton = page.findViewById(R.id.shop_window_button);
            deleteButton = page.findViewById(R.id.delete_button);
            infoLayout = page.findViewById(R.id.info_layout);
            villageButton = page.findViewById(R.id.village_button);
            authorNameText = page.findViewById(R.id.author_name_text);
            titleText = page.findViewById(R.id.title_text);
            locationView = page.findViewById(R.id.location_view);
            bgmView = page.findViewById(R.id.bgm_view);
            seekTimeLayout = page.findViewById(R.id.seek_time_layout);
            timeText = page.findViewById(R.id.time_text);
            seekBar = page.findViewById(R.id.seek_bar);
            progressBar = page.findViewById(R.id.progress_bar);
            loadingView = page.findViewById(R.id.loading_view);
            playTipLayout = page.findViewById(R.id.play_tip_layout);
            continuePlayButton = page.findViewById(R.id.continue_play_button);
            adverButton = page.findViewById(R.id.adver_button);
            adverTitle = page.findViewById(R.id.adver_title);
            cardContent = page.findViewById(R.id.card_content);
            cardCloseButton = page.findViewById(R.id.card_close_button);
            cardFollowButton = page.findViewById(R.id.card_follow_button);
        }

        /**
         * Called once per freshly inflated page, so a view hidden here stays hidden only for that
         * page.
         */
        void bind(VideoItem video) {
            // Type 2 is a recommended card: only the card content is shown, and the video views
            // keep their layout defaults.
            cardContent.setVisibility(video.video_type == 2 ? View.VISIBLE : View.GONE);
            if (video.video_type == 2) return;
            ImageLoader.load(coverImage, video.video_thumb);
            // Without an author, the avatar, name, delete and follow views keep the layout's own
            // state.
            if (video.share_customer != null) {
                ImageLoader.load(avatarView, video.share_customer.avatar);
                authorNameText.setText("@" + video.share_customer.nickname);
                // The author counts as the viewer when their id equals the stored customer_id;
                // such videos show delete and never follow.
                boolean own = video.share_customer.customer_id != null
                        && video.share_customer.customer_id.equals(App.getString("customer_id", ""));
                deleteButton.setVisibility(own ? View.VISIBLE : View.GONE);
                // Follow shows only when the video isn't one's own and isn't already followed, so
                // own false with is_fan false gives VISIBLE.
                followButton.setVisibility(own || video.is_fan ? View.GONE : View.VISIBLE);
            }
            titleText.setText(video.title);
            // Tapping the title posts an ArticleShowEvent carrying the share id on the EventBus.
            titleText.setOnClickListener(v -> EventBus.getDefault().post(new ArticleShowEvent(video.share_id)));
            likeButton.setLiked(video.is_like);
            // Counts go through CountFormatter, as toggleLike does when it updates a liked page.
            likeCountText.setText(CountFormatter.format(video.share_likes_count));
            commentCountText.setText(CountFormatter.format(video.share_comments_count));
            // With no village, no alias address or no music, the matching view is hidden instead
            // of showing empty text.
            if (video.share_village != null) {
                villageButton.setText(video.share_village.village_name);
            } else {
                villageButton.setVisibility(View.GONE);
            }
            if (!StringUtils2.isEmpty(video.alias_address)) {
                locationView.setText(video.alias_address);
            } else {
                locationView.setVisibility(View.GONE);
            }
            if (video.bgm != null) {
                bgmView.setText(video.bgm.name);
            } else {
                bgmView.setVisibility(View.GONE);
            }
        }
    }
}

/*
 * Runs a video page's follow, like, delete and share actions through the API. On success it
 * updates that page's holder views and posts follow or like events on the EventBus so other
 * screens can match. An API failure becomes a toast on the owning fragment. The double-tap heart
 * is a view added to the page root and taken away when its fade ends.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.ShareBottomDialog;
import com.tencent.rtmp.TXVodPlayer;

import org.greenrobot.eventbus.EventBus;

/** What the recommended videos do to the video shown: follow its author, like it, share it, the heart of a double tap. */
public class VideoActionPresenter {

    public final SmallVideoFragment fragment;

    public VideoActionPresenter(SmallVideoFragment fragment) {
        this.fragment = fragment;
    }

    public void followUser(VideoItem video, VideoPagerAdapter.VideoPageHolder holder) {
        String customerId = video.share_customer.customer_id;
        // Action 1 follows and 2 unfollows, chosen from the current state; for example, is_fan
        // true sends 2.
        int action = video.is_fan ? 2 : 1;
        ApiClient.getApi().subscribeObject(customerId, 0, action).enqueue(new ApiCallback<BindVillageResult>() {
            @Override
            public void onSuccess(BindVillageResult result) {
                // The state changes only after the server succeeds, so a failed call leaves is_fan
                // and the follow button as they were.
                video.is_fan = action == 1;
                holder.followButton.setVisibility(video.is_fan ? View.GONE : View.VISIBLE);
                EventBus.getDefault().post(video.is_fan ? new UserSubscribeEvent(customerId) : new UserUnsubscribeEvent(customerId));
            }

            @Override
            public void onError(String message) {
                fragment.showToast(message);
            }
        });
    }

    public void toggleLike(VideoItem video, VideoPagerAdapter.VideoPageHolder holder) {
        // A video without a village sends an empty village id.
        String villageId = video.share_village != null ? video.share_village.village_id : "";
        ApiClient.getApi().likeShare(villageId, video.share_id).enqueue(new ApiCallback<LikeResponse>() {
            @Override
            public void onSuccess(LikeResponse like) {
                // A reply whose is_ok isn't "Y" changes nothing locally.
                if (!"Y".equals(like.is_ok)) return;
                video.is_like = !video.is_like;
                // The count follows the new state: 10 likes with is_like false become 11 once
                // is_like turns true, and go back to 10 on the next toggle.
                video.share_likes_count += video.is_like ? 1 : -1;
                holder.likeButton.setLiked(video.is_like);
                holder.likeCountText.setText(CountFormatter.format(video.share_likes_count));
                EventBus.getDefault().post(video.is_like ? new LikeEvent(video.share_id) : new UnlikeEvent(video.share_id));
            }

            @Override
            public void onError(String message) {
                // Puts the button back to the unchanged is_like.
                holder.likeButton.setLiked(video.is_like);
                fragment.showToast(message);
            }
        });
    }

    /** The share sheet; its "save" keeps the video in the album. */
    public void shareVideo(VideoItem video, TXVodPlayer player) {
        // The link callback copies the link to the clipboard, and onClose asks the fragment to
        // confirm deletion.
        ShareBottomDialog dialog = new ShareBottomDialog(fragment.activity, video, 0).setShareListener(new ShareBottomDialog.ShareListener() {
            public void onShareBitmap(android.graphics.Bitmap bitmap) { }
            public void onShareView(View view) { }
            public void onShareLink(boolean withCover, String link) { ClipboardUtil.copy(fragment.activity, link); }
            public void onShareLinkDetailed(boolean withCover, String url, String description, String subtitle, String imageUrl) { }
            public void onBlock() { }
            public void onFavorite() { }
            public void onClose() { fragment.showDeleteConfirm(); }
            public void onReport() { }
            public void onSaveBitmap(android.graphics.Bitmap bitmap) { }
            public void onSaveBitmapToAlbum(android.graphics.Bitmap bitmap) { ImageSaveUtil.saveToAlbum(fragment.activity, bitmap); }
            public void onDelete() { }

            // Saves the video file itself, passing the given player's duration to the saver.
            public void onRefresh() {
                VideoSaver saver = new VideoSaver(fragment.activity);
                saver.setDuration(player.getDuration());
                saver.save(video);
            }
        });
        new PopupBuilder.Builder(fragment.activity).asCustom(dialog).show();
    }

    /** A heart where the video was double-tapped, fading out. */
    public void startPraiseAnim(VideoPagerAdapter.VideoPageHolder holder, float x, float y) {
        ImageView heart = new ImageView(fragment.activity);
        heart.setImageResource(R.drawable.ic_praise_heart);
        // A 120-pixel square centred on the tap, with each margin set to the coordinate minus half
        // the size. A tap at (300, 500) gives margins of 240 and 440.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(120, 120);
        params.leftMargin = (int) x - 60;
        params.topMargin = (int) y - 60;
        holder.rootLayout.addView(heart, params);
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(800);
        heart.startAnimation(fade);
        // Removed after the same 800 ms as the fade, so each tap's heart leaves the layout.
        heart.postDelayed(() -> holder.rootLayout.removeView(heart), 800);
    }

    /** Deletes one's own video; then the page goes. */
    public void deleteVideo(VideoItem video, Runnable deleted) {
        String villageId = video.share_village != null ? video.share_village.village_id : "";
        ApiClient.getApi().deleteShare(villageId, video.share_id).enqueue(new ApiCallback<AutherDetailData>() {
            @Override
            public void onSuccess(AutherDetailData data) {
                // The caller's callback, which removes the page, runs only after the server
                // confirms the delete.
                deleted.run();
            }

            @Override
            public void onError(String message) {
                fragment.showToast(message);
            }
        });
    }

    /** A guest watches without a profile: there is nothing of theirs to load. */
    public void loadGuestInfo() {
    }
}

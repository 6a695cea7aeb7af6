/*
 * Binds each of the user's videos into a grid cell: the cover image from video_thumb and the like
 * count as text.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

/** The user's videos in the mine tab's grid: the cover and its likes. */
public class MineVideoAdapter extends BaseQuickAdapter2<VideoItem> {

    public MineVideoAdapter(Context context) {
        super(context, R.layout.item_mine_video);
    }

    /**
     * Public wrapper around the inherited clear().
     */
    public void clearData() {
        clear();
    }

    @Override
    public void convert(View itemView, VideoItem item, int position) {
        ImageLoader.load(itemView.findViewById(R.id.iv_video_cover), item.video_thumb);
        ((TextView) itemView.findViewById(R.id.tv_like_num)).setText(String.valueOf(item.share_likes_count));
    }
}

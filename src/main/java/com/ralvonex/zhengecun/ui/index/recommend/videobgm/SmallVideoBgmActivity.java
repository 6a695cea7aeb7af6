/*
 * Lists the videos that use one background music track. start puts the video's Bgm object into the
 * intent. initView reads it back, shows its name and requests up to 30 videos for its bgm_id. The
 * videos are shown as covers in a three-column grid. Tapping a cover opens
 * CommonVideoPlayerActivity with the whole loaded list and the tapped position.
 */
package com.ralvonex.zhengecun.ui.index.recommend.videobgm;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.index.recommend.smallvideo.CommonVideoPlayerActivity;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ImageLoader;
import unnamed.VideoItem;
import unnamed.VideoListResponse;

/** A video's background music, with the videos that use it; a video opens in the player. */
public class SmallVideoBgmActivity extends BaseActivity {

    public VideoItem.Bgm bgm;
    public BaseQuickAdapter<VideoItem, BaseViewHolder> adapter;

    public static void start(Context context, VideoItem video) {
        Intent intent = new Intent(context, SmallVideoBgmActivity.class);
        // The Bgm is passed as a serializable extra. video.bgm must be non-null, because initView
        // reads bgm.name.
        intent.putExtra("bgm", video.bgm);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivity_smallvideo_bgm;
    }

    @Override
    public void initView(View view) {
        // Read before anything else in initView, since the title and the request both depend on
        // it.
        bgm = (VideoItem.Bgm) getIntent().getSerializableExtra("bgm");
        view.findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) view.findViewById(R.id.bgm_name)).setText(bgm.name);
        adapter = new BaseQuickAdapter<VideoItem, BaseViewHolder>(R.layout.item_bgm_video) {
            @Override
            public void convert(BaseViewHolder helper, VideoItem item) {
                // Only the thumbnail is drawn for each video.
                ImageLoader.load(mContext, helper.getView(R.id.cover), item.video_thumb);
            }
        };
        adapter.setOnItemClickListener((a, v, position) ->
                CommonVideoPlayerActivity.launchVideoList(this, false, position, adapter.getData()));
        RecyclerView list = view.findViewById(R.id.video_list);
        // With three columns, 30 videos fill ten rows.
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(adapter);
        // Only the first page is requested. setNewData replaces any earlier contents.
        ApiClient.getApi().getBgmShares(bgm.bgm_id, 1, 30).enqueue(new ApiCallback<VideoListResponse>() {
            @Override
            public void onSuccess(VideoListResponse data) {
                adapter.setNewData(data.data);
            }

            @Override
            public void onFailure(String message) {
                // On failure the grid stays empty and a toast shows the message.
                showToast(message);
            }
        });
    }
}

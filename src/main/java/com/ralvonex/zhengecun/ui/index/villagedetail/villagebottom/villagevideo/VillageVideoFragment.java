/*
 * Pages through a village's short videos into a three-column grid inside a RefreshLayout. A
 * refresh reloads page 1, a load-more asks for the page after the last one that loaded, and each
 * reply either replaces or extends the adapter's list. The page field records the last page that
 * came back, so it moves only when a load succeeds. After each successful load the adapter's total
 * count is pushed to the hosting VillageDetailActivity. Tapping a cell opens the player with the
 * whole loaded list and the tapped position.
 */
package com.ralvonex.zhengecun.ui.index.villagedetail.villagebottom.villagevideo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.index.recommend.smallvideo.CommonVideoPlayerActivity;
import com.ralvonex.zhengecun.ui.index.villagedetail.VillageDetailActivity;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BaseFragment;
import unnamed.BaseQuickAdapter2;
import unnamed.ImageLoader;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.VideoItem;
import unnamed.VideoListResponse;

/** A village page's first tab: the village's short videos, a page at a time (a tap plays them from there); their count goes to the tab. */
public class VillageVideoFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    /**
     * Eighteen per request fills six rows of the three-column grid. A reply of exactly this size
     * is what signals that more may follow.
     */
    public static final int PAGE_SIZE = 18;
    public String villageId;
    /**
     * Holds the last page that loaded successfully. It starts at 1 and changes only in onSuccess,
     * so a failed load-more asks for the same page again.
     */
    public int page = 1;
    public RefreshLayout refreshlayout;
    public VideoAdapter adapter;

    public static VillageVideoFragment newInstance(String villageId) {
        VillageVideoFragment fragment = new VillageVideoFragment();
        Bundle bundle = new Bundle();
        // The id is stored under "village_id", the key initArguments reads back.
        bundle.putString("village_id", villageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refresh_list;
    }

    @Override
    public void initArguments(Bundle bundle) {
        villageId = bundle.getString("village_id");
    }

    @Override
    public void initView(View view) {
        refreshlayout = view.findViewById(R.id.refreshlayout);
        adapter = new VideoAdapter(context);
        // Passes the adapter's whole current list, not just the tapped item, so the player starts
        // at that position within everything loaded so far.
        adapter.setOnItemClickListener((v, position) ->
                CommonVideoPlayerActivity.launchVideoList(context, false, position, adapter.getData()));
        refreshlayout.init(true, new GridLayoutManager(context, 3), adapter);
        refreshlayout.setOnRefreshAndLoadMoreListener(this);
        // This is called after the listener is attached, so the refresh it starts can reach
        // onRefresh and fetch page 1.
        refreshlayout.autoRefresh();
    }

    @Override
    public void onRefresh() {
        load(1);
    }

    @Override
    public void onLoadMore() {
        load(page + 1);
    }

    public void load(int toPage) {
        ApiClient.getInstance().getVillageVideos(villageId, toPage, PAGE_SIZE).enqueue(new ApiCallback<VideoListResponse>() {
            @Override
            public void onSuccess(VideoListResponse data) {
                // Set before binding, and only here, so a failed request never moves the page
                // forward.
                page = toPage;
                // Page 1 replaces the list, as a refresh does, while later pages append. For
                // example, after pages 1 and 2 of 18 videos each, the grid holds 36.
                if (toPage == 1) {
                    adapter.setData(data.data);
                } else {
                    adapter.addAll(data.data);
                }
                // Only an empty first page shows the empty state. An empty later page goes to
                // setComplete with false instead.
                if (toPage == 1 && (data.data == null || data.data.isEmpty())) {
                    refreshlayout.showEmpty();
                } else {
                    // True only for a full page: 18 items gives true, while 7 items or a null list
                    // gives false.
                    refreshlayout.setComplete(data.data != null && data.data.size() == PAGE_SIZE);
                }
                // The count is what the adapter holds after this page, for example 36 after two
                // full pages, not the size of this reply. A host other than VillageDetailActivity
                // gets no count.
                if (getActivity() instanceof VillageDetailActivity) {
                    ((VillageDetailActivity) getActivity()).setVideoCount(adapter.getItemCount());
                }
            }

            @Override
            public void onError(String message) {
                refreshlayout.showError(message);
            }
        });
    }

    public class VideoAdapter extends BaseQuickAdapter2<VideoItem> {

        public VideoAdapter(Context context) {
            super(context, R.layout.item_village_video);
        }

        @Override
        public void convert(View itemView, VideoItem item, int position) {
            // Each cell shows the video's thumbnail, loaded through ImageLoader, and its title.
            ImageLoader.load(context, (ImageView) itemView.findViewById(R.id.iv_cover), item.video_thumb);
            ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.title);
        }
    }
}

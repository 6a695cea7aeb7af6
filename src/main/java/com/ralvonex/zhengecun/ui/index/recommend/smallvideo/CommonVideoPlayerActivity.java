/*
 * Plays a vertical pager of short videos through a single Tencent VOD player and player view,
 * which are moved into whichever page has settled. initIntent reads the launch extras first, and
 * initView depends on them: it either fills the adapter from a passed list or fetches one share by
 * id. The page transformer then calls setupPage when the current page reaches offset 0. setupPage
 * rebinds the shared holder and currentVideo, re-fetches the item's details, wires every button on
 * that page and starts playback. The player listener, EventBus handlers and like/follow callbacks
 * all write into that same holder. EventBus is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.ralvonex.zhengecun.ui.index.recommend.smallvideo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.chen.baseui.activity.BaseMvpActivity;
import com.google.android.material.snackbar.Snackbar;
import com.like.LikeButton;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.index.recommend.autherdetail.AutherDetailActivity;
import com.ralvonex.zhengecun.ui.index.recommend.maplabel.MapLabelActivity;
import com.ralvonex.zhengecun.ui.index.recommend.videobgm.SmallVideoBgmActivity;
import com.ralvonex.zhengecun.ui.index.recommend.videoreport.VideoReportActivity;
import com.ralvonex.zhengecun.ui.index.villagedetail.VillageDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.senddynamic.SendDynamicActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.ShopWindowActivity;
import com.ralvonex.zhengecun.ui.mine.login.OneKeyLoginActivity;
import com.ralvonex.zhengecun.widget.ShareBottomDialog;
import com.ralvonex.zhengecun.widget.VerticalViewPager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ArticleDialog;
import unnamed.ArticleShowEvent;
import unnamed.AutherDetailData;
import unnamed.BindVillageResult;
import unnamed.CardInfo;
import unnamed.ClipboardUtil;
import unnamed.CommentCountEvent;
import unnamed.ConfirmDialog;
import unnamed.CountFormatter;
import unnamed.DateUtils;
import unnamed.DensityUtils;
import org.greenrobot.eventbus.EventBus;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import unnamed.ImageSaveUtil;
import unnamed.LikeEvent;
import com.like.OnLikeListener;
import unnamed.LikeResponse;
import unnamed.Logger2;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PopupBuilder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.amap.api.services.geocoder.RegeocodeResult;
import unnamed.ServiceInfo;
import unnamed.SmallVideoView;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.SubscribeUserEvent;
import unnamed.UnlikeEvent;
import unnamed.UnsubscribeUserEvent;
import unnamed.UserManager;
import unnamed.UserSubscribeEvent;
import unnamed.UserUnsubscribeEvent;
import unnamed.VideoCommentDialog;
import unnamed.VideoDeletedEvent;
import unnamed.VideoItem;
import unnamed.VideoListResponse;
import unnamed.VideoPagerAdapter;
import unnamed.VideoSaver;
import unnamed.VillageApi;
import unnamed.WeChatShare;

/**
 * Implements the SmallVideoView callbacks, but several of them (onVideoList, onLoadFailed,
 * onVideoListWithCard, onServiceInfo) have empty bodies, so results delivered through them are
 * dropped.
 */
public class CommonVideoPlayerActivity extends BaseMvpActivity<SmallVideoPreSenter>
        implements SmallVideoView{
    @Override
    public int getLayoutId() {
        return R.layout.activity_common_player;
    }

    /**
     * View references bound in initView. refreshLayout, viewPager, emptyLayout and emptyText are
     * looked up only after the adapter has been filled, so nothing may touch them before initView
     * reaches those lines.
     */
    public ImageView backButton;
    public TextView viewCountText;
    public LinearLayout ownerLayout;
    public ShareBottomDialog shareDialog;
    public  SmartRefreshLayout refreshLayout;
    public VerticalViewPager viewPager;
    public VideoPagerAdapter adapter;
    public LinearLayout emptyLayout;
    public TextView emptyText;

    /**
     * Read from the "isFinish" extra. When true, tapping the avatar, the author name or the author
     * entry in the article dialog finishes this screen instead of opening the author detail
     * screen.
     */
    public boolean finishOnExit;
    /**
     * Starts as an empty VideoItem rather than null. It is replaced in initView, in setupPage from
     * the adapter data, and again in refreshVideoInfo with the freshly fetched copy, which every
     * click listener then reads at click time.
     */
    public VideoItem currentVideo = new VideoItem();
    /**
     * In single-video mode this is the id from the "share_id" extra; in list mode initView
     * overwrites it with the id of the starting item.
     */
    public String shareId;
    public ConfirmDialog confirmDialog;
    /**
     * Unchecked cast of the "list" extra; it is null when the screen was started through
     * launchShareId or launchShareIdFinish.
     */
    public ArrayList<VideoItem> videoList;
    /**
     * Page to open first; defaults to 0 and also selects currentVideo in list mode when it is
     * within the list.
     */
    public int startIndex = 0;
    public boolean singleVideoMode;
    /**
     * Paging counter for presenter results. A value of 1 makes both load callbacks clear the
     * adapter, and onMoreVideosLoaded increments it after every non-empty batch.
     */
    public int pageNumber = 1;
    /**
     * Overwritten on every onPageScrolled callback, so it tracks the page index the pager reports
     * while moving; the transformer compares page view ids against it.
     */
    public int currentPage;
    /**
     * Index of the page last passed to setupPage; -1 means no page has been set up yet. This lets
     * the transformer skip repeated setup for a page that is already bound.
     */
    public int holderPosition = -1;
    /**
     * Comment dialog for the current item, rebuilt in setupPage for every page and updated through
     * setShareInfo when refreshVideoInfo returns.
     */
    public VideoCommentDialog videoController;
    public ArticleDialog commentDialog;
    /**
     * Despite the name, this holds the status bar configuration built in initLoadingDialog.
     */
    public StatusBarConfig loadingDialog;
    /**
     * One view and one player shared by all pages; setupPage moves the view between page
     * containers instead of creating new players.
     */
    public  TXCloudVideoView playerView;
    public TXVodPlayer vodPlayer;
    /**
     * Holder of the page last set up; null until the first setupPage call, and dereferenced by the
     * player listener and the EventBus handlers.
     */
    public VideoPagerAdapter.VideoPageHolder holder;
    // 纬度
    public double latitude;
    // 经度
    public double longitude;

    /**
     * Sends command 1 only when the stored "isPlayMusic" flag equals 1; onCreate calls it so
     * background music does not play over the video.
     */
    public static void stopMusic(Context mContext){
        if (App.getInt("isPlayMusic",0) == 1){
            sendMusicCommand(mContext,1);
        }
    }
    /**
     * Same gate as stopMusic but sends command 3; onDestroy calls it when the screen closes.
     */
    public static void pauseMusic(Context mContext){
        if (App.getInt("isPlayMusic",0) == 1){
            sendMusicCommand(mContext,3);
        }
    }

    /**
     * Broadcasts the command in the "command" extra under a fixed action string. Only a receiver
     * registered for that exact action reacts, and if none is registered nothing happens.
     */
    public static void sendMusicCommand(Context mContext,int actionSign){
        Intent intent = new Intent("MusicService.ACTTION_CONTROL");
        intent.putExtra("command",actionSign);
        mContext.sendBroadcast(intent);
    }
    /**
     * Order matters here: the status bar and player are created before any page can be set up, and
     * the adapter is filled before it is attached to the pager. setupPage is never called
     * directly; the page transformer triggers it once the pager lays out the starting page.
     */
    @Override
    public void initView(View mView) {
        initLoadingDialog();
        initPlayer();
        backButton = mView.findViewById(R.id.back);
        viewCountText = mView.findViewById(R.id.view_count_text);
        ownerLayout = mView.findViewById(R.id.owner_layout);
        backButton.setOnClickListener(v -> finish());

        adapter = new VideoPagerAdapter(this, 2);
        // In single-video mode the adapter stays empty until the asynchronous share-detail request
        // in loadVideos returns.
        if (singleVideoMode) {
            loadVideos(this.shareId);
        } else {
            // Defaults to item 0 and then switches to startIndex when the list is long enough. For
            // example, with 3 items and startIndex 1 the current item is item 1; with startIndex 5
            // it stays item 0.
            if( (videoList != null) && (videoList.size()>0)){
                adapter.clear();
                shareId=videoList.get(0).share_id;
                currentVideo=videoList.get(0);
                if(videoList.size() >startIndex ){
                    currentVideo=videoList.get(startIndex);
                    shareId=videoList.get(startIndex).share_id;
                }
                adapter.addData(this.videoList);
            }
        }

        refreshLayout = mView.findViewById(R.id.recommend_refresh_layout);
        viewPager = mView.findViewById(R.id.vertical_viewpager);
        emptyLayout = mView.findViewById(R.id.empty_container);
        emptyText = mView.findViewById(R.id.empty_text);
        // A header and a footer are configured, but both refresh and load-more are switched off
        // just below, and the listener's callbacks are empty, so pulling the layout loads nothing.
        MaterialHeader header=new MaterialHeader(this);
        ClassicsFooter footer=new ClassicsFooter(this).setFinishDuration(0);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        viewPager.setAdapter(adapter);
        // The starting page is selected before the change listener is attached, so that selection
        // does not pass through onPageScrolled.
        viewPager.setCurrentItem(startIndex);
        // The listener only records the scroll position; page selection itself is handled by the
        // transformer.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPage = position;
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // A page view is matched to currentPage through its view id, so setup only happens when
        // that id equals the page index. Position 0.0 means the page is fully settled. The
        // holderPosition check stops the many transform calls for a settled page from binding it
        // again; for example, after swiping from page 0 to page 1, setupPage(1) runs once, when
        // page 1 reaches 0.0 and holderPosition is still 0.
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {

                if (((ViewGroup)page).getId() == currentPage) {
                    if (position == 0.0 && currentPage != holderPosition) {
                        setupPage(currentPage);
                    }
                }

            }
        });


    }

    /**
     * Builds the single shared player, sets its render mode and rotation, and attaches the shared
     * view. It then sets up a disk cache folder on external storage and installs the event
     * listener that drives the current page's cover, play icon and progress bars.
     */
    public final void initPlayer() {
        playerView=new TXCloudVideoView(this);
        vodPlayer = new TXVodPlayer(this);
        vodPlayer.setRenderMode(1);
        vodPlayer.setRenderRotation(0);
        vodPlayer.setPlayerView(playerView);

        TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
        String sdcardPath = Environment.getExternalStorageDirectory().getPath();
        String path = sdcardPath+"/fillage_cache";
        try {
            // Writes a .nomedia marker file so the Android media scanner skips the cache folder.
            // If the folder does not exist yet, FileOutputStream throws FileNotFoundException,
            // which is only printed; the cache path is configured either way.
            String filePath = Environment.getExternalStorageDirectory()+"/fillage_cache/.nomedia";
            File file = new File(filePath);
            FileOutputStream fos = new FileOutputStream(file);
            byte[] data = "".getBytes();
            fos.write(data);
            fos.flush();
            fos.close();

            Logger2.log(  "File created successfully");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Accurate seek makes seek-bar drops land on the requested position. At most 10 items are
        // kept in the cache folder.
        mPlayConfig.setCacheFolderPath(path);
        mPlayConfig.setEnableAccurateSeek(true);
        mPlayConfig.setMaxCacheItems(10);
        vodPlayer.setConfig(mPlayConfig);

        // 点播播放是否开启循环播放
        vodPlayer.setLoop(true);
        // Every branch updates the current holder, so events are always shown on the page last
        // passed to setupPage.
        vodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
                switch (i) {
                    case -2301: // 网络断开
                        showToast("网络异常，请检查网络");
                        break;

                    // The cover image is hidden 100 ms after playback starts, and the play icon is
                    // removed if it was showing.
                    case 2004://视频播放开始
                        holder.coverImage.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                holder.coverImage.setVisibility(View.INVISIBLE);
                            }
                        },100);
                        Logger2.log(" onPlayEvent i= "+i);
                        if (holder.playIcon.getVisibility()== View.VISIBLE){
                            holder.playIcon.setVisibility(View.GONE);
                        }

                        break;

                    case 2005: //播放进度
                        // Progress events are ignored while the user drags the seek bar, so the
                        // thumb is not pulled back under their finger.
                        if (seeking)return;
                        int progress = bundle.getInt("EVT_PLAY_PROGRESS");
                        int duration = bundle.getInt("EVT_PLAY_DURATION");
                        long curTime = System.currentTimeMillis();

                        // Durations below 20, in the event's own units, hide the seek bar; the
                        // check runs before the throttle, so it is applied on every progress
                        // event.
                        holder.seekBar.setVisibility( duration<20?View.INVISIBLE:View.VISIBLE);
                        // 500毫秒内只更新一次进度
                        if (Math.abs(curTime - lastProgressTime) < 500) {
                            return;
                        }
                        lastProgressTime = curTime;
                        // 事件通知 更新进度条
                        if (holder.seekBar != null) {
                            holder.seekBar.setProgress(progress);
                            holder.progressBar.setProgress(progress);

                        }
                        if (holder.seekBar != null) {
                            holder.seekBar.setMax(duration);
                            holder.progressBar.setMax(duration);
                        }
                        break;

                    // On playback end both bars return to 0; with looping on, playback then
                    // restarts from the beginning.
                    case 2006: // 播放结束
                        if (holder.seekBar != null) {
                            holder.seekBar.setProgress(0);
                            holder.progressBar.setProgress(0);

                        }
                        break;

                    case 2007:
                    case 2014:
                        Logger2.log(" onPlayEvent i= "+i);
                        break;

                    // Compares the width and height passed in EVT_PARAM1 and EVT_PARAM2. Landscape
                    // video (width greater than height) uses render mode 1, and square or portrait
                    // video uses mode 0.
                    case 2009:
                        int mWidth = bundle.getInt("EVT_PARAM1");
                        int mHeight = bundle.getInt("EVT_PARAM2");
                        if (mWidth > mHeight) {
                            //横屏
                            vodPlayer.setRenderMode(1);
                        } else {
                            //竖屏
                            vodPlayer.setRenderMode(0);
                        }
                        Logger2.log(" onPlayEvent i= "+i);
                        break;

                    default:
                        break;
                }

            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
            }
        });
    }

    /**
     * Used in single-video mode. It fetches the share detail by id and appends the returned items
     * to the adapter. When data is empty it returns without showing the empty layout, leaving the
     * pager blank. Failures are shown as a toast.
     */
    public final void loadVideos(String shareId) {
        List<VideoItem> videos = new ArrayList<>();

        ApiClient.getApi().getShareDetail(shareId)
                .enqueue(new ApiCallback<VideoListResponse>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccess(VideoListResponse res) {
                        if (StringUtils2.isEmpty(res.data)) {
                            return;
                        }
                        videos.clear();
                        videos.addAll(res.data);
                        adapter.addData(videos);
                    }

                    @Override
                    public void onFailure(String reason) {
                        showToast( reason);
                    }
                });
    }
    /**
     * Geocodes the address asynchronously with the AMap geocoder. Only callbacks with status 1000
     * are handled: the first match's coordinates are stored in latitude and longitude, or a toast
     * is shown if the list is empty. Any other status is ignored.
     */
    public final void geocodeAddress(String address) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                if (i == 1000) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress lnglat = geocodeResult.getGeocodeAddressList().get(0);

                        latitude = lnglat.getLatLonPoint().getLatitude();
                        longitude = lnglat.getLatLonPoint().getLongitude();
                        lnglat.getFormatAddress();
                        Logger2.debug("dev纬度latitude", (latitude) + "");
                        Logger2.debug("dev经度longititude", (longitude) + "");

                    } else {
                        showToast("地名出错");
                    }
                }

            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }
        });
        // The address is trimmed, and the query is sent with the fixed second argument "29".
        GeocodeQuery geocodeQuery = new GeocodeQuery(address.trim(), "29");
        geocodeSearch.getFromLocationNameAsyn(geocodeQuery);

    }
    /**
     * Re-fetches the current item so its follow, like, comment and owner state are up to date. It
     * replaces currentVideo with the first returned element and passes it to the comment dialog
     * before updating the current holder. setupPage calls it, and so do both follow/unfollow
     * EventBus handlers.
     */
    public void refreshVideoInfo(String shareId) {
        ApiClient.getApi().getShareDetail(shareId)
                .enqueue(new ApiCallback<VideoListResponse>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccess(VideoListResponse res) {
                        if (StringUtils2.isEmpty(res.data)){
                            return;
                        }
                        currentVideo = res.data.get(0);
                        videoController.setShareInfo(currentVideo);
                        if (StringUtils2.isEmpty(res.data)){
                            return;
                        }
                        // Three cases. With no author, both follow views are hidden. When someone
                        // else is the author, the follow button is shown only while is_fan is
                        // false (for example, author id "a", logged-in id "b", is_fan false shows
                        // it), and followedView is left as it was. When the logged-in user is the
                        // author, both are hidden.
                        if (StringUtils2.isEmpty(currentVideo.share_customer)){
                            holder.followButton.setVisibility(View.GONE);
                            holder.followedView.setVisibility(View.GONE);
                        }else if (!currentVideo.share_customer.customer_id.equals(App.getString("customer_id",""))){
                            if (res.data.get(0).is_fan){
                                holder.followButton.setVisibility(View.GONE);

                            }else{
                                holder.followButton.setVisibility(View.VISIBLE);

                            }
                        }else {
                            holder.followButton.setVisibility(View.GONE);
                            holder.followedView.setVisibility(View.GONE);
                        }
                        holder.commentCountText.setText(CountFormatter.format(currentVideo.share_comments_count));
                        holder.likeButton.setLiked(currentVideo.is_like);
                        holder.likeCountText.setText(CountFormatter.format(currentVideo.share_likes_count));
                        // The owner bar with the watched count appears only when the stored
                        // customer_id equals the author's id.
                        if (!StringUtils2.isEmpty(currentVideo.share_customer)
                                && App.getString("customer_id","").equals(currentVideo.share_customer.customer_id)){
                            ownerLayout.setVisibility(View.VISIBLE);
                            viewCountText.setText(currentVideo.share_watched_count+"浏览");
                        }else{
                            ownerLayout.setVisibility(View.GONE);
                        }
                        // The village's regions string and village name are joined without a
                        // separator to form the geocode query.
                        if (!StringUtils2.isEmpty(currentVideo.share_village)) {
                            geocodeAddress(currentVideo.share_village.regions+currentVideo.share_village.village_name);
                        }
                    }

                    @Override
                    public void onFailure(String reason) {

                    }
                });
    }
    /**
     * Presenter callback: shows the empty container with the given text.
     */
    @Override
    public void showEmpty(String message) {
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText(message);

    }

    @Override
    public void showError(String message) {
        showToast(message);

    }
    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void finishLoading() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadFailed(String message) {

    }

    /**
     * Reads every launch extra, using the defaults false, null, 0, false and null when they are
     * absent. It must run before initView, which branches on singleVideoMode and videoList.
     */
    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        singleVideoMode = getIntent().getBooleanExtra("isSingleVideo", false);
        shareId = getIntent().getStringExtra("share_id");
        startIndex = getIntent().getIntExtra("index", 0);
        finishOnExit = getIntent().getBooleanExtra("isFinish", false);
        videoList = (ArrayList<VideoItem>) intent.getSerializableExtra("list");

    }

    @Override
    public void onVideoList(List<VideoItem> videoItems, boolean mergeList, String nextShareId) {

    }

    /**
     * Presenter callback that clears the adapter on page 1 and appends the batch. An empty batch
     * shows the empty layout. A non-empty batch jumps to page 0 on page 1; on later pages it
     * animates to the next page over 600 ms. pageNumber is not changed here.
     */
    @Override
    public void onVideosLoaded(VideoListResponse videoItems) {
        if (pageNumber == 1) {
            adapter.clear();
        }

        adapter.addData(videoItems.data);

        if (StringUtils2.isEmpty(videoItems.data)) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyText.setText("暂无相关内容");

        } else {
            emptyLayout.setVisibility(View.GONE);

            if (pageNumber == 1) {
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItemWithDuration(currentPage + 1, true, 600);
            }
        }
    }

    /**
     * Empty batches are ignored completely. Example: the first call with pageNumber 1 replaces the
     * adapter contents, jumps to page 0 and sets pageNumber to 2; the next call appends, scrolls
     * to currentPage + 1 and sets pageNumber to 3.
     */
    @Override
    public void onMoreVideosLoaded(VideoListResponse videoItems) {
        if (!StringUtils2.isEmpty(videoItems.data)) {
            if (pageNumber == 1) {
                adapter.clear();
                adapter.addData(videoItems.data);
                viewPager.setCurrentItem(0);
            } else {
                adapter.addData(videoItems.data);
                viewPager.setCurrentItemWithDuration(currentPage + 1, true, 600);
            }
            pageNumber++;
        }

    }

    /**
     * Registration here is paired with unregister in onDestroy. EventBus throws if the same
     * subscriber registers twice, so the pair must stay balanced. The window keeps the screen on
     * during playback, and SOFT_INPUT_ADJUST_NOTHING stops the keyboard from resizing the video
     * layout.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        stopMusic(this);
        EventBus.getDefault().register(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Stops playback and clears the player's last frame, releases the shared view, then sends the
     * music pause command and unregisters from EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (vodPlayer != null) {
            vodPlayer.resume();
            vodPlayer.stopPlay(true);
            playerView.onDestroy();
        }
        pauseMusic(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger2.log("CommonActivity onResume ");
        pausePlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.log("CommonActivity onResume ");
        resumePlay();
    }

    /**
     * Pauses only when the player reports it is playing, so calling it again has no further
     * effect.
     */
    public void pausePlay() {
        if (vodPlayer != null && vodPlayer.isPlaying()) {
            vodPlayer.pause();
        }
    }

    /**
     * The pausedByUser check keeps a pause the user made by tapping in force across onPause and
     * onResume.
     */
    public void resumePlay() {
        if (vodPlayer != null && !vodPlayer.isPlaying() && !pausedByUser) {
            vodPlayer.resume();
        }
    }

    /**
     * True between the start and end of a seek-bar drag; the progress event branch returns early
     * while it is set.
     */
    public boolean seeking;
    /**
     * Time of the last progress update to the UI. It is also set when a seek ends, so a progress
     * event arriving within 500 ms cannot overwrite the new position.
     */
    public long lastProgressTime ;
    public boolean pausedByUser;// 暂停播放
    /**
     * Message 5 is the delayed single tap. It arrives 500 ms after a tap that was not part of a
     * double tap and toggles play/pause. The Handler binds to the looper of the thread that
     * creates the activity.
     */
    public final Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 5) {
                messageHandler.removeMessages(5);
                CommonVideoPlayerActivity.this.togglePlayPause();
            }
            return false;
        }
    });

    /**
     * Binds the page at position: it stores the holder and item and moves the shared player view
     * into this page. It then refreshes the item's details, rebuilds both dialogs, wires every
     * control, and finally starts playback. The holder comes from position but the item from
     * currentPage; the two are equal when the transformer calls this.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setupPage(int position) {
        holderPosition = position;
        holder = adapter.getHolder(position);
        currentVideo = adapter.getData().get(currentPage);
        // A view can have only one parent, and adding it to a second one throws, so the player
        // view is detached from the previous page's container first.
        if((playerView.getParent()!=null)&&(playerView.getParent() instanceof ViewGroup)){
            ((ViewGroup)playerView.getParent()).removeView(playerView);
        }
        holder.playerContainer.addView(playerView);
        refreshVideoInfo(currentVideo.share_id);
        // Both dialogs are rebuilt so they refer to the newly bound item rather than the previous
        // page's.
        if(videoController!=null)videoController=null;
        videoController = new VideoCommentDialog(this, this.currentVideo);
        if(commentDialog!=null)commentDialog=null;
        commentDialog=new ArticleDialog(this,this.currentVideo);
        commentDialog.setOnClick(new ArticleDialog.onClick() {
            @Override
            public void showGerenDetail() {
                if (finishOnExit){
                    finish();
                }else{
                    AutherDetailActivity.start2(CommonVideoPlayerActivity.this,currentVideo.share_customer.customer_id);
                }
            }
        });
        // The cast requires the seek bar to sit in a LinearLayout; the bottom margin is set in raw
        // pixels, not dp.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.seekBar.getLayoutParams();
        params.bottomMargin = 50; // 设置底部间距为50像素
        holder.seekBar.setLayoutParams(params); // 应用修改后的布局参数
        holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                holder.progressBar.setProgress(progress);
                holder.timeText.setText(MessageFormat.format("{0}/{1}",
                        DateUtils.formatTime(progress),
                        DateUtils.formatTime((int) vodPlayer.getDuration())));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
                holder.seekTimeLayout.setVisibility(View.VISIBLE);
                holder.infoLayout.setVisibility(View.GONE);
            }
            // Seeks to the dropped position and restarts the throttle window before clearing
            // seeking, then swaps the time overlay back for the info layout.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                vodPlayer.seek(seekBar.getProgress());
                lastProgressTime = System.currentTimeMillis();
                seeking = false;
                holder.seekTimeLayout.setVisibility(View.GONE);
                holder.infoLayout.setVisibility(View.VISIBLE);

            }
        });
        // Records where the finger went down so a double tap can place the heart there. Returning
        // false lets the click listener below still fire.
        holder.rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchPoint.x = event.getX();
                    touchPoint.y = event.getY();
                }
                return false;
            }
        });

        // The pending single-tap toggle is cancelled first, so a second tap within 500 ms turns
        // the pair into a double tap instead of also pausing.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageHandler.removeMessages(5);

                //双击
                System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
                clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
                if(clickTimes[0] >= SystemClock.uptimeMillis() - 500) {
                    CommonVideoPlayerActivity.this.showLikeAnimation(touchPoint.x, touchPoint.y);
                    // A double tap only ever likes; it never unlikes a video that is already
                    // liked.
                    if (!holder.likeButton.isLiked()){
                        holder.likeButton.performClick();
                    }
                    Logger2.log(" startPraiseAnim");
                } else {
                    messageHandler.sendEmptyMessageDelayed(5, 500);
                    Logger2.log(" playOrPause");
                }
            }
        });

        holder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finishOnExit){
                    finish();
                }else{
                    AutherDetailActivity.start2(CommonVideoPlayerActivity.this,currentVideo.share_customer.customer_id);
                }
            }
        });

        holder.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFollow(currentVideo);
            }
        });

        // Both directions call toggleLike, which sends the same request; the server's response and
        // the item's previous is_like value decide the final state.
        holder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                toggleLike(currentVideo);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                toggleLike(currentVideo);

            }
        });

        // The comment dialog is shown or dismissed depending on whether it is currently added to
        // the fragment manager.
        holder.commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoController.isAdded()) {
                    videoController.dismiss();
                } else {
                    videoController.show(getSupportFragmentManager(), "");
                }
            }
        });

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog(currentVideo);
            }
        });

        // Checks in order: logged in, item present, village present, window opened (show_window
        // not 0). A sower, when present, is passed as an extra argument. A missing village gives
        // the same snackbar as a closed window, and a logged-out user goes to the login screen.
        holder.shopWindowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.getInstance().isLogin()) {
                    if (StringUtils2.isNotEmpty(currentVideo)) {
                        if (!StringUtils2.isEmpty(currentVideo.share_village)){
                            if (currentVideo.share_village.show_window==0){
                                Snackbar.make(refreshLayout,"该村庄尚未开通橱窗,敬请期待..", Snackbar.LENGTH_SHORT).show();
                                return;
                            }
                            if (!StringUtils2.isEmpty(currentVideo.sower)) {
                                ShopWindowActivity.startWithSower(CommonVideoPlayerActivity.this,
                                        currentVideo.share_village.village_id,
                                        String.valueOf(currentVideo.sower.sower_id));
                            } else {
                                ShopWindowActivity.start(CommonVideoPlayerActivity.this,
                                        currentVideo.share_village.village_id);
                            }
                        }else {
                            Snackbar.make(refreshLayout,"该村庄尚未开通橱窗,敬请期待..", Snackbar.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        showToast("数据有误!请退出重试");
                    }
                } else {
                    OneKeyLoginActivity.start(CommonVideoPlayerActivity.this);
                }
            }
        });

        holder.authorNameText.setOnClickListener(view -> {
            if (finishOnExit){
                finish();
            }else{
                AutherDetailActivity.start2(CommonVideoPlayerActivity.this,currentVideo.share_customer.customer_id);
            }
        });

        holder.villageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sower id is passed as an empty string when the item has no sower;
                // share_village is read without a check here.
                String sowerId = "";
                if (!StringUtils2.isEmpty(currentVideo.sower)) {
                    sowerId = String.valueOf(currentVideo.sower.sower_id);
                }
                Intent intent = new Intent(CommonVideoPlayerActivity.this, VillageDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("village_id", currentVideo.share_village.village_id);
                bundle.putString("sower_id", sowerId);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteConfirm();
            }
        });

        holder.locationView.setOnClickListener(view -> {
            // The map opens only when both coordinates are non-empty; otherwise the tap does
            // nothing.
            if (StringUtils2.isNotEmpty(currentVideo.latitude) && StringUtils2.isNotEmpty(currentVideo.longitude)) {
                MapLabelActivity.start(this, currentVideo.alias_address, currentVideo.real_address, currentVideo.latitude, currentVideo.longitude);
            }
        });

        holder.bgmView.setOnClickListener(view -> {
            if (!StringUtils2.isEmpty(currentVideo.bgm)) {
                SmallVideoBgmActivity.start(this, currentVideo);
            }
        });

        // Playback starts only after all listeners are wired, so player events already find the
        // bound holder.
        playVideo(currentVideo);
    }

    /**
     * The cover is shown only when the item carries a non-zero width and height, and the start
     * event hides it again. A running video is paused before startPlay switches the source, and
     * autoplay makes the new source start without a separate resume call.
     */
    public final void playVideo(VideoItem videoItem) {
        holder.coverImage.setVisibility(videoItem.width !=0 && videoItem.height !=0?  View.VISIBLE: View.GONE);
        if (vodPlayer != null && vodPlayer.isPlaying()) {
            vodPlayer.pause();
            Logger2.log(" playVideo pause");
        }
        vodPlayer.setAutoPlay(true);
        vodPlayer.startPlay(videoItem.video_src); // 播放地址
    }

    /**
     * Sets pausedByUser so that resumePlay in onResume respects a pause made by tapping; resuming
     * clears the flag and hides the play icon.
     */
    public final void togglePlayPause() {
        if (vodPlayer == null) {
            return;
        }
        if (vodPlayer.isPlaying()) {
            vodPlayer.pause();
            showCover(true);
            pausedByUser = true;
        } else {
            pausedByUser = false;
            vodPlayer.resume();
            hideCover();
        }
    }
    /**
     * Only a true argument shows the play icon; false changes nothing.
     */
    public final void showCover(boolean showAll) {
        if (holder == null) {
            return;
        }

        if (showAll){
            if (holder.playIcon != null) {
                holder.playIcon.setVisibility(View.VISIBLE);
            }
        }

    }
    public final void hideCover() {
        if (holder == null) {
            return;
        }

        if (holder.playIcon != null) {
            holder.playIcon.setVisibility(View.GONE);
        }
    }
    /**
     * Runs on the main thread and toggles the article dialog for the current item, which setupPage
     * rebuilds for each page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showArticle(ArticleShowEvent event) {
        if (commentDialog.isAdded()){
            commentDialog.dismiss();
        }else{
            commentDialog.show(getSupportFragmentManager(),"");
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commentCountChange(CommentCountEvent event) {
        // Shows the count exactly as carried by the event, without CountFormatter.
        holder.commentCountText.setText(event.commentCount);
    }
    /**
     * Follow changes made elsewhere are picked up by re-fetching the current item, which redraws
     * the follow button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeUserEvent(SubscribeUserEvent event) {
        refreshVideoInfo(currentVideo.share_id);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unSubscribeUserEvent(UnsubscribeUserEvent event) {
        refreshVideoInfo(currentVideo.share_id);
    }

    /**
     * Two slots: the previous and latest tap times, compared by the double-tap check.
     */
    public final long[] clickTimes = new long[2];
    public final PointF touchPoint = new PointF();
    /**
     * Double-tap heart at the touch point, on the current page's root layout. A small image fades
     * in over 400 ms (alpha 0→1→1, so it is opaque by halfway). On its end the small image is
     * removed and the big one appears and scales to 1.5× on both axes over 400 ms. When the X
     * scale finishes, the big image fades out over 400 ms and is removed, so the whole effect
     * takes about 1.2 s.
     */
    public final void showLikeAnimation(float x, float y) {
        if (holder == null)  {
            return;
        }

        int smallWidth = DensityUtils.dp2px(66f);
        int smallHeight = DensityUtils.dp2px(62f);
        int bigWidth = DensityUtils.dp2px(87f);
        int bigHeight = DensityUtils.dp2px(81f);

        ImageView small = new ImageView(CommonVideoPlayerActivity.this);
        small.setBackgroundResource(R.drawable.like_white_1);
        small.setLayoutParams(new RelativeLayout.LayoutParams(smallWidth, smallHeight));
        // Both images are centred horizontally on the touch point, and both use half the big
        // height, so they share the same top edge.
        small.setX(x - smallWidth / 2);
        small.setY(y - bigHeight / 2);
        small.setAlpha(0f);
        holder.rootLayout.addView(small);

        ImageView big = new ImageView(CommonVideoPlayerActivity.this);
        big.setBackgroundResource(R.drawable.like_white_2);
        big.setLayoutParams(new RelativeLayout.LayoutParams(bigWidth, bigHeight));
        big.setX(x - bigWidth / 2);
        big.setY(y - bigHeight / 2);
        big.setVisibility(View.GONE);
        holder.rootLayout.addView(big);

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(big, "scaleX", 1.0f, 1.5f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(big, "scaleY", 1.0f, 1.5f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(big, "alpha", 1.0f, 0f);
        alphaAnimator.setDuration(400);
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                holder.rootLayout.removeView(big);
            }
        });
        scaleXAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                alphaAnimator.start();
            }
        });

        ObjectAnimator sppaAnimator = ObjectAnimator.ofFloat(small, "alpha", 0f, 1f, 1f);
        sppaAnimator.setDuration(400);
        sppaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                big.setVisibility(View.VISIBLE);
                // Scaling starts on the next frame after the big image becomes visible. Only the X
                // animator's listener starts the fade, so removing that listener would leave the
                // big image on screen.
                big.post(new Runnable() {
                    @Override
                    public void run() {
                        AnimatorSet set = new AnimatorSet();
                        set.setDuration(400);
                        set.play(scaleXAnimator).with(scaleYAnimator);
                        set.start();
                    }
                });
                holder.rootLayout.removeView(small);

            }
        });
        sppaAnimator.start();
    }

    /**
     * Configures the status bar: content does not fit system windows, the font is dark, the colour
     * is set with a second argument of 0.0, and keyboard handling is enabled.
     */
    public final void initLoadingDialog() {
        loadingDialog = StatusBarConfig.with(this);
        loadingDialog.fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.yellow, 0.0F)
                .keyboardEnable(true)
                .init();
    }

    /**
     * Deletes the current item by its village id and share id, so share_village must be present.
     * On success it posts VideoDeletedEvent for other screens and closes this one. On failure it
     * only shows a toast.
     */
    public final void deleteCurrentVideo() {
        VillageApi api = ApiClient.getApi();

        api.deleteShare(currentVideo.share_village.village_id, currentVideo.share_id)
                .enqueue(new ApiCallback<AutherDetailData>() {
                    @Override
                    public void onSuccess(AutherDetailData videoListResponse) {
                        showToast("删除成功!");
                        EventBus.getDefault().post(new VideoDeletedEvent());
                        finish();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onFailure(String reason) {
                        showToast(reason );
                    }
                });
    }

    /**
     * Builds the confirmation dialog and stores it in confirmDialog. Its callbacks read that field
     * when clicked, after build has assigned it. Confirming runs deleteCurrentVideo before
     * dismissing.
     */
    public final void showDeleteConfirm() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(CommonVideoPlayerActivity.this);
        builder.setContent("确定删除视频吗?");
        builder.setTextColor(getResources().getColor(R.color.red1));
        builder.setCancelText("取消");
        builder.setConfirmText("确定");
        builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                CommonVideoPlayerActivity.this.deleteCurrentVideo();
                confirmDialog.dismiss();
            }
        });
        confirmDialog = builder.build();
    }

    /**
     * Each callback runs its own action: save the video, save a view snapshot, open delete
     * confirmation, open the report screen with type 1, save a bitmap, send images or text to
     * WeChat, or open the dynamic-post screen. onDelete only shows a toast.
     */
    public final void showShareDialog(final VideoItem video) {
        shareDialog = new ShareBottomDialog(this, video, 0).setShareListener(new ShareBottomDialog.ShareListener() {
            @Override
            public void onFavorite() {

            }

            @Override
            public void onRefresh() {
                VideoSaver saver = new VideoSaver(CommonVideoPlayerActivity.this);
                // The saver receives the shared player's duration and currentVideo, not the video
                // passed to this dialog.
                saver.setDuration(vodPlayer.getDuration());
                saver.save(currentVideo);
            }

            @Override
            public void onShareView(View view) {
                // Drawing cache is enabled on the given view, and the cached bitmap is handed to
                // the save helper.
                view.setDrawingCacheEnabled(true);
                Bitmap bitmap = view.getDrawingCache();
                ImageSaveUtil.saveViewImage(CommonVideoPlayerActivity.this, bitmap);
            }

            @Override
            public void onClose() {
                showDeleteConfirm();
            }

            @Override
            public void onBlock() {
                Intent intent = new Intent(CommonVideoPlayerActivity.this, VideoReportActivity.class);
                intent.putExtra("report_id", video.share_id);
                intent.putExtra("report_type", 1);
                startActivity(intent);
            }

            @Override
            public void onShareBitmap(Bitmap bitmap) {
                ImageSaveUtil.saveBitmap(CommonVideoPlayerActivity.this, bitmap);
            }

            // Checks that WeChat is installed, then shares the bitmap with scene 0; the album
            // variant below is identical except it uses scene 1.
            @Override
            public void onSaveBitmap(Bitmap bitmap) {
                IWXAPI wxApi = WXAPIFactory.createWXAPI(CommonVideoPlayerActivity.this, "YOUR_WECHAT_APP_ID");
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
                boolean isPaySupported = wxApi.isWXAppInstalled();
                if (!isPaySupported) {
                    Toast.makeText(CommonVideoPlayerActivity.this, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    WeChatShare.getInstance(CommonVideoPlayerActivity.this).shareImage(bitmap, 0);
                }
            }

            @Override
            public void onSaveBitmapToAlbum(Bitmap bitmap) {
                IWXAPI wxApi = WXAPIFactory.createWXAPI(CommonVideoPlayerActivity.this, "YOUR_WECHAT_APP_ID");
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
                boolean isPaySupported = wxApi.isWXAppInstalled();
                if (!isPaySupported) {
                    Toast.makeText(CommonVideoPlayerActivity.this, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    WeChatShare.getInstance(CommonVideoPlayerActivity.this).shareImage(bitmap, 1);
                }
            }

            @Override
            public void onShareLink(boolean toSession, String message) {
                // The text always goes to the clipboard first; toSession then chooses scene 0,
                // otherwise scene 1.
                ClipboardUtil.copy(CommonVideoPlayerActivity.this, message);
                showToast("已复制到粘贴板!");
                if (toSession) {
                    WeChatShare.getInstance(CommonVideoPlayerActivity.this).shareText(message, 0);
                } else {
                    WeChatShare.getInstance(CommonVideoPlayerActivity.this).shareText(message, 1);
                }
            }

            @Override
            public void onShareLinkDetailed(boolean toSession, String title, String desc, String url, String imageUrl) {
                IWXAPI wxApi = WXAPIFactory.createWXAPI(CommonVideoPlayerActivity.this, "YOUR_WECHAT_APP_ID");
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
                boolean isPaySupported = wxApi.isWXAppInstalled();
                if (!isPaySupported) {
                    Toast.makeText(CommonVideoPlayerActivity.this, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 获取网络图片需要在子线程里
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Bitmap bmp = BitmapFactory.decodeStream(new URL(imageUrl).openStream());
                            Bitmap thumb = Bitmap.createScaledBitmap(bmp, 120, 150, true);
                            bmp.recycle();

                            if (toSession) {
                                WeChatShare.getInstance(CommonVideoPlayerActivity.this).shareWebPage(title, desc, thumb, url, 0);
                            } else {
                                WeChatShare.getInstance(CommonVideoPlayerActivity.this).shareWebPage(title, desc, thumb, url, 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

            @Override
            public void onDelete() {
                showToast("操作成功!将减少此类视频推荐");
            }

            @Override
            public void onReport() {
                SendDynamicActivity.startWithVideo(CommonVideoPlayerActivity.this, 1, video);
            }
        });

        // The dialog is passed to the popup builder and then shown.
        new PopupBuilder.Builder(this).asCustom(shareDialog);
        shareDialog.show();
    }
    /**
     * Sends action 2 when the user already follows the author and 1 otherwise. On success it flips
     * is_fan on the item, toggles the follow button and posts the matching event; on failure it
     * shows a toast.
     */
    public final void toggleFollow(final VideoItem video) {
        final String customerId = video.share_customer.customer_id;
        final int actionType = video.is_fan ? 2 : 1;

        ApiClient.getApi()
                .subscribeObject(customerId, 0, actionType)
                .enqueue(new ApiCallback<BindVillageResult>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSuccess(BindVillageResult result) {
                        if (actionType == 2) {
                            video.is_fan = false;
                            holder.followButton.setVisibility(View.VISIBLE);
                            EventBus.getDefault().post(new UserUnsubscribeEvent(customerId));
                        } else {
                            video.is_fan = true;
                            holder.followButton.setVisibility(View.GONE);
                            EventBus.getDefault().post(new UserSubscribeEvent(customerId));
                        }
                    }

                    @Override
                    public void onFailure(String reason) {
                        showToast( reason);
                    }
                });
    }
    /**
     * A logged-out user is sent to login, and the button is forced back to unliked, since the
     * LikeButton has already changed its own state. Without a village, an empty village id is
     * sent.
     */
    public void toggleLike(final VideoItem video) {
        if (!UserManager.getInstance().isLogin()) {
            OneKeyLoginActivity.start(this);
            holder.likeButton.setLiked(false);
            return;
        }

        String village_id = "";
        if(StringUtils2.isNotEmpty(video.share_village)){
            village_id = video.share_village.village_id;
        }

        ApiClient.getApi()
                .likeShare(village_id, video.share_id)
                .enqueue(new ApiCallback<LikeResponse>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccess(LikeResponse like) {
                        // Only an is_ok of "Y" changes state, and the flip uses the item's is_like
                        // from before the request. Example: false with count 9 becomes true with
                        // 10, and the count is shown unformatted. Any other reply leaves the
                        // button as the LikeButton set it.
                        if (like.is_ok.equals("Y")) {
                            if(video.is_like){
                                video.is_like = false;
                                holder.likeButton.setLiked(false);
                                EventBus.getDefault().post(new UnlikeEvent(video.share_id));

                                video.share_likes_count--;
                                holder.likeCountText.setText(String.valueOf(video.share_likes_count));

                            }else{
                                video.is_like = true;
                                video.share_likes_count++;
                                holder.likeButton.setLiked(true);
                                EventBus.getDefault().post(new LikeEvent(video.share_id));
                                holder.likeCountText.setText(String.valueOf(video.share_likes_count));

                            }
                        }
                    }

                    @Override
                    public void onFailure(String reason) {
                        showToast( reason );
                    }
                });
    }
    @Override
    public void onVideoListWithCard(List<VideoItem> videoItems, boolean mergeList, CardInfo card) {

    }

    @Override
    public void onServiceInfo(ServiceInfo service) {

    }

    /**
     * Starts the screen with a list. The List is cast to Serializable, so it must be a
     * serializable list such as ArrayList, and initIntent casts it back to ArrayList. "isFinish"
     * is not put, so it defaults to false.
     */
    public static void launchVideoList(Context ctx, boolean singleVideoMode, int startIndex, List<VideoItem> sharelist) {
        Intent intent = new Intent(ctx, CommonVideoPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) sharelist);
        bundle.putInt("index", startIndex);
        bundle.putBoolean("isSingleVideo", singleVideoMode);
        intent.putExtras(bundle);
        ctx.startActivity(intent);
    }
    /**
     * Same as launchVideoList, plus the "isFinish" flag read into finishOnExit.
     */
    public static void launchVideoListFinish(Context ctx, boolean singleVideoMode, int startIndex, List<VideoItem> sharelist,boolean isfinish) {
        Intent intent = new Intent(ctx, CommonVideoPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) sharelist);
        bundle.putInt("index", startIndex);
        bundle.putBoolean("isSingleVideo", singleVideoMode);
        bundle.putBoolean("isFinish", isfinish);
        intent.putExtras(bundle);
        ctx.startActivity(intent);
    }
    /**
     * Starts the screen for a share id only, so videoList is null. Only singleVideoMode true
     * triggers loadVideos; with false, the adapter stays empty.
     */
    public static void launchShareIdFinish(Context ctx, boolean isSingleVideo, String shareId,boolean isfinish) {
        Intent intent = new Intent(ctx, CommonVideoPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("share_id", shareId);
        bundle.putBoolean("isSingleVideo", isSingleVideo);
        bundle.putBoolean("isFinish", isfinish);
        intent.putExtras(bundle);
        ctx.startActivity(intent);
    }
    /**
     * Same as launchShareIdFinish without "isFinish", so finishOnExit stays false.
     */
    public static void launchShareId(Context ctx, boolean isSingleVideo, String shareId) {
        Intent intent = new Intent(ctx, CommonVideoPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("share_id", shareId);
        bundle.putBoolean("isSingleVideo", isSingleVideo);
        intent.putExtras(bundle);
        ctx.startActivity(intent);
    }

    @Override
    public boolean needEventBus() {
        return false;
    }
}

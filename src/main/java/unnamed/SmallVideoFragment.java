/*
 * Shows a vertically paged feed of short videos and cards, and plays the selected page through one
 * shared player and one shared player view. Items arrive through the view callbacks or through
 * loadPage, which fill pagerAdapter and move viewPager. The page transformer then calls bindVideo
 * once a page settles at offset zero and its index differs from currentIndex. bindVideo moves
 * playerView into that page's holder, wires the page's buttons to currentVideo and starts
 * playback, while the player listener updates the same holder's seek bar, cover and loading view.
 * EventBus handlers, registered in onCreate and unregistered in onDestroy, refresh like, follow
 * and comment state and trigger reloads.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.index.recommend.autherdetail.AutherDetailActivity;
import com.ralvonex.zhengecun.ui.index.recommend.maplabel.MapLabelActivity;
import com.ralvonex.zhengecun.ui.index.recommend.smallvideo.SmallVideoPreSenter;
import com.ralvonex.zhengecun.ui.index.recommend.videobgm.SmallVideoBgmActivity;
import com.ralvonex.zhengecun.ui.index.villagedetail.VillageDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.thirdservicelist.ThirdServiceListActivity;
import com.ralvonex.zhengecun.ui.invillage.service.VillageServiceListActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.ShopWindowActivity;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.commondetail.CommonDetailActivity;
import com.ralvonex.zhengecun.ui.main.common.webview.WebViewActivity;
import com.ralvonex.zhengecun.ui.mine.login.OneKeyLoginActivity;
import com.ralvonex.zhengecun.ui.mine.setting.accountsafe.SetPwdActivity;
import com.ralvonex.zhengecun.widget.IndexVideoViewPager;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.VerticalViewPager;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmallVideoFragment extends BaseFragment2<SmallVideoPreSenter> implements SmallVideoView {

    /**
     * Prefix for the lifecycle log lines written in onFragmentPause and onFragmentResume.
     */
    public static final String TAG = SmallVideoFragment.class.getSimpleName();

    private SmartRefreshLayout refreshLayout;
    /**
     * Pages are laid out vertically; its scroll callbacks drive currentPosition, and its page
     * transformer is what triggers bindVideo.
     */
    private VerticalViewPager viewPager;
    /**
     * Created in onCreate, so it already exists when initView attaches it to the pager and reads
     * its count.
     */
    private VideoPagerAdapter pagerAdapter;

    //当前视频
    private VideoItem currentVideo = new VideoItem();
    /**
     * Index of the page last passed to bindVideo; -1 means nothing is bound. Every reload resets
     * it to -1 so that page 0 binds again even if it was already the bound page.
     */
    private int currentIndex = -1;
    /**
     * Taken from the first argument of onPageScrolled, so it follows the page at or before the
     * scroll offset. It is the page that gets bound and the base for the animated jump to the next
     * page after an append.
     */
    private int currentPosition;
    /**
     * Set only by togglePlay. While it is true, resumePlayer will not resume, so lifecycle resumes
     * and dialog dismissals do not undo a pause the user made by tapping.
     */
    private boolean isUserPaused;
    /**
     * Applied once in initView, and only when nonzero, right after the adapter is attached.
     */
    private int initialIndex = 0;
    /**
     * Read from the "type" argument, default 0. Value 0 selects the loadVideoComments feed; value
     * 1 selects the loadVideoList feed, which needs a logged-in user.
     */
    private int pageType;
    /**
     * Next page to request. Value 1 means the next reply replaces the adapter's items. It is
     * incremented only after a non-empty page arrives, so after pages 1 and 2 load it is 3, and a
     * load-more requests page 3.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    //视频播放器
    private TXCloudVideoView playerView;
    /**
     * One player serves every page; bindVideo re-parents its view and startPlayer swaps the
     * source.
     */
    private TXVodPlayer player;
    /**
     * Holder of the currently bound page. The player listener and every button handler write into
     * it, so bindVideo must set it before playback events reach the listener.
     */
    private VideoPagerAdapter.VideoPageHolder pageHolder;
    /**
     * Time of the last progress UI update or of the last seek release. It spaces progress updates
     * at least 500 ms apart.
     */
    private long lastSeekTime;
    /**
     * True while the user drags the seek bar. Progress events are ignored during that time so the
     * thumb does not jump back under the finger.
     */
    private boolean isSeeking;

    /**
     * Fragment-level pause flag. A playback-begin event re-pauses the player while it is set, and
     * the ad and article events are ignored while it is set.
     */
    private boolean isPaused = false;

    /**
     * Message 5 is a pending single tap. A tap schedules it 500 ms ahead, and a second tap inside
     * that window removes it, so a double tap likes the video instead of toggling playback.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 5) {
                // Clears any other queued copy so one tap toggles playback only once.
                handler.removeMessages(5);
                togglePlay();
            }
            return false;
        }
    });
    /**
     * Rebuilt for every bound video so the dialog always shows the comments of currentVideo.
     */
    private VideoCommentDialog videoDialog;
    private ArticleDialog articleDialog;
    private TextView emptyText;
    private ImageView emptyImage;
    private Dialog fullscreenDialog;
    private AVLoadingIndicatorView loadingIndicator;
    private LoadingButton loadButton;
    private LinearLayout progressLayout;
    /**
     * Used only by the cached-ad path. When the recommend request returns nothing, the single ad
     * item is collected here before it is handed to the adapter.
     */
    private List<VideoItem> videos = new ArrayList<>();

    private CommonTipsDialog tipsDialog;
    //视频操作处理
    private VideoActionPresenter videoPresenter;
    /**
     * Detail record returned by fetchVideoDetail for the current video. It is null until that
     * reply arrives, and the shop window and village buttons fall back to their no-detail branch
     * while it is null.
     */
    private VideoItem villageItem;

    /**
     * Stores the feed type in the arguments; readArguments reads it back into pageType.
     */
    public static SmallVideoFragment newInstance(int type) {
        SmallVideoFragment fragment = new SmallVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        pageType = arguments.getInt("type", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_smallvideo;
    }

    @Override
    public void initView(View rootView) {
        // The player is built first so that playerView exists before any page can be bound.
        initPlayer();
        titleBar.setVisibility(View.GONE);
        titleDivider.setVisibility(View.GONE);
        setTitleVisible(false);
        videoPresenter = new VideoActionPresenter(this);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        viewPager = (VerticalViewPager) rootView.findViewById(R.id.verticalViewPager);
        progressLayout = (LinearLayout) rootView.findViewById(R.id.progress_layout);
        emptyImage = (ImageView) rootView.findViewById(R.id.empty_image);
        emptyText = (TextView) rootView.findViewById(R.id.empty_text);
        loadingIndicator = (AVLoadingIndicatorView) rootView.findViewById(R.id.loadingIndicator);
        loadButton = (LoadingButton) rootView.findViewById(R.id.load_btn);
        loadButton.setOnClickListener(v -> {
            goLogin();
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(activity));
        // A finish duration of zero makes the footer disappear as soon as a load-more finishes.
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity).setFinishDuration(0));
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableOverScrollBounce(true);
        // Pull-to-refresh starts disabled; bindVideo later enables it only while page 0 is shown.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting currentIndex forces page 0 to rebind after the reply arrives, and
                // pageNumber 1 makes the reply replace the existing list instead of appending to
                // it.
                currentIndex = -1;
                pageNumber = 1;
                if (presenter != null && pageType == 0) {
                    ((SmallVideoPreSenter) presenter).loadVideoComments(pageNumber, pageSize);
                } else if (presenter != null && pageType == 1) {
                    ((SmallVideoPreSenter) presenter).loadVideoList(pageNumber, pageSize);
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNumber is left unchanged, so the request continues from the next unloaded
                // page. currentIndex is cleared so the page reached after the append gets bound.
                currentIndex = -1;
                if (presenter != null && pageType == 0) {
                    ((SmallVideoPreSenter) presenter).loadVideoComments(pageNumber, pageSize);
                } else if (presenter != null && pageType == 1) {
                    ((SmallVideoPreSenter) presenter).loadVideoList(pageNumber, pageSize);
                }
            }
        });
        viewPager.setAdapter(pagerAdapter);
        if (initialIndex != 0) {
            viewPager.setCurrentItem(initialIndex);
        }
        // Only onPageScrolled records anything; binding happens in the page transformer, not in
        // onPageSelected.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                currentPosition = i;
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        SmartRefreshLayout refresh = refreshLayout;
        // This runs once during setup, while currentPosition is 0. With an empty adapter, count -
        // 1 is -1, which is not 0, so load-more stays off; bindVideo recomputes both flags for
        // each page.
        refresh.setEnableRefresh(currentPosition == 0);
        refresh.setEnableLoadMore(pagerAdapter.getCount() - 1 == currentPosition);
        // transformPage runs repeatedly for every visible page. The check binds only the page
        // whose view id equals currentPosition, only once it rests at offset 0, and only when it
        // is not already the bound page, so the repeated calls do not restart playback.
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                if (((ViewGroup) page).getId() == currentPosition && position == 0 && currentPosition != currentIndex) {
                    // Any exception thrown while binding is rethrown unchecked, so it propagates
                    // out of the transformer instead of being dropped.
                    try {
                        bindVideo(currentPosition);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
    }

    /**
     * 加载缓存视频广告数据
     */
    private void loadCachedAdver() {
        // The list is emptied on every call, because this runs each time the feed-0 tab becomes
        // visible.
        videos.clear();
        String data = App.getString("save_video_adver", "");
        // When a cached ad exists, it is parsed and shown first, and refresh is disabled so no
        // page-1 reload replaces it. Without one, autoRefresh triggers onRefresh, which requests
        // page 1 of the feed.
        if (!StringUtils2.isEmpty(data)) {
            refreshLayout.setEnableRefresh(false);
            VideoItem video = new Gson().fromJson(data, new TypeToken<VideoItem>() {
            }.getType());
            pageNumber = 1;
            // The cached value is cleared right after it is read, so the ad is shown only once.
            App.putString("save_video_adver", "");
            loadPage(video, pageNumber, pageSize);
        } else {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Fetches recommended shares and places the given ad item at index 0. setCurrentItem(0) then
     * lets the page transformer bind the ad as the first page.
     */
    private void loadPage(VideoItem video, int pageNumber, int pageSize) {
        ApiClient.getInstance().getRecommendShares(pageNumber, pageSize).enqueue(new ApiCallback<VideoListResponse>() {
            @Override
            public void onSuccess(VideoListResponse data) {
                // With no recommendations, the ad alone becomes the feed, passed through the
                // videos list.
                if (StringUtils2.isEmpty(data.data)) {
                    pagerAdapter.clear();
                    videos.add(video);
                    pagerAdapter.addData(videos);
                    viewPager.setCurrentItem(0);
                } else {
                    pagerAdapter.clear();
                    // The ad is inserted in front of the returned list; a reply of 20 items
                    // becomes 21 pages with the ad at index 0.
                    data.data.add(0, video);
                    pagerAdapter.addData(data.data);
                    viewPager.setCurrentItem(0);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(String err) {
                pagerAdapter.addData(videos);
                viewPager.setCurrentItem(0);
            }
        });
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        if (pageType == 1) {
            if (UserManager.getInstance().isLogin()) {
                if (refreshLayout != null && pagerAdapter.getCount() == 0) {
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.autoRefresh();
                }
            } else {
                showEmptyState();
            }
        } else {
            // Feed 0 reruns the cached-ad check each time the tab becomes visible. Guest info is
            // also requested for users who are not logged in.
            loadCachedAdver();
            if (!UserManager.getInstance().isLogin()) {
                videoPresenter.loadGuestInfo();
            }
        }
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        Logger2.debug(TAG + " onFragmentPause ");
        isPaused = true;
        pausePlayer();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        Logger2.debug(TAG + " onFragmentResume ");
        isPaused = false;
        if (pageType == 1 && !UserManager.getInstance().isLogin()) {
            showEmptyState();
        } else {
            int type = currentVideo.video_type;
            if (type == 0) {
                resumePlayer();
            } else if (type == 1 && pageHolder.playTipLayout.getVisibility() == View.GONE) {
                resumePlayer();
            }
        }
    }

    /**
     * 初始化视频播放器
     */
    private void initPlayer() {
        // One render view is shared by every page; bindVideo moves it into the holder of the page
        // being bound.
        playerView = new TXCloudVideoView(activity);
        //创建player对象
        player = new TXVodPlayer(activity);
        //关联player对象与界面view
        player.setRenderMode(1);
        player.setRenderRotation(0);
        player.setPlayerView(playerView);
        //点播播放器
        TXVodPlayConfig config = new TXVodPlayConfig();
        //存储播放文件的目录路径
        String cacheFolder = Environment.getExternalStorageDirectory().getPath() + "/fillage_cache";
        try {
            // Writes an empty .nomedia marker into the cache folder so the media scanner skips the
            // cached files. Failures are only printed, and the player is still configured.
            File file = new File(Environment.getExternalStorageDirectory() + "/fillage_cache/.nomedia");
            FileOutputStream fos = new FileOutputStream(file);
            fos.write("".getBytes());
            fos.flush();
            fos.close();
            Logger2.debug("File created successfully");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (
                IOException e) {
            e.printStackTrace();
        }
        config.setCacheFolderPath(cacheFolder);
        //设置精确seek
        config.setEnableAccurateSeek(true);
        //设置点播缓存的最大文件个数
        config.setMaxCacheItems(10);
        player.setConfig(config);
        // Because the player loops, reaching the end is detected below as progress equal to
        // duration, not as a stop.
        player.setLoop(true);
        player.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
                // Each branch is keyed by the player's event code; only the branches below change
                // any state.
                switch (i) {
                    case 2014:
                        Logger2.debug(" onPlayEvent i= " + i);
                        break;
                    case 2005:
                        if (isSeeking) {
                            return;
                        }
                        // Progress and duration are read from the event bundle; the same values
                        // feed both the seek bar and the thin progress bar.
                        int progress = bundle.getInt("EVT_PLAY_PROGRESS");
                        int duration = bundle.getInt("EVT_PLAY_DURATION");
                        long time = System.currentTimeMillis();
                        // The seek bar is hidden for durations under 20, in the units the event
                        // reports. This runs before the throttle, so visibility updates on every
                        // event.
                        pageHolder.seekBar.setVisibility(duration < 20 ? View.GONE : View.VISIBLE);
                        //限制更新频率,500ms内不更新
                        if (Math.abs(time - lastSeekTime) < 500) {
                            return;
                        }
                        lastSeekTime = time;
                        //更新progress
                        if (pageHolder.seekBar != null) {
                            pageHolder.seekBar.setProgress(progress);
                            pageHolder.progressBar.setProgress(progress);
                        }
                        //更新progress总长
                        if (pageHolder.seekBar != null) {
                            pageHolder.seekBar.setMax(duration);
                            pageHolder.progressBar.setMax(duration);
                        }

                        // A type 1 video whose end tip has not been accepted yet (isPlayTip 0)
                        // pauses when its progress reaches its duration and shows the tip.
                        // continuePlayButton sets isPlayTip to 1 so the tip appears once per item.
                        if (progress == duration && currentVideo.video_type == 1 && currentVideo.isPlayTip == 0) {
                            player.pause();
                            pageHolder.playTipLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2006:
                        // Both bars are put back to zero.
                        if (pageHolder.seekBar != null) {
                            pageHolder.seekBar.setProgress(0);
                            pageHolder.progressBar.setProgress(0);
                        }
                        break;
                    case 2009:
                        // The frame size comes from the event parameters. Frames wider than tall
                        // use render mode 1; all other frames use render mode 0.
                        int width = bundle.getInt("EVT_PARAM1");
                        int height = bundle.getInt("EVT_PARAM2");
                        if (width > height) {
                            player.setRenderMode(1);
                        } else {
                            player.setRenderMode(0);
                        }
                        // If the item carries a stored position, playback jumps to it as soon as
                        // the frame size is known.
                        if (currentVideo.progress != 0) {
                            player.seek(currentVideo.progress);
                        }
                        Logger2.debug(" onPlayEvent i= " + i);
                        break;
                    case 2004:
                        // If the fragment was paused while the source was loading, the player is
                        // paused again after 200 ms so it does not keep playing in the background.
                        if (isPaused) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    pausePlayer();
                                }
                            }, 200);
                        } else {
                            //非wifi网络下暂停并提示选择播放方式
                            if (UserManager.getInstance().shouldTipNonWifi() && !com.blankj.utilcode.util.NetworkUtils.isWifiConnected()) {
                                // togglePlay pauses here and marks the pause as user-made. The
                                // dialog's allow button calls togglePlay again to resume, while
                                // deny leaves the player paused.
                                togglePlay();
                                showTypeChoiceDialog();
                            } else {
                                // The loading view is hidden 400 ms after playback begins, and the
                                // cover is removed so the video shows through.
                                pageHolder.loadingView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pageHolder.loadingView.setVisibility(View.INVISIBLE);
                                    }
                                }, 400);
                                Logger2.debug(" onPlayEvent i= " + i);
                                if (pageHolder.coverImage.getVisibility() == View.VISIBLE) {
                                    pageHolder.coverImage.setVisibility(View.GONE);
                                }
                            }
                        }
                        break;
                    case 2007:
                        Logger2.debug(" onPlayEvent i= " + i);
                        break;
                    case -2301:
                        // A network error only produces a toast; the player state is left as it
                        // is.
                        showToast("网络异常，请检查网络");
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

    @Override
    public void onVideoListWithCard(List<VideoItem> videos, boolean autoPlay, CardInfo tag) {
        if (StringUtils2.isEmpty(tag)) {
            appendVideos(videos, autoPlay);
        } else {
            VideoItem cardVideo = new VideoItem();
            cardVideo.share_id = "card";
            cardVideo.video_type = 2;
            cardVideo.cardBean = tag;
            videos.add(videos.size() - 1,cardVideo);
            appendVideos(videos, autoPlay);
        }
    }

    @Override
    public void onVideoList(List<VideoItem> videos, boolean autoPlay, String tag) {
        appendVideos(videos, autoPlay);
    }

    @Override
    public void onServiceInfo(ServiceInfo data) {
        // Nothing is shown unless both the info and its data list are non-empty.
        if (StringUtils2.isEmpty(data)) {
            return;
        }
        if (StringUtils2.isEmpty(data.data)) {
            return;
        }
        showServiceDialog(data);
    }

    /**
     * When autoPlay is true, the feed is replaced and moved to page 0. Otherwise, the items are
     * appended and the pager animates over 600 ms to the page after currentPosition. Either move
     * lets the page transformer bind the new page.
     */
    private void appendVideos(List<VideoItem> data, boolean autoPlay) {
        if (autoPlay) {
            pagerAdapter.clear();
            pagerAdapter.addData(data);
            viewPager.setCurrentItem(0);
        } else {
            pagerAdapter.addData(data);
            viewPager.setCurrentItemWithDuration(currentPosition + 1, true, 600);
        }
    }

    @Override
    public void onVideosLoaded(VideoListResponse data) {
        // The refresh header is finished first, whether the reply is empty or not.
        refreshLayout.finishRefresh();
        if (StringUtils2.isEmpty(data.data)) {
            // An empty reply shows the empty state if it was the first page or nothing is loaded
            // yet. Otherwise, only a toast says there are no more videos, and the loaded pages
            // stay.
            if (pageNumber == 1) {
                showEmptyState();
            } else {
                if (pagerAdapter.getCount() == 0) {
                    showEmptyState();
                } else {
                    showToast("没有更多视频啦!快休息一下吧~");
                }
            }
        } else {
            progressLayout.setVisibility(View.GONE);
            if (pageNumber == 1) {
                // Logged-in users pass the list to the presenter's loadVideoServices with a flag
                // that is true for the first page. Guests get the list placed directly, replacing
                // the feed on the first page.
                if (UserManager.getInstance().isLogin()) {
                    ((SmallVideoPreSenter) presenter).loadVideoServices(data.data, true);//加载数据
                } else {
                    pagerAdapter.clear();
                    pagerAdapter.addData(data.data);
                    viewPager.setCurrentItem(0);//数据回复调用会触发viewpage变化，然后绑定
                }
            } else {
                if (UserManager.getInstance().isLogin()) {
                    ((SmallVideoPreSenter) presenter).loadVideoServices(data.data, false);//加载数据
                } else {
                    int size = pagerAdapter.getCount();
                    pagerAdapter.addData(data.data);
                    // When the adapter was empty before the append, the pager goes to page 0;
                    // otherwise, it goes to the page after currentPosition. Example: with 20
                    // loaded and currentPosition 19, it animates to 20.
                    viewPager.setCurrentItemWithDuration(size != 0 ? currentPosition + 1 : 0, true, 600);
                }
            }
            // Advanced only after a non-empty page, so an empty reply makes the next load-more
            // request the same page again.
            pageNumber++;
        }
    }

    @Override
    public void onMoreVideosLoaded(VideoListResponse data) {
        if (StringUtils2.isEmpty(data.data)) {
            if (pageNumber == 1) {
                showEmptyState();
            } else {
                if (pagerAdapter.getCount() == 0) {
                    showEmptyState();
                } else {
                    showToast("没有更多视频啦!快休息一下吧~");
                }
            }
        } else {
            progressLayout.setVisibility(View.GONE);
            if (pageNumber == 1) {
                pagerAdapter.clear();
                pagerAdapter.addData(data.data);
                viewPager.setCurrentItem(0);//数据回复调用会触发viewpage变化，然后绑定
            } else {
                int size = pagerAdapter.getCount();
                pagerAdapter.addData(data.data);
                viewPager.setCurrentItemWithDuration(size != 0 ? currentPosition + 1 : 0, true, 600);
            }
            pageNumber++;
        }
    }

    @Override
    public void showEmpty(String data) {
        Logger2.e("未获取到推荐服务");
    }

    @Override
    public void hideLoading() {
        new Handler().postDelayed(() -> {
            loadingIndicator.hide();
            loadingIndicator.setVisibility(View.GONE);
        }, 500);
        refreshLayout.finishRefresh();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void finishLoading() {


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingIndicator.hide();
                loadingIndicator.setVisibility(View.GONE);
            }
        }, 500);
        if (pageNumber == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadFailed(String data) {
        if (pageNumber == 1) {
            pagerAdapter.clear();
            pagerAdapter.notifyDataSetChanged();
            showEmptyState();
        } else {
            showToast(data);
        }
    }

    //绑定视频播放源与页面
    @SuppressLint("ClickableViewAccessibility")
    private void bindVideo(int pos) {
        refreshLayout.setEnableRefresh(pos == 0);//仅第一页可下拉刷新
        // Example: with 21 pages, load-more is enabled only at pos 20.
        refreshLayout.setEnableLoadMore(pagerAdapter.getCount() - 1 == pos);//最后一页可加载更多
        // Recording pos here stops the page transformer from binding this page again.
        currentIndex = pos;
        pageHolder = pagerAdapter.getHolder(pos);
        currentVideo = (VideoItem) pagerAdapter.getData().get(pos);
        //清除之前的父view
        if (playerView.getParent() != null && playerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) playerView.getParent()).removeView(playerView);
        }
        // A view can have only one parent, so the removal from the previous page's container must
        // come first, or addView throws.
        pageHolder.playerContainer.addView(playerView);
        // Clears an end tip left over from the previous binding of this holder.
        pageHolder.playTipLayout.setVisibility(View.GONE);
        int type = currentVideo.video_type;
        switch (type) {
            case 0:
            case 1:
                // Cleared so the shop window and village buttons never use the previous video's
                // detail while the new request is pending.
                villageItem = null;
                fetchVideoDetail();//如果是视频，需要加载点赞，评论等数据
                //初始化评论dialog
                if (videoDialog != null) {
                    videoDialog = null;
                }
                // A fresh comment dialog is created for the new video; the article dialog
                // reference is dropped and is rebuilt on demand by showArticle.
                videoDialog = new VideoCommentDialog(activity, currentVideo);
                if (articleDialog != null) {
                    articleDialog = null;
                }
                //重置全屏dialog
                if (fullscreenDialog != null) {
                    // A pending network-type prompt from the previous video is closed when the
                    // page changes.
                    fullscreenDialog.dismiss();
                    fullscreenDialog = null;
                }
                //设置seekbar监听
                pageHolder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        pageHolder.progressBar.setProgress(progress);
                        // Shows elapsed and total time as "elapsed/total", both formatted by
                        // DateUtils.formatTime; the thin bar mirrors the thumb.
                        pageHolder.timeText.setText(MessageFormat.format("{0}/{1}", DateUtils.formatTime(progress), DateUtils.formatTime((int) player.getDuration())));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        ((IndexVideoViewPager)getParentFragment().getView().findViewById(R.id.viewpager)).setNoScroll(true);
                        // Other screens are told a drag started, and isSeeking blocks progress
                        // events from moving the thumb during the drag.
                        EventBus.getDefault().post(new SeekStateEvent(true));
                        isSeeking = true;
                        pageHolder.seekTimeLayout.setVisibility(View.VISIBLE);
                        pageHolder.infoLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        ((IndexVideoViewPager)getParentFragment().getView().findViewById(R.id.viewpager)).setNoScroll(false);
                        EventBus.getDefault().post(new SeekStateEvent(false));
                        // The player seeks to the released position. lastSeekTime is updated so
                        // that the next progress update waits 500 ms and does not snap back to a
                        // stale position.
                        player.seek(seekBar.getProgress());
                        lastSeekTime = System.currentTimeMillis();
                        isSeeking = false;
                        pageHolder.seekTimeLayout.setVisibility(View.GONE);
                        pageHolder.infoLayout.setVisibility(View.VISIBLE);
                    }
                });
                //设置视频监听
                pageHolder.rootLayout.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        lastTouch.x = event.getX();
                        lastTouch.y = event.getY();
                    }
                    return false;
                });
                pageHolder.rootLayout.setOnClickListener(v -> {
                    if (pageHolder.playTipLayout.getVisibility() == View.VISIBLE) {//视频播放结束，需要消费手势
                        return;
                    }
                    handler.removeMessages(5);
                    //双击自动点赞
                    System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
                    clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
                    if (clickTimes[0] >= SystemClock.uptimeMillis() - 500) {
                        //双击了
                        videoPresenter.startPraiseAnim(pageHolder, lastTouch.x, lastTouch.y);
                        // A double tap only likes and never unlikes, because the button is clicked
                        // only when it is not liked yet. Guests are sent to login instead.
                        if (UserManager.getInstance().isLogin()) {
                            if (!pageHolder.likeButton.isLiked())
                                pageHolder.likeButton.performClick();
                        } else {
                            goLogin();
                        }
                        Logger2.debug(" startPraiseAnim");
                    } else {
                        //单击切换暂停
                        handler.sendEmptyMessageDelayed(5, 500);
                        Logger2.debug(" playOrPause");
                    }
                });

                //跳转到个人主页
                pageHolder.avatarView.setOnClickListener(v -> {
                    if (!StringUtils2.isEmpty(currentVideo.share_customer.customer_id))
                        AutherDetailActivity.start2(activity, currentVideo.share_customer.customer_id);
                });
                //跳转到个人主页
                pageHolder.authorNameText.setOnClickListener(v -> {
                    if (!StringUtils2.isEmpty(currentVideo.share_customer.customer_id))
                        AutherDetailActivity.start2(activity, currentVideo.share_customer.customer_id);
                });
                //关注用户
                pageHolder.followButton.setOnClickListener(v -> {
                    if (UserManager.getInstance().isLogin()) {
                        // Following requires login; the presenter receives the holder so it can
                        // update the follow button.
                        videoPresenter.followUser(currentVideo, pageHolder);
                    } else {
                        goLogin();
                    }
                });
                //点赞，取消点赞
                pageHolder.likeButton.setOnLikeListener(new OnLikeListener() {
                    @Override
                    public void liked(LikeButton likeButton) {
                        if (UserManager.getInstance().isLogin()) {
                            videoPresenter.toggleLike(currentVideo, pageHolder);
                        } else {
                            pageHolder.likeButton.setLiked(false);
                            goLogin();
                        }
                    }

                    @Override
                    public void unLiked(LikeButton likeButton) {
                        if (UserManager.getInstance().isLogin()) {
                            videoPresenter.toggleLike(currentVideo, pageHolder);
                        } else {
                            pageHolder.likeButton.setLiked(false);
                            goLogin();
                        }
                    }
                });
                //评论
                pageHolder.commentButton.setOnClickListener(v -> {
                    // A second press while the dialog is showing closes it.
                    if (videoDialog.isAdded()) {
                        videoDialog.dismiss();
                    } else {
                        videoDialog.show(getFragmentManager(), "");
                    }
                });
                //转发
                pageHolder.shareButton.setOnClickListener(v -> {
                    // The player is passed along with the video to the presenter's share call.
                    videoPresenter.shareVideo(currentVideo,player);
                });
                // 跳转橱窗
                pageHolder.shopWindowButton.setOnClickListener(v -> {
                    // The shop window opens only after the detail request has supplied
                    // share_village and show_window is nonzero; in every other case a snackbar is
                    // shown. A sower in the detail selects the variant that carries the sower id.
                    if (UserManager.getInstance().isLogin()) {
                        if (villageItem != null && !StringUtils2.isEmpty(villageItem.share_village)) {
                            if (villageItem.share_village.show_window == 0) {
                                Snackbar
                                        .make(refreshLayout, "该村庄尚未开通橱窗,敬请期待..", Snackbar.LENGTH_SHORT)
                                        .show();
                            } else {
                                if (!StringUtils2.isEmpty(villageItem.sower)) {
                                    ShopWindowActivity.startWithSower(activity, villageItem.share_village.village_id, String.valueOf(villageItem.sower.sower_id));
                                } else {
                                    ShopWindowActivity.start(activity, villageItem.share_village.village_id);
                                }
                            }
                        } else {
                            Snackbar
                                    .make(refreshLayout, "该村庄尚未开通橱窗,敬请期待..", Snackbar.LENGTH_SHORT)
                                    .show();
                        }
                    } else {
                        goLogin();
                    }
                });
                // 跳转村庄页面
                pageHolder.villageButton.setOnClickListener(v -> {
                    if (UserManager.getInstance().isLogin()) {
                        // The sower id stays empty until the detail reply supplies a sower. The
                        // village id is read from currentVideo, not from the detail record.
                        String sower_id = "";
                        if (villageItem != null && !StringUtils2.isEmpty(villageItem.sower)) {
                            sower_id = String.valueOf(villageItem.sower.sower_id);
                        }
                        Intent intent = new Intent(activity, VillageDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("village_id", currentVideo.share_village.village_id);
                        bundle.putString("sower_id", sower_id);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        goLogin();
                    }
                });
                //跳转到地图
                pageHolder.locationView.setOnClickListener(v -> {
                    // The map opens only when both coordinates are present.
                    if (StringUtils2.isNotEmpty(currentVideo.latitude) && StringUtils2.isNotEmpty(currentVideo.longitude)) {
                        MapLabelActivity.start(activity, currentVideo.alias_address, currentVideo.real_address, currentVideo.latitude, currentVideo.longitude);
                    }
                });
                //跳转bgm
                pageHolder.bgmView.setOnClickListener(v -> {
                    if (!StringUtils2.isEmpty(currentVideo.bgm)) {
                        SmallVideoBgmActivity.start(activity, currentVideo);
                    }
                });
                //点击广告
                pageHolder.adverButton.setOnClickListener(v -> {
                    // Videos without an ad ignore the tap; videos with an ad are routed through
                    // handleAdverAction by go_type.
                    if (StringUtils2.isEmpty(currentVideo.adver)) {
                        return;
                    }
                    String title = currentVideo.title;
                    int type12 = currentVideo.adver.go_type;
                    String url = currentVideo.adver.url;
                    if (StringUtils2.isNotEmpty(url)) {
                        if (UserManager.getInstance().isLogin()) {
                            handleAdverAction(type12, title, url);
                        } else {
                            goLogin();
                        }
                    }
                });
                pageHolder.adverTitle.setOnClickListener(v -> {
                    if (StringUtils2.isEmpty(currentVideo.adver)) {
                        return;
                    }
                    int type1 = currentVideo.adver.go_type;
                    String title = currentVideo.title;
                    String url = currentVideo.adver.url;
                    if (StringUtils2.isNotEmpty(url)) {
                        if (UserManager.getInstance().isLogin()) {
                            handleAdverAction(type1, title, url);
                        } else {
                            goLogin();
                        }
                    }
                });
                pageHolder.continuePlayButton.setOnClickListener(v -> {
                    // Marks the end tip as accepted so the progress handler does not show it again
                    // for this item.
                    currentVideo.isPlayTip = 1;
                    pageHolder.playTipLayout.setVisibility(View.GONE);
                    player.resume();
                });
                // Playback starts only after every listener has been attached to the new holder.
                startPlayer(currentVideo);
                break;
            case 2:
                //卡片页面，暂停播放
                if (player != null && player.isPlaying()) {
                    player.pause();
                    Logger2.debug(" playVideo pause");
                }
                pageHolder.cardCloseButton.setOnClickListener(v -> {
                    // Removing the card shifts the following item into currentPosition, which is
                    // then bound directly because the pager does not scroll.
                    pagerAdapter.removeItem(currentVideo);
                    bindVideo(currentPosition);
                });
                pageHolder.cardFollowButton.setOnClickListener(v -> {
                    CardInfo cardBean = currentVideo.cardBean;
                    // Card type 1 maps to follow type 1 in followCard; every other card type maps
                    // to 0.
                    followCard(cardBean.type, cardBean.object_id, cardBean.card_id);
                });
                pageHolder.cardContent.setOnClickListener(v -> {
                    CardInfo cardBean = currentVideo.cardBean;
                    int cardType = cardBean.type;
                    String objectId = cardBean.object_id;
                    String cardId = cardBean.card_id;
                    // Type 1 cards open the village page; all other card types open the author
                    // page. Both pass the card id along.
                    if (cardType == 1) {
                        Intent intent = new Intent(activity, VillageDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("village_id", objectId);
                        bundle.putString("card_id", cardId);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    } else {
                        AutherDetailActivity.startWithCard(activity, objectId, cardId);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 请求网络获取视频详情
     */
    public void fetchVideoDetail() {
        Logger2.debug("SmallVideoPlayerFragment获取详情");

        ApiClient
                .getInstance()
                .getShareDetail(currentVideo.share_id)
                .enqueue(new ApiCallback<VideoListResponse>() {

                    @Override
                    public void onSuccess(VideoListResponse data) {
                        try {
                            if (!StringUtils2.isEmpty(data.data)) {
                                villageItem = data.data.get(0);
                                if (StringUtils2.isEmpty(villageItem.share_customer)) {
                                    pageHolder.followButton.setVisibility(View.GONE);
                                    pageHolder.followedView.setVisibility(View.GONE);
                                } else {
                                    // The user's own videos hide both follow controls; otherwise,
                                    // the follow button shows only when is_fan is false.
                                    if (villageItem.share_customer.customer_id.equals(App.getString("customer_id", ""))) {
                                        pageHolder.followButton.setVisibility(View.GONE);
                                        pageHolder.followedView.setVisibility(View.GONE);
                                    } else {
                                        if (data.data.get(0).is_fan) {
                                            pageHolder.followButton.setVisibility(View.GONE);
                                        } else {
                                            pageHolder.followButton.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                                pageHolder.commentCountText.setText(CountFormatter.format(villageItem.share_comments_count));
                                pageHolder.likeButton.setLiked(villageItem.is_like);
                                pageHolder.likeCountText.setText(CountFormatter.format(villageItem.share_likes_count));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(String err) {
                    }
                });
    }

    public void removeCurrentVideo() {
        // Removing the last item leaves an empty feed, which is reloaded through autoRefresh.
        // Otherwise, the page now at the clamped position is bound; with 5 items, removing index 4
        // binds index 3.
        if (pagerAdapter.getCount() <= 1) {
            pagerAdapter.removeItem(currentVideo);
            refreshLayout.autoRefresh();
        } else {
            pagerAdapter.removeItem(currentVideo);
            bindVideo(Math.min(currentPosition, pagerAdapter.getCount() - 1));
        }

        showToast("操作成功!将减少此类视频推荐");
    }

    /**
     * Every login prompt in this fragment goes through this screen.
     */
    public void goLogin() {
        OneKeyLoginActivity.start(activity);
    }

    //提供用户查看，选择播放方式。
    private void showTypeChoiceDialog() {
        fullscreenDialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        fullscreenDialog.setContentView(R.layout.layout_dialog_fullscreen_tips);
        fullscreenDialog.setCanceledOnTouchOutside(true);
        fullscreenDialog.findViewById(R.id.btn_allow_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullscreenDialog.dismiss();
                UserManager.getInstance().setNonWifiPlay(true);
                togglePlay();


            }
        });
        fullscreenDialog.findViewById(R.id.btn_deny_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fullscreenDialog.dismiss();
                UserManager.getInstance().setNonWifiPlay(false);
            }
        });
        fullscreenDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        pagerAdapter = new VideoPagerAdapter(activity, 0);
    }

    /**
     * Stops playback and clears the last frame, then empties the feed and disables refresh and
     * load-more. Guests also get a login button, and logged-in users get a "no content" message.
     */
    private void showEmptyState() {
        if (player != null) {
            // The player is resumed before stopPlay, the same order releasePlayer uses.
            player.resume();
            player.stopPlay(true);
        }
        pagerAdapter.clear();
        pagerAdapter.notifyDataSetChanged();
        progressLayout.setVisibility(View.VISIBLE);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        if (!UserManager.getInstance().isLogin()) {
            emptyText.setText("您当前未登录");
            emptyImage.setImageResource(2131231611);
            loadButton.setVisibility(View.VISIBLE);
        } else {
            emptyText.setText("暂无相关内容");
            emptyImage.setImageResource(2131231756);
            loadButton.setVisibility(View.GONE);
        }
    }

    /**
     * 继续播放
     */
    public void resumePlayer() {
        if (player != null) {
            if (!player.isPlaying() && !isUserPaused) {
                player.resume();
            }
        }
    }

    /**
     * 暂停播放
     */
    public void pausePlayer() {
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        releasePlayer();
    }

    private void hideCover() {
        if (pageHolder == null) {
            return;
        }
        if (pageHolder.coverImage != null) {
            pageHolder.coverImage.setVisibility(View.GONE);
        }
    }

    /**
     * Only shows the cover; passing false changes nothing.
     */
    private void setCoverVisible(boolean visible) {
        if (pageHolder == null) {
            return;
        }
        if (visible) {
            if (pageHolder.coverImage != null) {
                pageHolder.coverImage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The loading view shows until the playback-begin event hides it. Auto-play follows
     * isResumed(), so a page bound while the fragment is not resumed loads its source without
     * playing it.
     */
    private void startPlayer(VideoItem currentVideo) {
        Logger2.debug(" onFragmentResume startPlayer mIsResume=  " + isResumed());
        pageHolder.loadingView.setVisibility(View.VISIBLE);//自动loadingPage
        //切换前先暂停正在播放的视频
        if (player != null && player.isPlaying()) {
            player.pause();
            Logger2.debug(" playVideo pause");
        }
        if (player != null) {
            player.setAutoPlay(isResumed());//设置自动播放
            player.startPlay(currentVideo.video_src);
        }
    }

    private void releasePlayer() {
        if (player != null) {
            // As in showEmptyState, the player is resumed, then stopped with its last frame
            // cleared, and then the shared view is destroyed.
            player.resume();
            player.stopPlay(true); // true代表清除最后一帧画面
            playerView.onDestroy();
        }
    }

    /**
     * Pausing shows the cover and marks the pause as user-made; resuming clears that mark and
     * hides the cover.
     */
    private void togglePlay() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
            setCoverVisible(true);
            isUserPaused = true;
        } else {
            isUserPaused = false;
            player.resume();
            hideCover();//关闭封面
        }
    }

    /**
     * Village cards (type 1) follow with type 1 and all other cards with type 0. The observer is
     * tied to the fragment's lifecycle. On success, the card is removed after 800 ms and the item
     * that moved into currentPosition is bound.
     */
    private void followCard(int type, String objectId, String cardId) {
        int followType = type == 1 ? 1 : 0;
        ApiClient.getInstance().follow(objectId, followType, 1, cardId).observe(this, new Observer<ApiResponse<BindVillageResult>>() {
            @Override
            public void onChanged(ApiResponse<BindVillageResult> response) {
                if (response.isSuccess()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showToast("关注成功");
                            pagerAdapter.removeItem(currentVideo);
                            bindVideo(currentPosition);
                        }
                    }, 800);
                } else {
                    showToast(response.message);
                }
            }
        });
    }

    /**
     * Go type 0 does nothing, and type 1 opens the URL in a web view. Type 2 reads the URL as
     * key=value pairs joined by "&". For example, "name=WINDOW&id=12" opens the shop window for
     * "12", and name JRFW opens the third-party service list.
     */
    private void handleAdverAction(int type, String title, String url) {
        if (type == 0) {
            //不处理
        } else if (type == 1) {
            if (!StringUtils2.isEmpty(url)) {
                WebViewActivity.start(activity, title, url);
            }
        } else if (type == 2) {
            if (!StringUtils2.isEmpty(url) && url.contains("&")) {
                Map<String, String> params = new HashMap<>();
                // The -1 limit keeps empty trailing pieces, so every pair, including empty ones,
                // is split on "=".
                String[] split = url.split("&", -1);
                for (int i = 0; i < split.length; i++) {
                    String[] split1 = split[i].split("=", -1);
                    params.put(split1[0], split1[1]);
                }
                String name = params.get("name");
                String id = params.get("id");
                if (name.equals("JRFW")) {
                    ThirdServiceListActivity.start(activity, "JRFW");
                } else if (name.equals("WINDOW")) {
                    ShopWindowActivity.start(activity, id);
                }
            }
        }
    }

    /**
     * Playback pauses while the service dialog is open and resumes on dismiss, unless the user had
     * paused by tapping.
     */
    private void showServiceDialog(ServiceInfo service) {
        //弹出服务界面
        pausePlayer();
        ServiceDialog.ServiceDialogBuilder builder = new ServiceDialog.ServiceDialogBuilder(activity);
        builder.setService(service);
        builder.setListener(new ServiceDialog.ServiceDialogListener() {
            @Override
            public void onDismiss() {
                resumePlayer();
            }

            @Override
            public void onServiceSelected(String string, String string2) {
                VillageServiceListActivity.start(activity, string, string2);
            }

            @Override
            public void onItemSelected(ServiceInfo.ServiceItem serviceItem) {
                CommonDetailActivity.start10(activity, 4, serviceItem.id, false);
            }
        });
        builder.show();
    }

    /**
     * Only type 0 videos reload their detail on like events; type 1 and card pages are left
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void likeVideoEvent(LikeEvent likedVideoEvent) {
        if (currentVideo.video_type == 0) {
            fetchVideoDetail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unLikeVideoEvent(UnlikeEvent un) {
        if (currentVideo.video_type == 0) {
            fetchVideoDetail();
        }
    }


    /**
     * On a village-type card whose object matches the event's village, the button shows "已关注" and
     * is disabled at half opacity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeVillage(VillageSubscribeEvent subscribeVillageEvent) {
        if (currentVideo.video_type == 2 && currentVideo.cardBean.type == 1) {
            if (currentVideo.cardBean.object_id.equals(subscribeVillageEvent.getVillage_id())) {
                pageHolder.cardFollowButton.setText("已关注");
                pageHolder.cardFollowButton.setEnabled(false);
                pageHolder.cardFollowButton.setAlpha(0.5f);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unSubscribeVillage(VillageUnsubscribeEvent un) {
        // Reverses the followed look when the matching village is unfollowed.
        if (currentVideo.video_type == 2 && currentVideo.cardBean.type == 1) {
            if (currentVideo.cardBean.object_id.equals(un.getVillage_id())) {
                pageHolder.cardFollowButton.setText("关注");
                pageHolder.cardFollowButton.setEnabled(true);
                pageHolder.cardFollowButton.setAlpha(1f);
            }
        }
    }

    /**
     * Type 0 videos reload their detail. Cards of type 2 whose object matches the customer switch
     * to the followed look.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeUserEvent(UserSubscribeEvent subscribeUserEvent) {
        if (currentVideo.video_type == 0) {
            fetchVideoDetail();
        }else if( currentVideo.video_type == 2 ){
            if (currentVideo.cardBean.type == 2) {
                //假如是卡片类型
                if (currentVideo.cardBean.object_id.equals(subscribeUserEvent.getCustomer_id())) {
                    pageHolder.cardFollowButton.setText("已关注");
                    pageHolder.cardFollowButton.setEnabled(false);
                    pageHolder.cardFollowButton.setAlpha(0.5f);
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unSubscribeUserEvent(UserUnsubscribeEvent un) {
        // Mirrors the follow handler: type 0 reloads the detail, and a matching type 2 card
        // returns to the enabled "关注" state.
        if (currentVideo.video_type == 0) {
            fetchVideoDetail();
        }else if( currentVideo.video_type == 2 ){
            if (currentVideo.cardBean.type == 2) {
                //假如是卡片类型
                if (currentVideo.cardBean.object_id.equals(un.getCustomer_id())) {
                    pageHolder.cardFollowButton.setText("关注");
                    pageHolder.cardFollowButton.setEnabled(true);
                    pageHolder.cardFollowButton.setAlpha(1f);
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commentCountChange(CommentCountEvent commentCountEvent) {
        // The event's count is written straight into the bound page's comment counter.
        pageHolder.commentCountText.setText(commentCountEvent.commentCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAdver(AdverShowEvent event) {
        // Acts only while the fragment is not paused and only for the video currently bound, so
        // events about other videos are ignored.
        if (!isPaused && currentVideo.share_id.equals(event.share_id)) {
            if (StringUtils2.isEmpty(currentVideo.adver)) {
                return;
            }
            int type = currentVideo.adver.go_type;
            String title = currentVideo.title;
            String url = currentVideo.adver.url;
            if (StringUtils2.isNotEmpty(url)) {
                if (UserManager.getInstance().isLogin()) {
                    handleAdverAction(type, title, url);
                } else {
                    goLogin();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showArticle(ArticleShowEvent event) {
        // The same guards as showAdver apply; a new article dialog is built for each matching
        // event.
        if (isPaused) {
            return;
        }
        if (!currentVideo.share_id.equals(event.share_id)) {
            return;
        }
        articleDialog = new ArticleDialog(activity, currentVideo);
        articleDialog.setOnClick(() -> {
            // Opening the author page needs both a login and an author id; otherwise, the login
            // screen opens.
            if (UserManager.getInstance().isLogin() && !StringUtils2.isEmpty(currentVideo.share_customer.customer_id)) {
                AutherDetailActivity.start2(activity, currentVideo.share_customer.customer_id);
            } else {
                goLogin();
            }
        });
        articleDialog.show(getFragmentManager(), "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshIndexByTab(IndexTabEvent event) {
        // Tabs 0 and 1 are ignored. Tab 2 reloads feed 0 and tab 3 reloads feed 1, each from page
        // 1 with the loading indicator shown.
        int indexTo = event.getCurruntIndexTab();
        if (indexTo != 0 && indexTo != 1) {
            if (indexTo == 2 && presenter != null && pageType == 0) {
                currentIndex = -1;
                pageNumber = 1;
                loadingIndicator.setVisibility(View.VISIBLE);
                loadingIndicator.show();
                ((SmallVideoPreSenter) presenter).loadVideoComments(pageNumber, pageSize);
            } else if (indexTo == 3 && presenter != null && pageType == 1) {
                currentIndex = -1;
                pageNumber = 1;
                loadingIndicator.setVisibility(View.VISIBLE);
                loadingIndicator.show();
                ((SmallVideoPreSenter) presenter).loadVideoList(pageNumber, pageSize);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestService(ServiceRequestEvent event) {
        // Banners load only on feed 0, only while the refresh layout is idle, and only when the
        // stored address contains the given place name.
        if (pageType == 0 && refreshLayout.getState() == RefreshState.None &&
                StringUtils2.isNotEmpty(UserManager.getInstance().getAddress()) && UserManager.getInstance().getAddress().contains("清凉峰") ) {
            presenter.loadBanners();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pullblack(BlackAddEvent pb) {
        // Blacklist changes reload the detail only when they concern the author of the bound
        // video.
        if (currentVideo.share_customer != null && currentVideo.share_customer.customer_id.equals(pb.getCustomer_id())) {
            fetchVideoDetail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delblack(BlackRemoveEvent db) {
        if (currentVideo.share_customer != null && currentVideo.share_customer.customer_id.equals(db.getCustomer_id())) {
            fetchVideoDetail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        if (pageType == 0) {
            if (progressLayout.getVisibility() == View.VISIBLE) {
                refreshLayout.setEnableRefresh(true);//新的查询，需要展现出来刷新头
                refreshLayout.autoRefresh();
            }
            if (event.pwd_done == 0) {
                showSetPasswordTip();
            }
        } else {
            refreshLayout.setEnableRefresh(true);//新的查询，需要展现出来刷新头
            refreshLayout.autoRefresh();
        }

    }

    private void showSetPasswordTip() {
        // Confirm opens the password screen; cancel does nothing.
        BasePopupView confirmDialog = new CommonTipsDialog(activity, "提示", "目前账号安全系数较低，建议设置密码", "去设置", "本次跳过")
                .setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        SetPwdActivity.start(activity);
                    }

                    @Override
                    public void onCancel() {
                    }

                });
        new XPopup.Builder(activity).asCustom(confirmDialog);
        confirmDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginout(LogoutEvent logoutEvent) {
        if (pageType == 0) {
            pageNumber = 1;
            if (presenter != null) {
                ((SmallVideoPreSenter) presenter).loadVideoComments(pageNumber, pageSize);
            }


        } else if (pageType == 1) {
            showEmptyState();
        }
    }

    //双击点赞的点击时间
    private final long[] clickTimes = new long[2];

    //点击位置
    private final PointF lastTouch = new PointF();

    //删除视频确认
    public void showDeleteConfirm() {
        // Confirm asks the presenter to delete currentVideo. Its completion callback removes the
        // page at currentPosition from the adapter.
        tipsDialog = new CommonTipsDialog(activity, "提示", "确定删除视频吗?")
                .setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        videoPresenter.deleteVideo(currentVideo, () -> {
                            pagerAdapter.removeAt(currentPosition);
                        });
                    }

                    @Override
                    public void onCancel() {

                    }

                });
        new XPopup.Builder(activity).asCustom(tipsDialog);
        tipsDialog.show();
    }


}

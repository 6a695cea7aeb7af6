/*
 * Fragment that shows one keyword search as five sections (villages, life hall, users, goods and
 * videos), each in its own RecyclerView, and swaps the whole page for a no-data view when all five
 * are empty. A SearchKeywordEvent from EventBus starts the presenter's requests, and the
 * SearchView callbacks refill the adapters and the five list fields that updateEmptyState reads.
 * Row taps open detail screens or, after a login check, send follow and like requests. Successful
 * follows post EventBus events that this fragment also receives, so every row for the same author
 * is updated. EventBus registration in onCreateView is paired with unregistration in
 * onDestroyView.
 */
package com.ralvonex.zhengecun.ui.index.indexsearch.searchcomprehensive;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.index.recommend.autherdetail.AutherDetailActivity;
import com.ralvonex.zhengecun.ui.index.recommend.smallvideo.CommonVideoPlayerActivity;
import com.ralvonex.zhengecun.ui.index.recommend.videoreport.VideoReportActivity;
import com.ralvonex.zhengecun.ui.index.villagedetail.VillageDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.senddynamic.SendDynamicActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditydetail.CommodityDetailActivity;
import com.ralvonex.zhengecun.ui.mine.login.OneKeyLoginActivity;
import com.ralvonex.zhengecun.widget.ShareBottomDialog;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.SearchKeywordEvent;
import unnamed.VillageAdapter2;
import unnamed.BindVillageResult;
import unnamed.ApiClient;
import unnamed.BaseFragment2;
import unnamed.VideoListResponse;
import unnamed.UserManager;
import unnamed.LikeResponse;
import unnamed.VideoDeletedEvent;
import unnamed.ApiCallback;
import unnamed.ClipboardUtil;
import unnamed.VideoItem;
import unnamed.SubscribeUserEvent;
import unnamed.PopupFactory;
import org.greenrobot.eventbus.EventBus;
import unnamed.ConfirmDialog;
import unnamed.GoodsAdapter;
import unnamed.SearchView;
import unnamed.StringUtils2;
import unnamed.UnlikeEvent;
import unnamed.LifeHallAdapter;
import unnamed.AutherDetailData;
import unnamed.UnlikeVideoRequestEvent;
import com.tencent.qcloud.ugckit.utils.NetworkUtil;
import unnamed.UserAdapter;
import unnamed.VideoSaver;
import unnamed.Logger2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ImageSaveUtil;
import unnamed.TabSwitchEvent;
import unnamed.LikeEvent;
import unnamed.UnsubscribeUserEvent;
import unnamed.VideoAdapter;
import unnamed.SearchResult;
import unnamed.LikeVideoRequestEvent;
import unnamed.UserItem;
import unnamed.VideoCommentDialog;
import unnamed.GoodsItem;
import unnamed.VillageItem;
import unnamed.WeChatShare;

/**
 * Acts as the presenter's SearchView and as the click listener for the village and video adapters;
 * the user, life hall and goods adapters get anonymous listeners in initView that forward to the
 * methods below.
 */
public class SearchComprehensiveFragment extends BaseFragment2<SearchComprehensivePresenter> implements SearchView, VillageAdapter2.OnVillageItemClickListener, VideoAdapter.OnVideoItemClickListener {

    /**
     * Builds the delete confirmation into confirmDialog; confirming runs the delete request for
     * this item and row position and then dismisses the dialog, and cancelling only dismisses it.
     */
    public final void showDeleteConfirm(VideoItem videoItem, int position) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.setContent("确定删除视频吗?");
        builder.setConfirmColor(getResources().getColor(R.color.call));
        builder.setCancelText("取消");
        builder.setConfirmText("确定");
        builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                requestDeleteVideo(videoItem, position);
                confirmDialog.dismiss();
            }
        });
        // The listener methods read confirmDialog when they run, so this assignment must happen
        // before any button is pressed.
        confirmDialog = builder.build();
    }

    /**
     * Reassigned on each showDeleteConfirm call, so the listener callbacks always act on the
     * dialog built most recently.
     */
    public ConfirmDialog confirmDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    //删除视频的网络请求
    public final void requestDeleteVideo(VideoItem videoItem, int position) {
        // The loading indicator stays up until onFinish, which runs after both success and
        // failure.
        showLoading("请稍等..");
        // A video with no share_village sends an empty string as the village id; the share id is
        // always sent.
        ApiClient.getApi().deleteShare(videoItem.share_village != null ? videoItem.share_village.village_id : "", videoItem.share_id).enqueue(new ApiCallback<AutherDetailData>() {
            @Override
            public void onSuccess(AutherDetailData response) {
                showToast("删除成功!");
                // Tells other EventBus subscribers that a video was removed before this list drops
                // its own row.
                EventBus.getDefault().post(new VideoDeletedEvent());
                // Removes by the position captured when the dialog was built, so that row must
                // still hold the same video when the request returns.
                videoAdapter.removeItem(position);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * Each section header only posts a TabSwitchEvent carrying a tab index (users 5, life hall 4,
     * video 3, village 2, goods 1); the tab change itself is done by whichever subscriber receives
     * the event.
     */
    @OnClick({R.id.ll_zonghe_user, R.id.ll_zonghe_life_hall, R.id.ll_zonghe_vedio
            , R.id.ll_zonghe_village, R.id.ll_zonghe_commodity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_zonghe_user:
                //到用户模块
                EventBus.getDefault().post(new TabSwitchEvent(5));
                break;
            case R.id.ll_zonghe_life_hall:
                //到人生大厅
                EventBus.getDefault().post(new TabSwitchEvent(4));
                break;
            case R.id.ll_zonghe_vedio:
                //到视频模块
                EventBus.getDefault().post(new TabSwitchEvent(3));
                break;
            case R.id.ll_zonghe_village:
                //到村庄模块
                EventBus.getDefault().post(new TabSwitchEvent(2));
                break;
            case R.id.ll_zonghe_commodity:
                //到商品模块
                EventBus.getDefault().post(new TabSwitchEvent(1));
                break;
            default:
                break;
        }
    }

    /**
     * Generic request errors are only shown as a toast, and the section visibility is left
     * unchanged.
     */
    @Override
    public void onRequestFailed(String msg) {
        showToast(msg);
    }

    @BindView(R.id.iv_nodata)
    public ImageView ivNodata;

    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;

    @BindView(R.id.ll_user_view)
    public LinearLayout llUserView;

    @BindView(R.id.ll_life_hall_view)
    public LinearLayout llLifeHallView;

    @BindView(R.id.ll_commodity_view)
    public LinearLayout llCommodityView;

    @BindView(R.id.ll_village_view)
    public LinearLayout llVillageView;

    @BindView(R.id.scrollView)
    public CoordinatorLayout scrollView;

    @BindView(R.id.ll_zonghe_village)
    public LinearLayout llZongheVillage;

    @BindView(R.id.rv_village)
    public RecyclerView rvVillage;

    @BindView(R.id.ll_zonghe_vedio)
    public LinearLayout llZongheVedio;

    @BindView(R.id.rv_video)
    public RecyclerView rvVideo;

    @BindView(R.id.ll_zonghe_user)
    public LinearLayout llZongheUser;

    @BindView(R.id.rv_user)
    public RecyclerView rvUser;

    @BindView(R.id.ll_zonghe_life_hall)
    public LinearLayout llZongheLifeHall;

    @BindView(R.id.rv_life_hall)
    public RecyclerView rvLifeHall;

    @BindView(R.id.ll_zonghe_commodity)
    public LinearLayout llZongheCommodity;

    @BindView(R.id.rv_commodity)
    public RecyclerView rvCommodity;

    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroyView can release the bound
     * views.
     */
    public Unbinder unbinder;

    //视频播放的适配器
    public VideoAdapter videoAdapter;

    //关键词
    public String keyword;

    //分享弹窗
    public ShareBottomDialog shareDialog;


    //页数和页条目数
    public int pageNum = 1, pageSize = 3;

    //用户的适配器
    public UserAdapter userAdapter;

    //村庄的适配器
    public VillageAdapter2 villageAdapter;

    //人生厅的适配器
    public LifeHallAdapter lifeHallAdapter;

    //商品的adapter
    public GoodsAdapter goodsAdapter;

    /**
     * These five lists record what each section last showed and are what updateEmptyState checks;
     * the result callbacks replace them with the response lists, or with new empty lists when a
     * section has no data.
     */
    public List<VillageItem> villageList = new ArrayList<>();
    public List<VillageItem> lifeHallList = new ArrayList<>();
    public List<VideoItem> videoList = new ArrayList<>();
    public List<UserItem> userList = new ArrayList<>();
    public List<GoodsItem> goodsList = new ArrayList<>();


    /**
     * Hides the title bar and back view, then attaches an adapter, layout manager and click
     * listener to each of the five lists.
     */
    @Override
    public void initView(View v) {

        titleBar.setVisibility(View.GONE);
        backView.setVisibility(View.GONE);
        setBackEnabled(false);
        villageAdapter = new VillageAdapter2(context);
        villageAdapter.setOnVillageItemClickListener(this);
        rvVillage.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off for the inner lists so they move with the outer container
        // instead of scrolling on their own; the video list leaves it on.
        rvVillage.setNestedScrollingEnabled(false);
        rvVillage.setAdapter(villageAdapter);

        videoAdapter = new VideoAdapter(context);
        videoAdapter.setOnVideoItemClickListener(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvVideo.setLayoutManager(layoutManager);
        // The adapter is given the RecyclerView so that playVideo can work with the rows on
        // screen.
        videoAdapter.setRecyclerView(rvVideo);
        rvVideo.setAdapter(videoAdapter);
        rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With no network the scroll listener does nothing, so no video is started.
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    return;
                }
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // Autoplay only starts once scrolling settles, and it plays the first row that is
                // even partly visible, using that item's video_src from the adapter data.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滚动
                    videoAdapter.playVideo(firstVisibleItem, videoAdapter.getData().get(firstVisibleItem).video_src);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stores only the vertical delta of the most recent scroll callback, not a running
                // total.
                scrollOffset = dy;
            }
        });
        userAdapter = new UserAdapter(context);
        userAdapter.setOnUserItemClickListener(new UserAdapter.OnUserItemClickListener() {
            public void onUserItemClick(int position) { onUserClick(position); }
            public void onFollowClick(int position) { onUserFollowClick(position); }
        });
        rvUser.setLayoutManager(new LinearLayoutManager(context));
        rvUser.setNestedScrollingEnabled(false);
        rvUser.setAdapter(userAdapter);

        lifeHallAdapter = new LifeHallAdapter(context);
        lifeHallAdapter.setOnLifeHallItemClickListener(new LifeHallAdapter.OnLifeHallItemClickListener() {
            public void onVillageItemClick(int position) { onLifeHallClick(position); }
            public void onFollowClick(int position) { onLifeHallFollowClick(position); }
        });
        rvLifeHall.setLayoutManager(new LinearLayoutManager(context));
        rvLifeHall.setNestedScrollingEnabled(false);
        rvLifeHall.setAdapter(lifeHallAdapter);

        goodsAdapter = new GoodsAdapter(context);
        goodsAdapter.setOnGoodsItemClickListener(new GoodsAdapter.OnGoodsItemClickListener() {
            public void onGoodsDetailClick(int position) { onGoodsClick(position); }
            // The exchange button and the item tap both open the same goods detail screen.
            public void onExchangeClick(int position) { onGoodsClick(position); }
        });
        // Goods are laid out three per row; the other sections use single-column lists.
        GridLayoutManager commdityManager = new GridLayoutManager(context, 3);
        rvCommodity.setLayoutManager(commdityManager);
        rvCommodity.setNestedScrollingEnabled(false);
        rvCommodity.setAdapter(goodsAdapter);
    }


    /**
     * Set by the video list's onScrolled callback to the last vertical scroll delta.
     */
    public int scrollOffset;
    public VideoCommentDialog videoMenuDialog;

    /**
     * Creates a new comment dialog for the tapped video on every click, replacing any earlier one,
     * and shows it through the fragment manager.
     */
    @Override
    public void onCommentClick(int position) {
        if (videoMenuDialog != null) {
            videoMenuDialog = null;
        }
        videoMenuDialog = new VideoCommentDialog(mActivity, videoAdapter.getData().get(position));
        if (videoMenuDialog.isAdded()) {
            videoMenuDialog.dismiss();
        } else {
            videoMenuDialog.show(getFragmentManager(), "");
        }
    }

    /**
     * Following needs a logged-in user; otherwise the one-key login screen opens and no request is
     * sent.
     */
    @Override
    public void onVillageFollowClick(int position) {
        if (UserManager.getInstance().isLogin()) {
            toggleVillageFollow(position);
        } else {
            OneKeyLoginActivity.start(context);
        }
    }

    @Override
    public void onVillageClick(int position) {
        VillageDetailActivity.start3(context
                , villageAdapter.getData().get(position).village_id);
    }

    public void onLifeHallFollowClick(int position) {
        if (UserManager.getInstance().isLogin()) {
            toggleLifeHallFollow(position);
        } else {
            OneKeyLoginActivity.start(context);
        }
    }

    public void onLifeHallClick(int position) {
        VillageDetailActivity.start3(context,
                lifeHallAdapter.getData().get(position).village_id);
    }

    /**
     * Liking needs login as well; the current is_like flag of the row decides whether the request
     * counts as a like or an unlike.
     */
    @Override
    public void onLikeClick(int position) {
        if (UserManager.getInstance().isLogin()) {
            toggleVideoLike(videoAdapter.getData().get(position), position);
        } else {
            OneKeyLoginActivity.start(context);
        }
    }

    @Override
    public void onShareClick(int position) {
        showShareDialog(videoAdapter.getData().get(position), position);
    }

    /**
     * Opens the author's detail screen using the customer id of the video's share_customer.
     */
    @Override
    public void onAuthorClick(int position) {
        AutherDetailActivity.start2(context, videoAdapter.getData().get(position).share_customer.customer_id);
    }

    @Override
    public void onAuthorFollowClick(int position) {
        if (UserManager.getInstance().isLogin()) {
            toggleAuthorFollow(videoAdapter.getData().get(position), position);
        } else {
            OneKeyLoginActivity.start(context);
        }

    }

    /**
     * Passes the whole current video list and the tapped index, so the player can move through the
     * other results.
     */
    @Override
    public void onVideoClick(int position) {
        CommonVideoPlayerActivity.launchVideoList(context, false, position, videoAdapter.getData());
    }

    /**
     * Builds a share sheet for one video and maps each of its callbacks to an action: saving
     * images, WeChat image, link and text sharing, saving the video, reporting, reposting and
     * deleting.
     */
    public final void showShareDialog(VideoItem videoItem, int position) {
        shareDialog = new ShareBottomDialog(context, videoItem, 0).setShareListener(new ShareBottomDialog.ShareListener() {
            @Override
            public void onShareView(View view) {
                // Turns on the drawing cache so getDrawingCache returns the view's current pixels,
                // which are then saved as an image.
                view.setDrawingCacheEnabled(true);
                Bitmap drawingCache = view.getDrawingCache();
                ImageSaveUtil.saveImage(context, drawingCache);
            }

            @Override
            public void onSaveBitmap(Bitmap bm) {
                // Each WeChat path creates and registers the API client and checks that WeChat is
                // installed; if it is not, a toast is shown and nothing is shared.
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                api.registerApp("YOUR_WECHAT_APP_ID");
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(context, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The second argument of shareImage is 0 here and 1 in onSaveBitmapToAlbum; that
                // is the only difference between the two callbacks.
                WeChatShare.getInstance(context).shareImage(bm, 0);
            }

            @Override
            public void onSaveBitmapToAlbum(Bitmap bm) {
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                api.registerApp("YOUR_WECHAT_APP_ID");
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(context, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                WeChatShare.getInstance(context).shareImage(bm, 1);
            }

            @Override
            public void onRefresh() {
                // This callback saves the video itself to the device.
                new VideoSaver(context).save(videoItem);
            }

            @Override
            public void onBlock() {
                // Opens the report screen with the video's share id and report type 1.
                Intent intent = new Intent(context, VideoReportActivity.class);
                intent.putExtra("report_id", videoItem.share_id);
                intent.putExtra("report_type", 1);
                startActivity(intent);
            }

            @Override
            public void onShareBitmap(Bitmap bm) {
                // Saves the given bitmap to the album without any WeChat step.
                ImageSaveUtil.saveToAlbum(context, bm);
            }

            @Override
            public void onClose() {
                // Routes the sheet's onClose callback to the delete confirmation, passing the same
                // row position.
                showDeleteConfirm(videoItem, position);
            }

            @Override
            public void onShareLinkDetailed(boolean isSession, String url, final String title, final String description, String img) {
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                api.registerApp("YOUR_WECHAT_APP_ID");
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(context, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The thumbnail download uses the network, so it runs on a new background thread
                // and not on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            URL imageUrl = new URL(img);
                            Bitmap bmp = BitmapFactory.decodeStream(imageUrl.openStream());
                            // The downloaded image is scaled to a fixed 120 by 150 thumbnail, and
                            // the full image is recycled right away to free its memory.
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 150, true);
                            bmp.recycle();
                            // isSession true sends scene value 0 to shareWebPage and false sends
                            // 1, the same mapping onShareLink uses.
                            if (isSession) {
                                WeChatShare.getInstance(context).shareWebPage(url, title, thumbBmp, description, 0);
                            } else {
                                WeChatShare.getInstance(context).shareWebPage(url, title, thumbBmp, description, 1);
                            }
                        } catch (Exception e) {
                            // Any download or decode error is only printed, so the share silently
                            // does not happen.
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

            @Override
            public void onReport() {
                // Opens the dynamic-posting screen with this video attached, using mode 1.
                SendDynamicActivity.startWithVideo(context, 1, videoItem);
            }

            @Override
            public void onShareLink(boolean isSession, String url) {
                // The link is always copied to the clipboard first, before the WeChat text share
                // runs.
                ClipboardUtil.copy(context, url);
                showToast("已复制到粘贴板!");
                if (isSession) {
                    WeChatShare.getInstance(context).shareText(url, 0);
                } else {
                    WeChatShare.getInstance(context).shareText(url, 1);
                }
            }

            @Override
            public void onFavorite() {

            }

            @Override
            public void onDelete() {

            }
        });

        // The builder wraps the dialog as a custom popup, and show() on the dialog itself puts it
        // on screen.
        PopupFactory.PopupBuilder popupBuilder = new PopupFactory.PopupBuilder(context);
        BasePopupView popupView = shareDialog;
        popupBuilder.asCustom(popupView);
        popupView.show();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife is bound to the view that the base class inflates, so the annotated fields
        // are null until this call returns.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        // Registration here is what lets the @Subscribe methods below receive keyword, follow and
        // like events while the view exists.
        EventBus.getDefault().register(this);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before unbinding, so no event handler runs against views that have already
        // been released.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * All handlers run on the main thread, so they can change adapter data and refresh the lists
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeUserEvent(SubscribeUserEvent event) {
        // Skips the work only when both the user and video lists are empty; if either one has
        // rows, both loops run.
        if (StringUtils2.isEmpty(userAdapter.getData()) && StringUtils2.isEmpty(videoAdapter.getData())) {
            return;
        }
        String customerId = event.getCustomer_id();
        // Every user row and every video row whose customer id matches is marked as followed, so
        // an author who appears in several places changes everywhere at once.
        for (int i = 0; i < userAdapter.getData().size(); i++) {
            if (userAdapter.getData().get(i).customer_id.equals(customerId)) {
                userAdapter.getData().get(i).is_fan = true;
            }
        }
        // A full refresh is used because any number of rows may have changed.
        userAdapter.notifyDataSetChanged();

        for (int i = 0; i < videoAdapter.getData().size(); i++) {
            if (videoAdapter.getData().get(i).share_customer.customer_id.equals(customerId)) {
                videoAdapter.getData().get(i).is_fan = true;
            }
        }
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * Mirror of subscribeUserEvent: clears is_fan on every matching user and video row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unSubscribeUserEvent(UnsubscribeUserEvent event) {
        if (StringUtils2.isEmpty(userAdapter.getData()) && StringUtils2.isEmpty(videoAdapter.getData())) {
            return;
        }
        String customerId = event.getCustomer_id();
        for (int i = 0; i < userAdapter.getData().size(); i++) {
            if (userAdapter.getData().get(i).customer_id.equals(customerId)) {
                userAdapter.getData().get(i).is_fan = false;
            }
        }
        userAdapter.notifyDataSetChanged();

        for (int i = 0; i < videoAdapter.getData().size(); i++) {
            if (videoAdapter.getData().get(i).share_customer.customer_id.equals(customerId)) {
                videoAdapter.getData().get(i).is_fan = false;
            }
        }
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * Marks every video row with the event's share id as liked and adds one to its like count; for
     * example, a count of 7 becomes 8.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void likeVideoEvent(LikeEvent event) {
        if (StringUtils2.isEmpty(videoAdapter.getData())) {
            return;
        }
        String share_id = event.getShare_id();
        for (int i = 0; i < videoAdapter.getData().size(); i++) {
            if (videoAdapter.getData().get(i).share_id.equals(share_id)) {
                videoAdapter.getData().get(i).is_like = true;
                videoAdapter.getData().get(i).share_likes_count += 1;
            }
        }

        videoAdapter.notifyDataSetChanged();
    }

    /**
     * Reverses likeVideoEvent: clears is_like and subtracts one from the count of every matching
     * row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unLikeVideoEvent(UnlikeEvent event) {
        if (StringUtils2.isEmpty(videoAdapter.getData())) {
            return;
        }
        String share_id = event.getShare_id();
        for (int i = 0; i < videoAdapter.getData().size(); i++) {
            if (videoAdapter.getData().get(i).share_id.equals(share_id)) {
                videoAdapter.getData().get(i).is_like = false;
                videoAdapter.getData().get(i).share_likes_count -= 1;
            }
        }

        videoAdapter.notifyDataSetChanged();
    }


    /**
     * Handles the four non-video sections the same way: an empty result hides the section and
     * stores an empty list, and a non-empty one clears the adapter, adds the new items and keeps
     * the response list for the empty-state check.
     */
    @Override
    public void onSearchResult(SearchResult searchResult) {
        if (StringUtils2.isEmpty(searchResult.village_list)) {
            llVillageView.setVisibility(View.GONE);
            villageList = new ArrayList<>();
        } else {
            llVillageView.setVisibility(View.VISIBLE);
            villageAdapter.clearData();
            villageAdapter.addItems(searchResult.village_list);
            villageList = searchResult.village_list;
        }

        if (StringUtils2.isEmpty(searchResult.life_list)) {
            llLifeHallView.setVisibility(View.GONE);
            lifeHallList = new ArrayList<>();
        } else {
            lifeHallList = searchResult.life_list;
            llLifeHallView.setVisibility(View.VISIBLE);
            lifeHallAdapter.clearData();
            lifeHallAdapter.addItems(searchResult.life_list);
        }

        if (StringUtils2.isEmpty(searchResult.customer_list)) {
            llUserView.setVisibility(View.GONE);
            userList = new ArrayList<>();
        } else {
            userList = searchResult.customer_list;
            llUserView.setVisibility(View.VISIBLE);
            userAdapter.clearData();
            userAdapter.addItems(searchResult.customer_list);
        }

        if (StringUtils2.isEmpty(searchResult.goods_list)) {
            llCommodityView.setVisibility(View.GONE);
            goodsList = new ArrayList<>();
        } else {
            goodsList = searchResult.goods_list;
            llCommodityView.setVisibility(View.VISIBLE);
            goodsAdapter.clearData();
            // The goods adapter is filled through addData, while the other adapters use addItems.
            goodsAdapter.addData(searchResult.goods_list);
        }

        // The empty state is recomputed after each result, so whether the video or the section
        // results arrive last, the final state reflects all five lists.
        updateEmptyState();
    }

    /**
     * Video results arrive separately from the other sections; an empty result hides both the
     * video header and its list.
     */
    @Override
    public void onVideoResult(VideoListResponse response) {
        if (StringUtils2.isEmpty(response.data)) {
            llZongheVedio.setVisibility(View.GONE);
            videoList = new ArrayList<>();
            rvVideo.setVisibility(View.GONE);
        } else {
            videoList = response.data;
            llZongheVedio.setVisibility(View.VISIBLE);
            rvVideo.setVisibility(View.VISIBLE);
            videoAdapter.clearData();
            videoAdapter.addItems(response.data);
        }
        updateEmptyState();
    }

    /**
     * A failed search hides the whole result area and shows the no-data view, whatever the earlier
     * results contained.
     */
    @Override
    public void onSearchFailed(String msg) {
        scrollView.setVisibility(View.GONE);
        llNodata.setVisibility(View.VISIBLE);
    }

    /**
     * Each keyword event replaces the stored keyword and starts two presenter requests, one for
     * the mixed sections and one paged request for videos.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchKeywordUpdate(SearchKeywordEvent event) {
        keyword = event.getKeyword();
        Logger2.log("综合  " + keyword);
        presenter.searchKeyword(keyword);
        // The paged request uses pageNum 1 and pageSize 3, so at most one small page of videos is
        // asked for; nothing in this class changes either value.
        presenter.searchPage(keyword, 2, pageNum, pageSize);
    }

    /**
     * The no-data view is shown only when all five lists are empty; if even one section has data,
     * the scroll area is shown instead.
     */
    public final void updateEmptyState() {
        if (StringUtils2.isEmpty(videoList) && StringUtils2.isEmpty(villageList) && StringUtils2.isEmpty(userList) && StringUtils2.isEmpty(lifeHallList) && StringUtils2.isEmpty(goodsList)) {
            scrollView.setVisibility(View.GONE);
            llNodata.setVisibility(View.VISIBLE);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            llNodata.setVisibility(View.GONE);
        }

    }

    /**
     * The parameter named videoList is a single VideoItem, and replyId is its row position in the
     * video adapter.
     */
    public void toggleVideoLike(VideoItem videoList, int replyId) {
        // Like requestDeleteVideo, this sends an empty village id when the video has no
        // share_village.
        String village_id = StringUtils2.isNotNull(videoList.share_village) ? videoList.share_village.village_id : "";
        ApiClient.getApi().likeVideo(village_id, videoList.share_id)
                .enqueue(new ApiCallback<LikeResponse>() {
                    @Override
                    public void onSuccess(LikeResponse response) {
                        // The branch depends on the is_like value from before the request: a liked
                        // video becomes unliked and loses one from its count, otherwise it becomes
                        // liked and gains one.
                        if (videoList.is_like) {
                            videoAdapter.getData().get(replyId).is_like = false;
                            videoAdapter.getData().get(replyId).share_likes_count -= 1;
                            videoAdapter.notifyItemChanged(replyId);
                            // The posted request events let other subscribers update their copies;
                            // the like and unlike handlers in this fragment take LikeEvent and
                            // UnlikeEvent parameters.
                            EventBus.getDefault().post(new UnlikeVideoRequestEvent(videoList.share_id));
                        } else {
                            videoAdapter.getData().get(replyId).is_like = true;
                            videoAdapter.getData().get(replyId).share_likes_count += 1;
                            videoAdapter.notifyItemChanged(replyId);
                            EventBus.getDefault().post(new LikeVideoRequestEvent(videoList.share_id));
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Sends follow (action 1) or unfollow (action 2) for the video's author based on is_fan, but
     * leaves the rows unchanged itself.
     */
    public final void toggleAuthorFollow(final VideoItem videoList, final int replyId) {
        final String customerId = videoList.share_customer.customer_id;
        final int action = videoList.is_fan ? 2 : 1;//1是关注 2是取消关注
        ApiClient.getApi().follow(customerId, 0, action)//0是用户关注，1是村庄关注
                .enqueue(new ApiCallback<BindVillageResult>() {
                    @Override
                    public void onSuccess(BindVillageResult response) {
                        if (action == 2) {
                            EventBus.getDefault().post(new UnsubscribeUserEvent(videoList.share_customer.customer_id));
                        } else {
                            EventBus.getDefault().post(new SubscribeUserEvent(videoList.share_customer.customer_id));
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Unlike the village and life hall follow paths, this method does not check login before
     * sending the request.
     */
    public void onUserFollowClick(int position) {
        toggleUserFollow(position);
    }

    /**
     * Same follow request as toggleAuthorFollow, but the customer id and is_fan come from the user
     * row at this position.
     */
    public final void toggleUserFollow(final int position) {
        final String customerId = userAdapter.getData().get(position).customer_id;
        final int action = userAdapter.getData().get(position).is_fan ? 2 : 1;//1是关注 2是取消关注
        ApiClient.getApi().follow(customerId, 0, action)//0是用户关注，1是村庄关注
                .enqueue(new ApiCallback<BindVillageResult>() {
                    @Override
                    public void onSuccess(BindVillageResult response) {
                        // The row is set here directly, and the posted event then makes this
                        // fragment's own handler set it again and refresh both lists, which keeps
                        // the video rows for the same author in step.
                        if (action == 2) {
                            userAdapter.getData().get(position).is_fan = false;
                            EventBus.getDefault().post(new UnsubscribeUserEvent(customerId));
                        } else {
                            userAdapter.getData().get(position).is_fan = true;
                            EventBus.getDefault().post(new SubscribeUserEvent(customerId));
                        }
                        userAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onFailure(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Follows or unfollows a village (type 1) and flips only this row's is_fan flag on success; no
     * event is posted, so other lists are not updated.
     */
    public final void toggleVillageFollow(final int position) {
        final String villageId = villageAdapter.getData().get(position).village_id;
        final int action = villageAdapter.getData().get(position).is_fan ? 2 : 1;//1是关注 2是取消关注
        ApiClient.getApi().follow(villageId, 1, action)//0是用户关注，1是村庄关注
                .enqueue(new ApiCallback<BindVillageResult>() {
                    @Override
                    public void onSuccess(BindVillageResult response) {
                        if (action == 2) {
                            villageAdapter.getData().get(position).is_fan = false;
                        } else {
                            villageAdapter.getData().get(position).is_fan = true;
                        }
                        villageAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onFailure(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * The goods id is numeric and is converted to a String for the detail screen, which is opened
     * with mode 0.
     */
    public void onGoodsClick(int position) {
        String goodsId = String.valueOf(goodsAdapter.getData().get(position).id);
        CommodityDetailActivity.startDetail(context, goodsId, 0);
    }

    //点击用户跳转到用户详情
    public void onUserClick(int position) {
        String customerId = userAdapter.getData().get(position).customer_id;
        AutherDetailActivity.start2(context, customerId);
    }

    /**
     * Same logic as toggleVillageFollow, applied to the life hall list.
     */
    public final void toggleLifeHallFollow(final int pos) {
        final String villageId = lifeHallAdapter.getData().get(pos).village_id;
        final int action = lifeHallAdapter.getData().get(pos).is_fan ? 2 : 1;//1是关注 2是取消关注
        ApiClient.getApi().follow(villageId, 1, action)//0是用户关注，1是村庄关注
                .enqueue(new ApiCallback<BindVillageResult>() {
                    @Override
                    public void onSuccess(BindVillageResult response) {
                        if (action == 2) {
                            lifeHallAdapter.getData().get(pos).is_fan = false;
                        } else {
                            lifeHallAdapter.getData().get(pos).is_fan = true;
                        }
                        lifeHallAdapter.notifyItemChanged(pos);
                    }

                    @Override
                    public void onFailure(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}

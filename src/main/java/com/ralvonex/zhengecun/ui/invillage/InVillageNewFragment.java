/*
 * Runs the in-village home tab: it shows the user's current village, its feature grid, ad banner,
 * hot posts, pending-item count, content tabs and live local weather. Presenter calls feed results
 * back through the VillageView callbacks: loadRole runs on start, on each pull-to-refresh and
 * after a bind succeeds. onVillageListLoaded picks the current village and stores it in
 * UserManager, then setupTabs builds the pager and refreshVillageData starts the per-village
 * loads. loadVillageInfo caches VillageInfo and villageStatus, and these gate header-grid and
 * shortcut clicks. Location runs on its own track: startLocation leads to LocationCallback, then
 * initWeatherSearch, then onWeatherLiveSearched.
 */
package com.ralvonex.zhengecun.ui.invillage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.weather.LocalWeatherLive;
import com.chen.baseui.activity.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.index.villagedetail.VillageDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.cunge.CunGeActivity;
import com.ralvonex.zhengecun.ui.invillage.dynamic.VillageHotAdapter;
import com.ralvonex.zhengecun.ui.invillage.family.MyHomeMangerActivity;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.editfunction.EditFunctionActivity;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.music.MusicActivity;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.thirdservicelist.ThirdServiceListActivity;
import com.ralvonex.zhengecun.ui.invillage.groupbuy.child.GroupBuyChildFragment;
import com.ralvonex.zhengecun.ui.invillage.groupbuy.child.PinGouJumpActivity;
import com.ralvonex.zhengecun.ui.invillage.integralcenter.IntegralCenterActivity;
import com.ralvonex.zhengecun.ui.invillage.inviteinvillage.InviteInVillageFragment;
import com.ralvonex.zhengecun.ui.invillage.selectjiontype.SelectJoinTypeActivity;
import com.ralvonex.zhengecun.ui.invillage.senddynamic.SendDynamicActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.ShopWindowActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditydetail.CommodityDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditylist.CommodityListFragment;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.VillageEventActivity;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.active.HomeTownActiveFragment;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.announcement.AnnouncementFragment;
import com.ralvonex.zhengecun.ui.invillage.villager.mailbox.MailBoxFragment;
import com.ralvonex.zhengecun.ui.invillage.villager.upcoming.UpComingActivity;
import com.ralvonex.zhengecun.ui.invillage.villagerecord.VillageRequestRecordActivity;
import com.ralvonex.zhengecun.ui.main.common.webview.WebViewActivity;
import com.ralvonex.zhengecun.ui.mine.setting.settled.receivevillage.VillagePreViewFragment;
import com.ralvonex.zhengecun.widget.ChangeVillageDialog;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.SyFontTextView;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;
import com.ralvonex.zhengecun.widget.popup.VillageHotDialog;
import com.ralvonex.zhengecun.widget.popup.VillageTipsDialog;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ActiveListFragment;
import unnamed.AdListResponse;
import unnamed.AutherDetailData;
import unnamed.BaseFragment2;
import unnamed.BindVillageEvent2;
import unnamed.BindVillageSuccessEvent;
import unnamed.BottomPopup;
import unnamed.ChatReadEvent;
import unnamed.ConfirmDialog;
import unnamed.DensityUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentNavigator;
import unnamed.HeaderItem;
import unnamed.HotVillageInfo;
import unnamed.ImageLoader;
import unnamed.InVillageEvent;
import unnamed.JoinActiveEvent;
import unnamed.JoinStatusResponse;
import unnamed.LocationClient;
import com.amap.api.location.AMapLocationListener;
import unnamed.LoginSuccessEvent;
import unnamed.LogoutEvent;
import unnamed.Logger2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.PermissionHelper;
import unnamed.PopupBuilder;
import unnamed.QuitVillageEvent;
import unnamed.ReadNoticeEvent;
import unnamed.RefreshVillageEvent;
import unnamed.ScanQrFragment;
import unnamed.SignSuccessEvent;
import unnamed.StringUtils2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.SwitchIdentityEvent;
import unnamed.TipDialog;
import unnamed.ToastUtil2;
import unnamed.UrlEncoder;
import unnamed.UserManager;
import unnamed.VillageBeanData;
import unnamed.VillageChangedEvent;
import unnamed.VillageCircleFragment;
import unnamed.VillageInfo;
import unnamed.VillageManager;
import unnamed.VillagePagerAdapter;
import unnamed.VillageView;
import unnamed.WaitDoNum;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import unnamed.WeChatShare;

/**
 * Implementing VillageView means presenter results arrive through the overridden view callbacks
 * below. Implementing OnWeatherSearchListener lets the searcher built in initWeatherSearch report
 * back to this fragment.
 */
public class InVillageNewFragment extends BaseFragment2<InVillagePresenter> implements VillageView, WeatherSearch.OnWeatherSearchListener {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_village_bg)
    ImageView ivVillageBg;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.ll_currunt_village)
    ConstraintLayout llCurruntVillage;
    @BindView(R.id.tv_top_village)
    SyBoldTextView tvTopVillage;
    @BindView(R.id.ll_village_unbind_view)
    RelativeLayout llVillageUnbindView;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.rv_header)
    RecyclerView rvHeader;
    @BindView(R.id.hot_recycler)
    RecyclerView hotRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.invillage_binedview)
    CoordinatorLayout invillageBinedview;
    @BindView(R.id.ll_daiban)
    LinearLayout llDaiban;
    @BindView(R.id.slTab)
    SlidingTabLayout slTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_weather)
    SyFontTextView tvWeather;
    @BindView(R.id.lbtBindVillage)
    LoadingButton lbtBindVillage;
    @BindView(R.id.tv_daiban_num)
    SyFontTextView tvWaitDoNum;
    @BindView(R.id.jumpShopWindow)
    TextView jumpShopWindow;
    @BindView(R.id.jumpPinGou)
    TextView jumpPinGou;
    @BindView(R.id.ll_change_village)
    LinearLayout llChangeVillage;
    @BindView(R.id.tv_add_blog)
    TextView ivAddBlog;
    @BindView(R.id.view_daiban_tip)
    View viewTip;
    @BindView(R.id.tv_empty)
    SyBoldTextView tvEmpty;
    @BindView(R.id.hotPoint)
    LinearLayout hotPoint;
    @BindView(R.id.tv_creat_village)
    LinearLayout tvCreatVillage;
    @BindView(R.id.horizontalScroll)
    HorizontalScrollView horizontalScroll;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Titles for the tab strip, built in setupTabs in the same order as tabFragments so that title
     * i labels page i.
     */
    private String[] tabTitles;
    private ArrayList<Fragment> tabFragments = new ArrayList<>();
    private Unbinder unbinder;
    /**
     * Set from the selected village's role (1 means admin). It decides whether the switch-identity
     * entry appears in the top-right menu and is passed on to the mailbox screen.
     */
    private boolean isVillageAdmin;//是否村管
    /**
     * Set from is_authentication == 1 of the selected village. It gates the grid-management and
     * family entries through checkAuthenticated and the live badge in loadVillageInfo.
     */
    private boolean isAuthenticated;//是否认证
    /**
     * Status of the current village. The code checks only 0, which shows the claim/invite tips,
     * and 2, which shows the suspension notice. Any other value, including the starting 1, lets
     * header clicks through.
     */
    private int villageStatus = 1;
    /**
     * Despite its name, this holds the area code from the last successful location fix and is used
     * as the city for the weather query. The current village id always comes from UserManager.
     */
    private String villageId = "";
    /**
     * Replaced wholesale in onVillageListLoaded. The change-village dialog receives this list, and
     * its selected position indexes back into the same list.
     */
    private List<VillageBeanData.VillageBean> villageList;
    private InvillageHeaderAdapter headerAdapter;
    /**
     * Null when the user has no villages. setupTabs and the family header item read fields from
     * it.
     */
    private VillageBeanData.VillageBean selectedVillage;
    /**
     * Chooses alternate titles for header items 1 and 3 in refreshHeaderTitles. It is set from the
     * village name in changeVillageEvent and from the regions field in setupTabs.
     */
    private boolean isQingLiangFeng = false;
    private VillagePagerAdapter tabPagerAdapter;
    /**
     * Null until loadVillageInfo succeeds. Click handlers that need it start that load instead of
     * acting, so the first tap only fetches data.
     */
    private VillageInfo villageInfo;

    /**
     * Created at most once, by startLocation, and destroyed and nulled in onDestroyView so a
     * recreated view can build a new one.
     */
    private LocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private LocationCallback locationCallback = new LocationCallback();

    private WeatherSearchQuery weatherRequest;
    private WeatherSearch weatherSearcher;
    private LocalWeatherLive liveWeather;

    private CommonTipsDialog commonTipsDialog;
    private VillageTipsDialog villageTipsDialog;
    private BottomPopup inviteDialog;
    private ConfirmDialog switchVillageDialog;
    private ConfirmDialog bindVillageDialog;
    private TipDialog bindDialog;
    private ChangeVillageDialog changeVillageDialog;

    /**
     * Broadcasts the command under a fixed action string. switchVillageTo sends command 1 when the
     * stored isPlayMusic flag was 1.
     */
    private void sendMusicCommand(int command) {
        Intent intent = new Intent("MusicService.ACTTION_CONTROL");
        intent.putExtra("command", command);
        activity.sendBroadcast(intent);
    }


    @Override
    public void hideLoading() {
        // The presenter can call back after onDestroyView has unbound the views, so the layout is
        // checked for null before the refresh animation is stopped.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * 代办数量
     */
    @Override
    public void showError(String msg) {
        // Whatever went wrong, the message is ignored and only the pending-items row is hidden.
        llDaiban.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindVillageSuccess(BindVillageSuccessEvent event) {
        // Reloading the role re-runs the same load as pull-to-refresh. applyToVillage clears the
        // stored village id before posting this event, so the reload falls back to the last
        // village in the list.
        presenter.loadRole();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen reloads the detail for whatever village id UserManager holds
        // at that moment, which may have been changed by another screen.
        presenter.loadVillageDetail(UserManager.getInstance().getVillageId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeVillageEvent(VillageChangedEvent event) {
        // Refresh is turned on even when it was off, and autoRefresh then reruns loadRole through
        // the refresh listener.
        tvTopVillage.setText(event.getVillage_name());
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.autoRefresh();
        VillageManager.getInstance().close();
        VillageManager.getInstance();
        // The check here uses the village name, while setupTabs uses the regions field. Whichever
        // runs last decides the header titles.
        isQingLiangFeng = event.getVillage_name().contains("清凉峰");
        refreshHeaderTitles();

    }

    @SuppressLint("NotifyDataSetChanged")
    private void refreshHeaderTitles() {
        // Indexes 1 and 3 depend on the order in initHeaderGrid, where index 1 is the mailbox and
        // index 3 is the family entry. Only the names change; the type values that drive clicks
        // stay the same.
        headerAdapter.getData().get(1).name = isQingLiangFeng ? "民呼我为" : "村民信箱";
        headerAdapter.getData().get(3).name = isQingLiangFeng ? "家风银行" : "和美家庭";
        headerAdapter.notifyDataSetChanged();
    }

    private void checkJoinType() {
        // A status of 0 lets the user pick a join type; any other status shows the five-community
        // limit snackbar. Network failure is silent, and so is onComplete.
        ApiClient.getInstance().getJoinStatus().enqueue(new ApiCallback<JoinStatusResponse>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(JoinStatusResponse response) {
                if (response.status == 0) {
                    SelectJoinTypeActivity.start(activity);

                } else {
                    Snackbar.make(mRefreshLayout, "最多绑定5个社区", Snackbar.LENGTH_SHORT)
                            .show();
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });

    }

    private void loadHotVillage() {
        // The popup shows only when the returned hot-village id differs from the stored hotId
        // preference, which defaults to 0. This method reads that value but never writes it. For
        // example, stored 0 and returned 7 shows the dialog.
        ApiClient.getInstance().getHotVillageInfo(UserManager.getInstance().getVillageId()).observe(this, response -> {
            if (response.isSuccess()) {
                if (response.data == null) return;
                HotVillageInfo hotVillageInfo = response.data;
                int hotId = App.getInt("hotId", 0);
                if (hotId != hotVillageInfo.id) {
                    showHotDialog(response.data);
                }
            }
        });

    }

    /**
     * Public entry point for starting location. It does nothing when a location client already
     * exists.
     */
    public void requestLocation() {
        startLocation();
    }


    private void initHeaderGrid() {
        // Each item's type equals its list index, from 0 to 9. onHeaderItemClick switches on type,
        // and refreshHeaderTitles, signSuccess and loadVillageInfo reach items 1, 3 and 4 by
        // index, so reordering these lines breaks both. Ten items in five columns give two rows.
        List<HeaderItem> headerItems = new ArrayList<>();
        headerItems.add(new HeaderItem("家乡介绍", R.mipmap.ic_village_intro, 0, false));
        headerItems.add(new HeaderItem("村民信箱", R.mipmap.ic_mailbox, 1, false));
        headerItems.add(new HeaderItem("村格智联", R.mipmap.ic_vgzl, 2, false));
        headerItems.add(new HeaderItem("和美家庭", R.mipmap.ic_hmjt, 3, false));
        headerItems.add(new HeaderItem("积分中心", R.mipmap.ic_jfzx, 4, false));
        headerItems.add(new HeaderItem("公告", R.mipmap.ic_village_notice, 5, false));
        headerItems.add(new HeaderItem("新闻", R.mipmap.ic_village_news, 6, false));
        headerItems.add(new HeaderItem("活动", R.mipmap.ic_village_dynamic, 7, false));
        headerItems.add(new HeaderItem("戏曲", R.mipmap.ic_village_opera, 8, false));
        headerItems.add(new HeaderItem("更多", R.mipmap.ic_village_more, 9, false));

        headerAdapter = new InvillageHeaderAdapter(activity);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 5);
        rvHeader.setLayoutManager(gridLayoutManager);
        rvHeader.setAdapter(headerAdapter);
        // The clicked item is looked up in the adapter's current data, so title changes made by
        // refreshHeaderTitles reach the click handler.
        headerAdapter.setOnItemClickListener((adapter, view, position) -> {
            HeaderItem item = headerAdapter.getData().get(position);
            onHeaderItemClick(item);
        });
        headerAdapter.setNewData(headerItems);
    }

    private void loadHotList() {
        // A new adapter and layout manager are installed on every call, and refreshVillageData
        // calls this on each village load, so earlier hot items are dropped.
        VillageHotAdapter hotAdapter = new VillageHotAdapter();
        hotRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        hotRecycler.setAdapter(hotAdapter);
        String villageId = UserManager.getInstance().getVillageId();
        ApiClient.getInstance().getBlogHots(villageId).observe(this, response -> {
            if (response.isSuccess()) {
                // The hot section is visible only for a successful response with a non-empty list.
                // A failed response shows its message and leaves the section as it was.
                if (response.data != null && response.data.list != null && response.data.list.size() != 0) {
                    hotPoint.setVisibility(View.VISIBLE);
                    hotAdapter.setNewData(response.data.list);
                } else {
                    hotPoint.setVisibility(View.GONE);
                }
            } else {
                showToast(response.message);
            }
        });

    }

    @Override
    public void initView(View view) {
        // The base fragment's title bar, status-bar spacer and divider are hidden because this
        // layout draws its own toolbar.
        setTitleBarEnabled(false);
        statusBarView.setVisibility(View.GONE);
        titleLineView.setVisibility(View.GONE);
        // Must be non-null before onVillageListLoaded first calls clear on it.
        villageList = new ArrayList<>();
        initHeaderGrid();
        tvTopVillage.setText(UserManager.getInstance().getVillageName());
        // The initial role load starts the village data chain without a refresh gesture.
        presenter.loadRole();
        mRefreshLayout.setRefreshHeader(new MaterialHeader(activity));
        mRefreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh starts enabled only for a logged-in user. The login, quit and refresh
        // events turn it on or off later.
        mRefreshLayout.setEnableRefresh(UserManager.getInstance().isLogin());
        mRefreshLayout.setEnableOverScrollDrag(false);
        // Pulling down reruns loadRole, and hideLoading ends the animation when the presenter
        // finishes.
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> presenter.loadRole());

        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Both permission groups use startLocation as their granted callback. The null guard in
        // startLocation keeps the second grant from creating a second client.
        PermissionHelper.request(activity, Arrays.asList(permissions), this::startLocation);
        String[] permissions1 = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionHelper.request(activity, Arrays.asList(permissions1), this::startLocation);
        // An offset of 0 means fully expanded, so the title, weather and menu icon turn white. An
        // absolute offset at or past the total scroll range means fully collapsed, so they turn
        // black. Offsets in between keep whatever colours were set last.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> {
            if (i == 0) {
                tvTopVillage.setTextColor(getResources().getColor(R.color.white));
                tvWeather.setTextColor(getResources().getColor(R.color.white));
                ivMore.setImageResource(R.mipmap.ic_vertical_more);
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                tvTopVillage.setTextColor(getResources().getColor(R.color.black));
                tvWeather.setTextColor(getResources().getColor(R.color.black));
                ivMore.setImageResource(R.mipmap.ic_vertical_more_black);
            }
        });

    }

    /**
     * Shows the not-yet-authenticated notice and returns false for unauthenticated users. Callers
     * open their screen only on true.
     */
    private boolean checkAuthenticated() {
        if (!isAuthenticated) {
            showBindTipsDialog("温馨提示", "您当前还不是本村认证村民,请联系村管理员认证!");
            return false;
        }
        return true;
    }


    private void setupTabs() {
        // A null regions value leaves isQingLiangFeng as it was, so the previous village's choice
        // can carry over.
        String regions = this.selectedVillage.regions;
        if (regions != null) {
            isQingLiangFeng = regions.contains("清凉峰镇");
        }

        refreshHeaderTitles();

        List<VillageBeanData.VillageBean.VillageSortOption> sortOptions = selectedVillage.app_option_sort;
        // With no sort options the method returns after only the header titles change, and the
        // tabs from the previous village stay in place.
        if (StringUtils2.isEmpty(sortOptions)) return;
        // The old titles, fragments and pager children are dropped before rebuilding, so switching
        // villages does not add pages to the old set.
        tabTitles = null;
        tabFragments.clear();
        viewPager.removeAllViewsInLayout();
        List<String> items = new ArrayList<>();
        // Only the three known option names create a tab. Any other name is skipped without adding
        // a title or a fragment.
        for (int i = 0; i < sortOptions.size(); i++) {
            if (sortOptions.get(i).name.equals("村圈子")) {
                items.add(sortOptions.get(i).name);
                tabFragments.add(VillageCircleFragment.newInstance(UserManager.getInstance().getVillageId(), 2));
            } else if (sortOptions.get(i).name.equals("村橱窗")) {
                items.add(sortOptions.get(i).name);
                tabFragments.add(CommodityListFragment.newInstance(UserManager.getInstance().getVillageId(), -1, ""));

            } else if (sortOptions.get(i).name.equals("村拼购")) {
                items.add(sortOptions.get(i).name);
                tabFragments.add(GroupBuyChildFragment.newInstance(0));

            }
        }

        tabTitles = items.toArray(new String[items.size()]);
        tabPagerAdapter = new VillagePagerAdapter(getChildFragmentManager(), tabFragments);
        viewPager.setAdapter(tabPagerAdapter);
        // The offscreen limit equals the number of sort options, so every tab page stays alive
        // while switching between them.
        viewPager.setOffscreenPageLimit(sortOptions.size());
        slTab.setViewPager(viewPager, tabTitles);
        // Selecting a page shows only the action button for that tab's kind: post for the circle,
        // shop window, or group buy.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (sortOptions.get(position).name.equals("村圈子")) {
                    ivAddBlog.setVisibility(View.VISIBLE);
                    jumpPinGou.setVisibility(View.GONE);
                    jumpShopWindow.setVisibility(View.GONE);
                } else if (sortOptions.get(position).name.equals("村橱窗")) {
                    ivAddBlog.setVisibility(View.GONE);
                    jumpShopWindow.setVisibility(View.VISIBLE);
                    jumpPinGou.setVisibility(View.GONE);
                } else if (sortOptions.get(position).name.equals("村拼购")) {
                    ivAddBlog.setVisibility(View.GONE);
                    jumpShopWindow.setVisibility(View.GONE);
                    jumpPinGou.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Both the pager and the tab strip are set back to the first tab after a rebuild.
        viewPager.setCurrentItem(0);
        slTab.setCurrentTab(0);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void joinActiveEvent(JoinActiveEvent event) {
        VillageEventActivity.start(activity);
    }

    public void refreshVillageData() {
        // The loads run in parallel. The status check below sees the value onVillageListLoaded
        // just copied from the list entry, because loadVillageInfo has not returned yet when it
        // runs.
        presenter.loadVillageStatus(UserManager.getInstance().getVillageId());
        loadVillageInfo(UserManager.getInstance().getVillageId(), false);
        presenter.loadVillageDetail(UserManager.getInstance().getVillageId());
        if (villageStatus == 2) {
            // When the info load finishes with status 2 it calls showBindTipsDialog again. While
            // the first dialog is still open, that second call only reshows it.
            showBindTipsDialog(UserManager.getInstance().getVillageName(), "由于违反平台规定已被停用，请村两委联系平台进行申诉");
        }
        // The hot post list and the hot-village popup are refreshed along with each village load.
        loadHotList();
        loadHotVillage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        // A login turns pull-to-refresh on and starts a refresh at once, so the village list loads
        // for the new account.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.autoRefresh();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginout(LogoutEvent event) {
        // On logout the unbound placeholder is shown in place of the village content. The stored
        // village values are not touched here.
        llVillageUnbindView.setVisibility(View.VISIBLE);
        invillageBinedview.setVisibility(View.GONE);

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_invillage_new;
    }

    public void showSwitchIdentityDialog() {
        // Confirming posts SwitchIdentityEvent with 1 for another subscriber to act on. Cancelling
        // does nothing.
        commonTipsDialog = new CommonTipsDialog(activity, "提示", "确认切换身份至管理员吗？").setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                EventBus.getDefault().post(new SwitchIdentityEvent(1));
            }

            @Override
            public void onCancel() {

            }
        });
        new PopupBuilder(activity).asCustom(commonTipsDialog).show();
    }

    @Override
    public void showBannerError(String msg) {
        // A banner load error hides the banner and ignores the message.
        banner.setVisibility(View.GONE);
    }

    private void applyToVillage(String villageId) {
        // The loading indicator shown here is closed in onComplete, which runs for both success
        // and failure.
        showLoading("努力加载中..");
        ApiClient.getInstance().applyVillage(villageId).enqueue(new ApiCallback<AutherDetailData>() {
            @Override
            public void onComplete() {
                InVillageNewFragment.this.hideLoading();
            }

            @Override
            public void onSuccess(AutherDetailData response) {
                ToastUtil2.showSuccess(activity, response.msg);
                // When must_apply is 1 the request still needs approval, so only the toast is
                // shown and the current village stays as it is.
                if (response.must_apply == 1) {
                    return;
                }
                // Clearing the id makes the reload from BindVillageSuccessEvent treat the stored
                // village as missing and select the last village in the list.
                UserManager.getInstance().setVillageId("");
                EventBus.getDefault().post(new BindVillageSuccessEvent());
            }

            @Override
            public void onFail(String msg) {
                ToastUtil2.showError(activity, msg);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound before EventBus registration, so event handlers that touch views find
        // them bound.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the register in onCreateView, so events stop before the
        // bound views are cleared.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        if (this.banner != null) {
            banner.destroy();
        }
        // The client is stopped before it is destroyed. Nulling it lets startLocation build a new
        // client if the view is created again.
        if (null != locationClient) {
            locationClient.stopLocation();
            //销毁定位客户端，同时销毁本地定位服务。
            locationClient.destroy();
        }
        locationClient = null;
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.jumpShopWindow, R.id.jumpPinGou, R.id.ll_no_authenticate, R.id.lbtBindVillage, R.id.ll_change_village, R.id.iv_more, R.id.ll_daiban, R.id.tv_creat_village, R.id.tv_add_blog})
    public void onViewClicked(View view) {
        // Each case is one of the view ids listed in @OnClick. Ids not handled in the switch are
        // ignored.
        switch (view.getId()) {
            case R.id.tv_creat_village:
                checkJoinType();
                break;
            case R.id.ll_no_authenticate:
                UpComingActivity.start(activity);
                break;
            case R.id.jumpShopWindow:
                // A missing villageInfo starts a fetch in cache-only mode and does nothing else,
                // so the user must tap again. show_window 1 opens the shop window and 0 shows a
                // toast; any other value does nothing.
                if (villageInfo == null) {
                    loadVillageInfo(UserManager.getInstance().getVillageId(), true);
                } else if (villageInfo.show_window == 0) {
                    showToast("当前村庄未开通村橱窗");
                } else if (villageInfo.show_window == 1) {
                    ShopWindowActivity.start(activity, villageInfo.village_id);
                }
                break;
            case R.id.jumpPinGou:
                startActivity(new Intent(activity, PinGouJumpActivity.class));
                break;
            case R.id.tv_add_blog:
                SendDynamicActivity.startWithImage(activity, 2, "");
                break;
            case R.id.ll_change_village:
                showChangeVillageDialog();
                break;
            case R.id.iv_more:
                showAddMenuPopup();
                break;
            case R.id.lbtBindVillage:
                // Adds the village preview screen into the activity container instead of starting
                // an activity.
                FragmentNavigator.addFragment(getFragmentManager(), new VillagePreViewFragment(), BaseActivity.containerId);
                break;
            case R.id.ll_daiban:
                VillageRequestRecordActivity.start(activity);
                break;
        }
    }

    @SuppressLint("InflateParams")
    private void showAddMenuPopup() {
        // Builds a small popup in the top-right corner, 60dp down and 10dp in from the right edge,
        // with scan, switch-identity and invite entries.
        Dialog dialog = new Dialog(activity);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.bg_dialog_rhombus);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.TOP | Gravity.RIGHT;
        attributes.y = DensityUtils.dp2px(60f);
        attributes.x = DensityUtils.dp2px(10f);
        dialog.onWindowAttributesChanged(attributes);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.layout_add_popup_menu, null);

        TextView leftText = dialogView.findViewById(R.id.left_text);
        TextView middleText = dialogView.findViewById(R.id.middle_text);
        TextView rightText = dialogView.findViewById(R.id.right_text);

        View line1 = dialogView.findViewById(R.id.line1);
        // The middle entry and its divider are shown only to village admins.
        middleText.setVisibility(isVillageAdmin ? View.VISIBLE : View.GONE);
        line1.setVisibility(isVillageAdmin ? View.VISIBLE : View.GONE);
        leftText.setOnClickListener(v -> {
            dialog.dismiss();
            // Scanning needs storage and camera permissions. The scanner fragment is added only
            // when they are granted.
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            PermissionHelper.request(activity, Arrays.asList(permissions), () -> {
                ScanQrFragment scanQrFragment = ScanQrFragment.newInstance(0);
                FragmentNavigator.addFragment(getFragmentManager(), scanQrFragment, BaseActivity.containerId);
            });
        });
        middleText.setOnClickListener(v -> {
            dialog.dismiss();
            showSwitchIdentityDialog();
        });
        rightText.setOnClickListener(v -> {
            InviteInVillageFragment inviteInVillageFragment = new InviteInVillageFragment();
            FragmentNavigator.addFragment(getFragmentManager(), inviteInVillageFragment, BaseActivity.containerId);
            dialog.dismiss();
        });
        // The 150dp width is applied after show, on top of the position attributes set earlier on
        // the same window.
        dialog.setContentView(dialogView);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = DensityUtils.dp2px(150f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    @SuppressLint("InflateParams")
    private void showNoAuthDialog() {
        // Shows a layout-only dialog with a transparent background and a close button. It has no
        // actions beyond dismissal.
        Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.layout_no_auth_dialog, null);
        ImageButton imageButton = dialogView.findViewById(R.id.ib_close);
        imageButton.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(dialogView);
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void quitVillageEvent(QuitVillageEvent event) {
        // Leaving a village turns refresh on and reloads, so another village or the unbound state
        // is picked up.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.autoRefresh();
    }

    /**
     * Forecast results are ignored, because initWeatherSearch asks only for live weather.
     */
    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult weatherLiveResult, int rCode) {
    }

    private void startLocation() {
        // The guard keeps a single client, so repeated permission grants or requestLocation calls
        // do not start parallel location updates.
        if (locationClient == null) {
            locationClient = new LocationClient(activity);
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(locationCallback);
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // The client is set for repeated fixes, but LocationCallback stops it after the first
            // successful one.
            locationOption.setOnceLocation(false);
            locationOption.setNeedAddress(true);
            locationClient.setLocationListener(locationCallback);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readNoticeEvent(ReadNoticeEvent event) {
        VillageEventActivity.start(activity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshInVillage(RefreshVillageEvent event) {
        if (UserManager.getInstance().isLogin()) {
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.autoRefresh();
        } else {
            mRefreshLayout.setEnableRefresh(false);
        }
    }

    private void initWeatherSearch() {
        // Queries live weather for the area code stored by LocationCallback. The result arrives in
        // onWeatherLiveSearched.
        weatherRequest = new WeatherSearchQuery(villageId, WeatherSearchQuery.WEATHER_TYPE_LIVE);
        weatherSearcher = new WeatherSearch(activity);
        weatherSearcher.setOnWeatherSearchListener(this);
        weatherSearcher.setQuery(weatherRequest);
        weatherSearcher.searchWeatherAsyn();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectAdressEvent(BindVillageEvent2 event) {
        showBindVillageDialog(event.village_name, event.village_id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signSuccess(SignSuccessEvent event) {
        // A successful sign-in clears the badge on item 4, the points-center entry, and redraws
        // only that cell.
        headerAdapter.getData().get(4).isShowRight = false;
        headerAdapter.notifyItemChanged(4);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoVillagEvent(InVillageEvent event) {
        showBindVillageDialog(event.village_name, event.village_id);
    }

    /**
     * Handles AMap location results. A successful fix stores the address and coordinates in
     * UserManager and starts the weather lookup.
     */
    public class LocationCallback implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                // An error code of 0 means success. Location is then stopped, so this branch runs
                // once per client.
                if (location.getErrorCode() == 0) {
                    Logger2.log("定位成功:" + location.getAdCode());
                    villageId = location.getAdCode();
                    locationClient.stopLocation();
                    Logger2.log(location.getAddress());
                    UserManager.getInstance().setAddress(location.getAddress());
                    // Longitude and latitude are stored as decimal strings made by String.valueOf.
                    String longitude = String.valueOf(location.getLongitude());
                    String latitude = String.valueOf(location.getLatitude());
                    UserManager.getInstance().setLongitude(longitude);
                    UserManager.getInstance().setLatitude(latitude);
                    initWeatherSearch();
                } else {
                    String errText = "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo();
                }
            }
        }
    }

    @SuppressLint("WrongConstant")
    private void showChangeVillageDialog() {
        // The dialog receives villageList, and onSelected indexes into the same list. Both
        // callbacks drop the field reference after handing off.
        changeVillageDialog = new ChangeVillageDialog(activity, villageList, true).setListener(new ChangeVillageDialog.OnChangeListener() {
            @Override
            public void onSelected(int position) {
                switchVillageTo(villageList.get(position));
                changeVillageDialog = null;
            }

            @Override
            public void onJoin() {
                checkJoinType();
                changeVillageDialog = null;
            }

        });
        new PopupBuilder(activity).asCustom(changeVillageDialog).show();
    }

    private void showVillageTipsDialog(VillageInfo info) {
        // Invite opens the share sheet for this village, and claim opens the village preview
        // screen. The dialog closes on back or on an outside touch.
        villageTipsDialog = new VillageTipsDialog(activity).setListener(new VillageTipsDialog.TipsListener() {
            @Override
            public void onInvite() {
                showInviteDialog(info);
            }

            @Override
            public void onClaim() {
                FragmentNavigator.addFragment(getFragmentManager(), new VillagePreViewFragment(), BaseActivity.containerId);
            }
        });
        new PopupBuilder(getContext()).dismissOnBackPressed(Boolean.TRUE).dismissOnTouchOutside(Boolean.TRUE).asCustom(villageTipsDialog).show();
    }

    private void showHotDialog(HotVillageInfo info) {
        // The hot-village popup can only be closed from inside the dialog, because back and
        // outside touches are turned off.
        new PopupBuilder(activity).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(new VillageHotDialog(activity, info)).show();
    }

    @SuppressLint("WrongConstant")
    private void showInviteDialog(VillageInfo info) {
        // The inviter's id, avatar and nickname plus the village name and id are packed into JSON.
        // It is URL-encoded and appended after the '?' of the invite page address.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("invite_customer_id", App.getInstance().getMineInfoBean().customer_id);
        dataMap.put("avatar", App.getInstance().getMineInfoBean().avatar);
        dataMap.put("name", App.getInstance().getMineInfoBean().nickname);
        dataMap.put("village_name", info.village_name);
        dataMap.put("village_id", info.village_id);
        JSONObject jsonObject = new JSONObject(dataMap);
        Logger2.log(jsonObject.toString());
        String encodeJson = UrlEncoder.encode(jsonObject.toString());
        String url = "https://h5.village-app.example/#/invite-enter?" + encodeJson;

        // Each button closes the sheet and clears the field, so the next call builds a new sheet
        // for the village it is given.
        this.inviteDialog = new BottomPopup(activity).setListener(new BottomPopup.PopupListener() {
            @Override
            public void onCancel() {
                inviteDialog.dismiss();
                inviteDialog = null;
            }

            @Override
            public void onShareSession() {
                shareInviteCardToFriends(info, url);
                inviteDialog.dismiss();
                inviteDialog = null;
            }

            @Override
            public void onShareTimeline() {
                shareInviteCard(info, url);
                inviteDialog.dismiss();
                inviteDialog = null;
            }
        });
        inviteDialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        inviteDialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        inviteDialog.show(findView(R.id.pupup_root));
    }

    private void shareInviteCardToFriends(VillageInfo info, String url) {
        String APP_ID = "YOUR_WECHAT_APP_ID";
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, APP_ID);
        wxApi.registerApp(APP_ID);
        // Without the WeChat client installed, a toast is shown and nothing is shared.
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(activity, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // The invite icon is scaled to a 120x120 thumbnail, and the full-size bitmap is recycled
        // once the scaled copy exists.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_invite_green);
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, 120, 120, true);
        bmp.recycle();
        // This is called from onShareSession. It differs from shareInviteCard only in the last
        // argument, 0 here and 1 there, matching the SDK's chat-session and timeline scene
        // constants.
        WeChatShare.getInstance(activity).shareWebPage(url, "@" + App.getInstance().getMineInfoBean().nickname + " 邀请您申领" + info.village_name, thumb, "申领成功后就可以正式入驻飞村啦", 0);
    }

    private void shareInviteCard(VillageInfo info, String url) {
        String APP_ID = "YOUR_WECHAT_APP_ID";
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, APP_ID);
        wxApi.registerApp(APP_ID);
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(activity, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_invite_green);
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, 120, 120, true);
        bmp.recycle();
        WeChatShare.getInstance(activity).shareWebPage(url, "@" + App.getInstance().getMineInfoBean().nickname + " 邀请您申领" + info.village_name, thumb, "申领成功后就可以正式入驻飞村啦", 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatReadEvent(ChatReadEvent event) {

    }

    @Override
    public void showRoleError(String msg) {

    }

    @SuppressLint("WrongConstant")
    private void showBindVillageDialog(String villageName, String villageId) {
        // Builds the bind confirmation. Confirming sends the apply request for villageId, and both
        // buttons dismiss the dialog through the bindVillageDialog field.
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
        builder.setMessage("确定绑定" + villageName + "吗?");
        builder.setTextColor(getResources().getColor(R.color.black));
        builder.setCancelText("取消");
        builder.setConfirmText("确定");
        builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                bindVillageDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                applyToVillage(villageId);
                bindVillageDialog.dismiss();
            }
        });
        bindVillageDialog = builder.build();
    }

    @SuppressLint("WrongConstant")
    private void showBindTipsDialog(String title, String content) {
        // An existing dialog is reshown with its original title and text. Only after it is
        // dismissed, which nulls the field, does the next call build one with new text. For
        // example, a second call with another village name while the first dialog is open still
        // shows the first name.
        if (bindDialog == null) {
            bindDialog = new TipDialog(activity, title, content);
            bindDialog.setListener(new TipDialog.TipDialogListener() {
                @Override
                public void onCancel() {
                    bindDialog.dismiss();
                    bindDialog = null;
                }

                @Override
                public void onConfirm() {
                    bindDialog.dismiss();
                    bindDialog = null;
                }
            });
            bindDialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            bindDialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            bindDialog.show(findView(R.id.pupup_root));
        } else {
            bindDialog.show(findView(R.id.pupup_root));
        }
    }

    @Override
    public void onBannerLoaded(AdListResponse response) {
        // An empty or missing ad list hides the banner and no adapter is set.
        if (StringUtils2.isEmpty(response.list)) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            BannerImageAdapter adAdapter = new BannerImageAdapter<AdListResponse.AdItem>(response.list) {
                @Override
                public void onBindView(BannerImageHolder holder, AdListResponse.AdItem data, int position, int size) {
                    ImageLoader.loadRounded(activity, (ImageView) holder.itemView, data.image_thumb, 10f);
                }
            };
            // Indicator bars are 4 high and 4 wide, or 20 wide when selected, and pages scroll in
            // 500 ms. The lifecycle observer ties the banner to this fragment's lifecycle.
            banner
                    .setAdapter(adAdapter)
                    .setOrientation(Banner.HORIZONTAL)
                    .setIntercept(false)
                    .setBannerRound(10f)
                    .setIndicatorHeight(4)
                    .setIndicatorNormalWidth(4)
                    .setIndicatorSelectedWidth(20)
                    .setScrollTime(500)
                    .addBannerLifecycleObserver(this)
                    .setIndicator(new RectangleIndicator(activity))
                    .setOnBannerListener((data, position) -> onBannerClick((AdListResponse.AdItem) data));
        }
    }

    private void onBannerClick(AdListResponse.AdItem item) {
        // go_type 0 does nothing, 1 opens the url in a web view, and 2 treats the url as an in-app
        // route written as key=value pairs joined by '&'. Other values are ignored.
        switch (item.go_type) {
            case 0:
                break;
            case 1:
                if (!StringUtils2.isEmpty(item.url)) {
                    WebViewActivity.start(activity, item.title, item.url);
                }
                break;
            case 2:
                // The url must contain '&', so a single pair such as name=JRFW is ignored. For
                // example, name=GOODS&id=12 gives {name: GOODS, id: 12} and opens commodity detail
                // 12.
                if (!StringUtils2.isEmpty(item.url) && item.url.contains("&")) {
                    Map<String, String> dataMap = new HashMap<>();
                    String[] array = item.url.split("&", -1);
                    // A pair without '=' has no second element, and the resulting index error is
                    // caught so the click does nothing.
                    try {
                        for (int i = 0; i < array.length; i++) {
                            String[] subStr = array[i].split("=", -1);
                            dataMap.put(subStr[0], subStr[1]);
                        }
                    } catch (Exception e) {
                        return;
                    }
                    String tag = dataMap.get("name");
                    String id = dataMap.get("id");
                    if (tag.equals("JRFW")) {
                        ThirdServiceListActivity.start(activity, "JRFW");
                    } else if (tag.equals("WINDOW")) {
                        // The WINDOW route uses the same villageInfo gate as the shop-window
                        // button, but opens the shop for the route's id rather than the current
                        // village's id.
                        if (villageInfo == null) {
                            loadVillageInfo(UserManager.getInstance().getVillageId(), true);
                        } else if (villageInfo.show_window == 0) {
                            showToast("当前村庄未开通村橱窗");
                        } else if (villageInfo.show_window == 1) {
                            ShopWindowActivity.start(activity, id);
                        }
                    } else if (tag.equals("YQCY")) {
                        InviteInVillageFragment inviteInVillageFragment = new InviteInVillageFragment();
                        FragmentNavigator.addFragment(getFragmentManager(), inviteInVillageFragment, BaseActivity.containerId);

                    } else if (tag.equals("GOODS")) {
                        CommodityDetailActivity.startDetail(activity, id, 0);
                    }
                }
                break;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void onHeaderItemClick(HeaderItem item) {
        // Without cached village info the tap only starts a silent fetch and returns. It takes
        // effect on the next tap after the fetch lands.
        if (villageInfo == null) {
            loadVillageInfo(UserManager.getInstance().getVillageId(), true);
            return;
        }
        // For an unclaimed village (status 0) or a suspended one (status 2), every item except the
        // introduction (type 0) is replaced by a dialog.
        if (villageStatus == 0 && item.type != 0) {
            showVillageTipsDialog(villageInfo);
            return;
        }
        if (villageStatus == 2 && item.type != 0) {
            showBindTipsDialog(UserManager.getInstance().getVillageName(), "由于违反平台规定已被停用，请村两委联系平台进行申诉");
            return;
        }

        switch (item.type) {
            case 0:
                VillageDetailActivity.start3(activity, UserManager.getInstance().getVillageId());
                break;
            case 1:
                // The mailbox gets item.name as its title, so it shows whichever title
                // refreshHeaderTitles set.
                FragmentNavigator.addFragment(activity.getSupportFragmentManager(), MailBoxFragment.newInstance(isVillageAdmin, item.name), BaseActivity.containerId);
                break;
            case 2:
                if (checkAuthenticated())
                    CunGeActivity.start(activity, true);
                break;
            case 4:
                // The points center opens only when show_point is 1. A value of 0 shows a toast,
                // and any other value does nothing.
                if (villageInfo.show_point == 0) {
                    showToast("当前村庄未开通积分中心");
                } else if (villageInfo.show_point == 1) {
                    IntegralCenterActivity.start(activity);
                }
                break;
            case 9:
                EditFunctionActivity.launch(activity, false);
                break;
            case 8:
                MusicActivity.start(activity);
                break;
            case 6:
                FragmentNavigator.addFragment(getFragmentManager(), ActiveListFragment.newInstance(true), BaseActivity.containerId);
                break;
            case 7:
                FragmentNavigator.addFragment(getFragmentManager(), HomeTownActiveFragment.newInstance(UserManager.getInstance().getVillageId(), true), BaseActivity.containerId);
                break;
            case 5:
                FragmentNavigator.addFragment(getFragmentManager(), AnnouncementFragment.newInstance(UserManager.getInstance().getVillageId(), true), BaseActivity.containerId);
                break;
            case 3:
                if (checkAuthenticated()) {
                    // A family_id of "0" means the user has no family record yet, so the no-family
                    // dialog is shown instead of family management.
                    if (selectedVillage.family_id.equals("0")) {
                        showNoAuthDialog();

                    } else {
                        MyHomeMangerActivity.start(activity, selectedVillage);
                    }
                }
                break;
        }
    }

    @SuppressLint("WrongConstant")
    private void switchVillageTo(VillageBeanData.VillageBean villageBean) {
        // Builds the switch confirmation for the chosen village. The switch itself happens in
        // onConfirm.
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
        builder.setMessage("确定切换到" + villageBean.village_name + "吗?");

        builder.setTextColor(getResources().getColor(R.color.black));
        builder.setCancelText("取消");
        builder.setConfirmText("确定");
        builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                switchVillageDialog.dismiss();
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onConfirm() {
                // A suspended village (status 2) is not switched to. The dialogs are still
                // dismissed and the header titles redrawn.
                if (villageBean.status == 2) {
                    showBindTipsDialog(villageBean.village_name, "由于违反平台规定已被停用，请村两委联系平台进行申诉");
                } else {
                    // The new id and name are written to UserManager before autoRefresh, so the
                    // reload runs through loadRole and matches this village in
                    // onVillageListLoaded.
                    UserManager.getInstance().setVillageId(villageBean.village_id);
                    UserManager.getInstance().setVillageName(villageBean.village_name);
                    tvTopVillage.setText(villageBean.village_name);
                    isAuthenticated = villageBean.is_authentication == 1;
                    isVillageAdmin = villageBean.role == 1;
                    mRefreshLayout.autoRefresh();
                    // If the music flag was 1, it is reset to 0 and command 1 is broadcast before
                    // the new village loads.
                    if (App.getInt("isPlayMusic", 0) == 1) {
                        App.putInt("isPlayMusic", 0);
                        sendMusicCommand(1);
                    }
                }

                refreshHeaderTitles();
                if (changeVillageDialog != null)
                    changeVillageDialog.dismiss();
                switchVillageDialog.dismiss();

            }
        });
        switchVillageDialog = builder.build();
    }


    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int rCode) {
        // 1000 is the AMap search success code. Any other code hides the weather text and logs the
        // code.
        if (rCode == 1000) {
            tvWeather.setVisibility(View.VISIBLE);
            if (localWeatherLiveResult != null && localWeatherLiveResult.getLiveResult() != null) {
                liveWeather = localWeatherLiveResult.getLiveResult();
                // %% prints a literal percent sign. Humidity 65, weather 晴 and temperature 20
                // produce "湿度 65%  晴20°C".
                tvWeather.setText(String.format("湿度 %s%%  %s%s°C", liveWeather.getHumidity(), liveWeather.getWeather(), liveWeather.getTemperature()));
            } else {
                tvWeather.setVisibility(View.INVISIBLE);
            }
        } else {
            tvWeather.setVisibility(View.INVISIBLE);
            Logger2.log("获取天气失败rCode:" + rCode);
        }
    }

    /**
     * With isError true the result is only cached in villageInfo. With false it also updates the
     * background, header badges, stored region data and status dialogs. Failure shows a toast and
     * leaves the cached info unchanged.
     */
    private void loadVillageInfo(String villageId, boolean isError) {
        ApiClient.getInstance().getVillageInfo(villageId).enqueue(new ApiCallback<VillageInfo>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(VillageInfo info) {
                villageInfo = info;
                if (isError) return;
                // An empty image field falls back to the bundled default village background.
                ImageLoader.load((Context) activity, ivVillageBg, StringUtils2.isEmpty(info.image) ? R.mipmap.ic_default_village_bg : info.image);
                if (ivMore != null) ivMore.setVisibility(View.VISIBLE);
                // The points badge shows only when sign data exists, points are enabled and
                // action_one_done is not 1. Otherwise it is cleared.
                if (!StringUtils2.isEmpty(info.sign_info) && info.show_point == 1) {
                    headerAdapter.getData().get(4).isShowRight = info.sign_info.action_one_done != 1;
                    headerAdapter.notifyItemChanged(4);
                } else {
                    headerAdapter.getData().get(4).isShowRight = false;
                    headerAdapter.notifyItemChanged(4);
                }

                // The family item's badge follows live_type_0 only for authenticated users in
                // villages with show_live set to 1. In every other case it keeps its previous
                // state.
                if (isAuthenticated) {
                    if (villageInfo.show_live == 1) {
                        headerAdapter.getData().get(3).isShowRight = villageInfo.live_type_0 == 1;
                        headerAdapter.notifyItemChanged(3);
                    }
                }
                // The status from village info replaces the one taken from the list entry and
                // decides the dialogs below.
                villageStatus = info.status;
                // The village's mail score, region ids and EMS id and name are copied into
                // UserManager.
                UserManager.getInstance().setMailScore(info.mail_score);
                UserManager.getInstance().setAreaId(info.area_id);
                UserManager.getInstance().setCityId(info.city_id);
                UserManager.getInstance().setProvinceId(info.province_id);
                UserManager.getInstance().setTownId(info.town_id);
                UserManager.getInstance().setEmsId(info.ems_id);
                UserManager.getInstance().setEmsName(info.ems_name);
                if (villageStatus == 0) {
                    showVillageTipsDialog(villageInfo);
                } else if (villageStatus == 2) {
                    String villageName = UserManager.getInstance().getVillageName();
                    showBindTipsDialog(villageName, "由于违反平台规定已被停用，请村两委联系平台进行申诉");
                }
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public void onVillageListLoaded(VillageBeanData response) {
        // The previous list is emptied before the field is replaced. A null data field becomes an
        // empty list.
        villageList.clear();
        villageList = response.data != null ? response.data : new ArrayList<>();
        llVillageUnbindView.setVisibility(StringUtils2.isEmpty(villageList) ? View.VISIBLE : View.GONE);
        invillageBinedview.setVisibility(StringUtils2.isEmpty(response.data) ? View.GONE : View.VISIBLE);
        // With no villages the stored village is cleared and selectedVillage nulled. Tabs and data
        // loads are skipped, so the unbound placeholder stays visible.
        if (StringUtils2.isEmpty(response.data)) {
            UserManager.getInstance().setVillageId("");
            UserManager.getInstance().setVillageName("");
            isAuthenticated = false;
            selectedVillage = null;
            return;
        }

        // A missing or stale stored id falls back to the last village in the response. With three
        // villages and an unknown id, index 2 becomes current.
        if (StringUtils2.isEmpty(UserManager.getInstance().getVillageId())
                || !containsVillage(response.data, UserManager.getInstance().getVillageId())) {
            int headPoint = response.data.size() - 1;
            tvTopVillage.setText(response.data.get(headPoint).village_name);
            UserManager.getInstance().setVillageId(response.data.get(headPoint).village_id);
            UserManager.getInstance().setVillageName(response.data.get(headPoint).village_name);
            villageStatus = response.data.get(headPoint).status;
            isVillageAdmin = response.data.get(headPoint).role == 1;
            UserManager.getInstance().setVillageAdmin(isVillageAdmin);
            isAuthenticated = response.data.get(headPoint).is_authentication == 1;
            selectedVillage = response.data.get(headPoint);
        } else {
            // The stored id is present, so its entry supplies the name, status, role and
            // authentication.
            for (int i = 0; i < response.data.size(); i++) {
                if (UserManager.getInstance().getVillageId().equals(response.data.get(i).village_id)) {
                    tvTopVillage.setText(response.data.get(i).village_name);
                    villageStatus = response.data.get(i).status;
                    isVillageAdmin = response.data.get(i).role == 1;
                    UserManager.getInstance().setVillageAdmin(isVillageAdmin);
                    isAuthenticated = response.data.get(i).is_authentication == 1;
                    selectedVillage = response.data.get(i);
                }
            }

        }
        // setupTabs needs selectedVillage, which is set above. refreshVillageData reads the
        // villageStatus set here, so these two calls must run after the selection.
        setupTabs();
        refreshVillageData();

    }

    /**
     * Plain linear match of id against each village_id. An empty list returns false.
     */
    private boolean containsVillage(List<VillageBeanData.VillageBean> list, String id) {
        for (VillageBeanData.VillageBean bean : list) {
            if (id.equals(bean.village_id)) return true;
        }
        return false;
    }

    @Override
    public void updateWaitDoNum(WaitDoNum waitDoNum) {
        // A count of zero hides the pending row. Any other count shows it in brackets through
        // MessageFormat, which also adds locale grouping: 3 gives "(3)" and 1234 gives "(1,234)".
        int num = waitDoNum.num;
        if (num == 0) {
            llDaiban.setVisibility(View.GONE);
        } else {
            llDaiban.setVisibility(View.VISIBLE);
            tvWaitDoNum.setVisibility(View.VISIBLE);
            tvWaitDoNum.setText(MessageFormat.format("({0})", num));
        }
    }
}

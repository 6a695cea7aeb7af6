/*
 * Runs the group-buy screen. The header holds a banner, a pickup-station label and an order badge,
 * above a horizontal category strip kept in step with a ViewPager of per-category child fragments.
 * initView wires the views and asks the presenter for categories, banner and buyer avatars; the
 * presenter answers through the GroupBuyView callbacks, which fill the views. The chosen station
 * id is shared between the stationId field and UserManager, and is set from a station lookup by
 * device location, from the stored values on onVisible, or from a RelayEvent on the event bus.
 * Search and the village group-buy entry need a station and show a prompt dialog when none is set.
 */
package com.ralvonex.zhengecun.ui.invillage.groupbuy;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.chen.baseui.activity.BaseActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.index.mall.MallFragment;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.thirdservicelist.ThirdServiceListActivity;
import com.ralvonex.zhengecun.ui.invillage.groupbuy.child.GroupBuyChildFragment;
import com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo.PinCunPayActivity;
import com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo.PinSelectRelayActivity;
import com.ralvonex.zhengecun.ui.invillage.groupbuy.searchgoods.GroupBuySearchActivity;
import com.ralvonex.zhengecun.ui.invillage.inviteinvillage.InviteInVillageFragment;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.ShopWindowActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditydetail.CommodityDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.MyOrderActivity;
import com.ralvonex.zhengecun.ui.main.common.webview.WebViewActivity;
import com.ralvonex.zhengecun.widget.CenterLayoutManager;
import com.ralvonex.zhengecun.widget.overlappingavatar.DiscussionAvatarView;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseFragment2;
import unnamed.BaseQuickAdapter2;
import unnamed.BannerResponse;
import unnamed.CategoryItem;
import unnamed.CategoryResponse;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentNavigator;
import unnamed.GroupBuyCategoryAdapter;
import unnamed.GroupBuyDetailResponse;
import unnamed.VillagePagerAdapter;
import unnamed.GroupBuyView;
import unnamed.ImageLoader;
import unnamed.JumpViewEvent;
import unnamed.LocationCallback;
import unnamed.LocationClient;
import unnamed.Logger2;
import unnamed.OrderCountResponse;
import unnamed.PermissionHelper;
import unnamed.PopupBuilder;
import unnamed.RelayResponse;
import unnamed.RelayEvent;
import unnamed.StringUtils2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UserManager;

/**
 * 团购
 */
@SuppressLint("NonConstantResourceId")
public class GroupBuyFragment extends BaseFragment2<GroupBuyPresenter> implements GroupBuyView, BaseQuickAdapter2.OnItemClickListener {

    /**
     * Bound by ButterKnife in onCreateView, like every view field below, and set back to null by
     * unbind in onDestroyView, so these must not be touched outside that window.
     */
    @BindView(R.id.ll_header_search)
    public LinearLayout llHeaderSearch;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.rv_class)
    public RecyclerView mRvClass;
    /**
     * Compact search icon in the collapsed bar; initView shows it only once the app bar is fully
     * collapsed and hides it when fully expanded.
     */
    @BindView(R.id.iv_header_search)
    public ImageView IvHeaderSearch;
    @BindView(R.id.ll_village_pcg)
    public LinearLayout llVillagePcg;
    @BindView(R.id.ll_fillage_mall)
    public LinearLayout llFillageMall;
    @BindView(R.id.appbar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshlayout;
    /**
     * Shows either the station prompt or the chosen pickup point, and is also the tap target that
     * opens station selection.
     */
    @BindView(R.id.tv_current_station)
    public TextView tvCurrentStation;
    @BindView(R.id.banner)
    public Banner banner;
    /**
     * Badge for orders still waiting to be completed; hidden when the count is zero or the count
     * request fails.
     */
    @BindView(R.id.tv_wait_pin_ok_order)
    public TextView tvWaitPinOkOrder;
    @BindView(R.id.ll_header_order)
    public LinearLayout llHeaderOrder;
    @BindView(R.id.iv_pin_image)
    public ImageView mIvPinImage;
    @BindView(R.id.iv_normal_image)
    public ImageView mIvNormalImage;
    /**
     * Overlapping avatar row, filled from onGroupBuyDetail or its failure fallback.
     */
    @BindView(R.id.daview)
    public DiscussionAvatarView daview;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    public CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * 根布局
     */
    public View rootView;

    /**
     * Index i in this adapter's data matches page i of viewPager, because both are built from the
     * same category list in onCategoryList.
     */
    public GroupBuyCategoryAdapter categoryAdapter;
    /**
     * Used to smooth-scroll the strip to the selected tab on taps and swipes.
     */
    public CenterLayoutManager layoutManager;

    public VillagePagerAdapter pagerAdapter;
    /**
     * Child pages, one per category; cleared and rebuilt on each category response, then handed to
     * a new pager adapter.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Result of the latest ButterKnife bind, released in onDestroyView.
     */
    public Unbinder unbinder;

    /**
     * Current pickup station id for this screen; an empty string means none chosen. Kept in step
     * with the id and name stored in UserManager.
     */
    public String stationId;

    @Override
    public void onRelayList(RelayResponse sv) {
        if (StringUtils2.isEmpty(sv.data)) {
            if (StringUtils2.isEmpty(stationId)) {
                tvCurrentStation.setText("请选择驿站");
                stationId = "";
                UserManager.getInstance().setStationId("");
                UserManager.getInstance().setStationName("");
            }
        } else {
            // Only the first entry is used; the rest of the list is ignored here.
            tvCurrentStation.setText(String.format("自提点:%s", sv.data.get(0).title));
            stationId = sv.data.get(0).id;
            UserManager.getInstance().setStationId(stationId);
            UserManager.getInstance().setStationName(sv.data.get(0).title);
        }
    }

    @Override
    public void onRelayListFailed(String msg) {
        if (StringUtils2.isEmpty(stationId)) {
            tvCurrentStation.setText("请选择驿站");
            stationId = "";
        }
    }

    @Override
    public void onCategoryListFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void onBannerFailed(String msg) {
        banner.setVisibility(View.GONE);
    }

    @Override
    public void onBanner(BannerResponse br) {
        if (!StringUtils2.isEmpty(br.data)) {
            banner.setVisibility(View.VISIBLE);
            BannerImageAdapter bannerImageAdapter = new BannerImageAdapter<BannerResponse.BannerItem>(br.data) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerResponse.BannerItem data, int position, int size) {
                    // Each page loads the item's thumbnail into the holder's image view with a
                    // corner radius of 4.
                    ImageLoader.loadRound(activity, (ImageView) holder.itemView, data.image_thumb, 4.0F);
                }
            };
            // The lifecycle observer lets the banner follow this fragment's lifecycle; taps go to
            // handleBannerAction.
            banner.setAdapter(bannerImageAdapter).setOrientation(Banner.HORIZONTAL)
                    .setBannerRound(10)
                    .setScrollTime(500)
                    .addBannerLifecycleObserver(this)
                    .setIndicator(new CircleIndicator(activity))
                    .setOnBannerListener((data, position) -> {
                        BannerResponse.BannerItem dataBean = (BannerResponse.BannerItem) data;
                        handleBannerAction(dataBean);
                    });
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches a banner tap by go_type: 0 does nothing, 1 opens url in the in-app web view with
     * the banner title, and 2 parses url as key=value pairs joined by '&' and routes by the name
     * key. Any other go_type is ignored.
     */
    public final void handleBannerAction(BannerResponse.BannerItem dataBean) {
        switch (dataBean.go_type) {
            case 0:
                break;
            case 1:
                if (!StringUtils2.isEmpty(dataBean.url)) {
                    WebViewActivity.start(activity, dataBean.title, dataBean.url);
                }
                break;
            case 2:
                if (!StringUtils2.isEmpty(dataBean.url)) {
                    // Only urls containing '&' are parsed, so a lone key=value pair does nothing.
                    // Example: name=WINDOW&id=12 gives the map {name: WINDOW, id: 12} and opens
                    // the shop window with id 12.
                    if (dataBean.url.contains("&")) {
                        Map<String, String> map = new HashMap<>();
                        String[] entrys = dataBean.url.split("&", -1);
                        for (int i = 0; i < entrys.length; i++) {
                            String[] entry = entrys[i].split("=", -1);
                            // A repeated key keeps its last value, since put overwrites.
                            map.put(entry[0], entry[1]);
                        }

                        String name = map.get("name");
                        String id = map.get("id");

                        // Unknown names fall through with no action; id is read only by the WINDOW
                        // and GOODS branches.
                        if (name.equals("JRFW")) {
                            ThirdServiceListActivity.start(activity, "JRFW");
                        } else if (name.equals("WINDOW")) {
                            ShopWindowActivity.start(activity, id);
                        } else if (name.equals("YQCY")) {
                            // Pushes the invite fragment into the host activity's container
                            // instead of starting an activity.
                            FragmentNavigator.addFragment(getFragmentManager(), new InviteInVillageFragment(), BaseActivity.containerId);
                        } else if (name.equals("GOODS")) {
                            CommodityDetailActivity.startDetail(activity, id, 0);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onOrderCount(OrderCountResponse msg) {
        if (msg.order_num > 0) {
            tvWaitPinOkOrder.setVisibility(View.VISIBLE);
            tvWaitPinOkOrder.setText(MessageFormat.format("待拼成订单{0}", msg.order_num));
        } else {
            tvWaitPinOkOrder.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOrderCountFailed(String message) {
        tvWaitPinOkOrder.setVisibility(View.GONE);
    }

    public CommonTipsDialog tipsDialog;

    @Override
    public void onGroupBuyDetail(GroupBuyDetailResponse at) {
        ImageLoader.loadRound(activity, mIvPinImage, StringUtils2.isEmpty(at.goods_image.pcg_goods_image) ? R.drawable.home_jctg_default : at.goods_image.pcg_goods_image, 4.0F);
        ImageLoader.loadRound(activity, mIvNormalImage, StringUtils2.isEmpty(at.goods_image.normal_goods_image) ? R.drawable.home_jctg_default : at.goods_image.normal_goods_image, 4.0F);
        List<String> images = new ArrayList<>();
        if (StringUtils2.isNotEmpty(at.avatar)) {
            for (int i = 0; i < at.avatar.size(); i++) {
                images.add(at.avatar.get(i).avatar);
            }
            daview.setAvatars(images);
        } else {
            images.add("https://img0.baidu.com/it/u=1056811702,4111096278&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500");
            images.add("https://img2.baidu.com/it/u=4134461600,792106990&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500");
            images.add("https://img2.baidu.com/it/u=2945453006,1814818261&fm=253&fmt=auto&app=138&f=JPEG?w=360&h=360");
            images.add("https://img2.baidu.com/it/u=2144500069,1460731921&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500");
            images.add("https://img0.baidu.com/it/u=3579801906,3788468482&fm=253&fmt=auto&app=138&f=JPEG?w=400&h=409");
            daview.setAvatars(images);
        }
    }

    @Override
    public void onGroupBuyDetailFailed(String msg) {
        Integer defaultImage = R.drawable.home_jctg_default;
        ImageLoader.loadRound(activity, mIvPinImage, defaultImage, 4.0F);
        ImageLoader.loadRound(activity, mIvNormalImage, defaultImage, 4.0F);
        List<String> images = new ArrayList<>();
        images.add("https://img0.baidu.com/it/u=1056811702,4111096278&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500");
        images.add("https://img2.baidu.com/it/u=4134461600,792106990&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500");
        images.add("https://img2.baidu.com/it/u=2945453006,1814818261&fm=253&fmt=auto&app=138&f=JPEG?w=360&h=360");
        images.add("https://img2.baidu.com/it/u=2144500069,1460731921&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500");
        images.add("https://img0.baidu.com/it/u=3579801906,3788468482&fm=253&fmt=auto&app=138&f=JPEG?w=400&h=409");
        daview.setAvatars(images);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index_group_buy;
    }


    @Override
    public void initView(View view) {
        titleBar.setVisibility(View.GONE);
        setTitleBarEnabled(false);
        titleLine.setVisibility(View.GONE);
        // verticalOffset is 0 when the bar is fully expanded and minus the total scroll range when
        // fully collapsed; in between the icon keeps its last state. Example: with a range of 300,
        // offset -300 shows the icon and offset -150 leaves it as it was.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> {
            if (verticalOffset == 0) {
                IvHeaderSearch.setVisibility(View.GONE);
            } else if (Math.abs(verticalOffset) >= appBarLayout1.getTotalScrollRange()) {
                IvHeaderSearch.setVisibility(View.VISIBLE);
            }
        });
        // Starts with no station; onVisible, the location listener or the relay callbacks fill it
        // in later.
        stationId = "";
        tvCurrentStation.setText("请选择驿站");

        // Location is started through the helper's callback, passed as startLocation; 2001 is the
        // request code handed to the helper.
        PermissionHelper.request(activity, Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                this::startLocation, 2001);

        categoryAdapter = new GroupBuyCategoryAdapter(activity);
        categoryAdapter.setOnItemClickListener(this);
        layoutManager = new CenterLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvClass.setLayoutManager(layoutManager);
        mRvClass.setHasFixedSize(true);
        mRvClass.setAdapter(categoryAdapter);

        // The reply rebuilds both the strip and the pager, see onCategoryList.
        presenter.loadGroupBuyClasses();

        presenter.loadBanner(5);

        presenter.loadBuyerAvatars();

        // Registered after the adapter exists, because page changes read categoryAdapter's data.
        initPageChangeListener();

        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayoutPull) {
                presenter.loadGroupBuyClasses();
                presenter.loadBanner(5);
                presenter.loadBuyerAvatars();
                // finishRefresh is called right after the three calls return, without waiting for
                // their callbacks.
                refreshLayoutPull.finishRefresh();
            }
        });
    }


    @Override
    public void onVisible() {
        super.onVisible();
        presenter.loadWaitPinOrders();
        String buyStationId = UserManager.getInstance().getStationId();
        String buyStationName = UserManager.getInstance().getStationName();
        if (!TextUtils.isEmpty(buyStationId) && !TextUtils.isEmpty(buyStationName)) {
            tvCurrentStation.setText(String.format("自提点:%s", buyStationName));
            stationId = buyStationId;
        } else {
            presenter.loadRelayStations(UserManager.getInstance().getUserId(), longitude, latitude);
        }
    }

    /**
     * Non-null means location has been started; startLocation does nothing while it exists, and
     * onDestroyView clears it so a new view can start again.
     */
    public LocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;

    /**
     * 定位
     */
    public final void startLocation() {
        if (null == locationClient) {
            locationClient = new LocationClient(activity);
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(locationListener);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Requests continuous high-accuracy updates with addresses every 10 * 1000 ms = 10
            // seconds, but the listener stops the client after its first successful fix.
            locationOption.setOnceLocation(false);
            locationOption.setNeedAddress(true);
            locationClient.setLocationListener(locationListener);
            locationOption.setInterval(10 * 1000);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    /**
     * Has no effect while a client exists, because startLocation returns early then.
     */
    public void refreshLocation() {
        startLocation();
    }

    /**
     * String forms of the last successful fix, also copied to UserManager; null before the first
     * fix.
     */
    public String longitude;
    public String latitude;

    public final LocationListener locationListener = new LocationListener();

    /**
     * On a fix with error code 0, stores the coordinates, stops updates, then uses the stored
     * station or looks up stations near the fix. Null locations and non-zero error codes change
     * nothing.
     */
    public class LocationListener implements LocationCallback {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    Logger2.log("定位成功:" + amapLocation.getAddress());
                    longitude = String.valueOf(amapLocation.getLongitude());
                    latitude = String.valueOf(amapLocation.getLatitude());
                    UserManager.getInstance().setLongitude(longitude);
                    UserManager.getInstance().setLatitude(latitude);

                    locationClient.stopLocation();

                    String buyStationId = UserManager.getInstance().getStationId();
                    String buyStationName = UserManager.getInstance().getStationName();

                    if (!TextUtils.isEmpty(buyStationId) && !TextUtils.isEmpty(buyStationName)) {
                        tvCurrentStation.setText(String.format("自提点:%s", buyStationName));
                        stationId = buyStationId;
                    } else {
                        presenter.loadRelayStations(UserManager.getInstance().getUserId(), longitude, latitude);
                    }
                } else {
                    String errText = "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo();
                }
            }
        }
    }

    @Override
    public void onCategoryList(CategoryResponse bt) {
        if (!StringUtils2.isEmpty(bt.data)) {
            List<CategoryItem> menus = new ArrayList<>();
            fragments.clear();
            // Clears the pager's current page views before the new adapter is attached.
            viewPager.removeAllViewsInLayout();
            String[] titles = new String[bt.data.size()];
            for (int i = 0; i < bt.data.size(); i++) {
                menus.add(new CategoryItem(bt.data.get(i).name, false));
                fragments.add(GroupBuyChildFragment.newInstance(bt.data.get(i).id));
            }
            menus.get(0).isSelect = true;
            categoryAdapter.setData(menus);

            // Uses the child fragment manager so the pages belong to this fragment.
            pagerAdapter = new VillagePagerAdapter(getChildFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(0, true);
        }
    }

    /**
     * Creates a new prompt dialog on each call; confirm opens the station picker, cancel only
     * closes it.
     */
    public final void showStationDialog() {
        tipsDialog = new CommonTipsDialog(activity, "提示", "请选择驿站").setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                PinSelectRelayActivity.start(activity);
            }

            @Override
            public void onCancel() {

            }
        });
        PopupBuilder builder = new PopupBuilder(activity);
        BasePopupView popupView = tipsDialog;
        builder.asCustom(popupView);
        popupView.show();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            // A retained view must leave its previous parent before it is returned, since Android
            // refuses to add a view that already has a parent.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            EventBus.getDefault().register(this);
            unbinder = ButterKnife.bind(this, rootView);
            return rootView;
        } else {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
        }

        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onItemClick(View view, int position) {
        for (int i = 0; i < categoryAdapter.getData().size(); i++) {
            categoryAdapter.getData().get(i).isSelect = position == i;
        }
        categoryAdapter.notifyDataSetChanged();
        layoutManager.smoothScrollToPosition(mRvClass, new RecyclerView.State(), position);
        viewPager.setCurrentItem(position);
    }

    /**
     * 滑动rv事件
     */
    public final void initPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < categoryAdapter.getData().size(); i++) {
                    categoryAdapter.getData().get(i).isSelect = position == i;
                }
                categoryAdapter.notifyDataSetChanged();
                layoutManager.smoothScrollToPosition(mRvClass, new RecyclerView.State(), position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpView(JumpViewEvent event) {
        int currentIndex = viewPager.getCurrentItem();
        if (currentIndex == categoryAdapter.getData().size() - 1) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(currentIndex + 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectRelay(RelayEvent event) {
        RelayResponse.RelayItem dataBean = event.getDataBean();
        stationId = dataBean.id;
        UserManager.getInstance().setStationId(stationId);
        UserManager.getInstance().setStationName(dataBean.title);
        tvCurrentStation.setText(String.format("自提点:%s", dataBean.title));
        presenter.loadBuyerAvatars();
        presenter.loadGroupBuyClasses();
        presenter.loadWaitPinOrders();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.iv_header_search:
            case R.id.ll_header_search:
                if (StringUtils2.isNotEmpty(stationId)) {
                    GroupBuySearchActivity.start(activity, stationId);
                } else {
                    showStationDialog();
                }
                break;
            case R.id.ll_village_pcg:
                if (StringUtils2.isNotEmpty(stationId)) {
                    PinCunPayActivity.start(activity, stationId);
                } else {
                    showStationDialog();
                }
                break;
            case R.id.ll_header_order:
                MyOrderActivity.start(activity, -1);
                break;
            case R.id.tv_current_station:
                PinSelectRelayActivity.start(activity);
                break;
            case R.id.ll_fillage_mall:
                FragmentNavigator.addFragment(getFragmentManager(), MallFragment.newInstance(1), BaseActivity.containerId);
                break;
        }
    }
}

/*
 * Shows the home page of one village or enterprise: a collapsing header with a media banner,
 * counts, a follow button, a shop window, notices, organisation members, and two fragment tabs
 * below. parseIntent reads Intent extras that choose between a static page for an unstationed
 * village, which sends no requests, and a loaded page. On the loaded page initView asks the
 * presenter for data, and the presenter answers through the bind and error callbacks of
 * VillageDetailView. bindVillageDetail stores the VillageInfo that the click handlers, the share
 * dialog and the banner listeners later read, and it starts an AMap geocode whose coordinates
 * decide whether the map screen opens. EventBus events reload the data and update the dynamic tab
 * count, and toggleFollow posts follow changes as events.
 */
package com.ralvonex.zhengecun.ui.index.villagedetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.chen.baseui.activity.BaseActivity;
import com.chen.baseui.activity.BaseMvpActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.ralvonex.zhengecun.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralvonex.zhengecun.ui.index.recommend.maplabel.MapLabelActivity;
import com.ralvonex.zhengecun.ui.index.recommend.videoreport.VideoReportActivity;
import com.ralvonex.zhengecun.ui.index.villagedetail.structrue.StructureActivity;
import com.ralvonex.zhengecun.ui.index.villagedetail.villagebottom.villagevideo.VillageVideoFragment;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.ShopWindowActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditydetail.CommodityDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.announcement.villageoutnotice.VillageOutNoticeFragment;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.commondetail.CommonDetailActivity;
import com.ralvonex.zhengecun.ui.main.common.ImagePagerActivity;
import com.ralvonex.zhengecun.ui.main.common.webview.WebViewNoTitileActivity;
import com.ralvonex.zhengecun.ui.main.zhibo.audience.TCAudienceActivity;
import com.ralvonex.zhengecun.ui.mine.login.OneKeyLoginActivity;
import com.ralvonex.zhengecun.widget.ShareBottomDialog;
import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.SyFontTextView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AutherDetailData;
import unnamed.BaseFragmentPagerAdapter;
import unnamed.BindVillageResult;
import unnamed.BottomDialog;
import unnamed.ClipboardUtil;
import unnamed.DensityUtils;
import unnamed.DynamicNumEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentNavigator;
import unnamed.CommodityAdapter;
import unnamed.ImageLoader;
import unnamed.ImageSaveUtil;
import unnamed.IndustryRemark;
import unnamed.JsonUtils;
import unnamed.LabelAdapter;
import unnamed.LiveDataObserver;
import unnamed.Logger2;
import unnamed.NoticeAdapter;
import unnamed.NoticeListInfo;
import unnamed.OrganizationInfo;
import unnamed.OrganizeAdapter;
import unnamed.PlaybackInfo;
import unnamed.PopupBuilder;
import unnamed.RefreshVillageEvent;
import unnamed.StoreGoodsBean;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UserManager;
import unnamed.VillageCircleFragment;
import unnamed.VillageDetailView;
import unnamed.VillageInfo;
import unnamed.VillageSubscribeEvent;
import unnamed.VillageUnsubscribeEvent;
import unnamed.WeChatShare;

/**
 * The presenter delivers data into the bind methods. The two adapter interfaces route taps on
 * goods and notices to detail screens.
 */
public class VillageDetailActivity extends BaseMvpActivity<VillageDetailPresenter> implements VillageDetailView, CommodityAdapter.OnItemClickListener, NoticeAdapter.OnNoticeClickListener {

    public AppBarLayout appBarLayout;
    public Banner banner;
    public TextView banner3D;
    public TextView bannerImage;
    public ConstraintLayout bannerLayout;
    public TextView bannerNum;
    public ImageView bannerVR;
    public TextView bannerVideo;
    public CollapsingToolbarLayout collapsingToolbarLayout;

    public Unbinder unbinder;
    public CommodityAdapter goodsAdapter;

    public ImageView ibBack;
    public ImageView ibRight;
    public ImageView ivBackground;
    public ImageView ivGuanzhu;
    public ImageView ivLiving;

    public LabelAdapter labelAdapter;
    /**
     * Id of the shown village. It is sent with every presenter request and API call and passed to
     * both tab fragments.
     */
    public String villageId;
    /**
     * The "" default is replaced by whatever parseIntent reads, which is null when the live_id
     * extra is absent. toggleFollow uses this value to pick its endpoint: subscribeCard when it is
     * empty, subscribeRelation when it is not.
     */
    public String liveId = "";
    /**
     * Passed on to the shop window and commodity detail screens.
     */
    public String sowerId = "";
    public LinearLayout llBottomTab;
    public LinearLayout llGoShopwindow;
    public LinearLayout llGoStructrue;
    public LinearLayout llIntroduction;
    public LinearLayout llMoreNotice;
    public LinearLayout llNotice;
    public LinearLayout llShopwindowView;
    public LinearLayout llStructrue;
    public LinearLayout llTab1;
    public LinearLayout llTab2;
    public LinearLayout llVillagerInfo;
    public SmartRefreshLayout mRefreshLayout;
    /**
     * The two tab pages are kept here. TabPagerAdapter serves its count and items straight from
     * this list, so the list must be filled before the adapter is attached.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public NoticeAdapter noticeAdapter;
    public OrganizeAdapter organizeAdapter;

    public RecyclerView rvGoods;
    public RecyclerView rvNotice;
    public RecyclerView rvOrganizeInfo;

    public TabPagerAdapter tabAdapter;
    public Toolbar toolbar;
    public TextView toolbarTitletv;
    public TextView tvFollowNum;
    public SyBoldTextView tvIntroduction;
    public SyFontTextView tvLocation;
    public SyBoldTextView tvShopwindow;
    public TextView tvTab1;
    public TextView tvTab2;
    public SyFontTextView tvVillageIntroduction;
    public SyBoldTextView tvVillageName;
    public TextView tvVillageNum;
    public View view1;
    public View view2;
    public ViewPager viewPager;
    /**
     * Mirror of villageInfo.is_fan set by bindVillageInfo, then flipped by toggleFollow after each
     * successful request. It decides whether the next tap follows or unfollows.
     */
    public boolean isFan;

    public ShareBottomDialog shareDialog;
    public ImageView videoButton;

    /**
     * Holds the last structure that had a non-empty list. bindStructure leaves the previous value
     * in place on an empty result, and this value is what the structure click opens.
     */
    public OrganizationInfo structureInfo;
    /**
     * Null until the first bindVillageDetail. The share click checks for null; other handlers read
     * it directly.
     */
    public VillageInfo villageInfo;
    /**
     * Both coordinates stay 0 until a geocode succeeds. The map click does nothing while either
     * one is 0.
     */
    public double longitude; // 经度
    public double latitude; // 纬度
    /**
     * Only the banner's image URLs, without the video or VR entries. ImagePagerActivity gets this
     * list, and the image tab uses its size for the counter.
     */
    public List<String> bannerImageUrls = new ArrayList<>();

    /**
     * Puts only village_id in the extras. parseIntent then reads null for the live, sower and card
     * ids and false for isUnStationed, so this entry always opens the loaded page.
     */
    public static void start3(Context context, String villageId) {
        Intent intent = new Intent(context, VillageDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("village_id", villageId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 2131493278;
    }

    /**
     * Copies every extra into fields. initView reads isUnStationed and the unstationed name and
     * address, so these extras must be parsed before initView runs. Keys spelled "unStationd..."
     * must match what callers put in.
     */
    @Override
    public void parseIntent(Intent intent) {
        super.parseIntent(intent);
        villageId = getIntent().getStringExtra("village_id");
        liveId = getIntent().getStringExtra("live_id");
        sowerId = getIntent().getStringExtra("sower_id");
        cardId = getIntent().getStringExtra("card_id");
        unStationedVillageName = getIntent().getStringExtra("unStationdVillageName");
        unStationedAddress = getIntent().getStringExtra("unStationdAdress");

        isUnStationed = getIntent().getBooleanExtra("isUnStationd", false);
    }

    @Override
    public boolean isBaseTitleEnabled() {
        return false;
    }

    @Override
    public void onRequestError(String message) {
        showToast(message);
    }

    /**
     * Set only from the extras. When isUnStationed is true, initView shows these two strings in
     * place of loaded data.
     */
    public String unStationedVillageName;
    public String unStationedAddress;
    public boolean isUnStationed;

    /**
     * Kept so the status bar setup object stays referenced for the activity's lifetime.
     */
    public StatusBarConfig immersionBar;

    /**
     * Wires the adapters, scroll listeners and refresh header first. Then it takes one of two
     * branches: a static unstationed page with refresh off, or the two tabs followed by the first
     * three presenter requests.
     */
    @Override
    public void initView(View view) {
        // Paired with the unregister in onDestroy. Without it the @Subscribe methods below would
        // receive no events.
        EventBus.getDefault().register(this);
        // The returned unbinder is released in onDestroy, so this call must run before the
        // activity can be destroyed.
        unbinder = ButterKnife.bind(this, view);
        initImmersionBar();
        goodsAdapter = new CommodityAdapter(this, 0);
        goodsAdapter.setOnItemClickListener(this);
        // Goods are laid out three per row.
        GridLayoutManager goodsManager = new GridLayoutManager(this, 3);
        rvGoods.setLayoutManager(goodsManager);
        rvGoods.setAdapter(goodsAdapter);

        labelAdapter = new LabelAdapter(this);

        noticeAdapter = new NoticeAdapter(this);
        noticeAdapter.setOnNoticeClickListener(this);
        rvNotice.setLayoutManager(new LinearLayoutManager(this));
        // Stops the notice list from scrolling on its own, so it moves with the rest of the page
        // inside the scrolling layout.
        rvNotice.setNestedScrollingEnabled(false);
        rvNotice.setAdapter(noticeAdapter);

        organizeAdapter = new OrganizeAdapter(this);
        // Five columns match the cap of five members that bindStructure puts in this adapter, so
        // the preview fits in one row.
        GridLayoutManager organizeManager = new GridLayoutManager(this, 5);
        rvOrganizeInfo.setLayoutManager(organizeManager);
        rvOrganizeInfo.setAdapter(organizeAdapter);

        // verticalOffset is 0 when the header is fully expanded and reaches minus the total scroll
        // range when it is fully collapsed. The title and the dark or light icon set switch only
        // at those two ends; offsets in between keep the last icons.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset == 0) {
                //展开状态
                toolbarTitletv.setVisibility(View.GONE);
                ibBack.setImageResource(2131231119);
                ibRight.setImageResource(2131231551);
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                //折叠状态
                toolbarTitletv.setVisibility(View.VISIBLE);
                ibBack.setImageResource(2131231117);
                ibRight.setImageResource(2131231542);

            }
        });

        // Keeps the tab labels in step when the user swipes between pages rather than tapping a
        // tab.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabStyle(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Load-more is switched off completely. Only the pull-down refresh below is used.
        mRefreshLayout.setEnableScrollContentWhenLoaded(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh repeats the same three requests as the first load. onRefreshFinished
        // ends the spinner. With no presenter the gesture is ignored.
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            if (presenter == null)
                return;
            presenter.followVillage(String.valueOf(villageId), cardId);
            presenter.loadVillageGoods(villageId, 1, 1);
            presenter.loadVillageNotice(villageId);
        });

        // The unstationed page shows the passed name and address and zero counts. It hides follow,
        // share, shop window, notices, tabs and the counter, disables refresh and issues no
        // requests. The tab pager is never given an adapter here.
        if (isUnStationed) {
            //浏览未入驻村
            tvVillageName.setText(unStationedVillageName);
            tvLocation.setText(unStationedAddress);

            ibRight.setVisibility(View.GONE);
            ivGuanzhu.setVisibility(View.GONE);
            llShopwindowView.setVisibility(View.GONE);
            llNotice.setVisibility(View.GONE);
            llBottomTab.setVisibility(View.GONE);
            bannerNum.setVisibility(View.GONE);

            tvVillageIntroduction.setText("暂无简介~");
            tvVillageNum.setText("0");
            tvFollowNum.setText("0");

            mRefreshLayout.setEnableRefresh(false);
            ImageLoader.load((Context) this, ivBackground, (Object) Integer.valueOf(2131231624));
        } else {
            mRefreshLayout.setEnableRefresh(true);
            //浏览已入驻村
            fragments.add(VillageVideoFragment.newInstance(villageId));
            fragments.add(VillageCircleFragment.newInstance(villageId, 2));
            tabAdapter = new TabPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(tabAdapter);
            viewPager.setCurrentItem(0, true);
            // Without a presenter the tabs still exist, but nothing is loaded and no loading
            // dialog is shown.
            if (presenter == null)
                return;
            // The dialog stays up until the presenter calls onRefreshFinished.
            showLoading("加载中..");
            presenter.followVillage(String.valueOf(villageId), cardId);
            presenter.loadVillageGoods(villageId, 1, 1);
            presenter.loadVillageNotice(villageId);
        }
    }

    /**
     * Read from the card_id extra and sent with followVillage and with subscribeCard in
     * toggleFollow.
     */
    public String cardId;

    /**
     * Reports one view of a VR item and ignores the reply. The observer is empty and attached with
     * observeForever, so it is not tied to this activity's lifecycle.
     */
    public final void recordVisit(String villageId) {
        ApiClient.getInstance().addVrSeeNum(villageId).observeForever(new LiveDataObserver<ApiResponse<AutherDetailData>>() {
            @Override
            public void onChanged(ApiResponse<AutherDetailData> mapProfileLabelResponse) {
            }
        });
    }

    @Override
    public void onLoadError(String msg) {
        showToast(msg);
    }

    /**
     * Renders the header first, then stores the info for later clicks. Shop window goods are
     * requested only when show_window is not 0. bindGoods can still hide the section if the goods
     * list comes back empty.
     */
    @Override
    public void bindVillageDetail(VillageInfo villageInfo) {
        bindVillageInfo(villageInfo);
        this.villageInfo = villageInfo;

        if (villageInfo.show_window == 0) {
            llShopwindowView.setVisibility(View.GONE);
        } else {
            llShopwindowView.setVisibility(View.VISIBLE);
            presenter.loadVillageDetail(villageId, -1, 1, 3);
        }

        // The geocode runs only when both parts are present. For example, regions "A County" and
        // name "B" give the query "A CountyB", which geocodeAddress trims before sending.
        if (!StringUtils2.isEmpty(villageInfo.regions)
            && !StringUtils2.isEmpty(villageInfo.village_name)) {
            geocodeAddress(villageInfo.regions + villageInfo.village_name);
        }

    }

    /**
     * Starts an asynchronous AMap geocode. The result arrives later in the listener and fills
     * longitude and latitude from the first match. Until then, and whenever the search fails, the
     * map click stays inert.
     */
    public final void geocodeAddress(String address) {
        // 创建地理编码实例取地址具体经纬度
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                // Only rCode 1000 is handled. Any other code leaves the coordinates at 0 without a
                // message. A success with no addresses shows the place-name error toast.
                if (rCode == 1000) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                        && geocodeResult.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        longitude = address.getLatLonPoint().getLatitude(); // 经度
                        latitude = address.getLatLonPoint().getLongitude(); // 纬度
                        address.getFormatAddress();
                        Logger2.debug("xyz纬度latitude", "" + longitude);
                        Logger2.debug("xyz经度longititude", "" + latitude);
                    } else {
                        Toast.makeText(VillageDetailActivity.this, "地名出错", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
            }
        });
        geocoderSearch.getFromLocationNameAsyn(new GeocodeQuery(address.trim(), "29"));
    }

    /**
     * Dispatches on raw view ids. Follow, shop window, live and more-notice go to one-key login
     * first when no user is logged in. Share and the banner tabs depend on villageInfo having been
     * bound.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131297629:
                // 简介与产业
                showIndustryDialog();
                break;

            case 2131297233:
                // 关注
                if (UserManager.getInstance().isLoggedIn()) {
                    toggleFollow();
                } else {
                    OneKeyLoginActivity.start(this);
                }
                break;

            case 2131297613:
                // 橱窗
                if (UserManager.getInstance().isLoggedIn()) {
                    ShopWindowActivity.startWithSower(this, villageId, sowerId);
                } else {
                    OneKeyLoginActivity.start(this);
                }
                break;
            case 2131297026:
                // 分享
                if (villageInfo == null) {
                    return;
                }
                // Repeated quick taps are dropped when ClipboardUtil.isFastClick() reports one, so
                // only one share dialog opens.
                if (!ClipboardUtil.isFastClick()) {
                    showShareDialog(villageInfo);
                }
                break;
            case 2131297268:
                //村主页的直播
                if (UserManager.getInstance().isLoggedIn()) {
                    // The same show_live and live_type_1 condition makes ivLiving visible in
                    // bindVillageInfo. When it fails the tap does nothing. On success createLive
                    // opens the audience screen.
                    if (villageInfo.show_live == 1 && villageInfo.live_type_1 == 1) {
                        createLive("", 1);
                    }
                } else {
                    OneKeyLoginActivity.start(this);
                }
                break;
            case 2131297615:
                StructureActivity.start(this, structureInfo);
                break;
            case 2131297665:
                // 更多公告
                if (UserManager.getInstance().isLoggedIn()) {
                    // The notice list opens as a fragment inside the base activity's container
                    // rather than as a new activity.
                    FragmentNavigator.addFragment(getSupportFragmentManager(), VillageOutNoticeFragment.newInstance(villageId), BaseActivity.fragmentContainerId);
                } else {
                    OneKeyLoginActivity.start(this);
                }
                break;

            case 2131297020:
                finish();
                break;
            // The style is set right away as well as through onPageSelected. That matters when the
            // page is already current, because then no page change fires.
            case 2131297744:
                updateTabStyle(0);
                viewPager.setCurrentItem(0);
                break;
            case 2131297745:
                updateTabStyle(1);
                viewPager.setCurrentItem(1);
                break;
            case 2131298936:
                // Requires a finished geocode. Either coordinate still at 0 means the tap is
                // ignored.
                if (longitude != 0 && latitude != 0) {
                    MapLabelActivity.start(this, villageInfo.village_name, villageInfo.regions, longitude, latitude);
                }
                break;
            // Jumps to the first VR page. Banner items are one ahead of the positions in
            // onPageSelected, since the image tab uses item 1 for the first image. With 3 images
            // and a video the item is 3 + 2 = 5, which is position 4, and vrIndex = 4 - 1 - 3 = 0.
            case 2131296480:
                bannerVideo.setSelected(false);
                banner3D.setSelected(true);
                bannerImage.setSelected(false);
                bannerVR.setVisibility(View.VISIBLE);
                bannerNum.setVisibility(View.VISIBLE);
                bannerNum.setText(String.format("%d/%d", 1, villageInfo.vr.size()));
                bannerVR.setImageResource(villageInfo.vr.get(0).type == 1 ? 2131231797 : 2131231795);
                videoButton.setVisibility(View.GONE);
                int index2 = villageInfo.banner_img.size() + (StringUtils2.isEmpty(villageInfo.video) ? 1 : 2);
                banner.setCurrentItem(index2, false);
                break;
            // Item banner_img.size() + 1 is position banner_img.size(), the slot the video takes
            // right after the images.
            case 2131296482:
                bannerVideo.setSelected(true);
                bannerImage.setSelected(false);
                banner3D.setSelected(false);
                videoButton.setVisibility(View.VISIBLE);
                bannerVR.setVisibility(View.GONE);
                bannerNum.setVisibility(View.INVISIBLE);
                int index = villageInfo.banner_img.size() + 1;
                banner.setCurrentItem(index, false);
                break;
            // Item 1 is position 0, the first image, so the counter restarts at 1 of the image
            // count.
            case 2131296481:
                bannerVideo.setSelected(false);
                banner3D.setSelected(false);
                bannerImage.setSelected(true);
                bannerVR.setVisibility(View.GONE);
                bannerNum.setVisibility(View.VISIBLE);
                banner.setCurrentItem(1, false);
                bannerNum.setText(String.format("%d/%d", 1, bannerImageUrls.size()));
                videoButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void bindGoods(StoreGoodsBean goods) {
        if (StringUtils2.isEmpty(goods.store_goods_class_list.data)) {
            llShopwindowView.setVisibility(View.GONE);
        } else {
            llShopwindowView.setVisibility(View.VISIBLE);
            goodsAdapter.setNewData(goods.store_goods_class_list.data);
        }
    }

    @Override
    public void bindNotice(NoticeListInfo notice) {
        if (!StringUtils2.isEmpty(notice.data)) {
            llNotice.setVisibility(View.VISIBLE);
            noticeAdapter.setItems(notice.data);
        } else {
            llNotice.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindStructure(OrganizationInfo structure) {
        llStructrue.setVisibility(!StringUtils2.isEmpty(structure.list) ? View.VISIBLE : View.GONE);
        if (StringUtils2.isNotEmpty(structure.list)) {
            structureInfo = structure;
            List<OrganizationInfo.Group.Member> members = new ArrayList<>();
            for (int i = 0; i < structure.list.size(); i++) {
                members.addAll(structure.list.get(i).members);
            }
            if (members.size() > 5) {
                organizeAdapter.setItems(members.subList(0, 5));
            } else {
                organizeAdapter.setItems(members);
            }
        }
    }

    @Override
    public void onNoticeError(String msg) {
        showToast(msg);
        llNotice.setVisibility(View.GONE);
    }

    @Override
    public void onStructureError(String msg) {
        llStructrue.setVisibility(View.GONE);
    }

    @Override
    public void onNoticeItemClick(int position) {
        CommonDetailActivity.start10(this, 1, noticeAdapter.getData().get(position).notice_id, false);
    }

    @Override
    public void onItemClick(View view, int position) {
        CommodityDetailActivity.startDetailWithSower(this, goodsAdapter.getData().get(position).id, 1, sowerId);
    }

    /**
     * A non-zero flag set lets the collapsing header scroll away. Flag 0 pins it open, which the
     * callers choose when the current tab count is 0, so an empty tab does not collapse the page.
     */
    public final void setAppBarExpanded(boolean expanded) {
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        if (expanded) {
            layoutParams.setScrollFlags(3);
        } else {
            layoutParams.setScrollFlags(0);
        }
        collapsingToolbarLayout.setLayoutParams(layoutParams);
    }

    /**
     * Closes both ways a load can be shown: the loading dialog from initView and the
     * pull-to-refresh spinner.
     */
    @Override
    public void onRefreshFinished() {
        hideLoading();
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * On each RefreshVillageEvent the village data is requested again on the main thread. Only
     * followVillage is repeated, not goods or notices.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVillageInfo(RefreshVillageEvent event) {
        presenter.followVillage(String.valueOf(villageId), cardId);
    }

    /**
     * Sets the second tab to "动态" plus the count, for example 12 gives "动态12". A count of 0 pins
     * the header through setAppBarExpanded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void numEventBus(DynamicNumEvent btn) {
        tvTab2.setText(String.format("动态%s", btn.getNumDynamic()));
        setAppBarExpanded(btn.getNumDynamic() != 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Releases the view bindings and stops event delivery. This undoes the register and bind done
     * in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fills the header from one VillageInfo. When there are no images, no video and no VR, the
     * banner is hidden and a background image is shown instead. Otherwise the media tabs are shown
     * per type and setupBanner builds the pages. The labels depend on type, and the counts are
     * styled with spans.
     */
    public final void bindVillageInfo(VillageInfo villageInfo) {
        // 村图片封面
        bannerLayout.setVisibility(View.VISIBLE);
        if (!StringUtils2.isEmpty(villageInfo.image)) {
            String image = villageInfo.image;
        }
        // 标题
        if (toolbarTitletv != null) {
            // Falls back to the fixed title when the name is empty. The null check guards a
            // toolbar title view that may be absent.
            toolbarTitletv.setText(StringUtils2.isEmpty(villageInfo.village_name) ? "村主页" : villageInfo.village_name);
        }
        tvVillageName.setText(villageInfo.village_name);
        if (StringUtils2.isEmpty(villageInfo.banner_img)
            && StringUtils2.isEmpty(villageInfo.video)
            && StringUtils2.isEmpty(villageInfo.vr)) {
            banner.setVisibility(View.GONE);
            bannerNum.setVisibility(View.GONE);
            bannerLayout.setVisibility(View.GONE);
            // Uses bgm_img when present, otherwise a bundled drawable.
            ImageLoader.load((Context) this, ivBackground, StringUtils2.isEmpty(villageInfo.bgm_img)
                ? (Object) Integer.valueOf(2131231624) : (Object) villageInfo.bgm_img);
        } else {
            banner3D.setVisibility(villageInfo.vr.size() == 0 ? View.GONE : View.VISIBLE);
            bannerImage.setVisibility(villageInfo.banner_img.size() == 0 ? View.GONE : View.VISIBLE);
            // The counter is hidden only when there are neither images nor VR items, because a
            // video alone has no "n/m" position.
            bannerNum.setVisibility(villageInfo.banner_img.size() == 0 && villageInfo.vr.size() == 0 ? View.GONE : View.VISIBLE);
            bannerVideo.setVisibility(StringUtils2.isEmpty(villageInfo.video) ? View.GONE : View.VISIBLE);
            setupBanner(villageInfo);
        }

        // 地址
        tvLocation.setText(villageInfo.regions);
        tvVillageIntroduction.setText(villageInfo.profile);
        if (villageInfo.is_fan) {
            ivGuanzhu.setImageResource(2131231231);
        } else {
            ivGuanzhu.setImageResource(2131231608);
        }

        // Stored so the next follow tap knows which direction to send.
        isFan = villageInfo.is_fan;

        // Type 0 is labelled as a village with a villager count. Any other type is labelled as an
        // enterprise with an employee count.
        if (villageInfo.type == 0) {
            tvShopwindow.setText("村橱窗");
            tvIntroduction.setText("村简介");
            SpannableString ss = new SpannableString(villageInfo.villager_amount + " 村民");
            // Each span ends at length - 2, so the two-character label stays plain. For 120
            // villagers the text "120 村民" has length 6, and the black, bold, larger styling covers
            // "120 ".
            ss.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ss.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), 0, ss.length() - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(DensityUtils.toPx(16.0F)), 0, ss.length() - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvVillageNum.setText(ss);
        } else {
            tvShopwindow.setText("企业橱窗");
            tvIntroduction.setText("企业简介");

            SpannableString ss = new SpannableString(villageInfo.villager_amount + " 员工");
            ss.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ss.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), 0, ss.length() - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(DensityUtils.toPx(16.0F)), 0, ss.length() - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvVillageNum.setText(ss);
        }
        // Same span layout as above. For 35 fans, "35 关注" is 5 characters long and the styling
        // covers "35 ".
        SpannableString ss = new SpannableString(villageInfo.fans_num + " 关注");
        ss.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ss.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, ss.length() - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(DensityUtils.toPx(16.0F)), 0, ss.length() - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvFollowNum.setText(ss);

        // Shows the live badge only when both flags equal 1, matching the condition the live click
        // checks.
        if (villageInfo.show_live == 1 && villageInfo.live_type_1 == 1) {
            ImageLoader.load((Context) this, ivLiving, (Object) Integer.valueOf(2131231339));
            ivLiving.setVisibility(View.VISIBLE);
        } else {
            ivLiving.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the first tab to "村视频" plus the count, for example 4 gives "村视频4", and pins the header
     * when the count is 0. The null check lets a call arriving before or without view binding do
     * nothing.
     */
    public void setVideoCount(int count) {
        if (null != tvTab1) {
            tvTab1.setText(String.format("村视频%d", count));
            setAppBarExpanded(count != 0);
        }
    }

    /**
     * Position 0 highlights the first tab and position 1 the second with indicator, color and bold
     * weight. Any other position leaves the styles unchanged.
     */
    public final void updateTabStyle(int position) {
        if (position == 0) {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.INVISIBLE);
            tvTab1.setTextColor(getResources().getColor(2131100030));
            tvTab1.setTypeface(Typeface.DEFAULT_BOLD);
            tvTab2.setTextColor(getResources().getColor(2131100036));
            tvTab2.setTypeface(Typeface.DEFAULT);
        } else if (position == 1) {
            view1.setVisibility(View.INVISIBLE);
            view2.setVisibility(View.VISIBLE);
            tvTab1.setTextColor(getResources().getColor(2131100036));
            tvTab1.setTypeface(Typeface.DEFAULT);
            tvTab2.setTextColor(getResources().getColor(2131100030));
            tvTab2.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    /**
     * Passes the live id, type and cover from the server reply, plus this page's villageId, to the
     * audience screen.
     */
    public final void openLiveRoom(PlaybackInfo playbackInfo) {
        Intent intent = new Intent(this, TCAudienceActivity.class);
        intent.putExtra("live_id", playbackInfo.live_id);
        intent.putExtra("village_id", villageId);
        intent.putExtra("type", playbackInfo.type);
        intent.putExtra("cover_url", playbackInfo.image);
        startActivity(intent);
    }

    /**
     * Asks the server to create a live session for this village and opens it on success. Errors
     * and completion are ignored, so a failed request shows nothing.
     */
    public final void createLive(String file, int type) {
        ApiClient.getInstance().createLive(villageId, file, type).enqueue(new ApiCallback<PlaybackInfo>() {

            @Override
            public void onSuccess(PlaybackInfo xt) {
                openLiveRoom(xt);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(String msg) {
            }

        });

    }

    /**
     * 关注/取消关注
     */
    public final void toggleFollow() {
        // Follow type 2 is sent when the user is already a fan, which unfollows, and type 1
        // otherwise. The local copy fixes the village id that the posted event carries, whatever
        // the field holds when the reply arrives.
        final String villageId = this.villageId;
        final int followType = isFan ? 2 : 1;
        if (StringUtils2.isEmpty(liveId)) {
            // Without a live id the request goes through subscribeCard with cardId. The observer
            // is bound to this activity, so a reply after destruction is not delivered.
            ApiClient.getInstance().subscribeCard(villageId, 1, followType, cardId).observe(this, new LiveDataObserver<ApiResponse<BindVillageResult>>() {
                @Override
                public void onChanged(ApiResponse<BindVillageResult> response) {
                    // Only a successful reply flips isFan, swaps the icon and posts an unsubscribe
                    // or subscribe event for other screens. A failure only shows the server
                    // message.
                    if (response.isSuccess()) {
                        if (followType == 2) {
                            isFan = false;
                            if (ivGuanzhu != null) {
                                ivGuanzhu.setImageResource(2131231608);
                            }
                            EventBus.getDefault().post(new VillageUnsubscribeEvent(villageId));
                        } else {
                            isFan = true;
                            if (ivGuanzhu != null) {
                                ivGuanzhu.setImageResource(2131231231);
                            }
                            EventBus.getDefault().post(new VillageSubscribeEvent(villageId));
                        }
                    } else {
                        showToast(response.message);
                    }
                }
            });
        } else {
            // With a live id the request goes through subscribeRelation instead, and success is
            // handled the same way.
            ApiClient.getInstance().subscribeRelation(villageId, 1, followType, liveId).observe(this, new LiveDataObserver<ApiResponse<BindVillageResult>>() {
                @Override
                public void onChanged(ApiResponse<BindVillageResult> response) {
                    if (response.isSuccess()) {
                        if (followType == 2) {
                            isFan = false;
                            ivGuanzhu.setImageResource(2131231608);
                            EventBus.getDefault().post(new VillageUnsubscribeEvent(villageId));
                        } else {
                            isFan = true;
                            ivGuanzhu.setImageResource(2131231231);
                            EventBus.getDefault().post(new VillageSubscribeEvent(villageId));
                        }
                    } else {
                        showToast(response.message);
                    }
                }
            });
        }
    }


    /**
     * Sets up the status bar with dark icons, a colour at alpha 0.0f and keyboard handling,
     * without fitting system windows.
     */
    public final void initImmersionBar() {
        immersionBar = StatusBarConfig.with(this);
        immersionBar.fitsSystemWindows(false)
            .statusBarDarkFont(true)
            .statusBarColor(2131099772, 0.0f)
            .keyboardEnable(true)
            .init();
    }

    /**
     * Builds and shows the introduction and industry bottom sheet from villageInfo. The sheet is
     * sized to the screen height minus 200 px and opened fully expanded.
     */
    public final void showIndustryDialog() {
        final BottomDialog bottomSheetDialog = new BottomDialog(this, 2131886320);
        View contentView = LayoutInflater.from(this).inflate(2131493086, null);

        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        RecyclerView rvIndustryInfo = contentView.findViewById(R.id.rv_industry_info);
        TextView tvVillageIntroduction = contentView.findViewById(R.id.tv_village_introduction);
        TextView tvIndustryInfo = contentView.findViewById(R.id.tv_industry_info);
        Banner bannerImage = contentView.findViewById(R.id.banner_image);

        // The shared labelAdapter is filled again on each opening and attached only when there are
        // labels.
        if (StringUtils2.isNotEmpty(villageInfo)) {
            if (!StringUtils2.isEmpty(villageInfo.label)) {
                labelAdapter.setItems(villageInfo.label);
                rvIndustryInfo.setAdapter(labelAdapter);
            }
            tvVillageIntroduction.setText(StringUtils2.isEmpty(villageInfo.profile) ? "暂无简介~" : villageInfo.profile);
        }

        // remark 为 JSON 时含图片与文字，否则为纯文本
        if (villageInfo != null && StringUtils2.isNotEmpty(villageInfo.remark)) {
            if ((JsonUtils.isJson(villageInfo.remark))) {
                IndustryRemark goods = new Gson().fromJson(villageInfo.remark, IndustryRemark.class);
                if (StringUtils2.isNotEmpty(goods.imgs)) {
                    bannerImage.setVisibility(View.VISIBLE);
                    // imgs is one comma-separated string. For example, "a.jpg,b.jpg" gives a
                    // banner of two pages.
                    setupGoodsBanner(Arrays.asList((goods.imgs).split(",")), bannerImage);
                }
                tvIndustryInfo.setText(StringUtils2.isEmpty(goods.txt) ? "暂无相关产业~" : goods.txt);
            } else {
                tvIndustryInfo.setText(villageInfo.remark);
            }
        } else {
            tvIndustryInfo.setText("暂无相关产业~");
        }

        ivClose.setOnClickListener(v -> bottomSheetDialog.dismiss());
        bottomSheetDialog.setContentView(contentView);

        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // A screen of 2340 px gives a sheet 2140 px tall. This value sets the sheet's layout
        // height, not the behavior's peek height.
        int peekHeight = screenHeight - 200;
        View bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = peekHeight;
        // Set after the content is attached, so the sheet opens at full height instead of its
        // collapsed peek.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetDialog.show();
    }

    /**
     * Turns the banner into a rounded image carousel with a rectangle indicator, 4 px normal and
     * 20 px selected. The lifecycle observer ties its paging to this activity.
     */
    public final void setupGoodsBanner(List<String> images, Banner vrBanner) {
        vrBanner.setAdapter(new BannerImageAdapter<String>(images) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {

                ImageLoader.loadRounded(VillageDetailActivity.this, (ImageView) holder.itemView, data, 10.0F);
            }
        })
            .setIntercept(false)
            .setBannerRound(10.0F)
            .setIndicatorHeight(4)
            .setIndicatorNormalWidth(4)
            .setIndicatorSelectedWidth(20)
            .setScrollTime(500)
            .addBannerLifecycleObserver(this)
            .setIndicator(new RectangleIndicator(this));


    }

    /**
     * 分享
     */
    public final void showShareDialog(VillageInfo villageInfo) {

        // Only some ShareBottomDialog callbacks act: saving the view, sharing images or links
        // through WeChat, and the report screen. The rest are left empty.
        shareDialog = new ShareBottomDialog(this, villageInfo, 2).setShareListener(new ShareBottomDialog.ShareListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onShareView(View view) {
                // The view's drawing cache supplies a bitmap of the card as laid out, which is
                // saved to the gallery.
                view.setDrawingCacheEnabled(true);
                Bitmap bitmap = view.getDrawingCache();
                ImageSaveUtil.saveToGallery(VillageDetailActivity.this, bitmap);
            }

            @Override
            public void onFavorite() {
            }

            @Override
            public void onSaveBitmap(Bitmap bmp) {
                // Each WeChat action creates and registers an API handle first and stops with a
                // toast when the WeChat client is missing. This one passes 0 as the last argument
                // of shareImage; the album callback passes 1.
                IWXAPI api = WXAPIFactory.createWXAPI(VillageDetailActivity.this, "YOUR_WECHAT_APP_ID");
                api.registerApp("YOUR_WECHAT_APP_ID");
                if (!api.isWXAppInstalled()) {//判断是否安装微信
                    showToast("您尚未安装微信客户端");
                    return;
                }
                WeChatShare.getInstance(VillageDetailActivity.this).shareImage(bmp, 0);

            }

            @Override
            public void onSaveBitmapToAlbum(Bitmap bmp) {
                IWXAPI api = WXAPIFactory.createWXAPI(VillageDetailActivity.this, "YOUR_WECHAT_APP_ID");
                api.registerApp("YOUR_WECHAT_APP_ID");
                if (!api.isWXAppInstalled()) {//判断是否安装微信
                    showToast("您尚未安装微信客户端");
                    return;
                }
                WeChatShare.getInstance(VillageDetailActivity.this).shareImage(bmp, 1);

            }

            @Override
            public void onReport() {
            }

            @Override
            public void onDelete() {
            }

            @Override
            public void onBlock() {
                Intent intent = new Intent(VillageDetailActivity.this, VideoReportActivity.class);
                // Reports this village using report type 2.
                intent.putExtra("report_id", villageInfo.village_id);
                intent.putExtra("report_type", 2);
                startActivity(intent);
            }


            @Override
            public void onShareLinkDetailed(boolean t, String title, String desc, String urlLink, String picUrl) {
                IWXAPI api = WXAPIFactory.createWXAPI(VillageDetailActivity.this, "YOUR_WECHAT_APP_ID");
                api.registerApp("YOUR_WECHAT_APP_ID");
                if (!api.isWXAppInstalled()) {//判断是否安装微信
                    Toast.makeText(VillageDetailActivity.this, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Decoding a network image cannot run on the main thread, so the thumbnail is
                // built on a new thread. Any failure, such as a bad URL, is printed and nothing is
                // shared.
                new Thread(new Runnable() {
                    public Bitmap shareImage;

                    @Override
                    public void run() {
                        try {
                            //设置分享图片
                            if (StringUtils2.isEmpty(picUrl)) {
                                shareImage = BitmapFactory.decodeResource(getResources(),
                                    2131231624, null);
                            } else {
                                shareImage = BitmapFactory
                                    .decodeStream(new URL(picUrl)
                                        .openStream());
                            }
                            // Scales to a 120 by 150 thumbnail, then recycles the full image,
                            // which is no longer needed.
                            Bitmap thumb = Bitmap.createScaledBitmap(
                                shareImage, 120, 150, true);
                            shareImage.recycle();
                            // t chooses 0 or 1 as the last argument of shareLink.
                            if (t) {
                                WeChatShare.getInstance(VillageDetailActivity.this).shareLink(title, desc, thumb, urlLink, 0);
                            } else {
                                WeChatShare.getInstance(VillageDetailActivity.this).shareLink(title, desc, thumb, urlLink, 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }).start();

            }

            @Override
            public void onShareLink(boolean t, String link) {
                // The link is copied to the clipboard before sharing, so the user has it even if
                // the WeChat share does not go through.
                ClipboardUtil.copy(VillageDetailActivity.this, link);
                showToast("已复制到粘贴板!");

                if (t) {
                    WeChatShare.getInstance(VillageDetailActivity.this).shareText(link, 0);
                } else {
                    WeChatShare.getInstance(VillageDetailActivity.this).shareText(link, 1);
                }
            }

            @Override
            public void onShareBitmap(Bitmap bmp) {

            }


            @Override
            public void onClose() {
            }
        });
        // The builder is used only to register the dialog as a custom popup before it is shown.
        PopupBuilder.Builder builder = new PopupBuilder.Builder(this);
        builder.asCustom(shareDialog);
        shareDialog.show();
    }

    /**
     * Picks the starting media tab in the order images, then video, then VR. It then builds the
     * page list in the order images, video, VR, which both listeners below use to turn a position
     * back into a media item.
     */
    public final void setupBanner(VillageInfo villageInfo) {
        //默认显示效果
        if (villageInfo.banner_img.size() != 0) {
            //疑似图文
            bannerVideo.setSelected(false);
            banner3D.setSelected(false);
            bannerImage.setSelected(true);
            bannerVR.setVisibility(View.GONE);
            bannerNum.setVisibility(View.VISIBLE);
            videoButton.setVisibility(View.GONE);
            bannerNum.setText(String.format("1/%d", villageInfo.banner_img.size()));
        } else if (!StringUtils2.isEmpty(villageInfo.video)) {
            bannerVideo.setSelected(true);
            bannerImage.setSelected(false);
            banner3D.setSelected(false);
            bannerVR.setVisibility(View.GONE);
            videoButton.setVisibility(View.VISIBLE);
            bannerNum.setVisibility(View.INVISIBLE);
        } else if (villageInfo.vr.size() != 0) {
            //VR
            bannerVideo.setSelected(false);
            banner3D.setSelected(true);
            bannerImage.setSelected(false);
            bannerVR.setVisibility(View.VISIBLE);
            bannerNum.setVisibility(View.VISIBLE);
            videoButton.setVisibility(View.GONE);
            bannerVR.setImageResource(villageInfo.vr.get(0).type == 1 ? 2131231797 : 2131231795);
            bannerNum.setText(String.format("1/%d", villageInfo.vr.size()));
        }

        // For example, 2 images, a video and 3 VR items give 6 pages: 0-1 are images, 2 is the
        // video and 3-5 are VR.
        List<String> images = new ArrayList<>();
        bannerImageUrls.clear();
        for (int i = 0; i < villageInfo.banner_img.size(); i++) {
            images.add(villageInfo.banner_img.get(i).img_url);
            bannerImageUrls.add(villageInfo.banner_img.get(i).img_url);//给点击查看大图用
        }
        if (!StringUtils2.isEmpty(villageInfo.video)) {
            // The video URL itself is given to the image loader as that page's picture.
            images.add(villageInfo.video);
        }
        for (int i = 0; i < villageInfo.vr.size(); i++) {
            images.add(villageInfo.vr.get(i).path_img);
        }
        // 关闭自动轮播
        banner.isAutoLoop(false);
        banner
            .setAdapter(new BannerImageAdapter<String>(images) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    ImageLoader.load((Context) VillageDetailActivity.this, holder.imageView, (Object) data);
                }
            })
            .addBannerLifecycleObserver(this)
            .addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // A position past the images, or right at the end of the images when there is
                    // no video, is a VR page. With 2 images and a video, position 4 gives vrIndex
                    // = 4 - 1 - 2 = 1 and the counter "2/3".
                    if (position > villageInfo.banner_img.size()
                        || (position == villageInfo.banner_img.size() && StringUtils2.isEmpty(villageInfo.video))) {
                        //VR
                        bannerVideo.setSelected(false);
                        banner3D.setSelected(true);
                        bannerImage.setSelected(false);
                        bannerVR.setVisibility(View.VISIBLE);
                        bannerNum.setVisibility(View.VISIBLE);
                        int videoIndex = StringUtils2.isEmpty(villageInfo.video) ? 0 : 1;
                        int vrIndex = position - videoIndex - villageInfo.banner_img.size();
                        bannerNum.setText(String.format("%d/%d", vrIndex + 1, villageInfo.vr.size()));
                        bannerVR.setImageResource(villageInfo.vr.get(vrIndex).type == 1 ? 2131231797 : 2131231795);
                        videoButton.setVisibility(View.GONE);
                    } else if (position == villageInfo.banner_img.size() && !StringUtils2.isEmpty(villageInfo.video)) {
                        bannerVideo.setSelected(true);
                        bannerImage.setSelected(false);
                        banner3D.setSelected(false);
                        bannerVR.setVisibility(View.GONE);
                        bannerNum.setVisibility(View.INVISIBLE); //视频
                        videoButton.setVisibility(View.VISIBLE);
                    } else {
                        //疑似图文
                        bannerVideo.setSelected(false);
                        banner3D.setSelected(false);
                        bannerImage.setSelected(true);
                        bannerVR.setVisibility(View.GONE);
                        //是否显示图集
                        bannerNum.setVisibility(View.VISIBLE);
                        // Image positions start at 0, so the counter adds 1. Position 0 of 2
                        // images shows "1/2".
                        bannerNum.setText(String.format("%d/%d", position + 1, villageInfo.banner_img.size()));
                        videoButton.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            })
            .setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // Uses the same position split as onPageSelected, so a tap acts on the page
                    // the tabs describe.
                    if (position > villageInfo.banner_img.size()
                        || (position == villageInfo.banner_img.size() && StringUtils2.isEmpty(villageInfo.video))) {
                        //VR
                        int videoIndex = StringUtils2.isEmpty(villageInfo.video) ? 0 : 1;
                        int vrIndex = position - videoIndex - villageInfo.banner_img.size();
                        // When the computed index equals the VR count there is no item at that
                        // index, so the tap is ignored.
                        if (vrIndex == villageInfo.vr.size()) {
                            return;
                        } else {
                            // The visit is recorded before the VR page opens.
                            recordVisit(villageInfo.vr.get(vrIndex).id);
                            // On Android P and above the VR link opens in the in-app web view.
                            // Older versions hand the URL to any app that can view it.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                WebViewNoTitileActivity.start(VillageDetailActivity.this, villageInfo.vr.get(vrIndex).url, true);
                            } else {
                                Uri uri = Uri.parse(villageInfo.vr.get(vrIndex).url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            }
                        }
                    } else if (position == villageInfo.banner_img.size() && !StringUtils2.isEmpty(villageInfo.video)) {
                        VideoPlaySensorActivity.start(VillageDetailActivity.this, villageInfo.video);
                    } else {
                        //疑似图文
                        int width, height;
                        // The pager opens at the first image every time, whatever page was tapped.
                        // It is sized by the first image's stored dimensions, or by the background
                        // view's measured size when there are no images.
                        if (villageInfo.banner_img.size() == 0) {
                            width = ivBackground.getMeasuredWidth();
                            height = ivBackground.getMeasuredHeight();
                        } else {
                            width = villageInfo.banner_img.get(0).width;
                            height = villageInfo.banner_img.get(0).height;
                        }
                        ImagePagerActivity.start(VillageDetailActivity.this, bannerImageUrls, 0,
                            new ImagePagerActivity.ImageSize(width, height));
                    }
                }
            });
    }

    /**
     * Serves the pages from the activity's shared fragments list. No page titles are given because
     * the tab labels are separate TextViews styled by updateTabStyle.
     */
    public class TabPagerAdapter extends BaseFragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

}

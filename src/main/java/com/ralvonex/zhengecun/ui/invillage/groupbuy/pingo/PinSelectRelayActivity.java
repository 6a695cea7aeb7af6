/*
 * Lets the user pick a relay from a paged, searchable list that depends on the device location. On
 * resume a location client is started once. Its callback stores longitude and latitude as strings,
 * or shows an open-location prompt on failure, and then loads the first page. Keyboard searches,
 * clearing the search box, load-more and location callbacks all reset or advance the shared
 * pageNum and call loadData, whose response fills the adapter and the last-shop card. Choosing a
 * list row or the last-shop card posts a RelayEvent on the EventBus and closes the screen.
 */
package com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chen.baseui.activity.BaseActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo.adapter.PinSelectRelayAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.DateUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.ImageLoader;
import unnamed.LocationCallback;
import unnamed.LocationClient;
import unnamed.Logger2;
import unnamed.PermissionRequest;
import unnamed.PinSelectRelayBinding;
import unnamed.RelayEvent;
import unnamed.RelayResponse;
import unnamed.StatusBarConfig;
import unnamed.UserManager;
import unnamed.ViewBinder;

public class PinSelectRelayActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Created lazily by startLocation; the null check there keeps repeated onResume calls from
     * building a second client.
     */
    public LocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    /**
     * Longitude and latitude stay null until the first successful fix and are sent as they are
     * with every search request. An empty longitude is how the text watcher and the empty-view
     * rule tell that no location is known.
     */
    public String longitude;
    public PinSelectRelayAdapter adapter;
    public String latitude;
    /**
     * Last search text, reused by load-more and by the location callback; null until a search or
     * an edit sets it.
     */
    public String keyword;
    public PinSelectRelayBinding binding;

    /**
     * 声明定位回调监听器
     */
    public LocationListener locationListener = new LocationListener();

    @Override
    public int getLayoutId() {
        return 2131492984;
    }

    @Override
    public void initView(View view) {
        // Sets the binding that every other method reads, so it has to happen before setupViews.
        binding = (PinSelectRelayBinding) ViewBinder.setContentView(this, 2131492984);
        showLoading();
        binding.ivBack.setOnClickListener(view1 -> finish());
        setupViews();
    }

    /**
     * Only styles the status bar: no system-window fitting, dark font, a fixed colour and
     * keyboard-aware insets.
     */
    public final void showLoading() {
        StatusBarConfig.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(2131099772, 0F)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    public final void setupViews() {
        adapter = new PinSelectRelayAdapter();
        binding.recyclerView.setAdapter(adapter);
        // Selecting a row marks it as current, redraws only that row, broadcasts it as a
        // RelayEvent, saves its id and title in UserManager and closes the screen, so the caller
        // learns the choice through the event bus.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            RelayResponse.RelayItem dataBean = (RelayResponse.RelayItem) adapter.getData().get(position);
            dataBean.selectCurrRelay = true;
            adapter.notifyItemChanged(position);
            RelayEvent relayEvent = new RelayEvent();
            relayEvent.setDataBean(dataBean);
            EventBus.getDefault().post(relayEvent);
            UserManager.getInstance().setRelayId(dataBean.id);
            UserManager.getInstance().setRelayTitle(dataBean.title);
            finish();
        });
        // Only the keyboard's search action starts a filtered search: page 1 is reloaded with the
        // typed text and the location prompt is hidden. Returning true consumes the action; any
        // other action falls through.
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageNum = 1;
                keyword = binding.etSearch.getText().toString();
                KeyboardUtils.hideSoftInput(PinSelectRelayActivity.this);
                loadData(keyword);
                binding.llOpenLocation.setVisibility(View.GONE);
                return true;
            }
            return false;
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box while no location is known shows the open-location prompt and
                // reloads page 1 with an empty keyword. Every other edit only hides the prompt and
                // loads nothing, so typing alone never searches.
                if (TextUtils.isEmpty(longitude) && s.length() == 0) {
                    binding.llOpenLocation.setVisibility(View.VISIBLE);
                    pageNum = 1;
                    keyword = s.toString();
                    loadData(keyword);
                } else {
                    binding.llOpenLocation.setVisibility(View.GONE);
                }
            }
        });
        // Paging runs through load-more. Pull-to-refresh is switched off here, and load-more is
        // switched on or off by the location callback.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        final List<String> needRequestPermissionList = new ArrayList<>();
        needRequestPermissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        needRequestPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        // With location permission already granted, the prompt opens the system location source
        // settings so location services can be turned on; without it, the permission is requested
        // instead.
        binding.llOpenLocation.setOnClickListener(v -> {
            if (PermissionRequest.hasPermissions(this, needRequestPermissionList)) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                PermissionRequest.requestPermissions(this, needRequestPermissionList);
            }
        });
        // The dialog stays up until a response reaches loadData, normally the load started by the
        // first location callback.
        showLoadingDialog("请稍等...");
    }

    /**
     * Builds and starts a high-accuracy, continuous client that also asks for an address, but only
     * when none exists yet. The callback stops it after the first successful fix.
     */
    public final void startLocation() {
        if (locationClient == null) {
            locationClient = new LocationClient(this);
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(locationListener);
            //设置定位模式为高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setOnceLocation(false);
            locationOption.setNeedAddress(true);
            locationClient.setLocationListener(locationListener);
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
            //启动定位
            locationClient.startLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume calls this, but because of the null check only the first resume creates and
        // starts a client.
        startLocation();
    }

    @Override
    public void onDestroy() {
        // The client can still be running here if no successful fix ever arrived.
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        super.onDestroy();
    }

    /**
     * 1-based page index shared by all load paths. loadData reads it when building the request and
     * again when the response arrives, to choose between replacing and appending.
     */
    public int pageNum = 1;

    public class LocationListener implements LocationCallback {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // On success the coordinates are stored, updates stop and load-more is enabled. On an
            // error code the prompt is shown and load-more is disabled while the client keeps
            // running. Either way page 1 is reloaded, with an empty string in place of a null
            // keyword, so each error callback also sends a fresh request.
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    Logger2.log("定位成功:" + location.getAddress());
                    longitude = String.valueOf(location.getLongitude());
                    latitude = String.valueOf(location.getLatitude());
                    locationClient.stopLocation();
                    binding.llOpenLocation.setVisibility(View.GONE);
                    binding.refreshLayout.setEnableLoadMore(true);
                } else {
                    binding.llOpenLocation.setVisibility(View.VISIBLE);
                    binding.refreshLayout.setEnableLoadMore(false);
                }
                pageNum = 1;
                loadData(keyword == null ? "" : keyword);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request; a failed response steps it back.
        pageNum++;
        loadData(keyword);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        loadData(keyword);
    }

    public final void loadData(String keyword) {
        // Asks for up to 20 relays at the current pageNum, filtered by keyword and the stored
        // coordinates, which may still be null.
        ApiClient.getInstance().searchRelays(pageNum, 20, keyword, longitude, latitude).observe(this, response -> {
            // Any response, success or failure, ends the load-more animation and dismisses the
            // waiting dialog.
            binding.refreshLayout.closeHeaderOrFooter();
            dismissLoadingDialog();
            if (response.isSuccess()) {
                RelayResponse responseData = (RelayResponse) response.data;
                // A successful response without a body is ignored and leaves the list unchanged.
                if (responseData == null) {
                    return;
                }
                List<RelayResponse.RelayItem> data = responseData.data;
                showLastShop(responseData);
                // Page 1 replaces the list and clears payIsDistance on its first row; later pages
                // are appended.
                if (pageNum == 1) {
                    if (data.size() != 0)
                        data.get(0).payIsDistance = false;
                    adapter.setNewData(data);
                    // The empty view shows only when a location is known, the page is empty and
                    // there is no last shop. For example, longitude "120.1" with zero rows and no
                    // last shop gives VISIBLE, while the same result with a null longitude gives
                    // GONE.
                    binding.llEmpty.setVisibility(!TextUtils.isEmpty(longitude) && data.size() == 0 && ((RelayResponse) response.data).last_shop_ems == null ? View.VISIBLE : View.GONE);
                } else
                    adapter.addData(data);


            } else {
                // Undoes the advance made by onLoadMore so the same page is asked for again: a
                // failure on page 3 sets pageNum back to 2, and the next onLoadMore requests 3
                // again.
                if (pageNum > 1) pageNum--;
                showToast(response.message);
            }
        });
    }

    /**
     * Fills the last-shop card from last_shop_ems, or hides it when absent. Clicking the card
     * posts that shop as a RelayEvent and closes the screen without updating UserManager.
     */
    public final void showLastShop(RelayResponse responseData) {
        if (responseData.last_shop_ems == null) {
            binding.layoutLastShop.llRoot.setVisibility(View.GONE);
            return;
        }
        binding.layoutLastShop.llRoot.setOnClickListener(v -> {
            RelayEvent relayEvent = new RelayEvent();
            relayEvent.setDataBean(responseData.last_shop_ems);
            EventBus.getDefault().post(relayEvent);
            finish();
        });
        binding.layoutLastShop.llRoot.setVisibility(View.VISIBLE);
        binding.layoutLastShop.setBean(responseData.last_shop_ems);
        binding.layoutLastShop.tvTag.setVisibility(View.VISIBLE);
        binding.layoutLastShop.tvTag.setText("上次消费");
        binding.layoutLastShop.tvTag.setBackgroundResource(2131232042);
        if (TextUtils.isEmpty(responseData.last_shop_ems.distance))
            binding.layoutLastShop.tvDistance.setVisibility(View.GONE);
        else {
            binding.layoutLastShop.tvDistance.setVisibility(View.VISIBLE);
            // The prefix is three characters (two characters and a tab), so the span starting at
            // index 3 colours exactly the formatted distance. The distance must parse as a double
            // or parseDouble throws.
            SpannableString spannableString = new SpannableString("距您\t" + DateUtils.formatDistance(Double.parseDouble(responseData.last_shop_ems.distance)));
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.layoutLastShop.tvDistance.setText(spannableString);
        }
        ImageLoader.loadRoundImage(this, binding.layoutLastShop.ivImage, responseData.last_shop_ems.image, 4.0F);

    }

    /**
     * Starts the picker with no extras; the choice comes back only through the RelayEvent.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PinSelectRelayActivity.class);
        context.startActivity(starter);
    }
}

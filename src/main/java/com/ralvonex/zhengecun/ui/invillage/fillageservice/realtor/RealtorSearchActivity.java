/*
 * Shows a paged list of rental rooms whose query combines the device position with area, rent
 * type, price and sort choices made in popups. initView binds views and sets the status bar, then
 * bindListeners wires the clicks, starts location updates and attaches the adapter to the
 * RefreshLayout. A refresh or a popup choice leads to requestList, which sends every shared filter
 * field plus latitude and longitude and then replaces or appends adapter data. Location success
 * stores coordinates for later requests, and some failures start a permission request. onDestroy
 * releases the view bindings and the location client.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.chen.baseui.activity.BaseMvpActivity;
import com.chen.baseui.refresh.RefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.tencent.qcloud.ugckit.utils.ScreenUtils;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor.adapter.RealtorSearchAdapter;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor.presenter.RealtorPresenter;

import java.util.List;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.ConfirmDialog;
import unnamed.LiveDataObserver;
import unnamed.LocationCallback;
import unnamed.LocationClient;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.PermissionCallback;
import unnamed.PermissionRequest;
import unnamed.PopupBuilder;
import unnamed.RealtorListResponse;
import unnamed.RealtorView;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;
import unnamed.UserManager;

/**
 * 村租房——租地方搜索
 */
public class RealtorSearchActivity extends BaseMvpActivity<RealtorPresenter> implements RealtorView
        , OnRefreshLoadMoreListener {

    /**
     * Filled by RealtorSearchActivity_ViewBinding through ButterKnife.bind in initView and set
     * back to null by unbind in onDestroy, so these views are usable only between those two calls.
     */
    public TextView editText;
    public TextView realtorOut;
    public TextView myRealtor;
    public ImageView back;
    public TextView realtorArea;
    public TextView realtorWay;
    public TextView realtorMoney;
    public TextView realtorSet;
    public AppBarLayout appBarLayout;
    public RefreshLayout refreshLayout;
    public Unbinder unbinder;

    // 是否已提示过定位失败
    public boolean locationError;
    // 上次列表请求的页号
    public int pageNum = 1;
    /**
     * Also the test for whether more pages may exist: a page holding exactly this many rows counts
     * as full.
     */
    public int pageSize = 10;

    // 地址相关
    public String district = "";
    /**
     * applyFilter clears all three and then sets at most one, so the request filters on village,
     * town, district or none of them.
     */
    public String town = "";
    public String village = "";
    // 租房相关
    public RealtorSearchAdapter adapter;
    /**
     * Null until a price option is picked; "不限" sets both to empty strings, and the top option
     * leaves maxPrice empty.
     */
    public String minPrice;
    public String maxPrice;
    /**
     * Stays 0 until a rent-type option is picked; after that applyFilter sets it to 1, 2 or -1.
     */
    public int rentType;
    /**
     * "none" with an empty sortOrder is the default order that position 0 of the sort popup
     * restores.
     */
    public String sortField = "none";
    public String sortOrder = "";

    /**
     * Written by LocationListener and read by each requestList call; until a fix arrives both are
     * 0.0, so the request sends "0.0".
     */
    public double latitude;
    public double longitude;

    public AMapLocationClientOption locationOption;
    /**
     * Created once by initLocation, then stopped, destroyed and set to null in onDestroy.
     */
    public LocationClient locationClient;
    public LocationListener locationListener = new LocationListener();

    // 定位监听类
    public class LocationListener implements LocationCallback {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Error code 0 means a fix was obtained. Updates are continuous
            // (setOnceLocation(false)), so stopping after the first success keeps only that first
            // position.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    // 定位成功，记录经纬度
                    latitude = amapLocation.getLatitude();
                    longitude = amapLocation.getLongitude();
                    locationClient.stopLocation();
                } else {
                    //定位失败
                    String log = "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo();
                    // Reacts only to error codes 12 and 13. Because locationError is never reset,
                    // the toast and permission request run at most once per activity instance, and
                    // other codes are ignored.
                    if (amapLocation.getErrorCode() >= 12 && amapLocation.getErrorCode() < 14 && !locationError) {
                        showToast("请手动打开定位服务或者检查网络");
                        locationError = true;
                        // 重新申请定位权限
                        requestLocationPermission();
                    }
                }
            }
        }
    }

    public ConfirmDialog dialog;

    // “申请定位权限”请求弹窗
    public final void dismissLocationPermissionDialog(boolean isSettingDeny, List<String> deniedPermissions) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setTitle(null);
        builder.setMessage("获取位置失败,请打开定位服务或者检查网络");
        builder.setPositiveText("重新获取");
        builder.setNegativeText("狠心拒绝");
        builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                if (isSettingDeny) {
                    // 跳转权限设置界面
                    PermissionRequest.openSettings(RealtorSearchActivity.this, deniedPermissions);
                } else {
                    // 重新发起定位权限请求
                    requestLocationPermission();
                }
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });

        dialog = builder.build();
    }

    // 发起定位权限申请
    public void requestLocationPermission() {
        // Asks for coarse and fine location together. A denial goes to
        // dismissLocationPermissionDialog.
        PermissionRequest request = PermissionRequest.with(this);
        request.addPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        request.addPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        request.request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> deniedList, boolean isNeverAsked) {
                // isNeverAsked decides whether confirming the dialog opens settings instead of
                // asking again.
                dismissLocationPermissionDialog(isNeverAsked, deniedList);
            }

            @Override
            public void onPermanentDenied(List<String> deniedList, boolean isNeverAskAgain) {
                if (isNeverAskAgain) {
                    // 权限全部取得后重新请求列表
                    requestList(pageNum);
                }
            }
        });
    }


    // 页面初始化设置信息
    @Override
    public int getLayoutId() {
        return R.layout.activity_search_realtor;
    }

    public final void initStatusBar() {
        StatusBarConfig.with(this)
                .setDarkFont(false)
                .setFullScreen(true)
                .setBackground(R.color.colorIndigoDark, 0.0F)
                .setFitStatusBar(true)
                .apply();
    }

    //定位初始化设置
    public final void initLocation() {
        // The null check means a second call does nothing while a client exists. Only onDestroy
        // clears the client.
        if (locationClient == null) {
            //初始化定位
            locationClient = new LocationClient(getApplicationContext());
            locationOption = new AMapLocationClientOption();
            //设置定位回调监听
            locationClient.setLocationListener(locationListener);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setOnceLocation(false);
            locationOption.setNeedAddress(true);
            locationOption.setOnceLocationLatest(true);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            //开始定位
            locationClient.startLocation();
        }
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initView(View view) {
        // Must run before bindListeners, because every listener and refreshLayout.setUp use the
        // bound view fields.
        unbinder = ButterKnife.bind(this, view);
        // 初始化状态栏
        initStatusBar();

        // Created before bindListeners because refreshLayout.setUp receives this adapter.
        adapter = new RealtorSearchAdapter(false);
        // 点击事件
        bindListeners();
    }

    public final void bindListeners() {
        back.setOnClickListener(v -> finish());
        editText.setOnClickListener(v -> startActivity(new Intent(this, RealtorSearchResultActivity.class)));
        // Option order matters because applyFilter maps by position: 0 sets village, 1 town, 2
        // district, and 3 "不限" leaves all three empty.
        realtorArea.setOnClickListener(v -> {
            String[] strings = new String[]{"本村", "本镇", "本区", "不限"};
            showOptionPopup(0, strings);
        });
        realtorWay.setOnClickListener(v -> {
            String[] strings = new String[]{"整租", "合租", "不限"};
            showOptionPopup(1, strings);
        });
        realtorMoney.setOnClickListener(v -> {
            // Positions 1–6 are split into min and max. Position 7 is handled separately in
            // applyFilter because its upper bound is text.
            String[] strings = new String[]{"不限", "0-300(元)", "300-600(元)", "600-1000(元)"
                    , "1000-1500(元)", "1500-2000(元)", "2000-3000(元)", "3000-不限(元)"};
            showOptionPopup(2, strings);
        });
        realtorSet.setOnClickListener(v -> {
            // Positions 0–5 match the six cases of the sort switch in applyFilter.
            String[] strings = new String[]{"默认", "最新发布", "价格(从低到高)"
                    , "价格(从高到低)", "面积(从小到大)", "面积(从大到小)"};
            showOptionPopup(3, strings);
        });
        myRealtor.setOnClickListener(v -> startActivity(new Intent(this, MyRoomRealtorActivity.class)));
        realtorOut.setOnClickListener(v -> startActivity(new Intent(this, MyRoomRentActivity.class)));

        //定位
        initLocation();

        refreshLayout.setUp(true, new LinearLayoutManager(this), adapter);
        refreshLayout.setOnRefreshAndLoadMoreListener(this);
        // The first load goes through the same autoRefresh call that applyFilter makes after a
        // filter change.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes requestList replace the adapter data instead of appending to it.
        pageNum = 1;
        requestList(pageNum);
    }

    public final void requestList(int page) {
        // The coordinates are sent as strings. The observer is tied to this activity's lifecycle.
        ApiClient.getInstance().getHireList(page, pageSize, "", "", ""
                , district, town, village, String.valueOf(longitude)
                , String.valueOf(latitude), minPrice, maxPrice
                , rentType, sortField, sortOrder).observe(this, new LiveDataObserver<ApiResponse<RealtorListResponse>>() {
            @Override
            public void onChanged(ApiResponse<RealtorListResponse> response) {
                if (response.isSuccess()) {
                    List<RealtorListResponse.RealtorRoom> data = response.data.data;
                    // Page 1 replaces the list and shows the empty state when there are no rows.
                    // Later pages append.
                    if (page == 1) {
                        adapter.setNewData(data);
                        if (StringUtils2.isEmpty(data)) {
                            refreshLayout.showEmpty();
                        }
                    } else {
                        adapter.addData(data);
                    }
                    // Example with pageSize 10: 10 rows gives true, 4 rows gives false, and a null
                    // list gives false.
                    boolean hasNext = data != null && data.size() == pageSize;
                    refreshLayout.setComplete(hasNext);
                } else {
                    // Undoes the increment from onLoadMore so the next load-more asks for the same
                    // page again. For example, if the request for page 3 fails, pageNum goes back
                    // to 2 and the next onLoadMore requests 3 again.
                    if (pageNum > 1) pageNum--;
                    refreshLayout.showError(response.message);
                }
            }
        });
    }

    // 加载更多
    @Override
    public void onLoadMore() {
        // Incremented before the request; the failure branch of requestList rolls it back.
        pageNum++;
        requestList(pageNum);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding a second time would throw IllegalStateException from the binding.
        unbinder.unbind();
        // The client is stopped before it is destroyed. Setting the field to null lets
        // initLocation build a new one.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.destroy();
        }
        locationClient = null;
    }

    public final void showOptionPopup(int type, String[] strings) {
        // Collapses the app bar without animation. The popup is then shown 100 ms later on a
        // Handler bound to this thread's looper.
        appBarLayout.setExpanded(false, false);//收缩折叠
        // 显示
        new Handler().postDelayed(() -> {
            PopupBuilder.Builder builder = new PopupBuilder.Builder(this);
            builder.setFocusable(false);
            builder.setElevation(0); // 层高
            builder.setTouchable(true);
            builder.setDimBackground(true);
            builder.setWidth(ScreenUtils.getScreenWidth(this));
            // Every popup type is anchored to realtorArea and spans the full screen width.
            builder.setAnchor(realtorArea);
            // applyFilter updates the request fields and starts the reload before the label
            // changes. An option whose text contains "不限" (or "默认" for sorting) resets its label
            // and clears the selected state.
            builder.setItems(strings, null, (pos, text) -> {
                applyFilter(type, pos, text);
                // 显示是否被选择中
                switch (type) {
                    case 0:
                        // 区域
                        if (text.contains("不限")) {
                            realtorArea.setText("区域");
                            realtorArea.setSelected(false);
                        } else {
                            realtorArea.setSelected(true);
                            realtorArea.setText(text);
                        }
                        break;
                    case 1:
                        // 租房方式
                        if (text.contains("不限")) {
                            realtorWay.setText("方式");
                            realtorWay.setSelected(false);
                        } else {
                            realtorWay.setSelected(true);
                            realtorWay.setText(text);
                        }
                        break;
                    case 2:
                        // 金额
                        if (text.contains("不限")) {
                            realtorMoney.setText("租金");
                            realtorMoney.setSelected(false);
                        } else {
                            realtorMoney.setSelected(true);
                            realtorMoney.setText(text);
                        }
                        break;
                    case 3:
                        // 排序
                        if (text.contains("默认")) {
                            realtorSet.setText("排序");
                            realtorSet.setSelected(false);
                        } else {
                            realtorSet.setSelected(true);
                            realtorSet.setText(text);
                        }
                        break;
                }
            }, 0, 0, 3).show();
        }, 100);
    }

    public final void applyFilter(int type, int pos, String text) {
        switch (type) {
            case 0:
                // 区域
                this.district = "";
                this.town = "";
                this.village = "";
                // Any position other than 0–2 leaves all three area fields empty.
                switch (pos) {
                    case 2:
                        // 区
                        this.district = UserManager.getInstance().getDistrict();
                        break;
                    case 1:
                        // 镇
                        this.town = UserManager.getInstance().getTown();
                        break;
                    case 0:
                        // 村
                        this.village = UserManager.getInstance().getVillage();
                        break;
                }
                break;
            case 1:
                // 租房方式
                if (pos == 0) {
                    this.rentType = 1;
                } else if (pos == 1) {
                    this.rentType = 2;
                } else {
                    this.rentType = -1;
                }
                break;
            case 2:
                // 金额
                if (pos == 0) {
                    this.minPrice = "";
                    this.maxPrice = "";
                } else {
                    // Example: "300-600(元)" becomes "300-600", which splits into min "300" and max
                    // "600".
                    String temp = text.replace("(元)", "");
                    String[] split = temp.split("-");
                    if (split.length != 0) {
                        // "3000-不限(元)" would give "不限" as its maximum, so it is fixed to a minimum
                        // of 3000 with no maximum.
                        if (pos == 7) {
                            this.minPrice = String.valueOf(3000);
                            this.maxPrice = "";
                        } else {
                            this.minPrice = split[0];
                            this.maxPrice = split[1];
                        }
                    }
                }
                break;
            case 3:
                // 排序
                switch (pos) {
                    case 0:
                        // 默认
                        this.sortField = "none";
                        this.sortOrder = "";
                        break;
                    case 1:
                        // 最新发布
                        this.sortField = "created_at";
                        this.sortOrder = "desc";
                        break;
                    case 2:
                        // 价格(从低到高)
                        this.sortField = "price";
                        this.sortOrder = "asc";
                        break;
                    case 3:
                        // 价格(从高到低)
                        this.sortField = "price";
                        this.sortOrder = "desc";
                        break;
                    case 4:
                        // 面积(从小到大)
                        this.sortField = "area";
                        this.sortOrder = "asc";
                        break;
                    case 5:
                        // 面积(从大到小)
                        this.sortField = "area";
                        this.sortOrder = "desc";
                        break;
                }
                break;
        }
        // 点击后直接请求数据
        refreshLayout.autoRefresh();
    }
}

/*
 * Shows one destination on an AMap map and draws a driving route to it from the device's current
 * position. The destination's name, address and coordinates travel as intent extras: start writes
 * them and parseIntent reads them back. initMap puts a red marker on the destination, and initView
 * fills the labels and starts location updates. The first successful fix stores currentPoint and
 * calls searchRoute. Its asynchronous result redraws the markers, the route line and the distance
 * label. The navigation button opens a MapMenuPopup whose callbacks pass the destination to
 * NavigationHelper.
 */
package com.ralvonex.zhengecun.ui.index.recommend.maplabel;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.SyBoldTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocationCallback;
import unnamed.LocationClient;
import unnamed.Logger2;
import unnamed.MapMenuPopup;
import unnamed.NavigationHelper;
import unnamed.StatusBarConfig;

public class MapLabelActivity extends BaseActivity implements MapMenuPopup.MenuListener {

    @BindView(R.id.iv_navigation)
    public ImageView ivNavigation;
    public Unbinder unbinder;
    public AMap aMap;
    @BindView(R.id.map_view)
    public MapView mapView;
    @BindView(R.id.tv_distance)
    public TextView tvDistance;
    @BindView(R.id.ll_village)
    public LinearLayout llVillage;
    @BindView(R.id.tv_cybercafe_name)
    public TextView tvCybercafeName;
    @BindView(R.id.tv_cybercafe_address)
    public TextView tvCybercafeAddress;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.rl_header)
    public RelativeLayout rlHeader;
    @BindView(R.id.iv_head_back)
    public ImageView ivHeadBack;
    @BindView(R.id.tv_head_title)
    public SyBoldTextView tvHeadTitle;
    @BindView(R.id.iv_head_right)
    public ImageView ivHeadRight;


    public StatusBarConfig progressDialog;
    /**
     * Destination coordinates from the intent extras. They are 0 when an extra is absent, so a
     * missing extra puts the destination at 0,0.
     */
    public double latitude;
    public double longitude;
    /**
     * Null until the first fix with error code 0. searchRoute and the route drawing both read it,
     * so neither may run before a fix sets it.
     */
    public LatLonPoint currentPoint;
    public String name;
    public String address;
    // 定位客户端
    public LocationClient locationClient = null;
    // 定位参数
    public AMapLocationClientOption locationOption = null;
    // 定位监听器
    public LocationListener locationListener = new LocationListener();

    /**
     * Receives fixes from locationClient. Every successful fix refreshes currentPoint, but only
     * the first one starts a route search.
     */
    public class LocationListener implements LocationCallback {

        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (null != loc) {
                // 解析定位结果
                if (loc.getErrorCode() == 0) {
                    currentPoint = new LatLonPoint(loc.getLatitude(), loc.getLongitude());
                    Logger2.log("当前定位:" + loc.getAddress());

                    // Clearing the flag before searching means later fixes move currentPoint
                    // without sending another route query or redrawing the map.
                    if (firstLocate) {
                        firstLocate = false;
                        searchRoute();
                    }

                } else {
                    // 定位失败
                    String errorText = "location Error, ErrCode:" + loc.getErrorCode() + ", errInfo:"
                            + loc.getErrorInfo();
                }
            }
        }
    }

    /**
     * Stays true until the first successful fix and is never reset, so the route is searched once
     * per activity instance.
     */
    public boolean firstLocate = true;

    public MapMenuPopup menuPopup;


    /**
     * Must run after the labels are set because fixes can start arriving right away. High-accuracy
     * mode with GPS first favours a precise start point. setNeedAddress lets getAddress return
     * text for the log line.
     */
    public final void initLocation() {
        locationClient = new LocationClient(this.getApplicationContext());
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setNeedAddress(true);
        locationOption.setGpsFirst(true);

        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    /**
     * 路径搜索监听
     */
    public class RouteResultListener implements RouteSearch.OnRouteSearchListener {

        @Override
        public void onBusRouteSearched(BusRouteResult result, int rCode) {

        }

        /**
         * Only driving results are handled, since searchRoute only sends a drive query. Any code
         * other than success leaves the map as initMap drew it.
         */
        @Override
        public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                List<DrivePath> paths = result.getPaths();
                if (paths == null || paths.isEmpty()) {
                    return;
                }

                // Collects the points of the line to draw and of the camera bounds.
                List<LatLng> lst = new ArrayList<>();
                float distance = 0;
                if (paths != null) {
                    // The distance label uses the first path only, even when the result holds
                    // several.
                    distance = paths.get(0).getDistance();
                }

                // Every step polyline of every path is appended to one list in order. They are
                // drawn as a single continuous line.
                for (DrivePath t_path : paths) {
                    List<DriveStep> steps = t_path.getSteps();
                    for (DriveStep t_step : steps) {
                        List<LatLonPoint> t_lat = t_step.getPolyline();
                        for (LatLonPoint t_latlon : t_lat) {
                            LatLng t_lg = new LatLng(t_latlon.getLatitude(), t_latlon.getLongitude());
                            lst.add(t_lg);
                        }
                    }

                }

                //起点到终点
                aMap.clear();
                //当前位置
                aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.blue_point)).position(new LatLng(currentPoint.getLatitude(), currentPoint.getLongitude())));
                //终点位置
                aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.red_point_default)).position(new LatLng(latitude, longitude)));
                // The route is drawn after the two markers, 25 pixels wide, in the cursor colour.
                aMap.addPolyline(new PolylineOptions().addAll(lst).width(25f).color(getResources().getColor(R.color.cursor)));


                //聚焦
                LatLngBounds.Builder tBoundBuilder = new LatLngBounds.Builder();
                // The bounds cover every route point, so the whole route fits on screen after the
                // camera move.
                for (int x = 0; x < lst.size(); x++) {
                    tBoundBuilder.include(lst.get(x));
                }

                // The 200 is padding in pixels around the bounds.
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(tBoundBuilder.build(), 200));

                //显示距离信息
                if (distance != 0) {
                    // Metres divided by 100 and then by 10 gives kilometres, rounded to the
                    // nearest whole one. For example, 12345 m gives 12.345 and shows 12 km, and
                    // 400 m shows 0 km. A distance of exactly 0 leaves the label as it was.
                    tvDistance.setText("距您" + (int) Math.round(((distance / 100.0) / 10.0)) + "千米");
                }

            }
        }

        @Override
        public void onRideRouteSearched(RideRouteResult result, int rCode) {

        }

        @Override
        public void onWalkRouteSearched(WalkRouteResult result, int rCode) {

        }
    }

    public RouteSearch routeSearch;

    /**
     * Builds a new RouteSearch and listener on each call. The reply arrives later in
     * RouteResultListener.onDriveRouteSearched.
     */
    public final void searchRoute() {
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(new RouteResultListener());

        LatLonPoint start = new LatLonPoint(currentPoint.getLatitude(), currentPoint.getLongitude());
        LatLonPoint end = new LatLonPoint(latitude, longitude);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);

        // Mode 0 with null waypoints, null avoid areas and an empty avoid road asks for a plain
        // drive from start to end.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
        routeSearch.calculateDriveRouteAsyn(query);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_label;
    }

    @Override
    public void parseIntent(Intent intent) {
        super.parseIntent(intent);
        // Keys must match those written by start. Coordinates default to 0 and the strings to
        // null.
        longitude = intent.getDoubleExtra("longitude", 0);
        latitude = intent.getDoubleExtra("latitude", 0);
        name = intent.getStringExtra("name");
        address = intent.getStringExtra("address");
    }

    @Override
    public void initView(View view) {
        // Binding must come first because every field marked @BindView stays null until now.
        unbinder = ButterKnife.bind(this, view);

        initProgressDialog();

        tvHeadTitle.setText(name);
        //标签名称
        tvCybercafeName.setText(name);
        //地址
        tvCybercafeAddress.setText(address);

        initLocation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initMap calls mapView.onCreate, so mapView must already be bound when this line runs.
        initMap(savedInstanceState);
    }


    /**
     * 初始化地图
     */
    public final void initMap(Bundle savedInstanceState) {
        // The MapView needs the activity's lifecycle calls forwarded. This one and onResume,
        // onPause, onSaveInstanceState and onDestroy below do that.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();

        LatLng t_lg = new LatLng(latitude, longitude);
        // This marker is wiped by aMap.clear once a route arrives, and is replaced by one built
        // from the same image.
        MarkerOptions tMarkerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.red_point_default))).position(t_lg).draggable(true);
        aMap.addMarker(tMarkerOptions);

        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.blue_point)));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // locationClient is null if initLocation never ran.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    public final void initProgressDialog() {
        // Sets up the status bar: white, dark icons, content allowed under it, keyboard handling
        // on.
        progressDialog = StatusBarConfig.with(this);
        progressDialog
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white, 0.0f)
                .keyboardEnable(true)
                .init();
    }

    /**
     * Entry point for other screens. It packs the four values under the keys that parseIntent
     * reads.
     */
    public static void start(Context context, String mapname, String mapaddress, double lat, double lon) {
        Intent intent = new Intent(context, MapLabelActivity.class);
        intent.putExtra("name", mapname);
        intent.putExtra("address", mapaddress);
        intent.putExtra("latitude", lat);
        intent.putExtra("longitude", lon);
        context.startActivity(intent);
    }

    /**
     * Handles the back and navigation buttons. Any other id is ignored.
     */
    public void onViewClicked(View v) {
        int t_id = v.getId();
        switch (t_id) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.iv_navigation:
                showPopupMenu();
                break;
        }
    }


    public final void showPopupMenu() {
        // The popup is built once and reused on later taps, with this activity as its menu
        // listener.
        if (menuPopup == null) {
            menuPopup = new MapMenuPopup(this);
            menuPopup.setMenuListener(this);
        }


        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Height of the area below the visible frame, such as a navigation bar. For example, a
        // 2340 px decor with rect.bottom at 2214 gives an offset of 126, so the popup sits just
        // above that bar.
        int bottom = getWindow().getDecorView().getHeight() - rect.bottom;

        menuPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, bottom);
    }


    @Override
    public void navigateToAmap() {
        // NavigationHelper takes longitude before latitude, which is the reverse of start.
        NavigationHelper.navigateToAmap(this, longitude, latitude, name, address);
    }

    @Override
    public void navigateToBaidu() {
        NavigationHelper.navigateToBaidu(this, longitude, latitude, name, address);
    }

    @Override
    public void share() {
        NavigationHelper.share(this, longitude, latitude, name, address, "歪脸侠");
    }
}

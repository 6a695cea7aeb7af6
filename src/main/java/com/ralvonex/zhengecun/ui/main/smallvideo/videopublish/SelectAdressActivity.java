/*
 * Lets the user pick a place on an AMap map and hands it back through an EventBus
 * LocationSelectedEvent, then closes. Once location permission is granted, the location client
 * produces a fix. LocationHandler then stores city and searchCenter, places a centre marker, moves
 * the camera and starts a nearby POI search. Panning the map re-runs that nearby search around the
 * new centre. Typing a keyword switches to the search layout and runs a keyword search in the
 * current city. onPoiSearched uses the shared searching flag and the current poiQuery to route
 * each result to the nearby list or to the result and suggestion lists.
 */
package com.ralvonex.zhengecun.ui.main.smallvideo.videopublish;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.LogUtils;
import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.widget.AutoListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import unnamed.LocationCallback;
import unnamed.LocationClient;
import unnamed.LocationSelectedEvent;
import unnamed.NearbyPoiAdapter;
import unnamed.PermissionHelper;
import unnamed.PoiListAdapter;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;
import unnamed.SuggestionAdapter;

/**
 * <h2>使用高德地图，提供MapView和Poi搜索结果的展示
 */
public class SelectAdressActivity extends BaseActivity implements AutoListView.OnRefreshListener, AutoListView.OnLoadListener, PoiListAdapter.OnPoiListItemClickListener,
        PoiSearch.OnPoiSearchListener, AMap.OnCameraChangeListener, LocationSource, SuggestionAdapter.OnSuggestionClickListener,
        NearbyPoiAdapter.OnNearbyPoiClickListener {

    /**
     * 布局
     */
    public MapView mMapView;
    public ListView lvSearchAddress;
    public LinearLayout llMapView;
    public LinearLayout scrollView;
    public ImageView ivHeadBack;
    public TextView tvHeadTitle;
    public TextView tvCity;
    public EditText etKeyword;
    public LinearLayout llTopSearch;
    public ListView lvPoiSearch;
    public ListView lvSuggestionSearch;
    public LinearLayout llPoiSearch;
    public LinearLayout llMap;

    /**
     * Poi搜索结果Adapter
     */
    public PoiListAdapter poiAdapter;
    public NearbyPoiAdapter nearbyAdapter;
    /**
     * Suggestion搜索结果Adapter
     */
    public SuggestionAdapter suggestionAdapter;

    /**
     * 当前城市
     */
    public String city = "";
    /**
     * 中心位置的Marker
     */
    public Marker centerMarker;
    /**
     * 屏幕中心点
     */
    public LatLng cameraTarget;
    public Unbinder unbinder;
    public AMap aMap;
    /**
     * 关键字
     */
    public String keyword = "";

    public OnLocationChangedListener locationChangedListener;
    public LocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    public LocationHandler locationCallback = new LocationHandler();
    /**
     * Null until the first successful fix; while it is null, all three search methods build a
     * query but send nothing. It is also passed to both list adapters.
     */
    public LatLonPoint searchCenter;
    /**
     * 附近的Poi搜索结果
     */
    public List<PoiItem> nearbyPois = new ArrayList<>();
    /**
     * 搜索出的Poi问题
     */
    public List<PoiItem> searchPois = new ArrayList<>();
    /**
     * 搜索词条
     */
    public PoiSearch.Query poiQuery;
    /**
     * 搜索数据接口
     */
    public PoiSearch poiSearch = null;
    /**
     * Reset to 0 by every search, so only the first page of 50 results is ever requested;
     * searching (below) is what onPoiSearched checks to tell keyword results from nearby results.
     */
    public int pageIndex;
    /**
     * 正在搜索标志位
     */
    public boolean searching = false;
    public StatusBarConfig immersionBar;

    @Override
    public int getLayoutId() {
        return 2131493251;
    }

    @Override
    public void initView(View rootView) {
        // Views must be bound before the next calls, because initMap reads mMapView and
        // addKeywordWatcher reads etKeyword.
        unbinder = ButterKnife.bind(this, rootView);
        initStatusBar();
        initMap();
        addKeywordWatcher();

        // Location starts only after both permissions are granted; the callback relies on
        // locationClient already having been created in activate when the map enabled its location
        // layer.
        PermissionHelper.request(this, Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION), () -> locationClient.startLocation());
    }

    /**
     * 监听关键字
     */
    public final void addKeywordWatcher() {
        TextWatcher tw = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a new search that replaces poiQuery, so answers to earlier
                // keystrokes fail the equality check in onPoiSearched and are dropped.
                keyword = s.toString();
                // Clearing the text turns off search mode and brings back the map; any non-empty
                // text, even one character, searches at once.
                if (keyword.length() <= 0) {
                    searching = false;
                    switchToMapLayout();
                } else {
                    searching = true;
                    switchToPoiLayout();
                    searchPoiByKeyword(keyword);
                }
            }
        };

        etKeyword.addTextChangedListener(tw);
    }

    /**
     * 初始化地图
     */
    public final void initMap() {
        // The guard makes map setup run once, even if initMap is called again.
        if (aMap == null) {
            aMap = mMapView.getMap();
            //确定地图定位界面
            aMap.setLocationSource(this);
            //显示定位按钮
            aMap.getUiSettings().setMyLocationButtonEnabled(true);
            //设置定位图标
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            BitmapDescriptor myLocationIcon = BitmapDescriptorFactory.fromResource(2131231067);
            myLocationStyle.myLocationIcon(myLocationIcon);
            // Fully transparent stroke and fill hide the accuracy circle, so the 50-pixel stroke
            // width has no visible effect and only the icon shows.
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
            myLocationStyle.strokeWidth(50f);
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
            aMap.setMyLocationStyle(myLocationStyle);
            // Enabling the location layer makes the map use this activity as its LocationSource,
            // which leads to activate.
            aMap.setMyLocationEnabled(true);
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
            //设置缩放级别
            aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
            //监听屏幕中心点变化
            aMap.setOnCameraChangeListener(this);
        }
    }

    /**
     * 关键字搜索Poi
     *
     * @param keyword 关键字
     */
    public void searchPoiByKeyword(String keyword) {
        // Keyword search has an empty type filter and no bound, so it covers the whole city; city
        // is still "" until the first fix has set it.
        pageIndex = 0;
        poiQuery = new PoiSearch.Query(keyword, "", city);
        //每页50条
        poiQuery.setPageSize(50);
        poiQuery.setPageNum(pageIndex); // 设置查第一页
        // With no fix yet the new query is stored but not sent.
        if (searchCenter != null) {
            poiSearch = new PoiSearch(this, poiQuery);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        }
    }

    /**
     * 搜索周边Poi
     */
    public void searchAroundPoint(String city, double latitude, double longitude) {
        pageIndex = 0;
        // Empty keyword plus a pipe-separated list of POI types, so the search returns places of
        // those kinds rather than matches for a word.
        poiQuery = new PoiSearch.Query("", "风景名胜|商务住宅|政府机构及社会团体|科教文化服务|地名地址信息", city);
        //每页50条
        poiQuery.setPageSize(50);
        poiQuery.setPageNum(pageIndex); // 设置查第一页
        if (searchCenter != null) {
            //设置周边搜索的中心点以及半径
            poiSearch = new PoiSearch(this, poiQuery);
            poiSearch.setOnPoiSearchListener(this);
            // Limits results to a 3000-metre circle around the given point; the true flag asks for
            // the results sorted by distance.
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 3000, true));
            poiSearch.searchPOIAsyn();
        }
    }

    /**
     * Builds the same query as searchAroundPoint; it is called after a location fix, while
     * searchAroundPoint is called after the map is panned.
     */
    public void searchNearbyPois(String name, String city, double latitude, double longitude) {
        pageIndex = 0;
        poiQuery = new PoiSearch.Query("", "风景名胜|商务住宅|政府机构及社会团体|科教文化服务|地名地址信息", city);
        //每页50条
        poiQuery.setPageSize(50);
        poiQuery.setPageNum(pageIndex); // 设置查第一页
        if (searchCenter != null) {
            //设置周边搜索的中心点以及半径
            poiSearch = new PoiSearch(this, poiQuery);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 3000, true));
            poiSearch.searchPOIAsyn();
        }
    }


    /**
     * 展示周边的Poi
     */
    public final void showSearchResults() {
        lvSearchAddress.setVisibility(View.VISIBLE);
        // A new adapter is built on every result, over the current nearbyPois list, so list
        // positions match the indices used in onNearbyPoiClick.
        nearbyAdapter = new NearbyPoiAdapter(this, nearbyPois, aMap, searchCenter);
        nearbyAdapter.setPoiSearchItemClickListener(this);
        lvSearchAddress.setAdapter(nearbyAdapter);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The map's listener is kept so LocationHandler can pass fixes to the map's location dot.
        // The client is built only when none exists, and location is not started here.
        locationChangedListener = onLocationChangedListener;
        if (locationClient == null) {
            locationClient = new LocationClient(this);
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(locationCallback);
            //设置定位模式为高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Continuous mode is requested, but LocationHandler stops the client after its first
            // successful fix.
            locationOption.setOnceLocation(false);
            locationOption.setNeedAddress(true);
            //设置定位监听，
            locationClient.setLocationListener(locationCallback);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
        }
    }

    @Override
    public void deactivate() {
        // Stops and destroys the client and nulls it, so a later activate builds a fresh one.
        locationChangedListener = null;
        if (locationClient != null) {
            //停止定位
            locationClient.stopLocation();
            //销毁定位
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * Bound to the header back button by the view binding; it closes the screen without posting a
     * selection.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * 展示搜索出的Poi
     */
    public final void showPoiResults() {
        // Shows results and hides suggestions; showSuggestionList does the reverse, so only one of
        // the two lists is visible.
        lvPoiSearch.setVisibility(View.VISIBLE);
        lvSuggestionSearch.setVisibility(View.GONE);
        poiAdapter = new PoiListAdapter(this, searchPois, aMap, searchCenter);
        poiAdapter.setItemClickListener(this);
        lvPoiSearch.setAdapter(poiAdapter);
    }

    /**
     * 展示提示词列表
     */
    public final void showSuggestionList(List<String> keys) {
        lvPoiSearch.setVisibility(View.GONE);
        lvSuggestionSearch.setVisibility(View.VISIBLE);
        suggestionAdapter = new SuggestionAdapter(keys, this);
        suggestionAdapter.setOnSuggestionSearchListener(this);
        lvSuggestionSearch.setAdapter(suggestionAdapter);
    }

    /**
     * 切换PoiLayout
     */
    public final void switchToPoiLayout() {
        // Search mode hides the map panel and shows the search panel; switchToMapLayout swaps them
        // back.
        llMapView.setVisibility(View.GONE);
        llPoiSearch.setVisibility(View.VISIBLE);
    }

    /**
     * 切换mapLayout
     */
    public final void switchToMapLayout() {
        llMapView.setVisibility(View.VISIBLE);
        llPoiSearch.setVisibility(View.GONE);
    }

    /**
     * 初始化状态栏
     */
    public final void initStatusBar() {
        immersionBar = StatusBarConfig.with(this);
        immersionBar.fullScreen(false)
                .statusBarDarkFont(true)
                .statusBarColor(2131099726, 0.0f)
                .fitsSystemWindows(true)
                .init();

    }


    /**
     * Receives fixes from locationClient. A successful fix (error code 0) sets up the map and the
     * first nearby search, then stops location updates. A fix with any other code is not used.
     */
    public class LocationHandler implements LocationCallback {
        /**
         * 获取到定位信息后回调
         *
         * @param aMapLocation
         */
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //通知高德地图显示定位信息
                    locationChangedListener.onLocationChanged(aMapLocation);


                    //获取城市
                    city = aMapLocation.getCity();
                    tvCity.setText(aMapLocation.getCity());
                    // Setting searchCenter here is what lets searches start being sent.
                    searchCenter = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                    //放置中心点Marker
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), 2131231882);
                    // The marker is anchored at its centre so it sits exactly on the point;
                    // onCameraChangeFinish later moves it to each new camera target.
                    centerMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(bmp)).draggable(true).position(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 14f));
                    // The fix's POI name is passed in, but the query is built only from city and
                    // coordinates.
                    searchNearbyPois(aMapLocation.getPoiName(), city, aMapLocation.getLatitude(), aMapLocation.getLongitude());

                    hideLoading();
                    // Stopping after the first good fix means later fixes do not add more markers
                    // or move the camera again.
                    locationClient.stopLocation();
                } else {
                    //ErrCode是错误码，errInfo是错误信息
                    String errText = "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo();

                }
            }
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // When a pan or zoom ends, the marker follows the new centre and the nearby list is
        // emptied before a fresh 3000-metre search around that centre.
        cameraTarget = cameraPosition.target;
        if (centerMarker != null) {
            centerMarker.setPosition(cameraTarget);
        }
        LogUtils.d("拖动地图 Finish changeCenterMarker 经度" + cameraTarget.longitude + "   纬度：" + cameraTarget.latitude);
        if (nearbyPois != null) {
            nearbyPois.clear();
        }
        searchAroundPoint(city, cameraPosition.target.latitude, cameraPosition.target.longitude);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onPoiItemClick(int position) {
        // The address falls back to the title when the snippet is empty: with title "Station" and
        // snippet "", both name and address are "Station". Coordinates are sent as decimal
        // strings.
        String name = searchPois.get(position).getTitle();
        String address = TextUtils.isEmpty(searchPois.get(position).getSnippet()) ?
                searchPois.get(position).getTitle() : searchPois.get(position).getSnippet();
        String latitude = String.valueOf(searchPois.get(position).getLatLonPoint().getLatitude());
        String longitude = String.valueOf(searchPois.get(position).getLatLonPoint().getLongitude());
        EventBus.getDefault().post(new LocationSelectedEvent(name, address, latitude, longitude));
        finish();
    }

    @Override
    public void onNearbyPoiClick(int position) {
        // Same mapping as onPoiItemClick, but it reads from nearbyPois, the list behind the nearby
        // adapter.
        String name = nearbyPois.get(position).getTitle();
        String address = TextUtils.isEmpty(nearbyPois.get(position).getSnippet()) ?
                nearbyPois.get(position).getTitle() : nearbyPois.get(position).getSnippet();
        String latitude = String.valueOf(nearbyPois.get(position).getLatLonPoint().getLatitude());
        String longitude = String.valueOf(nearbyPois.get(position).getLatLonPoint().getLongitude());

        EventBus.getDefault().post(new LocationSelectedEvent(name, address, latitude, longitude));
        finish();
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int position) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // 1000 is AMap's success code; any other code shows the "no information in this range"
        // toast.
        if (rCode == 1000) {
            // 搜索poi的结果
            if (result != null && result.getQuery() != null) {
                // Results of a query that was replaced by a newer search are ignored.
                if (result.getQuery().equals(poiQuery)) { // 是否是同一条
                    // Keyword mode: POIs are shown first; if there are none, suggestion keywords
                    // are shown; if there are neither, the list is hidden and a toast is shown.
                    if (searching) {
                        // 搜索结果有Suggestion列表，说明根据关键字搜索，没有找到包含此关键字的POI
                        List<String> keywordList = result.getSearchSuggestionKeywords();
                        // 搜索到的POI结果
                        if (StringUtils2.isNotEmpty(result.getPois())) {
                            // 开始解析poi搜索结果
                            searchPois = result.getPois();
                            // 展示Poi搜索结果
                            showPoiResults();
                        } else if (StringUtils2.isNotEmpty(keywordList)) {
                            // 展示Suggestion(提示词列表)
                            showSuggestionList(keywordList);
                        } else {
                            // 展示搜索不到地址提示
                            lvPoiSearch.setVisibility(View.GONE);
                            showToast("搜索不到位置信息");
                        }
                    } else {
                        // 开始解析poi搜索结果
                        nearbyPois = result.getPois();
                        if (StringUtils2.isNotEmpty(nearbyPois)) {
                            // The first entry is dropped before display; with the distance-sorted
                            // bound it is the one nearest the centre. On a list of 5 results, 4
                            // are shown.
                            nearbyPois.remove(0);
                        }
                        // 展示Poi搜索结果
                        if (StringUtils2.isNotEmpty(result.getPois())) {
                            showSearchResults();
                        } else {
                            // 展示搜索不到地址提示
                            showToast("搜索不到位置信息");
                        }
                    }
                }
            } else {
                // A success code with no result or no query returns to the map layout.
                switchToMapLayout();
            }
        } else {
            showToast("该位置范围内无信息");
        }
    }

    /**
     * 当选中某一项提示词时调用此接口
     *
     * @param keyword
     */
    @Override
    public void onSuggestionClick(String keyword) {
        // Runs the chosen suggestion as a new keyword search without changing the text box;
        // searching stays true, so the answer lands in the keyword lists.
        searchPoiByKeyword(keyword);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs each activity lifecycle call forwarded to it, starting with onCreate and
        // the saved state.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Stops and releases the location client and drops the map's listener.
        deactivate();
        //在activity执行onDestroy时必须调用mMapView.onDestroy()，实现地图生命周期管理
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        aMap.setMyLocationEnabled(false);
        //销毁定位
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }
}

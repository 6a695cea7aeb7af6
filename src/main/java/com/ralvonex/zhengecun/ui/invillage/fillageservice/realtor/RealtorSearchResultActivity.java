/*
 * Shows a rental listing search screen with a search box, a recent-search history, four filter
 * tabs that open popup lists, and a paged result list fed by ApiClient.getHireList. Filter choices
 * and typed text become fields (rent type, price bounds, area names, sort field and order) that
 * requestData reads on every request, so each change only updates those fields and triggers a
 * refresh. A location client started during setup fills latitude and longitude, which go with
 * every request and stay 0.0 until a fix arrives. bindListeners restores the history from
 * preferences, and onDestroy writes it back as JSON.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.chen.baseui.activity.BaseMvpActivity;
import com.chen.baseui.refresh.RefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.ugckit.utils.ScreenUtils;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor.adapter.RealtorSearchAdapter;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor.adapter.SearchResultAdapter;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor.presenter.RealtorPresenter;
import com.ralvonex.zhengecun.widget.ClearableEditText;

import java.util.LinkedList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.AttachPopup;
import unnamed.LocationCallback;
import unnamed.LocationClient;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.RealtorListResponse;
import unnamed.RealtorView;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;
import unnamed.UserManager;
import unnamed.ApiResponse;
import unnamed.LiveDataObserver;

public class RealtorSearchResultActivity extends BaseMvpActivity<RealtorPresenter>
        implements RealtorView, TextWatcher , OnRefreshLoadMoreListener {
    public ClearableEditText editText;
    public ImageView back;
    public TextView realtorArea, realtorWay, realtorMoney, realtorSet;
    public ConstraintLayout resultConstraint, recordConstraint;
    public RecyclerView recordRecycler;
    public TextView clearRecord, tvResult;
    /**
     * Recent searches, newest first. onTextChanged adds at most one entry per change and trims the
     * list back to 12 by dropping the last one. The list is persisted under the "save_record"
     * preference.
     */
    public List<String> searchHistory = new LinkedList<>();
    public SearchResultAdapter searchResultAdapter;
    public RefreshLayout refreshLayout;
    public Unbinder unbinder;
    /**
     * Rent mode sent with each request: 1 or 2 for the first two options of the rent-mode popup,
     * -1 for the last option, and 0 until a choice is made.
     */
    public int rentType;
    /**
     * Price bounds sent as strings. Both are null until the price popup is used, and an empty
     * string means that bound is open.
     */
    public String minPrice;
    public RealtorSearchAdapter realtorAdapter;
    /**
     * applyFilter clears all three area fields, then fills at most one of them from UserManager.
     */
    public String district = "";
    public String town = "";
    public String village = "";
    public String maxPrice;
    /**
     * Default sort is "none" with an empty order.
     */
    public String sortField = "none";
    public String sortOrder = "";
    /**
     * Page of the last request. It resets to 1 on refresh, grows on load-more and steps back when
     * a request fails.
     */
    public int page = 1;
    public int pageSize = 10;
    public LocationClient locationClient;
    public AMapLocationClientOption locationOption;
    public LocationListener locationListener = new LocationListener();
    public double longitude;
    public double latitude;
    /**
     * Limits the location error toast to one per activity instance.
     */
    public boolean locationErrorShown;
    /**
     * History entry inserted for the text being typed, so each keystroke replaces it instead of
     * storing every prefix. It is null when the typed text was already in the history.
     */
    private String typingEntry;

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return 2131492976;
    }

    /**
     * Keeps the first successful fix and stops the client, so coordinates are taken once even
     * though the option asks for continuous updates.
     */
    public class LocationListener implements LocationCallback {


        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
//定位成功回调信息，设置相关消息
                    latitude = amapLocation.getLatitude();//获取纬度
                    longitude = amapLocation.getLongitude();//获取经度
                    locationClient.stopLocation();
                } else {
//ErrCode是错误码，errInfo是错误信息
                    String errText = "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo();
                    // Only error codes 12 and 13 raise a toast. Other errors pass silently, and
                    // the coordinates keep their previous values (0.0 if no fix has arrived).
                    if (amapLocation.getErrorCode() >= 12 && amapLocation.getErrorCode() < 14) {
                        if (!locationErrorShown) {
                            showToast("获取位置失败,请打开定位服务或者检查网络");
                            locationErrorShown = true;
                        }
                    }

                }
            }
        }
    }

    /**
     * Views must be bound first because every later step uses them. The result adapter is created
     * here but attached to refreshLayout only in bindListeners.
     */
    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        initStatusBar();
        realtorAdapter = new RealtorSearchAdapter(false);
        searchResultAdapter = new SearchResultAdapter();
        recordRecycler.setAdapter(searchResultAdapter);
        bindListeners();
    }

    public final void initStatusBar() {
        StatusBarConfig.with(this)
                .darkStatusBarText(false)
                .fitsSystemWindows(true)
                .statusBarColor(2131099772, 0)
                .keyboardEnable(true)
                .init();

    }

    //保存搜索记录
    @Override
    public void onDestroy() {
        super.onDestroy();
        // History is saved before unbinding. Text still in the box stays saved because its
        // typingEntry is in the list.
        App.putPref("save_record", new Gson().toJson(searchHistory));
        unbinder.unbind();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.destroy();
        }
        locationClient = null;
    }

    public final void bindListeners() {
        back.setOnClickListener(v -> finish());
        editText.addTextChangedListener(this);
        // Each tab passes its index (0 range, 1 rent mode, 2 price, 3 sort) and its option labels.
        // applyFilter acts on option positions, so reordering a list changes what each choice
        // sends.
        realtorArea.setOnClickListener(v -> showFilterDialog(0, new String[]{"本村", "本镇", "本区", "不限"}));

        realtorWay.setOnClickListener(v -> showFilterDialog(1, new String[]{"整租", "合租", "不限"}));

        realtorMoney.setOnClickListener(v -> showFilterDialog(2,
                new String[]{"不限", "0-300(元)", "300-600(元)", "600-1000(元)", "1000-1500(元)",
                        "1500-2000(元)", "2000-3000(元)", "3000-不限(元)"}));

        realtorSet.setOnClickListener(v -> showFilterDialog(3,
                new String[]{"默认", "最新发布", "价格(从低到高)", "价格(从高到低)", "面积(从小到大)"
                        , "面积(从大到小)"}));

        // Removes the stored history and the in-memory list, then shows the now empty list.
        clearRecord.setOnClickListener(v -> {
            App.getPrefs().edit().remove("save_record").apply();
            searchHistory.clear();
            searchResultAdapter.setNewData(searchHistory);
        });
        // Needs searchResultAdapter, which initView creates before calling this method.
        loadSearchHistory();
        initLocation();
        // Putting the item in the search box goes through onTextChanged, which starts a search for
        // it.
        searchResultAdapter.setOnItemClickListener((adapter, view, position) -> editText.setText(searchResultAdapter.getItem(position)));
        refreshLayout.setup(true, new LinearLayoutManager(this), realtorAdapter);
        refreshLayout.setOnRefreshAndLoadMoreListener(this);
    }

    /**
     * Creates and starts the client only once. onDestroy stops it, destroys it and sets it back to
     * null.
     */
    public final void initLocation() {
        if (locationClient == null) {
            locationClient = new LocationClient(getApplicationContext());
            //设置定位参数
            locationOption = new AMapLocationClientOption();
            //设置定位回调监听
            locationClient.setLocationListener(locationListener);
            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            locationOption.setOnceLocation(false);
            locationOption.setNeedAddress(true);
            locationOption.setOnceLocationLatest(true);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    /**
     * With no stored value nothing changes. Otherwise the parsed list goes to the adapter and its
     * items are copied into searchHistory.
     */
    public final void loadSearchHistory() {
        String json = App.getPref("save_record", "");
        if (!StringUtils2.isEmpty(json)) {
            if (searchResultAdapter != null) {
                List<String> record = new Gson().fromJson(json, new TypeToken<List<String>>() {
                }.getType());
                searchResultAdapter.setNewData(record);
                searchHistory.addAll(record);
            }
        }
    }

    /**
     * Opens one tab's option list after a 100 ms delay posted on the calling thread's Handler. The
     * popup is always anchored below realtorArea at full screen width, whichever tab was tapped.
     */
    public final void showFilterDialog(int filterType, String[] itemTag) {
        new android.os.Handler().postDelayed(() -> {
            AttachPopup.PopupBuilder builder = new AttachPopup.PopupBuilder(this);
            builder.hasShadowBackground(Boolean.valueOf(false));
            builder.dimAmount(0.0f);
            builder.dismissOnBackPressed(true);
            builder.dismissOnTouchOutside(true);
            builder.popupWidth(ScreenUtils.getScreenWidth(this));
            builder.attachTo(realtorArea);
            // applyFilter updates the request fields first. Then the tab that opened the popup
            // shows the chosen label and is marked selected.
            builder.asList(itemTag, null, (position, tag) -> {
                applyFilter(filterType, position, tag);
                switch (filterType) {
                    case 1:
                        // 租房方式筛选
                        realtorWay.setSelected(true);
                        realtorWay.setText(tag);
                        break;

                    case 0:
                        // 范围筛选
                        realtorArea.setSelected(true);
                        realtorArea.setText(tag);
                        break;

                    case 2:
                        // 房租金额
                        realtorMoney.setSelected(true);
                        realtorMoney.setText(tag);
                        break;

                    case 3:
                        // 排序
                        realtorSet.setSelected(true);
                        realtorSet.setText(tag);

                        break;
                }
            }, 0, 0, 3).show();

        }, 100);
    }

    /**
     * Maps a popup position to request fields, then asks refreshLayout to refresh so the results
     * are reloaded with the new values.
     */
    public final void applyFilter(int type, int position, String tag) {
        switch (type) {
            case 1:
                // 租房方式筛选
                if (position == 0) {
                    this.rentType = 1; // 整租
                } else if (position == 1) {
                    this.rentType = 2; // 合租
                } else {
                    this.rentType = -1; // 不限
                }
                break;

            // All three are cleared so only the chosen level is sent. The last option leaves them
            // all empty, so no area is sent.
            case 0:
                district = "";
                town = "";
                village = "";
                // 范围筛选
                if (position == 0) {
                    village = UserManager.getInstance().getVillage();
                } else if (position == 1) {
                    town = UserManager.getInstance().getTown();
                } else if (position == 2) {
                    district = UserManager.getInstance().getDistrict();

                }
                break;

            case 2:
                // 价格筛选
                if (position == 0) {
                    this.minPrice = "";
                    this.maxPrice = "";
                } else {
                    // Example: "300-600(元)" becomes "300-600" and splits into ["300", "600"],
                    // giving a minimum of 300 and a maximum of 600.
                    String[] split = tag.replace("(元)", "").split("-");
                    if (split.length != 0) {
                        // The last option has no numeric upper part, so the minimum is fixed at
                        // 3000 and the maximum is left empty.
                        if (position == 7) {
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
                // Positions follow the order of the sort popup, and position 0 restores the
                // default.
                if (position == 0) {
                    this.sortField = "none";
                    this.sortOrder = "";
                } else if (position == 1) {
                    this.sortField = "created_at";
                    this.sortOrder = "desc";
                } else if (position == 2) {
                    this.sortField = "price";
                    this.sortOrder = "asc";
                } else if (position == 3) {
                    this.sortField = "price";
                    this.sortOrder = "desc";
                } else if (position == 4) {
                    this.sortField = "area";
                    this.sortOrder = "asc";
                } else if (position == 5) {
                    this.sortField = "area";
                    this.sortOrder = "desc";
                }
                break;
        }
        refreshLayout.autoRefresh();
    }


    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Example: typing "a" inserts "a" at the head and remembers it in typingEntry. Typing "ab"
     * next removes "a" and inserts "ab", so only the latest text stays. Text already in the
     * history is not moved and leaves typingEntry null, so that entry survives later edits.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String et = s.toString().trim();
        // Blank text shows the history and hides the results. typingEntry is dropped so the last
        // typed entry stays in the history.
        if (StringUtils2.isEmpty(et)) {
            typingEntry = null;
            searchResultAdapter.setNewData(searchHistory);
            recordConstraint.setVisibility(View.VISIBLE);
            resultConstraint.setVisibility(View.GONE);

        } else {
            if (typingEntry != null) {
                searchHistory.remove(typingEntry);
                typingEntry = null;
            }
            if (!searchHistory.contains(et)) {
                searchHistory.add(0, et);
                typingEntry = et;
            }
            if (searchHistory.size() > 12) {
                searchHistory.remove(searchHistory.size() - 1);
            }
            recordConstraint.setVisibility(View.GONE);
            resultConstraint.setVisibility(View.VISIBLE);

            // Every non-blank change starts a fresh search with the current text.
            refreshLayout.autoRefresh();
        }
    }


    @Override
    public void onRefresh() {
        // A refresh always restarts from the first page.
        page =1;
        requestData(page);
    }

    @Override
    public void onLoadMore() {
        page++;
        requestData(page);
    }

    /**
     * Requests one page using the current keyword, filters, sort and coordinates. addr and
     * houseTypeCode are always sent empty.
     */
    public final void requestData(int page) {
        String addr = "";
        String houseTypeCode = "";
        String phoneNumber = UserManager.getInstance().getPhone();
        String uid = UserManager.getInstance().getUid();
        ApiClient.getInstance().getHireList(page, pageSize, editText.getText().toString().trim(),
                addr, houseTypeCode, district, town, village, String.valueOf(longitude),
                String.valueOf(latitude), minPrice, maxPrice, rentType, sortField, sortOrder)
                .observe(this, new LiveDataObserver<ApiResponse<RealtorListResponse>>() {
                    @Override
                    public void onChanged(ApiResponse<RealtorListResponse> apiResponse) {
                        if (apiResponse.isSuccess()) {
                            List<RealtorListResponse.RealtorRoom> realtorRooms = apiResponse.data.data;
                            // During a refresh the page replaces the list, and an empty result
                            // shows the empty view. Otherwise the page came from load-more and is
                            // appended.
                            if (refreshLayout.isRefreshing()) {
                                realtorAdapter.setNewData(realtorRooms);
                                if (StringUtils2.isEmpty(realtorRooms)){
                                    refreshLayout.showEmpty();
                                }
                            } else {
                                realtorAdapter.addData(realtorRooms);
                            }
                            // Passes true only when a full page came back, for example 10 of 10
                            // items. A shorter page or null gives false.
                            refreshLayout.setComplete(realtorRooms != null && realtorRooms.size() == pageSize);
                            // The count is the size of the page just received, not a running
                            // total.
                            tvResult.setText(String.format("为您找到%d套房源:%s", realtorRooms == null ? 0 : realtorRooms.size(), editText.getText().toString().trim()));
                        } else {
                            // A failed load-more steps page back, for example from 3 to 2, so the
                            // next load-more asks for page 3 again. A failed refresh stays at page
                            // 1.
                            if (RealtorSearchResultActivity.this.page > 1) RealtorSearchResultActivity.this.page--;
                            refreshLayout.showError(apiResponse.message);
                        }
                    }
                });
    }

}

/*
 * Shopping-cart screen: it loads the cart through the presenter, splits the goods into valid items
 * grouped by store (shown in an expandable list) and lapsed items (shown in a swipe-to-delete
 * list), and keeps selection, totals and quantities in step with the server. The shared state is
 * storeList, which orders the store groups, and goodsMap, which holds each store's valid goods
 * keyed by storeId; the adapter wraps these same two collections, so each change is followed by
 * notifyDataSetChanged. Selection callbacks from the adapter set the beans' isChoosed flags, and
 * calculateTotal then derives the count and total that gate checkout and bulk delete. Quantity
 * changes and deletions go to ApiClient first and change local beans only in the success callback.
 * initView creates the collections, adapters and listeners before it triggers the first load, and
 * its EventBus registration is undone in onDestroy.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.shopcar;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseActivity;
import com.chen.baseui.activity.BaseMvpActivity;
import com.ralvonex.zhengecun.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralvonex.zhengecun.bean.ShopCarBean;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.ShopWindowActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditydetail.CommodityDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.sureorder.SureOrderFragment;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.NestedExpandableListView;
import com.wang.avi.AVLoadingIndicatorView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AutherDetailData;
import unnamed.CartCountBean;
import unnamed.ConfirmDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentNavigator;
import unnamed.LapseCommodityAdapter;
import unnamed.Logger2;
import unnamed.MoneyFormatter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ShopCarAdapter;
import unnamed.ShopCarRefreshEvent;
import unnamed.ShopCarView;
import unnamed.StatusBarConfig;
import unnamed.StoreGroupBean;
import unnamed.StringUtils2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtil;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import androidx.appcompat.app.AlertDialog;

/**
 * Implements the view contract and the adapter listener interfaces, so both adapters call back
 * into this activity directly for checks, counts, clicks and deletes.
 */
public class ShopCarActivity extends BaseMvpActivity<ShopCarPresenter> implements ShopCarView, ShopCarAdapter.ClickListener, ShopCarAdapter.CheckListener, ShopCarAdapter.CountListener, LapseCommodityAdapter.OnItemClickListener {

    public TextView tvHeaderLeft;
    public ImageView mIvHeaderBack;

    public TextView mTvHeaderTitle;

    public NestedExpandableListView listView;
    public LoadingButton lbtnToPay;
    public TextView delGoods;
    public TextView totalPrice;

    public TextView shareGoods;
    public LinearLayout shareInfo;
    public TextView tvClearLapse;
    public TextView tvRvlapseTitle;
    public ImageView ivHeaderLeft;
    public SmartRefreshLayout mRefreshLayout;


    private Unbinder unbinder;

    private ShopCarAdapter shopCarAdapter;
    /**
     * Ordered store groups shown as list groups; onShopCarLoaded adds a store only when it has at
     * least one valid item.
     */
    private List<StoreGroupBean> storeList;
    /**
     * Rebuilt on every checkout click from the selected goods, one entry per store, with stores
     * that have nothing selected dropped before it is passed on.
     */
    private List<ShopCarBean.ListBean> orderList;
    /**
     * Valid goods per storeId. Every loop calls size() on goodsMap.get(group.storeId), so each
     * storeList entry's storeId needs a key here.
     */
    private Map<String, List<ShopCarBean.ListBean.GoodsBean>> goodsMap;
    public CheckBox allCheckBox;
    private AlertDialog dialog;
    private Context context;
    /**
     * 选中的所有商品总价格
     */
    private double selectedTotal = 0;
    /**
     * 选中的所有商品总数量
     */
    private int selectedCount = 0;
    public LinearLayout llCart;
    public LinearLayout llBottomView;
    public SwipeRecyclerView rvLapseCommodity;

    private LapseCommodityAdapter lapseAdapter;

    /**
     * All goods with goods_status 1 from the last load; deleteLapseGoods checks it to decide
     * whether removing lapsed items leaves the cart empty.
     */
    private List<ShopCarBean.ListBean.GoodsBean> validGoods;

    /**
     * Goods whose goods_status is not 1; this same list is handed to lapseAdapter.
     */
    private List<ShopCarBean.ListBean.GoodsBean> lapseGoods;
    /**
     * One indicator shared by every network call through showLoading and hideLoading.
     */
    public AVLoadingIndicatorView loadingView;
    public LinearLayout llLapseCommodity;
    public LinearLayout empty_shopcart;
    public LinearLayout orderInfo;
    private StatusBarConfig immersionBar;
    /**
     * Toggled by the header's right text; it switches the bottom bar between the checkout info and
     * the delete/share info.
     */
    private boolean editMode = false;
    /**
     * Assigned in showDeleteConfirm so that its own listener can dismiss it.
     */
    private ConfirmDialog deleteDialog;
    public TextView mTvHeaderRight;
    public TextView tvTotalNum;
    public ImageView ivHeaderRight;
    public ImageView ivHeaderCenter;

    @Override
    public int getLayoutId() {
        return 2131493260;
    }

    /**
     * Walks every store's goods and counts the chosen ones (line items, not quantities), adding
     * price times quantity through MoneyFormatter. For example, chosen items at 12.5 x 2 and 3 x 1
     * give a count of 2 and a total of 28.0.
     */
    private void calculateTotal() {
        selectedTotal = 0;
        selectedCount = 0;
        store:
        {
            for (int i = 0; i < storeList.size(); i++) {
                StoreGroupBean group = storeList.get(i);
                List<ShopCarBean.ListBean.GoodsBean> childGoodsList = goodsMap.get(group.storeId);
                goods:
                {
                    for (int j = 0; j < childGoodsList.size(); j++) {
                        ShopCarBean.ListBean.GoodsBean wareBean = childGoodsList.get(j);
                        if (wareBean.isChoosed) {
                            selectedCount++;
                            selectedTotal = MoneyFormatter.add(MoneyFormatter.multiply(wareBean.goods_price, wareBean.goods_num), selectedTotal);
                        }
                    }
                }
            }
        }
        // The double is concatenated as it stands, so 28.0 shows as "￥28.0".
        totalPrice.setText("￥" + selectedTotal);
        lbtnToPay.setText("去结算(" + selectedCount + ")");
        // A zero count only calls refreshCheckState, and that switches to the empty view only when
        // no valid goods are left at all, so unchecking everything does not hide the cart.
        if (selectedCount == 0) {
            refreshCheckState();
        }
    }

    /**
     * Copies the current checked state of allCheckBox onto every store flag and every goods flag.
     * It runs from the click handler, after the click has already toggled the box, then refreshes
     * the list and recomputes the totals.
     */
    private void selectAll() {
        store:
        {
            for (int i = 0; i < storeList.size(); i++) {
                StoreGroupBean group = storeList.get(i);
                group.isChoosed = allCheckBox.isChecked();
                List<ShopCarBean.ListBean.GoodsBean> childGoodsList = goodsMap.get(group.storeId);
                goods:
                {
                    for (int j = 0; j < childGoodsList.size(); j++) {
                        ShopCarBean.ListBean.GoodsBean wareBean = childGoodsList.get(j);
                        wareBean.isChoosed = allCheckBox.isChecked();
                    }
                }
            }
        }
        shopCarAdapter.notifyDataSetChanged();
        calculateTotal();
    }

    /**
     * Collects the ids of the chosen goods and sends them as indexed form keys. For example,
     * chosen ids 7 and 9 become {"platform":"android","ids[0]":"7","ids[1]":"9"}.
     */
    private void submitDeleteSelected() {
        List<String> ids = new ArrayList<>();
        store:
        {
            for (int i = 0; i < storeList.size(); i++) {
                StoreGroupBean group = storeList.get(i);
                List<ShopCarBean.ListBean.GoodsBean> childGoodsList = goodsMap.get(group.storeId);
                goods:
                {
                    for (int j = 0; j < childGoodsList.size(); j++) {
                        if (childGoodsList.get(j).isChoosed) {
                            ids.add(String.valueOf(childGoodsList.get(j).id));
                        }
                    }
                }
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("platform", "android");
        //拼接购物车ID
        for (int i = 0; i < ids.size(); i++) {
            map.put("ids" + "[" + i + "]", ids.get(i));
        }
        // The indicator is shown before the request and hidden in the callback's onFinish.
        showLoading();

        ApiClient.getApi().deleteShopCar(map).enqueue(new ApiCallback<AutherDetailData>() {
            // Local removal happens only after the server confirms. Stores whose group flag is set
            // are dropped from storeList, and their goodsMap entries stay in place.
            @Override
            public void onSuccess(AutherDetailData myPickIdListBean) {
                //删除选择的商品
                List<ShopCarBean.ListBean.GoodsBean> deletelGoods = new ArrayList<>();
                List<StoreGroupBean> removeStroes = new ArrayList<>();
                for (int m = 0; m < storeList.size(); m++) {
                    //直接删除选中的商品并更新适配器
                    StoreGroupBean groupBean = storeList.get(m);
                    if (groupBean.isChoosed) {
                        removeStroes.add(groupBean);
                    }
                    List<ShopCarBean.ListBean.GoodsBean> childBeanList = goodsMap.get(groupBean.storeId);
                    for (int n = 0; n < childBeanList.size(); n++) {
                        if (childBeanList.get(n).isChoosed) {
                            deletelGoods.add(childBeanList.get(n));

                        }
                    }
                    // deletelGoods grows across stores, and removeAll takes from this store's list
                    // whichever of the collected beans it holds.
                    childBeanList.removeAll(deletelGoods);

                }
                storeList.removeAll(removeStroes);
                // Checking for an empty cart first lets the empty view appear before the list and
                // totals are refreshed.
                refreshCheckState();
                shopCarAdapter.notifyDataSetChanged();
                calculateTotal();
            }

            @Override
            public void onFailure(String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * Counterpart of showLoading; each request's onFinish calls it.
     */
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
        loadingView.hide();
    }

    /**
     * The adapter wraps the same storeList and goodsMap instances, so later changes to them only
     * need notifyDataSetChanged. context must be set before this runs.
     */
    private void initListView() {
        shopCarAdapter = new ShopCarAdapter(storeList, goodsMap, context);
        shopCarAdapter.setCheckListener(this);
        shopCarAdapter.setCountListener((ShopCarAdapter.CountListener) this);
        shopCarAdapter.setClickListener((ShopCarAdapter.ClickListener) this);
        // Passing null removes the default expand arrow on each group.
        listView.setGroupIndicator(null);
        listView.setAdapter(shopCarAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisiableItem, int visibleItemCount, int totalItemCount) {
                int fistVisiablePosition = view.getFirstVisiblePosition();
                View firstView = view.getChildAt(firstVisiableItem);

                Logger2.debug("childCount=" + view.getChildCount());
                int top = firstView != null ? firstView.getTop() : -1;
                Logger2.debug("firstVisiableItem=" + firstVisiableItem + ",fistVisiablePosition=" + fistVisiablePosition + ",firstView=" + firstView + ",top=" + top);
                if (firstVisiableItem == 0 && top == 0) {
                    mRefreshLayout.setEnableRefresh(true);
                } else {
                    mRefreshLayout.setEnableRefresh(false);
                }
            }
        });
    }

    /**
     * True only when every store group flag is set. It is also true for an empty storeList,
     * because the loop finds nothing to reject.
     */
    private boolean isAllChecked() {
        for (StoreGroupBean group : storeList) {
            if (!group.isChoosed) {
                return false;
            }
        }
        return true;
    }

    /**
     * Counts the valid goods across all stores and shows the empty view only when that count is
     * zero; lapsed goods are not counted.
     */
    private void refreshCheckState() {
        int sum = 0;
        store:
        {
            for (int i = 0; i < storeList.size(); i++) {
                StoreGroupBean group = storeList.get(i);
                List<ShopCarBean.ListBean.GoodsBean> childGoodsList = goodsMap.get(group.storeId);
                goods:
                {
                    for (ShopCarBean.ListBean.GoodsBean goodsBean : childGoodsList) {
                        sum++;
                    }
                }
            }
        }

        if (sum == 0) {//当购物车为空的时候
            showEmptyCart();

        }
    }

    /**
     * 显示空购物车视图
     */
    private void showEmptyCart() {
        // The edit button and bottom bar are hidden along with the list, so no edit, checkout or
        // delete action is reachable on an empty cart.
        mTvHeaderRight.setVisibility(View.GONE);
        llCart.setVisibility(View.GONE);
        llBottomView.setVisibility(View.GONE);
        empty_shopcart.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化沉浸式
     */
    private void initStatusBar() {
        immersionBar = StatusBarConfig.with(this);
        immersionBar
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.colorPrimary, 0f)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initView(View rootView) {
        // Views are bound first because every later step uses them; the EventBus registration here
        // pairs with the unregister in onDestroy.
        unbinder = ButterKnife.bind(this,rootView);
        EventBus.getDefault().register(this);
        initStatusBar();
        mIvHeaderBack.setVisibility(View.VISIBLE);
        //主标题
        mTvHeaderTitle.setText("购物车");
        mTvHeaderRight.setText("编辑");
        mTvHeaderRight.setTextColor(getResources().getColor(2131100040));
        mTvHeaderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips between edit and normal mode and relabels the button.
                editMode = !editMode;
                updateEditUi();
            }
        });

        // Set before initListView, which passes it to the adapter, and used later for toasts and
        // dialogs.
        context = this;

        storeList = new ArrayList<>();
        goodsMap = new HashMap<>();
        orderList = new ArrayList<>();
        validGoods = new ArrayList<>();
        lapseGoods = new ArrayList<>();
        List<ShopCarBean.ListBean> shopCarBeans = new ArrayList<>();

        mRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setFinishDuration(0));

        // Load-more is turned off, so only a pull-down refresh starts a reload.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableScrollContentWhenLoaded(true);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableLoadMore(false);
        // A refresh reloads both the goods list and the cart count; the presenter reports
        // completion through onLoadFinish, which ends the refresh.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getShopCarList();
                presenter.getCartCount();
            }
        });

        lapseAdapter = new LapseCommodityAdapter(this);
        lapseAdapter.setOnItemClickListener(this);
        // Vertical scrolling is disabled here and nested scrolling is off below, so the lapsed
        // list lays out all its rows and the surrounding layout does the scrolling.
        LinearLayoutManager layout = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvLapseCommodity.setLayoutManager(layout);
        rvLapseCommodity.setNestedScrollingEnabled(false);
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

            /**
             * Create menu.
             *
             * @param leftMenu  left menu.
             * @param rightMenu right menu.
             * @param viewType  viewType.
             */
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Every lapsed row gets one red "删除" item on the right, 350 px wide, with height
                // -1 (MATCH_PARENT) so it fills the row.
                SwipeMenuItem deleteItem = new SwipeMenuItem(ShopCarActivity.this);
                deleteItem.setText("删除");
                deleteItem.setBackgroundColor(getResources().getColor(R.color.color_red));
                deleteItem.setTextColor(Color.WHITE);
                deleteItem.setTextSize(15);
                deleteItem.setWidth(350);
                deleteItem.setHeight(-1);
                rightMenu.addMenuItem(deleteItem);

            }
        };
        rvLapseCommodity.setSwipeMenuCreator(mSwipeMenuCreator);

        OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {

            /**
             * Item click of Menu.
             *
             * @param menuBridge menu.
             * @param position   position of item.
             */
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // The menu is closed, then only that row's cart id is sent, and the real position
                // is passed so the success path removes just that row.
                menuBridge.closeMenu();
                List<String> ids = new ArrayList<>();
                ids.add(""+((ShopCarBean.ListBean.GoodsBean) lapseAdapter.getData().get(position)).id);
                deleteLapseGoods(ids,position);
            }
        };
        rvLapseCommodity.setOnItemMenuClickListener(mMenuItemClickListener);
        rvLapseCommodity.setAdapter(lapseAdapter);

        initListView();


        // The first load comes last because its callbacks use the adapters, views and collections
        // set up above.
        presenter.getShopCarList();
        presenter.getCartCount();

    }

    /**
     * 显示购物车视图
     */
    private void showCartContent() {
        mTvHeaderRight.setVisibility(View.VISIBLE);
        llCart.setVisibility(View.VISIBLE);
        llBottomView.setVisibility(View.VISIBLE);
        empty_shopcart.setVisibility(View.GONE);
    }

    /**
     * In edit mode the checkout info is hidden and the delete/share info is shown; the header text
     * names the action the next tap performs.
     */
    private void updateEditUi() {
        if (editMode) {
            orderInfo.setVisibility(View.GONE);
            shareInfo.setVisibility(View.VISIBLE);
            mTvHeaderRight.setText("完成");
        } else {
            orderInfo.setVisibility(View.VISIBLE);
            shareInfo.setVisibility(View.GONE);
            mTvHeaderRight.setText("编辑");
        }
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in initView, and unbind releases the bindings
        // made there.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks whether the cart holds any valid goods each time the screen resumes.
        refreshCheckState();

    }

    /**
     * Dispatches by view id: finishing, select-all, checkout, deleting the selection after
     * confirmation, and clearing all lapsed goods.
     */
    public void onViewClicked(View view) {
        List<String> ids;
        switch (view.getId()) {
            case 2131297238:
                finish();
                break;
            case 2131296372:
                selectAll();
                break;
            case 2131297501:
                // selectedCount is the value from the last calculateTotal, so checkout is refused
                // while nothing is selected.
                if (selectedCount == 0) {
                    ToastUtil.show(context, "请选择要支付的商品");
                    return;
                }
                //其他参数全清空
                ShopCarBean.ListBean shopCarBean;
                // Each store gets a fresh ListBean holding only its chosen goods; the contains
                // check keeps a bean from being added twice.
                orderList.clear();
                for (int m = 0; m < storeList.size(); m++) {
                    List<ShopCarBean.ListBean.GoodsBean> wares = new ArrayList<>();
                    List<ShopCarBean.ListBean.GoodsBean> bodies = goodsMap.get(storeList.get(m).storeId);
                    for (int n = 0; n < bodies.size(); n++) {
                        ShopCarBean.ListBean.GoodsBean wareBean = bodies.get(n);
                        if (wareBean.isChoosed && !wares.contains(wareBean)) {
                            wares.add(wareBean);
                        }
                    }
                    shopCarBean = new ShopCarBean.ListBean(storeList.get(m).storeId, storeList.get(m).storeName, wares);
                    orderList.add(shopCarBean);
                }
                // Stores with no chosen goods are removed, and i-- makes up for the shift after
                // each removal. For [A(empty), B(empty), C], removing A brings i back to 0, so B
                // is checked next rather than skipped.
                for (int i = 0; i < orderList.size(); i++) {
                    if (StringUtils2.isEmpty(orderList.get(i).goods)) {
                        orderList.remove(i);
                        i--;
                    }
                }
                //商品总金额
                String totalprice = String.valueOf(selectedTotal);
                //跳转确认订单界面
                FragmentNavigator.addFragment(getSupportFragmentManager(), SureOrderFragment.newInstance(orderList, totalprice, selectedCount, 1), BaseActivity.containerId);
                break;
            case 2131296789:
                //先判断有没被选中的
                if (selectedCount == 0) {
                    ToastUtil.show(context, "请选择要删除的商品");
                    return;
                }
                // Only the positive button calls submitDeleteSelected; the negative button does
                // nothing beyond the dialog's own dismissal.
                dialog = new AlertDialog.Builder(context).create();
                dialog.setMessage("确认要删除吗?");
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitDeleteSelected();

                    }
                });
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.show();

                break;
            case 2131298791:
                // Gathers every lapsed item's id; a position of -1 tells deleteLapseGoods to clear
                // the whole lapsed section.
                ids = new ArrayList<>();
                for (int i = 0; i < lapseAdapter.getData().size(); i++) {
                    ids.add(""+((ShopCarBean.ListBean.GoodsBean) lapseAdapter.getData().get(i)).id);
                }
                deleteLapseGoods(ids,-1);
                break;
            default:
                break;
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        intent.getIntExtra("live_id", 0);
    }


    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void onStoreClick(int position) { //点击门店
        String name = shopCarAdapter.getStoreName(position);
        if (name.contains("自营")) {//自营不用跳转

        } else {//非自营点击跳转到店铺橱窗
            ShopWindowActivity.start(this, shopCarAdapter.getStoreId(position));
        }

    }

    @Override
    public void onLapseItemClick(int id) {//点击失效商品item跳转到相应商品
        // The parameter is used as a position into lapseAdapter's data, and the goods_id found
        // there opens the detail screen.
        CommodityDetailActivity.startDetail(this,((ShopCarBean.ListBean.GoodsBean) lapseAdapter.getData().get(id)).goods_id,0);
    }

    @Override
    public void onLoadFinish() {
        // Ends the pull-to-refresh animation once the presenter has finished loading.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onShopCarLoaded(ShopCarBean freshBean) {
        if (StringUtils2.isEmpty(freshBean.list)) {
            showEmptyCart();
        } else {
            showCartContent();
            storeList.clear();
            goodsMap.clear();
            lapseGoods.clear();
            validGoods.clear();
            for (int i = 0; i < freshBean.list.size(); i++) {
                List<ShopCarBean.ListBean.GoodsBean> wareBeanList = new ArrayList<>();
                for (int j = 0; j < freshBean.list.get(i).goods.size(); j++) {
                    //判断商品是否有效，无效放在别的列表中，1是有效
                    if (freshBean.list.get(i).goods.get(j).goods_status != 1) {
                        lapseGoods.add(freshBean.list.get(i).goods.get(j));
                    } else {
                        wareBeanList.add(freshBean.list.get(i).goods.get(j));
                        validGoods.add(freshBean.list.get(i).goods.get(j));
                    }

                }
                //判断有无数据,无数据删除本商家
                if (StringUtils2.isEmpty(wareBeanList)) {
                    // A store with no valid goods is skipped. If no store has been added yet, the
                    // edit button and bottom bar stay hidden, and a later store with valid goods
                    // turns them back on.
                    if (storeList.isEmpty()) {
                        mTvHeaderRight.setVisibility(View.GONE);
                        llBottomView.setVisibility(View.GONE);
                    }
                } else {
                    mTvHeaderRight.setVisibility(View.VISIBLE);
                    llBottomView.setVisibility(View.VISIBLE);
                    // The group takes its id from the first valid item's store_id, while goodsMap
                    // is keyed by the list entry's store_id; lookups through group.storeId rely on
                    // the two being equal.
                    storeList.add(new StoreGroupBean(wareBeanList.get(0).store_id, wareBeanList.get(0).store_name, wareBeanList.get(0).village_id));
                    goodsMap.put(freshBean.list.get(i).store_id, wareBeanList);
                }
            }
            // The lapsed section appears only when lapsed goods exist, and its title carries their
            // count.
            if (StringUtils2.isEmpty(lapseGoods)) {
                llLapseCommodity.setVisibility(View.GONE);
            } else {
                llLapseCommodity.setVisibility(View.VISIBLE);
                rvLapseCommodity.setVisibility(View.VISIBLE);
                tvRvlapseTitle.setText("失效商品" + lapseGoods.size() + "件");
                lapseAdapter.setData(lapseGoods);
            }
            // Every group is expanded so that all goods show without a tap.
            for (int i = 0; i < storeList.size(); i++) {
                listView.expandGroup(i);
            }
            // The select-all box is reset, then the list and totals are rebuilt from the new
            // beans' flags.
            allCheckBox.setChecked(false);
            shopCarAdapter.notifyDataSetChanged();
            calculateTotal();
        }
    }

    @Override
    public void onShopCarError(String errMsg) {
        showToast(errMsg);
        showEmptyCart();
    }

    @Override
    public void onCartCountLoaded(CartCountBean cartBean) {
        // For example, a num of 5 shows "共5件宝贝".
        tvTotalNum.setText("共"+cartBean.num+"件宝贝");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshShopCar(ShopCarRefreshEvent eventBean) {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    /**
     * 已选中对应的某个门店的下
     *
     * @param groupPosition 以选中的门店下标
     * @param isChecked     门店是否被选中
     */
    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // Sets the flag on every goods item of that store, then derives the select-all box from
        // the group flags alone.
        StoreGroupBean groupBean = storeList.get(groupPosition);
        //设置门店对应商品的选中状态
        List<ShopCarBean.ListBean.GoodsBean> wareBeanList = goodsMap.get(groupBean.storeId);
        for (int i = 0; i < wareBeanList.size(); i++) {
            ShopCarBean.ListBean.GoodsBean wareBean = wareBeanList.get(i);
            wareBean.isChoosed = isChecked;
        }
        //判断全选状态
        if (isAllChecked()) {
            allCheckBox.setChecked(true);
        } else {
            allCheckBox.setChecked(false);
        }

        shopCarAdapter.notifyDataSetChanged();
        //计算总物
        calculateTotal();

    }

    /**
     * 已选中某个商品
     *
     * @param groupPosition 以选中的门店下标
     * @param isChecked     商品是否被选中
     */
    @Override
    public void checkChild(final int groupPosition, final int childPosition, boolean isChecked) {
        //更新总的状态（是不是全选+门店状态）
        StoreGroupBean groupBean = storeList.get(groupPosition);
        List<ShopCarBean.ListBean.GoodsBean> wareBeanList = goodsMap.get(groupBean.storeId);
        //判断,门店对应的商品是否都被选中了
        boolean sameCheckState = true;
        ware:
        {
            for (int i = 0; i < wareBeanList.size(); i++) {
                //只要有一个改变，就不相同
                if (wareBeanList.get(i).isChoosed != isChecked) {
                    sameCheckState = false;
                    break ware;
                }
            }
        }
        //相同，改变这个门店的状态
        if (sameCheckState) {
            groupBean.isChoosed = isChecked;
        } else {
            groupBean.isChoosed = false;
        }
        //判断全选状态
        if (isAllChecked()) {
            allCheckBox.setChecked(true);
        } else {
            allCheckBox.setChecked(false);
        }
        shopCarAdapter.notifyDataSetChanged();
        //计算总物
        calculateTotal();

    }

    /**
     * 点击商品数量增加按钮
     *
     * @param groupPosition 以选中的门店下标
     * @param childPosition 以选中的商品下标
     * @param showCountView 展示商品数量的视图
     * @param isChecked     商品是否被选中
     */
    @Override
    public void doIncrease(int groupPosition, int childPosition, View showCountView, final boolean isChecked) {
        // Sends the current quantity plus one and changes the local bean only on success, fetching
        // it again by position. For example, 2 is sent as 3, and on success goods_num becomes 3,
        // the count view shows "3" and the totals are recomputed.
        ShopCarBean.ListBean.GoodsBean wareBean = (ShopCarBean.ListBean.GoodsBean) shopCarAdapter.getChild(groupPosition, childPosition);
        //增加前
        final int currentItemCount = wareBean.goods_num;
        //如果要加入数量
        final TextView tv_good_count = (TextView) showCountView;
        //更新后台商品数量,更新购物车数字
        int wareId = wareBean.id;
        showLoading();
        ApiClient.getApi().updateShopCarNum(wareId, currentItemCount + 1, 0, 1).enqueue(new ApiCallback<AutherDetailData>() {
            @Override
            public void onSuccess(AutherDetailData myPickIdListBean) {
                ShopCarBean.ListBean.GoodsBean wareBean = (ShopCarBean.ListBean.GoodsBean) shopCarAdapter.getChild(groupPosition, childPosition);
                wareBean.goods_num++;
                ShopCarBean.ListBean.GoodsBean wareBean1 = (ShopCarBean.ListBean.GoodsBean) shopCarAdapter.getChild(groupPosition, childPosition);
                tv_good_count.setText("" + wareBean1.goods_num);
                shopCarAdapter.notifyDataSetChanged();
                calculateTotal();
                Logger2.debug("进行更新数据，数量" + wareBean1.goods_num);

            }

            @Override
            public void onFailure(String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });

    }

    /**
     * 将商品当前数量提交到后台
     *
     * @param groupPosition 以选中的门店下标
     * @param childPosition 以选中的商品下标
     * @param showCountView 展示商品数量的视图
     * @param isChecked     商品是否被选中
     */
    @Override
    public void updateCount(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        // Submits the bean's present goods_num without changing it, using -1 as the third
        // argument, and on success writes that number to the count view and recomputes the totals.
        ShopCarBean.ListBean.GoodsBean wareBean = (ShopCarBean.ListBean.GoodsBean) shopCarAdapter.getChild(groupPosition, childPosition);
        final int currentItemCount = wareBean.goods_num;
        int wareId = wareBean.id;
        showLoading();
        ApiClient.getApi().updateShopCarNum(wareId, currentItemCount, -1, 1).enqueue(new ApiCallback<AutherDetailData>() {
            @Override
            public void onSuccess(AutherDetailData myPickIdListBean) {
                ((TextView) showCountView).setText(String.valueOf(currentItemCount));
                shopCarAdapter.notifyDataSetChanged();
                calculateTotal();
                Logger2.debug("进行更新数据，数量" + currentItemCount);
            }

            @Override
            public void onFailure(String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * 点击商品数量减小按钮
     *
     * @param groupPosition 以选中的门店下标
     * @param childPosition 以选中的商品下标
     * @param showCountView 展示商品数量的视图
     * @param isChecked     商品是否被选中
     */
    @Override
    public void doDecrease(final int groupPosition, final int childPosition, View showCountView, final boolean isChecked) {
        ShopCarBean.ListBean.GoodsBean wareBean = (ShopCarBean.ListBean.GoodsBean) shopCarAdapter.getChild(groupPosition, childPosition);
        //减小前
        final int currentItemCount = wareBean.goods_num;
        //如果要减小数量
        final TextView tv_good_count = (TextView) showCountView;

        // Decrementing from 1 would leave zero, so it routes to the delete confirmation instead of
        // sending a quantity.
        if (currentItemCount == 1) {//如果点击-数量为1则弹出是否删除对话框
            showDeleteConfirm(groupPosition, childPosition);
            return;
        }
        //update server
        int wareId = wareBean.id;
        showLoading();

        // For example, a quantity of 3 is sent as 2, and the local bean is decremented to 2 only
        // on success.
        ApiClient.getApi().updateShopCarNum(wareId, currentItemCount - 1, 0, 1).enqueue(new ApiCallback<AutherDetailData>() {
            @Override
            public void onSuccess(AutherDetailData myPickIdListBean) {
                ShopCarBean.ListBean.GoodsBean wareBean = (ShopCarBean.ListBean.GoodsBean) shopCarAdapter.getChild(groupPosition, childPosition);
                wareBean.goods_num -= 1;
                ShopCarBean.ListBean.GoodsBean wareBean2 = (ShopCarBean.ListBean.GoodsBean) shopCarAdapter.getChild(groupPosition, childPosition);
                tv_good_count.setText("" + wareBean2.goods_num);
                shopCarAdapter.notifyDataSetChanged();
                calculateTotal();
                Logger2.debug("进行更新数据，数量" + wareBean2.goods_num);
            }

            @Override
            public void onFailure(String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });


    }

    /**
     * 删除商品接口回调
     *
     * @param groupPosition 以选中的门店下标
     * @param childPosition 以选中的商品下标
     */
    @Override
    public void onGoodsDelete(final int groupPosition, final int childPosition) {
        deleteGoods(groupPosition, childPosition);
    }

    /**
     * Deletes one cart line by sending its id as ids[0]. On success the child is removed by
     * position, and the store group is dropped once its list is empty; the goodsMap key stays.
     */
    private void deleteGoods(int groupPosition, int childPosition) {
        final StoreGroupBean groupBean = storeList.get(groupPosition);
        final List<ShopCarBean.ListBean.GoodsBean> wareBeanList = goodsMap.get(groupBean.storeId);
        Map<String, String> map = new HashMap<>();
        map.put("platform", "android");
        map.put("ids[0]", "" + wareBeanList.get(childPosition).id);
        showLoading();
        ApiClient.getApi().deleteShopCar(map).enqueue(new ApiCallback<AutherDetailData>() {
            @Override
            public void onSuccess(AutherDetailData myPickIdListBean) {

                wareBeanList.remove(childPosition);
                if (wareBeanList.size() == 0) {
                    storeList.remove(groupPosition);
                }
                shopCarAdapter.notifyDataSetChanged();
                calculateTotal();
            }

            @Override
            public void onFailure(String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    //删除购物车内商品的弹窗
    private void showDeleteConfirm(final int groupPosition, final int childPosition) {
        // Confirming deletes the item at the given positions and then dismisses the dialog;
        // cancelling only dismisses it.
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setMessage("确定删除商品吗？");
        builder.setTextColor(getResources().getColor(2131100030));
        builder.setCancelText("取消");
        builder.setConfirmText("确定");
        builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                deleteDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                deleteGoods(groupPosition, childPosition);
                deleteDialog.dismiss();
            }
        });
        deleteDialog = builder.build();
    }

    /**
     * Sends the given cart ids as indexed keys. A position of -1 clears the whole lapsed list;
     * otherwise one row is removed. When no lapsed rows remain the section is hidden, and if
     * validGoods is also empty the empty view is shown. For example, deleting position 1 of three
     * rows leaves two and the title "失效商品2件".
     */
    private void deleteLapseGoods(List<String> goodsIds,int position) {
        Map<String, String> map = new HashMap<>();
        //拼接购物车id
        for (int i = 0; i < goodsIds.size(); i++) {
            map.put("ids" + "[" + i + "]", goodsIds.get(i));
        }
        showLoading();
        ApiClient.getApi().deleteShopCar(map).enqueue(new ApiCallback<AutherDetailData>() {
            @Override
            public void onSuccess(AutherDetailData myPickIdListBean) {
                if (position == -1) {
                    lapseAdapter.clearData();
                    tvRvlapseTitle.setText("失效商品0件");
                    llLapseCommodity.setVisibility(View.GONE);
                    if (StringUtils2.isEmpty(validGoods)) {
                        showEmptyCart();
                    }
                } else {
                    if (lapseAdapter.getData().size() <= 1) {
                        lapseAdapter.removeData(position);
                        tvRvlapseTitle.setText("失效商品0件");
                        llLapseCommodity.setVisibility(View.GONE);
                        if (StringUtils2.isEmpty(validGoods)) {
                            showEmptyCart();
                        }
                    } else {
                        lapseAdapter.removeData(position);
                        tvRvlapseTitle.setText("失效商品" + lapseAdapter.getData().size() + "件");
                    }
                }

            }

            @Override
            public void onFailure(String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    @Override
    public void onGoodsClick(int groupPosition, int childPosition) {
        // The goods at the tapped positions open their detail screen by goods_id.
        CommodityDetailActivity.startDetail(this,((ShopCarBean.ListBean.GoodsBean) shopCarAdapter.getChild(groupPosition,childPosition)).goods_id,0);
    }

    /**
     * Convenience starter that opens this screen from the given context.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, ShopCarActivity.class));
    }
}

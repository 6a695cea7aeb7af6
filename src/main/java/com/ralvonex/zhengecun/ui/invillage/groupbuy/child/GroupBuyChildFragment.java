/*
 * Shows one category's group-buy goods as a paged list with pull-to-refresh. newInstance stores
 * the category id and initArguments reads it back. onCreateView binds the views and sets
 * needRefresh, so the first onFragmentVisible starts a refresh. Refresh and load-more both request
 * page pageIndex from the presenter. onGoodsLoaded replaces the list for page 1, otherwise appends
 * only goods with new ids, and moves pageIndex forward after any non-empty page.
 */
package com.ralvonex.zhengecun.ui.invillage.groupbuy.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo.PinProductDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo.PinSelectRelayActivity;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment2;
import org.greenrobot.eventbus.EventBus;
import unnamed.GoodsListResponse;
import unnamed.GoodsListResponse.GoodsPage.GoodsSearchItem;
import unnamed.GroupBuyChildView;
import unnamed.GroupBuySearchAdapter;
import unnamed.JumpViewEvent;
import unnamed.Popups;
import unnamed.StringUtils2;
import unnamed.UserManager;

public class GroupBuyChildFragment extends BaseFragment2<GroupBuyChildPresenter> implements GroupBuyChildView,
        GroupBuySearchAdapter.OnGoodsItemClickListener {
    public RecyclerView rvCommodity;
    public LinearLayout llCommodity;
    public ImageView ivNodata;
    public TextView tvEmpty;
    public LinearLayout llNodata;
    public SmartRefreshLayout refreshlayout;

    public Unbinder unbinder;

    public int classId;

    public GroupBuySearchAdapter adapter;

    public static GroupBuyChildFragment newInstance(int classId) {
        GroupBuyChildFragment f = new GroupBuyChildFragment();
        Bundle args = new Bundle();
        args.putInt("classId",classId);
        f.setArguments(args);
        return f;
    }


    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Bundle.getInt returns 0 when the key is missing, so a fragment created without
        // newInstance loads class id 0.
        classId = bundle.getInt("classId");
    }

    /**
     * Set each time a view is created and cleared on the first visible callback. Auto refresh
     * therefore runs once per view creation, not on every visibility change.
     */
    public boolean needRefresh;

    @Override
    public int getLayoutId() {
        return 2131493175;
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        if (needRefresh) {
            refreshlayout.autoRefresh();
            needRefresh = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Kept so that onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        needRefresh = true;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public CommonTipsDialog tipsDialog;

    @Override
    public void initView(View view) {
        titleBar.setVisibility(View.GONE);
        showBackButton(false);
        statusBarView.setVisibility(View.GONE);
        adapter = new GroupBuySearchAdapter(context);
        adapter.setOnGoBuyClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rvCommodity.setLayoutManager(manager);
        rvCommodity.setAdapter(adapter);
        refreshlayout.setRefreshFooter((new ClassicsFooter(context)).setFinishDuration(0));
        refreshlayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 before the request makes onGoodsLoaded take the replace branch.
            // setNoMoreData(false) turns load-more back on after an earlier end of data.
            pageIndex = 1;
            if (presenter != null) {
                presenter.loadGoods(classId, UserManager.getInstance().getRelayId(), pageIndex, pageSize);
                refreshlayout.setNoMoreData(false);
            }
        });
        refreshlayout.setOnLoadMoreListener(refreshLayout -> {
            if (presenter != null) {
                // Requests the page that pageIndex already points to. For example, after page 1
                // returns ten goods, pageIndex is 2, so this call asks for page 2.
                presenter.loadGoods(classId, UserManager.getInstance().getRelayId(), pageIndex, pageSize);
            }
        });
        pageIndex = 1;
    }

    /**
     * Confirming opens PinSelectRelayActivity. Cancelling does nothing more.
     */
    public final void showSelectRelayTips() {
        tipsDialog = new CommonTipsDialog(context,"提示","请选择驿站")
                .setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        PinSelectRelayActivity.start(context);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        BasePopupView popupView = tipsDialog;
        new Popups.PopupBuilder(context).asCustom(popupView);
        popupView.show();
    }

    @Override
    public void onGoBuyClick(int pos) {
        // pos indexes the adapter's current data. The relay id checked here is the same one passed
        // on to the detail screen.
        if (StringUtils2.isNotEmpty(UserManager.getInstance().getRelayId())) {
            String goodsId = adapter.getData().get(pos).id;
            PinProductDetailActivity.start(context,goodsId,"", UserManager.getInstance().getRelayId());
        } else {
            showSelectRelayTips();
        }

    }


    public int pageIndex = 1;

    public int pageSize = 10;

    /**
     * A scratch list for the new goods in one load-more response. It is cleared at the start of
     * each append and then handed to the adapter.
     */
    public List<GoodsSearchItem> goodsList = new ArrayList<>();

    @Override
    public void onGoodsLoaded(GoodsListResponse dt) {
        refreshlayout.closeHeaderOrFooter();
        // A pageIndex of 1 means this reply answers a refresh. The list is replaced, and exactly
        // one of the empty view and the list view is shown.
        if (pageIndex == 1) {
            llNodata.setVisibility(StringUtils2.isEmpty(dt.goods_list.data) ? View.VISIBLE : View.GONE);
            llCommodity.setVisibility(StringUtils2.isEmpty(dt.goods_list.data) ? View.GONE : View.VISIBLE);
            adapter.setNewData(dt.goods_list.data);
        } else {
            // Keeps only goods whose id is not in the adapter yet. For example, with ids A, B and
            // C shown and a page of C and D, only D is appended.
            goodsList.clear();
            List<GoodsSearchItem> lastData = dt.goods_list.data;
            List<GoodsSearchItem> d = adapter.getData();
            for (int i = 0; i < lastData.size(); i ++) {
                // 判断是否在现有数据中,true为不在任何一个原有id中
                boolean isNeedAdd = true;
                for (int j = 0;j < d.size();j ++) {
                    if (d.get(j).id.equals(lastData.get(i).id)) {
                        isNeedAdd = false;
                        break;
                    }
                }

                if(isNeedAdd){
                    goodsList.add(lastData.get(i));
                }
            }

            adapter.addData(goodsList);

            // When nothing new was added, either because the page was empty or because every item
            // was a duplicate, a JumpViewEvent is posted on the default EventBus.
            if (goodsList.size() == 0) {
                EventBus.getDefault().post(new JumpViewEvent());
            }
        }
        // An empty page leaves pageIndex unchanged, so the next load-more asks for the same page
        // again.
        if (!StringUtils2.isEmpty(dt.goods_list.data))
            pageIndex ++;
    }

    @Override
    public void onGoodsLoadFailed(String eMessage) {
        // A failure leaves pageIndex unchanged. Only a first-page failure switches to the empty
        // view; later pages keep the goods already shown.
        refreshlayout.closeHeaderOrFooter();
        if (pageIndex == 1) {
            llNodata.setVisibility(View.VISIBLE);
            llCommodity.setVisibility(View.GONE);
        }
    }
}

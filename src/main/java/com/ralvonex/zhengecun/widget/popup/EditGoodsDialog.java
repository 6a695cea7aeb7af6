/*
 * Bottom popup that lists an order's goods with checkboxes so the user can pick some of them.
 * Check state lives in each bean's isCheked flag on the goods list, set by single-item toggles and
 * by the check-all box. The confirm button gathers the checked beans and passes them to the
 * GoodsSelectListener, and tapping a good opens its detail page.
 */
package com.ralvonex.zhengecun.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.bean.OrderDetailBean;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditydetail.CommodityDetailActivity;
import com.ralvonex.zhengecun.widget.LoadingButton;

import java.util.ArrayList;
import java.util.List;

import unnamed.GoodsAdapter2;

public class EditGoodsDialog extends BottomPopupView implements View.OnClickListener, GoodsAdapter2.GoodsItemClickListener {
    public GoodsSelectListener listener;
    public RecyclerView recyclerView;
    public List<OrderDetailBean.OrderGoodsBean> goods = new ArrayList<>();
    public CheckBox checkAll;
    public List<OrderDetailBean.OrderGoodsBean> selectedGoods = new ArrayList<>();
    public GoodsAdapter2 adapter;
    public LoadingButton loadingBtn;
    public Context context;

    public EditGoodsDialog(Context context, List<OrderDetailBean.OrderGoodsBean> goods) {
        super(context);
        // The list is held by reference, so the check flags are written into the caller's beans.
        this.goods = goods;
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_edit_order;
    }

    public EditGoodsDialog setOnSelectListener(EditGoodsDialog.GoodsSelectListener l) {
        this.listener = l;
        return this;
    }

    @Override
    public void onGoodsCheckChanged(int position, boolean isSelect) {
        // position is used as an index into goods, so the adapter's order must match that list.
        goods.get(position).isCheked = isSelect;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGoodsClick(int position) {
        // Reads the id from the adapter's data rather than from goods, then opens the commodity
        // detail screen with 0 as its third argument.
        String id = ((OrderDetailBean.OrderGoodsBean) adapter.getData().get(position)).goods_id;
        CommodityDetailActivity.startDetail(context, id, 0);
    }

    public interface GoodsSelectListener {
        void onGoodsSelected(List<OrderDetailBean.OrderGoodsBean> goods);
    }

    @Override
    public void onClick(View v) {
        if (v == loadingBtn) {
            // The result list is cleared first so repeated confirms do not pile up, and the same
            // list object is passed each time. The listener is called without a null check, so it
            // must be set before confirm is tapped.
            selectedGoods.clear();
            for (int i = 0; i < goods.size(); i++) {
                if (goods.get(i).isCheked) {
                    selectedGoods.add(goods.get(i));
                }
            }
            listener.onGoodsSelected(selectedGoods);
        }
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        checkAll = findViewById(R.id.cb_check_all);
        loadingBtn = findViewById(R.id.lb_confirm);
        loadingBtn.setOnClickListener(this);
        adapter = new GoodsAdapter2();
        adapter.setOnGoodsItemClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setMode(1);
        adapter.setData(goods);
        // Check-all overwrites every item's flag, so unchecking it also clears selections made one
        // by one.
        checkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (int i = 0; i < goods.size(); i++) {
                    goods.get(i).isCheked = isChecked;
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

}

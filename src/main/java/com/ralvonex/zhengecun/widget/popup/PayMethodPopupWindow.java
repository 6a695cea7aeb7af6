/*
 * Bottom popup for choosing between two payment methods. onCreate fills the list with alipay
 * preselected. Item clicks keep exactly one item selected and store its key in selectedMethod. The
 * pay button reports that key to the PayMethodListener and closes, while the close icon only
 * reports a cancel.
 */
package com.ralvonex.zhengecun.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.LoadingButton;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseQuickAdapter2;
import unnamed.PayMethodAdapter;
import unnamed.PayMethodItem;

public class PayMethodPopupWindow extends BottomPopupView implements View.OnClickListener, BaseQuickAdapter2.OnItemClickListener {


    public PayMethodListener listener;
    public PayMethodAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Starts as alipay to match the item that onCreate marks selected, so paying without tapping a
     * row reports alipay.
     */
    public String selectedMethod = "alipay";
    public List<PayMethodItem> methods = new ArrayList<>();
    public Context context;
    public LoadingButton confirmButton;
    public ImageView closeView;

    public PayMethodPopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    public interface PayMethodListener {
        void onCancel();

        void onPayMethodSelected(String payMethod);
    }

    public PayMethodPopupWindow setOnPayMethodListener(PayMethodListener l) {
        listener = l;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Close only notifies the listener and does not dismiss here.
            case R.id.iv_close:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.lb_pay:
                // Dismisses even without a listener, in which case the choice is dropped.
                if (listener != null) {
                    listener.onPayMethodSelected(selectedMethod);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Single selection: the tapped row gets 1 and all others get 0. Tapping row 1 marks wechat
        // and sets selectedMethod from that item's getPayMethods.
        for (int i = 0; i < methods.size(); i++) {
            if (i == position) {
                methods.get(i).setIsSelected(1);
                selectedMethod = methods.get(position).getPayMethods();
            } else {
                methods.get(i).setIsSelected(0);
            }
        }
        // Redraws every row so the old selection mark clears.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_pay_method;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        methods.add(new PayMethodItem("alipay", 1));
        methods.add(new PayMethodItem("wechat", 0));
        closeView = findViewById(R.id.iv_close);
        recyclerView = findViewById(R.id.payment_rv);
        confirmButton = findViewById(R.id.lb_pay);
        closeView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // The adapter reports row taps to onItemClick through this listener.
        adapter = new PayMethodAdapter();
        adapter.setOnItemClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setData(methods);
    }
}

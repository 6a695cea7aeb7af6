/*
 * Lists the user's receipt addresses and acts on a tap in one of two ways, chosen by the type
 * argument. With type 1, a tap posts the address as a selection event and closes the list. Any
 * other type opens the tapped address in the edit form. An add button opens the same form empty.
 * The fragment registers with EventBus in initView and unregisters in onDestroyView, and it
 * reloads the list whenever an address is added or updated.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.receiptadress;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.receiptadress.addadress.AddReceiptAdressFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AddAddressEvent;
import unnamed.AdressListResult;
import unnamed.AdressSelectEvent;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BaseFragment;
import unnamed.BaseQuickAdapter2;
import unnamed.FragmentNavigator;
import unnamed.UpdateAddressEvent;

/**
 * The user's receipt addresses (address/index). Opened to choose one (type 1, from an order being placed), a tap
 * hands it to the order and closes the list; otherwise a tap edits it. New ones are added below.
 */
public class ReceiptAdressFragment extends BaseFragment {

    /**
     * orderId is stored from the arguments, but the tap and add handlers below do not pass it on.
     */
    public String orderId;
    public int type;
    public AddressAdapter adapter;

    /**
     * The order id and the type travel through the arguments so they are restored when the
     * fragment is rebuilt.
     */
    public static ReceiptAdressFragment newInstance(String orderId, int type) {
        ReceiptAdressFragment fragment = new ReceiptAdressFragment();
        Bundle args = new Bundle();
        args.putString("order_id", orderId);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void parseArguments(Bundle bundle) {
        orderId = bundle.getString("order_id");
        // getInt returns 0 when the key is missing, which puts the list in edit mode.
        type = bundle.getInt("type");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_receipt_adress;
    }

    @Override
    public void initView(View view) {
        titleView.setText("收货地址");
        adapter = new AddressAdapter();
        // position indexes the adapter's current data, which loadAddresses replaces on every
        // reload.
        adapter.setOnItemClickListener((v, position) -> {
            AdressListResult.Address address = adapter.getData().get(position);
            if (type == 1) {
                // The address is sent as area_info followed directly by address, with no
                // separator, together with the id, name and phone.
                EventBus.getDefault().post(new AdressSelectEvent(address.id, address.receive_name, address.receive_tel,
                        address.area_info + address.address));
                pop();
            } else {
                // The form opens with the tapped address id and mode 1; the add button below opens
                // it with 0 and 0.
                FragmentNavigator.addFragment(getParentFragmentManager(), AddReceiptAdressFragment.newInstance(address.id, 1), BaseActivity.containerId);
            }
        });
        RecyclerView list = view.findViewById(R.id.rv_address);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        view.findViewById(R.id.tv_add_address).setOnClickListener(v ->
                FragmentNavigator.addFragment(getParentFragmentManager(), AddReceiptAdressFragment.newInstance(0, 0), BaseActivity.containerId));
        // Registering here is paired with unregistering in onDestroyView; EventBus throws if the
        // same subscriber registers twice, so each recreated view needs the earlier unregister.
        EventBus.getDefault().register(this);
        loadAddresses();
    }

    public void loadAddresses() {
        ApiClient.getInstance().getAdressList().enqueue(new ApiCallback<AdressListResult>() {
            @Override
            public void onSuccess(AdressListResult data) {
                adapter.setNewData(data.list);
                // The empty view is shown only when the loaded list has no rows, so a failed load
                // leaves it as it was.
                emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }
        });
    }

    /**
     * Both event handlers run on the main thread and simply reload the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressAdded(AddAddressEvent event) {
        loadAddresses();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressUpdated(UpdateAddressEvent event) {
        loadAddresses();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the events once the view is gone, because the handlers reload into the adapter and
        // empty view of this view.
        EventBus.getDefault().unregister(this);
    }

    public static class AddressAdapter extends BaseQuickAdapter2<AdressListResult.Address> {

        public AddressAdapter() {
            super(null, R.layout.item_receipt_adress);
        }

        /**
         * Each row shows name, phone and address; an is_default value of 1 adds the default tag in
         * front. For example, area "A" and address "B" display as "[默认] AB" for the default
         * address.
         */
        @Override
        public void convert(View itemView, AdressListResult.Address item, int position) {
            ((TextView) itemView.findViewById(R.id.tv_adress_name)).setText(item.receive_name);
            ((TextView) itemView.findViewById(R.id.tv_adress_mobile)).setText(item.receive_tel);
            ((TextView) itemView.findViewById(R.id.tv_adress)).setText((item.is_default == 1 ? "[默认] " : "") + item.area_info + item.address);
        }
    }
}

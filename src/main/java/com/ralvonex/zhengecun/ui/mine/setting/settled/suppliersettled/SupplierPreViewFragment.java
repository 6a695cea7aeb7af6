/*
 * Collects a supplier's name, main goods, area, address and introduction, checks them, then opens
 * the contact's real-name step and passes the data on through EventBus. This screen is registered
 * on EventBus from onCreateView until onDestroyView. When a SubmitSuccessEvent arrives it pops two
 * back stack entries, closing the real-name step and then itself. The area ids come from the
 * address picker and stay in fields until next() posts them.
 */
package com.ralvonex.zhengecun.ui.mine.setting.settled.suppliersettled;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.mine.setting.settled.suppliersettled.organizationauth.SupplierAuthFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AddressPickerPopup;
import unnamed.BaseFragment;
import unnamed.FragmentNavigator;
import unnamed.StringUtils2;
import unnamed.SubmitSuccessEvent;
import unnamed.SupplierInfoEvent;

/**
 * 供应商入驻: the supplier's name, main goods, place and introduction; then its contact's real-name step
 * (SupplierAuthFragment) with them. Both close when the application has gone in.
 */
public class SupplierPreViewFragment extends BaseFragment {

    public EditText edtName, edtCategories, edtAddress, edtIntroduction;
    public TextView tvSelectAddress;
    public AddressPickerPopup addressPopup;
    /**
     * Filled only by the picker. townId also serves as the check that an area was chosen.
     */
    public String provinceId, cityId, areaId, townId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_supplier_preview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registration lasts as long as the view, so onSubmitted is delivered only while the view
        // exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters after the base teardown so no event reaches a fragment without a view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView(View view) {
        titleView.setText("供应商入驻");
        edtName = findView(R.id.edt_name);
        edtCategories = findView(R.id.edt_main_categories);
        edtAddress = findView(R.id.edt_apply_adress);
        edtIntroduction = findView(R.id.edt_apply_instruction);
        tvSelectAddress = findView(R.id.tv_select_village);
        tvSelectAddress.setOnClickListener(v -> showAddressPicker());
        findView(R.id.tv_next).setOnClickListener(v -> next());
    }

    public void showAddressPicker() {
        // Uses picker depth 4, one more than the village screen. The village arguments of the
        // callback are ignored here.
        addressPopup = new AddressPickerPopup(activity, 4).setCallback(new AddressPickerPopup.AddressSelectionListener() {
            @Override
            public void onDismissed() {
                addressPopup.dismiss();
            }

            @Override
            public void onAddressSelected(String fullAddress, String provinceId, String cityId, String districtId, String streetId,
                                          String villageId, String villageName) {
                // The qualified names are needed because the callback's parameters shadow these
                // fields. areaId and townId have no clash.
                SupplierPreViewFragment.this.provinceId = provinceId;
                SupplierPreViewFragment.this.cityId = cityId;
                areaId = districtId;
                townId = streetId;
                tvSelectAddress.setText(fullAddress);
                addressPopup.dismiss();
            }
        });
        addressPopup.show(rootView);
    }

    public void next() {
        String name = edtName.getText().toString().trim();
        String categories = edtCategories.getText().toString().trim();
        String address = edtAddress.getText().toString().trim();
        String introduction = edtIntroduction.getText().toString().trim();
        // Checks follow the form order and stop at the first gap: name, goods, area (by townId),
        // address, then introduction, each with its own toast.
        if (StringUtils2.isEmpty(name)) {
            showToast("请输入供应商名称!");
        } else if (StringUtils2.isEmpty(categories)) {
            showToast("请输入主营类目!");
        } else if (StringUtils2.isEmpty(townId)) {
            showToast("请选择所在地!");
        } else if (StringUtils2.isEmpty(address)) {
            showToast("请输入详细地址!");
        } else if (StringUtils2.isEmpty(introduction)) {
            showToast("请输入供应商介绍!");
        } else {
            FragmentNavigator.addFragment(getParentFragmentManager(), new SupplierAuthFragment(), BaseActivity.containerId);
            // Runs the add at once so SupplierAuthFragment exists before the event is posted.
            getParentFragmentManager().executePendingTransactions();
            // The constructor order differs from the form, since address and introduction come
            // before categories.
            EventBus.getDefault().post(new SupplierInfoEvent(provinceId, cityId, areaId, townId, name, address, introduction, categories));
        }
    }

    /**
     * Delivered on the main thread because it changes the fragment back stack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitted(SubmitSuccessEvent event) {
        // Two pops remove the real-name step's entry and then this screen's. This relies on both
        // having been added to the back stack with nothing pushed after them.
        getParentFragmentManager().popBackStack();
        getParentFragmentManager().popBackStack();
    }
}

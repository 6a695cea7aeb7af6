/*
 * Lets the user pick a village and moves on to the real-name step with it. The picker fills
 * selected. next() adds VillageInfoAuthFragment, runs the pending transaction at once and then
 * posts selected on EventBus, so the new screen must be listening by the time the event is sent.
 */
package com.ralvonex.zhengecun.ui.mine.setting.settled.receivevillage;

import android.view.View;
import android.widget.TextView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.mine.setting.settled.receivevillage.villageinfoauth.VillageInfoAuthFragment;

import org.greenrobot.eventbus.EventBus;

import unnamed.AddressPickerPopup;
import unnamed.BaseFragment;
import unnamed.FragmentNavigator;
import unnamed.VillageSelectEvent;

/**
 * 村庄入驻: what settling in as a village brings, and the village to claim (a village nobody has claimed yet);
 * then its real-name step (VillageInfoAuthFragment) with the village chosen.
 */
public class VillagePreViewFragment extends BaseFragment {

    public TextView tvSelectVillage;
    public AddressPickerPopup addressPopup;
    /**
     * Null until a village is picked, and next() refuses to continue while it is null.
     */
    public VillageSelectEvent selected;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_village_preview;
    }

    @Override
    public void initView(View view) {
        titleView.setText("村庄入驻");
        tvSelectVillage = findView(R.id.tv_select_village);
        tvSelectVillage.setOnClickListener(v -> showVillagePicker());
        findView(R.id.tv_next).setOnClickListener(v -> next());
    }

    public void showVillagePicker() {
        // A new popup with depth 3 is built on each tap and replaces the earlier reference.
        addressPopup = new AddressPickerPopup(activity, 3).setCallback(new AddressPickerPopup.AddressSelectionListener() {
            @Override
            public void onDismissed() {
                addressPopup.dismiss();
            }

            @Override
            public void onAddressSelected(String fullAddress, String provinceId, String cityId, String districtId, String streetId,
                                          String villageId, String villageName) {
                // Only the ids and the village name go into the event, with the last argument
                // null. fullAddress goes only to the label.
                selected = new VillageSelectEvent(provinceId, cityId, districtId, streetId, villageId, villageName, null);
                tvSelectVillage.setText(fullAddress);
                addressPopup.dismiss();
            }
        });
        addressPopup.show(rootView);
    }

    public void next() {
        // Without a picked village there is nothing to hand to the next step, so the user is told
        // to pick one.
        if (selected == null) {
            showToast("请选择要入驻的村庄!");
            return;
        }
        FragmentNavigator.addFragment(getParentFragmentManager(), new VillageInfoAuthFragment(), BaseActivity.containerId);
        // Runs the add right away so the new fragment exists when the event is posted next.
        // Without this the post could arrive before that screen is set up.
        getParentFragmentManager().executePendingTransactions();
        EventBus.getDefault().post(selected);
    }
}

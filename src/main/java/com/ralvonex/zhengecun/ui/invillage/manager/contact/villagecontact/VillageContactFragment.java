/*
 * Shows the current village's villager list, with entries to the labels and to adding a villager.
 * Rows come from one request for the first 100 villagers with empty filters, made when the view is
 * built. A tap opens VillagerInfoActivity for that row's customer_id, with 0 as its last argument.
 * The labels and add entries stack LabelFragment or InputMobileFragment into the activity
 * container through the parent fragment manager.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.contact.villagecontact;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.manager.contact.addvillager.inputmobile.InputMobileFragment;
import com.ralvonex.zhengecun.ui.invillage.manager.contact.label.LabelFragment;

import unnamed.ApiClient;
import unnamed.BaseFragment;
import unnamed.FragmentNavigator;
import unnamed.UserManager;
import unnamed.VillagerRowAdapter;

/** The village's contacts: its villagers (each opens their details), the labels, and adding a villager by mobile number. */
public class VillageContactFragment extends BaseFragment {

    public VillagerRowAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_village_contact;
    }

    @Override
    public void initView(View view) {
        titleView.setText("村民通讯录");
        adapter = new VillagerRowAdapter(activity);
        adapter.setOnItemClickListener((v, position) -> VillagerInfoActivity.start(activity, adapter.getData().get(position).customer_id, 0));
        RecyclerView list = view.findViewById(R.id.rv_villagers);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        view.findViewById(R.id.tv_contact_labels).setOnClickListener(v -> FragmentNavigator.addFragment(getParentFragmentManager(), new LabelFragment(), BaseActivity.CONTAINER_ID));
        view.findViewById(R.id.tv_contact_add).setOnClickListener(v -> FragmentNavigator.addFragment(getParentFragmentManager(), new InputMobileFragment(), BaseActivity.CONTAINER_ID));
        // Only the first page, of up to 100, is ever requested, so any villagers beyond it are not
        // listed. The fragment is the lifecycle owner of the observer. On failure the list stays
        // empty and a toast shows.
        ApiClient.getInstance().getVillageCustomerList(UserManager.getInstance().getVillageId(), "", "", 1, 100).observe(this, response -> {
            if (response.isSuccess()) {
                adapter.setNewData(response.data.data);
            } else {
                showToast(response.message);
            }
        });
    }
}

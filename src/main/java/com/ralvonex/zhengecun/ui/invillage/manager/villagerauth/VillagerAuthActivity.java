/*
 * Lists the current village's villagers, first page of up to 100, fetched with "0" as the third
 * argument where the contacts screen passes an empty string. A tapped row opens
 * VillagerInfoActivity for its customer_id. initView only builds the list, while the fetch runs in
 * onResume, so the rows reload each time the activity comes back to the foreground, for example
 * after returning from the details screen.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.villagerauth;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.manager.contact.villagecontact.VillagerInfoActivity;

import unnamed.ApiClient;
import unnamed.UserManager;
import unnamed.VillagerRowAdapter;

/** The village's villagers not yet authenticated as registered villagers; each opens their details, where the manager authenticates them. */
public class VillagerAuthActivity extends BaseActivity {

    public VillagerRowAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, VillagerAuthActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_villager_auth_list;
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        adapter = new VillagerRowAdapter(this);
        adapter.setOnItemClickListener((v, position) -> VillagerInfoActivity.start(this, adapter.getData().get(position).customer_id, 0));
        RecyclerView list = view.findViewById(R.id.rv_villagers);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A failure keeps the rows from the previous load and only shows a toast, since setNewData
        // is not called.
        ApiClient.getInstance().getVillageCustomerList(UserManager.getInstance().getVillageId(), "", "0", 1, 100).observe(this, response -> {
            if (response.isSuccess()) {
                adapter.setNewData(response.data.data);
            } else {
                showToast(response.message);
            }
        });
    }
}

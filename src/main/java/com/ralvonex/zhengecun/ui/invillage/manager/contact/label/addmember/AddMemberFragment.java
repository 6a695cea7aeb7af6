/*
 * Reuses the village-contact layout as a multi-select picker. It hides the labels and add entries,
 * loads the first page of up to 100 villagers of the current village with empty filters, and shows
 * only those whose customer_id is not among the members passed in. Tapping a row flips its checked
 * state and keeps the picked list in step. The confirm text posts SelectVillagerListEvent with
 * that list and pops the screen.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.contact.label.addmember;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.bean.SortModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.BaseFragment;
import unnamed.SelectVillagerListEvent;
import unnamed.UserManager;
import unnamed.VillagerRowAdapter;

/** Picks villagers of the village for a label; those already in it are left out. */
public class AddMemberFragment extends BaseFragment {

    public VillagerRowAdapter adapter;
    /**
     * Grows as rows are checked and shrinks as they are unchecked; it is posted as it stands when
     * the user confirms.
     */
    public final List<SortModel> picked = new ArrayList<>();

    public static AddMemberFragment newInstance(List<SortModel> members) {
        AddMemberFragment fragment = new AddMemberFragment();
        Bundle args = new Bundle();
        // Wrapped in an ArrayList because putParcelableArrayList takes one, while the caller may
        // pass any List.
        args.putParcelableArrayList("members", new ArrayList<>(members));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_village_contact;
    }

    @Override
    public void initView(View view) {
        titleView.setText("添加成员");
        view.findViewById(R.id.tv_contact_labels).setVisibility(View.GONE);
        rightText.setText("确定");
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(v -> {
            EventBus.getDefault().post(new SelectVillagerListEvent(picked));
            pop();
        });
        view.findViewById(R.id.tv_contact_add).setVisibility(View.GONE);
        adapter = new VillagerRowAdapter(activity);
        adapter.setOnItemClickListener((v, position) -> {
            SortModel villager = adapter.getData().get(position);
            villager.setChecked(!villager.isChecked);
            // The row's selected state mirrors the model's flag, so the highlight follows each
            // toggle.
            v.setSelected(villager.isChecked);
            if (villager.isChecked) picked.add(villager);
            else picked.remove(villager);
        });
        RecyclerView list = view.findViewById(R.id.rv_villagers);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        List<String> members = new ArrayList<>();
        // Only the existing members' ids are kept, so the filter compares customer_id strings
        // rather than whole objects. For example, members with ids "a" and "b" exclude any fetched
        // villager whose id is "a" or "b".
        for (SortModel member : getArguments().<SortModel>getParcelableArrayList("members")) members.add(member.customer_id);
        ApiClient.getInstance().getVillageCustomerList(UserManager.getInstance().getVillageId(), "", "", 1, 100).observe(this, response -> {
            // On failure a toast is shown and the list stays empty.
            if (!response.isSuccess()) {
                showToast(response.message);
                return;
            }
            List<SortModel> others = new ArrayList<>();
            for (SortModel villager : response.data.data) if (!members.contains(villager.customer_id)) others.add(villager);
            adapter.setNewData(others);
        });
    }
}

/*
 * Label-selection screen. The top flow layout shows the chosen labels (groupLabels) and the bottom
 * one shows every label from the server (allLabels); tapping a bottom label moves it into or out
 * of the chosen list. The arguments seed the chosen list from a villager's groups or from a passed
 * label list, and loadLabels then marks the matching server labels as selected. On confirm,
 * saveLabels turns the chosen ids into indexed form parameters. It then either updates the
 * villager on the server or only hands the choice back, and both paths post a LabelSelectEvent and
 * pop the fragment.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.contact.addvillager.setlabel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.bean.SortModelInfo;
import com.ralvonex.zhengecun.bean.VillagerLabelList;
import com.ralvonex.zhengecun.widget.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BaseFragment2;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentNavigator;
import unnamed.LabelSelectEvent;
import unnamed.RecyclerAdapter;
import unnamed.VillageCustomerResult;
import unnamed.SetLabelView;
import unnamed.StatusBarUtils;
import unnamed.StringUtils2;
import unnamed.UserManager;
import unnamed.VillageApi;

/**
 * 选择标签
 */

public class SetLabelFragment extends BaseFragment2<SetLabelPresenter> implements SetLabelView {

    public FlowLayout flowlayout1;
    public FlowLayout flowlayout2;
    public TextView sure;
    public ImageView realtorBack;
    public Unbinder unbinder;
    /**
     * Chosen labels. groupAdapter holds this same list, so changes show after notifyChanged.
     */
    public List<VillagerLabelList.LabelList> groupLabels = new ArrayList<>();
    /**
     * Every label from the server; selectedAdapter draws each one from its isSelected flag.
     */
    public List<VillagerLabelList.LabelList> allLabels = new ArrayList<>();
    public RecyclerAdapter<VillagerLabelList.LabelList> groupAdapter;
    public RecyclerAdapter<VillagerLabelList.LabelList> selectedAdapter;
    /**
     * Villager info from newInstanceFor. When set, it seeds the chosen list, and if no labels were
     * passed it makes saveLabels call the update API.
     */
    public SortModelInfo sortInfo;
    public List<VillagerLabelList.LabelList> initialLabels;
    /**
     * Scratch list, cleared and rebuilt on each save.
     */
    public List<String> groupIds = new LinkedList<>();
    /**
     * Picks header visibility and the parameter key prefix. readArguments replaces this default of
     * 1 with 0 when the bundle has no "source" key, as with newInstanceFor.
     */
    public int source = 1;

    /**
     * Sets neither info nor labels, so sortInfo stays null and saving always takes the hand-back
     * path.
     */
    public static SetLabelFragment newSourceInstance(int source) {
        SetLabelFragment instance = new SetLabelFragment();
        Bundle buddle = new Bundle();
        buddle.putInt("source", source);
        instance.setArguments(buddle);
        return instance;
    }

    /**
     * If labels is null, initialLabels reads back as null, and saving then updates the villager on
     * the server directly.
     */
    public static SetLabelFragment newInstanceFor(SortModelInfo info,List<VillagerLabelList.LabelList> labels) {
        SetLabelFragment instanceFor = new SetLabelFragment();
        Bundle buddle = new Bundle();
        buddle.putParcelable("info", info);
        buddle.putParcelableArrayList("label", (ArrayList) labels);
        instanceFor.setArguments(buddle);
        return instanceFor;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set_label;
    }

    /**
     * sortInfo wins over initialLabels. When both are present, the chosen list is built from
     * sortInfo.groups, copying only name and id into new label objects.
     */
    @Override
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        source = bundle.getInt("source", 0);
        sortInfo = bundle.getParcelable("info");
        initialLabels = bundle.getParcelableArrayList("label");
        if (sortInfo != null) {
            for (int i = 0; i < sortInfo.groups.size(); i++) {
                VillagerLabelList.LabelList label = new VillagerLabelList.LabelList();
                label.group_name = sortInfo.groups.get(i).group_name;
                label.group_id = sortInfo.groups.get(i).group_id;
                groupLabels.add(label);
            }
        } else if (initialLabels != null) {
            groupLabels.addAll(initialLabels);
        }
    }

    @Override
    public void initView(View view) {
        // source 1 hides the header; any other value, including the 0 read for newInstanceFor,
        // shows it.
        headerLayout.setVisibility(source == 1 ? View.GONE : View.VISIBLE);
        titleLineView.setVisibility(View.GONE);
        sure.setOnClickListener(view1 -> {
            // The confirm button refuses an empty selection, so saveLabels is never reached from
            // here with no labels.
            if (groupLabels.size() == 0) {
                showToast("请选择标签");
                return;
            }
            saveLabels();
        });
        realtorBack.setOnClickListener(view12 -> pop());
        groupAdapter = new RecyclerAdapter<VillagerLabelList.LabelList>(groupLabels) {

            @Override
            public void bindItem(RecyclerAdapter.ItemHolder holder, int position, VillagerLabelList.LabelList item) {
                View view = holder.itemView.findViewById(R.id.group_tv);
                // Every top chip is drawn selected, since that list holds only chosen labels. Its
                // onItemClick is empty, so labels can be removed only from the bottom list.
                view.setSelected(true);
                holder.setText(R.id.group_tv, item.group_name);
            }

            @Override
            public int getItemLayoutId(int viewType, VillagerLabelList.LabelList item) {
                return R.layout.group_label_text_item;
            }

            @Override
            public void onItemClick(int position, VillagerLabelList.LabelList item) {
            }
        };
        flowlayout1.setAdapter(groupAdapter);
        selectedAdapter = new RecyclerAdapter<VillagerLabelList.LabelList>(allLabels) {
            @Override
            public void onItemClick(int position, VillagerLabelList.LabelList item) {
                // Deselecting removes chosen entries whose group_name matches, not the same
                // object, because entries seeded from sortInfo are separate copies. Selecting
                // appends the tapped object itself.
                if (item.isSelected) {
                    for (int index = 0; index < groupLabels.size(); index++) {
                        if (item.group_name.equals(groupLabels.get(index).group_name)) {
                            groupLabels.remove(index);
                        }
                    }
                    item.isSelected = false;
                } else {
                    item.isSelected = true;
                    groupLabels.add(item);
                }
                // Both lists may have changed, so both adapters refresh.
                groupAdapter.notifyChanged();
                selectedAdapter.notifyChanged();
            }

            @Override
            public void bindItem(RecyclerAdapter.ItemHolder holder, int position, VillagerLabelList.LabelList item) {
                holder.setText(R.id.group_tv, item.group_name);
                holder.itemView.findViewById(R.id.group_tv).setSelected(item.isSelected);
            }

            @Override
            public int getItemLayoutId(int viewType, VillagerLabelList.LabelList item) {
                return R.layout.group_label_text_item;
            }
        };
        flowlayout2.setAdapter(selectedAdapter);
        loadLabels();
    }

    /**
     * Builds ordered parameters from the chosen ids. Example: ids "3" and "7" with source 1 give
     * activity_object_groups[0]=3 and activity_object_groups[1]=7; with any other source they give
     * group_ids[0]=3 and group_ids[1]=7. LinkedHashMap keeps the indexes in insertion order.
     */
    public final void saveLabels() {
        groupIds.clear();
        for (int i = 0; i < groupLabels.size(); i++) {
            groupIds.add(groupLabels.get(i).group_id);
        }
        String[] idArrays = new String[groupIds.size()];
        groupIds.toArray(idArrays);
        final Map<String, String> params = new LinkedHashMap<>();
        if (!StringUtils2.isEmpty(idArrays)) {
            for (int i = 0; i < idArrays.length; i++) {
                if (source == 1) {
                    params.put("activity_object_groups[" + i + "]", idArrays[i]);
                } else {
                    params.put("group_ids[" + i + "]", idArrays[i]);
                }
            }
        }

        if (sortInfo != null && initialLabels == null) {//已有村民信息且未传入标签时，直接提交修改
            String userId = UserManager.getInstance().getVillageId();
            VillageApi vApi = ApiClient.getInstance();
            // The current user's village id goes first, then the villager's customer id, full
            // name, sex and mobile, with the label parameters last.
            vApi.updateVillageCustomer(userId, sortInfo.customer_id, sortInfo.getFullname(),
                    sortInfo.getSex(), sortInfo.getMobile(), params)
                    .enqueue(new ApiCallback<VillageCustomerResult>() {
                        @Override
                        public void onSuccess(VillageCustomerResult result) {
                            LabelSelectEvent event = new LabelSelectEvent();
                            event.setIds(params);
                            EventBus.getDefault().post(event);
                            // The event is posted and the fragment popped only after the server
                            // accepts the update; a failure shows a toast and leaves the screen
                            // open.
                            FragmentNavigator.pop(activity.getSupportFragmentManager());
                        }

                        @Override
                        public void onFailure(String message) {
                            showToast(message);
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
        } else {//只回传选择结果
            // Unlike the update path, this event also carries the chosen label objects along with
            // the id parameters.
            LabelSelectEvent event = new LabelSelectEvent();
            event.setIds(params);
            event.setmLabelList(groupLabels);
            EventBus.getDefault().post(event);
            FragmentNavigator.pop(activity.getSupportFragmentManager());
        }
    }

    /**
     * Fetches the village's groups, passing 100 as the first argument, and marks selection in two
     * passes: by name against sortInfo.groups, then by id against groupLabels, which also covers
     * labels seeded from initialLabels. Both passes flag the same objects that end up in
     * allLabels.
     */
    public final void loadLabels() {
        showLoading("加载中...");
        String userId = UserManager.getInstance().getVillageId();
        ApiClient.getInstance().getVillagerGroups(100, userId).enqueue(new ApiCallback<VillagerLabelList>() {
            @Override
            public void onSuccess(VillagerLabelList result) {
                dismissLoading();
                // A null result leaves both lists unchanged, after the loading dialog has been
                // closed.
                if (result == null) return;
                if (sortInfo != null) {
                    List<VillagerLabelList.LabelList> labelList = result.data;
                    for (int i = 0; i < sortInfo.groups.size(); i++) {
                        SortModelInfo.Group group = sortInfo.groups.get(i);
                        for (int j = 0; j < labelList.size(); j++) {
                            VillagerLabelList.LabelList allItem = labelList.get(j);
                            if (group.group_name.equals(allItem.group_name)) {
                                allItem.isSelected = true;
                            }
                        }
                    }
                }
                // Appends; nothing clears allLabels beforehand.
                allLabels.addAll(result.data);

                for (int n = 0; n < groupLabels.size(); n++) {
                    VillagerLabelList.LabelList choosedLabel = groupLabels.get(n);
                    for (int i = 0; i < allLabels.size(); i++) {
                        if (choosedLabel.group_id.equals(allLabels.get(i).group_id)) {
                            allLabels.get(i).isSelected = true;
                        }
                    }

                }
                groupAdapter.notifyChanged();
                selectedAdapter.notifyChanged();
            }

            @Override
            public void onFailure(String message) {
                dismissLoading();
                showToast(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtils.setLightMode(activity.getWindow(), true);
        // Gives the header a white background.
        headerLayout.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references taken in onCreateView.
        unbinder.unbind();
    }
}

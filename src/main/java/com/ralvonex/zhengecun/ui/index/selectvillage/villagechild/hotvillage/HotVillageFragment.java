/*
 * Shows a list of hot villages and broadcasts the one the user taps. initView hides the title bar
 * and line, builds the adapter with this fragment as its click listener, sets up the list and asks
 * the presenter for data once. The presenter answers through showVillages or showError. A tap
 * stores the row's id, code and name under the video_ keys and posts an event chosen by the type
 * argument given to newInstance. ButterKnife binds refreshlayout in onCreateView and clears it in
 * onDestroyView, so refreshlayout is usable only between those two calls.
 */
package com.ralvonex.zhengecun.ui.index.selectvillage.villagechild.hotvillage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;

import org.greenrobot.eventbus.EventBus;

import unnamed.BaseFragment2;
import unnamed.HotVillageAdapter;
import unnamed.HotVillageResponse;
import unnamed.HotVillageView;
import unnamed.InVillageEvent;
import unnamed.StringUtils2;
import unnamed.VideoVillageEvent;

public class HotVillageFragment extends BaseFragment2<HotVillagePresenter> implements HotVillageView, HotVillageAdapter.OnVillageItemClickListener {

    public RefreshLayout refreshlayout;
    public Unbinder unbinder;
    public HotVillageAdapter villageAdapter;
    /**
     * villageId and villageCode keep their last non-empty values across taps, so a row with an
     * empty id or code reuses the previous pick's value; before any pick they are null.
     */
    public String villageId;
    public String villageCode;
    public String villageName;
    /**
     * Read from the "type" argument; only 1, 2 and 5 lead to an event being posted on a tap.
     */
    public int type;

    /**
     * Puts type into the arguments bundle so that initArguments can read it back when the fragment
     * is set up.
     */
    public static HotVillageFragment newInstance(int type) {
        HotVillageFragment hotVillageFragment = new HotVillageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        hotVillageFragment.setArguments(bundle);
        return hotVillageFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_village;
    }

    @Override
    public void showError(String error) {
        refreshlayout.showEmpty(error);
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        type = arguments.getInt("type");
    }

    @Override
    public void showVillages(HotVillageResponse hotVillageResponse) {
        // A null list leaves the adapter's current rows untouched instead of clearing them.
        if (hotVillageResponse.list != null) {
            villageAdapter.setNewData(hotVillageResponse.list);
        }
        // Runs after the rows are set, so a null or empty list switches the layout to its empty
        // state.
        if (StringUtils2.isEmpty(hotVillageResponse.list)) {
            refreshlayout.showEmpty();
        }

    }

    @Override
    public void initView(View view) {
        titleBar.setVisibility(View.GONE);
        titleLine.setVisibility(View.GONE);
        showLoadingView(false);
        villageAdapter = new HotVillageAdapter(context);
        villageAdapter.setOnVillageItemClickListener(this);
        // The first init argument is false here, and no refresh listener is set, so the single
        // loadHotVillages call below is the only load.
        refreshlayout.init(false, new LinearLayoutManager(context), villageAdapter);
        presenter.loadHotVillages();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls refreshlayout, so any later showVillages or showError reaching this
        // fragment would fail on it.
        unbinder.unbind();
    }

    @Override
    public void onVillageItemClick(int pos) {
        if (!StringUtils2.isEmpty(villageAdapter.getData().get(pos).village_id)) {
            villageId = villageAdapter.getData().get(pos).village_id;
        }
        if (!StringUtils2.isEmpty(villageAdapter.getData().get(pos).code_id)) {
            villageCode = villageAdapter.getData().get(pos).code_id;
        }

        villageName = villageAdapter.getData().get(pos).village_name;

        // These are written even when the tapped row had an empty id or code, in which case the
        // previous pick's values are stored.
        App.putString("video_village_id", villageId);
        App.putString("video_code_id", villageCode);
        App.putString("video_village_name", villageName);
        // Types 1 and 2 both post an InVillageEvent, type 5 posts a VideoVillageEvent, and any
        // other type only stores the values.
        if (type == 1) {
            EventBus.getDefault().post(new InVillageEvent(villageCode, villageId, villageName));
        } else if (type == 2) {
            EventBus.getDefault().post(new InVillageEvent(villageCode, villageId, villageName));
        } else if (type == 5) {
            EventBus.getDefault().post(new VideoVillageEvent(villageCode, villageId, villageName));
        }
    }

    @Override
    public void onItemChanged(int pos) {

    }
}

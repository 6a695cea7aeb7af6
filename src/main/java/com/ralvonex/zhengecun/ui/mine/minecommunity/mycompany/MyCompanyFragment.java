/*
 * Shows the user's companies in a refreshable list and lets the user switch the current one, set a
 * default, open its detail screen or quit it. Loads go through MyCompanyPresenter, whose callbacks
 * return into the show and on methods here. Each row action from VillageAdapter arrives as a
 * listener call carrying the row index. The current selection lives in UserManager's village id
 * and name, and every change to it is announced through EventDispatcher as a VillageChangedEvent
 * or QuitVillageEvent. Every index is read against adapter.getData(), so the adapter's list must
 * still match the row the user acted on.
 */
package com.ralvonex.zhengecun.ui.mine.minecommunity.mycompany;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.index.villagedetail.VillageDetailActivity;
import com.ralvonex.zhengecun.widget.VillageBottomDialog;

import unnamed.AutherDetailData;
import unnamed.BaseFragment2;
import unnamed.ConfirmDialog;
import unnamed.EventDispatcher;
import unnamed.MyCompanyView;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.PopupFactory;
import unnamed.QuitVillageEvent;
import unnamed.SetDefaultResponse;
import unnamed.StringUtils2;
import unnamed.ToastUtil2;
import unnamed.UserManager;
import unnamed.VillageAdapter;
import unnamed.VillageChangedEvent;
import unnamed.VillageListResponse;

public class MyCompanyFragment extends BaseFragment2<MyCompanyPresenter> implements MyCompanyView,  
VillageAdapter.Listener, OnRefreshLoadMoreListener {
    public VillageBottomDialog bottomDialog;
    public ConfirmDialog confirmDialog;
    public VillageAdapter adapter;
    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView,
     * so it is only usable between those two calls.
     */
    @BindView(R.id.refreshlayout)
    public RefreshLayout refreshlayout;

    /**
     * Kept so onDestroyView can release the binding made in onCreateView.
     */
    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void showSetDefaultError(String msg) {
        showToast(msg);
    }

    @Override
    public void showQuitError(String msg) {
        showToast(msg);
    }

    @Override
    public void onSetDefaultSuccess(SetDefaultResponse data, int index) {
        // Reloads the whole list instead of changing flags locally, so each item's default state
        // comes from the server. The toast takes the name at index from the list the adapter still
        // holds.
        refreshlayout.autoRefresh();
        ToastUtil2.show(context, "已将" + adapter.getData().get(index).village_name + "设为我的企业!");
    }

    @Override
    public void onQuitSuccess(AutherDetailData data, String villageId, int index) {
        ToastUtil2.show(context, "您已退出企业!");
        // The row is removed before the fallback search below, so the quit company can never be
        // picked again as current.
        adapter.removeItem(index);
        adapter.notifyDataSetChanged();
        // A new current company is needed only when the one quit was the current selection;
        // otherwise listeners are just told which id was quit.
        if (UserManager.getInstance().getVillageId().equals(villageId)) {
            if (adapter.getData().size() != 0){
                // Picks the first row with is_default 1. Until one is found, every pass writes row
                // 0, so with no default row the selection ends on row 0. Example: is_default
                // values [0, 0, 1] give writes of row 0, row 0, then row 2 and a break, leaving
                // row 2 current.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).is_default == 1){
                        UserManager.getInstance().setVillageId(adapter.getData().get(i).village_id);
                        UserManager.getInstance().setVillageName(adapter.getData().get(i).village_name);
                        break;
                    }else {
                        UserManager.getInstance().setVillageId(adapter.getData().get(0).village_id);
                        UserManager.getInstance().setVillageName(adapter.getData().get(0).village_name);
                    }
                }
                // Announces the selection just stored, read back from UserManager so it matches
                // whichever branch of the loop won.
                EventDispatcher.getInstance().post(new VillageChangedEvent(UserManager.getInstance().getVillageName(), UserManager.getInstance().getVillageId()));
            }else {
                // No companies remain: the current id and name become empty strings, and the list
                // switches to its empty message.
                UserManager.getInstance().setVillageId("");
                UserManager.getInstance().setVillageName("");
                refreshlayout.showEmpty("暂无绑定企业~");
                EventDispatcher.getInstance().post(new QuitVillageEvent(villageId));
            }
        }else {
            // The current selection is untouched; other screens only learn that this id was quit.
            EventDispatcher.getInstance().post(new QuitVillageEvent(villageId));
        }
    }

    @Override
    public void showVillages(VillageListResponse data) {
        // An empty or missing list goes to the empty message instead of the adapter.
        if (!StringUtils2.isEmpty(data.data)){
            for (int i = 0; i < data.data.size(); i++) {
                // A row is flagged current when its village_id equals the id stored in
                // UserManager; every other row is flagged false, so at most one row per matching
                // id is marked.
                if (UserManager.getInstance().getVillageId().equals(data.data.get(i).village_id)){
                    data.data.get(i).isCurrunt = true;
                }else {
                    data.data.get(i).isCurrunt = false;
                }
                adapter.setData(data.data);
            }
        }else {
            refreshlayout.showEmpty("暂无绑定企业~");
        }

        // Runs on both branches, after either new data or the empty message.
        refreshlayout.setComplete(false);

    }

    @Override
    public void onItemMore(int i) {
        //底部弹框
        showBottomDialog(i);
    }

    @Override
    public void onItemSwitch(int i) {
        // Marks only the tapped row as current. The redraw, the UserManager update and the
        // broadcast then all use that same row.
        for (int j = 0; j < adapter.getData().size(); j++) {
            if (j == i){
                adapter.getData().get(j).isCurrunt = true;
            }else {
                adapter.getData().get(j).isCurrunt = false;
            }
        }
        adapter.notifyDataSetChanged();
        UserManager.getInstance().setVillageName(adapter.getData().get(i).village_name);
        UserManager.getInstance().setVillageId(adapter.getData().get(i).village_id);
        ToastUtil2.show(context, "已切换到" + adapter.getData().get(i).village_name);
        EventDispatcher.getInstance().post(new VillageChangedEvent(adapter.getData().get(i).village_name, adapter.getData().get(i).village_id));
    }

    @Override
    public void openVillageDetail(int i) {
        // The detail screen receives only the id, under the key "village_id".
        Intent intent = new Intent(context, VillageDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("village_id", adapter.getData().get(i).village_id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Left empty: the first load is started by autoRefresh in initView and carried out in
     * onRefresh.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void initView(View view) {
        // The shared layout's title bar and right view are hidden on this screen.
        titleLayout.setVisibility(View.GONE);
        rightView.setVisibility(View.GONE);
        // The adapter and its listener must exist before init and autoRefresh, which start the
        // first load into it.
        adapter = new VillageAdapter(context);
        adapter.setListener(this);
        refreshlayout.init(false, new LinearLayoutManager(context), adapter);
        refreshlayout.setOnRefreshAndLoadMoreListener(this);
        refreshlayout.autoRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the view, because refreshlayout is
        // looked up inside it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears refreshlayout. A second unbind would throw, because the binding forgets its
        // target on the first call.
        unbinder.unbind();
    }

    @Override
    public void showError(String msg) {
        // Load failures are shown in the list's error state, not as a toast.
        refreshlayout.showError(msg);
    }

    @Override public void onRefresh() {
        // Passes the stored "role" value, or 0 if none is stored, as keywords, with 2 as page.
        presenter.loadVillages(App.getInt("role", 0), 2);
    }

    /**
     * 退出企业
     */
    private void quitCompany(int index) {
        // The index travels with the id so onQuitSuccess can remove the same row.
        String village_id = adapter.getData().get(index).village_id;
        //请求后台接口
        presenter.quitCompany(village_id, index);
    }

    /**
     * 底部菜单弹框
     */
    private void showBottomDialog(int index) {
        // Quit goes through a confirmation first, while set default calls the presenter straight
        // away with the row's id.
        bottomDialog = new VillageBottomDialog(context, index, 1)
                .setListener(new VillageBottomDialog.Listener() {
                    @Override
                    public void onQuit(int index) {
                        showQuitConfirm(index);
                    }

                    @Override
                    public void onSetDefault(int index) {
                        presenter.setDefault(adapter.getData().get(index).village_id, index);
                    }

                });
        new PopupFactory.PopupBuilder(context)
                .asCustom(bottomDialog);
        bottomDialog.show();
    }
    /**
     * 退出提示弹框
     */
    private void showQuitConfirm(int index) {
        // Cancel only closes the dialog; confirm sends the quit request and then closes it.
        String name = adapter.getData().get(index).village_name;
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.setMessage("确定退出" + name + "吗?");
        builder.setConfirmColor(getResources().getColor(R.color.red_main));
        builder.setCancelText("取消");
        builder.setConfirmText("确定");
        builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                //退出企业
                quitCompany(index);
                confirmDialog.dismiss();
            }
        });
        // The listeners above read the confirmDialog field, which is assigned here; it is read
        // only when a button is pressed, after this assignment.
        confirmDialog = builder.build();
    }
}

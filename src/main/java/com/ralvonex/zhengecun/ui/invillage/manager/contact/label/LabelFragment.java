/*
 * Lists the current village's labels with pull-to-refresh and routes each action onward. Tapping a
 * row opens AddLabelFragment with that label's id and name, the new-label button opens it with
 * none, and swiping a row reveals a delete item confirmed through LabelDeleteConfirmListener.
 * loadLabels replaces the rows with the fetched groups; it runs on refresh, after deleteLabel
 * succeeds and on each LabelSelectEvent from EventBus. onCreateView binds the views and registers
 * for events, and onDestroyView undoes both.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.contact.label;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.chen.baseui.activity.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvonex.zhengecun.bean.VillagerLabelList;
import com.ralvonex.zhengecun.ui.invillage.manager.contact.label.addlabel.AddLabelFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BaseFragment2;
import unnamed.BaseQuickAdapter2;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentNavigator;
import unnamed.LabelAdapter;
import unnamed.LabelDeleteConfirmListener;
import unnamed.LabelSelectEvent;
import unnamed.LabelView;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.PopupBuilder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.StatusBarUtils;
import org.greenrobot.eventbus.Subscribe;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import unnamed.UserManager;

public class LabelFragment extends BaseFragment2<LabelPresenter>
    implements LabelView, BaseQuickAdapter2.OnItemClickListener, OnRefreshListener {

    /**
     * Rows are VillagerLabelList.LabelList items; onItemClick casts adapter.getData() entries back
     * to that type by position.
     */
    public LabelAdapter adapter;

    @Override
    public int getLayoutId() {
        return 2131493190;
    }

    /**
     * These view fields are filled by LabelFragment_ViewBinding and set to null again by unbind,
     * so they are usable only between onCreateView and onDestroyView.
     */
    public SwipeRecyclerView rvLabel;
    public TextView newLabel;
    public ImageView realtorBack;
    public ImageView noData;
    public SmartRefreshLayout refreshLayout;
    public Unbinder unbinder;
    @Override
    public void initView(View view) {
        titleBar.setVisibility(View.GONE);
        newLabel.setOnClickListener(v -> {
            // No id is passed, so AddLabelFragment's labelId stays empty and saving there creates
            // a new label.
            FragmentNavigator.addFragment(activity.getSupportFragmentManager(), new AddLabelFragment(), BaseActivity.containerId);
        });
        realtorBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
             pop();
            }
        });

        adapter = new LabelAdapter(activity);
        adapter.setOnItemClickListener(this);
        // Every row, whatever its viewType, gets the same single delete item on its right side.
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

                /**
                 * 右侧显示组件
                 */
                final int width = 350;
                SwipeMenuItem deleteItem = new SwipeMenuItem(activity);
                deleteItem.setText("删除");
                deleteItem.setBackgroundColor(getResources().getColor(2131100038));
                deleteItem.setTextColor(Color.WHITE);
                deleteItem.setTextSize(15);
                deleteItem.setWidth(width);
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        };



        /**
         * 添加组件
         */
        rvLabel.setSwipeMenuCreator(swipeMenuCreator);

        // The menu is closed before the confirm popup opens, and the swiped row's position is
        // handed with this fragment to LabelDeleteConfirmListener.
        OnItemMenuClickListener swipeItemClickListener = (menu, position) -> {
            menu.closeMenu();
            new PopupBuilder.Builder(activity)
                          .asConfirm("", "确定删除此标签吗?", new LabelDeleteConfirmListener(this, position))
                          .show();

        };
        rvLabel.setOnItemMenuClickListener(swipeItemClickListener);

        rvLabel.setAdapter(adapter);
        // Only pull-to-refresh is enabled, since loadLabels always replaces the whole list in one
        // request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        // autoRefresh fires onRefresh, which calls loadLabels, so the listener must be set before
        // this call for the first load to happen.
        refreshLayout.autoRefresh();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtils.setLightStatusBar(activity.getWindow(), true);
        rootView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(View view, int position) {
         // Passing the row's group_id and group_name puts AddLabelFragment in edit mode, where it
         // loads that label's members.
         String id = ((VillagerLabelList.LabelList)adapter.getData().get(position)).group_id;
         String name = ((VillagerLabelList.LabelList)adapter.getData().get(position)).group_name;
        FragmentNavigator.addFragment(activity.getSupportFragmentManager(), AddLabelFragment.newInstance(id, name), BaseActivity.containerId);
    }

    public final void loadLabels(){
        showLoading("请稍等...");
        String uid = UserManager.getInstance().getVillageId();
        ApiClient.getInstance()
                 .getVillagerGroups(100, uid)
                 .enqueue(new ApiCallback<VillagerLabelList>() {
                     @Override public void onSuccess(VillagerLabelList model) {
                         if (model == null){
                             return;
                         }
                         adapter.setNewData(model.data);
                         refreshLayout.finishRefresh();
                         hideLoading();
                         // model.data must be non-null here; 0 labels shows the noData image and 3
                         // labels hide it.
                         noData.setVisibility(model.data.size()==0?View.VISIBLE:View.GONE);
                     }

                     @Override public void onError(String errorMsg) {
                         // On error the old rows stay and the empty image is hidden.
                         showToast(errorMsg);
                         refreshLayout.finishRefresh();
                         hideLoading();
                         noData.setVisibility(View.GONE);
                     }

                     @Override public void onComplete() {

                     }
                 });
    }

    /**
     * AddLabelFragment posts LabelSelectEvent after saving a label or removing a member from one;
     * ThreadMode.MAIN keeps loadLabels on the main thread, where it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void villagerInfoRefershEvent(LabelSelectEvent event) {
        loadLabels();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadLabels();
    }

    /**
     * Deletes by the row's group_id within the current village; the reply arrives through observe
     * with this fragment as owner.
     */
    public final void deleteLabel(VillagerLabelList.LabelList label) {
        showLoading("请稍等...");
        String uid = UserManager.getInstance().getVillageId();
                ApiClient.getInstance()
                             .deleteGroup(uid, label.group_id)
                             .observe(this, response -> {
                                 hideLoading();
                                 if (response.isSuccess()) {
                                     // The list is refetched rather than edited locally, so
                                     // loadLabels shows its own loading indicator.
                                     loadLabels();

                                     showToast("删除成功");

                                 } else {
                                     showToast(response.message);
                                 }
                             });

    }
}

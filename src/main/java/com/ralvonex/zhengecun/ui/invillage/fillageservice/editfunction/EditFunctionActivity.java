/*
 * Lets the user browse every service grouped under titles, open one, and pick up to 14 of them for
 * a five-column grid at the top of the screen. initView binds the views, sets up both grids and
 * requests the full catalogue. When that request completes, the selected list is requested, and
 * its entries are marked in the catalogue by service_name before the loading state is hidden.
 * Long-pressing a catalogue entry adds it to selectedItems, and removing one from the top grid
 * clears its mark. The header right icon saves the selected ids as one comma-separated string,
 * while allItems and selectedItems are shared with the two adapters and every change is followed
 * by a notify so the grids redraw.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.editfunction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseActivity;
import com.chen.baseui.activity.BaseMvpActivity;
import com.google.android.material.snackbar.Snackbar;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.calendar.LabelReplaceActivity;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.brandmarketing.BrandMarketFragment;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.familydoctor.FamilyDoctorFragment;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.legalconsultation.LegalConsultationFragment;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.music.MusicActivity;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor.RealtorSearchActivity;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.thirdservicelist.ThirdServiceListActivity;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.villagerhealthy.VillagerHealthyActivity;
import com.ralvonex.zhengecun.ui.main.common.webview.WebViewActivity;
import com.ralvonex.zhengecun.widget.SyFontTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AllServiceAdapter;
import unnamed.AllServicesResult;
import unnamed.BindVillageResult;
import unnamed.DensityUtils;
import unnamed.DragItemTouchHelper;
import unnamed.EditFunctionView;
import unnamed.EventDispatcher;
import unnamed.ExistServiceAdapter;
import unnamed.FragmentNavigator;
import unnamed.GridSpacingDecoration;
import unnamed.ItemTouchCallback;
import unnamed.Logger2;
import unnamed.RefreshVillageEvent;
import unnamed.SelectedServicesResult;
import unnamed.ServiceItem;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;
import unnamed.UserManager;

/**
 * 编辑功能界面
 */
public class EditFunctionActivity extends BaseMvpActivity<EditFunctionPresenter> implements EditFunctionView {

    public ImageView ivHeadBack;
    public TextView tvHeadTitle;
    public ImageView ivHeadRight;
    public RelativeLayout rlHeader;
    public ImageView ivEdit;
    /**
     * Returned by ButterKnife.bind in initView and released in onDestroy.
     */
    public Unbinder binding;
    public RecyclerView recyclerViewExist;
    public RecyclerView recyclerViewAll;
    public SyFontTextView tvScroollTips;
    public LinearLayout rlRootView;
    public LinearLayout rlEditView;
    /**
     * Pixel height of one row of the selected grid: a fifth of the screen width plus 2dp. It is
     * set in onSelectedServices and multiplied by the row count in updateExistHeight.
     */
    public int itemHeight = 0;//行高
    /**
     * Row count last applied to the selected grid; it starts at 0, so the first updateExistHeight
     * call always sets a height.
     */
    public int currentRowCount = 0;//当前多少行
    /**
     * When set, the scroll listener scrolls the catalogue once scrolling stops, so that the view
     * at targetPosition reaches the top, then clears this flag.
     */
    public boolean needScroll = false;//需要滚动
    public int targetPosition = 0;//指定滚动的位置
    /**
     * Flattened catalogue: each group contributes a title entry with isTitle true followed by its
     * services, so adapter positions mix titles and services.
     */
    public List<ServiceItem> allItems = new ArrayList<>();//所有服务项
    /**
     * Services shown in the top grid, in display order; their ids are joined in this order when
     * saving.
     */
    public List<ServiceItem> selectedItems = new ArrayList<>();//已选服务项
    public ExistServiceAdapter existAdapter;
    public AllServiceAdapter allAdapter;
    public GridLayoutManager allLayoutManager;
    /**
     * True only while the catalogue's scroll state is 1, a touch drag; onScrolled updates
     * currentTitle only then.
     */
    public boolean dragging = false;
    /**
     * Name of the last title entry at or before the first visible catalogue position, tracked
     * while dragging.
     */
    public String currentTitle;//当前选中的标题
    /**
     * Set by tapping the edit icon and cleared after a successful save; refreshEditMode copies it
     * into every item's isEditStatus.
     */
    public boolean editMode = false;//编辑模式
    /**
     * Read from the isHideEdit intent extra; when true, initView hides rlEditView.
     */
    public boolean hideEdit = false;
    public StatusBarConfig progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_editfunction;
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the binding made in initView; the binder throws IllegalStateException if unbind
        // runs a second time.
        binding.unbind();
    }

    @Override
    public void initView(View root) {

        // Binding has to come first because every following line uses the injected views.
        binding = ButterKnife.bind(this, root);
        initDialog();
        rlEditView.setVisibility(hideEdit ? View.GONE : View.VISIBLE);
        tvHeadTitle.setText("更多服务");
        ivHeadRight.setImageResource(R.drawable.wancheng);
        // The right icon stays hidden outside edit mode; the edit click and refreshEditMode make
        // it visible.
        ivHeadRight.setVisibility(View.GONE);
        existAdapter = new ExistServiceAdapter(this, selectedItems);
        // Five columns, the same count updateExistHeight divides by when turning an item count
        // into rows.
        recyclerViewExist.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerViewExist.setAdapter(existAdapter);
        final GridSpacingDecoration itemDecoration = new GridSpacingDecoration(5, DensityUtils.dp2px(1.0f));
        recyclerViewExist.addItemDecoration(itemDecoration);
        // Touch handling for the selected grid goes through a callback that wraps existAdapter,
        // attached to that grid here.
        ItemTouchCallback myCallback = new ItemTouchCallback(existAdapter);
        DragItemTouchHelper helper = new DragItemTouchHelper(myCallback);
        helper.attachToRecyclerView(recyclerViewExist);

        allLayoutManager = new GridLayoutManager(this, 5);
        // Title entries fill the whole five-column row, so each group starts on a new line, while
        // services take one cell each. For example, [title A, a1, a2] lays out as a full-width
        // header followed by a1 and a2 side by side.
        allLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (allItems.get(position).isTitle) {
                    return 5;
                } else {
                    return 1;
                }
            }
        });
        allAdapter = new AllServiceAdapter(this, allItems);
        recyclerViewAll.setLayoutManager(allLayoutManager);
        recyclerViewAll.setAdapter(allAdapter);
        final GridSpacingDecoration itemDecoration1 = new GridSpacingDecoration(5, DensityUtils.dp2px(1.0f));
        recyclerViewAll.addItemDecoration(itemDecoration1);

        // Listeners are set only after both adapters exist, because initListeners calls into them.
        initListeners();
        // The loading state stays up across both catalogue and selection requests and is hidden
        // only in onServicesComplete.
        showLoading("努力加载中..");
        presenter.loadAllServices();
    }

    public void initListeners() {
        allAdapter.setOnItemListener(new AllServiceAdapter.OnItemListener() {
            @Override
            public void onItemClick(ServiceItem item) {
                // Items with is_native 0 open their url in a web view titled with service_name.
                // Any other value is routed by the description code, and a code that matches no
                // branch shows a not-yet-available snackbar.
                if (item.is_native == 0) {
                    WebViewActivity.start(EditFunctionActivity.this, item.service_name, item.url);
                } else {
                    if (item.description.equals("JRFW") || item.description.equals("TXFW")) {
                        ThirdServiceListActivity.start(EditFunctionActivity.this, item.description);
                    } else {
                        if (item.description.equals("PPYX")) {
                            // These codes add a fragment into BaseActivity.containerId on top of
                            // this screen instead of starting an activity.
                            FragmentNavigator.addFragment(getSupportFragmentManager(), new BrandMarketFragment(), BaseActivity.containerId);
                        } else if (item.description.equals("FWZL")) {
                            startActivity(new Intent(EditFunctionActivity.this, RealtorSearchActivity.class));
                        } else if (item.description.equals("XQ")) {
                            MusicActivity.start(EditFunctionActivity.this);
                        } else if (item.description.equals("FWZX")) {
                            FragmentNavigator.addFragment(getSupportFragmentManager(), new LegalConsultationFragment(), BaseActivity.containerId);
                        } else if (item.description.equals("JTYS")) {
                            FragmentNavigator.addFragment(getSupportFragmentManager(), new FamilyDoctorFragment(), BaseActivity.containerId);
                        } else if (item.description.equals("JKSB")) {
                            VillagerHealthyActivity.start(EditFunctionActivity.this);
                        } else if (item.description.equals("SFQH")) {
                            LabelReplaceActivity.start(EditFunctionActivity.this);
                        } else {
                            Snackbar.make(rlRootView, "该服务尚未开通,敬请期待..", Snackbar.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public boolean onItemLongClick(ServiceItem item) {
                // Adds an item only while fewer than 14 are selected, so the list can reach 14 but
                // never 15. At 14, a toast explains the limit and false is returned.
                if (selectedItems != null && selectedItems.size() < 14) {
                    try {
                        selectedItems.add(item);
                        // Resizes the top grid to the new count; for example, going from 10 to 11
                        // items grows it from 2 to 3 rows.
                        updateExistHeight(selectedItems.size());
                        existAdapter.notifyDataSetChanged();
                        // Marks the catalogue entry as chosen; true is returned only after a
                        // successful add.
                        item.isSelect = true;
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.toastShortMessage("选中的服务不能超过14个哦~");
                }
                return false;
            }
        });
        existAdapter.setOnItemRemoveListener(new ExistServiceAdapter.OnItemRemoveListener() {
            @Override
            public void onItemRemove(int position, ServiceItem item) {
                // Refuses to remove the last remaining service, so at least one always stays in
                // the top grid.
                if (selectedItems.size() == 1) {
                    showToast("至少保留一项服务哦~");
                } else {
                    try {
                        // Removal is by the adapter's position, so it relies on that position
                        // matching selectedItems order.
                        selectedItems.remove(position);
                        if (item != null && item.service_name != null) {
                            // Unmarks only the first catalogue entry with the same service_name,
                            // then stops searching.
                            for (int i = 0; i < allItems.size(); i++) {
                                ServiceItem item1 = allItems.get(i);
                                if (item1 != null && item1.service_name != null && item.service_name.equals(item1.service_name)) {
                                    item1.isSelect = false;
                                    break;
                                }
                            }
                            allAdapter.notifyDataSetChanged();
                        }
                        existAdapter.notifyDataSetChanged();
                        // Recomputed after the removal so an emptied row is dropped; for example,
                        // going from 6 items to 5 shrinks the grid from 2 rows to 1.
                        updateExistHeight(selectedItems.size());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onItemClick(ServiceItem item) {
                if (item.is_native == 0) {
                    WebViewActivity.start(EditFunctionActivity.this, item.service_name, item.url);
                } else {
                    if (item.description.equals("JRFW") || item.description.equals("TXFW")) {
                        ThirdServiceListActivity.start(EditFunctionActivity.this, item.description);
                    } else {
                        if (item.description.equals("PPYX")) {
                            FragmentNavigator.addFragment(getSupportFragmentManager(), new BrandMarketFragment(), BaseActivity.containerId);
                        } else if (item.description.equals("FWZL")) {
                            startActivity(new Intent(EditFunctionActivity.this, RealtorSearchActivity.class));
                        } else if (item.description.equals("XQ")) {
                            MusicActivity.start(EditFunctionActivity.this);
                        } else if (item.description.equals("FWZX")) {
                            FragmentNavigator.addFragment(getSupportFragmentManager(), new LegalConsultationFragment(), BaseActivity.containerId);
                        } else if (item.description.equals("JTYS")) {
                            FragmentNavigator.addFragment(getSupportFragmentManager(), new FamilyDoctorFragment(), BaseActivity.containerId);
                        } else if (item.description.equals("JKSB")) {
                            VillagerHealthyActivity.start(EditFunctionActivity.this);
                        } else if (item.description.equals("SFQH")) {
                            LabelReplaceActivity.start(EditFunctionActivity.this);
                        } else {
                            Snackbar.make(rlRootView, "该服务尚未开通,敬请期待..", Snackbar.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        // Tracks catalogue scrolling for currentTitle and for the pending targetPosition
        // alignment.
        recyclerViewAll.addOnScrollListener(scrollListener);
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            try {
                // Acts once per request: the flag is cleared before scrolling and only once the
                // list has settled. findViewByPosition returns null when the target is not laid
                // out, and then nothing is scrolled.
                if (needScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    needScroll = false;
                    View moveView = allLayoutManager.findViewByPosition(targetPosition);
                    if (moveView != null) {
                        // Scrolling by the view's top offset moves the target row to the top edge
                        // of the list.
                        recyclerView.scrollBy(0, moveView.getTop());
                    }
                }
                // State 1 is RecyclerView.SCROLL_STATE_DRAGGING; both settling and idle clear the
                // flag.
                if (newState == 1) {
                    dragging = true;
                } else {
                    dragging = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dragging) {
                //第一个可见的item
                int firstItem = allLayoutManager.findFirstVisibleItemPosition();
                // Position 0, and -1 when nothing is visible, is skipped. The loop keeps the last
                // title at or before the first visible position; for example, with [A, a1, a2, B,
                // b1] and first visible position 3, currentTitle becomes B.
                if (firstItem > 0) {
                    for (int i = 0; i < firstItem + 1; i++) {
                        if (allItems.get(i).isTitle) {
                            currentTitle = allItems.get(i).service_name;
                        }
                    }
                }
            }
        }
    };

    /**
     * Applies editMode to the edit icon, the scroll tip, the header right icon and every item in
     * both lists, then redraws both grids so the items pick up isEditStatus.
     */
    public final void refreshEditMode() {
        ivEdit.setVisibility(editMode ? View.GONE : View.VISIBLE);
        tvScroollTips.setVisibility(editMode ? View.VISIBLE : View.GONE);
        ivHeadRight.setVisibility(editMode ? View.VISIBLE : View.GONE);
        for (int i = 0; i < allItems.size(); i++) {
            allItems.get(i).isEditStatus = editMode;
        }
        for (int i = 0; i < selectedItems.size(); i++) {
            selectedItems.get(i).isEditStatus = editMode;
        }
        allAdapter.notifyDataSetChanged();
        existAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds allItems from the groups in result.list, each as a title entry followed by its info
     * items. For example, group A with 3 services and group B with 2 give 7 entries, with titles
     * at positions 0 and 4. An empty list shows the empty state and leaves allItems as it was.
     */
    @Override
    public void onAllServices(AllServicesResult result) {
        if (StringUtils2.isEmpty(result.list)) {
            showEmpty("暂无相关内容");
            return;
        }
        allItems.clear();
        for (int j = 0; j < result.list.size(); j++) {
            ServiceItem title = new ServiceItem(result.list.get(j).name, true);
            allItems.add(title);
            allItems.addAll(result.list.get(j).info);
        }
        allAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAllServicesFailure(String msg) {
        showEmpty("暂无相关内容");
    }

    /**
     * Starts the second request only after the first reports completion, so selected items are
     * matched against a catalogue that has already loaded; the 1 is passed as villageCode.
     */
    @Override
    public void onAllServicesComplete() {
        presenter.loadServicesPage(UserManager.getInstance().getUserId(), 1);
    }

    /**
     * Replaces selectedItems with the saved selection and marks every catalogue entry whose
     * service_name matches a selected one, not just the first match. itemHeight is set before the
     * empty check, so later long-press additions can still size the grid.
     */
    @Override
    public void onSelectedServices(SelectedServicesResult result) {
        selectedItems.clear();
        // For example, on a screen 1080 pixels wide a row is 216 pixels plus 2dp converted to
        // pixels.
        itemHeight = getScreenWidth(this) / 5 + DensityUtils.dp2px(2.0f);
        if (StringUtils2.isEmpty(result.list)) {
            return;
        }
        selectedItems.addAll(result.list);
        existAdapter.notifyDataSetChanged();
        updateExistHeight(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            for (int j = 0; j < allItems.size(); j++) {
                if (allItems.get(j).service_name.equals(selectedItems.get(i).service_name)) {
                    allItems.get(j).isSelect = true;
                }
            }
        }
        allAdapter.notifyDataSetChanged();
    }

    @Override
    public void onServicesFailure(String msg) {
        Logger2.log((Object)msg);
    }

    @Override
    public void onServicesComplete() {
        hideLoading();
    }

    /**
     * After a successful save, the screen leaves edit mode and posts RefreshVillageEvent through
     * EventDispatcher so subscribers can reload.
     */
    @Override
    public void onSaveSuccess(BindVillageResult message) {
        editMode = false;
        refreshEditMode();
        EventDispatcher.getDefault().post(new RefreshVillageEvent());
    }

    @Override
    public void onSaveFailure(String msg) {
        showToast(msg);
    }

    /**
     * Click target for the three header views wired in the view binding: back finishes the screen,
     * the right icon saves, and the edit icon enters edit mode.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.iv_head_right:
                // The empty check also protects the substring below, which would get an end index
                // of -1 on an empty builder.
                if (selectedItems.isEmpty()) {
                    showToast("至少保留一项服务哦~");
                    break;
                }
                // Ids are joined in display order with a trailing comma that the substring then
                // drops; for example, ids 3, 8 and 12 give 3,8,12.
                StringBuilder temp = new StringBuilder();
                for (int i = 0; i < selectedItems.size(); i++) {
                    temp.append(selectedItems.get(i).id + ",");
                }
                String serviceid = temp.toString().substring(0, temp.toString().length() - 1);
                presenter.saveSelected(serviceid);
                break;
            case R.id.iv_edit:
                ivHeadRight.setVisibility(View.VISIBLE);
                editMode = true;
                refreshEditMode();
                break;
        }
    }

    /**
     * Sets the selected grid's height to whole rows of five. For example, 7 items give 7/5 = 1
     * plus 1 for the remainder, so 2 rows and a height of itemHeight * 2. Zero is treated as one
     * item so one row remains, and the layout params change only when the row count differs from
     * currentRowCount.
     */
    public final void updateExistHeight(int size) {
        if (size == 0) {
            size = 1;
        }
        try {
            int rowCount = (size / 5) + (size % 5 > 0 ? 1 : 0);
            if (rowCount <= 0) {
                rowCount = 1;
            }
            if (currentRowCount != rowCount) {
                currentRowCount = rowCount;
                ViewGroup.LayoutParams params = recyclerViewExist.getLayoutParams();
                params.height = itemHeight * rowCount;
                recyclerViewExist.setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts this screen; handleIntent reads isHideEdit back to decide whether the edit area is
     * hidden.
     */
    public static void launch(final Context context, boolean isHideEdit) {
        Intent intent = new Intent(context, EditFunctionActivity.class);
        intent.putExtra("isHideEdit", isHideEdit);
        context.startActivity(intent);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // A missing extra defaults to false, which keeps the edit area visible.
        hideEdit = intent.getBooleanExtra("isHideEdit", false);
    }

    /**
     * Needs an Activity context because of the cast. Any failure, including a non-Activity
     * context, returns 0, which leaves itemHeight at just the 2dp margin.
     */
    public int getScreenWidth(Context context) {
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            return metrics.widthPixels;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Creates the status bar setup with the statusdolor colour resource and the full-screen flag,
     * and applies it immediately.
     */
    public final void initDialog() {
        progressDialog = StatusBarConfig.create(this);
        progressDialog.setColor(R.color.statusdolor, 0.0f).setFullScreen(true).show();
    }
}

/*
 * Lets the user pick a village to bind. On start it fills three lists (bound, followed and hot
 * villages) through the presenter. A search box switches to a separate paged list that is loaded
 * here directly through the API client. A tap in any list checks the item's show_window flag, and
 * only the value 1 opens a confirm dialog whose confirm calls presenter.bindVillage. On success
 * the presenter calls onBindVillageSuccess, which posts a BindVillageEvent and pops this fragment.
 * The fields page, pageSize and keyword are shared: the text listeners and the refresh and
 * load-more callbacks write them, and loadSearchResult reads them.
 */
package com.ralvonex.zhengecun.ui.mine.nav.xiaoervillage;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;

import unnamed.BaseFragment2;
import unnamed.BindVillageEvent;
import unnamed.BindVillageResult;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentNavigator;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.PopupBuilder;
import unnamed.SearchResultAdapter2;
import unnamed.StringUtils2;
import unnamed.VillageAdapter;
import unnamed.VillageListResponse;
import unnamed.VillageListResponse2;
import unnamed.XiaoErVillageView;

/**
 * Acts as the presenter's view and as the click and refresh listener for all four adapters, so
 * every list callback lands in this class.
 */
public class XiaoErVillageFragment extends BaseFragment2<XiaoErVillagePresenter> implements XiaoErVillageView,
        VillageAdapter.OnVillageItemClickListener, OnRefreshLoadMoreListener, SearchResultAdapter2.OnVillageSearchItemClickListener {

    @BindView(R.id.cleditSearch)
    public ClearableEditText cleditSearch;
    @BindView(R.id.llTopSearch)
    public LinearLayout llTopSearch;
    @BindView(R.id.rvSearchResult)
    public RefreshLayout rvSearchResult;
    @BindView(R.id.llSearchView)
    public LinearLayout llSearchView;
    @BindView(R.id.recyclerView1)
    public RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    public RecyclerView recyclerView3;
    @BindView(R.id.llUnsearchView)
    public NestedScrollView llUnsearchView;
    @BindView(R.id.llView1)
    public LinearLayout llView1;
    @BindView(R.id.llView2)
    public LinearLayout llView2;
    @BindView(R.id.llView3)
    public LinearLayout llView3;

    /**
     * Set in onCreateView and used in onDestroyView to null the bound views; the search callback's
     * null check on rvSearchResult covers responses that arrive after that.
     */
    public Unbinder unbinder;
    public SearchResultAdapter2 searchAdapter;
    public CommonTipsDialog tipsDialog;
    /**
     * Three separate adapters of one type, told apart in onVillageItemClick by the fromTag each
     * gets in initView (1 bound, 2 followed, 3 hot).
     */
    public VillageAdapter bindingVillageAdapter;
    public VillageAdapter followVillageAdapter;
    public VillageAdapter hotVillageAdapter;
    /**
     * Search paging state: page is 1-based, reset by onRefresh and raised by onLoadMore; pageSize
     * is sent with each request and also serves as the full-page size that onSuccess compares
     * against.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Current search text; set untrimmed on every edit and trimmed on the search key, then read by
     * loadSearchResult when the request is built.
     */
    public String keyword = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields to the root view inflated by the base class.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field (see the binding class), so later network callbacks can
        // find rvSearchResult null.
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return 2131493301;
    }

    @Override
    public void initView(View contentView) {
        titleView.setText("选择村庄");


        searchAdapter = new SearchResultAdapter2();
        searchAdapter.setOnVillageSearchItemClickListener(this);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(activity);
        // Only the search list gets refresh and load-more support; the three other lists are plain
        // RecyclerViews with no paging.
        rvSearchResult.setUp(true, linearLayoutManager2, searchAdapter);
        rvSearchResult.setOnRefreshAndLoadMoreListener(this);

        bindingVillageAdapter = new VillageAdapter();
        bindingVillageAdapter.setOnVillageItemClickListener(this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(activity);
        recyclerView1.setLayoutManager(linearLayoutManager1);
        recyclerView1.setAdapter(bindingVillageAdapter);
        // The tag comes back as fromTag in onVillageItemClick and decides which adapter's data the
        // clicked position indexes into.
        bindingVillageAdapter.setFromTag(1);

        followVillageAdapter = new VillageAdapter();
        followVillageAdapter.setOnVillageItemClickListener(this);
        LinearLayoutManager linearLayoutManager2_1 = new LinearLayoutManager(activity);
        recyclerView2.setLayoutManager(linearLayoutManager2_1);
        recyclerView2.setAdapter(followVillageAdapter);
        followVillageAdapter.setFromTag(2);

        hotVillageAdapter = new VillageAdapter();
        hotVillageAdapter.setOnVillageItemClickListener(this);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(activity);
        recyclerView3.setLayoutManager(linearLayoutManager3);
        recyclerView3.setAdapter(hotVillageAdapter);
        hotVillageAdapter.setFromTag(3);


        initSearchListeners();

        // Fetches the three lists; the result arrives in showVillages or, on failure, in
        // onVillageListError.
        presenter.loadVillages();
    }

    public final void initSearchListeners() {
        cleditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box returns to the three-list view and drops old results; a
                // non-empty edit only updates keyword, and no search starts until the search key
                // is pressed.
                if (s.length() == 0) {
                    llUnsearchView.setVisibility(View.VISIBLE);
                    llSearchView.setVisibility(View.GONE);
                    searchAdapter.clearData();
                }
                keyword = s.toString();
            }
        });
        cleditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled and consumed; returning false for any
                // other action leaves it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = cleditSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        KeyboardUtils.hideSoftInput(activity);
                        //显示搜索结果
                        llSearchView.setVisibility(View.VISIBLE);
                        llUnsearchView.setVisibility(View.GONE);

                        // Starts the list's refresh; the registered onRefresh resets page and
                        // loads, and isRefreshing then tells onSuccess to replace the data rather
                        // than append it.
                        rvSearchResult.autoRefresh();
                    } else {
                        // Empty or whitespace-only input shows a toast, starts no search and still
                        // consumes the action.
                        showToast("请输入你想要搜索的内容哦~");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // A new search always restarts at page 1.
        page = 1;
        loadSearchResult();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request is sent; onError steps it back, so if page 3
        // fails, page returns to 2 and the next load-more asks for 3 again.
        page += 1;
        loadSearchResult();
    }

    /**
     * 搜索结果列表
     */
    public final void loadSearchResult() {
        // The second argument is fixed at 1. Keyword, page and pageSize are read when the call is
        // built, so edits made while it is in flight do not change this request.
        ApiClient.getApi().searchVillages(keyword, 1, page, pageSize).enqueue(new ApiCallback<VillageListResponse2>() {
            @Override
            public void onSuccess(VillageListResponse2 response) {
                // The view may have been unbound before the response arrives.
                if (rvSearchResult == null) {
                    return;
                }
                // During a refresh the first page replaces the list and an empty result shows the
                // empty state; otherwise the new page is appended.
                if (rvSearchResult.isRefreshing()) {
                    searchAdapter.setNewData(response.data);
                    if (StringUtils2.isEmpty(response.data)) {
                        rvSearchResult.showEmpty("暂无相关内容");
                    }
                } else {
                    searchAdapter.addData(response.data);
                }
                // Passes true only for a full page, e.g. 10 results with pageSize 10; 7 results or
                // null data pass false.
                rvSearchResult.setComplete(response.data != null && response.data.size() == pageSize);
            }

            @Override
            public void onError(String errorMsg) {
                // Rolls back the load-more step before the null check, so page stays correct even
                // when the view is gone; page 1 is never lowered.
                if (page > 1) page--;
                if (rvSearchResult == null) {
                    return;
                }
                rvSearchResult.showError(errorMsg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void onVillageListError(String errorMsg) {
        // A failed load hides all three sections, which leaves only the search box.
        llView1.setVisibility(View.GONE);
        llView2.setVisibility(View.GONE);
        llView3.setVisibility(View.GONE);
    }

    @Override
    public void showVillages(VillageListResponse response) {
        // Each section is shown only when its list is non-empty; an empty list hides the section
        // and leaves its adapter's earlier data untouched.
        if (!StringUtils2.isEmpty(response.binding_villages)) {
            bindingVillageAdapter.setNewData(response.binding_villages);
            llView1.setVisibility(View.VISIBLE);
        } else {
            llView1.setVisibility(View.GONE);
        }


        if (!StringUtils2.isEmpty(response.follow_villages)) {
            followVillageAdapter.setNewData(response.follow_villages);
            llView2.setVisibility(View.VISIBLE);
        } else {
            llView2.setVisibility(View.GONE);
        }


        if (!StringUtils2.isEmpty(response.hot_villages)) {
            hotVillageAdapter.setNewData(response.hot_villages);
            llView3.setVisibility(View.VISIBLE);
        } else {
            llView3.setVisibility(View.GONE);
        }
    }


    @Override
    public void onVillageItemClick(int position, int fromTag) {
        // Reads the tapped item from the adapter chosen by fromTag. Only show_window == 1 opens
        // the confirm dialog; any other value shows a toast, and an unknown fromTag does nothing.
        if (fromTag == 1) {
            int show_window = bindingVillageAdapter.getData().get(position).show_window;
            String villageId = bindingVillageAdapter.getData().get(position).village_id;
            String villageName = bindingVillageAdapter.getData().get(position).village_name;
            if (show_window == 1) {
                showSelectVillageDialog(villageId, villageName);
            } else {
                showToast("当前村庄未开通橱窗!");
            }
        } else if (fromTag == 2) {
            int show_window = followVillageAdapter.getData().get(position).show_window;
            String villageId = followVillageAdapter.getData().get(position).village_id;
            String villageName = followVillageAdapter.getData().get(position).village_name;
            if (show_window == 1) {
                showSelectVillageDialog(villageId, villageName);
            } else {
                showToast("当前村庄未开通橱窗!");
            }
        } else if (fromTag == 3) {
            int show_window = hotVillageAdapter.getData().get(position).show_window;
            String villageId = hotVillageAdapter.getData().get(position).village_id;
            String villageName = hotVillageAdapter.getData().get(position).village_name;
            if (show_window == 1) {
                showSelectVillageDialog(villageId, villageName);
            } else {
                showToast("当前村庄未开通橱窗!");
            }
        }
    }

    @Override
    public void onSearchItemClick(int position) {
        // Same rule as onVillageItemClick, applied to the search adapter's item at the tapped
        // position.
        if (searchAdapter.getData().get(position).show_window == 1) {
            showSelectVillageDialog(searchAdapter.getData().get(position).village_id, searchAdapter.getData().get(position).village_name);
        } else {
            showToast("当前村庄未开通橱窗!");
        }
    }

    public final void showSelectVillageDialog(final String villageId, final String villageName) {
        // Builds a new dialog on every call and keeps it in tipsDialog; the villageId and
        // villageName captured here are what confirm sends.
        tipsDialog = new CommonTipsDialog(activity, "是否选择以下村庄", villageName).setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                XiaoErVillageFragment.this.showLoading("请稍等..");
                // The result comes back through onBindVillageSuccess, or through onShowError on
                // failure.
                presenter.bindVillage(villageId, villageName);
            }

            @Override
            public void onCancel() {

            }
        });
        new PopupBuilder.Builder(activity).asCustom(tipsDialog);
        tipsDialog.show();
    }

    @Override
    public void onShowError(String msg) {
        showToast(msg);
    }

    @Override
    public void onBindVillageSuccess(BindVillageResult response, String villageId, String villageName) {
        // Publishes the chosen id and name on the default event bus for subscribers, then leaves
        // this screen.
        EventBus.getDefault().post(new BindVillageEvent(villageId, villageName));
        FragmentNavigator.popBackStack(getFragmentManager());
    }


}

/*
 * Loads search results through the presenter, which reports back through showVillageList or
 * showError. onRefresh resets to page 1. onLoadMore asks for the next page but does not advance
 * page until the answer comes. Each answer holds both lists, and the fragment keeps the one its
 * type picks.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.index.indexsearch.searchvillage.villagechild.VillageChildPresenter;

import java.util.List;

/**
 * "More" of a village search: all the villages found for the keyword, those already on the app (type 1)
 * or those not yet (type 2), a page at a time.
 */
public class VillageChildFragment extends BaseFragment2<VillageChildPresenter> implements VillageChildView, OnRefreshLoadMoreListener {

    public int type;
    public String keyword;
    public int page = 1;
    public RefreshLayout refreshlayout;
    public VillageAdapter adapter;

    public static VillageChildFragment newInstance(int type, String keyword) {
        VillageChildFragment fragment = new VillageChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refresh_list;
    }

    @Override
    public void initArguments(Bundle bundle) {
        type = bundle.getInt("type");
        keyword = bundle.getString("keyword");
    }

    @Override
    public void initView(View view) {
        // type 1 titles the list as settled villages; any other value titles it as not settled.
        titleView.setText(type == 1 ? "已入驻村庄" : "未入驻村庄");
        refreshlayout = view.findViewById(R.id.refreshlayout);
        adapter = new VillageAdapter(context);
        refreshlayout.init(true, new LinearLayoutManager(context), adapter);
        refreshlayout.setOnRefreshAndLoadMoreListener(this);
        refreshlayout.autoRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        // The 0 argument and the page size of 10 are fixed; the size must match the 10 checked in
        // showVillageList.
        presenter.searchVillages(keyword, 0, page, 10);
    }

    @Override
    public void onLoadMore() {
        // page is raised only in showVillageList once results arrive, so a failed load-more
        // retries the same page.
        presenter.searchVillages(keyword, 0, page + 1, 10);
    }

    @Override
    public void showVillageList(VillageListResult result) {
        List<VillageListResponse.VillageItem> list = type == 1 ? result.already_stationed : result.no_stationed;
        // Chooses replace or append by whether a pull-to-refresh is in progress, not by the page
        // number.
        if (refreshlayout.isRefreshing()) {
            adapter.setData(list);
            if (StringUtils2.isEmpty(list)) {
                refreshlayout.showEmpty("暂无相关内容");
            }
        } else {
            page++;
            adapter.addAll(list);
        }
        // A full page of 10 means more may exist; 7 results, an empty list or null end the
        // loading.
        refreshlayout.setComplete(list != null && list.size() == 10);
    }

    @Override
    public void showError(String message) {
        refreshlayout.showError(message);
    }
}

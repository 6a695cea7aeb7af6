/*
 * Loads pages straight from ApiClient and observes each result with the fragment as lifecycle
 * owner. load(toPage) picks the call by type: 1 fetches by customer id, and any other value by
 * village id. page advances only after a successful answer. Page 1 replaces the adapter's data and
 * posts the total, while later pages append.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chen.baseui.activity.BaseActivity;
import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.dynamic.DynamicTypeAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * A village's circle (type 2, by village id) or a villager's dynamics (type 1, by customer id), a page at a time;
 * the count goes to the page's tab (DynamicNumEvent).
 */
public class VillageCircleFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    /**
     * Also the full-page test: a page of exactly 10 items means more may follow.
     */
    public static final int PAGE_SIZE = 10;
    public String id;
    public int type;
    public int page = 1;
    public RefreshLayout refreshlayout;
    public DynamicTypeAdapter adapter;

    public static VillageCircleFragment newInstance(String id, int type) {
        VillageCircleFragment fragment = new VillageCircleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refresh_list;
    }

    @Override
    public void initArguments(Bundle bundle) {
        id = bundle.getString("id");
        type = bundle.getInt("type");
    }

    @Override
    public void initView(View view) {
        refreshlayout = view.findViewById(R.id.refreshlayout);
        adapter = new DynamicTypeAdapter((BaseActivity) getActivity());
        refreshlayout.init(true, new LinearLayoutManager(context), adapter);
        refreshlayout.setOnRefreshAndLoadMoreListener(this);
        refreshlayout.autoRefresh();
    }

    @Override
    public void onRefresh() {
        load(1);
    }

    @Override
    public void onLoadMore() {
        // For example, after page 3 has loaded this asks for 4, and page becomes 4 only on
        // success.
        load(page + 1);
    }

    public void load(int toPage) {
        (type == 1 ? ApiClient.getInstance().getWatchedBlogs(id, toPage, PAGE_SIZE)
                : ApiClient.getInstance().getBlogIndex(id, 0, toPage, PAGE_SIZE)).observe(this, response -> {
            // A failed response, or one without data, shows the error and leaves page and the list
            // unchanged.
            if (!response.isSuccess() || response.data == null) {
                refreshlayout.showError(response.message);
                return;
            }
            page = toPage;
            if (toPage == 1) {
                adapter.setNewData(response.data.data);
                // Only page 1 posts the total, so the tab count updates on refresh but not while
                // paging.
                EventBus.getDefault().post(new DynamicNumEvent(response.data.total));
            } else {
                adapter.addData(response.data.data);
            }
            // The empty state shows only for an empty first page; an empty later page just ends
            // loading, since 0 is not PAGE_SIZE.
            if (toPage == 1 && (response.data.data == null || response.data.data.isEmpty())) {
                refreshlayout.showEmpty();
            } else {
                // Null data counts as no more pages.
                refreshlayout.setComplete(response.data.data != null && response.data.data.size() == PAGE_SIZE);
            }
        });
    }
}

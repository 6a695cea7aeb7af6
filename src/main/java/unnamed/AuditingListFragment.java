/*
 * Shows the join requests of one status in a pull-to-refresh list, loading pages of 10 from
 * getWaitAuditCustomersPaged for the current user's village. A refresh resets to page 1 and
 * replaces the data, while load-more moves to the next page and appends. A tapped row opens the
 * villager's info screen, in mode 1 for a waiting request and mode 2 for any other.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.manager.auditing.auditchild.AuditingChildAdapter;
import com.ralvonex.zhengecun.ui.invillage.manager.contact.villagecontact.VillagerInfoActivity;

/** The requests to join the village of one status (-1 all, 0 waiting, 1 passed, 2 refused); a waiting one opens to be audited. */
public class AuditingListFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    public AuditingChildAdapter adapter;
    public RefreshLayout refreshLayout;
    public int status;
    /**
     * The page last asked for; it starts at 1 and is stepped back when a later page fails, so the
     * next load-more asks for it again.
     */
    public int page = 1;

    public static AuditingListFragment newInstance(int status) {
        AuditingListFragment fragment = new AuditingListFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auditing_list;
    }

    @Override
    public void initView(View view) {
        setTitleBarEnabled(false);
        // Needs the status argument that newInstance sets; when the fragment has no arguments,
        // getArguments() returns null and this line throws.
        status = getArguments().getInt("status");
        adapter = new AuditingChildAdapter(activity);
        adapter.setOnItemClickListener((a, v, position) -> {
            AuditListData.AuditItem item = adapter.getData().get(position);
            VillagerInfoActivity.start(activity, item.customer_id, item.status == 0 ? 1 : 2);
        });
        refreshLayout = view.findViewById(R.id.rl_auditing_list);
        refreshLayout.setUp(true, new LinearLayoutManager(activity), adapter);
        refreshLayout.setOnRefreshAndLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        load();
    }

    @Override
    public void onLoadMore() {
        page++;
        load();
    }

    public void load() {
        // The answer is observed with this fragment as lifecycle owner, so LiveData delivers it
        // only while the fragment is at least started.
        ApiClient.getInstance().getWaitAuditCustomersPaged(UserManager.getInstance().getVillageId(), status, page, 10).observe(this, response -> {
            if (!response.isSuccess()) {
                // A failed first page leaves page at 1, while a failed page 3 steps it back to 2.
                if (page > 1) page--;
                refreshLayout.showError(response.message);
                return;
            }
            if (page == 1) adapter.setNewData(response.data.data);
            else adapter.addData(response.data.data);
            // The flag passed to setComplete is true only when exactly 10 rows came back: 10 rows
            // gives true, while 7 rows or a null list gives false.
            refreshLayout.setComplete(response.data.data != null && response.data.data.size() == 10);
            // The empty text shows only when the whole list is empty after this answer, not when
            // just this page came back empty.
            if (adapter.getData().isEmpty()) refreshLayout.showEmpty("暂无相关内容");
        });
    }
}

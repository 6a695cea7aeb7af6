/*
 * newInstance stores the letter state in the arguments, initArguments reads it back, and initView
 * wires the adapter and the refresh layout and then starts the first refresh. onRefresh resets
 * page and onLoadMore advances it before both call load. The reply either replaces or extends the
 * rows, and it ends loading once a short page comes back.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.manager.dealletter.DealLetterActivity;
import com.ralvonex.zhengecun.ui.invillage.manager.dealletter.letterchild.DealLetterListAdapter;

/** The village's letters in one state (-1 all, 0 waiting, 1 handled, 3 to be rated), a page at a time; DealLetterActivity answers the taps. */
public class LetterStatusFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    /**
     * The state filter sent with every request, read from the arguments.
     */
    public int status;
    /**
     * The page the next load asks for, starting at 1.
     */
    public int page = 1;
    public RefreshLayout refreshLayout;
    public DealLetterListAdapter adapter;

    public static LetterStatusFragment newInstance(int status) {
        LetterStatusFragment fragment = new LetterStatusFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_letter_status;
    }

    @Override
    public void initArguments(Bundle bundle) {
        status = bundle.getInt("status");
    }

    @Override
    public void initView(View view) {
        titleBar.setVisibility(View.GONE);
        adapter = new DealLetterListAdapter(context);
        // The host must be a DealLetterActivity; otherwise this cast throws.
        DealLetterActivity letters = (DealLetterActivity) activity;
        adapter.setItemClickListener(new DealLetterListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String mailId) {
                letters.onItemClick(mailId);
            }

            @Override
            public void onHandleClick(String mailId) {
                letters.onHandleClick(mailId);
            }

            @Override
            public void onTransferClick(String mailId) {
                letters.onTransferClick(mailId);
            }

            @Override
            public void onItemCheckedChanged(int position, int checked) {
                // The mail id is read from the adapter's current data at the toggled position.
                letters.updateUnhide(adapter.getData().get(position).mail_id, position, checked);
            }
        });
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setup(true, new LinearLayoutManager(context), adapter);
        refreshLayout.setOnRefreshAndLoadMoreListener(this);
        // Triggers the first load through onRefresh.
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
        ApiClient.getInstance().getMailListByCustomer(UserManager.getInstance().getVillageId(), status, 2, null, page, 10).observe(this, response -> {
            if (!response.isSuccess()) {
                // A failed load-more takes its page back, so the next load-more asks for it again.
                // For example, if page 3 fails, page returns to 2 and the next onLoadMore asks for
                // 3.
                if (page > 1) page--;
                refreshLayout.showError(response.message);
                return;
            }
            if (page == 1) adapter.setNewData(response.data.data); else adapter.addData(response.data.data);
            // The empty notice is shown only on page 1; an empty later page just ends loading.
            if (page == 1 && StringUtils2.isEmpty(response.data.data)) refreshLayout.showEmpty("当前暂无相关信件");
            // True only when exactly 10 rows came back, matching the page size requested above.
            // For example, 10 rows passes true, while 7 rows or null passes false.
            refreshLayout.setComplete(response.data.data != null && response.data.data.size() == 10);
        });
    }
}

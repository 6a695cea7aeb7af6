/*
 * Shows a refund's history entries as a vertical list. newInstance stores the refund detail as a
 * Serializable argument, and initArguments reads it back. initView then keeps only entries that
 * have a time and flags the first and last of them for the adapter.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.chathistory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment2;
import unnamed.ChatHistoryAdapter;
import unnamed.ChatHistoryView;
import unnamed.RefundsDetailBean;
import unnamed.StringUtils2;

public class ChatHistoryFragment extends BaseFragment2<ChatHistoryPresenter> implements ChatHistoryView {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;
    @BindView(R.id.ll_nodata)
    public LinearLayout llNodata;
    public Unbinder unbinder;
    public ChatHistoryAdapter adapter;
    /**
     * Filled only by initArguments; initView dereferences it, so the arguments must carry a
     * non-null bean under this key.
     */
    public RefundsDetailBean refundsDetaiBean;

    @Override
    public int getLayoutId() {
        return 2131493154;
    }


    public static ChatHistoryFragment newInstance(RefundsDetailBean refundsDetailBean) {
        ChatHistoryFragment fragment = new ChatHistoryFragment();
        Bundle args = new Bundle();
        args.putSerializable("refundsDetaiBean", refundsDetailBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        refundsDetaiBean = (RefundsDetailBean) bundle.getSerializable("refundsDetaiBean");
    }

    @Override
    public void initView(View view) {
        tvTitle.setText("协商历史");

        adapter = new ChatHistoryAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        // When refund_line is empty by StringUtils2.isEmpty, the adapter is given no data at all.
        if (!StringUtils2.isEmpty(refundsDetaiBean.refund_line)) {
            //如果有数据，就显示
            final List<RefundsDetailBean.RefundLine> refundLine = new ArrayList<RefundsDetailBean.RefundLine>();
            for (int i = 0; i < refundsDetaiBean.refund_line.size(); i++) {
                // Entries with an empty time are skipped. For example, three entries whose middle
                // one has no time leave two: the first is marked as top and the second as having
                // no bottom line.
                if (!StringUtils2.isEmpty(refundsDetaiBean.refund_line.get(i).time)) {
                    refundLine.add(refundsDetaiBean.refund_line.get(i));
                }
            }
            if (!refundLine.isEmpty()) {
                // The list is new, but its elements are the bean's own entry objects, so these
                // flags stay set on the RefundsDetailBean that was passed in.
                refundLine.get(0).isTop = 1;
                refundLine.get(0).hasTopLine = 0;
                // Both branches clear the bottom line of the last entry. With one entry, index 0
                // is also the last, so that single entry ends up with no top or bottom line.
                if (refundLine.size() > 1) {
                    refundLine.get(refundLine.size() - 1).hasButoomLine = 0;
                } else {
                    refundLine.get(0).hasButoomLine = 0;
                }
            }
            adapter.setNewData(refundLine);
        }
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
        unbinder.unbind();
    }

}

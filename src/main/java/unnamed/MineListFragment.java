/*
 * Builds a single-page list screen from what a subclass supplies: a title, a request, how to take
 * rows out of its data, and two texts per row. initView sets the title, attaches an adapter whose
 * convert writes name and detail into each row, and enqueues the request once; no further page is
 * requested.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.R;

import java.util.List;

import retrofit2.Call;

/**
 * One of the lists the mine tab opens (follows, fans, lives, collected goods, refunds): a title and the
 * first page that its request answers, each row a name over a line of detail.
 */
public abstract class MineListFragment<D, T> extends BaseFragment {

    public BaseQuickAdapter<T, BaseViewHolder> adapter;

    public abstract String title();

    public abstract Call<ApiResponse<D>> request();

    public abstract List<T> rows(D data);

    public abstract String name(T row);

    public abstract String detail(T row);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_list;
    }

    @Override
    public void initView(View view) {
        tvTitle.setText(title());
        adapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_mine_list) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                helper.setText(R.id.tv_name, name(item)).setText(R.id.tv_desc, detail(item));
            }
        };
        RecyclerView list = findView(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // Sent each time the view is built, after the adapter is attached, so a result always has
        // a list to go into.
        request().enqueue(new ApiCallback<D>() {
            @Override
            public void onSuccess(D data) {
                // Null data, a null list or an empty list all show the empty view; rows() is never
                // given null data.
                List<T> rows = data == null ? null : rows(data);
                if (rows == null || rows.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    adapter.setNewData(rows);
                }
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }
        });
    }
}

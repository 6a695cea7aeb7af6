/*
 * Shows one review type's comments for a product as a paged list inside a RefreshLayout. A refresh
 * reloads page 1 and replaces the adapter's data, while load-more asks for the next page and
 * appends it. showComments tells the two apart by whether the layout is refreshing. Every received
 * response is also kept in order, so an image tap, given a position across the whole list, can be
 * traced back to its page and comment before the image viewer opens.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.commentlist.commentchild;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.ui.main.common.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment2;
import unnamed.CommentAdapter;
import unnamed.CommentChildView;
import unnamed.GoodsCommentBean;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.StringUtils2;

public class CommentChildFragment extends BaseFragment2<CommentChildPresenter> implements CommentChildView, CommentAdapter.OnImageItemClickListener, OnRefreshLoadMoreListener {


    public Unbinder unbinder;
    public RefreshLayout refreshlayout;
    public String goodsId;
    public int type;
    /**
     * Number of the last page shown. Load-more asks for pageIndex + 1, and showComments advances
     * this value only when that page arrives.
     */
    public int pageIndex = 1;
    /**
     * The page size for every request, also used to judge whether a page came back full.
     */
    public int pageSize = 10;
    /**
     * Reused for each image tap; it is cleared before the tapped comment's images are copied in.
     */
    public List<String> images;

    public CommentAdapter commentAdapter;

    /**
     * The latest response received, used as the fallback page in onImageItemClick.
     */
    public GoodsCommentBean commentResult;

    /**
     * Responses in the order their rows were added to the adapter, reset on each refresh.
     */
    private final List<GoodsCommentBean> commentPages = new ArrayList<>();

    public static CommentChildFragment newInstance(String goodsId, int type) {
        CommentChildFragment fragment = new CommentChildFragment();
        Bundle b = new Bundle();
        b.putString("goods_id", goodsId);
        b.putInt("type", type);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void parseArguments(Bundle bundle) {
        super.parseArguments(bundle);
        this.goodsId = bundle.getString("goods_id");
        this.type = bundle.getInt("type");
    }

    @Override
    public int getLayoutId() {
        return 2131493155;
    }

    @Override
    public void showErrorMessage(String msg) {
        refreshlayout.showError(msg);
    }

    @Override
    public void showComments(GoodsCommentBean commentResult) {
        this.commentResult = commentResult;
        // While refreshing, the response replaces everything shown and the page history restarts;
        // otherwise it is an appended page.
        if (refreshlayout.isRefreshing()) {
            commentPages.clear();
            commentAdapter.setData(commentResult.comment_list.data);
            if (StringUtils2.isEmpty(commentResult.comment_list.data)) {
                refreshlayout.showEmpty("暂无评价", 2131231394);
            }
        } else {
            // Because pageIndex advances here and not in onLoadMore, a failed load-more leaves it
            // alone and the next attempt asks for the same page.
            pageIndex++;
            commentAdapter.addData(commentResult.comment_list.data);
        }
        // Added after any clear, so after a refresh this response is the first entry.
        commentPages.add(commentResult);
        // The flag is true only for a non-null page of exactly pageSize rows: 10 of 10 gives true,
        // while 7 rows or null gives false.
        refreshlayout.setComplete(commentResult.comment_list.data == null ? false : commentResult.comment_list.data.size() != pageSize ? false : true);
    }

    @Override
    public void initView(View view) {
        headerView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
        setShowHeader(false);
        images = new ArrayList<>();
        commentAdapter = new CommentAdapter(context);
        commentAdapter.setOnEvalutionImagItemClickListener(this);
        // The adapter and the listener are in place before autoRefresh, so any refresh it starts
        // reaches onRefresh.
        refreshlayout.setup(true, new LinearLayoutManager(context), commentAdapter);
        refreshlayout.setOnRefreshAndLoadMoreListener(this);
        refreshlayout.autoRefresh();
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

    @Override
    public void onLoadMore() {
        // Skipped silently when no presenter is set.
        if (presenter != null)
            ((CommentChildPresenter) presenter).loadComments(goodsId, type, pageIndex + 1, pageSize);
    }

    @Override
    public void onRefresh() {
        // Reset before the request so later load-more calls count on from page 1.
        pageIndex = 1;
        if (presenter != null)
            ((CommentChildPresenter) presenter).loadComments(goodsId, type, pageIndex, pageSize);
    }

    /**
     * position counts across the whole list, and the loop subtracts each stored page's row count
     * until the position falls inside one page. With two pages of 10 rows, position 13 passes the
     * first page (13 ≥ 10, so index becomes 3) and lands on row 3 of the second. If no stored page
     * covers the position, the latest response is used with the remaining index.
     */
    @Override
    public void onImageItemClick(View view, int position, String userItemName, int item) {
        images.clear();
        int index = position;
        GoodsCommentBean page = commentResult;
        for (GoodsCommentBean p : commentPages) {
            int size = p.comment_list.data == null ? 0 : p.comment_list.data.size();
            if (index < size) {
                page = p;
                break;
            }
            index -= size;
        }
        for (int i = 0; i < page.comment_list.data.get(index).comment_images.size(); i++) {
            images.add(page.comment_list.data.get(index).comment_images.get(i));
        }
        // item goes through as the start index, and the tapped view's measured size is passed
        // along.
        ImagePagerActivity.startImagePagerActivity(context, images, item, new ImagePagerActivity.ImageSize(
                view.getMeasuredWidth(), view.getMeasuredHeight()));
    }
}

/*
 * Shows one paged list of letters, filtered by the type and role passed to newInstance. Refresh
 * and load-more both go through LetterChildPresenter, which calls back onLettersLoaded or
 * onLoadFailed. Role 0 uses the status-filtered request and every other role uses the plain paged
 * one. The page counter advances only when a load-more result arrives. Row taps open a
 * LetterDetailFragment, the evaluate button opens a score dialog for role 1, and detail-refresh or
 * letter-commit events reload the list.
 */
package com.ralvonex.zhengecun.ui.invillage.villager.myletter.letterchild;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseActivity;
import com.chen.baseui.refresh.RefreshLayout;
import com.lxj.xpopup.core.BasePopupView;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.villager.myletter.letterdetail.LetterDetailFragment;
import com.ralvonex.zhengecun.widget.popup.MailScoreDialog;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiClient;
import unnamed.BaseFragment2;
import unnamed.DetailRefreshEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentNavigator;
import unnamed.LetterAdapter;
import unnamed.LetterChildView;
import unnamed.LetterCommitEvent;
import unnamed.LetterListResponse;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.PopupBuilder;
import unnamed.StringUtils2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UserManager;

public class LetterChildFragment extends BaseFragment2<LetterChildPresenter> implements
        LetterChildView, LetterAdapter.OnLetterItemClickListener, OnRefreshLoadMoreListener {

    public RefreshLayout refreshlayout;
    public Unbinder unbinder;
    public LinearLayout llRootView;
    /**
     * The last page loaded successfully: onRefresh resets it to 1, and each appended result in
     * onLettersLoaded raises it by one.
     */
    public int page = 1;
    public int type;
    public int role;
    public LetterAdapter adapter;

    /**
     * Arguments survive fragment re-creation; initArguments reads them back, and a missing key
     * reads as 0.
     */
    public static LetterChildFragment newInstance(int type, int role) {
        LetterChildFragment fragment = new LetterChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("role", role);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_letter_child;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        type = arguments.getInt("type");
        role = arguments.getInt("role");
    }


    /**
     * Requests page + 1 without changing page, so a failed load-more asks for the same page again
     * next time. Role 0 uses the overload with status fixed at 1.
     */
    @Override
    public void onLoadMore() {
        if (presenter != null) {
            if (role != 0) {
                presenter.loadLetters(UserManager.getInstance().getToken(), type, role, page + 1, 10);
            } else {
                presenter.loadLetters(UserManager.getInstance().getToken(), type, role, 1, page + 1, 10);
            }
        }
    }

    @Override
    public void initView(View v) {
        // Role 2 gets a back button and a title divider; all other roles hide both.
        tvTitle.setText(role == 2?"交办信件":"信件列表");
        backView.setVisibility(role == 2?View.VISIBLE: View.GONE);
        titleLineView.setVisibility(role == 2?View.VISIBLE: View.GONE);
        setImmersive(false);
        adapter = new LetterAdapter(activity, role);
        adapter.setOnLetterItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        refreshlayout.init(true, layoutManager, adapter);
        refreshlayout.setOnRefreshAndLoadMoreListener(this);
        refreshlayout.setNestedScrollingEnabled(false);
        refreshlayout.autoRefresh();

        refreshlayout.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerview, final int newState) {

                super.onScrollStateChanged(recyclerview, newState);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerview.getLayoutManager();

                switch (newState) {

                    case RecyclerView.SCROLL_STATE_IDLE:

                        if (layoutManager == null) {
                            return;
                        }

                        layoutManager.findLastCompletelyVisibleItemPosition();
                        layoutManager.findFirstCompletelyVisibleItemPosition();
                        layoutManager.getItemCount();

                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Must stay paired with the unregister in onDestroyView, since EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Only role 1 can score, and only a letter with status 1 and evaluate 0; for example, status 1
     * with evaluate 1 does nothing.
     */
    @Override
    public void onEvaluateClick(int position) {
        if (role != 1) {
            return;
        }
        LetterListResponse.Letter letter = adapter.getData().get(position);
        if (letter.status == 1) {
            // 已经处理，判断是否评分过
            if (letter.evaluate == 0) {
                showScoreDialog(position);
            }
        }
    }

    /**
     * The letter is captured when the dialog opens. After a successful score, the row at position
     * is marked evaluated locally and redrawn, so onEvaluateClick will not offer the dialog for it
     * again.
     */
    public final void showScoreDialog(final int position) {
        BasePopupView dialog;
        final LetterListResponse.Letter letter = adapter.getData().get(position);
        dialog = new MailScoreDialog(activity).setOnScoreListener(score ->
                ApiClient.getApi().scoreMail(letter.mail_id, score).observe(activity, result -> {
                    showToast("打分成功!");
                    adapter.getData().get(position).evaluate = 1;
                    adapter.notifyItemChanged(position);
                }));
        new PopupBuilder.Builder(activity).asCustom(dialog);
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // A refresh always starts over from page 1, with role 0 again taking the status 1 request.
        page = 1;
        if (presenter != null) {
            if (role == 0) {
                presenter.loadLetters(UserManager.getInstance().getToken(), type, role, 1, page, 10);
            } else {
                presenter.loadLetters(UserManager.getInstance().getToken(), type, role, page, 10);
            }
        }
    }

    @Override
    public void onLettersLoaded(LetterListResponse letterResponse) {
        // isRefreshing decides the path. A refresh result replaces the list and shows the empty
        // placeholder when there is no data. Otherwise the result is appended and page moves
        // forward.
        if (refreshlayout.isRefreshing()) {
            adapter.setNewList(letterResponse.data);
            if (StringUtils2.isEmpty(letterResponse.data)) {
                refreshlayout.showEmpty("当前暂无信件", R.mipmap.ic_default_failure);
            }
        } else {
            page += 1;
            adapter.appendList(letterResponse.data);
        }
        // Only a full page of 10 rows leaves paging open; 7 rows or null data ends it. This 10
        // must match the pageSize sent by onRefresh and onLoadMore.
        refreshlayout.setComplete(letterResponse.data != null && letterResponse.data.size() == 10);
    }

    @Override
    public void onLoadFailed(String error) {
        // Refresh and load-more failures both land here and show the same error view.
        refreshlayout.showError(error);
    }

    @Override
    public void onItemClick(int position) {
        // The detail page gets this fragment's role and the letter's mail_id and is added to the
        // activity's container.
        String mail_id = adapter.getData().get(position).mail_id;
        FragmentNavigator.add(activity.getSupportFragmentManager(),
                LetterDetailFragment.newInstance(role, mail_id),
                BaseActivity.CONTAINER);
    }

    /**
     * Runs on the main thread because it drives the refresh view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSuccess(DetailRefreshEvent refreshEvent) {
        refreshlayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commitLetter(LetterCommitEvent event) {
        refreshlayout.autoRefresh();
    }


}

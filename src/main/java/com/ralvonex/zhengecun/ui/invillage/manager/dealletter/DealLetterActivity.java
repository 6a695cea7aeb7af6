/*
 * Shows letters in four tabbed status pages and, once a search is submitted, swaps that view for a
 * paged result list filled from ApiClient. Submitting a search stores the keyword and calls
 * refreshLayout.autoRefresh(). The onRefresh and onLoadMore callbacks reset or advance pageNo and
 * pass the stored keyword to loadLetters. Each response either replaces or appends adapter data,
 * depending on whether the layout is refreshing. Row callbacks open the letter detail, show a
 * handle or transfer dialog, or send a hide flag for one mail.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.dealletter;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chen.baseui.activity.BaseMvpActivity;
import com.chen.baseui.refresh.RefreshLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.ralvonex.zhengecun.ui.invillage.manager.dealletter.letterchild.DealLetterListAdapter;
import com.ralvonex.zhengecun.ui.invillage.manager.dealletter.letterdetail.LetterDetailActivity;
import com.ralvonex.zhengecun.widget.ClearableEditText;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.ApiClient;
import unnamed.UserManager;
import unnamed.LetterStatusFragment;
import unnamed.TransferDialogFragment;
import unnamed.VillagePagerAdapter;
import unnamed.HandleDialogFragment;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.StringUtils2;
import unnamed.FragmentNavigator;
import unnamed.DealLetterView;

/**
 * Acts as the MVP view, the row-click listener of the result adapter and the refresh/load-more
 * listener of refreshLayout.
 */
public class DealLetterActivity extends BaseMvpActivity<DealLetterPresenter> implements DealLetterView, DealLetterListAdapter.ItemClickListener, OnRefreshLoadMoreListener {

    public ImageView backButton;
    public ClearableEditText searchInput;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Order matters: tabLayout.setViewPager pairs these pages with tabTitles by index.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ConstraintLayout defaultLayout, searchResultLayout;
    public RefreshLayout refreshLayout;
    public DealLetterListAdapter letterAdapter;

    /**
     * Set only when a search is submitted, so refreshes and later pages keep using the last
     * submitted text even after the field is edited.
     */
    public String keyword;
    public final String[] tabTitles = {"全部", "待处理", "已处理", "待评价"};
    /**
     * One-based page index: onRefresh sets it to 1 and each onLoadMore adds 1.
     */
    public int pageNo = 1;

    @Override
    public int getLayoutId() {
        return 2131492935;
    }

    @Override
    public void initView(View rootView) {
        backButton = rootView.findViewById(2131297235);
        searchInput = rootView.findViewById(2131296871);
        TextView textView = rootView.findViewById(2131299099);
        tabLayout = rootView.findViewById(2131298410);
        viewPager = rootView.findViewById(2131299297);
        defaultLayout = rootView.findViewById(2131299266);
        searchResultLayout = rootView.findViewById(2131298366);
        refreshLayout = rootView.findViewById(2131298183);

        backButton.setOnClickListener(v -> finish());

        letterAdapter = new DealLetterListAdapter(this);
        letterAdapter.setItemClickListener(this);
        refreshLayout.setOnRefreshAndLoadMoreListener(this);
        refreshLayout.setupRecyclerView(true, new LinearLayoutManager(this), letterAdapter);

        // The four status arguments (-1, 0, 1, 3) line up in order with the four tab titles.
        fragments.add(LetterStatusFragment.newInstance(-1));
        fragments.add(LetterStatusFragment.newInstance(0));
        fragments.add(LetterStatusFragment.newInstance(1));
        fragments.add(LetterStatusFragment.newInstance(3));
        VillagePagerAdapter pagerAdapter = new VillagePagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // With a limit of 4 and only four pages, every tab stays alive while switching.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, tabTitles);

        initSearch();
    }

    public final void initSearch() {
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // requireNonNull throws if the field returns no Editable; trimming means input of
                // only spaces counts as empty.
                keyword = Objects.requireNonNull(searchInput.getText()).toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    KeyboardUtils.hideSoftInput(this);
                    searchResultLayout.setVisibility(View.VISIBLE);
                    defaultLayout.setVisibility(View.GONE);
                    // The keyword is already stored at this point, so the refresh and load-more
                    // callbacks query with it.
                    refreshLayout.autoRefresh();
                } else {
                    showToast("请输入你想要搜索的内容哦~");
                }
                // The search action is consumed even when the input is empty, so only the toast
                // appears.
                return true;
            }
            return false;
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a fully cleared field returns to the tabs; keyword keeps its last value.
                if (s.length() == 0) {
                    searchResultLayout.setVisibility(View.GONE);
                    defaultLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadLetters(keyword);
    }

    @Override
    public void onLoadMore() {
        pageNo += 1;
        loadLetters(keyword);
    }

    public final void loadLetters(String searchText) {
        // Asks for 10 letters per page; the 10 in the setComplete check below must match it.
        ApiClient.getInstance().getMailListByCustomer(UserManager.getInstance().getVillageId(),
                -1, 0, searchText, pageNo, 10).observe(this, stringApiResponse -> {
            if (stringApiResponse.isSuccess()) {
                // A refresh replaces the list and later pages are appended. For example, a refresh
                // puts 10 rows in the list, then load more sets pageNo to 2 and adds the next rows
                // after them.
                if (refreshLayout.isRefreshing()) {
                    letterAdapter.setNewData(stringApiResponse.data.data);
                    // setNewData has already run, so an empty first page shows the empty state
                    // over an empty list.
                    if (StringUtils2.isEmpty(stringApiResponse.data.data)) {
                        refreshLayout.showEmpty("当前暂无相关信件");
                    }
                } else {
                    letterAdapter.addData(stringApiResponse.data.data);
                }
                // only a full page of 10 letters means more may follow
                refreshLayout.setComplete(stringApiResponse.data.data != null
                        && stringApiResponse.data.data.size() == 10);
            } else {
                // On failure pageNo keeps any value onLoadMore gave it.
                refreshLayout.stopLoading();
                refreshLayout.showError(stringApiResponse.message);
            }
        });
    }

    @Override
    public void onItemClick(String mailId) {
        LetterDetailActivity.start(this, mailId, true);
    }

    @Override
    public void onHandleClick(String mailId) {
        HandleDialogFragment dialogFragment = HandleDialogFragment.newInstance(mailId);
        // The activity's TAG is used as the dialog's fragment tag, as in onTransferClick.
        FragmentNavigator.show(getSupportFragmentManager(), dialogFragment, TAG);
    }

    @Override
    public void onTransferClick(String mailId) {
        TransferDialogFragment dialogFragment = TransferDialogFragment.newInstance(mailId);
        FragmentNavigator.show(getSupportFragmentManager(), dialogFragment, TAG);
    }

    @Override
    public void onItemCheckedChanged(int position, int checked) {
        // Looks up the mail id from the adapter row at this position, so the position must still
        // be inside the adapter's data.
        updateUnhide(letterAdapter.getData().get(position).mail_id, position, checked);
    }

    /**
     * Launches this screen with no extras, since it reads none.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, DealLetterActivity.class));
    }

    /**
     * Only a failed request is reported, through a toast; on success the list is left unchanged.
     */
    public final void updateUnhide(String mailId, final int position, int unhide) {
        ApiClient.getInstance().unhideMail(mailId, unhide)
                .observe(this, apiResponse -> {
                    if (!apiResponse.isSuccess()) {
                        showToast(apiResponse.message);
                    }
                });
    }
}

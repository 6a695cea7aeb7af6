/*
 * Searches conversations either locally or on the server, depending on the type code passed at
 * start. On creation it binds the layout, styles the status bar, starts fetching the user's talk
 * list in the background and sets up a list that cannot be refreshed. When the keyboard's search
 * action fires, type 1 filters the fetched talk list by name and any other type sends the keyword
 * to the server. In both cases the results replace the adapter's data and switch the list to an
 * empty, content or error state.
 */
package com.ralvonex.zhengecun.ui.invillage.cunge;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.ui.invillage.cunge.adapter.TalkSearchAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityCunSearchBinding;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.LiveDataObserver;
import unnamed.UserManager;
import unnamed.StatusBarConfig;
import unnamed.TalkListData;
import unnamed.ViewBinder;

public class CunSearchActivity extends BaseActivity {
    public ActivityCunSearchBinding binding;
    public TalkSearchAdapter adapter;
    /**
     * Stays null until the background fetch in loadTalkList succeeds; a failed fetch leaves it
     * null.
     */
    public List<TalkListData.Talk> talkList;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, CunSearchActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initView(View v) {
        binding = (ActivityCunSearchBinding) ViewBinder.setContentView(this, 2131492934);
        initStatusBar();
        initRecycler();
    }

    public final void initStatusBar() {
        StatusBarConfig.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(2131099772, 0.0F)
                .keyboardEnable(true)
                .init();
    }

    public final void loadTalkList() {
        String userId = UserManager.getInstance().getUserId();

        ApiClient.getInstance().getTalkList(userId).observe(this, new LiveDataObserver<ApiResponse<TalkListData>>() {
            @Override
            public void onResult(ApiResponse<TalkListData> customerDetail) {
                if (customerDetail.isSuccess()) {
                    // Replaces the whole list on each success; the adapter is not touched here,
                    // only when the user searches.
                    talkList = customerDetail.data.list;
                }
            }
        });
    }

    public final void initRecycler() {
        binding.ivBack.setOnClickListener(v -> finish());

        // Defaults to 0 when absent, which doSearch treats like any other non-1 type and routes to
        // the server search.
        final int type = getIntent().getIntExtra("type", 0);

        loadTalkList();

        adapter = new TalkSearchAdapter();
        binding.refreshLayout.setup(false, new LinearLayoutManager(this), adapter);
        binding.refreshLayout.setRefreshEnabled(false);

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions lets the
                // editor apply its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch(type);
                    return true;
                }
                return false;
            }
        });
    }

    public final void doSearch(int type) {
        List<TalkListData.Talk> list = new ArrayList<>();
        String keyword = binding.etSearch.getText().toString();
        if (type == 1) {
            // filter the already loaded conversations by name
            if (talkList == null) return;
            for (int i = 0; i < talkList.size(); i++) {
                // Plain case-sensitive substring match: keyword "ab" matches a name "tab" but not
                // "TAB". Talks with no name are skipped.
                if (!TextUtils.isEmpty(talkList.get(i).name) && talkList.get(i).name.contains(keyword)) {
                    list.add(talkList.get(i));
                }
            }
            adapter.setSearchType(1);
            adapter.setNewData(list);
            if (list.size() == 0) {
                binding.refreshLayout.showEmpty();
            } else {
                binding.refreshLayout.showContent();
            }
        } else {
            searchRemote(keyword);
        }
    }

    public final void searchRemote(String keyword) {
        String userId = UserManager.getInstance().getUserId();

        ApiClient.getInstance().searchGroupMember(userId, keyword, null).observe(this, new LiveDataObserver<ApiResponse<TalkListData>>() {
            @Override
            public void onResult(ApiResponse<TalkListData> customerDetail) {
                if (customerDetail.isSuccess()) {
                    final List<TalkListData.Talk> data = customerDetail.data.list;
                    // Marks these rows with search type 2, in contrast to the type 1 set by the
                    // local filter.
                    adapter.setSearchType(2);
                    adapter.setNewData(data);
                    binding.refreshLayout.onLoadSuccess(data, 0);
                } else {
                    binding.refreshLayout.showError("");
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        // The layout is inflated through the binding in initView, not through this id.
        return 0;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }
}

/*
 * Lets the user search regions by keyword and pick one. When a stored isAuth flag is 0, the user
 * is sent to a VillagerAuthFragment first. Input passes through a character filter and a
 * 20-character cap. The search button or the keyboard action starts a refresh, and the layout's
 * refresh and load-more callbacks fetch pages of 10 through the presenter, whose answers return to
 * showSearchResult. With the flag set, the pick is posted on EventBus and the screen closes. The
 * activity registers itself with EventBus in onCreate, so a bind event posted later while the auth
 * fragment is open also closes it.
 */
package com.ralvonex.zhengecun.ui.invillage.selectjiontype.searchbindvillage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chen.baseui.activity.BaseActivity;
import com.chen.baseui.activity.BaseMvpActivity;
import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.invillage.villager.villagerauth.VillagerAuthFragment;
import com.ralvonex.zhengecun.widget.ClearableEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.BaseQuickAdapter2;
import unnamed.BindVillageEvent;
import unnamed.BindVillageSuccessEvent;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FragmentNavigator;
import unnamed.InVillageEvent;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.RegionListResponse;
import unnamed.SearchBindAdapter;
import unnamed.SearchBindView;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;

public class SearchBindActivity extends BaseMvpActivity<SearchBindPresenter> implements
        SearchBindView, OnRefreshLoadMoreListener, BaseQuickAdapter2.OnItemClickListener {

    public ImageView ivBack;
    public ClearableEditText cleditSearch;
    public TextView tvSearch;
    public RefreshLayout refreshlayout;

    /**
     * Search text. The watcher stores it trimmed, the keyboard action stores it raw from the
     * field, and it is empty after clearing.
     */
    public String keyword;
    /**
     * Sent unchanged with every request and read from the launching intent.
     */
    public int searchType;
    /**
     * Last loaded page. Only showSearchResult advances it; load-more just requests the next
     * number.
     */
    public int page = 1;
    public SearchBindAdapter adapter;

    public InputFilter alnumFilter;
    public InputFilter lengthFilter;

    public Unbinder unbinder;

    public StatusBarConfig statusBar;

    public final void initStatusBar() {
        statusBar = StatusBarConfig.with(this);
        statusBar.fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.color_d7000b, 0.0f)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_bind_other_layout;
    }

    @Override
    public void initView(View view) {
        // Every view field below is null until this binding runs, so it must stay first.
        unbinder = ButterKnife.bind(this, view);

        initStatusBar();

        adapter = new SearchBindAdapter(this);
        adapter.setOnItemClickListener(this);
        refreshlayout.setup(true, new LinearLayoutManager(this), adapter);
        refreshlayout.setOnRefreshAndLoadMoreListener(this);

        cleditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; any other action returns false for default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Takes the field's text directly rather than the watcher's trimmed value.
                    keyword = cleditSearch.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        KeyboardUtils.hideSoftInput(SearchBindActivity.this);
                        refreshlayout.startRefresh();
                    } else {
                        showToast("请输入你想要搜索的内容哦~");
                    }
                    return true;
                }
                return false;
            }
        });

        cleditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // An empty field hides the list and empties keyword, so the search button then
                // shows a prompt toast instead of searching.
                if (length == 0) {
                    refreshlayout.setVisibility(View.GONE);
                    keyword = "";
                } else {
                    keyword = s.toString().trim();
                }
            }
        });

        // The handler is not stored, so this callback cannot be cancelled. The null check skips it
        // when unbind has already cleared cleditSearch.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (cleditSearch != null) {
                    focusAndShowKeyboard(cleditSearch);
                }
            }
        }, 500);

        // Keeps only letters, digits and CJK characters
        alnumFilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // Copies only the characters that match the pattern. For example, "x_y 7" becomes
                // "xy7", and input with no matching character inserts nothing.
                String speChat = source.toString();

                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < speChat.length(); i++) {
                    char c = speChat.charAt(i);
                    Pattern pattern = Pattern.compile("[a-zA-Z0-9\u4e00-\u9fa5]");
                    Matcher matcher = pattern.matcher(c + "");
                    if (matcher.matches()) {
                        sb.append(c);
                    }
                }
                return sb;
            }
        };
        lengthFilter = new InputFilter.LengthFilter(20);
        // The character filter runs first, so the cap of 20 applies to the text that is left after
        // filtering.
        cleditSearch.setFilters(new InputFilter[]{alnumFilter, lengthFilter});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is done here and reversed in onDestroy because needEventBus returns false.
        // The two subscriber methods below depend on it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering keeps EventBus from delivering bind events to a destroyed activity.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void readIntent(Intent intent) {
        super.readIntent(intent);
        // Search type 1 is used when the extra is absent.
        searchType = intent.getIntExtra("searchType", 1);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_search) {
            if (StringUtils2.isEmpty(keyword))
                showToast("请输入你想要搜索的内容哦~");
            else {
                KeyboardUtils.hideSoftInput(this);
                refreshlayout.startRefresh();
            }
        }
    }

    /**
     * 请输入框强行获取焦点并弹出软键盘
     */
    public void focusAndShowKeyboard(ClearableEditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the rows last set or appended by showSearchResult.
        RegionListResponse.Region region = adapter.getData().get(position);
        String region_id = region.region_id;
        String region_name = region.region_name;
        // Any nonzero stored value counts as authenticated. A missing value reads as 0.
        boolean authed = App.getInt("isAuth", 0) != 0;
        if (!authed) {
            // Opens the auth fragment with 1 and the region id in the base container over this
            // screen. The activity stays open until a bind event arrives.
            FragmentNavigator.addFragment(getSupportFragmentManager(), VillagerAuthFragment.newInstance(1, region_id), BaseActivity.containerId);
        } else {
            // The event carries an empty first argument plus the region id and name. The screen
            // closes right after posting.
            EventBus.getDefault().post(new InVillageEvent("", region_id, region_name));
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always starts again from page 1.
        page = 1;
        presenter.search(keyword, searchType, page, 10);
    }

    @Override
    public void loadNextPage() {
        // page stays unchanged until an answer arrives, so after a failure a retry requests the
        // same page.
        presenter.search(keyword, searchType, page + 1, 10);
    }

    /**
     * Stores the search type in the extra that readIntent reads back.
     */
    public static void start(Context view, int searchType) {
        Intent intent = new Intent(view, SearchBindActivity.class);
        intent.putExtra("searchType", searchType);
        view.startActivity(intent);
    }

    @Override
    public boolean needEventBus() {
        // Returns false. Registration is handled by hand in onCreate and onDestroy.
        return false;
    }

    /**
     * Either bind event closes this screen. Both are delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindedVillageSuccess(BindVillageEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindedVillageSuccess(BindVillageSuccessEvent event) {
        finish();
    }

    @Override
    public void showSearchResult(RegionListResponse regionListResponse) {
        refreshlayout.setVisibility(View.VISIBLE);
        // While refreshing, the first page replaces the list and an empty result shows the empty
        // state. Otherwise rows are appended and page moves forward, for example from 1 to 2.
        if (refreshlayout.isRefreshing()) {
            adapter.setNewData(regionListResponse.data);
            if (StringUtils2.isEmpty(regionListResponse.data)) {
                refreshlayout.showEmpty();
            }
        } else {
            page++;
            adapter.addData(regionListResponse.data);
        }
        // Loading stays enabled only after a full page of 10. For example, 10 rows allow another
        // load, while 4 rows or null data end paging.
        refreshlayout.setComplete(regionListResponse.data != null && regionListResponse.data.size() == 10);
    }


    @Override
    public void showError(String msg) {
        // Shows the error on the list and leaves page unchanged.
        refreshlayout.setError(msg);
    }

}

/*
 * Search screen for group-buy goods within one ems_id. A search runs when the keyboard search key
 * is pressed or a history entry is tapped. Either one sets keyword, swaps the history panel for
 * the result list and triggers a refresh, which calls GroupBuySearchPresenter.searchGoods with
 * page size 10. The presenter returns results through showSearchResult or showError. Search
 * history lives in historyList, which is loaded from preferences as a JSON string list in initView
 * and written back in onDestroy. Emptying the text field shows the history panel again.
 */
package com.ralvonex.zhengecun.ui.invillage.groupbuy.searchgoods;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chen.baseui.activity.BaseMvpActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo.PinProductDetailActivity;
import com.ralvonex.zhengecun.widget.ClearableEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ConfirmCallback;
import unnamed.EmptyUtils;
import unnamed.GoodsListResponse;
import unnamed.GroupBuySearchAdapter;
import unnamed.GroupBuySearchBinding;
import unnamed.GroupBuySearchView;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.PopupDialog;
import unnamed.RecyclerAdapter;
import unnamed.StatusBarConfig;
import unnamed.ViewBinder;

public class GroupBuySearchActivity extends BaseMvpActivity<GroupBuySearchPresenter> implements GroupBuySearchView, View.OnClickListener, GroupBuySearchAdapter.OnGoodsItemClickListener, OnRefreshLoadMoreListener {
    public GroupBuySearchBinding binding;
    public GroupBuySearchAdapter adapter;
    public StatusBarConfig statusBarConfig;
    /**
     * Number of the last page shown. onRefresh resets it to 1, and it rises only when a load-more
     * result arrives.
     */
    public int pageIndex = 1;
    /**
     * Read from the ems_id extra in parseIntent and passed with every search and to the product
     * detail screen.
     */
    public String emsId;
    public String keyword;
    /**
     * Newest entries come first, with no duplicates and at most 12 entries. This is the list
     * historyAdapter displays.
     */
    public List<String> historyList;
    public RecyclerAdapter<String> historyAdapter;
    public InputFilter alnumFilter;
    public InputFilter lengthFilter;

    @Override
    public int getLayoutId() {
        return 2131492945;
    }

    @Override
    public void parseIntent(Intent intent) {
        super.parseIntent(intent);
        emsId = intent.getStringExtra("ems_id");
    }

    @Override
    public boolean useDefaultStatusBar() {
        return false;
    }

    @Override
    public void initView(View view) {
        binding = (GroupBuySearchBinding) ViewBinder.setContentView(this, 2131492945);
        binding.setOnClik(this);
        initStatusBar();
        adapter = new GroupBuySearchAdapter(this);
        adapter.setOnGoBuyClickListener(this);
        binding.refreshLayout.init(true, new LinearLayoutManager(this), adapter);
        binding.refreshLayout.setOnRefreshAndLoadMoreListener(this);
        historyList = new ArrayList<>();
        // History rows show the entry text. Tapping one runs the same flow as the search key, but
        // it refreshes at once without the 500 ms delay and does not change the history order.
        historyAdapter = new RecyclerAdapter<String>(historyList) {
            @Override
            public int getItemLayoutId(int position, String s) {
                return 2131493349;
            }

            @Override
            public void bindItem(RecyclerAdapter.ItemHolder holder, int position, String s) {
                holder.setText(R.id.tv, s);
            }

            @Override
            public void onItemClick(int position, String item) {
                binding.etSearch.setText(item);
                binding.etSearch.setSelection(item.length());
                keyword = item;
                binding.refreshLayout.setVisibility(View.VISIBLE);
                binding.layoutHistory.setVisibility(View.GONE);
                KeyboardUtils.hideSoftInput(GroupBuySearchActivity.this);
                binding.refreshLayout.autoRefresh();
            }
        };
        // Must run after historyAdapter is created, because loadHistory attaches it to rvHistory.
        loadHistory();
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled here. Returning false lets other actions
                // fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = binding.etSearch.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        KeyboardUtils.hideSoftInput(GroupBuySearchActivity.this);
                        binding.refreshLayout.setVisibility(View.VISIBLE);
                        binding.layoutHistory.setVisibility(View.GONE);
                        // A keyword already in the list keeps its position. A new one goes to the
                        // front, and when that makes 13 entries the last, oldest one is dropped.
                        if (!historyList.contains(keyword))
                            historyList.add(0, keyword);
                        // keep at most 12 history entries
                        if (historyList.size() > 12)
                            historyList.remove(historyList.size() - 1);
                        // The refresh starts 500 ms after the keyboard is asked to hide.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.refreshLayout.autoRefresh();
                            }
                        }, 500);
                    } else {
                        showToast("请输入你想要搜索的内容哦~");
                    }
                    return true;
                }
                return false;
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field brings back the history panel, and the empty hint is shown only
                // when there is no history.
                if (s.length() == 0) {
                    binding.refreshLayout.setVisibility(View.GONE);
                    binding.layoutHistory.setVisibility(View.VISIBLE);
                    if (historyList.size() == 0) binding.emptyHistoryView.setVisibility(View.VISIBLE);
                    else binding.emptyHistoryView.setVisibility(View.GONE);
                    historyAdapter.notifyChanged();
                } else {
                    binding.emptyHistoryView.setVisibility(View.GONE);
                }
            }
        });

        // Focuses the field and opens the keyboard 500 ms after setup.
        new Handler().postDelayed(() -> showKeyboard(binding.etSearch), 500);

        // keep only letters, digits and CJK characters
        alnumFilter = (source, start, end, dest, dstart, dend) -> {
            // Each typed or pasted chunk is checked one character at a time, and only matching
            // characters are kept. For example, pasting "ab-1 c" yields "ab1c". Returning the
            // builder replaces the whole source range.
            String inputStr = source.toString();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < inputStr.length(); i++) {
                char c = inputStr.charAt(i);
                String singleCharacter = "" + c;
                Pattern p = Pattern.compile("[a-zA-Z0-9\u4e00-\u9fa5]");
                Matcher m = p.matcher(singleCharacter);
                if (m.matches()) {
                    builder.append(c);
                }
            }
            return builder;
        };
        lengthFilter = new InputFilter.LengthFilter(20);
        // Filters run in array order, so unwanted characters are stripped first and the
        // 20-character limit applies to what remains.
        binding.etSearch.setFilters(new InputFilter[]{alnumFilter, lengthFilter});
    }

    /**
     * Makes the field focusable, focuses it, and asks the input method service to show the soft
     * keyboard for it.
     */
    public void showKeyboard(ClearableEditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) et.getContext().getSystemService(Service.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et, 0);
    }

    public final void initStatusBar() {
        statusBarConfig = StatusBarConfig.with(this);
        statusBarConfig.fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(2131099772, 0F)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void showSearchResult(GoodsListResponse response) {
        // A refresh replaces the list and shows the empty message when no goods came back. Any
        // other result is treated as a loaded next page, so pageIndex advances and the items are
        // appended.
        if (binding.refreshLayout.isRefreshing()) {
            adapter.setItems(response.goods_list.data);
            if (EmptyUtils.isEmpty(response.goods_list.data)) {
                binding.refreshLayout.showEmpty("暂无此商品");
            }
        } else {
            pageIndex++;
            adapter.addItems(response.goods_list.data);
        }
        // setComplete gets true only when exactly 10 items, a full page, came back. Fewer items or
        // null data give false.
        binding.refreshLayout.setComplete(response.goods_list.data != null && response.goods_list.data.size() == 10);
    }

    @Override
    public void showError(String message) {
        binding.refreshLayout.showError(message);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        presenter.searchGoods(keyword, emsId, pageIndex, 10);
    }

    @Override
    public void loadNextPage() {
        // Requests the page after pageIndex without changing it. With pageIndex 2 it asks for page
        // 3, and pageIndex becomes 3 only in showSearchResult.
        presenter.searchGoods(keyword, emsId, pageIndex + 1, 10);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == binding.clearHistoryButton) {
            confirmClearHistory();
        } else if (v == binding.backButton) {
            beforeFinish();
            finish();
        }
    }

    public final void confirmClearHistory() {
        // With no history to clear, a toast is shown instead of the confirm dialog.
        if (EmptyUtils.isEmpty(historyList)) {
            showToast("暂无搜索记录!");
            return;
        }
        new PopupDialog.PopupBuilder(GroupBuySearchActivity.this)
                .asConfirm("", "确定删除所有记录吗?", new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // On confirm, the adapter data, the stored preference entry and the empty
                        // hint are all updated.
                        historyAdapter.clearData();
                        historyAdapter.notifyChanged();
                        App.getPreferences().edit().remove("save_group_record").apply();
                        binding.emptyHistoryView.setVisibility(View.VISIBLE);
                    }
                }).show();
    }

    public final void loadHistory() {
        // An empty or missing stored value only attaches the adapter. Otherwise the stored JSON
        // array of strings is parsed and added to historyList.
        String his = App.getString("save_group_record", "");
        if (EmptyUtils.isEmpty(his)) {
            binding.rvHistory.setAdapter(historyAdapter);
            return;
        }
        if (historyAdapter != null) {
            List<String> recordList = new Gson().fromJson(his, new TypeToken<List<String>>() {
            }.getType());
            binding.emptyHistoryView.setVisibility(recordList.size() == 0 ? View.VISIBLE : View.GONE);
            historyList.addAll(recordList);
            binding.rvHistory.setAdapter(historyAdapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stores the current history as JSON under save_group_record, the key loadHistory reads.
        App.putString("save_group_record", new Gson().toJson(historyList));
    }

    @Override
    public void onGoBuyClick(int position) {
        // Opens the product detail for the tapped goods' id, passing an empty third argument and
        // this screen's emsId.
        PinProductDetailActivity.start(
                GroupBuySearchActivity.this,
                adapter.getData().get(position).id,
                "",
                emsId
        );
    }

    /**
     * Starts the screen with emsId in the ems_id extra that parseIntent reads.
     */
    public static void start(Context context, String emsId) {
        Intent intent = new Intent(context, GroupBuySearchActivity.class);
        intent.putExtra("ems_id", emsId);
        context.startActivity(intent);
    }
}

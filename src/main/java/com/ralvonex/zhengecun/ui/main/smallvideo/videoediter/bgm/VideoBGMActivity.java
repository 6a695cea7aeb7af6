/*
 * Lets the user pick background music for a video, from a paged default list or from keyword
 * search results, and returns the chosen track's local file to the caller. Each list has its own
 * backing list, adapter, refresh layout and page counter, and listMode records which one is on
 * screen. The presenter loads pages by type (0 main, 1 search) and calls back into
 * onMusicListLoaded or onMusicListFailed. Tapping "use" downloads the track through the
 * BgmDownloadManager singleton, whose listener moves the item's down_status from 2 (in progress)
 * to 3 (file ready) or back to 1. Search history is a shared list, restored from preferences in
 * initView and saved as JSON in onDestroy.
 */
package com.ralvonex.zhengecun.ui.main.smallvideo.videoediter.bgm;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chen.baseui.activity.BaseMvpActivity;
import com.chen.baseui.refresh.RefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvonex.zhengecun.R;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.qcloud.ugckit.UGCKit;
import com.tencent.qcloud.ugckit.component.progressbutton.SampleProgressButton;
import com.tencent.qcloud.ugckit.module.effect.bgm.TCMusicInfo;
import com.tencent.qcloud.ugckit.utils.BackgroundTasks;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.flowlayout.FlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.AudioPlayer;
import unnamed.BgmDownloadManager;
import unnamed.MusicAdapter;
import unnamed.BgmListData;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.RecyclerAdapter;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;
import unnamed.VideoBGMView;

/**
 * 腾讯云背景音乐设置界面
 */
public class VideoBGMActivity extends BaseMvpActivity<VideoBGMPresenter> implements VideoBGMView, View.OnClickListener {

    /**
     * Backing list of musicAdapter, changed in place with clear and addAll so the adapter sees the
     * changes; download callbacks index it by position.
     */
    public final List<TCMusicInfo> musicList = new ArrayList<>();
    /**
     * Backing list of searchAdapter, used the same way as musicList for the search results.
     */
    public final List<TCMusicInfo> searchMusicList = new ArrayList<>();
    /**
     * Created in initView and shared by reference with historyAdapter; newest keyword first, at
     * most 12 entries.
     */
    public List<String> searchHistory;
    public MusicAdapter musicAdapter, searchAdapter;
    public RecyclerAdapter<String> historyAdapter;
    public BgmDownloadManager.DownloadListener bgmDownloadListener;
    public RefreshLayout musicRefreshLayout,searchRefreshLayout;
    /**
     * Page counters hold the last page loaded: load more asks for page + 1, and onMusicListLoaded
     * only increments the counter when that page arrives. The page size also decides whether more
     * pages may exist.
     */
    public int musicPage = 1,musicPageSize = 10;
    public int searchPage = 1,searchPageSize = 10;
    /**
     * listmode是指用来判断是主页音乐列表还是搜索列表
     * <p>
     * 0 首页音乐列表
     * 1 搜索列表
     */
    public int listMode = 0;
    /**
     * Copy of listMode taken when a download starts, so the download callbacks update the list
     * that started it even after the view has switched.
     */
    private int downloadListMode = 0;
    public StatusBarConfig progressDialog;
    /**
     * Default shared preferences, read by markDownloaded, where a track's music_name maps to its
     * local file path.
     */
    public SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(UGCKit.getAppContext());
    public String searchKeyword;//搜索关键词
    public ClearableEditText searchEditText;
    public TextView cancelSearchText,emptyHistoryText;
    public LinearLayout backLayout,historyContainer;
    public ImageView clearHistoryButton;
    /**
     * Both filters are built and set on the search box in initListeners.
     */
    public InputFilter alnumFilter, lengthFilter;
    public FlowLayout historyFlowLayout;

    @Override
    public void onPageFinish() {
        // Hides the soft keyboard when the page finishes so it does not stay open over the
        // previous screen.
        super.onPageFinish();
        //隐藏键盘
        KeyboardUtils.hideSoftInput(VideoBGMActivity.this);
    }

    /**
     * Empties the history chips, deletes the "save_user_record" preference entry and shows the
     * empty-history hint.
     */
    public final void clearSearchHistory() {
        historyAdapter.clearData();
        historyAdapter.notifyChanged();
        App.getPrefs().edit().remove("save_user_record").apply();
        emptyHistoryText.setVisibility(View.VISIBLE);
    }

    /**
     * Must run after initView has found the views and built the adapters, because every listener
     * here dereferences them. The download listener is set on the singleton manager and cleared
     * again in onDestroy.
     */
    public final void initListeners() {
        bgmDownloadListener = new BgmDownloadManager.DownloadListener() {
            @Override
            public void onBgmDownloadSuccess(final int position, String filePath) {
                String res = "onBgmDownloadSuccess filePath:" + filePath;

                try {
                    // Sleeps 200 ms on whatever thread the download manager calls back on, before
                    // the UI update is posted.
                    Thread.sleep(200);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Adapter changes are posted to the UI thread. downloadListMode picks the list,
                // and position is the index passed to download() in startDownload.
                BackgroundTasks.getInstance().runOnUiThread(() -> {
                    if (downloadListMode == 0) {
                        TCMusicInfo tcBgmInfo = musicList.get(position);
                        // Status 3 together with localPath makes the next "use" tap return this
                        // file instead of downloading again.
                        tcBgmInfo.down_status = 3;
                        tcBgmInfo.localPath = filePath;
                        musicAdapter.updateItem(position, tcBgmInfo);
                    } else {
                        TCMusicInfo tcBgmInfo = searchMusicList.get(position);
                        tcBgmInfo.down_status = 3;
                        tcBgmInfo.localPath = filePath;
                        searchAdapter.updateItem(position, tcBgmInfo);
                    }
                });
            }

            @Override
            public void onDownloadFail(final int position, String errorMsg) {
                String res = "onDownloadFail errorMsg:" + errorMsg;
                BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (downloadListMode == 0) {
                            TCMusicInfo tcBgmInfo = musicList.get(position);
                            // Resetting to status 1 with progress 0 lets the "use" button start
                            // the download again.
                            tcBgmInfo.down_status = 1;
                            tcBgmInfo.progress = 0;
                            musicAdapter.updateItem(position, tcBgmInfo);
                        } else {
                            TCMusicInfo tcBgmInfo = searchMusicList.get(position);
                            tcBgmInfo.down_status = 1;
                            tcBgmInfo.progress = 0;
                            searchAdapter.updateItem(position, tcBgmInfo);
                        }
                        ToastUtil.toastShortMessage(getResources().getString(2131821144));
                    }
                });
            }

            @Override
            public void onDownloadProgress(final int position, final int progress) {
                String res = "onDownloadProgress progress:" + progress;
                BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (downloadListMode == 0) {
                            // Skips the update when the list has been emptied, for example by a
                            // refresh during the download.
                            if (musicList != null && musicList.size() > 0) {
                                TCMusicInfo tcBgmInfo = musicList.get(position);
                                if (tcBgmInfo != null) {
                                    tcBgmInfo.down_status = 2;
                                    tcBgmInfo.progress = progress;
                                    musicAdapter.updateItem(position, tcBgmInfo);
                                }
                            }
                        } else {
                            if (searchMusicList != null && searchMusicList.size() > 0) {
                                TCMusicInfo tcBgmInfo = searchMusicList.get(position);
                                if (tcBgmInfo != null) {
                                    tcBgmInfo.down_status = 2;
                                    tcBgmInfo.progress = progress;
                                    searchAdapter.updateItem(position, tcBgmInfo);
                                }
                            }
                        }
                    }
                });
            }

        };
        BgmDownloadManager.getInstance().setListener(bgmDownloadListener);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled and consumed (true). Other actions return
                // false so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKeyword = searchEditText.getText().toString();
                    if (!TextUtils.isEmpty(searchKeyword)) {
                        KeyboardUtils.hideSoftInput(VideoBGMActivity.this);
                        // If the box had focus, clearFocus runs the focus listener's loss branch,
                        // which shows the main list and sets listMode to 0. The lines after it
                        // switch to the search list, so they must come after this call.
                        searchEditText.clearFocus();
                        musicRefreshLayout.setVisibility(View.GONE);
                        historyContainer.setVisibility(View.GONE);
                        searchRefreshLayout.setVisibility(View.VISIBLE);
                        listMode = 1;
                        // A keyword already in the history keeps its place. A new one goes to the
                        // front, and a 13th entry pushes out the oldest: for example, 12 entries
                        // plus "rain" gives 13, and the last one is removed.
                        if (!searchHistory.contains(searchKeyword)) {
                            searchHistory.add(0, searchKeyword);
                        }
                        if (searchHistory.size() > 12) {
                            searchHistory.remove(searchHistory.size()-1);
                        }
                        historyAdapter.notifyChanged();

                        // Page 1 of the search is loaded 500 ms later. autoRefresh leads to
                        // onRefresh, which resets searchPage and queries with searchKeyword.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                searchRefreshLayout.autoRefresh();
                            }
                        },500);
                    }else {
                        showToast("请输入你想要搜索的内容哦~");
                    }
                    return true;
                }
                return false;
            }
        });
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus hides both lists and shows the history panel with the cancel
                // button. Losing focus brings back the main list and sets listMode to 0.
                if (hasFocus){
                    musicRefreshLayout.setVisibility(View.GONE);
                    searchRefreshLayout.setVisibility(View.GONE);
                    cancelSearchText.setVisibility(View.VISIBLE);
                    historyContainer.setVisibility(View.VISIBLE);
                    if (searchHistory.size() == 0) {
                        emptyHistoryText.setVisibility(View.VISIBLE);
                    }
                    else {
                        emptyHistoryText.setVisibility(View.GONE);
                    }
                    historyAdapter.notifyChanged();
                }
                else {
                    historyContainer.setVisibility(View.GONE);
                    cancelSearchText.setVisibility(View.GONE);
                    searchRefreshLayout.setVisibility(View.GONE);
                    musicRefreshLayout.setVisibility(View.VISIBLE);
                    listMode = 0;
                }
            }
        });
        // Rebuilds the inserted text, keeping only ASCII letters, digits and CJK ideographs from
        // U+4E00 to U+9FA5, and drops every other character without notice. For example, pasting
        // "a b!1" inserts "ab1".
        alnumFilter = (source, start, end, dest, dstart, dend) -> {
            String text = source.toString();
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < text.length(); i++) {
                char codePoint = text.charAt(i);
                if (Pattern.compile("[a-zA-Z0-9\u4E00-\u9FA5]").matcher(codePoint + "").matches()) {
                    s.append(codePoint);
                }
            }
            return s;
        };
        // Runs after alnumFilter, so the 20-character limit counts only the characters that were
        // kept.
        lengthFilter = new InputFilter.LengthFilter(20);
        searchEditText.setFilters(new InputFilter[]{alnumFilter, lengthFilter});
    }

    public final void restoreSearchHistory() {
        // Reads the JSON list that onDestroy saves under "save_bgm_record".
        String saveSearchRecord = App.getPrefString("save_bgm_record", "");
        if (!StringUtils2.isEmpty(saveSearchRecord) && historyAdapter != null) {
            List<String> saveSearchRecordList = new Gson().fromJson(saveSearchRecord, new TypeToken<List<String>>(){}.getType());
            // The empty hint changes here only when a saved list exists. With nothing saved, its
            // visibility is left as it was.
            emptyHistoryText.setVisibility(saveSearchRecordList.size() == 0 ? View.VISIBLE:View.GONE);
            searchHistory.addAll(saveSearchRecordList);
        }
        // Attaches the adapter even when nothing was restored, so history added later by searches
        // still shows.
        historyFlowLayout.setAdapter(historyAdapter);
    }

    public final void initProgressDialog() {
        progressDialog =  StatusBarConfig.with(this);
        // Sets up the status bar: content not fitted to system windows, dark status bar text, a
        // colour resource with 0.0f, and keyboard handling enabled.
        progressDialog.fitsSystemWindows(false).statusBarDarkFont(true).statusBarColor(2131099774, 0.0f).keyboardEnable(true).init();
    }

    @Override
    public void initView(View root) {
        // Finds the views and builds the three adapters first, then resets to the main-list state,
        // and only then calls initListeners and restoreSearchHistory, which depend on all of them.
        initProgressDialog();

        backLayout = findViewById(R.id.layout_back);
        backLayout.setOnClickListener(v -> finish());

        musicRefreshLayout = findViewById(R.id.refresh_music);
        searchRefreshLayout = findViewById(R.id.refresh_search_music);
        searchEditText = findViewById(R.id.et_search);

        historyContainer = findViewById(R.id.tv_search_history);
        emptyHistoryText = findViewById(R.id.showTitle);
        historyFlowLayout = findViewById(2131296935);
        clearHistoryButton = findViewById(R.id.bt_del_all);
        clearHistoryButton.setOnClickListener(view -> clearSearchHistory());
        cancelSearchText = findViewById(R.id.tv_cancel);
        cancelSearchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消键盘
                KeyboardUtils.hideSoftInput(VideoBGMActivity.this);

                historyContainer.setVisibility(View.GONE);
                searchRefreshLayout.setVisibility(View.GONE);
                musicRefreshLayout.setVisibility(View.VISIBLE);
                cancelSearchText.setVisibility(View.GONE);
                searchEditText.setText("");
                searchEditText.setHint("搜索");
                searchEditText.clearFocus();
                searchKeyword = "";
                listMode = 0;
            }
        });

        //初始化历史记录
        searchHistory = new ArrayList<>();
        // Wraps searchHistory itself, so adding to or trimming the list followed by notifyChanged
        // updates the chips.
        historyAdapter = new RecyclerAdapter<String>(searchHistory) {

            @Override
            public void onItemClick(int position, String data) {
                // Tapping a chip reruns that keyword's search: it hides the keyboard, switches to
                // the search list and refreshes after 300 ms. As in the search action, clearFocus
                // comes before the view switch.
                searchEditText.setText(data);
                searchKeyword = data;

                //隐藏键盘
                KeyboardUtils.hideSoftInput(VideoBGMActivity.this);
                searchEditText.clearFocus();

                musicRefreshLayout.setVisibility(View.GONE);
                historyContainer.setVisibility(View.GONE);
                searchRefreshLayout.setVisibility(View.VISIBLE);
                cancelSearchText.setVisibility(View.VISIBLE);
                listMode = 1;

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        searchRefreshLayout.autoRefresh();
                    }
                },300);
            }

            @Override
            public void bindItem(RecyclerAdapter.ItemHolder holder, int position, String data) {
                holder.setText(R.id.tv,data);
            }

            @Override
            public int getItemLayoutId(int position, String data) {
                return 2131493349;
            }

        };

        //---------------------主页音乐列表-----------------------
        musicAdapter = new MusicAdapter(this, musicList);
        musicAdapter.setOnClickSubItemListener(new MusicAdapter.OnClickSubItemListener() {
            @Override
            public void onClickPlay(int position) {
                // 功能是播放音乐
                TCMusicInfo tcBgmInfo = musicList.get(position);
                AudioPlayer.play(VideoBGMActivity.this, tcBgmInfo.music_url);

                for (int i = 0; i < musicList.size(); i++) {
                    if (i == position) {
                        musicList.get(i).isPlaying = !musicList.get(i).isPlaying;
                    } else {
                        musicList.get(i).isPlaying = false;
                    }

                }
                musicAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClickUseBtn(SampleProgressButton localVideoBtn, int position) {
                TCMusicInfo tcBgmInfo = musicList.get(position);
                int downStatus = tcBgmInfo.down_status;
                // Status 1 starts a download, and 3 returns the already-downloaded file. Any other
                // status, such as 2 while downloading, makes the tap do nothing.
                if (downStatus == 1) {
                    tcBgmInfo.down_status = 2;
                    musicAdapter.updateItem(position, tcBgmInfo);
                    // prepareMusic chooses its list by listMode, not by the adapter that was
                    // clicked.
                    prepareMusic(position);
                } else if (downStatus == 3) {
                    returnSelectedMusic(musicList, position, tcBgmInfo.localPath);
                }
            }
        });
        musicRefreshLayout.setUp(true,new LinearLayoutManager(this),musicAdapter);
        musicRefreshLayout.setOnRefreshAndLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Type 0 with an empty keyword is the main list; musicPage advances only when the
                // results arrive.
                presenter.loadMusicList(0, "", musicPage + 1, musicPageSize);
            }

            @Override
            public void onRefresh() {
                musicPage = 1;
                presenter.loadMusicList(0, "", musicPage, musicPageSize);
            }
        });
        // Starts loading the first page of the main list as soon as the screen is built.
        musicRefreshLayout.autoRefresh();

        //---------------------搜索音乐列表-----------------------
        searchAdapter = new MusicAdapter(this, searchMusicList);
        searchAdapter.setOnClickSubItemListener(new MusicAdapter.OnClickSubItemListener() {
            @Override
            public void onClickPlay(int position) {
                TCMusicInfo tcBgmInfo = searchMusicList.get(position);
                AudioPlayer.play(VideoBGMActivity.this, tcBgmInfo.music_url);


                for (int i = 0; i < searchMusicList.size(); i++) {
                    if (i == position) {
                        searchMusicList.get(i).isPlaying = !searchMusicList.get(i).isPlaying;
                    } else {
                        searchMusicList.get(i).isPlaying = false;
                    }
                }
                searchAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClickUseBtn(SampleProgressButton localVideoBtn, int position) {
                TCMusicInfo tcBgmInfo = searchMusicList.get(position);
                int downStatus = tcBgmInfo.down_status;
                if (downStatus == 1) {
                    tcBgmInfo.down_status = 2;
                    searchAdapter.updateItem(position, tcBgmInfo);
                    prepareMusic(position);
                } else if (downStatus == 3) {
                    returnSelectedMusic(searchMusicList, position, tcBgmInfo.localPath);
                }
            }
        });
        searchRefreshLayout.setUp(true,new LinearLayoutManager(this),searchAdapter);
        searchRefreshLayout.setOnRefreshAndLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Type 1 searches with the current searchKeyword.
                presenter.loadMusicList(1, searchKeyword, searchPage + 1, searchPageSize);
            }

            @Override
            public void onRefresh() {
                searchPage = 1;
                presenter.loadMusicList(1, searchKeyword, searchPage, searchPageSize);
            }
        });
        //取消键盘
        KeyboardUtils.hideSoftInput(VideoBGMActivity.this);

        // Same reset as the cancel button: main list shown, search box empty, listMode 0.
        historyContainer.setVisibility(View.GONE);
        searchRefreshLayout.setVisibility(View.GONE);
        musicRefreshLayout.setVisibility(View.VISIBLE);
        cancelSearchText.setVisibility(View.GONE);
        searchEditText.setText("");
        searchEditText.setHint("搜索");
        searchEditText.clearFocus();
        searchKeyword = "";
        listMode = 0;
        initListeners();
        restoreSearchHistory();
    }

    /**
     * Detaching the listener stops the singleton from calling into the finished screen. The
     * history is then written as JSON for restoreSearchHistory to read next time.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BgmDownloadManager.getInstance().setListener(null);
        AudioPlayer.release();

        //保存记录
        App.putPrefString("save_bgm_record", new Gson().toJson(searchHistory));
    }

    /**
     * Starts a download when the item has no local path, or clears the path first when it no
     * longer points to a file. In both cases the item is marked 2 with progress 0. When the file
     * exists, nothing changes here.
     */
    public final void prepareMusic(int position) {
        if (listMode == 0) {
            TCMusicInfo tcBgmInfo = musicList.get(position);
            TXCLog.i("TCMusicActivity", "tcBgmInfo name = " + tcBgmInfo.music_name + ", url = " + tcBgmInfo.music_url);
            if (TextUtils.isEmpty(tcBgmInfo.localPath)) {
                startDownload(position, tcBgmInfo);
                tcBgmInfo.down_status = 2;
                tcBgmInfo.progress = 0;
                musicAdapter.updateItem(position, tcBgmInfo);
                return;
            }
            File file = new File(tcBgmInfo.localPath);
            if (!file.isFile()) {
                tcBgmInfo.localPath = "";
                tcBgmInfo.down_status = 2;
                tcBgmInfo.progress = 0;
                musicAdapter.updateItem(position, tcBgmInfo);
                startDownload(position, tcBgmInfo);
                return;
            }
        } else {
            TCMusicInfo tcBgmInfo = searchMusicList.get(position);
            TXCLog.i("TCMusicActivity", "tcBgmInfo name = " + tcBgmInfo.music_name + ", url = " + tcBgmInfo.music_url);
            if (TextUtils.isEmpty(tcBgmInfo.localPath)) {
                startDownload(position, tcBgmInfo);
                tcBgmInfo.down_status = 2;
                tcBgmInfo.progress = 0;
                searchAdapter.updateItem(position, tcBgmInfo);
                return;
            }
            File file = new File(tcBgmInfo.localPath);
            if (!file.isFile()) {
                tcBgmInfo.localPath = "";
                tcBgmInfo.down_status = 2;
                tcBgmInfo.progress = 0;
                searchAdapter.updateItem(position, tcBgmInfo);
                startDownload(position, tcBgmInfo);
            }
        }
    }

    /**
     * Looks up each item's music_name in prefs and marks an item 3 when a non-empty path is found.
     * Items with no entry get localPath "" and keep their status, so prepareMusic will download
     * them.
     */
    public final void markDownloaded(List<TCMusicInfo> musicList) {//判断当前列表内容是否已经存在
        if (musicList == null || musicList.size() == 0)
            return;
        for (TCMusicInfo tcBgmInfo : musicList) {
            tcBgmInfo.localPath = prefs.getString(tcBgmInfo.music_name, "");
        }
        for (TCMusicInfo tcBgmInfo : musicList) {
            if (!tcBgmInfo.localPath.equals("")) {
                tcBgmInfo.down_status = 3;
            }
        }
    }

    /**
     * Returns result code 1 with the position, file path and track name as extras, then closes the
     * screen.
     */
    public final void returnSelectedMusic(List<TCMusicInfo> musicList, int position, String filePath) {
        Intent intent = new Intent();
        intent.putExtra("bgm_position", position);
        intent.putExtra("bgm_path", filePath);
        intent.putExtra("bgm_name", musicList.get(position).music_name);
        setResult(1, intent);
        finish();
    }

    /**
     * Records which list the download belongs to; the manager is given music_name, and position
     * comes back in every callback.
     */
    public final void startDownload(int position, TCMusicInfo tcBgmInfo) {
        downloadListMode = listMode;
        BgmDownloadManager.getInstance().download(tcBgmInfo.music_name, position, tcBgmInfo.music_url);
    }

    @Override
    public void onMusicListLoaded(int type, BgmListData bgmResult) {
        // Type 0 fills the main list and type 1 the search list. During a refresh the list is
        // replaced with page 1; otherwise the result is a load-more page, so the page counter is
        // incremented and the items are appended.
        if (type == 0) {
            if (musicRefreshLayout.isRefreshing()) {
                musicList.clear();
                if (StringUtils2.isEmpty(bgmResult.data)) {
                    musicRefreshLayout.showEmpty("暂无音乐~", 2131231391);
                } else {
                    markDownloaded(bgmResult.data);
                    musicList.addAll(bgmResult.data);
                }
            } else {
                musicPage++;
                if (bgmResult.data != null) {
                    markDownloaded(bgmResult.data);
                    musicList.addAll(bgmResult.data);
                }
            }
            musicAdapter.notifyDataSetChanged();
            // Passes whether the page was full: 10 items with a page size of 10 gives true, 7
            // items gives false, and null data gives false.
            musicRefreshLayout.setComplete(bgmResult.data != null && bgmResult.data.size() == musicPageSize);
        } else {
            if (searchRefreshLayout.isRefreshing()) {
                searchMusicList.clear();
                if (StringUtils2.isEmpty(bgmResult.data)) {
                    searchRefreshLayout.showEmpty("暂无此音乐~", 2131231391);
                } else {
                    markDownloaded(bgmResult.data);
                    searchMusicList.addAll(bgmResult.data);
                }
            } else {
                searchPage++;
                if (bgmResult.data != null) {
                    markDownloaded(bgmResult.data);
                    searchMusicList.addAll(bgmResult.data);
                }
            }
            searchAdapter.notifyDataSetChanged();
            searchRefreshLayout.setComplete(bgmResult.data != null && bgmResult.data.size() == searchPageSize);
        }

    }

    @Override
    public void onMusicListFailed(int type, String error) {
        // Shows the error on the list whose request failed.
        if (type == 0) {
            musicRefreshLayout.showError(error);
        } else {
            searchRefreshLayout.showError(error);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131492920;
    }
}

/*
 * Lets the user pick a village in one of three ways: from two tabbed fragment lists, from a paged
 * keyword search, or from an address picker popup. The "source" intent extra picks which pair of
 * tab fragments is shown. The "type" extra picks which panels are visible and what is posted when
 * a village is chosen: an in-village or bind event for types 1 and 2, or a video or select event
 * for type 5. The activity registers with EventBus in initView and unregisters in onDestroy.
 * Several of its subscribers just call finish, so posting one of those events closes the screen.
 * The fields keyword and pageNum are shared between the search listeners and the paging callbacks.
 */
package com.ralvonex.zhengecun.ui.index.selectvillage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chen.baseui.activity.BaseActivity;
import com.chen.baseui.refresh.RefreshLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.index.selectvillage.villagechild.hotvillage.HotVillageFragment;
import com.ralvonex.zhengecun.ui.index.selectvillage.villagechild.minebinded.MyBindedFragment;
import com.ralvonex.zhengecun.ui.index.selectvillage.villagechild.myfun.MyFunVillageFragment;
import com.ralvonex.zhengecun.ui.invillage.villager.villagerauth.VillagerAuthFragment;
import com.ralvonex.zhengecun.widget.ClearableEditText;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiClient;
import unnamed.AddressPickerPopup;
import unnamed.BindVillageEvent2;
import unnamed.BindVillageSuccessEvent;
import unnamed.ApiCallback;
import unnamed.InVillageEvent;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.ConfirmDialog;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;
import unnamed.BaseFragmentPagerAdapter;
import unnamed.FragmentNavigator;
import unnamed.SelectVillageEvent;
import unnamed.ShowInviteEvent;
import unnamed.VideoVillageEvent;
import unnamed.VillageAdapter4;
import unnamed.VillageListResponse2;

/**
 * 选择村庄
 */
public class SelectVillageActivity extends BaseActivity implements VillageAdapter4.OnVillageItemClickListener,
        OnRefreshLoadMoreListener {


    /**
     * These view fields are filled by SelectVillageActivity_ViewBinding and set back to null when
     * it unbinds in onDestroy.
     */
    public ClearableEditText cleditSearch;
    public RefreshLayout rvSearchResult;
    public LinearLayout llSearchView;
    public SlidingTabLayout sltab;
    public ViewPager viewPager;


    public LinearLayout llUnsearchView;
    public TextView tvSelectVillage;
    public ImageView ivHeadBack;
    public TextView tvHeadTitle;
    public LinearLayout llRootView;
    public LinearLayout llTopSearch;

    /**
     * initView fills fragments and tabTitles before the pager adapter is built, and the adapter
     * reads both by position. If source is neither 0 nor 1, the list stays empty and both titles
     * stay null.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public final String[] tabTitles = new String[2];
    public VillagePagerAdapter pagerAdapter;
    public String provinceName;
    public String townName;
    public String villageName;
    public String cityName;
    public String countyName;

    public StatusBarConfig statusBarConfig;
    public Unbinder unbinder;
    public AddressPickerPopup selectPopup;


    public VillageAdapter4 villageAdapter;
    public String keyword;
    /**
     * The page number starts at 1. onRefresh resets it, onLoadMore increments it, and a failed
     * load steps it back.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    /**
     * Read from the "source" extra, default 0. Value 0 gives the hot villages tab and value 1
     * gives the bound villages tab; both values add the followed villages tab.
     */
    public int source;//来源
    /**
     * Read from the "type" extra, default 0. The code branches on values 1, 2, 3 and 5, and any
     * other value gets none of those branches.
     */
    public int type;
    public String communityName;

    public ConfirmDialog tipDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_village;
    }

    @Override
    public boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    public void initView(View rootView) {
        // Registration comes first so the subscribers below receive events from this point on.
        // onDestroy removes it.
        EventBus.getDefault().register(this);
        // Binding has to happen before any view field is used in the rest of this method.
        unbinder = ButterKnife.bind(this, rootView);
        source = getIntent().getIntExtra("source", 0);
        type = getIntent().getIntExtra("type", 0);
        statusBarConfig = StatusBarConfig.with(this);
        statusBarConfig.fitsSystemWindows(false).statusBarDarkFont(true).statusBarColor(R.color.gray1, 0.0f).keyboardEnable(true).init();
        if (source == 0) {
            tabTitles[0] = "热门村庄";
            tabTitles[1] = "我的关注";

            fragments.add(HotVillageFragment.newInstance(type));
            fragments.add(MyFunVillageFragment.newInstance(type));
        } else if (source == 1) {
            tabTitles[0] = "我绑定的村庄";
            tabTitles[1] = "我的关注";

            fragments.add(new MyBindedFragment());
            fragments.add(MyFunVillageFragment.newInstance(type));
        }
        ivHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This has to run after type has been read above, because it branches on type.
        updateSearchVisibility();

        // The top search bar is shown only for type 5.
        if (type == 5) {
            llTopSearch.setVisibility(View.VISIBLE);
        } else {
            llTopSearch.setVisibility(View.GONE);
        }


        villageAdapter = new VillageAdapter4(this);
        villageAdapter.setOnVillageItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvSearchResult.setUp(true, layoutManager, villageAdapter);
        // The activity is the list's refresh and load-more listener, so search results are loaded
        // through onRefresh and onLoadMore.
        rvSearchResult.setOnRefreshAndLoadMoreListener(this);

        //viewpager
        pagerAdapter = new VillagePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The tab strip is attached only after the pager has its adapter, and it takes its labels
        // from tabTitles.
        sltab.setViewPager(viewPager, tabTitles);
        viewPager.setCurrentItem(0);
        sltab.setCurrentTab(0);

        bindSearchListeners();
    }

    /**
     * This adapter reads the activity's fragments list and tabTitles array directly, so the page
     * count equals fragments.size(). A title position past the end of the two-element array would
     * throw.
     */
    public class VillagePagerAdapter extends BaseFragmentPagerAdapter {
        public VillagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        butterknife.ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }


    /**
     * The text watcher switches back to the tab view when the field empties. The editor action
     * starts a search when the keyboard's search key is pressed.
     */
    public final void bindSearchListeners() {
        cleditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the field becomes empty, for example through its clear control, the tab
                // panel comes back and old results are dropped.
                if (s.length() == 0) {
                    llUnsearchView.setVisibility(View.VISIBLE);
                    llSearchView.setVisibility(View.GONE);
                    villageAdapter.clearData();
                }
                // This keeps the raw, untrimmed text. The search action re-reads the field and
                // trims it.
                keyword = s.toString();
            }
        });

        cleditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Returns true for the search action, including when the keyword is empty, so that
                // action counts as handled. Any other action returns false.
                boolean isShow = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = cleditSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        KeyboardUtils.hideSoftInput(SelectVillageActivity.this);
                        llSearchView.setVisibility(View.VISIBLE);
                        llUnsearchView.setVisibility(View.GONE);
                        // This refresh reaches onRefresh through the listener set in initView,
                        // which restarts loading at page 1 with the new keyword.
                        rvSearchResult.autoRefresh();
                    } else {
                        showToast("请输入你想要搜索的内容哦~");
                    }
                    isShow = true;
                }
                return isShow;
            }
        });
    }

    /**
     * Only the unsearched panel is touched. It is shown for types 1, 2 and 5 and hidden for type
     * 3; any other type keeps the layout's own visibility.
     */
    public final void updateSearchVisibility() {
        if (type == 1)
        {
            llUnsearchView.setVisibility(View.VISIBLE);
        } else if (type == 2)
        {
            llUnsearchView.setVisibility(View.VISIBLE);
        } else if (type == 3)
        {
            llUnsearchView.setVisibility(View.GONE);
        } else if (type == 5)//视频
        {
            llUnsearchView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * The binding class calls this when tvSelectVillage is clicked. The keyboard is hidden before
     * the popup opens.
     */
    public void onViewClicked() {
        KeyboardUtils.hideSoftInput(this);
        showSelectPopup();
    }

    /**
     * 绑定村庄成功,关闭此页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindVillageSuccess(BindVillageSuccessEvent event) {
        finish();
    }

    @SuppressLint("WrongConstant")
    public void showSelectPopup() {
        if (selectPopup == null) {
            selectPopup = new AddressPickerPopup(SelectVillageActivity.this, type);
            selectPopup.setCallback(new AddressPickerPopup.AddressSelectionListener() {
                @Override
                public void onAddressSelected(String villageId, String province, String autoCompleteTextView2, String autoCompleteTextView3, String autoCompleteTextView4, String autoCompleteTextView5, String autoCompleteTextView6) {
                    provinceName = province;
                    cityName = autoCompleteTextView2;
                    countyName = autoCompleteTextView3;
                    townName = autoCompleteTextView4;
                    villageName = autoCompleteTextView5;
                    communityName = villageId;
                    // Types 1 and 2 behave the same way. If the stored "isAuth" is 0, the villager
                    // auth fragment is added over this screen with the village name. Otherwise a
                    // BindVillageEvent2 is posted and the activity finishes.
                    if (type == 1) {
                        if (App.getInt("isAuth", 0) == 0) {
                            FragmentNavigator.addFragment(getSupportFragmentManager(), VillagerAuthFragment.newInstance(1, autoCompleteTextView5), BaseActivity.fragmentContainerId);
                        } else {
                            EventBus.getDefault().post(new BindVillageEvent2(provinceName, cityName, countyName, townName, villageName, autoCompleteTextView6, villageId));
                            finish();
                        }
                    } else if (type == 2) {
                        if (App.getInt("isAuth", 0) == 0) {
                            FragmentNavigator.addFragment(getSupportFragmentManager(), VillagerAuthFragment.newInstance(1, autoCompleteTextView5), BaseActivity.fragmentContainerId);
                        } else {
                            EventBus.getDefault().post(new BindVillageEvent2(provinceName, cityName, countyName, townName, villageName, autoCompleteTextView6, villageId));
                            finish();
                        }
                    } else if (type == 5) {
                        EventBus.getDefault().post(new SelectVillageEvent(provinceName, cityName, countyName, townName, villageName, autoCompleteTextView6, villageId));
                        finish();
                    }
                    // This cleanup runs for every type, including after finish has been called, so
                    // the popup never outlives a selection.
                    if (selectPopup != null) {
                        selectPopup.dismiss();
                        selectPopup = null;
                    }
                }

                @Override
                public void onDismissed() {
                    if (selectPopup != null) {
                        selectPopup.dismiss();
                        selectPopup = null;
                    }
                }
            });
            selectPopup.setSoftInputMode(1);
            selectPopup.setSoftInputMode(16);
            selectPopup.show(findViewById(R.id.ll_root_view));
        } else {
            selectPopup.show(findViewById(R.id.ll_root_view));
        }
    }


    @Override
    public void onVillageItemClick(int position) {
        String id = "";
        if (!StringUtils2.isEmpty(villageAdapter.getData().get(position).village_id)) {
            id = villageAdapter.getData().get(position).village_id;
        }
        String villageName = villageAdapter.getData().get(position).village_name;
        App.putString("video_village_id", id);
        App.putString("video_code_id", "");
        App.putString("video_village_name", villageName);

        if (type == 1) {
            EventBus.getDefault().post(new InVillageEvent("", id, villageName));
        } else if (type == 2) {
            EventBus.getDefault().post(new InVillageEvent("", id, villageName));
        } else if (type == 5) {
            EventBus.getDefault().post(new VideoVillageEvent("", id, villageName));
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loadVillageList();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request is sent, and onFailure undoes the step.
        pageNum = pageNum + 1;
        loadVillageList();
    }

    public final void loadVillageList() {
        ApiClient.getService().searchVillages(keyword, 1, pageNum, pageSize).enqueue(new ApiCallback<VillageListResponse2>() {

            @Override
            public void onSuccess(VillageListResponse2 response) {
                // The response can arrive after unbind has set the views to null, and in that case
                // it is ignored.
                if (rvSearchResult == null) {
                    return;
                }
                // A refresh replaces the list and shows the empty view when there is no data. A
                // load-more appends to the list.
                if (rvSearchResult.isRefreshing()) {
                    villageAdapter.setNewData(response.data);
                    if (StringUtils2.isEmpty(response.data)) {
                        rvSearchResult.showEmptyView();
                    }
                } else {
                    villageAdapter.addData(response.data);
                }
                // This passes whether a full page came back. With pageSize 10, 10 items give true,
                // while 7 items or null data give false.
                rvSearchResult.setComplete(response.data != null && response.data.size() == pageSize);
            }

            @Override
            public void onFailure(String errorMsg) {
                // Undoes onLoadMore's increment so a retry asks for the same page. For example, a
                // failed page 3 goes back to 2, and page 1 stays at 1.
                if (pageNum > 1) pageNum--;
                if (rvSearchResult == null) {
                    return;
                }
                rvSearchResult.showError(errorMsg);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    public void onItemChanged(int position) {

    }

    /**
     * 入住村庄绑定事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void inVillageBindEvent(InVillageEvent event) {
        finish();
    }

    /**
     * 视频首页,村庄选择事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoVillagEvent(VideoVillageEvent event) {
        finish();
    }


    //显示邀请,无运营人员弹框
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showInviteDialog(ShowInviteEvent event) {
        showNoOperatorDialog();
    }

    /**
     * The address popup is closed first so the dialog does not sit on top of it. tipDialog is
     * stored so both buttons can dismiss the dialog that was shown.
     */
    public final void showNoOperatorDialog() {

        if (selectPopup != null) {
            selectPopup.dismiss();
            selectPopup = null;
        }

        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("当前村庄暂无运营人员,您可给村两委发送邀请,请他们提供资质激活村庄吧!");
        builder.setConfirmColor(getResources().getColor(R.color.blue));
        builder.setConfirmText("确定");
        builder.setCancelText("取消");
        builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                tipDialog.dismiss();
            }

            @Override
            public void onCancel() {
                tipDialog.dismiss();
            }
        });
        // The listeners read tipDialog only when a button is pressed, which happens after show()
        // has returned and assigned it here.
        tipDialog = builder.show();
    }
}

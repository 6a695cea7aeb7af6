/*
 * Village search results page inside the search screen, showing two lists: villages under the
 * already_stationed result and villages under no_stationed. Whenever a keyword arrives as a
 * SearchKeywordEvent, or the page first lazy-loads with a non-empty keyword, the fragment asks
 * SearchVillagePresenter for a five-item search. The result comes back through showVillageList,
 * which decides which sections to show. Each row can open village details or toggle follow through
 * ApiClient. After a successful follow call, the row's is_fan flag is updated in place. Header
 * taps open VillageChildFragment with the current keyword.
 */
package com.ralvonex.zhengecun.ui.index.indexsearch.searchvillage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.index.villagedetail.VillageDetailActivity;
import com.ralvonex.zhengecun.ui.mine.login.OneKeyLoginActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BaseFragment2;
import unnamed.BindVillageResult;
import unnamed.EventDispatcher;
import unnamed.FragmentNavigator;
import unnamed.SearchKeywordEvent;
import unnamed.SearchVillageView;
import unnamed.StringUtils2;
import unnamed.UserManager;
import unnamed.VillageAdapter;
import unnamed.VillageChildFragment;
import unnamed.VillageListResult;

public class SearchVillageFragment extends BaseFragment2<SearchVillagePresenter> implements SearchVillageView {

    /**
     * Current search term, shared by loading, the see-more taps and the child fragments; it starts
     * empty, so the first lazy load shows the empty page.
     */
    String keyword = "";

    LinearLayout llIsStation;
    LinearLayout llUnStation;
    RecyclerView RvIsStation;
    RecyclerView RvUnStation;
    private Unbinder unbinder;

    private VillageAdapter isStationAdapter;
    private VillageAdapter unStationAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_village;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binding and the dispatcher registration both happen once per created view,
        // and onDestroyView undoes both.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        EventDispatcher.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in onCreateView, so keyword events stop
        // reaching a fragment whose views are unbound.
        EventDispatcher.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Only this entry path checks for an empty keyword; searchKeywordUpdate loads with
        // whatever keyword the event carries.
        if (TextUtils.isEmpty(keyword)) {
            showEmpty("暂无相关内容~");
        } else {
            loadVillages();
        }
    }

    protected void loadVillages() {
        // Requests type 0, page 1 and a page size of 5, so each section shows at most the first
        // five matches; the full lists are in VillageChildFragment.
        mLoadPresenter.searchVillages(keyword, 0, 1, 5);
    }

    @Override
    public void initView(View view) {
        // The page sits inside the search screen, so its own title bar and header are hidden and
        // pull-to-refresh is turned off.
        titleBar.setVisibility(View.GONE);
        headerView.setVisibility(View.GONE);
        setRefreshEnabled(false);
        isStationAdapter = new VillageAdapter(mActivity);
        RvIsStation.setLayoutManager(new LinearLayoutManager(mActivity));
        RvIsStation.setAdapter(isStationAdapter);
        // Rows in the first list open details by village_id; follow taps need a logged-in user and
        // otherwise open one-key login instead.
        isStationAdapter.setOnVillageItemClickListener(new VillageAdapter.OnVillageItemClickListener() {
            @Override
            public void onItemClick(int position) {
                VillageDetailActivity.start3(mActivity, isStationAdapter.getData().get(position).village_id);
            }

            @Override
            public void onFollowClick(int position) {
                //关注点击
                if (UserManager.getInstance().isLogin()) {
                    toggleFollow(position, true);
                } else {
                    OneKeyLoginActivity.start(mActivity);
                }
            }
        });

        unStationAdapter = new VillageAdapter(mActivity);
        RvUnStation.setLayoutManager(new LinearLayoutManager(mActivity));
        RvUnStation.setAdapter(unStationAdapter);
        unStationAdapter.setOnVillageItemClickListener(new VillageAdapter.OnVillageItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Rows in the second list open VillageDetailActivity without an id, passing the
                // region name, the address and the isUnStationd flag in the bundle.
                Intent intent = new Intent(mActivity, VillageDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("unStationdVillageName", unStationAdapter.getData().get(position).region_name);
                bundle.putString("unStationdAdress", unStationAdapter.getData().get(position).address);
                bundle.putBoolean("isUnStationd", true);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onFollowClick(int position) {
                //关注点击
                if (UserManager.getInstance().isLogin()) {
                    toggleFollow(position, false);
                } else {
                    OneKeyLoginActivity.start(mActivity);
                }
            }
        });
        // 查看更多
        llIsStation.setOnClickListener(v -> {
            // Opens the full list for the first section (child type 1) with the same keyword,
            // added to the activity's shared fragment container.
            FragmentNavigator.addFragment(getFragmentManager(), VillageChildFragment.newInstance(1, keyword), BaseActivity.FRAGMENT_CONTAINER_ID);
        });

        llUnStation.setOnClickListener(v -> {
            // Same as above for the second section, using child type 2.
            FragmentNavigator.addFragment(getFragmentManager(), VillageChildFragment.newInstance(2, keyword), BaseActivity.FRAGMENT_CONTAINER_ID);
        });
    }

    /**
     * Runs on the main thread, so loadVillages and the later view updates can safely touch views;
     * each event replaces the keyword and reloads straight away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchKeywordUpdate(SearchKeywordEvent event) {
        keyword = event.getKeyword();
        loadVillages();
    }

    @Override
    public void showError(String errorMsg) {
        showErrorPage(errorMsg);
    }

    /**
     * Sends a follow or unfollow request for one row and updates that row only after success, so a
     * failed call leaves the shown state unchanged. The isStation flag picks which adapter's data
     * the position indexes into.
     */
    private void toggleFollow(final int position, final boolean isStation) {
        String village_id = (isStation ? isStationAdapter : unStationAdapter).getData().get(position).village_id;
        int finalFollowType; //1 关注  2 取消关注
        // The request flips the current state: a row with is_fan true sends 2 (unfollow), one with
        // is_fan false sends 1 (follow).
        finalFollowType = (isStation ? isStationAdapter.getData().get(position).is_fan : unStationAdapter.getData().get(position).is_fan) ? 2 : 1;
        ApiClient.getInstance().follow(village_id, 1, finalFollowType).enqueue(new ApiCallback<BindVillageResult>() {

            @Override
            public void onSuccess(BindVillageResult responseResult) {
                // Sets is_fan to match the request that succeeded: 2 leads to false and 1 leads to
                // true.
                if (finalFollowType == 2) {
                    if (isStation) {
                        isStationAdapter.getData().get(position).is_fan = false;

                    } else {
                        unStationAdapter.getData().get(position).is_fan = false;
                    }
                } else {
                    if (isStation) {
                        isStationAdapter.getData().get(position).is_fan = true;
                    } else {
                        unStationAdapter.getData().get(position).is_fan = true;
                    }
                }
                // Redraws only the changed row instead of rebinding the whole list.
                if (isStation) {
                    isStationAdapter.notifyItemChanged(position);
                } else {
                    unStationAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onError(String s) {
                // On failure the message is shown as a toast and the row keeps its old follow
                // state.
                showToast(s);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Picks one of four layouts depending on which lists are non-empty. For example, three
     * already_stationed villages and no no_stationed ones show only the first header and list, and
     * leave the second adapter's data untouched.
     */
    @Override
    public void showVillageList(VillageListResult bean) {
        // Switches from any loading or error page to the content view before the branch below
        // decides visibility; the all-empty branch then replaces it with the empty page.
        showContent();
        if (StringUtils2.isEmpty(bean.already_stationed) && StringUtils2.isEmpty(bean.no_stationed)) {
            showEmpty("暂无相关内容");
        } else if (StringUtils2.isNotEmpty(bean.already_stationed) && StringUtils2.isEmpty(bean.no_stationed)) {
            llIsStation.setVisibility(View.VISIBLE);
            RvIsStation.setVisibility(View.VISIBLE);
            llUnStation.setVisibility(View.GONE);
            RvUnStation.setVisibility(View.GONE);
            isStationAdapter.setData(bean.already_stationed);
        } else if (StringUtils2.isEmpty(bean.already_stationed) && StringUtils2.isNotEmpty(bean.no_stationed)) {
            llIsStation.setVisibility(View.GONE);
            RvIsStation.setVisibility(View.GONE);
            llUnStation.setVisibility(View.VISIBLE);
            RvUnStation.setVisibility(View.VISIBLE);
            unStationAdapter.setData(bean.no_stationed);
        } else if (StringUtils2.isNotEmpty(bean.already_stationed) && StringUtils2.isNotEmpty(bean.no_stationed)) {
            llIsStation.setVisibility(View.VISIBLE);
            RvIsStation.setVisibility(View.VISIBLE);
            llUnStation.setVisibility(View.VISIBLE);
            RvUnStation.setVisibility(View.VISIBLE);
            isStationAdapter.setData(bean.already_stationed);
            unStationAdapter.setData(bean.no_stationed);
        }

    }
}

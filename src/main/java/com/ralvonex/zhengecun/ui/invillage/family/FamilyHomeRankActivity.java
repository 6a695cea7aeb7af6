/*
 * Shows a family points ranking for the current village, loaded whole on each refresh with no
 * paging. handleIntent stores the village bean passed by start, and initViews uses it for the
 * title. initViews then sets up the list, the collapsing header and the rule button, and calls
 * autoRefresh, which runs onRefresh and then loadRank. The response fills the list, the season
 * label and the rule value, which the rule button hands to WebViewActivity.
 */
package com.ralvonex.zhengecun.ui.invillage.family;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chen.baseui.activity.BaseActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.main.common.webview.WebViewActivity;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.VillageBeanData;
import unnamed.DensityUtils;
import unnamed.EmptyUtils;
import unnamed.FamilyRankBinding;
import unnamed.FamilyRankData;
import unnamed.LiveDataObserver;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.StatusBarConfig;
import unnamed.UserManager;
import unnamed.ViewBinder;

public class FamilyHomeRankActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    public FamilyRankBinding binding;
    /**
     * Must be set by handleIntent before initViews reads village_point_title from it.
     */
    public VillageBeanData.VillageBean village;
    /**
     * Holds the rule value from the last successful response, not a village id, and the rule
     * button sends it, or an empty string when it is empty.
     */
    public String villageId;
    public HomeRankListAdapter adapter;

    @Override
    public boolean needsStatusBarTint() {
        return false;
    }

    public final void initStatusBar() {
        StatusBarConfig.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(false)
            .statusBarColor(2131099772, 0.0F)
            .keyboardEnable(true)
            .init();
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        village = (VillageBeanData.VillageBean) intent.getSerializableExtra("bindedVillageBean");
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because initView sets the content view through ViewBinder.
        return 0;
    }

    @Override
    public void initView(View contentView) {
        binding = (FamilyRankBinding) ViewBinder.setContentView(this, R.layout.activity_family_home_rank);
        binding.back.setOnClickListener(view -> FamilyHomeRankActivity.this.finish());
        initStatusBar();
        initViews();

    }

    public final void initViews() {
        // A point title of "家庭积分" gives the title "家庭积分排行榜".
        binding.title.setText(String.format("%s排行榜", village.village_point_title));
        adapter = new HomeRankListAdapter();
        binding.refreshLayout.setup(false, new LinearLayoutManager(this), adapter);
        // Loading more is turned off, which is why onLoadMore does nothing.
        binding.refreshLayout.setLoadMoreEnabled(false);
        binding.refreshLayout.setOnRefreshAndLoadMoreListener(this);
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // At offset 0 the bar is fully expanded: the large title shows and the top padding
                // is removed. At the full scroll range it is collapsed: the small title shows and
                // the top padding is 5dp. Offsets in between change nothing, so the views keep the
                // state of the last end reached.
                if (verticalOffset == 0) {
                    binding.title.setVisibility(View.VISIBLE);
                    binding.collapsedTitle.setVisibility(View.GONE);
                    setHeaderPadding(false);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    setHeaderPadding(true);
                    binding.title.setVisibility(View.GONE);
                    binding.collapsedTitle.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.refreshLayout.autoRefresh();
        binding.ruleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second argument is the rule value kept from the last response.
                WebViewActivity.start(FamilyHomeRankActivity.this, "排名规则", EmptyUtils.isEmpty(villageId) ? "" : villageId, true);
            }
        });
    }

    /**
     * Keeps 24dp on the left and right, and adds 5dp of top padding only while the header is
     * collapsed.
     */
    public final void setHeaderPadding(boolean needPad) {
        if (needPad) {
            binding.refreshLayout.setPadding(DensityUtils.dp2px(24.0F), DensityUtils.dp2px(5.0F), DensityUtils.dp2px(24.0F), 0);
        } else {
            binding.refreshLayout.setPadding(DensityUtils.dp2px(24.0F), 0, DensityUtils.dp2px(24.0F), 0);
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        loadRank();
    }

    public final void loadRank() {
        // This local shadows the field, so the request uses the UserManager village id and never
        // the stored rule value.
        String villageId = UserManager.getInstance().getVillageId();
        ApiClient.get().getFamilyChart(villageId)
            .observe(FamilyHomeRankActivity.this, new LiveDataObserver<ApiResponse<FamilyRankData>>() {
                @Override
                public void onChanged(ApiResponse<FamilyRankData> apiResponse) {
                    // Called before the success check so that the refresh indicator also stops on
                    // failure.
                    binding.refreshLayout.setComplete(true);
                    if (apiResponse.isSuccess()) {
                        FamilyHomeRankActivity.this.villageId = apiResponse.data.rule;
                        binding.ruleButton.setVisibility(EmptyUtils.isEmpty(apiResponse.data.rule) ? View.GONE : View.VISIBLE);
                        adapter.setNewData(apiResponse.data.list);
                        // Switches to the empty state when the list is empty.
                        binding.refreshLayout.checkEmpty(apiResponse.data.list, 0);
                        // The season label changes only when both year and season are non-empty,
                        // and each is filled into "%s年第%s季度". Otherwise the earlier text stays.
                        if (!EmptyUtils.isEmpty(apiResponse.data.year) && !EmptyUtils.isEmpty(apiResponse.data.season)) {
                            binding.seasonText.setText(String.format("%s年第%s季度", apiResponse.data.year, apiResponse.data.season));
                        }
                    } else {
                        // On failure only a toast shows, and the list keeps its old rows.
                        showToast(apiResponse.message);
                    }
                }
            });
    }

    public static void start(Context context, VillageBeanData.VillageBean bindedVillage) {
        Intent intent = new Intent(context, FamilyHomeRankActivity.class);
        intent.putExtra("bindedVillageBean", bindedVillage);
        context.startActivity(intent);
    }
}

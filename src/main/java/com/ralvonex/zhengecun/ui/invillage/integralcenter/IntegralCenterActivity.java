/*
 * Runs a village points screen: it shows the user's point total, a grid of sign-in dates, a task
 * list and floating water drops to collect, and it sends task taps to sign-in, invites, video
 * recording, other screens or a rewarded video ad. loadData asks the presenter for points, tasks
 * and water drops, and calls the API directly for the rules link. The presenter answers through
 * the IntegralCenterView callbacks, which fill the views and set totalPoints and signedToday. Data
 * reloads 500 ms after each resume, on pull-to-refresh, after sign-in, and on EventBus events for
 * letters and redemptions. In the rewarded-ad flow, the load report and the reward report share
 * the static recordId.
 */
package com.ralvonex.zhengecun.ui.invillage.integralcenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.chen.baseui.activity.BaseMvpActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.invillage.family.MyHomeMangerActivity;
import com.ralvonex.zhengecun.ui.invillage.integralcenter.integral.IntegralLogsFaragment;
import com.ralvonex.zhengecun.ui.invillage.integralcenter.pointsmall.PointsMallFragment;
import com.ralvonex.zhengecun.ui.invillage.integralcenter.pointsposter.PointsPosterActivity;
import com.ralvonex.zhengecun.ui.invillage.integralcenter.pointsrank.PointsRankFragment;
import com.ralvonex.zhengecun.ui.invillage.inviteinvillage.InviteInVillageFragment;
import com.ralvonex.zhengecun.ui.invillage.villager.mailbox.MailBoxFragment;
import com.ralvonex.zhengecun.ui.invillage.villager.mailbox.sendletter.SendLetterActivity;
import com.ralvonex.zhengecun.ui.invillage.villagerank.VillageRankActivity;
import com.ralvonex.zhengecun.ui.main.common.webview.WebViewActivity;
import com.ralvonex.zhengecun.ui.main.smallvideo.vediorecord.VideoRecordActivity;
import com.ralvonex.zhengecun.widget.waterflake.WaterFlake;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiClient;
import unnamed.PointsRulesData;
import unnamed.UserManager;
import unnamed.RedeemSuccessEvent;
import unnamed.VillageBeanData;
import unnamed.ApiCallback;
import unnamed.ClipboardUtil;
import unnamed.ReadNoticeEvent;
import unnamed.SignSuccessEvent;
import unnamed.BaseQuickAdapter2;
import unnamed.ExchangeSuccessEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.UserPointsInfo;
import unnamed.StatusBarConfig;
import unnamed.WaterDropListData;
import unnamed.AdManagerHolder;
import unnamed.StringUtils2;
import unnamed.IntegralTaskAdapter;
import unnamed.AutherDetailData;
import unnamed.IntegralTaskListData;
import unnamed.FragmentNavigator;
import unnamed.ApiResponse;
import unnamed.IntegralCenterView;
import unnamed.SignDateAdapter;
import unnamed.Logger2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.JoinActiveEvent;
import unnamed.LiveDataObserver;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.CommitLetterEvent;
import unnamed.AdRecordData;
import unnamed.WaterDropItem;

/**
 * Serves as the presenter's view and as taskAdapter's click handler, so each task-row tap arrives
 * in onItemClick with its adapter position.
 */
public class IntegralCenterActivity extends BaseMvpActivity<IntegralCenterPresenter> implements IntegralCenterView, BaseQuickAdapter2.OnItemClickListener {


    public TextView tvZanRank;


    public TextView tvJifenRank;


    public TextView tvHonorRank;


    public ImageView ibBack;

    public TextView tvJfZc;
    public ImageView ibRanking;
    public TextView ibRight;
    public TextView tvPoints;
    public SmartRefreshLayout mRefreshLayout;
    public RecyclerView recyclerView;
    public ImageView ivBackground;
    public ImageView ivSign;
    public RecyclerView rvSign;
    public LinearLayout llNodata;
    public TextView tvEmpty;
    public ImageView ivNodata;
    public TextView jumpHome;

    public WaterFlake llWaterFlake;
    public Toolbar toolbar;
    public TextView toolbarTitletv;
    public AppBarLayout appBarLayout;
    public CollapsingToolbarLayout collapsingToolbarLayout;
    public TextView familyPoint;

    public RelativeLayout rlPoints;
    public Unbinder unbinder;

    /**
     * Adds no extras; the screen takes the village and user ids it needs from UserManager.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, IntegralCenterActivity.class);
        context.startActivity(intent);
    }

    public IntegralTaskAdapter taskAdapter;

    /**
     * 积分
     */
    public int totalPoints;
    /**
     * 今天是否签到
     */
    public int signedToday;

    /**
     * 水滴相关变量
     */
    public List<WaterDropItem> waterItems = new ArrayList<>();
    /**
     * Seven-column grid adapter for sign-in dates; onUserPointsLoaded fills it from sign_dates.
     */
    public SignDateAdapter signAdapter;

    /**
     * 广告上报返回的记录 id，用于后续上报
     */
    public static String recordId;

    /**
     * Created in initAdNative, which initView calls, so loadRewardVideo depends on initView having
     * run first.
     */
    public TTAdNative adNative;
    /**
     * 积分章程地址
     */
    public String rulesUrl;

    /**
     * Static wrapper that the pull-to-refresh listener uses to reach loadData.
     */
    public static void refresh(IntegralCenterActivity activity) {
        activity.loadData();
    }

    /**
     * Written twice per ad: first when the ad loads, then again in the cached callback just before
     * it is shown.
     */
    public TTRewardVideoAd rewardVideoAd;

    public static TTRewardVideoAd getRewardVideoAd(IntegralCenterActivity activity) {
        return activity.rewardVideoAd;
    }

    /**
     * Stores the ad and returns the stored value, so the caller can chain on the ad it just set.
     */
    public static TTRewardVideoAd setRewardVideoAd(IntegralCenterActivity activity, TTRewardVideoAd rewardVideoAd) {
        activity.rewardVideoAd = rewardVideoAd;
        return activity.rewardVideoAd;
    }

    /**
     * Both listeners are rebuilt on every loadRewardVideo call, so each ad request gets fresh
     * callbacks.
     */
    public TTAdNative.RewardVideoAdListener rewardAdListener;
    public TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;


    @Override
    public int getLayoutId() {
        return 2131493182;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    public static int getTotalPoints(IntegralCenterActivity activity) {
        return activity.totalPoints;
    }

    /**
     * Returns the new total. The water-drop tap uses this to add a drop's points to the current
     * value.
     */
    public static int setTotalPoints(IntegralCenterActivity activity, int totalPoints) {
        activity.totalPoints = totalPoints;
        return activity.totalPoints;
    }


    /**
     * 初始化广告
     */
    public final void initAdNative() {
        // Takes the shared ad manager, asks for the permissions it needs when they are missing,
        // and creates a loader bound to this activity.
        TTAdManager ttAdManager = AdManagerHolder.get();
        ttAdManager.requestPermissionIfNecessary(this);
        adNative = ttAdManager.createAdNative(this);
    }

    /**
     * 加载激励视频
     *
     * @param points
     */
    public final void loadRewardVideo(int points) {
        // Puts the task's single_point into the slot as the reward amount, so the ad advertises
        // the same number the task pays.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_AD_CODE_ID")
                .setOrientation(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setRewardAmount(points)
                .setRewardName("能量")
                .build()  ;

        // Builds both listeners before the request, because the cached callback attaches
        // rewardInteractionListener to the ad and needs it to exist.
        createRewardListeners();
        adNative.loadRewardVideoAd(adSlot, rewardAdListener);
    }

    public final void createRewardListeners() {
        rewardAdListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                showToast("广告加载失败!请重试..");
                Logger2.debug("AdRewardLOG", "reward load fail: errCode: " + i + ", errMsg: " + s);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Logger2.debug("AdRewardLOG", "reward load success");
                // Only stores the ad here; showing waits for the cached callback below, so
                // playback starts from a cached video.
                rewardVideoAd = ttRewardVideoAd;
            }

            @Override
            public void onRewardVideoCached() {
                Logger2.debug("AdRewardLOG", "reward cached success");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                Logger2.debug("AdRewardLOG", "reward cached success 2");
                setRewardVideoAd(IntegralCenterActivity.this, ttRewardVideoAd);
                // Reports event 1 before showing the ad; the response to that report sets
                // recordId, and the event 2 report later reads it.
                reportAdEvent(1);
                getRewardVideoAd(IntegralCenterActivity.this).setRewardAdInteractionListener(rewardInteractionListener);
                getRewardVideoAd(IntegralCenterActivity.this).showRewardVideoAd(IntegralCenterActivity.this);
            }
        };
        rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                Logger2.debug("AdRewardLOG", "reward show");
            }

            @Override
            public void onAdVideoBarClick() {
                Logger2.debug("AdRewardLOG", "reward click");
            }

            @Override
            public void onAdClose() {
                Logger2.debug("AdRewardLOG", "reward close");
            }

            @Override
            public void onVideoComplete() {
                Logger2.debug("AdRewardLOG", "reward onVideoComplete");
            }

            @Override
            public void onVideoError() {
                showToast("广告展示失败!请重试..");
                Logger2.debug("AdRewardLOG", "reward onVideoError");
            }

            @Override
            public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                Logger2.debug("AdRewardLOG", "reward onRewardVerify");

            }

            @Override
            public void onRewardArrived(boolean b, int i, Bundle bundle) {
                Logger2.debug("AdRewardLOG", "reward onRewardArrived " + "广告展示回调成功");
                // Reports event 2 with whatever recordId holds at this moment, so it relies on the
                // response to event 1 having arrived first.
                reportAdEvent(2);
            }


            @Override
            public void onSkippedVideo() {
                Logger2.debug("AdRewardLOG", "reward onSkippedVideo");
            }
        };
    }

    /**
     * Sends the current recordId, the event code and the village id. Only the response to event 1
     * updates recordId, and a response without data leaves recordId unchanged. The observer is
     * tied to this activity's lifecycle.
     */
    public final void reportAdEvent(int event) {
        ApiClient.getApi().viewAd(recordId, event, UserManager.getInstance().getVillageId()).observe(this, new LiveDataObserver<ApiResponse<AdRecordData>>() {
            @Override
            public void onChanged(ApiResponse<AdRecordData> apiResponse) {
                if (event == 1) {
                    if (apiResponse.data == null) return;
                    recordId = apiResponse.data.id;
                }
            }
        });
    }

    /**
     * Reloads everything after a letter is submitted, because a letter task can change points and
     * task progress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commitLetter(CommitLetterEvent eventMessage) {
        loadData();
    }

    @Override
    public void initView(View savedInstanceState) {
        // Binds the annotated fields against the given root view; every view field used below is
        // null until this runs.
        unbinder = ButterKnife.bind(this, savedInstanceState);
        initStatusBar();
        taskAdapter = new IntegralTaskAdapter();
        taskAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(taskAdapter);
        signAdapter = new SignDateAdapter(this);
        // Seven columns, so sign-in dates wrap to a new row every seven entries.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7);
        rvSign.setHasFixedSize(true);
        rvSign.setLayoutManager(layoutManager);
        rvSign.setAdapter(signAdapter);

        initAdNative();
        // 设置刷新控制
        mRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // A finish duration of zero makes the footer's no-more-data state, set when the task list
        // is empty, show without delay; load-more itself stays off.
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setFinishDuration(0));
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh(IntegralCenterActivity.this);
            }
        });

        llWaterFlake.setOnWaterItemListener(new WaterFlake.OnWaterItemListener() {
            @Override
            public void onWaterClick(WaterDropItem item) {
                // Ignores rapid repeat taps, so one drop is not sent for collection twice.
                if (ClipboardUtil.isFastClick()) {
                    return;
                }
                IntegralCenterActivity.this.presenter.collectWaterDrop(UserManager.getInstance().getVillageId(), item.log_id);
                // Raises the shown total right away, before the presenter answers. onCollectFailed
                // only shows a toast, so the total is corrected only when onUserPointsLoaded next
                // overwrites it. Example: a total of 120 and a 5-point drop shows 125 at once.
                setTotalPoints(IntegralCenterActivity.this, getTotalPoints(IntegralCenterActivity.this) + item.point);
                tvPoints.setText(String.valueOf(getTotalPoints(IntegralCenterActivity.this)));
            }

            @Override
            public void onReload() {
                // Requests the drops again with the same arguments that loadData uses.
                IntegralCenterActivity.this.presenter.getWaterDrops(UserManager.getInstance().getVillageId(), 1, 7, 1);
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redeemSuccess(RedeemSuccessEvent event) {
        loadData();
    }

    /**
     * An overload on a different event type; EventBus picks the method by its parameter type, so
     * both redemption events trigger a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redeemSuccess(ExchangeSuccessEvent event) {
        loadData();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregister in onDestroy; without the unregister, EventBus
        // would keep delivering to a destroyed activity.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in initView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public final void initStatusBar() {
        // Makes the status bar transparent with light text so the header background shows behind
        // it.
        StatusBarConfig.with(this)
                .statusBarDarkFont(false)
                .transparentStatusBar(true)
                .statusBarColor(2131099772, 0.0f)
                .navigationBarEnable(true)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading indicator is hidden only by the points callbacks, whether they succeed or
        // fail.
        showLoading("加载中....");
        // A Handler created on the main thread posts to the main looper, so loadData runs on the
        // UI thread 500 ms after every resume, including the first.
        new Handler().postDelayed(() -> loadData(), 500);
    }


    public final void loadData() {
        // Skips every request while no presenter is attached, because this method can be reached
        // from a delayed post or an event.
        if (presenter == null) return;
        ((IntegralCenterPresenter) presenter).getUserPoints(UserManager.getInstance().getVillageId(), 0);
        presenter.getTaskList(UserManager.getInstance().getVillageId());
        presenter.getWaterDrops(UserManager.getInstance().getVillageId(), 1, 7, 1);
        // The rules link comes straight from ApiClient rather than through the presenter, so its
        // result never goes through the view callbacks.
        loadPointsInfo();
    }

    public final void loadPointsInfo() {
        ApiClient.getApi().getPointsRules(UserManager.getInstance().getVillageId())
                .observe(this, new LiveDataObserver<ApiResponse<PointsRulesData>>() {
                    @Override
                    public void onChanged(ApiResponse<PointsRulesData> apiResponse) {
                        if (apiResponse.data == null) return;
                        rulesUrl = apiResponse.data.info;
                        // Shows the rules link only when the server returned a non-empty URL;
                        // onViewClicked opens the same rulesUrl.
                        tvJfZc.setVisibility(StringUtils2.isEmpty(rulesUrl) ? View.GONE : View.VISIBLE);
                    }
                });
    }

    @Override
    public void onUserPointsLoaded(UserPointsInfo userActiveInfo) {
        // Only the points callbacks end the pull-to-refresh and the loading state; the task and
        // water-drop callbacks leave both as they are.
        mRefreshLayout.finishRefresh();
        hideLoading();
        totalPoints = userActiveInfo.total_points;
        tvPoints.setText(String.valueOf(userActiveInfo.total_points));
        familyPoint.setText(String.format("德善积分:%s", userActiveInfo.family_points));
        signAdapter.addData(userActiveInfo.sign_dates);
        // action_one_status of 0 hides the sign-in image; otherwise action_one_done picks which of
        // the two images it shows.
        ivSign.setVisibility(userActiveInfo.action_one_status == 0 ? View.GONE : View.VISIBLE);
        ivSign.setImageResource(userActiveInfo.action_one_done == 0 ? 2131231456 : 2131231150);
        // onItemClick blocks sign-in when this is 1, and onViewClicked allows it only when this is
        // 0.
        signedToday = userActiveInfo.action_one_done;
    }

    @Override
    public void onUserPointsFailed(String msg) {
        mRefreshLayout.finishRefresh();
        hideLoading();
        showToast(msg);
    }

    /**
     * Recording settings that startVideoRecord sends when recommendQuality is -1.
     */
    public int bitRate = 2400;  // 码率
    public int fps = 20; // 帧率
    public int gopSize = 3; // 关键帧间隔
    public int recommendQuality = -1; // 推荐画质，-1 表示使用上面的自定义参数

    @Override
    public void onItemClick(View view, int position) {
        // Dispatches by the tapped task's action_id; an id outside 1 to 8 does nothing.
        int actionId = taskAdapter.getData().get(position).action_id;
        if (actionId == 1) {
            if (signedToday != 1) {
                //签到
                presenter.signIn(UserManager.getInstance().getVillageId());
            } else {
                showToast("您已完成签到!");
            }
        } else if (actionId == 2) {
            // A once-only task that is already done shows a toast; in every other case the
            // activity closes.
            if (taskAdapter.getData().get(position).once_action == 1) {
                if (taskAdapter.getData().get(position).is_done == 1) {
                    showToast("您已完成绑定!");
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else if (actionId == 3) {
            if (taskAdapter.getData().get(position).use_day_limit == 1) {
                // Integer division counts today's completions. For example, today_points 20 and
                // single_point 10 give 2, and if day_limit_point is 2 the tap does nothing.
                // Actions 4 to 7 use the same check.
                if ((taskAdapter.getData().get(position).today_points / taskAdapter.getData().get(position).single_point) != taskAdapter.getData().get(position).day_limit_point)
                    FragmentNavigator.addFragment(getSupportFragmentManager(), new InviteInVillageFragment(), containerId);
            } else {
                FragmentNavigator.addFragment(getSupportFragmentManager(), new InviteInVillageFragment(), containerId);
            }
        } else if (actionId == 4) {
            if (taskAdapter.getData().get(position).use_day_limit == 1) {
                if ((taskAdapter.getData().get(position).today_points / taskAdapter.getData().get(position).single_point) != taskAdapter.getData().get(position).day_limit_point)
                    startVideoRecord();
            } else {
                startVideoRecord();
            }
        } else if (actionId == 5) {
            if (taskAdapter.getData().get(position).use_day_limit == 1) {
                if ((taskAdapter.getData().get(position).today_points / taskAdapter.getData().get(position).single_point) != taskAdapter.getData().get(position).day_limit_point) {
                    // Posts the event and then closes, so the screen behind handles showing the
                    // notices.
                    EventBus.getDefault().post(new ReadNoticeEvent());
                    finish();
                }
            } else {
                EventBus.getDefault().post(new ReadNoticeEvent());
                finish();
            }

        } else if (actionId == 6) {
            if (taskAdapter.getData().get(position).use_day_limit == 1) {
                if ((taskAdapter.getData().get(position).today_points / taskAdapter.getData().get(position).single_point) != taskAdapter.getData().get(position).day_limit_point) {
                    EventBus.getDefault().post(new JoinActiveEvent());
                    finish();
                }
            } else {
                EventBus.getDefault().post(new JoinActiveEvent());
                finish();
            }

        } else if (actionId == 7) {
            if (taskAdapter.getData().get(position).use_day_limit == 1) {
                // With a daily limit this opens SendLetterActivity; without one it adds the
                // mailbox fragment for the current user instead.
                if ((taskAdapter.getData().get(position).today_points / taskAdapter.getData().get(position).single_point) != taskAdapter.getData().get(position).day_limit_point)
                    SendLetterActivity.start(this);
            } else {
                FragmentNavigator.addFragment(getSupportFragmentManager(), MailBoxFragment.newInstance(UserManager.getInstance().getUserId(), ""), containerId);
            }
        } else if (actionId == 8) {
            // Starts the rewarded ad flow, passing the task's single_point as the reward amount.
            loadRewardVideo(taskAdapter.getData().get(position).single_point);
        }
    }

    /**
     * Requests a clip of 1000 to 15 * 1000 in duration. If recommendQuality is set, only that
     * quality is sent; otherwise the resolution, bitRate, fps and gopSize values are sent. The
     * village name and id go along with the clip.
     */
    public final void startVideoRecord() {
        Intent intent = new Intent(this, VideoRecordActivity.class);
        intent.putExtra("record_config_min_duration", 1000);
        intent.putExtra("record_config_max_duration", 15 * 1000);
        intent.putExtra("record_config_aspect_ratio", 0);
        if (recommendQuality != -1) {
            intent.putExtra("record_config_recommend_quality", recommendQuality);
        } else {
            intent.putExtra("record_config_resolution", 2);
            intent.putExtra("record_config_bite_rate", bitRate);
            intent.putExtra("record_config_fps", fps);
            intent.putExtra("record_config_gop", gopSize);
        }
        intent.putExtra("record_config_home_orientation", 1);
        intent.putExtra("record_config_touch_focus", true);
        intent.putExtra("record_config_go_editer", true);
        intent.putExtra("village_name", UserManager.getInstance().getVillageName());
        intent.putExtra("village_id", UserManager.getInstance().getVillageId());
        this.startActivity(intent);
    }

    /**
     * Fetches the villages for the stored role (0 when none is stored) and picks the user's
     * current village, falling back to the first one. A family_id of "0" shows the popup; any
     * other value opens the family manager. A null or empty list, or a failed request, does
     * nothing.
     */
    public final void openFamilyManager() {
        ApiClient.getApi().getVillageListByRole(App.getInt("role", 0))
                .enqueue(new ApiCallback<VillageBeanData>() {
                    @Override
                    public void onSuccess(VillageBeanData villageBeanData) {
                        if (villageBeanData.data != null && !villageBeanData.data.isEmpty()) {
                            //查找当前用户所在村庄
                            for (int i = 0; i < villageBeanData.data.size(); i++) {
                                String villageId = UserManager.getInstance().getVillageId();
                                VillageBeanData.VillageBean data = villageBeanData.data.get(i);
                                if (villageId.equals(data.village_id)) {
                                    //显示当前村庄
                                    if (data.family_id.equals("0")) {
                                        showPopup();
                                    } else {
                                        MyHomeMangerActivity.start(IntegralCenterActivity.this, data);
                                    }
                                    // Returns after the first village that matches, so the
                                    // fallback to the first entry below runs only when no village
                                    // matches.
                                    return;
                                }
                            }
                            //没有找到当前村庄则默认展示第一个
                            if (villageBeanData.data.get(0).family_id.equals("0")) {
                                showPopup();
                            } else {
                                MyHomeMangerActivity.start(IntegralCenterActivity.this, villageBeanData.data.get(0));
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /**
     * Shows a dialog whose inflated layout has one image button, and that button only dismisses
     * the dialog.
     */
    public final void showPopup() {
        Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawableResource(2131100080);
        View view = LayoutInflater.from(this).inflate(2131493124, null);
        ImageButton imageButton = view.findViewById(2131296800);
        imageButton.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.show();
    }


    /**
     * Routes clicks by view id; two ids open the same ranking fragment.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //积分商城
            case 2131297026:
                FragmentNavigator.addFragment(getSupportFragmentManager(), PointsMallFragment.newInstance(UserManager.getInstance().getVillageId(), ""), containerId);
                break;
            //积分排行
            case 2131297025:
            case 2131298915:
                FragmentNavigator.addFragment(getSupportFragmentManager(), PointsRankFragment.newInstance(UserManager.getInstance().getVillageId()), containerId);
                break;
            case 2131297374:
                // Allows sign-in only while signedToday is 0, so a tap made after success but
                // before the reload finishes is blocked.
                if (signedToday == 0) {
                    presenter.signIn(UserManager.getInstance().getVillageId());
                } else {
                    showToast("您已完成签到");
                }
                break;
            case 2131297434:
                openFamilyManager();
                break;
            case 2131298260:
                // Passes the current totalPoints as a string, so the log screen shows the total as
                // of the last update here.
                FragmentNavigator.addFragment(getSupportFragmentManager(),
                        IntegralLogsFaragment.newInstance(UserManager.getInstance().getVillageId(), String.valueOf(totalPoints), "", "积分"),
                        containerId);
                break;
            case 2131298893:
                VillageRankActivity.start(this, true);
                break;
            case 2131299253:
                VillageRankActivity.start(this, false);
                break;
            case 2131298916:
                // Passes an empty string when no rules URL has loaded.
                WebViewActivity.start(this, "积分章程", StringUtils2.isEmpty(rulesUrl) ? "" : rulesUrl,true);
                break;
            case 2131297020:
                finish();
            default:
                break;
        }
    }


    @Override
    public void onSignInSuccess(AutherDetailData data) {
        showToast("签到成功!");
        // Sets the flag before reloading, so repeat taps are blocked even before the server
        // refresh arrives. It then posts a sign-in event for other screens and opens the poster
        // screen.
        signedToday = 1;
        loadData();
        EventBus.getDefault().post(new SignSuccessEvent());
        PointsPosterActivity.start(this);
    }


    @Override
    public void onSignInFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void onWaterDropsLoaded(WaterDropListData keywordTopData, int page) {

        // An empty result hides the drop area when page is 0 or 1; for any other page, visibility
        // is left as it is.
        if (StringUtils2.isEmpty(keywordTopData.data)) {
            if (page == 0) {
                llWaterFlake.setVisibility(View.GONE);
            } else if (page == 1) {
                llWaterFlake.setVisibility(View.GONE);
            }
        } else {
            waterItems.clear();
            // waterItems now refers to the response's own list, so removals in
            // onWaterDropCollected change that same list.
            waterItems = keywordTopData.data;
            llWaterFlake.setVisibility(View.VISIBLE);
            // Queued on rlPoints so it runs on a later pass of the UI thread, after the visibility
            // change has been laid out; setWaterItems receives rlPoints as well.
            rlPoints.post(new Runnable() {
                @Override
                public void run() {
                    llWaterFlake.setWaterItems(keywordTopData.data, rlPoints);
                }
            });
        }

    }

    @Override
    public void onWaterDropCollected(AutherDetailData data, String logId) {
        // Removes only the first drop whose log_id matches. Once none remain, the next batch of
        // drops is requested.
        for (int i = 0; i < waterItems.size(); i++) {
            if (waterItems.get(i).log_id.equals(logId)) {
                waterItems.remove(i);
                break;
            }
        }
        if (waterItems.size() == 0) {
            presenter.getWaterDrops(UserManager.getInstance().getVillageId(), 1, 7, 1);
        }

    }


    @Override
    public void onTaskListLoaded(IntegralTaskListData taskListData) {
        // An empty task list shows the no-tasks message in place of the list and sets the footer
        // to its no-more-data state.
        if (StringUtils2.isEmpty(taskListData.list)) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
            recyclerView.setVisibility(View.GONE);
            llNodata.setVisibility(View.VISIBLE);
            tvEmpty.setText("当前村庄未设置积分任务");
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            llNodata.setVisibility(View.GONE);
            // Clears the adapter before adding, so each reload replaces the rows instead of
            // appending to them.
            taskAdapter.clear();
            taskAdapter.addData(taskListData.list);
        }
    }


    @Override
    public void onTaskListFailed(String msg) {
        // Shows the failure message both as a toast and in the empty view that replaces the list.
        showToast(msg);
        recyclerView.setVisibility(View.GONE);
        llNodata.setVisibility(View.VISIBLE);
        tvEmpty.setText(msg);
    }


    @Override
    public void onCollectFailed(String msg) {
        // Only a toast; the total already raised by the drop tap stays as it is until the next
        // reload.
        showToast(msg);
    }

    @Override
    public void onWaterDropsFailed(String msg) {
        // Only a toast; the drop area keeps whatever it showed before.
        showToast(msg);
    }


}

/*
 * Shows one villager's profile to a village manager and lets the manager act on it. The "type"
 * extra set in start picks the mode. Type 0 loads the member record plus the villager's shared
 * videos, paged through the load-more list. Any other type loads the pending-application detail,
 * where type 1 shows reject and approve buttons and type 2 hides them. onResume re-issues the
 * fetches, and EventBus events for label selection and edits trigger reloads or local label
 * updates. Approve, reject, authenticate and remove all call the service, then either reload the
 * profile or post a VillagerRefreshEvent after a one-second delay.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.contact.villagecontact;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ralvonex.zhengecun.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chen.baseui.activity.BaseActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvonex.zhengecun.bean.SortModelInfo;
import com.ralvonex.zhengecun.bean.VillagerLabelList;
import com.ralvonex.zhengecun.ui.index.recommend.smallvideo.CommonVideoPlayerActivity;
import com.ralvonex.zhengecun.ui.invillage.manager.auditing.auditchild.AuditingAuthDialog;
import com.ralvonex.zhengecun.ui.invillage.manager.contact.addvillager.AddVillagerFragment;
import com.ralvonex.zhengecun.ui.invillage.manager.contact.addvillager.setlabel.SetLabelFragment;
import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.popup.CancelActiveDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BindVillageResult;
import unnamed.ConfirmCallback;
import unnamed.FragmentNavigator;
import unnamed.ImageLoader;
import unnamed.LabelSelectEvent;
import unnamed.LiveDataObserver;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.PermissionHelper;
import unnamed.PopupBuilder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UserManager;
import unnamed.VideoListResponse;
import unnamed.VillageInfo;
import unnamed.VillagerDetail;
import unnamed.VillagerEditedEvent;
import unnamed.VillagerRefreshEvent;
import unnamed.ApiResponse;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own load-more listener for video paging and its own item-click listener for opening
 * the player; initListeners wires both.
 */
public class VillagerInfoActivity extends BaseActivity implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Read from the "customer_id" extra; it is the key for every request this screen makes.
     */
    public String customerId;
    /**
     * Defaults to 0 when the extra is absent, which selects member mode; loadPointsVisibility
     * ignores type 1, and showVillagerDetail treats 1 and 2 differently.
     */
    public int type;
    /**
     * One-based video page; onLoadMore increments it before requesting, and a failed request rolls
     * it back so a retry asks for the same page.
     */
    public int page = 1;

    /**
     * Copied from is_authentication == 1 on each member load, and false until the first load; it
     * picks which confirmation text the auth button shows.
     */
    public boolean authenticated;

    public SyBoldTextView realtorTitle;
    public ImageView realtorBack;

    public TextView infoLabel;
    public TextView infoStat;
    public TextView infoOk;
    public CollapsingToolbarLayout collapsing;
    public TextView infoNo;
    public ImageView infoIcon;
    public ImageView infoCallPhone;
    public TextView infoName;
    public TextView infoSex;
    public TextView infoNick;
    public TextView infoJiFen;
    public TextView infoAuth;

    public ImageView ivEdit;
    public TextView infoPhone;
    public TextView infoNum;
    public TextView infoRequestTime;
    public TextView infoInRequestPerson;
    public TextView infoInTime;
    public TextView videoTitle;
    public RecyclerView recyclerView;
    public TextView videoSize;
    public VillagerVideoAdapter videoAdapter;
    public TextView infoEdit;
    public TextView infoRemove;
    public ConstraintLayout clAuthButton;

    /**
     * Holds the last non-empty video page. onResume fetches videos only while this is null, so
     * coming back to the screen does not append page 1 again. It stays null when the first page is
     * empty, so that fetch repeats on each resume.
     */
    public VideoListResponse videoResponse;
    public SmartRefreshLayout refreshLayout;
    public AppBarLayout appbar;

    public TextView newLabel;
    /**
     * Filled from LabelSelectEvent in pending mode, and handed with sortModelInfo to the label
     * picker.
     */
    public List<VillagerLabelList.LabelList> labelList;
    /**
     * Last successful member record, null until loadVillagerInfo succeeds; it stays null in
     * pending mode.
     */
    public SortModelInfo sortModelInfo;


    @Override
    public int getLayoutId() {
        return 2131493005;
    }



    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initIntent(Intent bundle) {
        super.initIntent(bundle);
        customerId = bundle.getStringExtra("customer_id");
        type = bundle.getIntExtra("type", 0);
    }

    @Override
    public void initView(View view) {
        // Views must be bound before initListeners and bindAppBarScroll dereference them.
        ButterKnife.bind(this,view);
        // Registered here and unregistered in onDestroy; the two @Subscribe methods below receive
        // on the main thread.
        EventBus.getDefault().register(this);
        initStatusBar();
        initListeners();
        bindAppBarScroll();
    }

    public final void initStatusBar() {
        StatusBarConfig.with(this)
                .darkFont(false)
                .fitsSystemWindows(true)
                .statusBarColor(2131099772, 0.0F)
                .transparent(true)
                .apply();
    }

    public final void bindAppBarScroll() {
        // The title reads 视频 only when the bar is fully collapsed. For example, with a scroll
        // range of 600, an offset of -600 shows 视频, while -300 or 0 shows 村民详情.
        AppBarLayout.OnOffsetChangedListener listener = (appBarLayout, verticalOffset) -> {
            if (verticalOffset == 0) {
                realtorTitle.setText("村民详情");
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                realtorTitle.setText("视频");
            } else {
                realtorTitle.setText("村民详情");
            }
        };
        appbar.addOnOffsetChangedListener(listener);
    }

    public final void initListeners() {
        realtorBack.setOnClickListener(v -> finish());
        videoAdapter = new VillagerVideoAdapter();
        recyclerView.setAdapter(videoAdapter);
        infoNo.setOnClickListener(v -> showRejectDialog());
        infoOk.setOnClickListener(v -> showAuthDialog());
        // The label picker receives the current member record and the label list from the last
        // LabelSelectEvent, and either may still be null.
        newLabel.setOnClickListener(view -> {
            FragmentNavigator.addFragment(getSupportFragmentManager(), SetLabelFragment.newInstanceFor(sortModelInfo, labelList), containerId);
        });
        infoEdit.setOnClickListener(view -> {
            FragmentNavigator.addFragment(getSupportFragmentManager(), AddVillagerFragment.newInstance("", customerId, true), containerId);
        });
        infoRemove.setOnClickListener(view -> {
            // Action 2 routes the confirmation to deleteVillager.
            showConfirmDialog("提示", "确认将该用户移出本村庄吗？", 2);
        });
        // Both texts use action 1, so one endpoint serves both to authenticate and to cancel; only
        // the wording depends on the cached authenticated flag.
        infoAuth.setOnClickListener(view -> {
            if (authenticated) {
                showConfirmDialog("确认提示", "是否确定取消认证该用户为本村户籍村民,取消后，该用户会退出村群聊和通讯录", 1);
            } else {
                showConfirmDialog("确认提示", "是否确定该用户为本村户籍村民\n身份认证后可加入村群聊和村通讯录，没认证的村民不能加入村群聊或者村通讯录", 1);
            }
        });
        // Pull-to-refresh is off and only load-more pages the videos; load-more is not offered
        // while the list does not fill the screen.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        videoAdapter.setOnItemClickListener(this);
    }

    /**
     * Label ids from the latest LabelSelectEvent in pending mode, sent with every audit request;
     * empty until such an event arrives.
     */
    public Map<String, String> selectedIds = new LinkedHashMap<>();

    public void showRejectDialog() {
        // A rejection submits status 2 with the typed reason and checked false, so no
        // authentication call follows.
        BasePopupView dialog = new CancelActiveDialog(this, "审核拒绝", "", "请填写拒绝原因!").setOnReasonListener(reason -> {
            submitAudit(reason, 2, false);
        });
        new PopupBuilder.Builder(this).asCustom(dialog);
        dialog.show();
    }

    public final void showAuthDialog() {
        // An approval submits status 1 with an empty reason; the dialog's checkbox decides whether
        // authentication also runs after success.
        BasePopupView dialog = new AuditingAuthDialog(this).setCallback(checked -> {
            String desc = "";
            submitAudit(desc, 1, checked);
        });

        PopupBuilder.Builder builder = new PopupBuilder.Builder(this);
        // Touching outside is set not to dismiss this dialog.
        builder.dismissOnTouchOutside(Boolean.valueOf(false));
        builder.hasShadowBg(false);
        builder.asCustom(dialog);
        dialog.show();
    }

    public final void submitAudit(String reason, int status, boolean checked) {
        Map<String, String> params = new LinkedHashMap<>();
        // The single customer goes in as the first element of an indexed array key.
        params.put("customer_ids[0]", customerId);
        ApiClient.getService().auditVillageCustomer(UserManager.getInstance().getVillageId(), params, status, reason, selectedIds)
                .enqueue(new ApiCallback<BindVillageResult>() {
                    @Override
                    public void onSuccess(BindVillageResult villagerInfoModel) {
                        // Status 1 shows 已通过 and any other status shows 已拒绝.
                        showToast(status == 1 ? "已通过" : "已拒绝");
                        if (checked) {
                            checkVillagerStatus();
                        }
                        // The refresh event is posted one second after the toast, through a
                        // Handler on the current looper.
                        new Handler().postDelayed(() -> {
                            EventBus.getDefault().post(new VillagerRefreshEvent());
                        }, 1000);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        showToast(errorMessage);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Points visibility is fetched on every resume in both modes.
        loadPointsVisibility(UserManager.getInstance().getVillageId()); // 是否显示积分
        if (type == 0) {
            loadVillagerInfo(customerId); // 村民信息
            // Videos load only on the first resume that has no page yet, as explained at
            // videoResponse.
            if (videoResponse == null)
                loadVideos();
        } else {
            loadVillagerDetail(); // 村民审核详情
        }
    }

    /**
     * 根据 show_point 决定积分 TextView 是否可见，type 为 1 时不处理。
     */
    public final void loadPointsVisibility(String token) {
        ApiClient.getService().getVillageInfo(token).enqueue(new ApiCallback<VillageInfo>() {
            @Override
            public void onSuccess(VillageInfo o) {
                if (type == 1) return;
                // A show_point of 1 shows the points row and any other value hides it.
                if (o.show_point == 1)
                    infoJiFen.setVisibility(View.VISIBLE);
                else
                    infoJiFen.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String errorMessage) {
                showToast(errorMessage);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    public final void loadVillagerDetail() {
        ApiClient.getService()
                .getWaitCustomerDetail(UserManager.getInstance().getVillageId(), customerId)
                .observe(this, new LiveDataObserver<ApiResponse<VillagerDetail>>() {
                    @Override
                    public void onChanged(ApiResponse<VillagerDetail> resp) {
                        // On failure only the server message is toasted, and the views keep their
                        // previous content.
                        if (resp.isSuccess()) showVillagerDetail(resp.data);
                        else showToast(resp.message);
                    }
                });
    }

    public final void loadVillagerInfo(String customerId) {
        ApiClient.getService()
                .getVillageCustomerDetail(UserManager.getInstance().getVillageId(), customerId)
                .observe(this, new LiveDataObserver<ApiResponse<SortModelInfo>>() {
                    @Override
                    public void onChanged(ApiResponse<SortModelInfo> resp) {
                        if (resp.isSuccess()) {
                            // A successful response with no data is ignored, leaving sortModelInfo
                            // and the views unchanged.
                            if (resp.data == null) return;
                            sortModelInfo = resp.data;
                            showVillagerInfo(resp.data);
                        } else showToast(resp.message);
                    }
                });
    }

    public final void showVillagerInfo(SortModelInfo data) {
        // A response can arrive after finish() and then must not touch views.
        if (isFinishing()) return;
        authenticated = data.getIs_authentication() == 1;
        // The dial listener is replaced on each load, so it always uses the latest mobile number.
        infoCallPhone.setOnClickListener(v -> PermissionHelper.callPhone(this, data.getMobile()));
        // An empty full name shows 未实名认证 instead.
        infoName.setText(StringUtils2.isEmpty(data.getFullname()) ? "未实名认证" : data.getFullname());
        ImageLoader.loadRounded(this, infoIcon, data.getIconUrl(), 10f);
        // Status 1 is an active member: the badge and audit buttons are hidden and the auth block
        // shows the toggle text. Status 0 shows a pink 未激活 badge. Statuses 2, 3 and 8 show a
        // white-text badge, hide edit and auth, and show remove. Any other status keeps the badge
        // visible with whatever text it held.
        if (data.getStatus() == 1) {
            infoStat.setVisibility(View.GONE);
            infoNo.setVisibility(View.GONE);
            infoOk.setVisibility(View.GONE);
            clAuthButton.setVisibility(View.VISIBLE);
            infoAuth.setText(data.getIs_authentication() == 1 ? "取消认证" : "认证村民");
        } else {
            infoStat.setVisibility(View.VISIBLE);
            if (data.getStatus() == 0) { // 未激活
                infoStat.setBackgroundResource(2131232077);
                infoStat.setTextColor(Color.parseColor("#FF8989"));
                infoStat.setText("未激活");
                infoNo.setVisibility(View.GONE);
                infoOk.setVisibility(View.GONE);
                clAuthButton.setVisibility(View.VISIBLE);
            } else {
                infoStat.setBackgroundResource(2131232082);
                infoStat.setTextColor(getResources().getColor(R.color.white));
                if (data.getStatus() == 2) { // 已解绑
                    infoStat.setText("已解绑");
                    infoEdit.setVisibility(View.GONE);
                    infoRemove.setVisibility(View.VISIBLE);
                    infoAuth.setVisibility(View.GONE);
                } else if (data.getStatus() == 3) { // 审核不通过
                    infoStat.setText("审核不通过");
                    infoEdit.setVisibility(View.GONE);
                    infoRemove.setVisibility(View.VISIBLE);
                    infoAuth.setVisibility(View.GONE);

                } else if(data.getStatus() == 8){
                    infoStat.setText("已停用");
                    // Only status 8 among the white-badge cases forces the auth container visible.
                    clAuthButton.setVisibility(View.VISIBLE);
                    infoEdit.setVisibility(View.GONE);
                    infoRemove.setVisibility(View.VISIBLE);
                    infoAuth.setVisibility(View.GONE);
                }
            }
        }
        // 显示视频列表区
        videoTitle.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        infoNick.setText(formatLabel("昵\t\t\t\t\t\t称", data.getName()));
        // A null points value displays as "0".
        infoJiFen.setText(formatLabel("积\t\t\t\t\t\t分", data.villager_points == null ? "0" : data.villager_points));
        infoPhone.setText(formatLabel("电话号码", data.getMobile()));
        StringBuilder builder = new StringBuilder();
        // Non-null group names are joined with commas and the trailing comma is cut; for example,
        // "A", null, "B" builds "A,B," and then shows "A,B".
        for (int i = 0; i < data.groups.size(); i++) {
            if (data.groups.get(i).group_name != null)
                builder.append(data.groups.get(i).group_name).append(",");
        }
        String text = (builder.length() == 0) ? "" : builder.substring(0, builder.length() - 1);
        infoLabel.setText(formatLabel("设置标签", text));
        infoNum.setText(formatLabel("身份证号码", StringUtils2.isEmpty(data.idcard) ? "" : (data.idcard)));
        infoRequestTime.setText(formatLabel("申请时间", StringUtils2.isEmpty(data.first_join_time) ? "" : data.first_join_time));
        // The inviter row appears only when the inviter's full name is non-empty, formatted as
        // fullname(nickname).
        if (StringUtils2.isEmpty(data.invite_info.fullname)) {
            infoInRequestPerson.setVisibility(View.GONE);
        } else {
            infoInRequestPerson.setVisibility(View.VISIBLE);
            infoInRequestPerson.setText(formatLabel("邀\t\t\t请\t\t\t人", data.invite_info.fullname + "(" + data.invite_info.nickname + ")"));
        }
        // Sex 1 shows 男 and every other value shows 女.
        infoSex.setText(formatLabel("性\t\t\t\t\t\t别", data.getSex() == 1 ? "男" : "女"));
        infoInTime.setVisibility(View.VISIBLE);
        infoInTime.setText(formatLabel("首次入村时间", data.first_join_time));
        // Member mode ends by hiding the audit buttons and request time whatever the status branch
        // did, and the first-join time is shown instead.
        infoNo.setVisibility(View.GONE);
        infoOk.setVisibility(View.GONE);
        infoRequestTime.setVisibility(View.GONE);

    }

    /**
     * Builds a label followed by tabs, with the value wrapped in a #333333 font tag and parsed as
     * HTML. API 24 and above pass the legacy mode flag, and older versions use the one-argument
     * form.
     */
    public final CharSequence formatLabel(String s, String value) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(s + "\t\t\t\t\t<font color = '#333333'>" + value + "</font>", Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(s + "\t\t\t\t\t<font color = '#333333'>" + value + "</font>");
    }

    public final void showVillagerDetail(VillagerDetail info) {
        if (isFinishing()) return;
        infoCallPhone.setOnClickListener(v -> PermissionHelper.callPhone(this, info.mobile));
        // Type 1 shows reject and approve, type 2 hides every action button, and any other type
        // leaves them as they were.
        if (type == 1) { // 显示拒绝/通过按钮
            clAuthButton.setVisibility(View.GONE);
            infoNo.setVisibility(View.VISIBLE);
            infoOk.setVisibility(View.VISIBLE);
        } else if (type == 2) { // 不显示操作按钮
            clAuthButton.setVisibility(View.GONE);
            infoNo.setVisibility(View.GONE);
            infoOk.setVisibility(View.GONE);
        }
        // Pending mode swaps the join-time row for the request-time row and hides the edit icon,
        // the video section, the points and the empty-video text.
        infoInTime.setVisibility(View.GONE);
        infoRequestTime.setVisibility(View.VISIBLE);
        ivEdit.setVisibility(View.GONE);
        infoName.setText((info.fullname));
        infoSex.setText(formatLabel("性\t\t\t\t\t\t别", info.sex == 1 ? "男" : "女"));
        infoPhone.setText(formatLabel("电话号码", info.mobile));
        // Starts empty; a LabelSelectEvent later fills it with the chosen names.
        infoLabel.setText(formatLabel("设置标签", ""));
        infoNum.setText(formatLabel("身份证号码", info.idcard));
        infoNick.setText(formatLabel("昵\t\t\t\t\t\t称", info.nickname));
        infoRequestTime.setText(formatLabel("申请时间", info.join_time));
        videoTitle.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        infoJiFen.setVisibility(View.GONE);
        if (StringUtils2.isEmpty(info.invite_info.fullname)) {
            infoInRequestPerson.setVisibility(View.GONE);
        } else {
            infoInRequestPerson.setVisibility(View.VISIBLE);
            infoInRequestPerson.setText(formatLabel("邀\t\t请\t\t人", info.invite_info.fullname + "(" + info.invite_info.nickname + ")"));
        }

        videoSize.setVisibility(View.GONE);
        ImageLoader.loadRounded(this, infoIcon, info.avatar, 10f);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advance first so that loadVideos requests the next page; onFailure undoes this.
        page++;
        loadVideos();
    }

    public final void loadVideos() {
        ApiClient.getService()
                .getMyShares(page, 20, customerId)
                .enqueue(new ApiCallback<VideoListResponse>() {
                    @Override
                    public void onSuccess(VideoListResponse response) {
                        // Once the activity is finishing, neither load-more finishing nor list
                        // updates happen.
                        if (isFinishing()) return;
                        refreshLayout.finishLoadMore();
                        // A null response or an empty first page shows the empty text and pins the
                        // header. An empty later page, such as page 3, still appends nothing and
                        // keeps scrolling enabled.
                        if (response == null || (response.data.size() == 0 && page == 1)) {
                            videoSize.setVisibility(View.VISIBLE);
                            setScrollFlags(false);
                            return;
                        }
                        setScrollFlags(true);
                        videoSize.setVisibility(View.GONE);
                        videoResponse = response;
                        // Pages are appended, so the adapter accumulates every page loaded so far.
                        videoAdapter.addData(response.data);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (isFinishing()) return;
                        // Only pages above 1 roll back, so a failed first load stays on page 1.
                        if (page > 1) page--;
                        showToast(errorMessage);
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final void setScrollFlags(boolean isFlag) {
        AppBarLayout.LayoutParams params =
                (AppBarLayout.LayoutParams) collapsing.getLayoutParams();
        if (isFlag) {
            // 3：scroll | exitUntilCollapsed
            params.setScrollFlags(3);
        } else {
            // 0 removes all scroll flags, so the header does not collapse over an empty list.
            params.setScrollFlags(0);
        }

        // Setting the params back again is what applies the changed flags.
        collapsing.setLayoutParams(params);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The player gets the tapped position together with the whole loaded list, so it can move
        // through the other videos.
        CommonVideoPlayerActivity.launchVideoList(this, false, position, videoAdapter.getData());
    }

    /**
     * The status argument becomes the "type" extra that selects member or pending mode.
     */
    public static void start(Context context, String id, int status) {
        Intent intent = new Intent(context, VillagerInfoActivity.class);
        intent.putExtra("customer_id", id);
        intent.putExtra("type", status);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void villagerInfoRefershEvent(LabelSelectEvent messageEvent) {
        // In member mode the record is fetched again and the event payload is ignored. In pending
        // mode the ids and list are stored for submitAudit and the label picker, and the names are
        // shown locally with the same comma joining as showVillagerInfo.
        if (type == 0) {
            loadVillagerInfo(customerId);
        } else {
            selectedIds = messageEvent.getIds();
            labelList = messageEvent.getmLabelList();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < labelList.size(); i++) {
                if (labelList.get(i).group_name != null)
                    builder.append(labelList.get(i).group_name).append(",");
            }
            String text = builder.length() == 0 ? "" : builder.substring(0, builder.length() - 1);
            infoLabel.setText(formatLabel("设置标签", text));
        }
    }

    /**
     * 确认弹窗
     *
     * @param action 1: 认证状态变更 2: 移出村庄
     */
    public void showConfirmDialog(String title, String msg, int action) {
        // Any action other than 1 or 2 closes the dialog and does nothing else.
        new PopupBuilder.Builder(this).asConfirm(title, msg, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                if (action == 1) { // 认证状态变更
                    checkVillagerStatus();
                } else if (action == 2) { // 移出村庄
                    deleteVillager();
                }
            }
        }).show();
    }

    public final void deleteVillager() {
        ApiClient.getService()
                .deleteVillageCustomer(UserManager.getInstance().getVillageId(), customerId)
                .enqueue(new ApiCallback<BindVillageResult>() {
                    @Override
                    public void onSuccess(BindVillageResult villagerInfoModel) {
                        showToast("删除成功");
                        // One second after the toast, the refresh event is posted and this screen
                        // closes.
                        new Handler().postDelayed(() -> {
                            EventBus.getDefault().post(new VillagerRefreshEvent());
                            finish();
                        }, 1000);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        showToast(errorMessage);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 提交认证状态变更，成功后重新加载村民信息
     */
    public final void checkVillagerStatus() {
        // The same call handles both authenticating and cancelling, and it also runs after an
        // approval whose checkbox was checked.
        ApiClient.getService()
                .authenticateVillageCustomer(UserManager.getInstance().getVillageId(), customerId)
                .observe(this, new LiveDataObserver<ApiResponse<BindVillageResult>>() {
                    @Override
                    public void onChanged(ApiResponse<BindVillageResult> resp) {
                        if (resp.isSuccess()) {
                            loadVillagerInfo(customerId);
                        } else {
                            showToast(resp.message);
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateVillager(VillagerEditedEvent villagerEditedEvent) {
        // Any edit event reloads the member record, whatever the current type.
        loadVillagerInfo(customerId);
    }

}

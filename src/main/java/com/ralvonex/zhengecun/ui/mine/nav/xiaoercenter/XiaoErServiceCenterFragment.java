/*
 * Shows a service-center screen: the presenter loads an index record, and showSowerIndex fills the
 * avatar, name, village and four money labels from it. onCreateView binds the view fields and
 * registers for EventBus events, and onDestroyView undoes both, so the view fields are null once
 * the view is gone. A tap on the village row asks the presenter whether a change is allowed, and
 * the answer opens either a warning dialog whose confirm opens the village picker or an
 * information-only dialog. Other taps push the income, share or auth screens, or show a tip image
 * for three seconds. A withdrawal event reloads the index, and a village-bind event updates only
 * the village label.
 */
package com.ralvonex.zhengecun.ui.mine.nav.xiaoercenter;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.bean.SowerIndexBean;
import com.ralvonex.zhengecun.ui.mine.nav.myincome.MyIncomeFragment;
import com.ralvonex.zhengecun.ui.mine.nav.myshare.MyShareFragment;
import com.ralvonex.zhengecun.ui.mine.nav.xiaoerauth.XiaoErAuthFragment;
import com.ralvonex.zhengecun.ui.mine.nav.xiaoervillage.XiaoErVillageFragment;
import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseFragment2;
import unnamed.BindVillageEvent;
import unnamed.AutherDetailData;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentNavigator;
import unnamed.ImageLoader;
import unnamed.MoneyFormatter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.PopupBuilder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.StringUtils2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.WithdrawSuccessEvent;
import unnamed.XiaoErServiceCenterView;

/**
 * @describe 小二服务中心
 */
public class XiaoErServiceCenterFragment
        extends BaseFragment2<XiaoErServiceCenterPresenter>
        implements XiaoErServiceCenterView {
    /**
     * Bundle keys written by newInstance and read back by parseArguments for the two image
     * strings.
     */
    private static final String STATUS_1_IMAGE = "status_1_image";
    private static final String STATUS_2_IMAGE = "status_2_image";
    public ImageView ivAvatar;
    public TextView tvName;
    public ImageView ivManager;
    public SyBoldTextView tvVillage;
    public ImageView ivArrow;
    public LinearLayout llSelectVillage;
    public TextView tvTodayIncome;

    public ImageView ibBack;
    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsingToolbarLayout;
    public AppBarLayout appBarLayout;

    public LinearLayout llMyIncome;
    public ImageView ivCaculateTip;
    public ImageView ivQuestion;
    public TextView tvTotalIncome;
    public TextView tvBalanceMoney;
    public TextView tvHassavedMoney;
    public LinearLayout llMyShare;
    public LinearLayout llRaiders;
    public ImageView ivInviteVillage;
    public CoordinatorLayout invillageBinedview;
    public SmartRefreshLayout mRefreshLayout;
    public ImageView ivNotOpenTip;
    public SyBoldTextView toolbarTitletv;
    // 仅允许7天更换村庄
    public CommonTipsDialog villageChangeDialog;


    public Unbinder unbinder;
    /**
     * Latest non-empty index result. It stays null until the first successful load and is handed
     * to MyIncomeFragment when the income row is tapped.
     */
    public SowerIndexBean sowerIndex;
    /**
     * status1Image is passed to XiaoErAuthFragment. status2Image is loaded into ivInviteVillage,
     * and the bundled picture is used when it is empty.
     */
    public String status1Image;
    public String status2Image;

    /**
     * The two strings travel through the Bundle rather than fields, so parseArguments can restore
     * them when the fragment is created from its arguments.
     */
    public static XiaoErServiceCenterFragment newInstance(String status1Image,
                                                          String status2Image) {
        XiaoErServiceCenterFragment fragment = new XiaoErServiceCenterFragment();
        Bundle args = new Bundle();
        args.putString(STATUS_1_IMAGE, status1Image);
        args.putString(STATUS_2_IMAGE, status2Image);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Re-entry guards for the two tip images. Each is true while its tip is showing and is reset
     * by the delayed runnable in onViewClicked.
     */
    public boolean calculateTipShown = false;
    public boolean notOpenTipShown = false;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills every view field used below from the view returned by the base class. The Unbinder
        // is kept so onDestroyView can clear them again.
        unbinder = ButterKnife.bind(this, view);
        // Registration lets the two @Subscribe methods receive events. It is paired with
        // unregister in onDestroyView, because EventBus rejects a second registration of the same
        // subscriber.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null. That is why the delayed tip runnables check
        // the views for null before touching them.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void parseArguments(Bundle arguments) {
        super.parseArguments(arguments);
        // A key that was never put gives null here. A null or empty status2Image later selects the
        // fallback picture in initView.
        status1Image = arguments.getString(STATUS_1_IMAGE);
        status2Image = arguments.getString(STATUS_2_IMAGE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xiaoer_service_center;
    }

    public CommonTipsDialog notOpenDialog;

    @Override
    public void initView(View view) {
        // The base class placeholders are hidden so the content layout is shown straight away.
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        //header
        mRefreshLayout.setRefreshHeader(new MaterialHeader(activity));
        // Pull-to-refresh, overscroll bounce and load-more are switched off. The listener below
        // still reloads the index whenever a refresh is started on the layout.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadIndex();
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset 0 means the app bar is fully expanded, so the toolbar title is hidden.
                // When the offset reaches the total scroll range, the bar is collapsed and the
                // title is shown. In between, for example offset -150 with a range of 300, the
                // visibility is left as it was.
                if (verticalOffset == 0) {
                    toolbarTitletv.setVisibility(View.INVISIBLE);
                    //展开状态
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    //折叠状态
                    toolbarTitletv.setVisibility(View.VISIBLE);
                }
            }
        });
        // 加载数据
        presenter.loadIndex();
        // An empty status2Image falls back to a bundled mipmap, so the invite image is never left
        // blank.
        ImageLoader.load(ivInviteVillage, StringUtils2.isEmpty(status2Image)
                ? R.mipmap.friend_screenshot_bg : status2Image);
    }

    @Override
    public void finishRefresh() {
        // Called by the presenter's onComplete, which runs after both success and failure.
        mRefreshLayout.finishRefresh();
    }

    /**
     * 显示村庄改变警告
     *
     * @param title   标题
     * @param content 内容
     */
    public final void showVillageChangeDialog(String title, String content) {
        // A new dialog is built on every call and kept in villageChangeDialog. Confirm pushes the
        // village picker into BaseActivity.containerId, and cancel only dismisses.
        villageChangeDialog = new CommonTipsDialog(activity, title, content)
                .setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        // 跳转更换村庄界面
                        FragmentNavigator.add(getFragmentManager(),
                                new XiaoErVillageFragment(),
                                BaseActivity.containerId);
                    }

                    @Override
                    public void onCancel() {
                    }
                });

        // The builder is given the popup as a custom view, and then show is called on the popup
        // itself.
        PopupBuilder.Builder builder = new PopupBuilder.Builder(activity);
        BasePopupView popupView = villageChangeDialog;
        builder.asCustom(popupView);
        popupView.show();
    }

    /**
     * Informational dialog: both actions are empty, so either button only closes it.
     */
    public final void showNotOpenDialog(String title, String content) {
        notOpenDialog = new CommonTipsDialog(activity, title, content)
                .setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        PopupBuilder.Builder builder = new PopupBuilder.Builder(activity);
        BasePopupView popupView = notOpenDialog;
        builder.asCustom(popupView);
        popupView.show();
    }

    /**
     * Routes the seven clickable views wired up by the binding class, chosen by view id. An
     * unknown id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_village:
                presenter.checkChangeVillage();
                break;
            case R.id.iv_question:
                // A tap while the tip is showing is ignored. For example, a tap at 0 s shows the
                // tip, a tap at 1 s returns here, and at 3 s the runnable hides the tip and allows
                // the next tap.
                if (calculateTipShown) return;
                calculateTipShown = true;
                ivCaculateTip.setVisibility(View.VISIBLE);
                // The runnable can fire after onDestroyView has cleared ivCaculateTip, so it
                // resets the flag first and touches the view only if it is still bound.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        calculateTipShown = false;
                        if (ivCaculateTip != null) {
                            ivCaculateTip.setVisibility(View.INVISIBLE);
                        }
                    }
                }, 3000);
                break;
            case R.id.ll_raiders:
                // Same three-second guard as the calculation tip, using notOpenTipShown and
                // ivNotOpenTip.
                if (notOpenTipShown) return;
                notOpenTipShown = true;
                ivNotOpenTip.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notOpenTipShown = false;
                        if (ivNotOpenTip != null) {
                            ivNotOpenTip.setVisibility(View.INVISIBLE);
                        }
                    }
                }, 3000);
                break;
            case R.id.ib_back:
                FragmentNavigator.pop(getFragmentManager());
                break;
            case R.id.ll_my_income:
                // sowerIndex is still null if this row is tapped before the first successful load.
                FragmentNavigator.add(getFragmentManager(),
                        MyIncomeFragment.newInstance(sowerIndex),
                        BaseActivity.containerId);
                break;
            case R.id.ll_my_share:
                FragmentNavigator.add(getFragmentManager(), new MyShareFragment(), BaseActivity.containerId);
                break;
            case R.id.iv_invite_village:
                // Opens the auth screen with the fixed value 1 and the status1Image string from
                // the arguments.
                FragmentNavigator.add(getFragmentManager(),
                        XiaoErAuthFragment.newInstance(1, status1Image),
                        BaseActivity.containerId);
                break;
        }
    }

    /**
     * eventBus订阅事件更换村庄
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeVillage(BindVillageEvent event) {
        // Only the label changes here; the rest of the index is not reloaded.
        tvVillage.setText(event.villageName);
    }

    @Override
    public void showSowerIndex(SowerIndexBean result) {
        // Stops the indicator as soon as data arrives. onComplete calls finishRefresh again
        // afterwards.
        mRefreshLayout.finishRefresh();
        // Only a non-empty result replaces sowerIndex and the labels. Otherwise the previous
        // values stay on screen.
        if (StringUtils2.isNotEmpty(result)) {
            sowerIndex = result;
            showContentView();
            // The avatar is drawn with rounded corners of 4.0 and the bg_white colour resource.
            ImageLoader.loadRounded(activity,
                    ivAvatar,
                    result.avatar,
                    4.0f,
                    activity.getResources().getColor(R.color.bg_white));
            tvName.setText(StringUtils2.isEmpty(result.nickname) ? "" : result.nickname);
            // With no village bound, the label prompts the user to select a village instead of
            // staying empty.
            tvVillage.setText(StringUtils2.isEmpty(result.village_name) ? "选择村庄" : result.village_name);
            // Read as a DecimalFormat pattern, this groups thousands and keeps two decimals, so
            // 1234.5 shows as "+ 1,234.50". An empty value shows "+ 0.00", and the three labels
            // below use the same pattern without the plus sign.
            tvTodayIncome.setText(StringUtils2.isEmpty(result.today_commission_money) ? "+ 0.00"
                    : "+ " + MoneyFormatter.format("###,###,##0.00", result.today_commission_money));
            tvTotalIncome.setText(StringUtils2.isEmpty(result.gross_earnings) ? "0.00"
                    : MoneyFormatter.format("###,###,##0.00", result.gross_earnings));
            tvBalanceMoney.setText(StringUtils2.isEmpty(result.balance) ? "0.00"
                    : MoneyFormatter.format("###,###,##0.00", result.balance));
            tvHassavedMoney.setText(StringUtils2.isEmpty(result.no_received_earnings) ? "0.00"
                    : MoneyFormatter.format("###,###,##0.00", result.no_received_earnings));
        }
    }

    @Override
    public void showLoadError(String value) {
        // A failed load stops the refresh indicator and shows the server message.
        mRefreshLayout.finishRefresh();
        showMessage(value);
    }

    @Override
    public void showApplyError(String msg) {
        // Any failure of the change check shows the seven-day information dialog. The message from
        // the server is not displayed.
        showNotOpenDialog("", "当前仅允许7天更换一次村庄\n如有疑惑请联系平台管理员");
    }

    @Override
    public void showApplyResult(AutherDetailData result) {
        // Only an exact "Y" opens the warning dialog that leads to the village picker. Any other
        // value shows the information-only dialog.
        if (result.is_ok.equals("Y")) {
            showVillageChangeDialog("", "当前仅允许7天更换一次村庄\n更换村庄后原商品佣金链接失效，请谨慎选择");
        } else {
            showNotOpenDialog("", "当前仅允许7天更换一次村庄\n如有疑惑请联系平台管理员");
        }
    }

    /**
     * 提现成功后刷新数据
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void withDrawSuccess(WithdrawSuccessEvent event) {
        // Reloads the index after a withdrawal so the balance and earnings labels update.
        presenter.loadIndex();
    }
}

/*
 * Builds the settings screen: it binds views with ButterKnife, fills in cache size, login state,
 * version, villager-verification status and inviter, and routes each row tap to another screen, a
 * dialog or an action. Taps go through onViewClicked, which opens a fragment in
 * BaseActivity.containerId, starts an activity or calls one of the helper methods. Logging out
 * goes through a confirmation dialog and then a server call; on success it wipes the stored
 * session values, posts LogoutEvent and unbinds the push alias. The fragment registers with
 * EventBus in onCreateView and unregisters in onDestroyView, so its subscribers update views only
 * while those views are bound.
 */
package com.ralvonex.zhengecun.ui.mine.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseActivity;
import com.igexin.sdk.PushManager;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.receiptadress.ReceiptAdressFragment;
import com.ralvonex.zhengecun.ui.invillage.villager.villagerauth.VillagerAuthFragment;
import com.ralvonex.zhengecun.ui.mine.login.OneKeyLoginActivity;
import com.ralvonex.zhengecun.ui.mine.login.invitecode.InviteCodeActivity;
import com.ralvonex.zhengecun.ui.mine.setting.aboutus.AboutUsFragment;
import com.ralvonex.zhengecun.ui.mine.setting.accountsafe.AccountSafeFragment;
import com.ralvonex.zhengecun.ui.mine.setting.blacklist.BlackListActivity;
import com.ralvonex.zhengecun.ui.mine.setting.feedback.FeedBackFragment;
import com.ralvonex.zhengecun.widget.LoadingButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BindVillageResult;
import unnamed.ApiClient;
import unnamed.BaseFragment2;
import unnamed.SettingView;
import unnamed.UserManager;
import unnamed.ApiCallback;
import unnamed.UserInfoBean;
import unnamed.ReceiveVillageEvent;
import unnamed.CacheUtils;
import unnamed.VillageManager;
import unnamed.AuthSuccessEvent;
import unnamed.ConfirmDialog;
import unnamed.StringUtils2;
import unnamed.InviteUserEvent;
import unnamed.AutherDetailData;
import unnamed.FragmentNavigator;
import unnamed.Logger2;
import unnamed.AppVersionUtils;
import unnamed.LogoutEvent;

/**
 * View fields are injected by ButterKnife in onCreateView and released in onDestroyView, so they
 * may be used only between those two calls.
 */
public class SettingFragment extends BaseFragment2<SettingPresenter> implements SettingView {
    @BindView(2131297484)
    public LoadingButton lbtLoginout;
    @BindView(2131297541)
    public LinearLayout llAccountSecurity;
    @BindView(2131297556)
    public LinearLayout llBlackList;
    @BindView(2131297560)
    public LinearLayout llClearCache;
    @BindView(2131297626)
    public LinearLayout llHelpFeedback;
    @BindView(2131297630)
    public LinearLayout llInvite;
    @BindView(2131297696)
    public LinearLayout llPrivateSet;
    @BindView(2131297698)
    public LinearLayout llPushSet;
    @BindView(2131297705)
    public LinearLayout llReceiptAdress;
    @BindView(2131297760)
    public LinearLayout llVersion;
    @BindView(2131297773)
    public LinearLayout llVillagerAuth;
    @BindView(2131298341)
    public TextView tvAutuStatus;
    @BindView(2131298364)
    public TextView tvBlackNum;
    @BindView(2131298394)
    public TextView tvCache;
    /**
     * Holds the text last returned by CacheUtils.getTotalCacheSize and keeps its previous value if
     * that read throws.
     */
    public String cacheSize;
    public ConfirmDialog editAuthDialog;
    /**
     * Set by initInviteInfo. Once it is true, the invite row shows a toast instead of opening the
     * invite-code screen, so an inviter cannot be changed from here.
     */
    public boolean hasInviteInfo;
    @BindView(2131298465)
    public TextView tvInviteUser;
    @BindView(2131298587)
    public TextView tvVersion;
    public Unbinder unbinder;
    /**
     * Profile snapshot taken from App in initInviteInfo. Logout later reads its customer_id to
     * build the push alias, so initInviteInfo must run before logout.
     */
    public UserInfoBean mineInfo;

    @Override
    public int getLayoutId() {
        return 2131493257;
    }

    @Override
    public void initView(View view) {
        this.backView.setVisibility(View.VISIBLE);
        this.tvTitle.setText("设置");
        loadCacheSize();
        // The button text follows the current login state, and onViewClicked checks the same state
        // again, so the label and the action it triggers agree.
        if (UserManager.getInstance().isLogin()) {
            this.lbtLoginout.setText("退出登录");
        } else {
            this.lbtLoginout.setText("登录");
        }
        this.tvVersion.setText(AppVersionUtils.getVersionName());
        this.tvAutuStatus.setText(App.getInt("isAuth", 0) == 0 ? "未认证" : "已认证");
        initInviteInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void applyReceiveVillage(ReceiveVillageEvent applyReceiveVillage) {
    }

    /**
     * Reads "isAuth" again instead of taking data from the event, so the label is right only if
     * the stored value was updated before the event was posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void authSuccess(AuthSuccessEvent authSuccessEvent) {
        this.tvAutuStatus.setText(App.getInt("isAuth", 0) == 0 ? "未认证" : "已认证");
    }

    /**
     * This fragment's own logout success also fires this, because it is registered while its view
     * exists; a successful logout therefore closes the settings screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void authSuccess(LogoutEvent logoutEvent) {
        FragmentNavigator.popBack(getFragmentManager());
    }

    /**
     * Shows the invite code carried by the event, while initInviteInfo shows the inviter's
     * customer id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindInviteUser(InviteUserEvent inviteUserEvent) {
        this.tvInviteUser.setText("邀请人:" + inviteUserEvent.getInvite_code());
    }

    /**
     * Decides whether there is anything to clear from the label text, not a fresh size. "0K" is
     * the value this method writes after clearing, so a second tap shows the empty-cache toast.
     */
    public final void clearCache() {
        if (this.tvCache.getText().toString().equals("0K")) {
            showToast("暂无缓存!");
            return;
        }
        CacheUtils.clearAllCache(this.context);
        this.tvCache.setText("0K");
        showToast("清除成功!");
    }

    /**
     * Any exception from the size read is printed and swallowed so the screen still opens.
     */
    public final void loadCacheSize() {
        try {
            this.cacheSize = CacheUtils.getTotalCacheSize(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.tvCache.setText(this.cacheSize);
    }

    /**
     * Only asks the server to log out. Local session state is reset in onSuccess, so on error the
     * user stays logged in and sees the server's message.
     */
    public final void logout() {
        ApiClient.getService().logout().enqueue(new ApiCallback<BindVillageResult>() {
            @Override
            public void onSuccess(BindVillageResult bindVillageResult) {
                // Resets the login flag, role, auth flag, token and pwd_done before posting
                // LogoutEvent, so any subscriber reading them sees the logged-out state.
                App.put("isLogin", Boolean.valueOf(false));
                App.put("role", Integer.valueOf(0));
                App.put("isAuth", Integer.valueOf(0));
                UserManager.getInstance().setLogin(false);
                App.put("token", "");
                App.put("pwd_done", Integer.valueOf(0));
                UserManager.getInstance().clear();
                SettingFragment.this.showToast("退出成功!");
                EventBus.getDefault().post(new LogoutEvent());
                // The push alias is "cid_android_" followed by the customer id; for example,
                // customer 42 gives "cid_android_42". It is removed locally through PushManager
                // and then on the server.
                if (!StringUtils2.isEmpty(SettingFragment.this.mineInfo)) {
                    PushManager.getInstance().unBindAlias(SettingFragment.this.context, "cid_android_" + SettingFragment.this.mineInfo.customer_id, true);
                    SettingFragment.this.requestUnbindCid("cid_android_" + SettingFragment.this.mineInfo.customer_id);
                }
                VillageManager.getInstance().close();
            }

            @Override
            public void onError(String str) {
                SettingFragment.this.showToast(str);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Decides hasInviteInfo from whether invite_info is empty. The null checks on tvInviteUser let
     * this run when the view is not bound, in which case only the flag is updated.
     */
    public final void initInviteInfo() {
        this.mineInfo = App.instance.getMineInfoBean();
        if (!StringUtils2.isEmpty(this.mineInfo.invite_info)) {
            this.hasInviteInfo = true;
            TextView textView = this.tvInviteUser;
            if (textView != null) {
                textView.setText("邀请人:" + this.mineInfo.invite_info.customer_id);
                return;
            }
            return;
        }
        TextView textView2 = this.tvInviteUser;
        if (textView2 != null) {
            textView2.setText("未填写");
        }
        this.hasInviteInfo = false;
    }

    /**
     * The result of this request is not used: errors are ignored and success is only logged, so
     * logout never waits on it or depends on it.
     */
    public final void requestUnbindCid(String str) {
        ApiClient.getService().unbindCid(str).enqueue(new ApiCallback<AutherDetailData>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onError(String str) {
            }

            @Override
            public void onSuccess(AutherDetailData autherDetailData) {
                Logger2.log("解除绑定个推cid成功");
            }
        });
    }

    /**
     * Builds the confirmation shown before editing an existing verification. Confirming opens
     * VillagerAuthFragment with the same arguments as the unverified path in onViewClicked. Both
     * buttons dismiss through editAuthDialog, which the listener reads only when clicked, after
     * create() has assigned it.
     */
    public final void showEditAuthDialog() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this.context);
        builder.setTitle("编辑已认证的村民信息？");
        builder.setTextColor(getResources().getColor(2131100030));
        builder.setCancelText("取消");
        builder.setConfirmText("确定");
        builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                SettingFragment.this.editAuthDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                FragmentNavigator.addFragment(SettingFragment.this.getFragmentManager(), VillagerAuthFragment.newInstance(0, ""), BaseActivity.containerId);
                SettingFragment.this.editAuthDialog.dismiss();
            }
        });
        this.editAuthDialog = builder.create();
    }

    public ConfirmDialog logoutDialog;

    /**
     * Confirming calls logout() and then dismisses the dialog. The listener reads logoutDialog
     * only when a button is clicked, after builder.create() has assigned it.
     */
    public final void showLogoutDialog() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this.context);
        builder.setTitle("确定退出登录？");
        builder.setTextColor(getResources().getColor(2131100030));
        builder.setCancelText("取消");
        builder.setConfirmText("确定");
        builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                SettingFragment.this.logoutDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                SettingFragment.this.logout();
                SettingFragment.this.logoutDialog.dismiss();
            }
        });
        this.logoutDialog = builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Binds views and registers for events after the base class has created the view, so the
        // subscribers and click handlers always find bound fields.
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        this.unbinder = ButterKnife.bind(this, onCreateView);
        EventBus.getDefault().register(this);
        return onCreateView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before unbinding, so subscribers such as authSuccess cannot touch views that
        // ButterKnife is about to release.
        EventBus.getDefault().unregister(this);
        this.unbinder.unbind();
    }

    /**
     * One click handler serves every row. Each view id is matched against the R.id constants
     * below, and an id with no case reaches default and does nothing.
     */
    @OnClick({2131297484, 2131297626, 2131297761, 2131297541, 2131297579, 2131297705, 2131297630, 2131297773, 2131298096, 2131297562})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lbt_loginout:
                // When logged in, asks for confirmation before logging out; when logged out, goes
                // straight to one-key login.
                if (UserManager.getInstance().isLogin()) {
                    showLogoutDialog();
                } else {
                    OneKeyLoginActivity.start(this.context);
                }
                break;
            case R.id.ll_version:
                FragmentNavigator.addFragment(getFragmentManager(), new AboutUsFragment(), BaseActivity.containerId);
                break;
            case R.id.ll_account_security:
                FragmentNavigator.addFragment(getFragmentManager(), new AccountSafeFragment(), BaseActivity.containerId);
                break;
            case R.id.ll_black_list:
                BlackListActivity.start(this.context);
                break;
            case R.id.ll_clear_cache:
                clearCache();
                break;
            case R.id.ll_help_feedback:
                FragmentNavigator.addFragment(getFragmentManager(), new FeedBackFragment(), BaseActivity.containerId);
                break;
            case R.id.ll_private_set:
                PushRecommendSetting.launch(getActivity());
                break;
            case R.id.ll_receipt_adress:
                FragmentNavigator.addFragment(getFragmentManager(), ReceiptAdressFragment.newInstance("0", 0), BaseActivity.containerId);
                break;
            case R.id.ll_invite:
                // The inviter can be set only once. With no invite info, the invite-code screen
                // opens with argument 1; otherwise a toast says changes are not allowed.
                if (!this.hasInviteInfo) {
                    InviteCodeActivity.start(this.context, 1);
                } else {
                    showToast("暂不允许修改哦");
                }
                break;
            case R.id.ll_villager_auth:
                // Only a stored value of exactly 1 takes the confirm-first path; any other value
                // opens VillagerAuthFragment directly.
                if (App.getInt("isAuth", 0) == 1) {
                    showEditAuthDialog();
                } else {
                    FragmentNavigator.addFragment(getFragmentManager(), VillagerAuthFragment.newInstance(0, ""), BaseActivity.containerId);
                }
                break;
            default:
                break;
        }
    }
}

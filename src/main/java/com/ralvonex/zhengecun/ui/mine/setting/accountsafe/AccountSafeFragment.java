/*
 * Account-and-security screen that shows the bound mobile number, whether WeChat is bound and
 * whether a password is set, and sends taps on its rows to change-number, WeChat bind or unbind,
 * account cancellation and set-password flows. The binding class fills the view fields and passes
 * every row click to onViewClicked, which picks the action by view id. The wechatBound flag
 * decides whether a WeChat tap offers unbinding or starts a WeChat login; the binding check, bind
 * and unbind callbacks each set it. The fragment is registered with EventBus from onCreateView to
 * onDestroyView, so a WechatAuthEvent starts the server bind and a MobileBindEvent updates the
 * shown number.
 */
package com.ralvonex.zhengecun.ui.mine.setting.accountsafe;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AutherDetailData;
import unnamed.BaseFragment;
import unnamed.BindVillageResult;
import unnamed.BooleanMarker;
import unnamed.ConfirmDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentNavigator;
import unnamed.LogoutEvent;
import unnamed.MobileBindEvent;
import unnamed.PopupBuilder;
import unnamed.StringUtils2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UserManager;
import unnamed.WechatAuthEvent;
import unnamed.BindCheckResult;

@BooleanMarker(true)
public class AccountSafeFragment extends BaseFragment {
    public TextView  tvMobile;
    public LinearLayout llMobileBind;
    public TextView  tvWechat;
    public LinearLayout llWechatBind;
    public LinearLayout llCancellation;
    public TextView tvSet;
    public Unbinder butterKnifeUnbinder;
    /**
     * Kept as a field because both listener callbacks run after build and must dismiss this same
     * dialog.
     */
    public  ConfirmDialog mobileChangePopup;
    public IWXAPI wxApi;
    /**
     * Same role as mobileChangePopup, but for the unbind confirmation.
     */
    public ConfirmDialog unbindWechatPopup;
    public CommonTipsDialog cancelDialog;//注销弹窗
    /**
     * Number read from the cached profile in initView and placed in the change-number dialog text.
     */
    public String mobile;
    /**
     * Mirrors the server's WeChat binding state; it stays false until queryWechatBinding or
     * bindWechat succeeds, so a tap before the reply arrives starts the login flow.
     */
    public boolean wechatBound;

    @Override
    public void initView(View rootView) {
        titleBar.setVisibility(View.VISIBLE);
        titleView.setText("账号与安全");
        tvMobile.setText(App.getInstance().getMineInfoBean().mobile);
        mobile = App.getInstance().getMineInfoBean().mobile;
        // The WeChat status is filled in asynchronously; until the reply arrives, tvWechat keeps
        // the text the layout gives it.
        queryWechatBinding();
    }

    /**
     * Runs on the main thread, so the TextView can be changed directly; BindNewMobileFragment
     * posts this event after a successful bind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newBindedMobile(MobileBindEvent mobileBindEvent){
        tvMobile.setText(mobileBindEvent.getMobile());
    }

    //修改手机号
    public final void showChangeMobileDialog(String mobile) {

        // Confirming adds BindNewMobileFragment to the activity's fragment container and then
        // dismisses the dialog; cancelling only dismisses it.
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
        builder.setTitle("更换已绑定的手机号?");
        builder.setTitleColor(getResources().getColor(R.color.text_main));
        builder.setContent("当前绑定的手机号为" + mobile);
        builder.setContentColor(getResources().getColor(R.color.text_hint));
        builder.setCancelText("取消");
        builder.setConfirmText("确定");
        builder.setListener(new ConfirmDialog.ConfirmDialogListener(){
            @Override
            public void onCancel() {
                mobileChangePopup.dismiss();
            }
            @Override
            public void onConfirm() {
                FragmentNavigator.addFragment(getFragmentManager(), new BindNewMobileFragment(), BaseActivity.FRAGMENT_CONTAINER_ID);
                mobileChangePopup.dismiss();
            }
        });
        mobileChangePopup  = builder.build();
    }


    /*查询是否已经绑定了微信*/
    public final void queryWechatBinding() {
        ApiClient.getService().checkBindAuth().enqueue(new ApiCallback<BindCheckResult>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(BindCheckResult info) {
                // The list is judged with StringUtils2.isEmpty, so any list it reports as
                // non-empty counts as bound. Failures are ignored and the earlier state stays.
                if (!StringUtils2.isEmpty(info.list)) {
                    wechatBound = true;
                    tvWechat.setText("已绑定");
                } else {
                    wechatBound = false;
                    tvWechat.setText("未绑定");
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_safe;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume rather than once, so the label follows the stored value each time
        // the screen returns. A stored 0, or no value (default 0), means unset; any other value
        // means set.
        if (App.get("pwd_done", 0) == 0) {
            tvSet.setText("未设置");
        }else{
            tvSet.setText("已设置");
        }
    }

    /** 登录微信 */
    public void loginWechat(Activity mContext) {
        // The app is registered with the SDK before every request. Without WeChat installed, only
        // a toast is shown and nothing is sent.
        wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(mContext, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            // The request asks for the snsapi_userinfo scope. No result comes back here; binding
            // happens only when a WechatAuthEvent reaches requestWeichatLogin.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            wxApi.sendReq(req);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container ,savedInstanceState);
        // Binding needs the view the base class inflated; the Unbinder is kept so onDestroyView
        // can release it.
        butterKnifeUnbinder = ButterKnife.bind( this, view);
        //注册该Fragment响应EventBus事件
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind stops event callbacks from touching views whose fields are
        // about to be set to null.
        EventBus.getDefault().unregister(this);//取消注册
        butterKnifeUnbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestWeichatLogin(WechatAuthEvent wechatAuthEvent) {
           bindWechat(wechatAuthEvent);
    }

    public final void bindWechat(WechatAuthEvent event) {
        // Sends type 1 with the identity fields from the auth event. On success the label and flag
        // switch to bound; on failure the server message is shown and the state is left as it was.
        ApiClient.getService().bindAuthApp(1, event.getUnionid(), event.getOpenId(), event.getNickname(), event.getAvatar()).enqueue(new ApiCallback<BindVillageResult>() {
            @Override
            public void onComplete() {
            }
            @Override
            public void onSuccess(BindVillageResult sysUser) {
               showToast("绑定成功!");
               tvWechat.setText("已绑定");
               wechatBound = true;
            }
            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        });

    }

    public void onViewClicked(View view) {
        // Ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.ll_mobile_bind://绑定手机号
                showChangeMobileDialog(mobile);
                break;
            case R.id.ll_wechat_bind:
                // If the last check or bind succeeded, a tap asks to unbind; otherwise it starts a
                // WeChat login.
                if (wechatBound) {
                    showUnbindWechatDialog();
                } else {
                    loginWechat(activity);
                }
                break;
            case R.id.ll_cancellation://注销
                showCancelAccountDialog();
                break;
            case R.id.ll_setPwd:
                SetPwdActivity.start(activity);
                break;
        }
    }

    //注销账户弹窗
    public final void showCancelAccountDialog() {
        // Only confirm acts, by starting the server cancellation; cancel just lets the popup
        // close.
        cancelDialog = new CommonTipsDialog(getContext(),"提示","确定注销您的账户吗?").setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
               canceltheAccount();
            }
            @Override
            public void onCancel() {

            }
        });
        PopupBuilder.Builder popupBuilder = new PopupBuilder.Builder(getContext());
        BasePopupView popupView = cancelDialog;
        popupBuilder.asCustom(popupView);
        popupView.show();
    }

    //注销账户
    private void canceltheAccount() {
        // onComplete hides this indicator.
        showLoading("请稍后..");
        ApiClient.getService().logOff("").enqueue(new ApiCallback<AutherDetailData>() {
            @Override
            public void onSuccess(AutherDetailData autherDetailData) {
                // On success every stored login value is reset, the user manager is cleared,
                // LogoutEvent is posted for other listeners and this screen leaves the back stack;
                // on failure only the message is shown.
                showToast("您的账户已注销!");
                App.put("isLogin",false);
                App.put("role",0);
                App.put("isAuth",0);
                UserManager.getInstance().setLoginState(false);
                App.put("token","");
                // Resetting this makes the password row read unset on the next resume.
                App.put("pwd_done",  0);
                UserManager.getInstance().clear();
                EventBus.getDefault().post(new LogoutEvent());
                FragmentNavigator.popBackStack(getFragmentManager());
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    //取消微信绑定弹窗
    public final void showUnbindWechatDialog() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
        builder.setContent("确认取消微信绑定吗？");
        builder.setContentColor(getResources().getColor(R.color.text_main));
        builder.setCancelText("取消");
        builder.setConfirmText("确定");
        builder.setListener(new ConfirmDialog.ConfirmDialogListener(){
            @Override
            public void onCancel() {
                unbindWechatPopup.dismiss();
            }
            @Override
            public void onConfirm() {
                // The dialog closes right after the request starts; the label changes only when
                // the reply arrives.
                unbindWechat(1);
                unbindWechatPopup.dismiss();
            }
        });
        unbindWechatPopup = builder.build();
    }

    /*解除微信绑定*/
    public final void unbindWechat(int type) {
        // On success the label and flag switch to unbound; on failure the message is shown and the
        // state stays as it was.
        ApiClient.getService().unbindAuth(type).enqueue(new ApiCallback<BindVillageResult>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(BindVillageResult result) {
                showToast("解除绑定成功!");
                tvWechat.setText("未绑定");
                wechatBound = false;
            }

            @Override
            public void onFailure(String msg) {
               showToast(msg);
            }
        });
    }
}

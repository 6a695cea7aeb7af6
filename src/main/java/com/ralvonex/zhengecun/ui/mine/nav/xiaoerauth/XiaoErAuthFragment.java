/*
 * Screen for applying through applyXiaoEr. It reads an application status and an image from its
 * arguments, and it shows whether the stored isAuth flag marks the user as identity-verified. It
 * also sets the submit button's label and enabled state from the status. Clicks forwarded by the
 * view binding reach onViewClicked, which goes back, opens VillagerAuthFragment, opens a share
 * popup, or asks for confirmation before calling the API. An AuthSuccessEvent received over
 * EventBus while the view exists switches the screen to verified, so the submit button works
 * without reopening the screen.
 */
package com.ralvonex.zhengecun.ui.mine.nav.xiaoerauth;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.invillage.villager.villagerauth.VillagerAuthFragment;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApplyResult;
import unnamed.AuthSuccessEvent;
import unnamed.BaseFragment;
import unnamed.BottomPopup;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentConfig;
import unnamed.FragmentNavigator;
import unnamed.ImageLoader;
import unnamed.PopupBuilder;
import unnamed.StringUtils2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtil2;
import unnamed.WeChatShare;

@FragmentConfig(true)
public class XiaoErAuthFragment extends BaseFragment {
    public ImageView ibBack;
    public SyBoldTextView toolbarTitletv;
    public ImageView ibRight;
    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsingToolbarLayout;
    public AppBarLayout appBarLayout;
    public ImageView ivRead;
    public ImageView ivImage;
    public TextView tvAuthStatus;
    public LoadingButton loadbutton;
    public Unbinder unbinder;
    /**
     * Gates the submit button. It is false until initView reads a non-zero isAuth or an
     * AuthSuccessEvent arrives, and while false onViewClicked shows a toast instead of the confirm
     * dialog.
     */
    public boolean authed = false;
    /**
     * Application status from the arguments. initView maps -1 and 2 to an enabled button and 0 and
     * 1 to a disabled, half-transparent one; any other value leaves the button as laid out.
     */
    public int status;
    /**
     * Image source for ivImage; when it is empty, initView loads a bundled drawable instead.
     */
    public String image;
    public CommonTipsDialog tipsDialog;
    /**
     * Set while the share popup is open and cleared again by each of its listener callbacks.
     */
    public BottomPopup popup;

    /**
     * Packs status and image into the argument bundle that parseArguments reads back, so the
     * values survive the fragment being recreated.
     */
    public static XiaoErAuthFragment newInstance(int status,String image) {
        XiaoErAuthFragment fragment = new XiaoErAuthFragment();
        Bundle args = new Bundle();
        args.putInt("status",status);
        args.putString("image", image);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void parseArguments(Bundle bundle) {
        super.parseArguments(bundle);
        // getInt returns 0 for an absent key, which initView shows as the disabled under-review
        // state.
        status = bundle.getInt("status");
        image = bundle.getString("image");

    }

    @Override
    public int getLayoutId()
    {
        return 2131493302;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can null the bound view fields and remove their
        // click listeners.
        unbinder = ButterKnife.bind(this, view);
        // Registration lasts only until onDestroyView because authSuccess writes to the views
        // directly.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                FragmentNavigator.pop(getFragmentManager());
                break;
            case R.id.tv_auth_status:
                FragmentNavigator.add(getFragmentManager(), VillagerAuthFragment.newInstance(0, ""), BaseActivity.containerId);
                break;
            case R.id.ib_right:
                showActionPopup();
                break;
            case R.id.loadbutton:
                // Example: with isAuth stored as 0 and no AuthSuccessEvent yet, authed is false,
                // so a tap only shows the toast asking the user to verify their identity first.
                if (authed) {
                    showConfirmDialog();
                } else {
                    showToast("请先完成身份认证!");
                }

                break;
        }
    }

    public final void submitApply() {
        ApiClient.getApi().applyXiaoEr().enqueue(new ApiCallback<ApplyResult>() {
            @Override
            public void onComplete() {
                // Hides the loading indicator that the confirm dialog's onConfirm showed before
                // starting this request.
                hideLoading();

            }

            @Override
            public void onSuccess(ApplyResult dic) {
                ToastUtil2.showSuccess(context,"申请成功!请耐心等待审核");

                // The response can arrive after onDestroyView, when unbind has set loadbutton to
                // null. In that case the toast still shows but the button is not touched.
                if (loadbutton == null) {
                    return;
                }
                // Gives the button the same disabled, half-transparent look that initView uses for
                // status 0 and 1, so the user cannot submit again from this screen.
                loadbutton.setText("待审核");
                loadbutton.setEnabled(false);
                loadbutton.setAlpha(0.5f);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil2.showError(context,"申请失败!请重试");

            }
        });
    }

    public final void showConfirmDialog() {
        // Cancel does nothing; only confirm shows the loading indicator and starts submitApply.
        tipsDialog = new CommonTipsDialog(context, "", "确认提交申请吗？").setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                showLoading("请稍等..");
                submitApply();
            }

            @Override
            public void onCancel() {

            }
        });
        new PopupBuilder.Builder(context).asCustom(tipsDialog);
        tipsDialog.show();
    }

    @Override
    public void initView(View view) {
        titleView.setVisibility(View.GONE);
        headerView.setVisibility(View.GONE);
        // Falls back to a bundled drawable resource when the image argument is empty.
        ImageLoader.load(context, ivImage, StringUtils2.isEmpty(image) ? Integer.valueOf(2131231440) : image);
        // Each check reads isAuth with default 0, so an unset flag counts as unverified and the
        // label, colour and icon all show the unverified variants.
        authed = App.getInt("isAuth", 0) != 0;
        tvAuthStatus.setText(App.getInt("isAuth", 0) == 0 ? "去完成身份认证" : "已完成身份认证");
        tvAuthStatus.setTextColor(App.getInt("isAuth", 0) == 0 ? getResources().getColor(2131100063) : getResources().getColor(2131100062));
        ivRead.setImageResource(App.getInt("isAuth", 0) == 0 ? 2131231317 : 2131231318);
        // Both -1 and 2 produce the enabled button with the apply label. Only these two values let
        // onViewClicked reach the confirm dialog.
        if(status == -1){
            loadbutton.setText("立即成为村小二");
            loadbutton.setEnabled(true);
            loadbutton.setAlpha(1f);
        }else if(status == 0){
            loadbutton.setText("审核中");
            loadbutton.setEnabled(false);
            loadbutton.setAlpha(0.5f);
        }else if(status == 1){
            loadbutton.setText("已认证");
            loadbutton.setEnabled(false);
            loadbutton.setAlpha(0.5f);
        }else if(status == 2){
            loadbutton.setText("立即成为村小二");
            loadbutton.setEnabled(true);
            loadbutton.setAlpha(1f);
        }

    }

    /**
     * Runs on the main thread because it updates views. loadbutton is left unchanged because
     * tapping it only checks authed, which this sets.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void authSuccess(AuthSuccessEvent event) {
        authed = true;
        tvAuthStatus.setText("已完成身份认证");
        ivRead.setImageResource(2131231318);
    }

    @SuppressLint("WrongConstant")
    public final void showActionPopup() {
        // Each callback dismisses the popup and drops the reference; the two share callbacks start
        // their share before dismissing.
        BottomPopup.PopupListener listener = new BottomPopup.PopupListener() {
            @Override
            public void onCancel() {
                popup.dismiss();
                popup = null;

            }

            @Override
            public void onShareSession() {

                shareInviteToSession();
                popup.dismiss();
                popup = null;
            }

            @Override
            public void onShareTimeline() {

                shareInviteToTimeline();
                popup.dismiss();
                popup = null;
            }
        };

            popup = new BottomPopup(context)
                    .setListener(listener);
            popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Anchors the popup to a view looked up in this fragment's layout.
            popup.show(findView(2131298264));

    }
    public final void shareInviteToTimeline() {
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Without the WeChat client installed, this returns with a toast before any bitmap is
        // decoded.
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(context, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }

        // Decodes the thumbnail resource and scales it to 120x120, then recycles the decoded
        // bitmap before sharing.
        Bitmap thumbBmp = BitmapFactory.decodeResource(getResources(), 2131231321);
        Bitmap thumb = Bitmap.createScaledBitmap(thumbBmp, 120, 120, true);
        thumbBmp.recycle();
        // Differs from shareInviteToSession only in the scene argument, which posts to the
        // timeline. The title embeds the current user's nickname from the cached profile.
        WeChatShare.getInstance(context).shareWebPage(
                "https://invite.example/villageAgent.html",
                "@" + App.getInstance().getMineInfoBean().nickname + " 邀请你加入村小二，轻松赚钱！",
                thumb,
                "动动手指轻松赚钱，立即加入",
                SendMessageToWX.Req.WXSceneTimeline
        );
    }

    /**
     * Same flow as shareInviteToTimeline, but WXSceneSession sends the invite to a single chat
     * instead.
     */
    public final void shareInviteToSession() {
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(context, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }

        Bitmap thumbBmp = BitmapFactory.decodeResource(getResources(), 2131231321);
        Bitmap thumb = Bitmap.createScaledBitmap(thumbBmp, 120, 120, true);
        thumbBmp.recycle();
        WeChatShare.getInstance(context).shareWebPage(
                "https://invite.example/villageAgent.html",
                "@" + App.getInstance().getMineInfoBean().nickname + " 邀请你加入村小二，轻松赚钱！",
                thumb,
                "动动手指轻松赚钱，立即加入",
                SendMessageToWX.Req.WXSceneSession
        );
    }
}

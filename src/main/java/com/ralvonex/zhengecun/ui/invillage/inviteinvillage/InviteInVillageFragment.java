/*
 * Invite-to-village screen: it shows the user's avatar, name and id, and builds a share link with
 * a QR code from the current user and village. It also lets the user share, copy, save or post an
 * invite poster. ButterKnife binding in onCreateView fills the view fields and routes the five
 * button clicks into onViewClicked. Both share paths go through showSharePopup, which calls
 * shareToSession or shareToTimeline with type 0 for the link or 1 for the poster. Poster actions
 * render llPoster into a bitmap with captureView.
 */
package com.ralvonex.zhengecun.ui.invillage.inviteinvillage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.invillage.inviteinvillage.invitevillagerecord.InviteVillageRecordFragment;
import com.ralvonex.zhengecun.ui.invillage.senddynamic.SendDynamicActivity;

import unnamed.BaseFragment2;
import unnamed.BottomPopup;
import com.blankj.utilcode.util.ClipboardUtils;
import unnamed.FragmentNavigator;
import unnamed.ImageLoader;
import unnamed.ImageSaveUtil;
import unnamed.InviteInVillageView;
import unnamed.Logger2;
import unnamed.QrCodeUtil;
import unnamed.StringUtils2;
import unnamed.UserInfoBean;
import unnamed.UserManager;
import unnamed.WeChatShare;

@SuppressLint("NonConstantResourceId")
public class InviteInVillageFragment extends BaseFragment2<InviteInVillagePresenter> implements InviteInVillageView
{


    public ImageView ivAvatar;
    public TextView tvName;
    public TextView tvFillageCode;
    public ImageView ivScanCode;
    public ImageView ivHeaderBack;
    public TextView tvInviteRecord;
    public TextView tvInviteCode;

    public LinearLayout llPoster; // 用作生成海报和分享
    public TextView btnShareLink; // 分享链接
    public TextView btnSharePoster; // 分享海报
    public TextView btnCopyCode; // 复制邀请码
    public TextView btnSavePoster; // 保存海报
    public TextView btnSendDymamic; // 发送动态
    public RelativeLayout rlRootView; // 根布局
    public TextView tvInviteTitle;

    /**
     * Both stay empty until loadUserInfo fills them from the current user's customer id.
     */
    public String shareUrl = "", inviteCode = "";
    public Unbinder unbinder;
    /**
     * Non-null only while a popup is showing; each popup callback dismisses it and clears this
     * field.
     */
    public BottomPopup sharePopup;
    /**
     * posterPath caches the file written by sendPosterDynamic, so the poster is captured and saved
     * only once per fragment instance.
     */
    public String villageName, appVersion, posterPath;

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_invite_in_village;
    }

    @Override
    public void initView(View view)
    {
        // Hides the inherited header and status bar views because this layout draws its own back
        // arrow.
        headerLayout.setVisibility(View.GONE);
        statusBarView.setVisibility(View.GONE);
        ivHeaderBack.setOnClickListener(v ->
        {
            FragmentNavigator.popFragment(getParentFragmentManager());
        });
        tvInviteRecord.setOnClickListener(v ->
        {
            // Pushes the invite record screen into the activity's shared container, so back from
            // there returns here.
            FragmentNavigator.addFragment(getParentFragmentManager(), new InviteVillageRecordFragment(), BaseActivity.containerId);
        });

        // Village name and app version must be read before loadUserInfo, which puts them into the
        // title and the share URL.
        villageName = UserManager.getInstance().getVillageName();
        appVersion = UserManager.getInstance().getAppVersion();
        loadUserInfo();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The base class inflates the layout, then ButterKnife fills the view fields;
        // onDestroyView unbinds them, so the fields are null after the view is destroyed.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        unbinder.unbind();
    }


    /** 展示分享到微信popup. */
    @SuppressLint("WrongConstant")
    public final void showSharePopup(final int type)
    {
        // A new popup is built on every call and captures type, so the chosen channel receives the
        // matching link or poster mode.
        sharePopup = new BottomPopup(activity).setListener(new BottomPopup.PopupListener()
        {
            @Override
            public void onCancel()
            {
                sharePopup.dismiss();
                sharePopup = null;
            }

            @Override
            public void onShareSession()
            {
                shareToSession(type);
                sharePopup.dismiss();
                sharePopup = null;

            }

            @Override
            public void onShareTimeline()
            {
                shareToTimeline(type);
                sharePopup.dismiss();
                sharePopup = null;
            }
        });
        sharePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        sharePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        sharePopup.show(findView(R.id.rl_root_view));
    }

    public final void loadUserInfo()
    {
        UserInfoBean userInfo = App.instance.getMineInfoBean();
        // Falls back to the bundled default avatar when the user has no avatar, drawn rounded with
        // a 4.0 radius and an outline colour.
        ImageLoader.loadRounded(activity, ivAvatar, StringUtils2.isEmpty(userInfo.avatar) ? R.drawable.my_defeatl_avatar : userInfo.avatar, 4.0f, activity.getResources().getColor(R.color.color_out_line));
        // Shows the mobile number when the nickname is empty.
        tvName.setText(StringUtils2.isEmpty(userInfo.nickname) ? userInfo.mobile : userInfo.nickname);
        // Leaves the id label blank when there is no customer id, instead of showing the bare
        // prefix.
        tvFillageCode.setText(StringUtils2.isEmpty(userInfo.customer_id) ? "" : "飞村号: " + userInfo.customer_id);
        tvInviteTitle.setText("邀请你加入" + villageName);
        // The query parameters i, vn and v carry the customer id, village name and app version, in
        // that order.
        shareUrl = "https://share.app.example/#/sr?i=" + userInfo.customer_id + "&vn=" + villageName + "&v=" + appVersion;
        Logger2.log(shareUrl);
        inviteCode = userInfo.customer_id;
        // Encodes shareUrl as a 1200×1200 QR bitmap in black and white, which becomes the
        // scannable code on the poster.
        Bitmap bitmap = QrCodeUtil.createQrCode(shareUrl, 1200, 1200, "UTF-8", "L", "0", Color.BLACK, Color.WHITE, null, 0.2f, null);
        ivScanCode.setImageBitmap(bitmap);

    }

    public void onViewClicked(View view)
    {
        // Receives clicks from the binding class for the five buttons; share link opens the popup
        // in mode 0 and share poster in mode 1.
        switch (view.getId())
        {
            case R.id.btn_share_link:
                showSharePopup(0);
                break;
            case R.id.btn_share_poster:
                showSharePopup(1);
                break;
            case R.id.btn_copy_code:
                ClipboardUtils.copyText(inviteCode);
                showToast("已复制到粘贴板!");
                break;
            case R.id.btn_save_poster:
                // Saves whatever llPoster currently shows, so the avatar, QR code and texts must
                // already be drawn.
                Bitmap bitmap2 = captureView(llPoster);
                ImageSaveUtil.saveToAlbum(activity, bitmap2);
                break;
            case R.id.btn_send_dymamic:
                sendPosterDynamic();
                break;
        }
    }

    /** 生成海报图片. */
    public final void sendPosterDynamic()
    {
        // Captures and saves the poster only on the first call; later calls reuse the cached path.
        if (StringUtils2.isEmpty(posterPath))
        {
            Bitmap bitmap = captureView(llPoster);
            posterPath = ImageSaveUtil.saveToFile((Context) activity, bitmap);
        }
        // Opens the post screen only if a file was actually written, passing 2 along with the
        // path.
        if (StringUtils2.isNotEmpty(posterPath))
        {
            SendDynamicActivity.startWithImage(activity, 2, posterPath);
        }
    }

    /** 分享到朋友圈. */
    public final void shareToTimeline(int type)
    {
        // Creates and registers the WeChat API on every share and stops with a toast if the client
        // is missing.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled())
        {
            Toast.makeText(activity, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        if (type == 0)
        { // 链接
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.fill_logo_icon);
            // The logo is scaled to 120×120 as the link thumbnail, and the full-size decode is
            // recycled right away.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(thumb, 120, 120, true);
            thumb.recycle();
            // 分享到朋友圈
            WeChatShare.getInstance(activity).shareWebPage(shareUrl, "@" + App.getInstance().getMineInfoBean().nickname + " 邀请您加入" + villageName, scaledBitmap, "上飞村，随时随地和村友互动，随时随地知晓村内大小事务，更有机会获得超多好礼", 1);
        } else if (type == 1)
        { // 海报
            // Any type other than 0 or 1 shares nothing.
            Bitmap bitmap = captureView(llPoster);
            WeChatShare.getInstance(activity).shareImage(bitmap, 1);
        }
    }

    public static Bitmap captureView(View v)
    {
        // An ImageView holding a BitmapDrawable returns that drawable's own bitmap instead of a
        // rendered copy.
        if (v instanceof ImageView)
        {
            Drawable drawable = ((ImageView) v).getDrawable();
            if (drawable instanceof BitmapDrawable)
            {
                BitmapDrawable bd = (BitmapDrawable) drawable;
                return bd.getBitmap();
            }
        }
        v.clearFocus();
        // Needs a laid-out view with nonzero width and height, because createBitmap rejects zero
        // dimensions; the view is drawn into a fresh ARGB_8888 bitmap of its current size.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        if (b != null)
        {
            Canvas c = new Canvas(b);
            v.draw(c);
            // Detaches the canvas from the bitmap once drawing is done.
            c.setBitmap(null);
        }
        return b;
    }

    /** 分享到对话. */
    public final void shareToSession(int type)
    {
        // Mirrors shareToTimeline but targets a single chat, which is why 0 is passed as the last
        // argument of each share call.
        IWXAPI mWxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
        if (!mWxApi.isWXAppInstalled())
        {
            Toast.makeText(activity, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        if (type == 0)
        { // 链接
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.fill_logo_icon);
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(thumb, 120, 120, true);
            thumb.recycle();
            // 分享到微信好友
            WeChatShare.getInstance(activity).shareWebPage(shareUrl, "@" + App.getInstance().getMineInfoBean().nickname + " 邀请您加入" + villageName, scaledBitmap, "上飞村，随时随地和村友互动，随时随地知晓村内大小事务，更有机会获得超多好礼", 0);
        } else if (type == 1)
        { // 海报
            Bitmap bitmap = captureView(llPoster);
            WeChatShare.getInstance(activity).shareImage(bitmap, 0);
        }
    }

}

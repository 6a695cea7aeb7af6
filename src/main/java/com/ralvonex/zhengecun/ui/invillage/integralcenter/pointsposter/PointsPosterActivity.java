/*
 * Builds an invitation poster screen. On setup it fills in the header, today's date and an invite
 * card with avatar, name, village title and a QR code for a share link made from the user's id,
 * village name and app version. It then asks the presenter for village info and the poster list.
 * The presenter's callbacks either show a random poster from the list or fall back to a bundled
 * default image. Clicks go through onViewClicked to refresh, save, publish or share to WeChat, and
 * each of these renders the llPoster layout through captureView; savedPosterPath caches one saved
 * image and is cleared whenever a new poster is shown.
 */
package com.ralvonex.zhengecun.ui.invillage.integralcenter.pointsposter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.chen.baseui.activity.BaseMvpActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.invillage.senddynamic.SendDynamicActivity;
import com.ralvonex.zhengecun.widget.SyBoldTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.ExecutionException;

import unnamed.PointsPosterView;
import unnamed.PosterBean;
import unnamed.PosterListBean;
import unnamed.QrCodeGenerator;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;
import unnamed.ImageLoader;
import com.bumptech.glide.Glide;
import unnamed.ImageSaveUtil;
import unnamed.Logger2;
import org.greenrobot.eventbus.EventBus;
import unnamed.UserInfoBean;
import unnamed.UserManager;
import unnamed.VillageInfo;
import unnamed.WeChatShare;

public class PointsPosterActivity extends BaseMvpActivity<PointsPosterPresenter> implements PointsPosterView {

    /**
     * Set by the bind in initView and released in onDestroy, so onDestroy assumes initView has
     * run.
     */
    public Unbinder unbinder;

    public ImageView ivHeadBack;
    public TextView tvHeadTitle;
    public ImageView ivHeadRight;
    public RelativeLayout rlHeader;
    public ImageView ivAvatar;
    public TextView tvName;
    public TextView tvInviteTitle;
    public ImageView ivPosterImg;

    public TextView tvShareCircle, tvShareFriend, tvSavePoster, tvSendDynymic;
    //海报标题、日期
    public SyBoldTextView tvDesc, tvDate;
    public RelativeLayout llPoster;
    //海报刷新按钮
    public ImageView ivRefresh;
    //聚合的村名
    public TextView tvLocation;
    public RelativeLayout rlRootView;
    public ImageView ivScanCode;

    /**
     * Target size in pixels for the QR logo: both logo sources are first shrunk to this 23x23 size
     * before showInviteCard enlarges the result to 200x200.
     */
    public int posterWidth = 23;
    public int posterHeight = 23;

    /**
     * Read from UserManager in initView before showInviteCard runs; both go into the invite title
     * and share URL, and version is also sent with each presenter request.
     */
    public String villageName, version;

    // 海报图片
    public String savedPosterPath;
    // 海报列表
    public PosterListBean posterList;

    // 选中展示的海报
    public PosterBean poster;
    // 分享的url
    public String shareUrl = "";

    /**
     * Built in initShareDialog and kept so the status bar settings stay with this activity.
     */
    public StatusBarConfig dialog;

    @Override
    public int getLayoutId() {
        return 2131492971;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void initView(View view) {
        // Must come first: every view field used below is only assigned by this bind.
        unbinder = ButterKnife.bind(this, view);
        tvHeadTitle.setText("分享好友");
        tvHeadTitle.setTextColor(getResources().getColor(R.color.white));
        rlHeader.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        ivHeadBack.setImageTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.white)));
        initShareDialog();
        villageName = UserManager.getInstance().getVillageName();
        version = UserManager.getInstance().getAppVersion();
        //初始化邀请卡片
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        // The pattern gives a two-digit month and day with Chinese unit characters, formatted from
        // the device clock in the default time zone.
        tvDate.setText(sdf.format(date));

        // Without a presenter the screen stops here, so the invite card, village info and poster
        // list are never loaded.
        if (presenter == null) {
            return;
        }
        // Runs before the village request returns, so the invite title and share link use the
        // village name cached in UserManager.
        showInviteCard();
        //获取用户所在的村信息(地址、村名等)
        presenter.loadVillageInfo(version);
        //请求海报列表
        presenter.loadPosterList(version, "");


    }

    @Override
    public void onPosterListLoaded(PosterListBean posterList) {
        //赋值给变量posterList，方便刷新
        this.posterList = posterList;
        // Stored before any check so a later refresh click reuses it. There are three cases: an
        // empty bean shows the default image and leaves the refresh button as it was; a non-empty
        // list shows the refresh button only for two or more posters; a null or empty list hides
        // it and shows the default.
        if (StringUtils2.isEmpty(posterList)) {
            //如果海报为空则展示默认海报
            ImageLoader.load(ivPosterImg, Integer.valueOf(2131231565));
        } else {
            if (posterList.data != null && !posterList.data.isEmpty()) {
                //海报列表不为空
                if (posterList.data.size() > 1) {
                    ivRefresh.setVisibility(View.VISIBLE);
                } else {
                    ivRefresh.setVisibility(View.GONE);
                }
                // Reached only with at least one entry, which keeps the random index in
                // showRandomPoster valid.
                showRandomPoster(posterList);
            } else {
                //如果海报为空则展示默认海报
                ivRefresh.setVisibility(View.GONE);
                ImageLoader.load(ivPosterImg, Integer.valueOf(2131231565));
            }
        }
    }

    @Override
    public void onPosterError(String msg) {
        //如果海报请求失败则展示默认海报
        ImageLoader.load(ivPosterImg, Integer.valueOf(2131231565));
    }

    @Override
    public void onVillageInfoLoaded(VillageInfo info) {
        // Region and village name are joined with no separator. The loading indicator is hidden
        // 500 ms later through a Handler on the calling thread's looper.
        tvLocation.setText(String.format("%s%s", info.regions, info.village_name));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }, 500);
    }

    @Override
    public void onVillageError(String msg) {
        // Only a toast is shown on this path; hideLoading is not called here.
        showToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * 加载邀请卡片
     */
    public final void showInviteCard() {
        //邀请卡片相关数据
        final UserInfoBean userInfoBean = App.getInstance().getMineInfoBean();

        //加载用户头像
        ImageLoader.loadAvatar(PointsPosterActivity.this, ivAvatar, StringUtils2.isEmpty(userInfoBean.avatar) ? Integer.valueOf(2131231404) : userInfoBean
                .avatar);
        //设置用户姓名
        tvName.setText(StringUtils2.isEmpty(userInfoBean.nickname) ? userInfoBean.mobile : userInfoBean.nickname);
        //设置标题
        tvInviteTitle.setText("邀请你加入" + villageName);
        //设置二维码的url
        shareUrl = "https://h5.app.example/#/sr?i=" + userInfoBean.customer_id + "&vn=" + villageName + "&v="+version;
        Logger2.log(shareUrl);

        //设置二维码中间的logo
        final String customerId = userInfoBean.customer_id;
        // Glide's blocking get must not run on the main thread, hence the worker thread. It
        // fetches the avatar at 100x100 and crops its top-left posterWidth by posterHeight corner
        // into avatarBitmap.
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    Bitmap bitmap = Glide.with(PointsPosterActivity.this).asBitmap().load(userInfoBean.avatar)
                            .submit(100, 100).get();
                    avatarBitmap = Bitmap.createBitmap(bitmap, 0, 0, posterWidth, posterHeight);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        Bitmap logo;
        // The check does not wait for the thread above, so it reads avatarBitmap as it stands now,
        // which that thread may not have set yet. A null value falls back to the resource logo.
        if (avatarBitmap == null) {
            logo = loadScaledBitmap(2131231198);
        } else {
            int width = avatarBitmap.getWidth();
            int height = avatarBitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale((float) posterWidth / width, (float) posterHeight / height);
            //修改头像大小和海报大小一致
            logo = Bitmap.createBitmap(avatarBitmap, 0, 0, width, height, matrix, true);
        }
        // The 23x23 logo is enlarged about 8.7 times to 200x200. It is then drawn into a 1200x1200
        // black-on-white QR code of the share URL with level "L", margin "0" and a logo ratio of
        // 0.2.
        Bitmap scaledLogo = Bitmap.createScaledBitmap(logo, 200, 200, true);

        //生成二维码
        Bitmap bitmap = QrCodeGenerator.createQrCode(shareUrl, 1200, 1200, "UTF-8", "L", "0"
                , 0xFF000000, 0xFFFFFFFF, scaledLogo, 0.2f, null);
        ivScanCode.setImageBitmap(bitmap);
    }

    public final void initShareDialog() {
        // Keeps content out of the system window insets, uses dark status bar icons and enables
        // keyboard handling; nothing takes effect until init().
        dialog = StatusBarConfig.with(PointsPosterActivity.this);
        dialog.fitsSystemWindows(false).statusBarDarkFont(true).statusBarColor(2131099726, 0f).keyboardEnable(true)
                .init();
    }

    public final void sendPosterDynamic() {
        //带着海报进入发布页面
        if (StringUtils2.isEmpty(savedPosterPath)) {
            // The layout is captured and saved only once per poster, so repeated publishing reuses
            // the same file; showRandomPoster clears the path for a new poster.
            savedPosterPath = ImageSaveUtil.saveBitmap((Context) this, captureView(llPoster));
        }
        // If saving returned an empty path, the publishing screen is not opened.
        if (StringUtils2.isNotEmpty(savedPosterPath)) {
            SendDynamicActivity.startWithImage(PointsPosterActivity.this, 2, savedPosterPath);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.tv_send_dynymic:
                //带着海报进入发布页面
                sendPosterDynamic();
                break;
            case R.id.iv_refresh:
                // Guards the refresh click before posterList has arrived.
                if (StringUtils2.isEmpty(posterList)) {
                    return;
                }
                // A new random draw can land on the same poster again.
                showRandomPoster(posterList);
                break;
            case R.id.tv_save_poster:
                // The saved path is not stored, so a later publish saves the poster again.
                ImageSaveUtil.saveBitmap(PointsPosterActivity.this, captureView(llPoster));
                break;
            case R.id.tv_share_circle:
                //朋友圈
                shareToTimeline(1);
                break;
            case R.id.tv_share_friend:
                //微信好友
                shareToFriend(1);
                break;
        }
    }

    /**
     * 随机展示一张海报
     */
    public final void showRandomPoster(PosterListBean mLastPosterList) {
        //随机选择一张海报
        int index = new Random().nextInt(mLastPosterList.data.size());
        //将随机的海报赋值给变量poster，海报分享的时候需要
        poster = mLastPosterList.data.get(index);
        // Invalidates the cached file so the next publish saves the newly shown poster.
        savedPosterPath = null;
        //刷新海报图片
        ImageLoader.load(ivPosterImg, StringUtils2.isEmpty(poster.image) ? Integer.valueOf(2131231565) : poster.image);

        //刷新海报标题
        tvDesc.setText(StringUtils2.isEmpty(poster.title) ? "恰到好处的山，恰到好处的水，恰到好处的乡村生活。" : poster.title);
    }

    /**
     * 加载并缩放资源图片
     */
    public final Bitmap loadScaledBitmap(int res) {
        // Returns null when the resource cannot be decoded; otherwise it scales to posterWidth by
        // posterHeight, so an 92x92 resource gets a factor of 0.25 on each axis.
        Bitmap bitmap1 = null;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), res);
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale((float) posterWidth / width, (float) posterHeight / height);
            bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
        return bitmap1;
    }
    /**
     * Written by the worker thread in showInviteCard and read on the calling thread right after
     * that thread starts.
     */
    public Bitmap avatarBitmap;

    /**
     * 转发到朋友圈（分享webpage，分享海报）
     *
     * @param type 1 分享海报 0 分享sharUrl
     */
    public final void shareToTimeline(int type) {
        // The API object is created and registered on every call, before the install check.
        String APP_ID = "YOUR_WECHAT_APP_ID";
        final IWXAPI api = WXAPIFactory.createWXAPI(PointsPosterActivity.this, APP_ID);
        api.registerApp(APP_ID);
        //是否安装了微信客户端
        if (!api.isWXAppInstalled()) {
            Toast.makeText(PointsPosterActivity.this, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else if (type == 0) {
            // The 120x120 copy is made before the original is recycled, so only the copy is passed
            // on.
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), 2131231321);
            Bitmap bmp = Bitmap.createScaledBitmap(thumb, 120, 120, true);
            thumb.recycle();
            WeChatShare.getInstance(PointsPosterActivity.this)
                    .shareWebPage(shareUrl, "@" + App.getInstance().getMineInfoBean().nickname + " 邀请您加入" + villageName,
                            bmp, "示例App，随时随地和村友互动，随时随地知晓村内大小事务，更有机会获得超多好礼", SendMessageToWX.Req.WXSceneTimeline);
        } else if (type == 1) {
            // llPoster is a RelativeLayout, so captureView always draws it into a new bitmap at
            // its current laid-out size.
            Bitmap bmp = PointsPosterActivity.captureView(llPoster);
            WeChatShare.getInstance(PointsPosterActivity.this).shareImage(bmp, SendMessageToWX.Req.WXSceneTimeline);
        }

    }

    /**
     * 转发到朋友（分享webpage，分享海报）
     *
     * @param type 1 分享海报 0 分享sharUrl
     */
    public final void shareToFriend(int type) {
        // Same flow as shareToTimeline but it targets the chat scene WXSceneSession instead of the
        // timeline.
        String APP_ID = "YOUR_WECHAT_APP_ID";

        final IWXAPI api = WXAPIFactory.createWXAPI(PointsPosterActivity.this, APP_ID);
        api.registerApp(APP_ID);
        //是否安装了微信客户端
        if (!api.isWXAppInstalled()) {
            Toast.makeText(PointsPosterActivity.this, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else if (type == 0) {
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), 2131231321);
            Bitmap bmp = Bitmap.createScaledBitmap(thumb, 120, 120, true);
            thumb.recycle();
            WeChatShare.getInstance(PointsPosterActivity.this)
                    .shareWebPage(shareUrl, "@" + App.getInstance().getMineInfoBean().nickname + " 邀请您加入" + villageName,
                            bmp, "示例App，随时随地和村友互动，随时随地知晓村内大小事务，更有机会获得超多好礼", SendMessageToWX.Req.WXSceneSession);
        } else if (type == 1) {
            Bitmap bmp = PointsPosterActivity.captureView(llPoster);
            WeChatShare.getInstance(PointsPosterActivity.this).shareImage(bmp, SendMessageToWX.Req.WXSceneSession);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PointsPosterActivity.class);
        context.startActivity(intent);
    }

    public static Bitmap captureView(View v) {
        Bitmap screenshot;
        // An ImageView holding a BitmapDrawable returns that drawable's own bitmap. Any other view
        // is drawn into a new ARGB_8888 bitmap, and a view with zero width or height makes
        // createBitmap throw.
        if (v instanceof ImageView && ((ImageView) v).getDrawable() instanceof BitmapDrawable) {
            screenshot = ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
        } else {
            // Clears focus first so no focus state is drawn into the capture.
            v.clearFocus();
            screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            if (null != screenshot) {
                Canvas c = new Canvas(screenshot);
                v.draw(c);
                // Detaches the canvas from the bitmap once drawing is done.
                c.setBitmap(null);
            }
        }
        return screenshot;
    }

}

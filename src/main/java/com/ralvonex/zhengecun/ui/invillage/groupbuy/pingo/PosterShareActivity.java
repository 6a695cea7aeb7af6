/*
 * Builds a share poster for the first goods item of an order and lets the user send it to WeChat
 * or save it. readIntentData reads the order from the intent extra and seeds the static
 * ShareConstants fields, and setupViews needs both already set. setupViews fills the poster's
 * image, name, price, avatar and invite text and draws a QR code from ShareConstants. For a member
 * whose sower status is 1, it also asks the server for an SSG id, whose arrival redraws the QR
 * code. Each share and save action turns the llPoster view into a bitmap through captureView.
 */
package com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.chen.baseui.activity.BaseActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.bean.OrderDetailBean;

import unnamed.ApiClient;
import unnamed.ApiCallback;
import unnamed.ImageLoader;
import unnamed.ImageSaveUtil;
import unnamed.PosterShareBinding;
import unnamed.QrCodeUtils;
import unnamed.ShareConstants;
import unnamed.ShareParams;
import unnamed.SsgIdResponse;
import unnamed.StringUtils2;
import unnamed.ViewBinder;
import unnamed.WeChatShare;
import unnamed.Logger2;
import unnamed.StatusBarConfig;

public class PosterShareActivity extends BaseActivity {

    public PosterShareBinding binding;
    /**
     * Target size in pixels used by loadScaledBitmap; both stay at 40 in this code.
     */
    public int posterWidth = 40;
    public int posterHeight = 40;
    public OrderDetailBean orderDetail;
    /**
     * Set by the first saveImage, so that action saves at most once per screen; saveToAlbum has no
     * such guard.
     */
    public boolean posterShared;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initView(View view) {
        binding = (PosterShareBinding) ViewBinder.setContentView(this, 2131492989);
        showLoading();
        binding.ivBack.setOnClickListener(v -> finish());
        setupViews();
    }

    public final void setupViews() {
        // The SSG id is requested only when member info and sower info exist and the sower status
        // is 1. Any exception while checking is printed and swallowed, so the rest of the poster
        // is still built.
        try {
            if (StringUtils2.isNotEmpty(App.getInstance().getMineInfoBean())
                    && StringUtils2.isNotEmpty(App.getInstance().getMineInfoBean().sower_info)
                    && App.getInstance().getMineInfoBean().sower_info.status == 1) {
                requestSsgId(App.getInstance().getMineInfoBean().sower_info.sower_id, orderDetail.order_goods.get(0).goods_id);//根据sowerId和商品id请求ssgid
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //商品图
        ImageLoader.loadImage(this, binding.ivGoods, orderDetail.order_goods.get(0).image);
        binding.tvGoodsName.setText(orderDetail.order_goods.get(0).goods_name);
        binding.tvPrice.setText(String.format("￥%s", orderDetail.order_goods.get(0).goods_price));
        binding.tvWechatFriend.setOnClickListener(v -> shareToFriend());
        binding.tvWechatMoments.setOnClickListener(v -> shareToTimeline());
        binding.tvCancel.setOnClickListener(v -> finish());
        binding.tvSaveImage.setOnClickListener(v -> saveImage());
        binding.tvSaveAlbum.setOnClickListener(v -> saveToAlbum());


        //头像
        ImageLoader.loadRoundImageWithBorder(this, binding.ivAvatar, StringUtils2.isEmpty(App.getInstance().getMineInfoBean().avatar) ? Integer.valueOf(2131231404) : App.getInstance().getMineInfoBean().avatar, 4.0F, getResources().getColor(2131099774));
        binding.tvInvite.setText((StringUtils2.isEmpty(App.getInstance().getMineInfoBean().nickname) ? App.getInstance().getMineInfoBean().mobile : App.getInstance().getMineInfoBean().nickname) + "邀请你加入拼团");

        String shareUrl = "https://mall.example/#/goods-details" + "?goods_id=" + ShareConstants.GOODS_ID + "&ssg_id=" + ShareConstants.SSG_ID + "&ems_id=" + ShareConstants.EMS_ID + "&share_cid=" + ShareConstants.SHARE_CID;
        // The first draw uses the SSG_ID that readIntentData reset to empty; requestSsgId redraws
        // once a real id arrives.
        updateQrCode();
        String customerId = App.getInstance().getMineInfoBean().customer_id;
    }


    /**
     * Captures the poster and hands it to ImageSaveUtil.saveBitmap, on the first call only.
     */
    public final void saveImage() {
        if (!posterShared) {
            Bitmap bitmap = captureView(binding.llPoster);
            ImageSaveUtil.saveBitmap(this, bitmap);
            posterShared = true;
        }
    }

    public final void showLoading() {
        StatusBarConfig.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(2131099772, 0F)
                .keyboardEnable(true)
                .init();
    }

    /**
     * The order travels as a Parcelable extra under the key detailBean, which readIntentData reads
     * back.
     */
    public static void start(Context context, OrderDetailBean detailBean) {
        Intent starter = new Intent(context, PosterShareActivity.class);
        starter.putExtra("detailBean", detailBean);
        context.startActivity(starter);
    }

    public final void saveToAlbum() {
        Bitmap bitmap = captureView(binding.llPoster);
        ImageSaveUtil.saveBitmapToGallery(this, bitmap);
    }

    /**
     * Checks for an installed WeChat client before capturing, so no bitmap is built when sharing
     * can't happen. Scene 1 is passed here for Moments, while shareToFriend passes 0 for a chat.
     */
    public final void shareToTimeline() {
        IWXAPI mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
        // 判断用户手机是否安装微信
        if (!mWxApi.isWXAppInstalled()) {
            // 提醒用户没有安装微信软件
            Toast.makeText(this, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        //分享图片到朋友圈
        Bitmap bitmap = captureView(binding.llPoster);
        WeChatShare.getInstance(this).shareImage(bitmap, 1);
    }


    public final void shareToFriend() {
        IWXAPI mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
        // 判断用户手机是否安装微信
        if (!mWxApi.isWXAppInstalled()) {
            // 提醒用户没有安装微信软件
            Toast.makeText(this, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }

        //分享图片给微信好友
        Bitmap bitmap = captureView(binding.llPoster);
        WeChatShare.getInstance(this).shareImage(bitmap, 0);
    }

    /**
     * An ImageView showing a BitmapDrawable returns that drawable's own bitmap. Any other view is
     * drawn into a new ARGB_8888 bitmap of its current width and height. Both must be above zero
     * or createBitmap throws, so the view has to be laid out first.
     */
    public static Bitmap captureView(View view) {
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                return bitmapDrawable.getBitmap();
            }
        }
        view.clearFocus();
        Bitmap mCacheBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        if (null != mCacheBitmap) {
            Canvas canvas = new Canvas(mCacheBitmap);
            view.draw(canvas);
            canvas.setBitmap(null);
        }
        return mCacheBitmap;
    }

    /**
     * Decodes a drawable resource and stretches it to posterWidth by posterHeight, scaling each
     * axis on its own, so the aspect ratio is not kept. For example, an 80 by 120 source gets
     * factors 0.5 and about 0.333 and comes out 40 by 40. Returns null when decoding fails.
     */
    public final Bitmap loadScaledBitmap(int resId) {
        Bitmap bitmap = null;
        bitmap = BitmapFactory.decodeResource(getResources(), resId);
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();

            // 计算缩放比例
            float scaleWidth = ((float) posterWidth) / w;
            float scaleHeight = ((float) posterHeight) / h;

            // 产生reSize后的Bitmap对象
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    w, h, matrix, true);

            return resizeBitmap;
        }
        return null;
    }

    public final void requestSsgId(String sowerId, String goodsId) {
        ApiClient.getInstance().getSsgId(sowerId, goodsId).enqueue(new ApiCallback<SsgIdResponse>() {
            @Override
            public void onSuccess(SsgIdResponse data) {
                // Stores the id in the shared static field before redrawing so the new QR code
                // includes it. Errors leave the empty id in place.
                ShareConstants.SSG_ID = data.ssg_id;
                updateQrCode();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(String message) {
            }
        });
    }

    /**
     * Encodes the text form of a ShareParams, built from the stored customer id and the current
     * ShareConstants values, into a 1200 by 1200 black-on-white QR code. It also passes the
     * resource image, scaled to 40 by 40 and then to 200 by 200, along with a 0.2 factor.
     */
    private void updateQrCode() {
        ShareParams shareParams = new ShareParams(App.getPrefString("customer_id", ""), "fillage", 7, ShareConstants.GOODS_ID, "", 0, ShareConstants.SSG_ID, ShareConstants.EMS_ID);
        Logger2.log(shareParams.toString());
        Bitmap qrcode = QrCodeUtils.createQRCode(
                shareParams.toString(),
                1200, 1200, "UTF-8", "L",
                "0", Color.BLACK, Color.WHITE,
                Bitmap.createScaledBitmap(loadScaledBitmap(2131231198), 200, 200, true), 0.2F,
                null);
        binding.ivQrCode.setImageBitmap(qrcode);
    }

    @Override
    public void readIntentData(Intent intent) {
        super.readIntentData(intent);
        orderDetail = getIntent().getParcelableExtra("detailBean");
        // Resets the shared share fields for this order, with SSG_ID empty until requestSsgId
        // replaces it. Being static, these values stay set after this screen closes.
        ShareConstants.GOODS_ID = orderDetail.order_goods.get(0).goods_id;
        ShareConstants.SSG_ID = "";
        ShareConstants.EMS_ID = orderDetail.ems_id;
        ShareConstants.SHARE_CID = App.getPrefString("customer_id", "");
    }
}

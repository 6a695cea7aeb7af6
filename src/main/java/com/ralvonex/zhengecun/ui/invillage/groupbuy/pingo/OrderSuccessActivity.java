/*
 * Shows the outcome of a group-buy order. It fetches the order detail by the intent's id, then
 * shows how many items the group still needs or that it has succeeded, counts down to the order's
 * can_join_time, and shows up to five member avatars. The fetched detail is kept in orderDetail,
 * which the poster, dynamic and WeChat share actions read; until it arrives they do nothing or
 * fall back to default texts. The countdown timer is kept in a field so it can be cancelled when
 * it ends or when the activity is destroyed.
 */
package com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.bean.OrderDetailBean;
import com.ralvonex.zhengecun.ui.invillage.senddynamic.SendDynamicActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.orderdetail.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityOrderSuccessBinding;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.DateUtils;
import unnamed.ObservableValue;
import unnamed.ShareInfo;
import unnamed.StatusBarConfig;
import unnamed.UserManager;
import unnamed.ViewBinder;
import unnamed.WeChatShare;

public class OrderSuccessActivity extends BaseActivity {

    public String shareUrl;
    /**
     * Default share title. shareToWechat replaces it with the first goods name once the detail is
     * loaded, and the change stays for later shares.
     */
    public String shareTitle = "上飞村，随时随地和村友互动，随时随地知晓村内大小事务，更有机会获得超多好礼";
    public String shareImage;
    public OrderDetailBean orderDetail;
    /**
     * Non-null only while a countdown runs; cancelCountDown sets it back to null.
     */
    public CountDownTimer countDownTimer;

    public OrderSuccessActivity() {
        new ObservableValue<>();
    }

    public static void start(Context context, String id) {
        Intent starter = new Intent(context, OrderSuccessActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    public ActivityOrderSuccessBinding binding;

    @Override
    public void initView(View view) {
        binding = (ActivityOrderSuccessBinding) ViewBinder.setContentView(this,
                com.ralvonex.zhengecun.R.layout.activity_order_sucess);

        initStatusBar();
        binding.ivBack.setOnClickListener((v) -> finish());
        String id = getIntent().getStringExtra("id");

        binding.tvOrderDetail.setOnClickListener((v) -> {

            // Opens the order detail and finishes this screen, so going back skips past it.
            OrderDetailActivity.start(this, id);
            finish();
        });

        binding.tvPoster.setOnClickListener((v) -> {
            // The poster needs loaded goods, so taps before the detail arrives, or when there are
            // no goods, are ignored silently.
            if (orderDetail == null) return;
            if (orderDetail.order_goods == null || orderDetail.order_goods.size() == 0) return;

            PosterShareActivity.start(this, orderDetail);
        });

        setupShare(id);
        binding.tvShareDynamic.setOnClickListener((v) -> {
            // Unlike the poster button, this one shows a toast when there is nothing to share. The
            // value 8 is passed to SendDynamicActivity as given.
            if (orderDetail == null || orderDetail.order_goods == null || orderDetail.order_goods.size() == 0) {
                showToast("暂时无法分享此拼单哦~");
                return;
            }
            SendDynamicActivity.startWithOrder(this, 8, orderDetail.id);
        });
    }

    public final void initStatusBar() {
        StatusBarConfig.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(com.ralvonex.zhengecun.R.color.color_white, 0.0F)
                .keyboardEnable(true)
                .init();
    }

    /**
     * Starts the detail request and wires the share buttons. The share link is built from
     * ShareInfo constants, not from this order. The buttons pass 0 for a chat share and 1 for a
     * moments share.
     */
    public final void setupShare(String orderId) {
        UserManager.getInstance().getShareId();
        UserManager.getInstance().getAdviserTel();

        loadOrderDetail(orderId);
        shareUrl = "https://share.example/#/goods-details?goods_id=" + ShareInfo.GOODS_ID + "&ssg_id=" + ShareInfo.SSG_ID + "&ems_id=" + ShareInfo.EMS_ID + "&share_cid=" + ShareInfo.SHARE_CID;

        binding.tvShareWechat.setOnClickListener((v) -> shareToWechat(0));

        binding.tvShareMoments.setOnClickListener((v) -> shareToWechat(1));

    }

    public final void shareToWechat(int type) {
        if (!WeChatShare.getInstance(this).isWechatInstalled()) {
            Toast.makeText(this, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }

        // Prefer the first ordered goods as share content, else keep the default texts
        if (orderDetail != null) {
            if (orderDetail.order_goods != null && orderDetail.order_goods.size() != 0) {
                shareTitle = orderDetail.order_goods.get(0).goods_name;
                shareImage = orderDetail.order_goods.get(0).image;
            }
        }

        // The description joins "@", the current user's nickname and the invitation text.
        // shareImage stays null if the detail never loaded.
        WeChatShare.getInstance(this)
                .shareWebPage(this, shareUrl, "@" + App.getInstance().getMineInfoBean().nickname + "邀请你加入拼团", shareImage, shareTitle, type);
    }

    public final void loadOrderDetail(String id) {
        ApiClient.getService().getOrderInfo(id).enqueue(new ApiCallback<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean orderDetailBean) {
                orderDetail = orderDetailBean;
                // The deadline comes from can_join_time and drives the countdown whether or not
                // the group is full.
                long target = DateUtils.toMillis(orderDetailBean.pcg_order.can_join_time);

                OrderDetailBean.PcgOrderBean order = orderDetailBean.pcg_order;


                // f is how many more items the group needs. For example, min_num 5 and goods_num 3
                // give 2, shown as "还差\t\t2\t\t件，剩余".
                int f = order.min_num - order.goods_num;
                if (f > 0) {
                    String content = "还差\t\t" + f + "\t\t件，剩余";
                    SpannableString spannableString = new SpannableString(content);
                    // Highlight the missing count, which starts after "还差\t\t"
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_red)), 4, String.valueOf(order.min_num - order.goods_num).length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    binding.tvGroupStatus.setText(spannableString);
                    binding.layoutRemain.setVisibility(View.VISIBLE);
                } else {
                    // At zero or below, the group is complete. The remaining layout is made
                    // INVISIBLE, so it keeps its space.
                    binding.tvGroupStatus.setText("拼团成功,距离发货还有");
                    binding.layoutRemain.setVisibility(View.INVISIBLE);
                }

                startCountDown(target);

                showGroupAvatars(orderDetailBean);
            }

            @Override
            public void onFailure(String s) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The duration is end minus the current time, ticking every second. If the deadline has
     * passed, the duration is zero or negative, CountDownTimer goes straight to onFinish, and the
     * view shows 00:00:00.
     */
    public final void startCountDown(long end) {
        countDownTimer = new CountDownTimer(end - System.currentTimeMillis(), 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks can still arrive after finish was requested, so views are left untouched
                // in that case.
                if (OrderSuccessActivity.this.isFinishing()) return;
                binding.tvCountdown.setText(DateUtils.formatCountdown(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                if (OrderSuccessActivity.this.isFinishing()) return;

                binding.tvCountdown.setText("00:00:00");
                cancelCountDown();
            }
        }.start();
    }

    /**
     * Nulling the field after cancelling makes a second call do nothing, for example the call from
     * onDestroy after onFinish already ran.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelCountDown();
    }

    /**
     * Splits the comma-separated avatar string and keeps at most the first five: "a,b,c,d,e,f"
     * gives a to e. split drops trailing empty segments but keeps inner ones. With no order, no
     * pcg_order, or an empty string, five fixed placeholder images are used instead.
     */
    public final void showGroupAvatars(OrderDetailBean item) {
        List<String> avatarList = new ArrayList<>();
        if (item != null && item.pcg_order != null && !TextUtils.isEmpty(item.pcg_order.avatar)) {
            String[] split = item.pcg_order.avatar.split(",");
            for (int i = 0; i < split.length; i++) {
                avatarList.add(split[i]);
                if (avatarList.size() >= 5) {
                    break;
                }
            }
        } else {
            // Placeholder avatars when the group has none yet
            avatarList.add("https://img0.baidu.com/it/u=1056811702,4111096278&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500");
            avatarList.add("https://img2.baidu.com/it/u=4134461600,792106990&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500");
            avatarList.add("https://img2.baidu.com/it/u=2945453006,1814818261&fm=253&fmt=auto&app=138&f=JPEG?w=360&h=360");
            avatarList.add("https://img2.baidu.com/it/u=2144500069,1460731921&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500");
            avatarList.add("https://img0.baidu.com/it/u=3579801906,3788468482&fm=253&fmt=auto&app=138&f=JPEG?w=400&h=409");
        }

        binding.avatarView.setAvatars(avatarList);
    }

}

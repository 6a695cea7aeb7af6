/*
 * Shows one activity's detail page for the id passed in the intent. initView binds the views,
 * registers for EventBus, sets up the content list and asks the presenter to load the detail. The
 * presenter answers through showActiveDetail, which fills the header and time rows, appends the
 * rich content, and picks the bottom button's label and background from is_apply, status, the
 * sign-up window and sign_up. The activeDetail field holds that loaded state and is read again
 * when the button is clicked, which opens a sign-up confirm or a cancel-reason dialog.
 * onSignUpResult and the SignUpEvent subscriber write the new sign_up value back so the next click
 * routes correctly.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.active.activedetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chen.baseui.activity.BaseMvpActivity;
import com.ralvonex.zhengecun.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.active.signupactive.SignUpActiveActivity;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.commondetail.CommonDetailAdapter;
import com.ralvonex.zhengecun.ui.invillage.villager.commenplayer.ViedeoPlayActivity;
import com.ralvonex.zhengecun.ui.main.common.webview.WebViewActivity;
import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.SyFontTextView;
import com.ralvonex.zhengecun.widget.popup.CancelActiveDialog;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;

import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActiveInfo;
import unnamed.ActiveDetailView;
import unnamed.AudioPlayer;
import unnamed.BottomPopup;
import unnamed.ContentItem;
import unnamed.DateUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.ImageConfig;
import unnamed.ImageDialog;
import unnamed.ImageLoader2;
import unnamed.ImageOptions;
import unnamed.AutherDetailData;
import unnamed.PopupBuilder;
import unnamed.SignUpEvent;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.WeChatShare;

/**
 * 描述：活动详情
 */
public class ActiveDetailActivity extends BaseMvpActivity<ActiveDetailPresenter> implements ActiveDetailView {
    public ImageView ivHeadBack;
    public SyBoldTextView tvHeadTitle;
    public ImageView ivHeadRight;
    public LinearLayout llHeader;
    public SyFontTextView tvAuther;
    public SyFontTextView tvPushTime;
    public TextView tvActiveAdress;
    public LinearLayout llActiveAdress;
    public TextView tvActiveTime;
    public RecyclerView recyclerView;
    public RelativeLayout rlRootView;
    public SyBoldTextView tvTitle;
    public TextView lbtn;
    public LinearLayout llBottom;
    public TextView tvActiveStatus;
    public TextView tvSignupTime;
    public LinearLayout llSignTime;

    public Unbinder unbinder;
    public StatusBarConfig immersionBar;
    public CommonDetailAdapter adapter;
    /**
     * The adapter is built on this exact list, so showActiveDetail changes what is shown by adding
     * to it and then notifying the adapter.
     */
    public List<ContentItem> contentItems = new ArrayList<>();
    /**
     * Read from the "id" intent extra and used to load the detail, to cancel a sign-up and to
     * build the share link.
     */
    public int activityId;//活动id
    public CommonTipsDialog tipsDialog;
    public CancelActiveDialog cancelDialog;
    public BottomPopup shareDialog;
    /**
     * Starts as an empty ActiveInfo and is replaced by showActiveDetail. The sign-up callbacks
     * then change its sign_up value, and onViewClicked reads it to decide what the bottom button
     * does.
     */
    public ActiveInfo activeDetail = new ActiveInfo();
    public ImageDialog imageDialog;//大图

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Falls back to 0 when the extra is missing, and that 0 is what gets sent to
        // loadActiveDetail.
        activityId = intent.getIntExtra("id", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_active_detail_layout;
    }

    public final void initImmersionBar() {
        //设置共同沉浸式样式
        immersionBar = StatusBarConfig.with(this);
        // Content is drawn under the status bar rather than padded below it, with dark status bar
        // icons, the tool_bar_color background and keyboard handling enabled.
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true).statusBarColor(R.color.tool_bar_color, 0f).keyboardEnable(true).init();
    }

    /*查看活动详情*/
    @Override
    public void showActiveDetail(ActiveInfo activeInfo) {
        // Kept so that later clicks and sign-up updates work on the same detail that was rendered.
        this.activeDetail = activeInfo;
        tvTitle.setText(activeInfo.title);
        // With no fullname the view is set to an empty string instead of showing the label on its
        // own.
        tvAuther.setText(StringUtils2.isEmpty(activeInfo.fullname) ? "" : "发布者: " + activeInfo.fullname);
        if (StringUtils2.isEmpty(activeInfo.created_at)) {
            tvPushTime.setVisibility(View.GONE);
        } else {
            tvPushTime.setVisibility(View.VISIBLE);
            String time = DateUtils.formatDateTime(activeInfo.created_at);
            tvPushTime.setText(time);
        }
        tvActiveAdress.setText(activeInfo.address);
        //开始时间-结束时间
        Date date = DateUtils.parse(activeInfo.start_time);
        Date date2 = DateUtils.parse(activeInfo.end_time);
        String startTime = DateUtils.format(date, "yyyy-MM-dd HH:mm");
        String endTime = DateUtils.format(date2, "yyyy-MM-dd HH:mm");
        tvActiveTime.setText(startTime + " - " + endTime);

        // The sign-up window row needs both bounds, so it is hidden if either one is empty.
        if (StringUtils2.isEmpty(activeInfo.sign_begin_time) || StringUtils2.isEmpty(activeInfo.sign_end_time)) {
           llSignTime.setVisibility(View.GONE);
        }else {
            llSignTime.setVisibility(View.VISIBLE);
            Date signdate = DateUtils.parse(activeInfo.sign_begin_time);
            Date signdate2 = DateUtils.parse(activeInfo.sign_end_time);
            String signStartTime = DateUtils.format(signdate, "yyyy-MM-dd HH:mm");
            String signEndTime = DateUtils.format(signdate2, "yyyy-MM-dd HH:mm");
            tvSignupTime.setText(signStartTime + " - " + signEndTime);
        }


        // Status codes are 0 not started, 1 in progress, 2 ended and 3 cancelled. Any other value
        // leaves the status text as it was.
        if (activeInfo.status == 0) {
            tvActiveStatus.setText("活动待开始");
        } else if (activeInfo.status == 1) {
            tvActiveStatus.setText("活动进行中");
        } else if (activeInfo.status == 2) {
            tvActiveStatus.setText("活动已结束");
        } else if (activeInfo.status == 3) {
            tvActiveStatus.setText("活动已取消");
        }

        //status: 0待开始 1进行中 2已结束 3已取消
        if (activeInfo.is_apply == 0) {
            if (activeInfo.status == 0 || activeInfo.status == 1) {
                llBottom.setVisibility(View.GONE);
            } else if (activeInfo.status == 2) {
                llBottom.setVisibility(View.VISIBLE);
                lbtn.setText("已结束");
                lbtn.setBackground(getResources().getDrawable(R.drawable.shape_btn_publish));
            } else if (activeInfo.status == 3) {
                llBottom.setVisibility(View.VISIBLE);
                lbtn.setText("已取消");
                lbtn.setBackground(getResources().getDrawable(R.drawable.shape_btn_publish));
            }
        } else {
            if (activeInfo.status == 0 || activeInfo.status == 1) {
                //判断签到时间
                //如果判断没有签到开始结束时间  则不显示按钮
                if (StringUtils2.isEmpty(activeInfo.sign_begin_time) && StringUtils2.isEmpty(activeInfo.sign_end_time)) {
                    llBottom.setVisibility(View.GONE);
                }else {
                    // Outside the sign-up window the bar is hidden whatever sign_up is, so
                    // onViewClicked's sign-up branches can only be reached by tapping while now is
                    // inside the window.
                    if (DateUtils.isNowBetween(activeInfo.sign_begin_time, activeInfo.sign_end_time)) {
                            //sign_up: 0未报名 1已报名 2已取消报名
                        if (activeInfo.sign_up == 0) {
                            llBottom.setVisibility(View.VISIBLE);
                            lbtn.setText("我要报名");
                            lbtn.setBackground(getResources().getDrawable(R.drawable.shape_btn_share));
                        } else if (activeInfo.sign_up == 1) {
                            llBottom.setVisibility(View.VISIBLE);
                            lbtn.setText("已报名");
                            lbtn.setBackground(getResources().getDrawable(R.drawable.shape_btn_share));
                        } else if (activeInfo.sign_up == 2) {
                            llBottom.setVisibility(View.VISIBLE);
                            lbtn.setText("已取消报名");
                            lbtn.setBackground(getResources().getDrawable(R.drawable.shape_btn_publish));
                        }
                    } else {
                        llBottom.setVisibility(View.GONE);
                    }
                }
            } else if (activeInfo.status == 2) {
                lbtn.setText("已结束");
                lbtn.setBackground(getResources().getDrawable(R.drawable.shape_btn_publish));
            } else if (activeInfo.status == 3) {
                lbtn.setText("已取消");
                lbtn.setBackground(getResources().getDrawable(R.drawable.shape_btn_publish));
            }
        }

        //富文本
        for (int i = 0; i < activeInfo.content.size(); i++) {
            if (activeInfo.content.get(i) != null) {
                contentItems.addAll(activeInfo.content.get(i).value);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /*报名&取消报名*/
    @Override
    public void onSignUpResult(AutherDetailData autherDetail, int type) {
        // type 1 means signed up and type 2 means cancelled. Setting sign_up to 1 sends the next
        // button tap to the cancel dialog, and setting it to 2 makes the next tap only show a
        // toast.
        if (type == 1) {
            showToast("报名成功!");
            lbtn.setText("已报名");
            activeDetail.sign_up = 1;
            lbtn.setBackground(getResources().getDrawable(R.drawable.shape_btn_share));
        } else if (type == 2) {
            activeDetail.sign_up = 2;
            showToast("取消报名成功!");
            lbtn.setText("已取消报名");
            lbtn.setBackground(getResources().getDrawable(R.drawable.shape_btn_publish));
        }
    }

    @Override
    public void onFailed(String msg) {
        // onFailed shows the message as a toast, while onError goes through the base class's
        // showError.
        showToast(msg);
    }

    @Override
    public void onError(String msg) {
        showError(msg);
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void initView(View view) {
        // Binding must come first because the lines below use recyclerView, and unbinder is
        // released in onDestroy. The EventBus registration is paired with the unregister there
        // too.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initImmersionBar();
        adapter = new CommonDetailAdapter(contentItems, ActiveDetailActivity.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ActiveDetailActivity.this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击播放语音
                if (ActiveDetailActivity.this.adapter.getData().get(position).type.equals("audio")) {
                    ImageView img_status = view.findViewById(R.id.iv_start);
                    ImageView anim_view = view.findViewById(R.id.iv_stop);
                    if (!StringUtils2.isEmpty(ActiveDetailActivity.this.adapter.getData().get(position).src)) {
                        String sound = ActiveDetailActivity.this.adapter.getData().get(position).src;
                        AudioPlayer.play(ActiveDetailActivity.this, sound,
                                img_status, anim_view, true);
                    } else {
                        showToast("该文件已失效!");
                    }
                } else if (ActiveDetailActivity.this.adapter.getData().get(position).type.equals("img")) {
                    //点击图片弹出Dialog
                    showImageDialog(ActiveDetailActivity.this.adapter.getData().get(position).src);
                } else if (ActiveDetailActivity.this.adapter.getData().get(position).type.equals("video")) {
                    //点击播放视频
                    String URl = ActiveDetailActivity.this.adapter.getData().get(position).src;
                    String poster;
                    if (!StringUtils2.isEmpty(ActiveDetailActivity.this.adapter.getData().get(position).thumb)) {
                        poster = ActiveDetailActivity.this.adapter.getData().get(position).thumb;
                    }
                    // Opens the player with an empty title and the item's src.
                    ViedeoPlayActivity.start(ActiveDetailActivity.this, "", URl);
                } else if (ActiveDetailActivity.this.adapter.getData().get(position).type.equals("link")) {
                    //点击查看链接
                    String src = ActiveDetailActivity.this.adapter.getData().get(position).src;
                    // Opens the link's src in WebViewActivity with an empty title.
                    WebViewActivity.start(ActiveDetailActivity.this, "", src);
                }
            }
        });
        // Called after the adapter and listener are ready. The loaded detail comes back through
        // showActiveDetail, or through onFailed or onError.
        presenter.loadActiveDetail(activityId);
    }

    /*点击预览大图*/
    public final void showImageDialog(String src) {
        // The layout is inflated with no parent. The image at src loads with a cross-fade built
        // from ImageConfig.Builder(300), and each call creates a new dialog and stores it in
        // imageDialog.
        View imageLayout = getLayoutInflater().inflate(R.layout.dialog_image, null);
        ImageView image = (ImageView) imageLayout.findViewById(R.id.image);
        ImageConfig.Builder builder = new ImageConfig.Builder(300);
        builder.setCrossFadeEnabled(true);
        ImageConfig config = builder.build();
        ImageLoader2.with(this).load(src)
                .transition(ImageOptions.withCrossFade(config))
                .into(image);
        imageDialog = new ImageDialog(this, 0, 0, imageLayout, R.style.ImageDialogStyle);
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = imageDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        //这里可以设置dialog的width和height
        p.width = (int) (d.getWidth()); //宽度设置为屏幕
        imageDialog.getWindow().setAttributes(p);
        imageDialog.show();
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the enlarged image closes the dialog.
                imageDialog.dismiss();
            }
        });
    }


    @Override
    public void onDestroy() {
        // Clears the bound views and their listeners, stops EventBus delivery to this activity and
        // stops any audio started from the content list.
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        AudioPlayer.stop();
    }


    /**
     * Reached through the click listeners set in ActiveDetailActivity_ViewBinding for back, share
     * and lbtn. The lbtn branch acts only when is_apply is 1, and it follows the same status and
     * sign_up codes that chose the button's label.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.iv_head_right:
                showShareDialog();
                break;
            case R.id.lbtn:
                if (activeDetail.is_apply == 1) {
                    if (activeDetail.status == 0 || activeDetail.status == 1) {
                        //我要报名
                        if (activeDetail.sign_up == 0) {
                            showSignUpDialog();
                            //取消报名
                        } else if (activeDetail.sign_up == 1) {
                            showCancelDialog();
                            //已取消报名
                        } else if (activeDetail.sign_up == 2) {
                            // sign_up 2 means the user already cancelled, and this page offers no
                            // way to sign up again.
                            showToast("您已取消,无法再次报名!");
                        }
                    } else if (activeDetail.status == 2) {
                        showToast("活动已结束!");
                    } else if (activeDetail.status == 3) {
                        showToast("活动已取消!");
                    }
                }
                break;
        }
    }

    /*取消报名*/
    public final void showCancelDialog() {
        // The dialog collects a cancel reason, which is sent with action type 2 and empty strings
        // for the last three arguments. The result comes back in onSignUpResult with type 2.
        cancelDialog = new CancelActiveDialog(this)
                .setOnReasonListener(new CancelActiveDialog.ReasonListener() {
                    @Override
                    public void onReason(String reason) {
                        presenter.signUpActive(activityId, reason, 2,"","","");
                    }
                });
        new PopupBuilder(this)
                .asCustom(cancelDialog)
                .show();
    }

    /*报名*/
    public final void showSignUpDialog() {
        // Confirming does not sign up here. It opens SignUpActiveActivity with the detail's
        // activity_id and content_type, and the button only changes when a SignUpEvent arrives.
        tipsDialog = new CommonTipsDialog(this, "是否确认报名", "")
                .setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        //去报名
                        SignUpActiveActivity.start(ActiveDetailActivity.this, activeDetail.activity_id,activeDetail.content_type);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        new PopupBuilder(this)
                .asCustom(tipsDialog)
                .show();
    }

    /*报名*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signup(SignUpEvent eventBean) {
        // Runs on the main thread and does the same update as onSignUpResult type 1: label,
        // sign_up = 1 and the shape_btn_share background.
        lbtn.setText("已报名");
        activeDetail.sign_up = 1;
        lbtn.setBackground(getResources().getDrawable(R.drawable.shape_btn_share));
    }


    /*分享图文*/
    @SuppressLint("WrongConstant")
    public final void showShareDialog() {
        // Every choice dismisses the popup and clears the field. Chat sharing passes true and
        // timeline sharing passes false to shareToWeChat.
        shareDialog = new BottomPopup(this)
                .setListener(new BottomPopup.PopupListener() {
                    @Override
                    public void onCancel() {
                        shareDialog.dismiss();
                        shareDialog = null;
                    }

                    @Override
                    public void onShareSession() {
                        shareToWeChat(true);
                        shareDialog.dismiss();
                        shareDialog = null;
                    }

                    @Override
                    public void onShareTimeline() {
                        shareToWeChat(false);
                        shareDialog.dismiss();
                        shareDialog = null;
                    }
                });
        shareDialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        shareDialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The popup is shown relative to the root layout.
        shareDialog.show(findViewById(R.id.rl_root_view));
    }

    public final void shareToWeChat(boolean isToSession) {
        // The WeChat API is created and registered on every share. If WeChat is not installed, a
        // toast is shown and nothing else happens.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        if (!wxapi.isWXAppInstalled()) {
            Toast.makeText(this, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // The cover image is fetched over the network, which Android does not allow on the main
        // thread, so the work runs on a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The share link carries activityId and the customer_id stored in App, which
                    // defaults to an empty string.
                    String url = "https://share.example/#/activity-details?id="+activityId+"&customer_id="+ App.getString("customer_id", "");
                    URL imgUrl = new URL(activeDetail.image);
                    Bitmap mBitmap = BitmapFactory.decodeStream(imgUrl.openStream());
                    // The thumbnail is scaled to 120 by 150 pixels with filtering, and the
                    // full-size bitmap is recycled right away. A bad image URL, a failed download
                    // or a null decode throws, the catch below takes it, and nothing is shared.
                    Bitmap localBitmap = Bitmap.createScaledBitmap(mBitmap, 120, 150, true);
                    mBitmap.recycle();
                    // WeChatShare receives scene 0 for a chat and 1 for the timeline. The link,
                    // title, thumbnail and description are otherwise the same.
                    if (isToSession) {
                        WeChatShare.getInstance(ActiveDetailActivity.this).shareWebPage(
                                url,
                                activeDetail.title ,
                                localBitmap,
                                "点击查看",
                                0);
                    } else {
                        WeChatShare.getInstance(ActiveDetailActivity.this).shareWebPage(
                                url,
                                activeDetail.title,
                                localBitmap,
                                "点击查看",
                                1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}

/*
 * Runs the broadcaster's side of a live stream. It reads the live detail and push URL from the
 * launching intent, binds the views, starts the camera preview and room creation through
 * LiveRoomManager, and keeps the chat list, viewer count, pause state and popups in step. User
 * actions come in through onClick and the popup listeners. These change the shared livePlaying
 * flag and send numeric commands to the room through sendCommand. A broadcast ends through
 * stopLive, which reports status 2 to the server, detaches the pusher callbacks and shows the
 * summary dialog; the five-minute pause countdown can start that same path on its own.
 */
package com.ralvonex.zhengecun.ui.main.zhibo.anchor;

import android.annotation.TargetApi;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chen.baseui.activity.BaseActivity;
import com.tencent.liteav.demo.beauty.BeautyParams;
import com.tencent.liteav.demo.beauty.model.BeautyInfo;
import com.tencent.liteav.demo.beauty.model.ItemInfo;
import com.tencent.liteav.demo.beauty.model.TabInfo;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.index.recommend.autherdetail.AutherDetailActivity;
import com.ralvonex.zhengecun.ui.index.recommend.videoreport.VideoReportActivity;
import com.ralvonex.zhengecun.ui.main.zhibo.anchor.popup.AnchorBottomMoreDialog;
import com.ralvonex.zhengecun.ui.main.zhibo.anchor.popup.AnchorCloseLiveDialog;
import com.ralvonex.zhengecun.ui.main.zhibo.anchor.popup.AnchorPauseLiveDialog;
import com.ralvonex.zhengecun.ui.main.zhibo.anchor.popup.ChatMsgUserDialog;
import com.ralvonex.zhengecun.ui.main.zhibo.common.widget.like.TCHeartLayout;
import com.ralvonex.zhengecun.widget.ShareBottomDialog;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RankDialog;
import unnamed.SendMessageDialog;
import unnamed.BindVillageResult;
import unnamed.ApiClient;
import unnamed.ChatMessage;
import unnamed.ApiCallback;
import unnamed.ChatAdapter;
import unnamed.ClipboardUtil;
import unnamed.LoadingDialog;
import unnamed.DateUtils;
import unnamed.LiveUtils;
import unnamed.LiveViewCallback;
import unnamed.ImageLoader;
import unnamed.TouchHelper;
import unnamed.PopupBuilder;
import org.greenrobot.eventbus.EventBus;
import unnamed.LiveEndEvent;
import unnamed.LiveStatusResult;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;
import unnamed.LiveRoomListener;
import unnamed.LiveInfo;
import unnamed.LiveRoomManager;
import unnamed.PlaybackInfo;
import unnamed.LiveFinishDialog;
import unnamed.WeChatShare;

/**
 * Acts as the listener for the pusher, the views, chat row taps and the live view callback all at
 * once, so every one of those events lands on this instance and its fields.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class TCBaseAnchorActivity extends BaseActivity implements LiveRoomListener, View.OnClickListener, ChatAdapter.OnItemClickListener, LiveViewCallback {
    /**
     * Tag built from the class's simple name.
     */
    public static final String TAG = TCBaseAnchorActivity.class.getSimpleName();
    public ChatAdapter messageAdapter;
    /**
     * Overlay shown by applyLiveStatus and hidden again by hidePauseLayout, which also cancels any
     * running countdown.
     */
    public RelativeLayout pauseLayout;
    /**
     * 控件
     */
    public TXCloudVideoView videoView;
    public TextView statusText;
    public TextView titleText;
    public TextView countdownText;
    public TextView pauseMessageText;
    public TextView viewerCountText;
    public LinearLayout beautyContainer;
    public BeautyPanel beautyPanel;
    public LinearLayout bottomBar;
    public TouchHelper gestureHandler;
    public ImageView switchButton;
    public ImageView resumeButton;
    public ImageView closeButton;
    public ImageView moreButton;
    public ImageView coverImage;
    public ImageView windowButton;
    public ImageView showWindowButton;
    public StatusBarConfig statusBar;
    public ViewGroup touchLayout;
    /**
     * data
     */
    public PlaybackInfo liveDetail;
    /**
     * Shared room and pusher manager taken from LiveRoomManager.getInstance in initView; every
     * push, pause, resume, record and command call goes through it.
     */
    public LiveRoomManager livePusher;
    /**
     * A value of 1 makes startPush call startRecord; it falls back to 0 when the live detail
     * carries no record value.
     */
    public int recordState;
    public boolean frontCamera;
    /**
     * Chat rows shown in messageList through messageAdapter; addMessage keeps the list at roughly
     * 1000 entries or fewer.
     */
    public ArrayList<ChatMessage> messages;
    public ListView messageList;
    public TextView sendMsgButton;
    public LoadingDialog loadingDialog;
    /**
     * Written by fetchLiveStats and passed to the summary dialog as totalMemberCount.
     */
    public long popularity = 0;
    public long customerNum = 0;
    /**
     * Starts true; the pause toggle and the resume button flip it, and share, camera switch and
     * beauty all refuse to act while it is false.
     */
    public boolean livePlaying = true;
    public String anchorNickname;
    public String anchorAvatar;
    public long heartCount = 0;
    public Timer timer;
    public RefreshTask refreshTask;
    public ChatMsgUserDialog chatUserDialog;
    public CommonTipsDialog tipsDialog;
    public CountDownTimer countDownTimer;
    public AnchorBottomMoreDialog moreDialog;
    public AnchorCloseLiveDialog closeLiveDialog;
    public AnchorPauseLiveDialog pauseDialog;
    public ShareBottomDialog shareDialog;
    public String pushUrl;
    /**
     * Tied to the main looper, so posted work runs on the UI thread; onDestroy removes everything
     * still queued here.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Tied to the looper of the thread that builds the activity; onDestroy clears its queue along
     * with mainHandler's.
     */
    public Handler delayHandler = new Handler();
    public long liveDuration = 0;

    /**
     * Cancels the pause countdown and drops the reference, so calling this again, or with no
     * countdown running, does nothing.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Loads the audience numbers for this live id and writes one of them into viewerCountText,
     * choosing by liveDetail.type. live_id must be a decimal integer string, or Integer.valueOf
     * throws before the request is sent.
     */
    public final void fetchLiveStats() {
        ApiClient.getApi().getLiveStatistics(Integer.valueOf(liveDetail.live_id)).enqueue(new ApiCallback<LiveInfo>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(LiveInfo liveInfo) {
                customerNum = liveInfo.live_customer_num;
                popularity = liveInfo.live_popularity;
                // Type 0 shows the customer count as it is. Type 1 shows popularity plus one, so a
                // popularity of 41 displays "42". For any other type the text stays at the "0" set
                // in initView.
                if (liveDetail.type == 0) {
                    viewerCountText.setText(String.format(Locale.CHINA, "%d", customerNum));
                } else if (liveDetail.type == 1) {
                    viewerCountText.setText(String.format(Locale.CHINA, "%d", popularity + 1));
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    /**
     * Hides the soft keyboard through the window token of whatever view has focus. With nothing
     * focused it falls back to ClipboardUtil.hideSoftInput on touchLayout. If the input method
     * service is unavailable, nothing happens.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            } else
                ClipboardUtil.hideSoftInput(this, touchLayout);
        }
    }

    /**
     * Sets the live status to 2 on the server. Success and failure both detach the pusher
     * callbacks and open the summary, so the anchor always leaves the broadcast even when the
     * request fails.
     */
    public final void stopLive() {
        ApiClient.getApi().changeLiveStatus(liveDetail.live_id, 2).enqueue(new ApiCallback<LiveStatusResult>() {
            @Override
            public void onFinish() {
                // onFinish broadcasts LiveEndEvent on the default EventBus and closes the loading
                // dialog opened by showCloseDialog.
                EventBus.getDefault().post(new LiveEndEvent());
                hideLoading();
            }

            @Override
            public void onSuccess(LiveStatusResult result) {
                clearCallbacks();
                showLiveSummary();
            }

            @Override
            public void onFail(String msg) {
                clearCallbacks();
                showLiveSummary();
            }
        });
    }

    /**
     * Asks the server to mute userId in this live room, with flag 1, and reports the outcome to
     * the user in a short toast.
     */
    public final void requestMute(final String userId) {
        ApiClient.getApi().sendForbiddenMsg(liveDetail.live_id, userId, 1).enqueue(new ApiCallback<BindVillageResult>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(BindVillageResult result) {
                ToastUtil.toastShortMessage("该用户已被禁言!");
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.toastShortMessage("禁言失败!");
            }
        });
    }

    /**
     * Sets light status bar text with no system window fitting. keyboardEnable lets the layout
     * react when the soft keyboard opens.
     */
    public final void initStatusBar() {
        statusBar = StatusBarConfig.with(this);
        statusBar.statusBarDarkFont(false).fitsSystemWindows(false).statusBarColor(R.color.c28063, 0.0f).keyboardEnable(true).init();
    }

    /**
     * Confirmation popup for ending the broadcast. Confirming shows a wait dialog and then calls
     * stopLive, whose onFinish closes that dialog.
     */
    public void showCloseDialog() {
        closeLiveDialog = new AnchorCloseLiveDialog(this).setOnConfirmListener(new AnchorCloseLiveDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                showLoading("请稍等..");
                stopLive();
            }
        });
        new PopupBuilder.Builder(this).asCustom(closeLiveDialog).show();
    }

    /**
     * Opens the message input as a fragment and hides the bottom bar while it is open. The dismiss
     * callback hides the keyboard and shows the bar again, so those two steps must stay paired.
     */
    public final void showSendMsgDialog() {
        SendMessageDialog fragment = SendMessageDialog.newInstance();
        fragment.setCallback(new SendMessageDialog.Callback() {
            @Override
            public void onSendMessage(String content) {
                sendMessage(content);
            }

            @Override
            public void onDismiss() {
                hideKeyboard();
                bottomBar.setVisibility(View.VISIBLE);
            }
        });
        getSupportFragmentManager().beginTransaction().add(fragment, "SendMsgDialogFragment").commit();
        bottomBar.setVisibility(View.GONE);
    }

    /**
     * Menu of extra actions. Share, camera switch and beauty only work while livePlaying is true
     * and otherwise show a toast; pause is always allowed because the same dialog also resumes.
     */
    public final void showMoreDialog() {
        moreDialog = new AnchorBottomMoreDialog(this).setOnMoreActionListener(new AnchorBottomMoreDialog.OnMoreActionListener() {
            @Override
            public void onShare() {
                // Share also needs a non-empty liveDetail, as judged by StringUtils2.isNotEmpty.
                if (livePlaying) {
                    if (StringUtils2.isNotEmpty(liveDetail))
                        shareLive(TCBaseAnchorActivity.this, liveDetail);
                } else {
                    showToast("您必须恢复直播才可以操作");
                }
            }

            @Override
            public void onSwitchCamera() {
                if (livePlaying) {
                    if (livePusher != null) {
                        livePusher.switchCamera();
                    }
                } else {
                    showToast("您必须恢复直播才可以操作");
                }
            }

            @Override
            public void onPauseLive() {
                showPauseDialog(TCBaseAnchorActivity.this);
            }

            @Override
            public void onBeauty() {
                // The beauty panel and beautyContainer swap visibility: showing one hides the
                // other, and the same swap happens in the reverse direction.
                if (livePlaying) {
                    if (beautyPanel.isShown()) {
                        beautyPanel.setVisibility(View.GONE);
                        beautyContainer.setVisibility(View.VISIBLE);
                    } else {
                        beautyPanel.setVisibility(View.VISIBLE);
                        beautyContainer.setVisibility(View.GONE);
                    }
                } else {
                    showToast("您必须恢复直播才可以操作");
                }
            }
        });
        new PopupBuilder.Builder(this).asCustom(moreDialog).show();
    }

    /**
     * Popup that pauses or resumes pushing depending on livePlaying at the moment of the tap. The
     * dialog is also given livePlaying when it is built.
     */
    public final void showPauseDialog() {
        pauseDialog = new AnchorPauseLiveDialog(this, livePlaying).setOnToggleLiveListener(new AnchorPauseLiveDialog.OnToggleLiveListener() {
            @Override
            public void onToggleLive() {
                // Pausing happens only when livePusher exists. It stops the pusher, clears the
                // flag, shows the status-9 overlay with its countdown locally, and sends "9" to
                // the room as a command.
                if (livePlaying) {
                    if (livePusher != null) {
                        livePusher.pausePusher();
                        livePlaying = false;
                        showLiveStatus(TCBaseAnchorActivity.this, 9);
                        livePusher.sendCommand(String.valueOf(9), "", null);
                    }
                } else {
                    // Resuming restarts the pusher and sets the flag. It then hides the overlay,
                    // which also cancels the countdown, and sends "10" to the room; the same steps
                    // back the resume button in onClick.
                    if (livePusher != null) {
                        livePusher.resumePusher();
                        livePlaying = true;
                    }
                    hidePauseLayout();
                    livePusher.sendCommand(String.valueOf(10), "", null);
                }
            }
        });
        new PopupBuilder.Builder(this).asCustom(pauseDialog).show();
    }

    /**
     * Builds the end-of-broadcast summary from liveDuration, heartCount, popularity and fields of
     * liveDetail as they stand at the moment of the call. It uses the platform fragment manager
     * because LiveFinishDialog is an android.app.DialogFragment. Making it non-cancelable keeps
     * back and outside taps from closing it.
     */
    public void showLiveSummary() {
        DialogFragment fragment = new LiveFinishDialog();
        Bundle bundle = new Bundle();
        // LiveUtils.formatDuration turns the stored duration into the "time" text shown by the
        // summary.
        bundle.putString("time", LiveUtils.formatDuration(liveDuration));
        bundle.putString("heartCount", String.format(Locale.CHINA, "%d", heartCount));
        bundle.putString("totalMemberCount", String.format(Locale.CHINA, "%d", popularity));
        bundle.putString("live_id", liveDetail.live_id);
        bundle.putInt("is_show_window", liveDetail.is_show_window);
        bundle.putInt("record", liveDetail.record);
        fragment.setArguments(bundle);
        fragment.setCancelable(false);
        if (fragment.isAdded()) {
            fragment.dismiss();
        } else {
            fragment.show(getFragmentManager(), "");
        }
    }

    /**
     * Static accessors and forwarders used by the anonymous listeners in this class to reach
     * fields and methods through an explicit activity argument.
     */
    public static BeautyPanel getBeautyPanel(TCBaseAnchorActivity activity) {
        return activity.beautyPanel;
    }

    public static LinearLayout getBeautyContainer(TCBaseAnchorActivity activity) {
        return activity.beautyContainer;
    }

    public static LinearLayout getBottomBar(TCBaseAnchorActivity activity) {
        return activity.bottomBar;
    }

    public static ArrayList getMessages(TCBaseAnchorActivity activity) {
        return activity.messages;
    }

    public static ChatAdapter getMessageAdapter(TCBaseAnchorActivity activity) {
        return activity.messageAdapter;
    }

    public static void stopLive(TCBaseAnchorActivity activity) {
        activity.stopLive();
    }

    public static TextView getCountdownText(TCBaseAnchorActivity activity) {
        return activity.countdownText;
    }

    public static CountDownTimer getCountDownTimer(TCBaseAnchorActivity activity) {
        return activity.countDownTimer;
    }

    public static TextView getViewerCountText(TCBaseAnchorActivity activity) {
        return activity.viewerCountText;
    }

    public static void showPauseDialog(TCBaseAnchorActivity activity) {
        activity.showPauseDialog();
    }

    public static boolean isLivePlaying(TCBaseAnchorActivity activity) {
        return activity.livePlaying;
    }

    public static void showLiveStatus(TCBaseAnchorActivity activity, int code) {
        activity.applyLiveStatus(code);
    }

    public static PlaybackInfo getLiveDetail(TCBaseAnchorActivity activity) {
        return activity.liveDetail;
    }

    public static void shareLive(TCBaseAnchorActivity activity, PlaybackInfo liveDetail) {
        activity.showShareDialog(liveDetail);
    }

    public static void muteUser(TCBaseAnchorActivity activity, String customerId) {
        activity.requestMute(customerId);
    }

    /**
     * Detaches this activity from the pusher so no later callback reaches it. livePusher must
     * already be set, which initView does before anything can call this.
     */
    public void clearCallbacks() {
        livePusher.setLeaveCallback(null);
        livePusher.setListener(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_anchor;
    }

    /**
     * Builds the whole screen from the intent: the "push_url" and "live_detail" extras plus
     * "frontCamera", which defaults to true. liveDetail, its live_base and its village_info must
     * be present, since they are read without checks. The last steps fetch the audience stats and
     * start pushing.
     */
    @Override
    public void initView(View view) {
        long startTime = System.currentTimeMillis();
        // Turns the screen on and keeps it on for as long as the broadcast window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initStatusBar();
        pushUrl = getIntent().getStringExtra("push_url");
        liveDetail = (PlaybackInfo) getIntent().getSerializableExtra("live_detail");
        frontCamera = getIntent().getBooleanExtra("frontCamera", true);
        messages = new ArrayList<>();
        loadingDialog = new LoadingDialog();
        livePusher = LiveRoomManager.getInstance(this);
        videoView = (TXCloudVideoView) findViewById(R.id.video_view);
        // Sets the margins of the SDK's on-screen log overlay inside the video view.
        videoView.setLogMargin(10, 10, 45, 55);
        statusText = (TextView) findViewById(R.id.unbeknown);
        titleText = (TextView) findViewById(R.id.title);
        coverImage = (ImageView) findViewById(R.id.cover_picture);
        windowButton = (ImageView) findViewById(R.id.toggle_window);
        windowButton.setVisibility(View.GONE);
        viewerCountText = (TextView) findViewById(R.id.number_watched);
        viewerCountText.setText("0");
        RelativeLayout touch = (RelativeLayout) findViewById(R.id.touch);
        // Sends every touch on the main area to gestureHandler. The handler is only read when a
        // touch happens, so assigning it a few lines below works.
        touch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return gestureHandler.onTouchEvent(motionEvent);
            }
        });
        // Tapping the same area goes to onClick, which hides the keyboard and brings the bottom
        // bar back.
        touch.setOnClickListener(this);
        touchLayout = touch;
        bottomBar = (LinearLayout) findViewById(R.id.bottom_bar);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.layout);
        // The gesture helper attaches to the outer layout, while touches from the inner touch area
        // are sent to it explicitly above.
        gestureHandler = new TouchHelper(this);
        gestureHandler.attach(layout);
        beautyContainer = (LinearLayout) findViewById(R.id.bottom_bar);
        beautyPanel = (BeautyPanel) findViewById(R.id.beauty_panel);
        pauseLayout = (RelativeLayout) findViewById(R.id.pause_layout);
        ImageView iconImageView = (ImageView) findViewById(R.id.pause_icon);
        pauseMessageText = (TextView) findViewById(R.id.pause_message);
        countdownText = (TextView) findViewById(R.id.countdown);
        switchButton = (ImageView) findViewById(R.id.switch_switches_cam);
        resumeButton = (ImageView) findViewById(R.id.resume);
        switchButton.setVisibility(View.GONE);
        switchButton.setOnClickListener(this);
        resumeButton.setOnClickListener(this);
        moreButton = (ImageView) findViewById(R.id.more);
        moreButton.setOnClickListener(this);
        closeButton = (ImageView) findViewById(R.id.close);
        closeButton.setOnClickListener(this);
        showWindowButton = (ImageView) findViewById(R.id.toggle_show_window);
        showWindowButton.setOnClickListener(this);
        sendMsgButton = (TextView) findViewById(R.id.send_msg);
        sendMsgButton.setOnClickListener(this);
        messageList = (ListView) findViewById(R.id.message_list);
        TCHeartLayout heartLayout = (TCHeartLayout) findViewById(R.id.heart_layout);
        coverImage = (ImageView) findViewById(R.id.cover_picture);
        // The adapter renders the shared messages list; its row taps come back to onItemClick.
        messageAdapter = new ChatAdapter(this, messageList, messages);
        messageAdapter.setOnItemClickListener(this);
        messageList.setAdapter(messageAdapter);
        // Turns an empty record value into 0, so only an explicit 1 turns on recording in
        // startPush.
        recordState = StringUtils2.isEmpty(liveDetail.record) ? 0 : liveDetail.record;
        titleText.setText(StringUtils2.isEmpty(liveDetail.title) ? "" : liveDetail.title);
        // Header text built from the village name followed by the "live now" suffix.
        statusText.setText(String.format("%s直播中", liveDetail.village_info.village_name));
        ImageLoader.loadImage(this, coverImage, liveDetail.image);
        // The ranking button is hidden only when is_show_window is 0; any other value shows it.
        showWindowButton.setVisibility(liveDetail.is_show_window == 0 ? View.GONE : View.VISIBLE);
        // Ties the beauty panel to the pusher's beauty manager so its sliders act on the live
        // stream. The default info gets a background of 80% opaque black, since alpha CC is 204
        // out of 255.
        beautyPanel.setBeautyManager(livePusher.getBeautyManager());
        BeautyInfo beautyInfo = beautyPanel.getDefaultBeautyInfo();
        beautyInfo.setBeautyBg("#CC000000");
        beautyPanel.setBeautyInfo(beautyInfo);
        anchorNickname = App.getInstance().getMineInfoBean().nickname;
        anchorAvatar = App.getInstance().getMineInfoBean().avatar;
        // Passes the anchor's nickname and avatar from the app's cached profile to the room
        // manager.
        livePusher.setUserInfo(anchorNickname, anchorAvatar);
        beautyPanel.setOnBeautyListener(new BeautyPanel.OnBeautyListener() {
            @Override
            public boolean onClick(TabInfo activeTab, int styleIndex, ItemInfo activeItemInfo, int result) {
                return false;
            }

            @Override
            public boolean onLevelChanged(TabInfo activeTab, int styleIndex, ItemInfo activeItemInfo, int progress, int result) {
                return false;
            }

            // Closing the panel brings the bottom controls back. Returning true tells the panel
            // the close was handled here.
            @Override
            public boolean onClose() {
                getBeautyPanel(TCBaseAnchorActivity.this).setVisibility(View.GONE);
                getBeautyContainer(TCBaseAnchorActivity.this).setVisibility(View.VISIBLE);
                return true;
            }

            @Override
            public void onTabChange(TabInfo activeTab, int styleIndex) {
            }
        });
        fetchLiveStats();
        startPush();
    }

    /**
     * Starts the camera preview in videoView with a background image, applies the default beauty
     * values, registers this activity as the pusher listener and then creates the room. Permission
     * denial is handled through onRequestPermissionsResult, which calls this method again.
     */
    public void startPush() {
        videoView.setVisibility(View.VISIBLE);
        livePusher.setBackgroundImage(BitmapFactory.decodeResource(getResources(), R.mipmap.background));
        livePusher.startLocalPreview(frontCamera, videoView);
        livePusher.setBackgroundImage(BitmapFactory.decodeResource(getResources(), R.mipmap.background));
        BeautyParams params = new BeautyParams();
        // Beauty style, smoothing, whitening and ruddy levels all come from a new BeautyParams, so
        // every start begins from those defaults rather than earlier panel changes.
        livePusher.getBeautyManager().setBeautyStyle(params.mBeautyStyle);
        livePusher.getBeautyManager().setBeautyLevel(params.mBeautyLevel);
        livePusher.getBeautyManager().setWhitenessLevel(params.mWhiteLevel);
        livePusher.getBeautyManager().setRuddyLevel(params.mRuddyLevel);
        livePusher.setListener(this);
        String title = liveDetail.title;
        // The room title is sent as JSON holding the title and the cover image. If building it
        // fails, the plain title is used.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("title", liveDetail.title);
            jsonObject.put("frontcover", liveDetail.image);
            title = jsonObject.toString();
        } catch (JSONException e) {

        }
        // The room is created only when LiveUtils.checkPermission passes. If it does not,
        // onRequestPermissionsResult with request code 100 calls startPush again once every
        // permission is granted.
        if (LiveUtils.checkPermission(this)) {
            livePusher.createRoom(pushUrl, liveDetail.room_id,
                    liveDetail.live_base.group_id, liveDetail.live_base.im_group_id, liveDetail.live_base.name, title, new LiveRoomListener.CreateRoomCallback() {
                        @Override
                        public void onError(int errCode, String errInfo) {
                            String.format("创建直播间错误, code=%s,error=%s", errCode, errInfo);
                        }
                    });
        }
        // Recording starts when recordState is 1, whether or not the room was created in this
        // call.
        if (recordState == 1)
            livePusher.startRecord();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Cancels the refresh task only when a timer has been set.
     */
    public final void cancelRefreshTask() {
        if (timer != null) {
            refreshTask.cancel();
        }
    }

    /**
     * Tears down in order: the refresh task, the pause countdown, the pusher callbacks, then every
     * pending message on both handlers, so no delayed work runs against a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelRefreshTask();
        cancelCountDown();
        clearCallbacks();
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Handles request code 100 only. The first denied permission shows an error dialog with code
     * -1314 and stops. If every result is granted, or the array is empty, pushing starts again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            for (int ret : grantResults) {
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    showErrorDialog(-1314, "获取权限失败!");
                    return;
                }
            }
            startPush();
        }
    }

    /**
     * Inner, non-static TimerTask with no body of its own; subclasses supply run and keep a
     * reference to this activity.
     */
    public abstract class RefreshTask extends TimerTask {

    }

    /**
     * Adds a chat row on the UI thread, so pusher callbacks on other threads can call it.
     */
    public final void addMessage(final ChatMessage message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Trimming starts only after the list passes 1000 entries and removes the oldest
                // rows until 900 remain. For example, 1001 entries lose the first 101 and then
                // grow to 901 with the new row.
                if (getMessages(TCBaseAnchorActivity.this).size() > 1000) {
                    while (getMessages(TCBaseAnchorActivity.this).size() > 900) {
                        getMessages(TCBaseAnchorActivity.this).remove(0);
                    }
                }
                getMessages(TCBaseAnchorActivity.this).add(message);
                getMessageAdapter(TCBaseAnchorActivity.this).notifyDataSetChanged();
            }
        });
    }

    /**
     * Share sheet for the live detail, built with type 4. Only the image and link actions do
     * anything here; the other callbacks are left empty.
     */
    public final void showShareDialog(final PlaybackInfo liveDetail) {
        shareDialog = new ShareBottomDialog(this, liveDetail, 4).setShareListener(new ShareBottomDialog.ShareListener() {
            @Override
            public void onShareView(View view) {

            }

            @Override
            public void onShareBitmap(Bitmap bitmap) {

            }

            // Shares the bitmap through WeChat with scene 0 if the WeChat client is installed, and
            // otherwise shows a toast. The album variant below differs only in using scene 1.
            @Override
            public void onSaveBitmap(Bitmap bitmap) {
                IWXAPI api = WXAPIFactory.createWXAPI(TCBaseAnchorActivity.this, "WECHAT_APP_ID_PLACEHOLDER");
                api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(TCBaseAnchorActivity.this, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
                } else {
                    WeChatShare.getInstance(TCBaseAnchorActivity.this).shareImage(bitmap, 0);
                }
            }

            @Override
            public void onSaveBitmapToAlbum(Bitmap bitmap) {
                IWXAPI api = WXAPIFactory.createWXAPI(TCBaseAnchorActivity.this, "WECHAT_APP_ID_PLACEHOLDER");
                api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(TCBaseAnchorActivity.this, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
                } else {
                    WeChatShare.getInstance(TCBaseAnchorActivity.this).shareImage(bitmap, 1);
                }
            }

            @Override
            public void onFavorite() {

            }

            // Copies the link to the clipboard first and confirms with a toast, then shares it as
            // text: scene 0 when moment is true and 1 otherwise.
            @Override
            public void onShareLink(final boolean moment, final String url) {
                ClipboardUtil.copy(TCBaseAnchorActivity.this, url);
                showToast("已复制到粘贴板!");
                if (moment) {
                    WeChatShare.getInstance(TCBaseAnchorActivity.this).shareText(url, 0);
                } else {
                    WeChatShare.getInstance(TCBaseAnchorActivity.this).shareText(url, 1);
                }
            }

            // Rich link share. The icon must be fetched over the network, so it is downloaded on a
            // new thread, because Android rejects network calls on the main thread.
            @Override
            public void onShareLinkDetailed(final boolean moment, final String title, final String desc, final String url, final String iconUrl) {
                IWXAPI api = WXAPIFactory.createWXAPI(TCBaseAnchorActivity.this, "WECHAT_APP_ID_PLACEHOLDER");
                api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(TCBaseAnchorActivity.this, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
                } else {
                    new Thread(new Runnable() {
                        public void run() {
                            try {
                                URL picUrl = new URL(iconUrl);
                                Bitmap pngBM = BitmapFactory.decodeStream(picUrl.openStream());
                                // Scales the icon to 120 by 150 for the thumbnail and then
                                // recycles the full-size bitmap, which is not used again.
                                Bitmap thumb = Bitmap.createScaledBitmap(pngBM, 120, 150, true);
                                pngBM.recycle();
                                if (moment) {
                                    WeChatShare.getInstance(TCBaseAnchorActivity.this).shareWebPage(title, desc, thumb, url, 0);
                                } else {
                                    WeChatShare.getInstance(TCBaseAnchorActivity.this).shareWebPage(title, desc, thumb, url, 1);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }

            @Override
            public void onClose() {

            }

            @Override
            public void onBlock() {

            }

            @Override
            public void onDelete() {

            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onReport() {

            }
        });
        new PopupBuilder.Builder(this).asCustom(shareDialog).show();
    }

    public static void showMuteDialogFor(TCBaseAnchorActivity activity, String toastMessage) {
        activity.showMuteDialog(toastMessage);
    }

    /**
     * Sets livePlaying and returns the value just assigned.
     */
    public static boolean setLivePlaying(TCBaseAnchorActivity activity, boolean livePlaying) {
        return activity.livePlaying = livePlaying;
    }

    /**
     * Popup for a tapped chat row. It offers report, mute and profile actions, all keyed on the
     * message's customer id.
     */
    public final void showChatUserDialog(final ChatMessage message) {
        chatUserDialog = new ChatMsgUserDialog(this, 1, message).setListener(new ChatMsgUserDialog.Listener() {
            @Override
            public void onReport() {
                // Reporting needs a non-empty customer id. It opens VideoReportActivity with
                // report type 4.
                if (StringUtils2.isEmpty(message.customerId)) return;
                String reportId = message.customerId;
                Intent intent = new Intent(TCBaseAnchorActivity.this, VideoReportActivity.class);
                intent.putExtra("report_id", reportId);
                intent.putExtra("report_type", 4);
                startActivity(intent);
            }

            @Override
            public void onBlock() {
                // Muting goes through a confirmation first. The customer id is the value passed
                // on, and showMuteDialog later sends it to requestMute.
                showMuteDialogFor(TCBaseAnchorActivity.this, message.getCustomerId());
            }

            @Override
            public void onViewProfile() {
                String userId = message.customerId;
                AutherDetailActivity.start2(TCBaseAnchorActivity.this, userId);
            }
        });
        new PopupBuilder.Builder(this).asCustom(chatUserDialog).show();
    }

    /**
     * Back never finishes the activity directly; it opens the end-broadcast confirmation instead.
     */
    @Override
    public void onBackPressed() {
        showCloseDialog();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_msg:
                showSendMsgDialog();
                break;
            // The on-screen resume button repeats the resume branch of the pause dialog's toggle.
            case R.id.resume:
                if (livePusher != null) {
                    livePusher.resumePusher();
                    livePlaying = true;
                }
                hidePauseLayout();
                livePusher.sendCommand(String.valueOf(10), "", null);
                break;
            case R.id.more:
                showMoreDialog();
                break;
            case R.id.close:
                showCloseDialog();
                break;
            case R.id.toggle_show_window:
                // Opens the ranking dialog with 0 and the numeric live id. live_id must parse as
                // an int.
                new RankDialog(0, Integer.parseInt(liveDetail.live_id)).show(getSupportFragmentManager());
                break;
            case R.id.touch:
                ClipboardUtil.hideSoftInput(this, touchLayout);
                bottomBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Only message types 2, 3 and 7 open the user popup; other types are ignored. That includes
     * type 6, which sendMessage gives to the anchor's own messages.
     */
    @Override
    public void onItemClick(int position) {
        ChatMessage message = (ChatMessage) messageAdapter.getItem(position);
        switch (message.getType()) {
            case 2:
            case 7:
            case 3:
                showChatUserDialog(message);
                break;
        }
    }

    @Override
    public boolean useDefaultStatusBar() {
        return false;
    }

    /**
     * Updates the pause overlay for a status code. Code 31 shows the message and the resume button
     * with no countdown, and code 69 shows the ban message without a resume button. Code 9 shows
     * the message, the resume button and a five-minute countdown; any other code changes nothing.
     */
    public final void applyLiveStatus(int state) {
        if (state == 31) {
            pauseLayout.setVisibility(View.VISIBLE);
            pauseMessageText.setVisibility(View.VISIBLE);
            resumeButton.setVisibility(View.VISIBLE);
            countdownText.setVisibility(View.GONE);
            pauseMessageText.setText("此刻观众无法看到你的画面哦~");
        } else if (state == 69) {
            pauseLayout.setVisibility(View.VISIBLE);
            pauseMessageText.setVisibility(View.VISIBLE);
            countdownText.setVisibility(View.GONE);
            resumeButton.setVisibility(View.GONE);
            pauseMessageText.setText("您的直播间因违反平台规定已被封禁!");
        } else if (state == 9) {
            pauseLayout.setVisibility(View.VISIBLE);
            pauseMessageText.setVisibility(View.VISIBLE);
            resumeButton.setVisibility(View.VISIBLE);
            countdownText.setVisibility(View.VISIBLE);
            pauseMessageText.setText("此刻观众无法看到你的画面哦，5分钟后将结束直播!");
            // The countdown runs for 300000 ms and ticks every 1000 ms, writing the remaining time
            // through DateUtils.formatTime. When it reaches zero it ends the broadcast through
            // stopLive.
            countDownTimer = new CountDownTimer(5 * 60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    getCountdownText(TCBaseAnchorActivity.this).setText(DateUtils.formatTime(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    stopLive(TCBaseAnchorActivity.this);
                    getCountDownTimer(TCBaseAnchorActivity.this).cancel();
                }
            }.start();
        }
    }

    public void hidePauseLayout() {
        pauseLayout.setVisibility(View.GONE);
        cancelCountDown();
    }

    /**
     * Stops the refresh task and detaches the pusher, then shows the error through loadingDialog,
     * using "errorCode" and "errorMsg" arguments. It does nothing more if that dialog is already
     * added or the activity is finishing. commitAllowingStateLoss lets the fragment commit even
     * after the activity's state has been saved.
     */
    public void showErrorDialog(int code, String message) {
        cancelRefreshTask();
        clearCallbacks();
        if (loadingDialog.isAdded() || isFinishing()) return;
        Bundle args = new Bundle();
        args.putInt("errorCode", code);
        args.putString("errorMsg", message);
        loadingDialog.setArguments(args);
        loadingDialog.setCancelable(false);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.add(loadingDialog, "loading");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Confirmation for muting a user. The argument is used as the user id that gets muted when the
     * anchor confirms.
     */
    public final void showMuteDialog(String message) {
        tipsDialog = new CommonTipsDialog(this, "", "确认要禁止该用户在本直播间的发言吗？").setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                muteUser(TCBaseAnchorActivity.this, message);
            }

            @Override
            public void onCancel() {

            }
        });
        new PopupBuilder.Builder(this).asCustom(tipsDialog).show();
    }

    /**
     * Sends a chat line from the anchor. Empty text is ignored, and anything over 160 bytes in
     * UTF-8 is rejected with a toast. For example, Chinese characters take 3 bytes each, so 53 of
     * them (159 bytes) pass and 54 (162 bytes) do not.
     */
    public void sendMessage(final String message) {
        if (message.length() == 0) return;
        try {
            if (message.getBytes("utf8").length > 160) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }
        // The local copy carries the anchor's avatar, customer id and the room's group id, with
        // type 6. It is shown in the list right away and then sent to the room as command "6" with
        // the same text.
        final ChatMessage messageFragment = new ChatMessage();
        messageFragment.setNickname("我:");
        messageFragment.setAvatar(App.getInstance().getMineInfoBean().avatar);
        messageFragment.setCustomerId(App.getInstance().getMineInfoBean().customer_id);
        messageFragment.setGroupId(liveDetail.live_base.group_id);
        messageFragment.setContent(message);
        messageFragment.setType(6);
        addMessage(messageFragment);
        livePusher.sendCommand(String.valueOf(6), message, null);
    }
}

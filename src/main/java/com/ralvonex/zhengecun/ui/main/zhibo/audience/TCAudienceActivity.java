/*
 * Plays one live stream for a viewer. initView reads the live id, village id and type from the
 * intent, then loadLive fetches the playback info, fills the title, cover, village header and two
 * notice rows, and on the first load calls joinLive. Otherwise it only plays the stream URL.
 * joinLive registers this activity with the shared LiveRoomManager, enters the room, adds an
 * "entered" chat row and sends command 2. leaveLive sends command 3, and its hasJoined guard lets
 * close, errors and onDestroy all call it. Every chat row goes through addMessage, which posts to
 * the main looper and caps the list.
 */
package com.ralvonex.zhengecun.ui.main.zhibo.audience;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.index.recommend.autherdetail.AutherDetailActivity;
import com.ralvonex.zhengecun.ui.index.recommend.videoreport.VideoReportActivity;
import com.ralvonex.zhengecun.ui.index.villagedetail.VillageDetailActivity;
import com.ralvonex.zhengecun.ui.main.zhibo.anchor.popup.ChatMsgUserDialog;
import com.ralvonex.zhengecun.ui.main.zhibo.common.widget.like.TCHeartLayout;
import com.ralvonex.zhengecun.ui.main.zhibo.playback.TCPlaybackActivity;
import com.ralvonex.zhengecun.widget.ShareBottomDialog;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BindVillageResult;
import unnamed.ChatAdapter;
import unnamed.ChatMessage;
import unnamed.ClipboardUtil;
import unnamed.GroupInfo;
import unnamed.ImageLoader;
import unnamed.ImageSaveUtil;
import unnamed.LiveInfo;
import unnamed.LiveRoomListener;
import unnamed.LiveRoomManager;
import unnamed.LiveStopEvent;
import unnamed.LiveViewCallback;
import unnamed.LoadingDialog;
import unnamed.Logger2;
import unnamed.PlaybackInfo;
import unnamed.Popups;
import unnamed.PraiseHelper;
import unnamed.RankDialog;
import unnamed.SendMessageDialog;
import unnamed.StatAction;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;
import unnamed.TouchHelper;
import unnamed.WeChatShare;

public class TCAudienceActivity extends BaseActivity
        implements LiveRoomListener, ChatAdapter.OnItemClickListener, View.OnClickListener, LiveViewCallback {

    private RelativeLayout layoutRoot;
    private RelativeLayout layoutGesture;
    private LinearLayout layoutBottomBar;
    private TextView tvTitle;
    private TextView tvVillageLive;
    private TextView tvVillageName;
    private TXCloudVideoView videoView;
    private ImageView ivVillageLogo;
    private LinearLayout layoutVillage;
    private ListView listViewChat;
    private TCHeartLayout heartLayout;
    private ImageView btnLike;
    private TextView btnSendMsg;
    private ImageView btnClose;
    private ImageView btnShare;
    private ImageView btnRank;
    private RelativeLayout layoutPlayState;
    private ImageView btnPlayback;
    private RelativeLayout layoutWaiting;
    private TextView tvStatus;
    private TextView tvStatusHint;
    private AVLoadingIndicatorView loadingIndicator;
    private ImageView btnExit;
    private ImageView ivCover;
    private TextView tvViewerCount;
    private ImageView btnMore;

    private LiveRoomManager liveRoomManager;
    /**
     * Reused by showErrorDialog, which adds it at most once and passes the error text as the
     * "errorMsg" argument.
     */
    private LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * Bound to the main looper, so addMessage can be called from any thread and still changes the
     * list and adapter on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Null until loadLive succeeds. The click handlers check for null, but refreshStats,
     * recordLiveVisit, joinLive, sendChatMessage and updateLiveState(12) read it directly, so they
     * must only run after a successful load.
     */
    private PlaybackInfo playbackInfo;
    /**
     * Backing list shared with chatAdapter; it is only changed inside addMessage's main-thread
     * runnable.
     */
    private ArrayList<ChatMessage> chatMessages = new ArrayList<>();

    private ChatAdapter chatAdapter;
    private ShareBottomDialog shareDialog;
    /**
     * Uses the looper of the thread that builds the activity; onDestroy clears all its pending
     * callbacks.
     */
    private Handler handler = new Handler();
    private CountDownTimer countDownTimer;
    private TouchHelper touchHelper;
    private ViewGroup rootView;
    private PraiseHelper praiseHelper;
    /**
     * Counts only the likes that PraiseHelper let through, not every tap.
     */
    private long praiseCount;
    private ChatMsgUserDialog userDialog;

    private StatusBarConfig immersionBar;
    private String liveId;
    private int liveType;
    private String villageId;
    /**
     * Starts at 1, and initViews adds 1 before showing it, so the counter reads 2 until
     * refreshStats replaces it with the server value.
     */
    private long customerNum = 1L;
    private long popularity = 1L;
    /**
     * Set true only at the end of a completed joinLive and false in leaveLive, so repeated join or
     * leave calls do nothing.
     */
    private boolean hasJoined = false;

    @Override
    public void initView(View view) {
        long startTime = System.currentTimeMillis();
        // Full screen, plus turning the screen on and keeping it on while the stream is watched.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initStatusBar();
        liveId = getIntent().getStringExtra("live_id");
        villageId = getIntent().getStringExtra("village_id");
        // A missing "type" extra gives 0, which refreshStats treats as the customer-count mode.
        liveType = getIntent().getIntExtra("type", 0);
        String coverUrl = getIntent().getStringExtra("cover_url");

        liveRoomManager = LiveRoomManager.getInstance(this);
        initViews();
        // Passing 0 as lastCmdType makes the load callback join the room instead of only playing
        // the URL.
        loadLive(liveId, liveType, 0);
        setSwipeBackEnable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tc_audience;
    }

    @Override
    public boolean isBaseTitleEnabled() {
        return false;
    }

    private void initViews() {
        layoutRoot = (RelativeLayout) findViewById(R.id.layout_root);
        // The listener reads touchHelper, which is created a few lines later; that works because
        // no touch can arrive before initViews returns.
        layoutRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return touchHelper.onTouchEvent(event);
            }
        });
        // A tap on the root also goes to onClick, which hides the keyboard and shows the bottom
        // bar again.
        layoutRoot.setOnClickListener(this);
        rootView = layoutRoot;

        layoutGesture = (RelativeLayout) findViewById(R.id.layout_gesture);
        touchHelper = new TouchHelper(this);
        touchHelper.attach(layoutGesture);

        layoutBottomBar = (LinearLayout) findViewById(R.id.layout_bottom_bar);
        tvVillageLive = (TextView) findViewById(R.id.tv_village_live);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        videoView = (TXCloudVideoView) findViewById(R.id.video_view);
        // Sets the margins of the player's log overlay inside the video view.
        videoView.setLogMargin(10.0f, 10.0f, 45.0f, 55.0f);
        listViewChat = (ListView) findViewById(R.id.listViewMsg);
        listViewChat.setVisibility(View.VISIBLE);
        heartLayout = (TCHeartLayout) findViewById(R.id.heart_layout);
        btnLike = (ImageView) findViewById(R.id.btnLike);
        btnLike.setOnClickListener(this);
        btnSendMsg = (TextView) findViewById(R.id.btn_send_msg);
        btnClose = (ImageView) findViewById(R.id.btn_close);
        btnShare = (ImageView) findViewById(R.id.btn_share);
        btnRank = (ImageView) findViewById(R.id.btn_rank);
        ivVillageLogo = (ImageView) findViewById(R.id.iv_village_logo);
        layoutVillage = (LinearLayout) findViewById(R.id.layout_village);
        tvVillageName = (TextView) findViewById(R.id.tv_village_name);
        btnSendMsg.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnRank.setOnClickListener(this);
        layoutVillage.setOnClickListener(this);
        layoutPlayState = (RelativeLayout) findViewById(R.id.layout_play_state);
        ImageView layoutPlaybackControl = (ImageView) findViewById(R.id.layout_playback_control);
        btnPlayback = (ImageView) findViewById(R.id.btn_playback);
        btnPlayback.setOnClickListener(this);
        layoutWaiting = (RelativeLayout) findViewById(R.id.layout_waiting);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        tvStatusHint = (TextView) findViewById(R.id.tv_status_hint);
        loadingIndicator = (AVLoadingIndicatorView) findViewById(R.id.loading_indicator);
        btnExit = (ImageView) findViewById(R.id.btn_exit);
        btnExit.setOnClickListener(this);
        // Must stay after the lookups of videoView, layoutPlayState, layoutWaiting, btnPlayback,
        // tvStatus and loadingIndicator, because state 30 uses all of them. The result is the
        // waiting spinner shown until the room is entered.
        updateLiveState(30);
        ivCover = (ImageView) findViewById(R.id.iv_cover);
        tvViewerCount = (TextView) findViewById(R.id.tv_viewer_count);
        btnMore = (ImageView) findViewById(R.id.btn_more);
        btnMore.setOnClickListener(this);
        // Example: the field starts at 1, so the counter shows "2" until statistics arrive.
        customerNum = customerNum + 1L;
        tvViewerCount.setText(String.format(Locale.CHINA, "%d", customerNum));
        // The adapter shares chatMessages, so addMessage only needs to call notifyDataSetChanged.
        chatAdapter = new ChatAdapter(this, listViewChat, chatMessages);
        chatAdapter.setOnItemClickListener(this);
        listViewChat.setAdapter(chatAdapter);
    }

    private void initStatusBar() {
        immersionBar = StatusBarConfig.with(this);
        immersionBar.setDarkFont(false)
                .setFitsSystemWindows(false)
                .setStatusBarColor(R.color.transparent, 0.0F)
                .setFullScreen(true)
                .init();
    }

    /**
     * Fetches the viewer statistics for the loaded live and stores both values. For type 0 it
     * shows the customer count, for type 1 the popularity, and for any other type the text stays
     * as it was. Integer.valueOf throws if live_id is not a decimal integer. Errors are ignored,
     * so the counter keeps its last value.
     */
    private void refreshStats() {
        ApiClient.getService().getLiveStatistics(Integer.valueOf(playbackInfo.live_id)).enqueue(new ApiCallback<LiveInfo>() {
            @Override
            public void onSuccess(LiveInfo data) {
                customerNum = data.live_customer_num;
                popularity = data.live_popularity;
                if (playbackInfo.type == 0) {
                    tvViewerCount.setText(String.format(Locale.CHINA, "%d", customerNum));
                } else if (playbackInfo.type == 1) {
                    tvViewerCount.setText(String.format(Locale.CHINA, "%d", popularity));
                }
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Opens the message input as a fragment dialog and hides the bottom bar while it is up.
     * Sending goes to sendChatMessage, and dismissing hides the keyboard and brings the bar back.
     * The transaction uses commit, so the dialog appears after this method returns.
     */
    private void showSendMsgDialog() {
        SendMessageDialog dialog = SendMessageDialog.newInstance();
        dialog.setCallback(new SendMessageDialog.Callback() {
            @Override
            public void onSendMessage(String message) {
                sendChatMessage(message);
            }

            @Override
            public void onDismiss() {
                hideKeyboard();
                layoutBottomBar.setVisibility(View.VISIBLE);
            }
        });
        getSupportFragmentManager().beginTransaction().add(dialog, "SendMsgDialogFragment").commit();
        layoutBottomBar.setVisibility(View.GONE);
    }

    /**
     * Hides the soft keyboard using the focused view's window token. With no focused view it falls
     * back to ClipboardUtil and the root view. It does nothing when the input service is
     * unavailable.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } else {
            ClipboardUtil.hideSoftInput(this, rootView);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_msg:
                showSendMsgDialog();
                return;
            // The heart animation plays on every tap. Only taps that PraiseHelper.tryPraise
            // accepts raise praiseCount, report a "praise" stat and send command 4 to the room.
            case R.id.btnLike:
                if (heartLayout != null) {
                    heartLayout.addHeart();
                }
                if (praiseHelper == null) {
                    praiseHelper = new PraiseHelper();
                    // The helper is built lazily on the first like and then kept, so its
                    // throttling state carries across taps.
                    praiseHelper.setup(2, 1);
                }
                if (praiseHelper.tryPraise()) {
                    praiseCount = praiseCount + 1L;
                    liveRoomManager.reportStat(StatAction.INC, "praise", 1, null);
                    liveRoomManager.sendCommand(String.valueOf(4), "", null);
                }
                return;
            case R.id.btn_close:
            // Both buttons close the page. For type 1 a LiveStopEvent is posted first, and
            // leaveLive runs before finish so command 3 is sent while the room is still open.
            case R.id.btn_exit:
                Intent intent = new Intent();
                if (playbackInfo != null && playbackInfo.type == 1) {
                    EventBus.getDefault().post(new LiveStopEvent());
                }
                leaveLive();
                finish();
                return;
            case R.id.btn_playback:
                if (playbackInfo == null) {
                    return;
                }
                // Passes the same four extras that initView reads, taken from the loaded playback
                // info.
                Intent playbackIntent = new Intent(this, TCPlaybackActivity.class);
                playbackIntent.putExtra("live_id", playbackInfo.live_id);
                playbackIntent.putExtra("village_id", playbackInfo.village_id);
                playbackIntent.putExtra("type", playbackInfo.type);
                playbackIntent.putExtra("cover_url", playbackInfo.image);
                startActivity(playbackIntent);
                return;
            case R.id.btn_rank:
                if (playbackInfo != null) {
                    // Integer.parseInt throws if live_id is not numeric.
                    new RankDialog(1, Integer.parseInt(playbackInfo.live_id)).show(getSupportFragmentManager());
                }
                return;
            case R.id.btn_share:
                // Share is offered only when StringUtils2 reports the playback info as non-empty.
                if (StringUtils2.isNotEmpty(playbackInfo)) {
                    showShareDialog(playbackInfo);
                }
                return;
            case R.id.layout_village:
                if (playbackInfo == null) {
                    return;
                }
                Intent villageIntent = new Intent(this, VillageDetailActivity.class);
                Bundle bundle = new Bundle();
                // village_id goes in through the Bundle and live_id as a direct extra; both end up
                // in the same intent extras.
                bundle.putString("village_id", playbackInfo.village_id);
                villageIntent.putExtra("live_id", playbackInfo.live_id);
                villageIntent.putExtras(bundle);
                startActivity(villageIntent);
                return;
            // Reverses showSendMsgDialog's hiding of the bottom bar and closes the keyboard.
            case R.id.layout_root:
                ClipboardUtil.hideSoftInput(this, rootView);
                layoutBottomBar.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    /**
     * Opens the user dialog only for rows of type 2, 3, 6 or 7, so the type 1 notices from
     * loadLive never react. A row is also skipped when its nickname equals the signed-in user's
     * customer_id. getNickname must not be null here.
     */
    @Override
    public void onItemClick(final int position) {
        ChatMessage chatMessage = (ChatMessage) chatAdapter.getItem(position);
        Logger2.debug(chatMessage.toString());
        if ((chatMessage.getType() == 2 || chatMessage.getType() == 7 || chatMessage.getType() == 6 || chatMessage.getType() == 3)
                && !chatMessage.getNickname().equals(App.getInstance().getMineInfoBean().customer_id)) {
            showUserDialog(chatMessage);
        }
    }

    /**
     * Builds the user popup for one chat row. Report sends the row's content as "report_id" with
     * report_type 4, and returns early if the content is empty. View profile opens the author page
     * with that same content as the user id.
     */
    private void showUserDialog(final ChatMessage message) {
        userDialog = new ChatMsgUserDialog(TCAudienceActivity.this, 0, message).setListener(new ChatMsgUserDialog.Listener() {

            @Override
            public void onReport() {
                if(StringUtils2.isEmpty(message.content))
                    return;
                String userId = message.content;
                Intent intent = new Intent(TCAudienceActivity.this, VideoReportActivity.class);
                intent.putExtra("report_id", userId);
                intent.putExtra("report_type", 4);
                startActivity(intent);
            }

            @Override
            public void onBlock() {

            }

            @Override
            public void onViewProfile() {
                String userId = message.content;
                AutherDetailActivity.start2(TCAudienceActivity.this, userId);
            }
        });
        Popups.Builder builder = new Popups.Builder(this);
        builder.asCustom(userDialog);
        userDialog.show();
    }

    /**
     * Wires the share sheet for this live. Image shares pass 0 or 1 as the last argument of
     * WeChatShare.shareImage, and link shares pass 0 for a session and 1 otherwise. The three
     * image and detailed-link paths first check that the client is installed and show a toast if
     * it is not.
     */
    private void showShareDialog(PlaybackInfo video) {
        shareDialog = new ShareBottomDialog(this, video, 4).setShareListener(new ShareBottomDialog.ShareListener() {

            @Override
            public void onRefresh() {

            }

            @Override
            public void onShareView(View view) {
                // Turns on the view's drawing cache so getDrawingCache returns a bitmap of its
                // current content, which is then saved.
                view.setDrawingCacheEnabled(true);
                Bitmap bitmap = view.getDrawingCache();
                ImageSaveUtil.saveImage(TCAudienceActivity.this, bitmap);
            }

            @Override
            public void onShareBitmap(Bitmap bitmap) {

            }

            @Override
            public void onSaveBitmap(Bitmap bitmap) {
                IWXAPI api = WXAPIFactory.createWXAPI(TCAudienceActivity.this, "YOUR_WECHAT_APP_ID");
                api.registerApp("YOUR_WECHAT_APP_ID");
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(TCAudienceActivity.this, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
                } else {
                    WeChatShare.getInstance(TCAudienceActivity.this).shareImage(bitmap, 0);
                }
            }

            @Override
            public void onSaveBitmapToAlbum(Bitmap bitmap) {
                IWXAPI api = WXAPIFactory.createWXAPI(TCAudienceActivity.this, "YOUR_WECHAT_APP_ID");
                api.registerApp("YOUR_WECHAT_APP_ID");
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(TCAudienceActivity.this, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
                } else {
                    WeChatShare.getInstance(TCAudienceActivity.this).shareImage(bitmap, 1);
                }
            }

            @Override
            public void onDelete() {

            }

            @Override
            public void onBlock() {

            }

            @Override
            public void onReport() {


            }

            @Override
            public void onFavorite() {

            }

            @Override
            public void onShareLink(boolean isSession, String url) {
                // The link is copied to the clipboard before sharing, so the user keeps it even if
                // the share fails.
                ClipboardUtil.copyText(TCAudienceActivity.this, url);
                showToast("已复制到粘贴板!");
                if (isSession) {
                    WeChatShare.getInstance(TCAudienceActivity.this).shareText(url, 0);
                } else {
                    WeChatShare.getInstance(TCAudienceActivity.this).shareText(url, 1);
                }
            }

            @Override
            public void onShareLinkDetailed(final boolean isSession, final String title, final String description, final String targetUrl, final String imgurl) {
                IWXAPI api = WXAPIFactory.createWXAPI(TCAudienceActivity.this, "YOUR_WECHAT_APP_ID");
                api.registerApp("YOUR_WECHAT_APP_ID");
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(TCAudienceActivity.this, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The thumbnail is downloaded on a new thread because Android forbids network
                // calls on the main thread. It is scaled to 120x150 and the original is recycled.
                // A bad URL, download error or failed decode throws, which is printed, and the
                // share is dropped.
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            URL url = new URL(imgurl);
                            Bitmap Bmp = BitmapFactory.decodeStream(url.openStream());
                            Bitmap scaledBmp = Bitmap.createScaledBitmap(Bmp, 120, 150, true);
                            Bmp.recycle();
                            if (isSession) {
                                WeChatShare.getInstance(TCAudienceActivity.this).shareLink(title, description, scaledBmp, targetUrl, 0);
                            } else {
                                WeChatShare.getInstance(TCAudienceActivity.this).shareLink(title, description, scaledBmp, targetUrl, 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

            @Override
            public void onClose() {

            }
        });
        Popups.Builder builder = new Popups.Builder(this);
        builder.asCustom(shareDialog);
        shareDialog.show();
    }

    /**
     * Posts the change to the main thread. Once the list holds more than 1000 rows, the oldest are
     * removed down to 900 before the new one is added. Example: 1000 rows plus one add gives 1001;
     * the next add trims to 900 and then adds, giving 901. So the list never passes 1001 rows.
     */
    private void addMessage(final ChatMessage message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (chatMessages.size() > 1000) {
                    while (chatMessages.size() > 900) {
                        chatMessages.remove(0);
                    }
                }
                chatMessages.add(message);
                chatAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fetches playback info for the village, live id and type, then stores it and fills the
     * header. It adds two type 1 notice rows, records a visit and refreshes the statistics. When
     * lastCmdType is 0 it joins the room; otherwise it only plays play_url, and nothing happens if
     * that URL is empty. A failed request goes to handleLoadError.
     */
    private void loadLive(String liveId, int type, final int lastCmdType) {
        ApiClient.getService().getPlaybackInfo(villageId, liveId, type).enqueue(new ApiCallback<PlaybackInfo>() {
            @Override
            public void onSuccess(PlaybackInfo data) {
                playbackInfo = data;
                ImageLoader.load(TCAudienceActivity.this, ivCover, playbackInfo.image);
                // Falls back to the bundled village logo when the village image is empty;
                // village_info itself must be present.
                ImageLoader.load(TCAudienceActivity.this, ivVillageLogo, StringUtils2.isEmpty(playbackInfo.village_info.image) ? R.drawable.ic_village_logo : playbackInfo.village_info.image);
                tvTitle.setText(StringUtils2.isEmpty(playbackInfo.title) ? "" : playbackInfo.title);
                tvVillageLive.setText(playbackInfo.village_info.village_name + "直播中");
                tvVillageName.setText(playbackInfo.village_info.village_name);
                // The rank button is hidden only when is_show_window is exactly 0.
                btnRank.setVisibility(playbackInfo.is_show_window == 0 ? View.GONE : View.VISIBLE);

                ChatMessage notice = new ChatMessage();
                notice.setNickname("直播须知： \n飞村禁止任何传播违法、违规、低俗等信息的行为，一经发现将予以封禁处理，同时将向相关部门依法追究您的法律责任。如因此给平台造成损失，有权向您全额赔偿");
                notice.setAvatar("");
                notice.setCustomerId("");
                notice.setContent("");
                notice.setType(1);
                // addMessage posts its work, so these rows land in the list in the order they are
                // added, after the current callback returns.
                addMessage(notice);
                ChatMessage notice2 = new ChatMessage();
                notice2.setNickname("欢迎来到" + playbackInfo.village_info.village_name + "的直播间");
                notice2.setAvatar("");
                notice2.setCustomerId("");
                notice2.setContent("");
                notice2.setType(1);
                addMessage(notice2);

                recordLiveVisit();
                refreshStats();
                // The play callbacks are empty, so a failed direct play leaves the waiting layout
                // as it was.
                if (lastCmdType == 0) {
                    joinLive();
                } else if (!StringUtils2.isEmpty(data.play_url)) {
                    liveRoomManager.playVideo(data.play_url, videoView, new LiveRoomListener.PlayCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(int i, String s) {

                        }
                    });
                }
            }

            @Override
            public void onError(String msg) {
                handleLoadError(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /** A live that can't be loaded: its message, and the page closes. */
    private void handleLoadError(String msg) {
        showErrorDialog(msg);
    }

    /**
     * Every state it handles hides the video and shows the state layout. The first check is a
     * separate if, so state 30 (spinner, no text) is tested before the else-if chain. States 31
     * and 9 show the same pause text, but 9 leaves the playback button's visibility untouched.
     * State 12 reads playbackInfo.record: 0 gives the ended text, 1 the ended-with-replay text,
     * and any other value keeps the previous text. Unknown states change nothing.
     */
    private void updateLiveState(int state) {
        if (state == 30) {
            videoView.setVisibility(View.GONE);
            layoutPlayState.setVisibility(View.VISIBLE);
            layoutWaiting.setVisibility(View.VISIBLE);
            btnPlayback.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);
            loadingIndicator.show();
        }
        if (state == 32) {
            videoView.setVisibility(View.GONE);
            layoutPlayState.setVisibility(View.VISIBLE);
            layoutWaiting.setVisibility(View.GONE);
            btnPlayback.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            tvStatusHint.setVisibility(View.VISIBLE);
            tvStatus.setText("直播马上开始，耐心等待一会儿");
        } else if (state == 31) {
            videoView.setVisibility(View.GONE);
            layoutPlayState.setVisibility(View.VISIBLE);
            layoutWaiting.setVisibility(View.GONE);
            btnPlayback.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            tvStatusHint.setVisibility(View.GONE);
            tvStatus.setText("直播暂停一会儿，马上回来！");
        } else if (state == 9) {
            videoView.setVisibility(View.GONE);
            layoutPlayState.setVisibility(View.VISIBLE);
            layoutWaiting.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            tvStatusHint.setVisibility(View.GONE);
            tvStatus.setText("直播暂停一会儿，马上回来！");
        } else if (state == 69) {
            videoView.setVisibility(View.GONE);
            layoutPlayState.setVisibility(View.VISIBLE);
            layoutWaiting.setVisibility(View.GONE);
            btnPlayback.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            tvStatusHint.setVisibility(View.GONE);
            tvStatus.setText("该直播间因违反平台规定已被封禁！");
        } else if (state == 33) {
            videoView.setVisibility(View.GONE);
            layoutPlayState.setVisibility(View.VISIBLE);
            layoutWaiting.setVisibility(View.GONE);
            btnPlayback.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            tvStatusHint.setVisibility(View.GONE);
            tvStatus.setText("播放失败！请退出重试");
        } else if (state == 12) {
            videoView.setVisibility(View.GONE);
            layoutPlayState.setVisibility(View.VISIBLE);
            layoutWaiting.setVisibility(View.GONE);
            btnPlayback.setVisibility(View.GONE);
            tvStatusHint.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            if (playbackInfo.record == 0) {
                tvStatus.setText("直播已结束！");
            } else if (playbackInfo.record == 1) {
                tvStatus.setText("直播已结束，正在生成回放");
            }
        }
    }

    private void recordLiveVisit() {
        // Reports a visit for this live id; every result is ignored.
        ApiClient.getService().addLivePop(playbackInfo.live_id).enqueue(new ApiCallback<BindVillageResult>() {
            @Override
            public void onSuccess(BindVillageResult data) {

            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void loadGroupInfo() {
        // Reads live_base.group_id, so it runs only from joinLive after live_base was checked; its
        // callbacks do nothing.
        ApiClient.getService().getGroupInfo(playbackInfo.live_base.group_id).enqueue(new ApiCallback<GroupInfo>() {
            @Override
            public void onSuccess(GroupInfo data) {
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Setting the field to null makes a second call a no-op.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request 100, returns at the first result that is not PERMISSION_GRANTED (0).
        if (requestCode == 100) {
            for (int grant : grantResults) {
                if (grant != 0) {
                    return;
                }
            }
        }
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
    public void onDestroy() {
        super.onDestroy();
        // Pending callbacks are cleared first so nothing posted to this handler runs after
        // destruction. leaveLive then does nothing if a close button already left the room.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        cancelCountDown();
        leaveLive();
    }

    /**
     * Does nothing if already joined. Name and avatar fall back to empty strings when there is no
     * profile. The listener is set before the live_base check, so an error there returns with the
     * listener set but hasJoined still false. Entering the room attaches the stream to videoView,
     * and success swaps the state layout for the video. Errors are ignored, so the spinner stays.
     */
    private void joinLive() {
        if (hasJoined) {
            return;
        }
        String userName = StringUtils2.isEmpty(App.getInstance().getMineInfoBean()) ? ""
                : App.getInstance().getMineInfoBean().nickname;
        String avatar = StringUtils2.isEmpty(App.getInstance().getMineInfoBean()) ? ""
                : App.getInstance().getMineInfoBean().avatar;
        liveRoomManager.setUserInfo(userName, avatar);
        liveRoomManager.setListener(this);
        liveRoomManager.setDefaultAvatar(BitmapFactory.decodeResource(
                getResources(), R.drawable.ic_status_avatar_player));
        if (StringUtils2.isEmpty(playbackInfo.live_base)) {
            showErrorDialog("直播配置错误!请退出重试");
            return;
        }
        liveRoomManager.enterRoom(playbackInfo.room_id,
                playbackInfo.live_base.group_id,
                playbackInfo.live_base.im_group_id,
                playbackInfo.play_url,
                videoView, new LiveRoomListener.JoinCallback() {
                    @Override
                    public void onSuccess(LiveInfo roomInfo) {
                        videoView.setVisibility(View.VISIBLE);
                        layoutPlayState.setVisibility(View.GONE);
                        loadingIndicator.hide();
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });

        // A local type 2 row with the viewer's own name and "entered the room" text, added before
        // command 2 goes to the room.
        ChatMessage notice = new ChatMessage();
        notice.setNickname(userName);
        notice.setCustomerId(StringUtils2.isEmpty(App.getInstance().getMineInfoBean()) ? ""
                : App.getInstance().getMineInfoBean().customer_id);
        notice.setAvatar(avatar);
        notice.setGroupId(playbackInfo.live_base.group_id);
        notice.setContent("进入直播间");
        notice.setType(2);
        addMessage(notice);

        liveRoomManager.sendCommand(String.valueOf(2), "", null);

        loadGroupInfo();
        // Set only after every step has run, so an early return leaves the page able to try
        // joining again.
        hasJoined = true;
    }

    /**
     * Sends command 3 and sets a leave callback that ignores the result. hasJoined is cleared
     * before the listener is removed, so a second call returns at the guard. Without a manager, or
     * without a join, nothing is sent.
     */
    private void leaveLive() {
        if (!hasJoined || liveRoomManager == null) {
            return;
        }
        liveRoomManager.sendCommand(String.valueOf(3), "", null);
        liveRoomManager.setLeaveCallback(new LiveRoomListener.LeaveCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        hasJoined = false;
        liveRoomManager.setListener(null);
    }

    /**
     * Leaves the room first, then shows loadingDialog with the message as "errorMsg". The isAdded
     * and isFinishing checks keep it from being added twice or to a closing page.
     * commitAllowingStateLoss lets a late network callback add it even after the state is saved.
     * It uses the framework fragment manager, not the support one used elsewhere.
     */
    public void showErrorDialog(String msg) {
        leaveLive();
        Intent intent = new Intent();
        intent.putExtra("activity_result", msg);
        if (!loadingDialog.isAdded() && !isFinishing()) {
            Bundle bundle = new Bundle();
            bundle.putString("errorMsg", msg);
            loadingDialog.setArguments(bundle);
            loadingDialog.setCancelable(false);
            FragmentTransaction tran = getFragmentManager().beginTransaction();
            tran.add(loadingDialog, "loading");
            tran.commitAllowingStateLoss();
        }
    }

    /**
     * Rejects empty text and text over 160 UTF-8 bytes. Example: 53 three-byte characters make 159
     * bytes and pass; 60 make 180 and are refused with a toast. An accepted message is echoed at
     * once as a type 7 row labeled "我:" and then sent as command 7. Send errors are ignored, so
     * the echo stays even if delivery fails. Needs the signed-in profile and a loaded live_base.
     */
    public void sendChatMessage(String message) {
        if (message.length() == 0) {
            return;
        }
        try {
            if (message.getBytes("utf8").length > 160) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (UnsupportedEncodingException exception) {
            exception.printStackTrace();
            return;
        }
        ChatMessage notice = new ChatMessage();
        notice.setNickname("我:");
        notice.setAvatar(App.getInstance().getMineInfoBean().avatar);
        notice.setCustomerId(App.getInstance().getMineInfoBean().customer_id);
        notice.setGroupId(playbackInfo.live_base.group_id);
        notice.setContent(message);
        notice.setType(7);
        addMessage(notice);
        liveRoomManager.sendCommand(String.valueOf(7), message, new LiveRoomListener.MessageCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }
}

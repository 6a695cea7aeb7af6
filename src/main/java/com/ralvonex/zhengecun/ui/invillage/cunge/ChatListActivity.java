/*
 * Runs a one-to-one or group chat screen: it reads the conversation target from the launching
 * Intent, pages history from the server into a ChatTypeAdapter list, and sends text, image, voice
 * and revoke messages as Gson JSON through the shared VillageManager. Incoming messages come back
 * through onMessageReceived, which appends new rows or marks revoked rows by send_unid. For talk
 * type 3 the follow and blacklist relation is loaded first. While notMutualFollow is true, opening
 * the more panel, switching to voice and sending text all go through sendMessageByType, which asks
 * the server before acting. Images and voice files are uploaded through ImageUploader, and the
 * returned URL becomes the message content.
 */
package com.ralvonex.zhengecun.ui.invillage.cunge;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.chen.baseui.activity.BaseActivity;
import com.google.gson.Gson;
import com.luck.picture.lib.config.SelectMimeType;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import com.ilike.voicerecorder.widget.VoiceRecorderView;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BasePopupView;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.index.recommend.autherdetail.AutherDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.cunge.adapter.ChatTypeAdapter;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import unnamed.ActivityChatListBinding;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BindVillageResult;
import unnamed.DateUtils;
import unnamed.ImageUploadCallback;
import unnamed.ImageUploader;
import unnamed.Logger2;
import unnamed.MessageListResult;
import unnamed.MessageListResult.ChatMessage;
import unnamed.PermissionHelper;
import unnamed.PopupBuilder;
import unnamed.ScrollToBottomRunnable;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;
import unnamed.SubscribeUserEvent;
import unnamed.UnsubscribeUserEvent;
import unnamed.UserSubscribeEvent;
import unnamed.UserUnsubscribeEvent;
import unnamed.VillageManager;
import unnamed.ViewBinder;
import unnamed.MediaPicker;
import unnamed.PictureSelectionOptions;

/**
 * Acts as the pull-to-refresh listener, which loads older history, and as a VillageManager
 * listener for pushed messages; it is registered in initImManager and removed in onDestroy.
 */
public class ChatListActivity extends BaseActivity implements OnRefreshListener, VillageManager.Listener {

    @Override
    public int getLayoutId() {
        // Returns 0; the content view is set by ViewBinder.setContentView in initView instead.
        return 0;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    public ActivityChatListBinding binding;
    public ChatTypeAdapter chatAdapter;
    /**
     * History page cursor; the value "0" marks the first page, and after each non-empty page it is
     * replaced by the record_id the server returned.
     */
    public String recordCursor = "0"; // 消息分页下标
    public int talkType; // 会话类型 2群聊
    public String groupId;   // 群聊id
    public String targetId;
    public String targetName;
    public String receiverId;
    public String mineNickname;
    public String mineFullname;
    public String mineAvatar;
    /**
     * Holds the most recently built outgoing message; each text, image, voice or revoke send
     * overwrites it.
     */
    public ChatMessage pendingMessage;
    /**
     * Only its rows list is used, as a fresh one-element carrier for each appended message, so it
     * never holds the full conversation.
     */
    public MessageListResult messageList;
    public boolean isFan;
    public boolean isBeFan;
    public boolean isBlack;
    public boolean isBeBlack;
    /**
     * True unless both sides follow each other, as set by loadRelation, toggleFollow and
     * addToBlacklist; while true, sending and input-mode changes need the server check in
     * sendMessageByType.
     */
    public boolean notMutualFollow;
    public int memberCount;  //成员数量
    public String leaderTitle;
    public int leaderId;
    /**
     * Kept from the picker result so sendImageMessages can copy the first image's width and height
     * into the message.
     */
    public List<LocalMedia> selectedMedia;
    /**
     * Process-wide manager from VillageManager.getInstance(); it carries outgoing JSON and calls
     * onMessageReceived for incoming messages.
     */
    public VillageManager imManager;

    @Override
    public void initView(View view) {
        // The binding must exist before setupChat, because every listener set up there reads views
        // from it.
        binding = ViewBinder.setContentView(this, 2131492925);
        initStatusBar();
        binding.ivBack.setOnClickListener(v -> finish());
        setupChat();
    }

    /**
     * Reads the Intent extras, sets up the list, title, input modes and listeners, then requests
     * the first history page; every later handler depends on the fields filled here.
     */
    public final void setupChat() {
        Intent intent = getIntent();
        receiverId = intent.getStringExtra("receiver_id");
        // Defaults to 1 when the extra is absent, so a caller that omits talk_type gets the plain
        // title branch and no relation lookup.
        talkType = intent.getIntExtra("talk_type", 1);
        memberCount = intent.getIntExtra("num", 0);
        targetId = intent.getStringExtra("id");
        groupId = intent.getStringExtra("group_id");
        targetName = intent.getStringExtra("name");
        chatAdapter = new ChatTypeAdapter(this);
        chatAdapter.bindToRecyclerView(binding.recyclerView);
        binding.recyclerView.setAdapter(chatAdapter);
        // Long-pressing a child view offers revoke only for item type 0 messages created within
        // the last two minutes, as judged by DateUtils from created_at.
        chatAdapter.setOnItemChildLongClickListener((adapter1, view1, position) -> {
            ChatMessage message = chatAdapter.getItem(position);
            Logger2.log("长按了消息..." + "是否两分钟内" + DateUtils.isWithinTwoMinutes(message.created_at));
            if (message.getItemType() == 0 && DateUtils.isWithinTwoMinutes(message.created_at)) {
                showRevokeMenu(view1, message, position);
            }
            // Always consumes the long press, even when no menu is shown.
            return true;
        });

        // The sender's own profile is read once here and copied into every outgoing message built
        // later.
        mineNickname = App.getInstance().getMineInfoBean().nickname;
        mineFullname = App.getInstance().getMineInfoBean().fullname;
        mineAvatar = App.getInstance().getMineInfoBean().avatar;
        // 设置聊天对象信息
        if (talkType == 2 && memberCount != 0) {
            // Group titles show the member count, e.g. name "A" with 12 members gives "A(12)"; a
            // group launched with num 0 matches no branch and keeps the layout's default title.
            binding.tvTitle.setText(String.format("%s(%d)", targetName, memberCount));

        } else if (talkType == 1) {
            binding.tvTitle.setText(targetName);
        } else if (talkType == 3) {
            binding.tvTitle.setText(targetName);
            // Only type 3 fetches the relation; other types keep all relation flags false, so
            // notMutualFollow stays false and messages go out without the server check.
            loadRelation();
        }
        // messageList must be created before any send path runs, because each send assigns
        // messageList.rows.
        initMessageList();
        setupSendOnEnter();
        setupVoiceInput();
        scrollOnLayoutChange();
        initImManager();
        binding.refreshLayout.setOnRefreshListener(this);

        binding.ivCloseFollowTip.setOnClickListener(v -> binding.layoutFollowTip.setVisibility(View.GONE));
        // The same button toggles the blacklist both ways, based on the locally cached isBlack
        // flag.
        binding.tvBlacklist.setOnClickListener(v -> {
            if (this.isBlack) {
                removeFromBlacklist(receiverId);
            } else {
                addToBlacklist(receiverId);
            }
        });
        binding.tvFollow.setOnClickListener(v -> {
            // A blacklisted user first has to confirm in a dialog; confirming follows, and
            // toggleFollow's follow branch also clears isBlack locally.
            if (isBlack) {
                showUnblockDialog();
            } else {
                toggleFollow();
            }
        });
        // 更多面板
        binding.cbMore.setOnCheckedChangeListener((compoundButton, b) -> {
            // Without a mutual follow, even opening the more panel waits for the server's can_send
            // answer before it is shown.
            if (notMutualFollow) {
                sendMessageByType(1, b, null);
            } else {
                hideKeyboard();
                binding.layoutMore.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
        // The picker opens only after storage and camera permissions are granted.
        binding.ivPicture.setOnClickListener(v -> PermissionHelper.request(this, Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), this::openPictureSelector));
        // Passing false scrolls to the bottom once the first page is shown; recordCursor is still
        // "0" here, so the page replaces the adapter data.
        loadHistory(false);
        binding.ivInfo.setOnClickListener(v -> {
            // Group chats open group info with receiverId; every other talk type opens that user's
            // detail page.
            if (talkType == 2) {
                ChatGroupInfoActivity.start(this, receiverId);
            } else {
                AutherDetailActivity.start2(this, receiverId);
            }
        });
        binding.etContent.setOnTouchListener((view1, motionEvent) -> {
            // Touching the input collapses the more panel; returning false lets the EditText still
            // handle the touch and take focus.
            binding.cbMore.setChecked(false);
            binding.layoutMore.setVisibility(View.GONE);
            return false;
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change, including the start of a drag, hides the keyboard and
                // collapses the more panel.
                hideKeyboard();
                binding.cbMore.setChecked(false);
                binding.layoutMore.setVisibility(View.GONE);
            }
        });
    }

    public final void initMessageList() {
        messageList = new MessageListResult();
        messageList.rows = new ArrayList<>();
    }

    public final void initImManager() {
        // The listener added here must be removed in onDestroy; otherwise the singleton keeps a
        // reference to this activity.
        imManager = VillageManager.getInstance();
        imManager.addListener(this);
    }

    // 语音输入
    public final void setupVoiceInput() {
        binding.voiceRecorderView.setShowReleaseToCancelHint("\t\t\t\t\t    松开 取消    \t\t\t\t\t");
        binding.voiceRecorderView.setShowMoveUpToCancelHint("\t\t\t\t\t    松开 发送    \t\t\t\t\t");
        // 输入类型切换
        binding.cbVoice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (notMutualFollow) {
                sendMessageByType(2, isChecked, null);
            } else {
                // setChecked calls made elsewhere also fire this listener; isPressed separates a
                // real tap from those, but only on the mutual-follow path.
                if (!binding.cbVoice.isPressed()) {
                    // 不是人为改变的状态不处理
                    return;
                }
                hideKeyboard();
                binding.cbMore.setChecked(false);
                binding.layoutMore.setVisibility(View.GONE);
                // The press-to-speak button replaces the text field only after RECORD_AUDIO is
                // granted; unchecking swaps back.
                PermissionHelper.request(this, Arrays.asList(Manifest.permission.RECORD_AUDIO),
                        () -> {
                            if (isChecked) {
                                binding.btnPressToSpeak.setVisibility(View.VISIBLE);
                                binding.etContent.setVisibility(View.INVISIBLE);
                                binding.layoutInputExtra.setVisibility(View.INVISIBLE);
                            } else {
                                binding.btnPressToSpeak.setVisibility(View.GONE);
                                binding.etContent.setVisibility(View.VISIBLE);
                                binding.layoutInputExtra.setVisibility(View.VISIBLE);
                            }
                        });
            }
        });
        // 语音录制
        binding.btnPressToSpeak.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only the button label is swapped here; recording, cancel and completion are
                // handled by voiceRecorderView, which receives every touch event.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    binding.btnPressToSpeak.setText("松开 发送");
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    binding.btnPressToSpeak.setText("按住 说话");
                }
                return binding.voiceRecorderView.onPressToSpeakBtnTouch(view, motionEvent, new VoiceRecorderView.EaseVoiceRecorderCallback() {
                    @SuppressLint("ClickableViewAccessibility")
                    @Override
                    public void onVoiceRecordComplete(String str, int duration) {
                        String s = str + "  time = " + duration;
                        // The recorded file path and duration go to upload first; the chat message
                        // is built only after the upload succeeds.
                        sendVoiceRecording(str, duration);
                        binding.recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
                    }
                });
            }
        });
    }

    public final void setupSendOnEnter() {
        // Sends on the keyboard's send action; other editor actions fall through and return false.
        binding.etContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // Blank input is ignored, and returning false leaves the keyboard's default
                // handling in place.
                if (TextUtils.isEmpty(v.getText().toString())) {
                    return false;
                }
                pendingMessage = new ChatMessage();
                pendingMessage.avatar = mineAvatar;
                pendingMessage.nickname = mineNickname;
                pendingMessage.fullname = mineFullname;
                pendingMessage.type = "say";
                pendingMessage.talk_type = talkType;
                pendingMessage.receiver_id = receiverId;
                pendingMessage.sendType = 0;
                pendingMessage.msg_type = 1;
                pendingMessage.content = v.getText().toString();
                pendingMessage.created_at = DateUtils.formatDate(new Date());
                pendingMessage.leader = leaderId;
                pendingMessage.leader_title = leaderTitle;
                // send_unid is the stored customer_id followed by the current millisecond time;
                // revoke messages are later matched by this exact value.
                pendingMessage.send_unid = App.getPrefString("customer_id", "") + System.currentTimeMillis();
                pendingMessage.is_revoke = 0;
                // Without a mutual follow, the message is handed to sendMessageByType and appears
                // only if the server allows it.
                if (notMutualFollow) {
                    sendMessageByType(3, false, pendingMessage);
                } else {
                    // A fresh one-item list means addData appends only this message to the end of
                    // the adapter.
                    messageList.rows = new ArrayList<>();
                    messageList.rows.add(pendingMessage);
                    chatAdapter.addData(messageList.rows);
                    if (imManager != null) {
                        String message = new Gson().toJson(pendingMessage);
                        imManager.send(message);
                        binding.etContent.setText(null);
                        // The 500 ms delay gives the adapter time to lay out the new row before
                        // scrolling to the last position.
                        new Handler().postDelayed(() -> binding.recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1), 500);
                    }
                }
            }
            // Always returns false, so the keyboard is not kept open by this listener.
            return false;
        });
    }

    /**
     * Fetches one page of records at recordCursor; isRefresh is true for pull-to-refresh, which
     * keeps the scroll position instead of jumping to the bottom.
     */
    public final void loadHistory(boolean isRefresh) {
        ApiClient.getService().getTalkRecords(recordCursor, talkType, receiverId).observe(this, response -> {
            // The refresh indicator is stopped before the result is checked, so it also ends on
            // failure.
            binding.refreshLayout.finishRefresh();
            if (response.isSuccess()) {
                MessageListResult history = (MessageListResult) response.data;
                leaderId = history.leader;
                leaderTitle = history.leader_title;
                // An empty page disables further pull-to-refresh and leaves the cursor and list as
                // they are.
                if (StringUtils2.isEmpty(history.rows)) {
                    binding.refreshLayout.setNoMoreData(true);
                    hideLoading();
                    return;
                }
                // Reversing the page means the page's first row ends up lowest, directly above
                // newer messages, both on first load and when prepended.
                Collections.reverse(history.rows);
                if (recordCursor.equals("0")) {
                    //首次
                    chatAdapter.setNewData(history.rows);
                } else {
                    // Later pages are older messages, so they are inserted at index 0 above the
                    // existing rows.
                    chatAdapter.addData(0, history.rows);
                }
                // Advancing the cursor only after a non-empty page means a failed or empty request
                // retries from the same position.
                recordCursor = history.record_id;
                // 滚动到底部
                if (!isRefresh) {
                    new Handler().postDelayed(() -> binding.recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1), 500);
                }
                hideLoading();
            } else {
                showToast(response.message);
            }
        });
    }


    public final void initStatusBar() {
        // The bar is transparent with dark icons, and keyboardEnable lets the layout adjust when
        // the soft keyboard opens.
        StatusBarConfig.with(this).fitsSystemWindows(false).statusBarDarkFont(true).statusBarColor(2131099772, 0.0F).keyboardEnable(true).init();
    }

    public final void clearUnread() {
        // Uses observeForever because this is called from onPause; the result is only logged.
        ApiClient.getService().clearUnreadTalk(targetId, groupId).observeForever(response -> {
            // 清空了未读消息
            Logger2.log("清空了未读消息");
        });
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Returns early without a system service or when no input method is active, so calling it
        // while the keyboard is hidden does nothing.
        if (inputMethodManager == null) {
            return;
        }
        if (!inputMethodManager.isActive()) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(binding.etContent.getWindowToken(), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 102 is the request code passed to forResult in openPictureSelector.
            case 102:
                List<LocalMedia> selectList = MediaPicker.obtainResult(data);
                uploadSelectedImages(selectList);
            default:
                break;
        }
    }

    /**
     * Uploads the picked image paths as one batch; on success sendImageMessages builds the chat
     * message from the returned URLs.
     */
    public final void uploadSelectedImages(List<LocalMedia> selectList) {
        selectedMedia = selectList;
        List<String> images = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            images.add(selectList.get(i).getPath());
        }
        ImageUploader uploader = ImageUploader.getInstance();
        uploader.setPaths(images);
        uploader.setContext(this);
        // The upload target prefers targetId and falls back to groupId when targetId is empty,
        // e.g. targetId "" and groupId "g1" uploads for "g1".
        String receiverId = TextUtils.isEmpty(targetId) ? groupId : targetId;
        // Read into locals so the upload call uses the activity's fields rather than names
        // shadowed inside the callback.
        int talkType = ChatListActivity.this.talkType;
        uploader.uploadImages(receiverId, talkType, 2,
                new ImageUploadCallback() {
                    @Override
                    public void onSuccess(List<String> urls) {
                        sendImageMessages(urls);
                    }

                    @Override
                    public void onFailure() {
                        showToast("图片上传失败");
                    }

                    @Override
                    public void onError(String message) {
                        showToast(message);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // imManager is null only if initImManager never ran; otherwise this listener is detached
        // from the singleton.
        if (imManager == null) {
            return;
        }
        imManager.removeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unread count is cleared every time the screen is paused, as long as either identifier is
        // known.
        if (!TextUtils.isEmpty(targetId) || !TextUtils.isEmpty(groupId)) {
            clearUnread();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 滚动到底部
     */
    public final void scrollOnLayoutChange() {
        binding.recyclerView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Runs when the list's bottom moves up, e.g. bottom 1800 to 1100 when the keyboard
            // opens; the scroll is posted so it runs after the layout pass.
            if (bottom < oldBottom) {
                binding.recyclerView.post(new ScrollToBottomRunnable(this));
            }
        });
    }

    public final void openPictureSelector() {
        // Gallery limited to still images, with GIFs hidden.
        PictureSelectionOptions options = MediaPicker.create(this).openGallery(SelectMimeType.ofImage());
        options.theme(2131886913);
        // Minimum and maximum of 1 mean exactly one image comes back, matching sendImageMessages,
        // which uses only the first URL.
        options.maxSelectNum(1);
        options.minSelectNum(1);
        options.previewEnabled(true);
        options.imageSpanCount(3);
        options.isCamera(true);
        options.isCompress(true);
        options.enableCrop(false);
        options.returnImageSize(true);
        options.selectionMode(1);
        options.cropSize(160, 160);
        options.showGif(false);
        options.dragCrop(false);
        options.showCropFrame(false);
        options.forResult(102);
    }

    /**
     * Calls the server first; only a successful response updates the cached flags and labels.
     */
    public void addToBlacklist(String customerId) {
        ApiClient.getService().addBlacklist(customerId).observe(this, response -> {
            if (response.isSuccess()) {
                // Blacklisting also drops the local follow state and forces notMutualFollow, so
                // later sends need the server check again.
                this.isFan = false;
                isBlack = true;
                binding.tvBlacklist.setText("移出黑名单");
                binding.tvFollow.setText("关注 TA");
                notMutualFollow = true;
            } else {
                showToast(response.message);
            }
        });
    }

    public final void toggleFollow() {
        // An existing follow is cancelled with action 2; otherwise action 1 follows, e.g. right
        // after blacklisting isFan is false, so the unblock dialog sends 1.
        final int action = isFan ? 2 : 1;
        ApiClient.getService().subscribeObject(receiverId, 0, action).enqueue(new ApiCallback<BindVillageResult>() {
            @Override
            public void onSuccess(BindVillageResult response) {
                // Unfollow always breaks mutual follow, so notMutualFollow becomes true and two
                // events notify other screens.
                if (action == 2) {
                    isFan = false;
                    notMutualFollow = true;
                    binding.tvFollow.setText("关注 TA");
                    EventBus.getDefault().post(new UnsubscribeUserEvent(receiverId));
                    EventBus.getDefault().post(new UserUnsubscribeEvent(receiverId));
                } else {
                    // Following clears the local blacklist flag, which lets the unblock dialog
                    // reuse this path.
                    isBlack = false;
                    binding.tvBlacklist.setText("加入黑名单");
                    isFan = true;
                    // With isBeFan true the two users now follow each other, so notMutualFollow
                    // becomes false and the one-way tip is hidden; with false the tip shows.
                    notMutualFollow = !isBeFan;
                    binding.tvFollow.setText(isBeFan ? "已互相关注" : "取消关注");
                    binding.tvMutualFollowTip.setVisibility(isBeFan ? View.GONE : View.VISIBLE);
                    EventBus.getDefault().post(new SubscribeUserEvent(receiverId));
                    EventBus.getDefault().post(new UserSubscribeEvent(receiverId));
                }
            }

            @Override
            public void onError(String errorMessage) {
                showToast(errorMessage);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void removeFromBlacklist(String customerId) {
        // Only the blacklist flag and label change here; follow state stays as it was.
        ApiClient.getService().removeBlacklist(customerId).observe(this, response -> {
            if (response.isSuccess()) {
                binding.tvBlacklist.setText("加入黑名单");
                isBlack = false;
            } else {
                showToast(response.message);
            }
        });
    }

    /**
     * The group_id argument is stored under the "id" extra, which setupChat reads into targetId;
     * the "group_id" extra is not set by this launcher.
     */
    public static void launchWithNum(Context context, String customer_id, int talk_type, int num, String group_id, String group_name) {
        Intent intent = new Intent(context, ChatListActivity.class);
        intent.putExtra("receiver_id", customer_id);
        intent.putExtra("talk_type", talk_type);
        intent.putExtra("num", num);
        intent.putExtra("id", group_id);
        intent.putExtra("name", group_name);
        context.startActivity(intent);
    }

    /**
     * Same as launchWithNum but without a member count, so setupChat reads num as 0.
     */
    public static void launchWithTalk(Context context, String customerId, int talkType, String id, String name) {
        Intent intent = new Intent(context, ChatListActivity.class);
        intent.putExtra("receiver_id", customerId);
        intent.putExtra("talk_type", talkType);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    public final void loadRelation() {
        // Returns silently when the response carries no data, leaving every relation flag false.
        ApiClient.getService().getUserRelation(targetId).observe(this, response -> {
            if (response.data == null) {
                return;
            }
            isFan = response.data.is_fan;
            isBeFan = response.data.is_be_fan;
            isBlack = response.data.is_black;
            isBeBlack = response.data.is_be_black;
            // Only two-way following allows free sending; any other combination sets
            // notMutualFollow.
            if (isFan && isBeFan) {
                notMutualFollow = false;
            } else {
                notMutualFollow = true;
            }
            // A one-way follow shows both follow tips; a mutual follow hides them.
            if (isFan) {
                binding.tvFollow.setText(isBeFan ? "已互相关注" : "取消关注");
                binding.layoutFollowTip.setVisibility(isBeFan ? View.GONE : View.VISIBLE);
                binding.tvMutualFollowTip.setVisibility(isBeFan ? View.GONE : View.VISIBLE);
            } else {
                binding.tvFollow.setText("关注 TA");
                binding.layoutFollowTip.setVisibility(View.VISIBLE);
            }
            if (isBlack) {
                binding.tvBlacklist.setText("移出黑名单");
            } else {
                binding.tvBlacklist.setText("加入黑名单");
            }
        });
    }

    /**
     * Builds one image message from the upload result, shows it locally, sends it through
     * imManager, then closes the more panel.
     */
    public final void sendImageMessages(List<String> urls) {
        pendingMessage = new ChatMessage();
        pendingMessage.avatar = mineAvatar;
        pendingMessage.nickname = mineNickname;
        pendingMessage.fullname = mineFullname;
        pendingMessage.type = "say";
        pendingMessage.talk_type = talkType;
        pendingMessage.receiver_id = receiverId;
        pendingMessage.sendType = 0;
        pendingMessage.msg_type = 2;
        pendingMessage.file_type = 1;
        // Only the first URL is sent; an empty list gives empty content.
        pendingMessage.content = urls.size() == 0 ? "" : urls.get(0);
        pendingMessage.created_at = DateUtils.formatDate(new Date());
        // The size comes from the first locally picked image, not from the uploaded file.
        if (selectedMedia != null && selectedMedia.size() != 0) {
            pendingMessage.width = String.valueOf(selectedMedia.get(0).getWidth());
            pendingMessage.height = String.valueOf(selectedMedia.get(0).getHeight());
        }
        pendingMessage.leader = leaderId;
        pendingMessage.leader_title = leaderTitle;
        pendingMessage.send_unid = App.getPrefString("customer_id", "") + System.currentTimeMillis();
        pendingMessage.is_revoke = 0;
        messageList.rows = new ArrayList<>();
        messageList.rows.add(pendingMessage);
        chatAdapter.addData(messageList.rows);
        if (imManager != null) {
            String message = new Gson().toJson(pendingMessage);
            imManager.send(message);
        }
        // Unchecking cbMore fires its change listener, which hides the panel on the mutual-follow
        // path.
        binding.cbMore.setChecked(false); // 收回功能面板
        new Handler().postDelayed(() -> binding.recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1), 500);
    }

    // 发送语音消息
    public final void sendVoiceRecording(String amr, int duration) {
        showLoading("请稍等...");
        ImageUploader uploader = ImageUploader.getInstance();
        uploader.setContext(this);
        // Uses the same fallback as image upload: groupId is used only when targetId is empty.
        uploader.uploadFile(amr, TextUtils.isEmpty(targetId) ? groupId : targetId, talkType, 2,
                new ImageUploadCallback() {
                    @Override
                    public void onSuccess(List<String> urls) {
                        hideLoading(); // 关闭进度浮动

                        pendingMessage = new ChatMessage();
                        pendingMessage.avatar = mineAvatar;
                        pendingMessage.nickname = mineNickname;
                        pendingMessage.fullname = mineFullname;
                        pendingMessage.type = "say";
                        pendingMessage.talk_type = talkType;
                        pendingMessage.receiver_id = receiverId;
                        pendingMessage.sendType = 0;
                        pendingMessage.msg_type = 2;
                        pendingMessage.file_type = 4;
                        // If the upload returns no URL, the local recording path is sent as the
                        // content.
                        pendingMessage.content = urls.size() == 0 ? amr : urls.get(0);
                        pendingMessage.duration = duration;
                        pendingMessage.created_at = DateUtils.formatDate(new Date());
                        pendingMessage.leader = leaderId;
                        pendingMessage.leader_title = leaderTitle;
                        pendingMessage.send_unid = App.getPrefString("customer_id", "") + System.currentTimeMillis();
                        pendingMessage.is_revoke = 0;
                        messageList.rows = new ArrayList<>();
                        messageList.rows.add(pendingMessage);
                        chatAdapter.addData(messageList.rows);
                        if (imManager != null) {
                            String message = new Gson().toJson(pendingMessage);
                            imManager.send(message);
                        }
                        new Handler().postDelayed(() -> binding.recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1), 500);
                    }

                    @Override
                    public void onFailure() {
                        showToast("语音发送失败,请重新发送");
                        // Both failure callbacks dismiss the loading overlay, so the screen does
                        // not stay blocked.
                        hideLoading();
                    }

                    @Override
                    public void onError(String message) {
                        showToast(message);
                        hideLoading();
                    }
                });
    }

    /**
     * Handles the three actions that need permission without a mutual follow: type 1 toggles the
     * more panel, 2 switches voice input, 3 sends the given text message.
     */
    public final void sendMessageByType(int type, boolean isChecked, ChatMessage message) {
        // Local blacklist flags are checked first, so no server request is made when either side
        // has blocked the other.
        if (isBlack) {
            showToast("您已拉黑对方,无法发送消息");
            return;
        }
        if (isBeBlack) {
            showToast("对方已将您拉黑,无法发送消息");
            return;
        }
        ApiClient.getService().checkTalkSent(receiverId).observe(this, response -> {
            if (response.isSuccess()) {
                // The server decides with can_send; when it is false, none of the three actions
                // happen and the one-message limit is shown instead.
                if (response.data.can_send) {
                    switch (type) {
                        case 2:
                            hideKeyboard();
                            binding.cbMore.setChecked(false);
                            binding.layoutMore.setVisibility(View.GONE);
                            PermissionHelper.request(this, Arrays.asList(Manifest.permission.RECORD_AUDIO),
                                    () -> {
                                        if (isChecked) {
                                            binding.btnPressToSpeak.setVisibility(View.VISIBLE);
                                            binding.etContent.setVisibility(View.INVISIBLE);
                                            binding.layoutInputExtra.setVisibility(View.INVISIBLE);
                                        } else {
                                            binding.btnPressToSpeak.setVisibility(View.GONE);
                                            binding.etContent.setVisibility(View.VISIBLE);
                                            binding.layoutInputExtra.setVisibility(View.VISIBLE);
                                        }
                                    });
                            break;
                        case 1:
                            hideKeyboard();
                            binding.layoutMore.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                            break;
                        case 3:
                            // Same display and send steps as the mutual-follow path in
                            // setupSendOnEnter; the input is cleared only when imManager exists.
                            messageList.rows = new ArrayList<>();
                            messageList.rows.add(message);
                            chatAdapter.addData(messageList.rows);
                            if (imManager != null) {
                                String msg = new Gson().toJson(message);
                                imManager.send(msg);
                                binding.etContent.setText(null);
                                new Handler().postDelayed(() -> binding.recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1), 500);
                            }
                            break;

                        default:
                            break;
                    }
                } else {
                    showToast("互相关注之前，只能发送一条消息!");
                }
            } else {
                showToast(response.message);
            }
        });
    }

    public final void showUnblockDialog() {
        // Confirming routes to toggleFollow; because blacklisting set isFan false, that call
        // follows, and its success branch clears isBlack.
        BasePopupView commonTipsDialog = new CommonTipsDialog(ChatListActivity.this, "", "你确定要解除拉黑该用户，并关注TA吗？").setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                toggleFollow();
            }

            @Override
            public void onCancel() {
                // do nothing
            }
        });
        PopupBuilder.Builder builder = new PopupBuilder.Builder(ChatListActivity.this);
        builder.asCustom(commonTipsDialog);
        // The dialog is shown directly after it is attached to the builder.
        commonTipsDialog.show();
    }

    @Override
    public void onMessageReceived(ChatMessage messageText) {
        if (messageText.type.equals("say")) {
            // A revoke notice is matched against every loaded row by send_unid, and each match is
            // marked revoked and redrawn; no new row is added.
            if (messageText.is_revoke == 1) {
                for (int i = 0; i < chatAdapter.getData().size(); i++) {
                    if (chatAdapter.getData().get(i).send_unid.equals(messageText.send_unid)) {
                        chatAdapter.getData().get(i).is_revoke = 1;
                        chatAdapter.notifyItemChanged(i);
                    }
                }
            } else {
                // New messages are always appended at the end, then the list scrolls after the
                // same 500 ms delay used for outgoing messages.
                chatAdapter.addData(messageText);
                new Handler().postDelayed(() -> binding.recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1), 500);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // true keeps the scroll position while older rows are inserted above.
        loadHistory(true);
    }

    public final void showRevokeMenu(View view, ChatMessage message, final int position) {
        // A single menu entry; selecting it revokes the long-pressed message at its adapter
        // position.
        String[] starItems = {"撤回"};
        PopupBuilder.Builder builder = new PopupBuilder.Builder(ChatListActivity.this);
        builder.atView(view);
        builder.asAttachList(starItems, null, (position1, text) -> {
            // 撤回消息
            revokeMessage(message, position);
        }).show();
    }

    /**
     * Sends a copy of the original message with is_revoke set to 1 and the same send_unid, so
     * receivers can find and mark the matching row.
     */
    public final void revokeMessage(ChatMessage message, final int position) {
        pendingMessage = new ChatMessage();
        pendingMessage.avatar = mineAvatar;
        pendingMessage.nickname = mineNickname;
        pendingMessage.fullname = mineFullname;
        pendingMessage.type = "say";
        // Routing fields come from the original message, not the current screen, so the revoke
        // matches how the message was sent.
        pendingMessage.talk_type = message.talk_type;
        pendingMessage.receiver_id = message.receiver_id;
        pendingMessage.sendType = message.sendType;
        pendingMessage.msg_type = message.msg_type;
        pendingMessage.file_type = message.file_type;
        pendingMessage.content = message.content;
        pendingMessage.leader = message.leader;
        pendingMessage.leader_title = message.leader_title;
        pendingMessage.send_unid = message.send_unid;
        pendingMessage.is_revoke = 1;
        messageList.rows = new ArrayList<>();
        messageList.rows.add(pendingMessage);
        if (imManager != null) {
            String messages = new Gson().toJson(pendingMessage);
            imManager.send(messages);
        }
        // The local row is marked revoked right away, without waiting for the server echo;
        // position is the index captured at long-press time.
        chatAdapter.getData().get(position).is_revoke = 1;
        chatAdapter.notifyItemChanged(position);
    }

}

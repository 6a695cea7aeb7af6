/*
 * Runs MainActivity's bottom tab bar. initViews inflates the bar from a ViewStub, looks up its
 * views, makes this object their click listener and calls refreshTabs. onClick sends the four tab
 * ids to switchSelectTab, which lazily creates each tab's fragment, restyles the bar with
 * selectVillage and swaps fragments through switchFragment. The camera id starts a separate chain:
 * login, identity and village checks, then requestRecordPermissions and checkDraftAndRecord, which
 * opens VideoRecordActivity. The view fields are null until initViews runs, and selectVillage and
 * setNoReadCount dereference them.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.chen.baseui.activity.BaseActivity;
import com.tencent.qcloud.ugckit.module.record.draft.RecordDraftInfo;
import com.tencent.qcloud.ugckit.module.record.draft.RecordDraftManager;
import com.tencent.qcloud.ugckit.utils.FileUtils;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.index.VillageInOutFragment;
import com.ralvonex.zhengecun.ui.invillage.InVillageNewFragment;
import com.ralvonex.zhengecun.ui.invillage.villager.villagerauth.VillagerAuthFragment;
import com.ralvonex.zhengecun.ui.main.MainActivity;
import com.ralvonex.zhengecun.ui.main.smallvideo.vediorecord.VideoRecordActivity;
import com.ralvonex.zhengecun.ui.main.smallvideo.videojion.TCVideoTripleScreenActivity;
import com.ralvonex.zhengecun.ui.message.MessageFragment;
import com.ralvonex.zhengecun.ui.mine.MineFragment;
import com.ralvonex.zhengecun.ui.mine.login.OneKeyLoginActivity;
import com.ralvonex.zhengecun.ui.mine.setting.accountsafe.SetPwdActivity;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

public class MainTabController implements View.OnClickListener {

    /**
     * The fragment now in the content container. switchFragment sets it and hides it on the next
     * switch; while it is null, the first switch adds a fragment without hiding anything.
     */
    public Fragment mCurrentFragment = null;
    /**
     * The tab fragments are created on first selection and reused afterwards, so a tab keeps its
     * fragment instance between switches.
     */
    public VillageInOutFragment villageInOutFragment;
    public InVillageNewFragment inVillageFragment;
    public MineFragment mineFragment;
    public MessageFragment messageFragmentAlternate;
    /**
     * switchSelectTab sets this true for tab id 2131298272 and false for the other three tab
     * cases; showVillageInOutFragment shows the same fragment without changing it.
     */
    public boolean isVillage = false;

    public TextView unreadPopTV;

    /**
     * Assigned at the end of showAlertDialog and dismissed from that dialog's own confirm and
     * cancel callbacks.
     */
    public ConfirmDialog popupDialog;
    public CommonTipsDialog cameraDialog;
    public CommonTipsDialog draftKeepDialog;


    public MainActivity mainActivity;

    public MainTabController(MainActivity activity) {
        this.mainActivity = activity;
    }

    public FrameLayout contentFl;
    public ViewStub bottomBarVs;
    public TextView villageTV;
    public LinearLayout villageLayout;
    public TextView inVillageTV;
    public LinearLayout inVillageLayout;
    public ImageView cameraIv;
    public RelativeLayout messageLayout;
    public RelativeLayout mineLayout;
    public RelativeLayout cameraLayout;
    public TextView messageTV;
    public TextView mineTV;
    public LinearLayout llBottom;
    public ImageView ivVillage;
    public ImageView ivInVillage;
    public ImageView ivMsg;
    public ImageView ivMine;

    /**
     * When logged in, this applies style 1 and switches to tab 2131298274; otherwise it applies
     * style 0 and switches to tab 2131298272. Going through switchSelectTab also swaps the
     * fragment and posts that tab's event.
     */
    public void refreshTabs() {
        selectVillage(UserManager.getInstance().isLogin() ? 1 : 0);
        switchSelectTab(UserManager.getInstance().isLogin() ? 2131298274 : 2131298272);
    }

    public final void initViews() {
        // The stub is looked up once and cached. showBottomBar and hideBottomBar also treat a
        // non-null value as proof that initViews has run.
        if (bottomBarVs == null) {
            bottomBarVs = mainActivity.findViewById(2131299315);
        }
        // A ViewStub removes itself from its parent when inflated, so a null parent means the bar
        // already exists and a repeat call does not inflate it again.
        if (bottomBarVs.getParent() != null) {
            bottomBarVs.inflate();
        }

        contentFl = mainActivity.findViewById(2131296946);
        villageTV = mainActivity.findViewById(2131299165);
        villageLayout = mainActivity.findViewById(2131298272);
        // Each tab layout sends its clicks to onClick, which branches on the view id.
        villageLayout.setOnClickListener(this);
        inVillageTV = mainActivity.findViewById(2131299167);
        inVillageLayout = mainActivity.findViewById(2131298274);
        inVillageLayout.setOnClickListener(this);
        cameraIv = mainActivity.findViewById(2131296783);
        cameraLayout = mainActivity.findViewById(2131298273);
        cameraLayout.setOnClickListener(this);
        messageLayout = mainActivity.findViewById(2131298271);
        messageLayout.setOnClickListener(this);
        messageTV = mainActivity.findViewById(2131299164);
        mineLayout = mainActivity.findViewById(2131298270);
        mineLayout.setOnClickListener(this);
        mineTV = mainActivity.findViewById(2131299163);
        llBottom = mainActivity.findViewById(2131297563);
        ivVillage = mainActivity.findViewById(2131297396);
        ivInVillage = mainActivity.findViewById(2131297397);
        ivMsg = mainActivity.findViewById(2131297398);
        ivMine = mainActivity.findViewById(2131297399);
        unreadPopTV = mainActivity.findViewById(2131298977);
        // Runs last so the first selected tab and style match the current login state.
        refreshTabs();
    }

    public boolean isVillage() {
        return isVillage;
    }

    public void refreshMyVillage() {
        // Does nothing until the in-village tab has created its fragment.
        if (this.inVillageFragment == null) {
            return;
        }
        inVillageFragment.requestLocation();
    }

    public void showBottomBar() {
        // On the first call initViews builds the bar and no animation plays; later calls play the
        // 600 ms rotate-in.
        if (bottomBarVs == null) {
            initViews();
        } else {
            // rotate the content back in from the side while fading it in
            contentFl.setRotationY(-90.0F);
            AnimationUtil.start(false, AnimationUtil.createAnimator(contentFl, "rotationY", 600L, -90.0F, 0.0F),
                    AnimationUtil.createAnimator(contentFl, "alpha", 600L, 0.0F, 1.0F));
        }
        // After inflation, ViewStub.setVisibility applies to the inflated layout, so this brings
        // the bar back after hideBottomBar.
        if (bottomBarVs.getVisibility() == View.GONE) {
            bottomBarVs.setVisibility(View.VISIBLE);
        }
    }

    public void hideBottomBar() {
        if (bottomBarVs == null) {
            initViews();
        }
        // The content turns from 0 to 90 degrees around Y and fades from 1 to 0 over 600 ms, the
        // reverse of showBottomBar's -90 to 0.
        AnimationUtil.start(false, AnimationUtil.createAnimator(contentFl, "rotationY", 600L, 0.0F, 90.0F),
                AnimationUtil.createAnimator(contentFl, "alpha", 600L, 1.0F, 0.0F));

        // The bar is hidden at once, while the content animation above is still running.
        bottomBarVs.setVisibility(View.GONE);
    }


    public void pauseMusic() {
        int isPlay = App.getInt("isPlayMusic", 0);
        // Nothing is sent unless the stored "isPlayMusic" value is 1; the default 0 covers a value
        // that was never stored. pauseMusic sends command 1 and resumeMusic sends 3.
        if (isPlay == 1) {
            sendMusicStateBroadCast(1);
        }
    }

    public void resumeMusic() {
        int isPlay = App.getInt("isPlayMusic", 0);
        if (isPlay == 1) {
            sendMusicStateBroadCast(3);
        }
    }


    @Override
    public void onClick(View v) {
        // The four tab ids go to switchSelectTab; id 2131298273, the camera layout, starts the
        // recording checks instead.
        switch (v.getId()) {
            case 2131298272:
            case 2131298274:
                switchSelectTab(v.getId());
                break;
            case 2131298273:
                // Gates are checked in order: logged in, a non-zero stored "isAuth", then a
                // non-empty village id. A logged-out user is sent to login, an unverified one gets
                // the confirm dialog, and an empty village id gets a toast and stops.
                if (UserManager.getInstance().isLogin()) {
                    //验证身份
                    if (App.getInt("isAuth", 0) == 0) {
                        showAlertDialog();
                    } else {
                        if (TextUtils.isEmpty(UserManager.getInstance().getVillageId())) {
                            ToastUtil.toastLongMessage("你还未绑定村庄,请先进行绑定村庄操作");
                            return;
                        }
                        requestRecordPermissions();
                    }
                } else {
                    login();
                }
                break;
            case 2131298271:
            case 2131298270:
                switchSelectTab(v.getId());
                break;
        }
    }

    /**
     * Each case sets isVillage and the music state and creates its fragment if needed. For a
     * logged-in user it restyles the bar, switches the fragment and sets the status bar style, and
     * when ClipboardUtil.isFastClick() is true it posts an event. An id outside the four cases
     * does nothing.
     */
    public final void switchSelectTab(int selectTabId) {
        switch (selectTabId) {
            case 2131298272:
                if (villageInOutFragment == null) {
                    villageInOutFragment = new VillageInOutFragment();
                }
                // This tab skips the login check and pauses music, where the other three resume
                // it.
                selectVillage(0);
                switchFragment(mCurrentFragment, villageInOutFragment);
                SetPwdActivity.setLightStatusBar(mainActivity.getWindow(), false);
                isVillage = true;
                pauseMusic();
                // When isFastClick is true, this posts IndexTabEvent with the stored
                // "currunt_index_tab" (default 1); otherwise it posts ServiceRequestEvent. The
                // other tabs post only in the true case.
                if (ClipboardUtil.isFastClick()) {
                    EventBus.getDefault().post(new IndexTabEvent(App.getInt("currunt_index_tab", 1)));
                } else {
                    EventBus.getDefault().post(new ServiceRequestEvent());
                }
                break;
            case 2131298274:
                isVillage = false;
                resumeMusic();
                // The fragment is created before the login check, so a logged-out tap still
                // creates it; it is shown only once the user is logged in.
                if (inVillageFragment == null) {
                    inVillageFragment = new InVillageNewFragment();
                }
                if (UserManager.getInstance().isLogin()) {
                    selectVillage(1);
                    switchFragment(mCurrentFragment, inVillageFragment);
                    if (ClipboardUtil.isFastClick()) {
                        EventBus.getDefault().post(new RefreshVillageEvent());
                    }
                    SetPwdActivity.setLightStatusBar(mainActivity.getWindow(), true);
                } else {
                    // When logged out, isVillage and the music state have already changed, but the
                    // bar style and current fragment stay as they were while the login screen
                    // opens.
                    login();
                }
                break;
            case 2131298270:
                isVillage = false;
                resumeMusic();
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                }
                if (UserManager.getInstance().isLogin()) {
                    selectVillage(4);
                    switchFragment(mCurrentFragment, mineFragment);
                    SetPwdActivity.setLightStatusBar(mainActivity.getWindow(), false);
                    if (ClipboardUtil.isFastClick()) {
                        EventBus.getDefault().post(new MineTabEvent());
                    }
                } else {
                    login();
                }
                break;
            case 2131298271:
                isVillage = false;
                resumeMusic();
                if (messageFragmentAlternate == null) {
                    messageFragmentAlternate = MessageFragment.newInstance(0);
                }
                if (UserManager.getInstance().isLogin()) {
                    selectVillage(3);
                    switchFragment(mCurrentFragment, messageFragmentAlternate);
                    SetPwdActivity.setLightStatusBar(mainActivity.getWindow(), true);
                    if (ClipboardUtil.isFastClick()) {
                        EventBus.getDefault().post(new MessageTabEvent());
                    }
                } else {
                    login();
                }
                break;
        }
    }

    public final void login() {
        OneKeyLoginActivity.start(mainActivity);
    }

    public void selectInVillageUITab() {
        // selectVillage(1) also runs inside switchSelectTab when logged in; when logged out, this
        // call still restyles the bar even though the fragment does not change.
        selectVillage(1);
        switchSelectTab(2131298274);
    }

    /**
     * 选择底部Tab UI样式的更新
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void selectVillage(int index) {
        // Each branch gives the selected tab color 2131100033 and a selected icon. Index 0 uses
        // 2131100017 for the other labels and background 2131232037; indexes 1, 3 and 4 use
        // 2131100016 and 2131232058. Index 2, or any other value, leaves the bar unchanged.
        if (index == 0) {
            ivVillage.setImageResource(2131231576);
            ivInVillage.setImageResource(2131231580);
            ivMsg.setImageResource(2131231584);
            ivMine.setImageResource(2131231588);
            cameraIv.setImageResource(2131231099);
            villageTV.setTextColor(mainActivity.getResources().getColor(2131100033));
            inVillageTV.setTextColor(mainActivity.getResources().getColor(2131100017));
            messageTV.setTextColor(mainActivity.getResources().getColor(2131100017));
            mineTV.setTextColor(mainActivity.getResources().getColor(2131100017));
            llBottom.setBackground(mainActivity.getResources().getDrawable(2131232037));
        } else if (index == 1) {
            ivVillage.setImageResource(2131231577);
            ivInVillage.setImageResource(2131231581);
            ivMsg.setImageResource(2131231583);
            ivMine.setImageResource(2131231587);
            cameraIv.setImageResource(2131231098);
            villageTV.setTextColor(mainActivity.getResources().getColor(2131100016));
            inVillageTV.setTextColor(mainActivity.getResources().getColor(2131100033));
            messageTV.setTextColor(mainActivity.getResources().getColor(2131100016));
            mineTV.setTextColor(mainActivity.getResources().getColor(2131100016));
            llBottom.setBackground(mainActivity.getResources().getDrawable(2131232058));
        } else if (index == 3) {
            ivVillage.setImageResource(2131231577);
            ivInVillage.setImageResource(2131231579);
            ivMsg.setImageResource(2131231585);
            ivMine.setImageResource(2131231587);
            cameraIv.setImageResource(2131231098);
            villageTV.setTextColor(mainActivity.getResources().getColor(2131100016));
            inVillageTV.setTextColor(mainActivity.getResources().getColor(2131100016));
            messageTV.setTextColor(mainActivity.getResources().getColor(2131100033));
            mineTV.setTextColor(mainActivity.getResources().getColor(2131100016));
            llBottom.setBackground(mainActivity.getResources().getDrawable(2131232058));
        } else if (index == 4) {
            ivVillage.setImageResource(2131231577);
            ivInVillage.setImageResource(2131231579);
            ivMsg.setImageResource(2131231583);
            ivMine.setImageResource(2131231589);
            cameraIv.setImageResource(2131231098);
            villageTV.setTextColor(mainActivity.getResources().getColor(2131100016));
            inVillageTV.setTextColor(mainActivity.getResources().getColor(2131100016));
            messageTV.setTextColor(mainActivity.getResources().getColor(2131100016));
            mineTV.setTextColor(mainActivity.getResources().getColor(2131100033));
            llBottom.setBackground(mainActivity.getResources().getDrawable(2131232058));
        }
    }

    /**
     * Switches the bottom bar background between the village tab style and the default one.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void setBottomBackground(boolean villageStyle) {
        // True picks the background selectVillage(0) uses; false picks the one indexes 1, 3 and 4
        // use.
        llBottom.setBackground(mainActivity.getResources().getDrawable(villageStyle ? 2131232037 : 2131232058));
    }

    /**
     * 更新底部Tab的红点显示状态,视情况更新
     */
    public void setNoReadCount(int count) {
        // For example, 5 shows "5" and 150 shows "99", while 0 or a negative count hides the badge
        // even though its text is still set.
        unreadPopTV.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        unreadPopTV.setText(count > 99 ? String.valueOf(99) : String.valueOf(count));
    }

    public final void addFragment(Fragment fragment) {
        FragmentNavigator.show(mainActivity.getSupportFragmentManager(), fragment, BaseActivity.CONTAINER_ID);
    }

    public void switchFragment(Fragment fromFragment, Fragment toFragment) {
        // A null target is ignored and mCurrentFragment keeps its old value.
        if (toFragment == null) {
            return;
        }
        FragmentTransaction transaction = mainActivity.getSupportFragmentManager().beginTransaction();
        // A fragment not yet added goes into container 2131296946. With no previous fragment this
        // uses commit, which is scheduled; with one, the hide and add use commitNow, which applies
        // before returning. An already-added fragment is only hidden and shown with a scheduled
        // commit.
        if (!toFragment.isAdded()) {
            if (fromFragment == null) {
                transaction.add(2131296946, toFragment).show(toFragment).commit();
            } else {
                transaction.hide(fromFragment).add(2131296946, toFragment).show(toFragment).commitNow();
            }
        } else {
            transaction.hide(fromFragment).show(toFragment).commit();
        }
        // Recorded right away, even when the scheduled commit has not been applied yet.
        mCurrentFragment = toFragment;
    }

    public final void sendMusicStateBroadCast(int command) {
        // The action string and the int "command" extra are what a receiver for this action reads.
        Intent intent = new Intent("MusicService.ACTTION_CONTROL");
        intent.putExtra("command", command);
        mainActivity.sendBroadcast(intent);
    }

    @SuppressLint("WrongConstant")
    public void requestRecordPermissions() {
        PermissionRequest request = PermissionRequest.with(mainActivity);
        request.permission(MainActivity.PERMISSIONS);
        request.request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // A partial grant does nothing; recording starts only when every requested
                // permission is granted, and music is paused first.
                if (all) {
                    pauseMusic();
                    checkDraftAndRecord();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // never chooses the dialog variant whose confirm calls
                // PermissionRequest.requestPermissions; otherwise confirm asks again through
                // requestRecordPermissions.
                if (never) {
                    showCameraDialog(true);
                } else {
                    showCameraDialog(false);
                }
            }
        });
    }

    public final void showAlertDialog() {
        // Confirm opens VillagerAuthFragment through addFragment. Skip repeats onClick's
        // village-id check, then requests permissions. Both callbacks dismiss popupDialog, which
        // is assigned from build() below.
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(mainActivity);
        builder.setMessage("你还未身份认证,先进行''身份认证''操作?");
        builder.setMessageColor(mainActivity.getResources().getColor(2131100030));
        builder.setCancelText("跳过");
        builder.setConfirmText("确定");
        builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                addFragment(VillagerAuthFragment.newInstance(0, ""));
                popupDialog.dismiss();
            }

            @Override
            public void onCancel() {
                if (TextUtils.isEmpty(UserManager.getInstance().getVillageId())) {
                    ToastUtil.toastLongMessage("你还未绑定村庄,请先进行绑定村庄操作");
                } else {
                    requestRecordPermissions();
                }
                popupDialog.dismiss();
            }
        });
        popupDialog = builder.build();
    }

    public final void checkDraftAndRecord() {
        RecordDraftManager draftManager = new RecordDraftManager(mainActivity);
        RecordDraftInfo draftInfo = draftManager.getLastDraftInfo();
        // With no draft, or a draft whose part list is null or empty, recording opens directly;
        // only a draft with parts prompts the user.
        if (draftInfo == null) {
            mainActivity.startActivity(new Intent(mainActivity, VideoRecordActivity.class));
            return;
        }
        List<RecordDraftInfo.RecordPart> partList = draftInfo.getPartList();
        if (partList != null && partList.size() > 0) {
            draftKeepDialog = new CommonTipsDialog(mainActivity, "提示", "你有未录制完成的视频\n是否继续？").setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    // Confirm keeps the draft and opens the recorder.
                    mainActivity.startActivity(new Intent(mainActivity, VideoRecordActivity.class));
                }

                @Override
                public void onCancel() {
                    // Cancel deletes the stored draft record, then each part's file on its own
                    // thread, so 3 parts start 3 threads; the recorder opens without waiting for
                    // them.
                    draftManager.deleteLastRecordDraft();
                    for (RecordDraftInfo.RecordPart part : partList) {
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                FileUtils.deleteFile(part.getPath());
                            }
                        });
                        thread.start();
                    }
                    mainActivity.startActivity(new Intent(mainActivity, VideoRecordActivity.class));
                }
            });
            new PopupBuilder.Builder(mainActivity).asCustom(draftKeepDialog);
            draftKeepDialog.show();
        } else {
            mainActivity.startActivity(new Intent(mainActivity, VideoRecordActivity.class));
        }
    }

    public final void showCameraDialog(boolean isDenied) {
        cameraDialog = new CommonTipsDialog(mainActivity, "温馨提示",
                isDenied ? "所需权限被拒绝授权，需要手动授予权限哦" : "获取必要权限失败将无法录制视频哦,是否重新获取？").setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                // isDenied is passed in as true when the denial is permanent, and it also picks
                // the message above.
                if (isDenied) {
                    PermissionRequest.requestPermissions(mainActivity, Arrays.asList(MainActivity.PERMISSIONS));
                } else {
                    requestRecordPermissions();
                }
            }

            @Override
            public void onCancel() {
            }
        });
        new PopupBuilder.Builder(mainActivity).asCustom(cameraDialog);
        cameraDialog.show();
    }

    public void onPermissionRecheck(boolean isSettingReturn) {
        // true goes straight to checkDraftAndRecord; false shows the permanent-denial dialog
        // again.
        if (isSettingReturn) {
            checkDraftAndRecord();
        } else {
            showCameraDialog(true);
        }
    }

    public void showVillageInOutFragment() {
        // This shows the same fragment and style as tab 2131298272 but leaves isVillage, the
        // status bar, music and events as they were.
        if (villageInOutFragment == null) {
            villageInOutFragment = new VillageInOutFragment();
        }
        selectVillage(0);
        switchFragment(mCurrentFragment, villageInOutFragment);
    }

    public void startEditerForTemplate(String videoPath) {
        Intent intent = new Intent(mainActivity, TCVideoTripleScreenActivity.class);
        // The target activity receives the video path under "key_video_editer_path".
        intent.putExtra("key_video_editer_path", videoPath);
        mainActivity.startActivity(intent);
    }
}

/*
 * Runs a QR scanning screen whose results come either from the ZXingView camera, which calls
 * onScanQRCodeSuccess through the delegate, or from an album photo that decodeQrImage decodes off
 * the UI thread and feeds into the same method. onScanQRCodeSuccess sorts the text by substring
 * checks into JSON content codes, inviter codes, village-binding codes, vote pages, family-detail
 * pages and machine codes, and each path ends in a confirm dialog, a network call, a web page or a
 * fragment swap. The profile loaded in initView supplies customerId and hasInviter, which the
 * invite path reads, and the cached detail fields are handed to ActionPopup when it is built. The
 * camera is opened in initView, restarted in onResume, stopped in onStop and destroyed in
 * onDestroy.
 */
package unnamed;

import android.annotation.SuppressLint;

import org.greenrobot.eventbus.EventBus;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chen.baseui.activity.BaseActivity;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.index.indexsearch.scanqrcode.qrcodecore.QRCodeView;
import com.ralvonex.zhengecun.ui.index.indexsearch.scanqrcode.zxing.ZXingView;
import com.ralvonex.zhengecun.ui.index.recommend.autherdetail.AutherDetailActivity;
import com.ralvonex.zhengecun.ui.index.recommend.smallvideo.CommonVideoPlayerActivity;
import com.ralvonex.zhengecun.ui.index.villagedetail.VillageDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo.PinProductDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditydetail.CommodityDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.vote.RoteWebViewActivity;
import com.ralvonex.zhengecun.ui.invillage.villager.villagerauth.VillagerAuthFragment;
import com.ralvonex.zhengecun.ui.main.zhibo.audience.TCAudienceActivity;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScanQrFragment extends BaseFragment implements QRCodeView.Delegate {
    public static final String TAG = ScanQrFragment.class.getSimpleName();
    /**
     * Read from the "source" argument in parseArguments. 0 shows the album tab and the violet tab
     * styling, and it is also passed as the boolean source == 0 when a machine code opens
     * MachineFragment.
     */
    public int source;
    public Village village;

    /**
     * Use this factory rather than the constructor so that parseArguments finds the "source" int
     * in the arguments bundle.
     */
    public static ScanQrFragment newInstance(int source) {
        ScanQrFragment fragment = new ScanQrFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("source", source);
        fragment.setArguments(bundle);
        return fragment;
    }

    public ZXingView scanView;
    /**
     * Set from profile.invite_info in loadProfile and set to true after a successful bindInviter;
     * while true, inviter codes are refused.
     */
    public boolean hasInviter;
    /**
     * The signed-in user's id from loadProfile; an inviter code carrying this same id is rejected
     * as self-binding.
     */
    public String customerId;
    public ConfirmDialog confirmDialog;
    /**
     * 0 lets showAuthDialog build a dialog and 1 blocks it; either dialog button resets it to 0.
     */
    public int pendingState = 0;
    public CommonTipsDialog bindDialog;
    public CommonTipsDialog inviteDialog;
    public AutherDetailResponse userInfo;

    /**
     * Passed whole to the video list player when popup action 0 is chosen.
     */
    public List<VideoItem> items = new ArrayList<>();
    public VideoItem selectedItem;
    public ActionPopup actionPopup;
    public VillageInfo shop;
    public GoodsDetail commodityInfo;
    public UserInfoBean profile;
    public AutherDetailResponse authInfo;
    public PinGoodsDetail pinProduct;
    public PlaybackInfo liveInfo;
    public View scanTabLayout, albumTabLayout;
    public TextView scanTabText, albumTabText;
    public ImageView albumTabIcon;


    @Override
    public void onScanQRCodeSuccess(String result) {
        if (StringUtils.isEmpty(result)) {
            showMessage("识别失败,请重试...");
            vibrate2();
            scanView.restartSpot();
            return;
        }
        if (result.contains("family/invite")) {
            showMessage("快使用微信扫一扫加入我家吧~");
            vibrate2();
            scanView.restartSpot();
            return;
        }
        if (!result.contains("tokenbty")) {
            showMessage("请扫描飞村相关二维码...");
            vibrate2();
            scanView.restartSpot();
            return;
        }

        // A JSON payload is recognised only by containing both "type" and "id". The customer
        // lookup is started before handleScanResult so that authInfo is more likely to be filled
        // when the type 8 timer checks it.
        if (result.contains("type") && result.contains("id")) {
            ScanResult sr = new Gson().fromJson(result, ScanResult.class);

            fetchCustomerInfo(sr.customer_id);
            handleScanResult(sr);
        } else if (result.contains("sharelogin") && result.contains("invite_customer")) {
            if (hasInviter) {
                showMessage("您已存在邀请人,无法修改!");
            } else {
                // The limit of -1 keeps a trailing empty piece, so "invite_customer=" gives sn[1]
                // == "" rather than a one-element array. sn[1] is the text between the first and
                // second '='; for example, "...invite_customer=88" gives "88".
                String[] sn = result.split("=", -1);
                if (StringUtils2.isEmpty(sn[1])) {
                    showMessage("识别失败,请重试...");
                } else {
                    if (sn[1].equals(customerId)) {
                        showMessage("无法绑定自己的邀请码!");
                    } else {
                        showInviteConfirm(sn[1]);
                    }

                }
            }
        } else if (result.contains("tokenbty") & result.contains("sr")) {
            // Splits on the literal "sr?" and keeps the query text after it. For example,
            // "...sr?v=12&vn=East&i=34" gives s[1] = "v=12&vn=East&i=34".
            String[] s = result.split("sr\\?");
            if (StringUtils2.isEmpty(s[1])) {
                showMessage("识别失败,请重试...");
            } else {
                Map<String, String> map = new HashMap<>();
                // Each '&' piece is split on '=' with limit -1, so "vn=" becomes ["vn", ""] and is
                // stored as an empty string. The example above yields {v=12, vn=East, i=34}. A
                // later duplicate key overwrites the earlier one.
                String[] split = s[1].split("&");
                for (int i = 0; i < split.length; i++) {
                    String[] split1 = split[i].split("=", -1);
                    map.put(split1[0], StringUtils2.isEmpty(split1[1]) ? "" : split1[1]);
                }

                String v = StringUtils2.isEmpty(map.get("v")) ? "" : map.get("v");
                String vn = StringUtils2.isEmpty(map.get("vn")) ? "" : map.get("vn");
                String i = StringUtils2.isEmpty(map.get("i")) ? "" : map.get("i");

                VillageBindParam par = new VillageBindParam(v, vn, i);
                // Nothing happens without a village id. Users whose stored "isAuth" is 0 are sent
                // to identity authentication first and carry v and i with them; everyone else is
                // asked to confirm binding.
                if (!StringUtils2.isEmpty(v)) {
                    if (App.getInt("isAuth", 0) == 0) {
                        showAuthDialog(v, i);
                    } else {
                        showBindDialog(par);
                    }
                }

            }

        } else if (result.contains("tokenbty") && result.contains("#") & result.contains("vote")
                && Arrays.asList("h5.example", "vote.example").contains(Uri.parse(result).getHost())) {
            // The user's stored token is appended as an extra query parameter before the page
            // opens, so the URL must already contain a '?'-style query for "&token=" to attach to
            // it.
            String s = result + "&token=" + App.getString("token", "");
            RoteWebViewActivity.start(activity, "投票", s);
        } else if (result.contains("family/detail")) {
            // Takes the text after "detail?" and splits it on '=' to get the first parameter's
            // value. That value is copied into the info parameter of a fixed family detail page
            // along with the token.
            String[] s = result.split("detail\\?")[1].split("=");
            if (StringUtils2.isEmpty(s[1])) {
                showMessage("家庭码数据有误,请重新打开扫描!");
                return;
            }
            String s1 = "https://h5.app.example/#/family/detail?info=" + s[1] + "&token=" + App.getString("token", "");
            RoteWebViewActivity.start(activity, "家庭巡检", s1);
        } else if (result.contains("tokenbty") && result.contains("machine")) {
            // As with inviter codes, the value is the text between the first and second '='. The
            // back stack is cleared before MachineFragment replaces the content, so back does not
            // return to the scanner.
            String[] s = result.split("=", -1);
            if (StringUtils2.isEmpty(s[1])) {
                showMessage("识别失败,请重试...");
            } else {
                FragmentNavigator.popAll(getFragmentManager());
                FragmentNavigator.replace(getFragmentManager(), MachineFragment.newInstance(s[1], source == 0), BaseActivity.CONTAINER_ID);
            }
        }
        vibrate2();
        scanView.restartSpot();

    }

    public final void vibrate2() {
        // Short 200 ms buzz used as scan feedback on success and on every failure path.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scanqr_view;
    }

    @Override
    public void parseArguments(Bundle bundle) {
        super.parseArguments(bundle);
        // Defaults to 0, the album-enabled mode, when no "source" was put in the bundle.
        source = bundle.getInt("source", 0);
    }


    @Override
    public void initView(View view) {
        scanTabLayout = findView(R.id.ll_scan_tab);
        albumTabLayout = findView(R.id.ll_album_tab);
        scanTabText = findView(R.id.tv_scan_tab);
        albumTabText = findView(R.id.tv_album_tab);
        albumTabIcon = findView(R.id.iv_album_tab);
        albumTabText.setOnClickListener(this::onClick);
        scanTabText.setText("扫一扫");
        // Only source 0 shows the album tab. Other sources get grey backgrounds, grey text and a
        // different icon, although lines further down make the album icon and text visible again.
        albumTabLayout.setVisibility(source == 0 ? View.VISIBLE : View.GONE);
        scanTabLayout.setBackgroundColor(getResources().getColor(source == 0 ? R.color.cl_white : R.color.cl_f2f2f2));
        albumTabLayout.setBackgroundColor(getResources().getColor(source == 0 ? R.color.cl_white : R.color.cl_f2f2f2));
        albumTabIcon.setImageResource(source == 0 ? R.drawable.electantion_voting_icon : R.drawable.ssg_selected_icon);
        albumTabText.setTextColor(getResources().getColor(source == 0 ? R.color.cl_violet : R.color.cl_666666));
        scanTabText.setTextColor(getResources().getColor(source == 0 ? R.color.cl_violet : R.color.cl_666666));


        albumTabIcon.setVisibility(View.VISIBLE);
        albumTabText.setVisibility(View.VISIBLE);
        albumTabText.setText("相册");

        RelativeLayout root = findView(R.id.root);
        scanView = findView(R.id.scan_view);
        // The delegate must be set before spotting starts so that decoded results reach
        // onScanQRCodeSuccess.
        scanView.setDelegate(this);
        scanView.openCamera();
        scanView.startSpot();

        // Loads the profile that the invite path (customerId, hasInviter) and bindVillage and
        // fetchPinProduct (profile) depend on; scans that arrive before it loads see the default
        // values.
        loadProfile();
    }


    public final void loadProfile() {
        // The observer is tied to this fragment's lifecycle. On failure the profile fields are
        // left unchanged and the server message is shown.
        ApiClient.getInstance().userInfoBeanLiveData().observe(this,qw->{
            if(qw.isSuccess()){
                profile = qw.data;
                customerId=profile.customer_id;
                if (StringUtils2.isEmpty(profile.invite_info)) {
                    hasInviter = false;
                } else {
                    hasInviter = true;
                }
            }else {
                showMessage(qw.message);
            }
        });
    }

    public final void fetchCustomerInfo(String customerId) {
        // Only the success result is kept, in authInfo, for the ActionPopup constructor and the
        // type 8 check; errors are ignored.
        ApiClient.getInstance().getCustomerInfo(customerId).enqueue(new ApiCallback<AutherDetailResponse>() {
            @Override
            public void onSuccess(AutherDetailResponse data) {
                authInfo = data;
            }

            @Override
            public void onError(String errorMessage) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    public void onStop() {
        // Stops the preview whenever the fragment leaves the screen; onResume starts it again.
        scanView.stopCamera();
        super.onStop();
    }


    @Override
    public void onDestroy() {
        // Releases the camera, then dismisses any open popup so it does not stay attached to a
        // destroyed view.
        scanView.destroyCamera();
        super.onDestroy();

        if (actionPopup != null) {
            actionPopup.dismiss();
            actionPopup = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        scanView.startCamera();
    }

    @Override
    public void onCameraOpenError() {
        Logger2.debug(TAG, "打开相机出错");
        showMessage("打开相机出错");
    }


    @SuppressLint("WrongConstant")
    public final void showActionPopup(int action) {
        if (actionPopup != null && actionPopup.isShowing()) {
            return;
        }
        actionPopup = new ActionPopup(activity, action, authInfo, selectedItem, userInfo, shop, commodityInfo, liveInfo, pinProduct, village);
        actionPopup.setListener(new ActionPopup.Listener() {
            @Override
            public void onActionSelected(int action) {
                // Action codes match the ScanResult types dispatched in handleScanResult. 0 is
                // video, 1 is author, 2 is village, 3 is goods, 7 is group-buy goods, 4 and 5 are
                // live rooms and 8 is a villager check. Each branch reads the field cached for its
                // type, so that field must be set before the popup is shown.
                if (action == 0) {
                    CommonVideoPlayerActivity.launchVideoList(activity, false, 0, items);
                } else if (action == 1) {
                    AutherDetailActivity.start2(activity, userInfo.customer_id);
                } else if (action == 2) {
                    VillageDetailActivity.start3(activity, shop.village_id);
                } else if (action == 3) {
                    String ssg_id = commodityInfo.ssg_id;
                    String item_id = commodityInfo.id;
                    CommodityDetailActivity.startDetailWithSsg(activity, item_id, 0, ssg_id);
                } else if (action == 7) {
                    String ssg_id = pinProduct.ssg_id;
                    String item_id = pinProduct.id;
                    String ems_id = pinProduct.ems.id;

                    PinProductDetailActivity.start(activity, item_id, ssg_id, ems_id);
                } else if (action == 4) {
                    // Actions 4 and 5 open the same audience screen with the same extras from
                    // liveInfo.
                    Intent intent = new Intent(activity, TCAudienceActivity.class);
                    intent.putExtra("live_id", liveInfo.live_id);
                    intent.putExtra("village_id", liveInfo.village_id);
                    intent.putExtra("type", liveInfo.type);
                    intent.putExtra("cover_url", liveInfo.image);
                    startActivity(intent);
                } else if (action == 5) {
                    Intent intent = new Intent(activity, TCAudienceActivity.class);
                    intent.putExtra("live_id", liveInfo.live_id);
                    intent.putExtra("village_id", liveInfo.village_id);
                    intent.putExtra("type", liveInfo.type);
                    intent.putExtra("cover_url", liveInfo.image);
                    startActivity(intent);
                } else if (action == 8) {
                    String id = village.village_id;
                    String name = village.village_name;
                    String recordId = village.id;

                    checkVillager(id, name, recordId);
                }

                // Dismissed and cleared after every selection so the guard at the top of
                // showActionPopup allows the next popup.
                if (actionPopup != null) {
                    actionPopup.dismiss();
                    actionPopup = null;
                }
            }

            @Override
            public void onDismiss() {
                if (actionPopup != null) {
                    actionPopup.dismiss();
                    actionPopup = null;
                }
            }
        });
        // The second call replaces the mode set by the first; the last value set is the one the
        // popup keeps.
        actionPopup.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        actionPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        actionPopup.showAt(findView(R.id.root));

    }

    public final void checkVillager(String id, String villageName, String villageId) {
        // The caller passes the village id, the village name and the record id. Only the id is
        // sent and the name is used in the message; a reply with is_ok equal to "Y" shows nothing.
        ApiClient.getInstance().checkIsVillager(id).observe(activity,qw->{
            AutherDetailData data=qw.data;
            if(!data.is_ok.equals("Y")){
                showMessage("您还不是"+villageName+"的村民!");
            }
        });
    }

    public final void bindVillage(final VillageBindParam param) {
        // The loading indicator shown here is hidden in onComplete. profile must already be loaded
        // because its fullname is sent.
        showLoading("努力加载中..");
        ApiClient.getInstance().inviteJoinVillage(param.village_id, param.invite_customer_id, profile.fullname).enqueue(new ApiCallback<AutherDetailData>() {
            @Override
            public void onSuccess(AutherDetailData data) {
                ToastUtil2.show(activity, data.msg);
                // When must_apply is 1 the whole fragment stack is popped. Otherwise the cached
                // user data is cleared and BindVillageSuccessEvent is posted for EventBus
                // subscribers.
                if (data.must_apply == 1) {
                    FragmentNavigator.popAll(activity.getSupportFragmentManager());
                } else {
                    UserManager.getInstance().clear();
                    EventBus.getDefault().post(new BindVillageSuccessEvent());
                }
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtil2.showError(activity, errorMessage);
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }


    public final void showAuthDialog(final String v, final String i) {
        // Builds the dialog only while pendingState is 0, so a second village scan does not open a
        // second auth prompt before the first is answered.
        if (pendingState == 0) {
            pendingState = 1;
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
            builder.setContent("你还未身份认证,先进行''身份认证''操作?");
            builder.setContentColor(getResources().getColor(R.color.cl_666666));
            builder.setCancelText("取消");
            builder.setConfirmText("确定");
            builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onCancel() {
                    pendingState = 0;
                    confirmDialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    pendingState = 0;
                    // The village id v and inviter id i go to the auth fragment through
                    // newInstanceWithInvite, so the binding data is not lost during
                    // authentication.
                    FragmentNavigator.replace(getFragmentManager(), VillagerAuthFragment.newInstanceWithInvite(2, v, i), BaseActivity.CONTAINER_ID);
                    confirmDialog.dismiss();
                }
            });
            confirmDialog = builder.build();
        }
    }

    public final void showBindDialog(final VillageBindParam a) {

        // Skips a new dialog while one is still showing. A repeated scan of the same code keeps
        // the first dialog.
        if (bindDialog != null && bindDialog.isShow()) {
            return;
        }
        bindDialog = new CommonTipsDialog(activity, "提示", "确定绑定" + a.village_name + "吗?").setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {

            @Override
            public void onConfirm() {
                bindVillage(a);
            }

            @Override
            public void onCancel() {

            }
        });
        // The dialog is registered through PopupBuilder before show() is called on it.
        new PopupBuilder(getContext()).asCustom(bindDialog);
        bindDialog.show();
    }

    public final void showInviteConfirm(final String inviteCustomerId) {
        // Same single-dialog guard as showBindDialog, with its own field so both dialogs can be
        // tracked separately.
        if (inviteDialog != null && inviteDialog.isShow()) {
            return;
        }
        inviteDialog = new CommonTipsDialog(getContext(), "确认补充邀请人信息吗?", "邀请码: " + inviteCustomerId).setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {

            @Override
            public void onConfirm() {
                bindInviter(inviteCustomerId);
            }

            @Override
            public void onCancel() {

            }
        });
        new PopupBuilder(getContext()).asCustom(inviteDialog);
        inviteDialog.show();
    }

    public final void bindInviter(String inviteCustomerId) {
        ApiClient.getInstance().bindInvite(inviteCustomerId).enqueue(new ApiCallback<BindVillageResult>() {
            @Override
            public void onSuccess(BindVillageResult data) {
                ToastUtil2.show(activity, "您已成功绑定邀请人!");
                // Updates the local flag so a later scan of an inviter code is refused without
                // reloading the profile.
                hasInviter = true;
            }

            @Override
            public void onError(String errorMessage) {
                showMessage(errorMessage);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Must match the request code used in onClick when the picker is launched.
        final int REQUEST_CODE_SELECT = 17;
        // 1004: result code of the image picker when images were chosen
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // Only the first item is used, which matches the select limit of 1 set in onClick.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                decodeQrImage(images.get(0).path);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v == albumTabText) {
            ImagePicker imagePicker = ImagePicker.getInstance();
            // Single-image mode with no cropping; the picker also offers the camera.
            imagePicker.setImageLoader(new GlideImageLoader());
            imagePicker.setShowCamera(true);
            imagePicker.setSelectLimit(1);
            imagePicker.setCrop(false);
            imagePicker.setMultiMode(false);
            Intent intent = new Intent(getActivity(), ImageGridActivity.class);
            final int REQUEST_CODE_SELECT = 17;
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        }
    }

    public final void decodeQrImage(final String picturePath) {
        // Decoding runs on a new thread so the UI thread does not block on image work. The loading
        // indicator is hidden on the UI thread after the result is handled.
        showLoading("正在解析二维码");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String result = QrDecoder.decodeFromPath(picturePath);
                    // Tries decoding from the file path first. Only if that gives an empty result
                    // does it decode a bitmap through the content resolver and try again. The
                    // result, even if empty, goes to onScanQRCodeSuccess, which reports an empty
                    // result as a failure.
                    final String decoded = StringUtils.isEmpty(result)
                            ? QrDecoder.decodeFromBitmap(BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(Uri.fromFile(new File(picturePath)))))
                            : result;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Posted to the UI thread because onScanQRCodeSuccess shows messages
                            // and dialogs, touches the scan view and can replace fragments.
                            onScanQRCodeSuccess(decoded);
                            hideLoading();
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    // Loads the details for the scanned type, then opens the matching action popup
    public final void handleScanResult(final ScanResult sr) {
        // Types 0, 1, 2, 3, 4 and 7 start a network fetch. The callbacks for those fetches receive
        // this fragment and the ScanResult. Other type values do nothing here.
        if (sr.type == 0) {
            fetchVideoDetail(sr);
        } else if (sr.type == 1) {
            fetchAutherDetail(sr);
        } else if (sr.type == 2) {
            fetchVillageDetail(sr);
        } else if (sr.type == 3) {
            fetchProduct(sr);
        } else if (sr.type == 7) {
            fetchPinProduct(sr);
        } else if (sr.type == 4) {
            fetchLiveDetail(sr);
        } else if (sr.type == 8) {
            // Type 8 makes no fetch of its own. It waits 400 ms for the customer lookup started
            // just before this call, and shows the popup only if authInfo has arrived by then.
            new Handler().postDelayed(() -> {
                if (StringUtils2.isNotEmpty(authInfo)) {
                    showActionPopup(8);
                }
            }, 400);
        }
    }


    public final void fetchLiveDetail(ScanResult sr) {
        ApiClient.getInstance().getPlaybackInfo(sr.village_id, sr.id, sr.type).enqueue(new LiveInfoCallback(this, sr));
    }


    public final void fetchPinProduct(ScanResult sr) {
        // Also sends the current user's customer id, so profile must be loaded before a group-buy
        // code is scanned.
        ApiClient.getInstance().getRelayDetail(sr.id, sr.ssg_id, sr.ems_id, profile.customer_id).enqueue(new ProductInfoCallback(this, sr));
    }

    public final void fetchProduct(ScanResult sr) {
        ApiClient.getInstance().getGoodsDetail(sr.id, 0, sr.ssg_id).enqueue(new CommodityInfoCallback(this, sr));
    }

    public final void fetchVillageDetail(ScanResult sr) {
        // The village id is sent as a string, converted with String.valueOf.
        ApiClient.getInstance().getVillageDetail(String.valueOf(sr.id)).enqueue(new VillageDetailCallback(this, sr));

    }

    public final void fetchAutherDetail(ScanResult sr) {
        ApiClient.getInstance().getCustomerInfo(sr.id).enqueue(new AutherDetailCallback(this, sr));
    }

    public void fetchVideoDetail(ScanResult sr) {
        ApiClient.getInstance().getShareDetail(sr.id).enqueue(new VillagerListCallback(this, sr));
    }


}

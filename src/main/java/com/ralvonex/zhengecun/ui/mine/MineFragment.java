/*
 * Renders the user's profile page: the header, counters, order badges, a pager of content tabs and
 * a side drawer. Resuming the fragment and most EventBus events call refreshUserInfo, which asks
 * the presenter for fresh data. The presenter answers through the MineView callbacks, mainly
 * applyUserInfo, which caches the values in fields and app preferences and fills every view. A
 * backdrop change runs through a permission check, the image picker, onActivityResult, uploadCover
 * and loadBackdrop. Event and view bindings are set up in onCreateView and released in
 * onDestroyView.
 */
package com.ralvonex.zhengecun.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.chen.baseui.activity.BaseActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.igexin.sdk.PushManager;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.MyOrderActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.shopcar.ShopCarActivity;
import com.ralvonex.zhengecun.ui.main.common.webview.WebViewNoTitileActivity;
import com.ralvonex.zhengecun.ui.mine.minebottom.MineBottomFragment;
import com.ralvonex.zhengecun.ui.mine.minecollect.MineCollectGoodsFragment;
import com.ralvonex.zhengecun.ui.mine.minecommunity.myvillage.MyVillageFragment;
import com.ralvonex.zhengecun.ui.mine.myfans.MyFansFragment;
import com.ralvonex.zhengecun.ui.mine.myfollow.MyFollowFragment;
import com.ralvonex.zhengecun.ui.mine.mylive.MyLiveFragment;
import com.ralvonex.zhengecun.ui.mine.nav.myrefunds.MyRefundsFragment;
import com.ralvonex.zhengecun.ui.mine.nav.xiaoerauth.XiaoErAuthFragment;
import com.ralvonex.zhengecun.ui.mine.nav.xiaoercenter.XiaoErServiceCenterFragment;
import com.ralvonex.zhengecun.ui.mine.setting.SettingFragment;
import com.ralvonex.zhengecun.ui.mine.setting.edituserinfo.EditUserFragment;
import com.ralvonex.zhengecun.ui.mine.setting.edituserinfo.ZhenGeCunCodeFragment;
import com.ralvonex.zhengecun.ui.mine.setting.settled.receivevillage.VillagePreViewFragment;
import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;
import com.ralvonex.zhengecun.widget.popup.ReportTipsDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.AgeCalculator;
import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.AutherDetailData;
import unnamed.BaseFragmentPagerAdapter;
import unnamed.BaseMvpFragment;
import unnamed.MobileBindEvent;
import unnamed.BindVillageResult;
import unnamed.CollectEvent;
import unnamed.CountFormatter;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentNavigator;
import unnamed.ImageConfig;
import unnamed.ImageDialog;
import unnamed.UploadZone;
import unnamed.ImageLoader;
import unnamed.ImageLoader2;
import unnamed.ImageOptions;
import unnamed.LiveStateResponse;
import unnamed.Logger2;
import unnamed.LoginSuccessEvent;
import unnamed.LogoutEvent;
import unnamed.MineView;
import unnamed.PermissionHelper;
import unnamed.PermissionRequest;
import unnamed.MediaTypes;
import unnamed.PictureOptionsApplier;
import unnamed.PictureSelectionOptions;
import unnamed.MediaPicker;
import unnamed.PictureSelectorConfig;
import unnamed.PopupBuilder;
import unnamed.QuitVillageEvent;
import unnamed.RefreshMineEvent;
import unnamed.ScanQrFragment;
import unnamed.UserManager;
import unnamed.StringUtils2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.SubscribeUserEvent;
import unnamed.UnsubscribeUserEvent;
import unnamed.UserInfoUpdatedEvent;
import unnamed.UploadCompleteListener;
import unnamed.UploadResult;
import unnamed.UploadTokenResponse;
import unnamed.UserInfoBean;
import unnamed.VillageCircleFragment;
import unnamed.VillageManager;
import unnamed.VillageSubscribeEvent;
import unnamed.VillageUnsubscribeEvent;
import unnamed.XiaoErStatusResponse;


public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineView, NavigationView.OnNavigationItemSelectedListener {

    public TextView tvVillage;
    public TextView tvTab4;
    public ImageView ivMineMedal;
    public View viewLine;
    public LinearLayout llMyLive;
    public ImageView ivMineScan;
    public ImageView ivMineQrcode;
    public RelativeLayout rlWaitReceipt;
    public RelativeLayout ivNavBottom;
    public NavigationView mNavigationView;
    public TextView tvSex;
    public SyBoldTextView tvName;
    public TextView tvFlyNo;
    public RelativeLayout rlWaitShip;
    public DrawerLayout drawerLayout;
    public AppBarLayout appBarLayout;
    public CollapsingToolbarLayout collapsingToolbarLayout;
    public ImageView ivMineMore;
    public LinearLayout llSex;
    public LinearLayout llMyOrder;
    public TextView tvAge;
    public TextView tvTab2;
    public TextView tvTab3;
    public TextView tvTab1;
    public LinearLayout llMyHometown;
    public TextView tvFansNum;
    public LinearLayout llMyFans;
    public TextView tvHometownNum;
    public TextView tvGuanzhuNum;
    public LinearLayout llGuanzhu;
    public TextView tvIntroduction;
    public RelativeLayout rlWaitPay;
    public TextView tvWaitPayNum;
    public TextView tvWaitReceiptNum;
    public RelativeLayout rlWaitComment;
    public TextView tvWaitShipNum;
    public TextView tvWaitCommentNum;
    public LinearLayout ivEditUser;
    public ImageView ivAvatar;
    public TextView tvPraiseNum;
    public ImageView medalStyle;
    public TextView signIn;
    public ImageView ivSignIn;
    public LinearLayout llLoginStatus;
    public TextView tvPartyMember;
    public ImageView attestationIcon;
    public TextView attestationInfo;
    public ImageView ivTopBackdrop;
    public ImageView ivIsXiaoer;
    public ImageView ivSex;
    public ViewPager viewPager;
    /**
     * Result of the last picker run, replaced in onActivityResult for request 188 and then passed
     * to uploadMedia.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Checked again when the user returns from the permission settings page (request 1025); if all
     * are granted, the picker opens.
     */
    public static String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public Unbinder unbinder;
    public TabPagerAdapter tabAdapter;
    /**
     * Backing list for TabPagerAdapter, which reads it on every call, so clearing or refilling it
     * changes what the pager shows.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Titles served by getPageTitle, indexed by page position.
     */
    public final String[] tabTitles = {"视频", "动态", "点赞", "收藏"};
    /**
     * Read from the stored preference when the fragment is constructed, then replaced in
     * applyUserInfo; the logout dialog uses it to build the push alias it unbinds.
     */
    public String customerId = App.getString("customer_id", "");
    /**
     * Starts with a default image address and is overwritten, possibly with "", by applyUserInfo;
     * used for the avatar preview and passed to the profile editor.
     */
    public String avatarUrl = "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=249589786,2941481629&fm=26&gp=0.jpg";
    /**
     * Like birthday and introduction below, normalised to "" in applyUserInfo and handed to
     * EditUserFragment. loadBackdrop also sends it with the new background.
     */
    public String nickname = "";
    public String birthday = "";
    public String introduction = "";
    /**
     * Gates the sign-in icon; set by onSignInSuccess and reset from is_sign on every
     * applyUserInfo.
     */
    public boolean isSigned = false;
    /**
     * Recreated on each showImagePreview call; the image's click listener dismisses whichever
     * dialog the field holds at that moment.
     */
    public ImageDialog previewDialog;
    public ImageView ivHeaderAvatar;
    public TextView tvHeaderName;
    public Toolbar toolbar;
    /**
     * Built by initUploadManager during initView, so it must exist before uploadCover runs.
     */
    public PictureOptionsApplier uploadManager;
    /**
     * Set once a local cover upload starts; from then on applyUserInfo stops overwriting the
     * backdrop with the server image.
     */
    public String photoPath;
    public String photoDate;
    public CommonTipsDialog tipsDialog;
    public ReportTipsDialog reportDialog;

    /**
     * Colours the label at index item with the highlight colour and the other three with the
     * normal colour. For example, item 2 highlights tvTab3 only. Any value outside 0..3 leaves all
     * colours unchanged.
     */
    public final void selectTab(int item) {
        if (item == 0) {
            tvTab1.setTextColor(getResources().getColor(2131100030));
            tvTab2.setTextColor(getResources().getColor(2131100036));
            tvTab3.setTextColor(getResources().getColor(2131100036));
            tvTab4.setTextColor(getResources().getColor(2131100036));
        } else if (item == 1) {
            tvTab1.setTextColor(getResources().getColor(2131100036));
            tvTab2.setTextColor(getResources().getColor(2131100030));
            tvTab3.setTextColor(getResources().getColor(2131100036));
            tvTab4.setTextColor(getResources().getColor(2131100036));
        } else if (item == 2) {
            tvTab1.setTextColor(getResources().getColor(2131100036));
            tvTab2.setTextColor(getResources().getColor(2131100036));
            tvTab3.setTextColor(getResources().getColor(2131100030));
            tvTab4.setTextColor(getResources().getColor(2131100036));
        } else if (item == 3) {
            tvTab1.setTextColor(getResources().getColor(2131100036));
            tvTab2.setTextColor(getResources().getColor(2131100036));
            tvTab3.setTextColor(getResources().getColor(2131100036));
            tvTab4.setTextColor(getResources().getColor(2131100030));
        }
    }

    @Override
    public int getLayoutId() {
        // Layout resource that the base fragment inflates in its own onCreateView.
        return 2131493206;
    }

    @Override
    public void showMessage(String message) {
        Logger2.log(message);
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // Closing the drawer on pause keeps it from still being open when the user comes back to
        // this page.
        drawerLayout.closeDrawers();
        Logger2.debug("Mine", "onFragmentPause");
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        Logger2.debug("Mine", "onFragmentResume");
        // A logged-in user gets a non-forced refresh plus a live-status query. Otherwise the
        // header is reset to placeholder values without any network call.
        if (UserManager.getInstance().isLoggedIn()) {
            refreshUserInfo(false);
            mPresenter.getLiveInfo();
        } else {
            showLoggedOutState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectGoodsEvent(CollectEvent event) {
        // Collecting goods changes the collect count shown on the fourth tab label, so the profile
        // is reloaded.
        refreshUserInfo(false);
    }

    /**
     * Opens a single-image gallery (min and max both 1) that also offers the camera and compresses
     * the result. forResult(188) is the request code that onActivityResult matches to pick up the
     * chosen file.
     */
    public final void openPicturePicker() {
        PictureSelectionOptions options = MediaPicker.create(this).openGallery(MediaTypes.ofImage());
        options.theme(2131886913);
        options.maxSelectNum(1);
        options.minSelectNum(1);
        options.imageSpanCount(4);
        options.selectionMode(1);
        options.previewImage(true);
        options.compressGrade(3);
        options.isCamera(true);
        options.isZoomAnim(true);
        options.enableCrop(false);
        options.compress(true);
        options.compressMode(1);
        options.glideOverride(160, 160);
        options.isGif(false);
        options.openClickSound(false);
        options.previewEggs(false);
        options.forResult(188);
    }

    /**
     * Sets up the uploader with 90-second connect and response timeouts, HTTPS, concurrent
     * resumable upload and at most 3 retries.
     */
    public final void initUploadManager() {
        PictureSelectorConfig.PictureSelectorConfigBuilder builder = new PictureSelectorConfig.PictureSelectorConfigBuilder();
        builder.connectTimeout(90);
        builder.useHttps(true);
        builder.useConcurrentResumeUpload(true);
        builder.retryMax(3);
        builder.responseTimeout(90);
        builder.zone(UploadZone.DEFAULT);
        PictureSelectorConfig config = builder.build();
        uploadManager = new PictureOptionsApplier(config);
    }


    /**
     * Rebuilds the pager from scratch. It clears the page list and old adapter, then adds three
     * pages with a new adapter on the child fragment manager. The new adapter picks up the current
     * customerId. An offscreen limit of 3 keeps every page alive while the user swipes. Called
     * after a forced info load and on RefreshMineEvent.
     */
    public final void setupViewPager() {
        fragments.clear();
        viewPager.removeAllViewsInLayout();
        tabAdapter = null;
        fragments.add(MineBottomFragment.newInstance(1, ""));
        fragments.add(VillageCircleFragment.newInstance(customerId, 1));
        fragments.add(MineBottomFragment.newInstance(2, ""));
        tabAdapter = new TabPagerAdapter(getChildFragmentManager());
        selectTab(0);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(tabAdapter);
        viewPager.setCurrentItem(0);
    }

    /**
     * Puts the header into its logged-out look: placeholder name, default backdrop and avatar,
     * hidden sex, age and village, and zeroed counters. Tab labels and order badges are left as
     * they were.
     */
    public final void showLoggedOutState() {
        tvName.setText("未登录");
        ImageLoader.load(ivTopBackdrop, 2131231354);
        ImageLoader.loadCircle(this.mContext, ivAvatar, 2131623939);
        tvFlyNo.setText("");
        llSex.setVisibility(View.GONE);
        tvAge.setVisibility(View.GONE);
        tvVillage.setVisibility(View.GONE);
        tvFansNum.setText("0");
        tvGuanzhuNum.setText("0");
        tvHometownNum.setText("0");
    }

    /**
     * The order matters. The uploader is created first, the pager gets its pages before the
     * listener is attached, and the drawer header must be inflated before getHeaderView(0) can
     * return it.
     */
    @Override
    public void initView(View view) {
        setBackEnabled(false);
        titleBar.setVisibility(View.GONE);
        setStatusBarVisibility(View.GONE);
        initUploadManager();
        fragments.add(MineBottomFragment.newInstance(1, ""));
        fragments.add(VillageCircleFragment.newInstance(customerId, 1));
        fragments.add(MineBottomFragment.newInstance(2, ""));
        tabAdapter = new TabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(tabAdapter);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
        selectTab(0);
        mNavigationView.inflateHeaderView(2131493577);
        mNavigationView.setItemIconTintList(null);
        mNavigationView.setNavigationItemSelectedListener(this);
        View headerView = mNavigationView.getHeaderView(0);
        ImageView headerIcon = headerView.findViewById(2131297292);
        ivHeaderAvatar = headerView.findViewById(2131297290);
        tvHeaderName = headerView.findViewById(2131298973);
        ivSignIn = headerView.findViewById(2131297374);
        ivSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps after a successful sign-in are ignored until applyUserInfo reports is_sign
                // as 0 again.
                if (isSigned) return;
                mPresenter.signIn();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the label colours in step when the user swipes instead of tapping a label.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOutEevent(LogoutEvent event) {
        // Posted by this fragment's own logout dialog as well as from elsewhere; either way the
        // header falls back to its logged-out look.
        showLoggedOutState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginsuccess(LoginSuccessEvent event) {
        // Passes true so the forced branch in applyUserInfo binds the push alias and rebuilds the
        // pager for the new account.
        refreshUserInfo(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newBindedMobile(MobileBindEvent event) {
        // Also forced, because the account behind the page may have changed after binding a mobile
        // number.
        refreshUserInfo(true);
    }

    /**
     * Tells the server the new background together with the current nickname. The image is shown
     * only after the server accepts it; a failure only shows a toast and keeps the old backdrop.
     */
    public final void loadBackdrop(final String url) {
        ApiService.getInstance().updateCustomerBackground(nickname, url).enqueue(new ApiCallback<BindVillageResult>() {
            @Override
            public void onSuccess(BindVillageResult value) {
                ImageLoader.load(ivTopBackdrop, url);
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // back from the permission settings page
        if (requestCode == 1025) {
            // Permissions still missing after the settings page lead to the forced dialog again,
            // which sends the user back to settings.
            if (PermissionRequest.isGranted((Context) this.mContext, permissions)) {
                openPicturePicker();
            } else {
                showPermissionDialog(true);
            }
        }
        // Checked separately from the 1025 branch, so one result never triggers both. A cancelled
        // pick has a non-OK result code and is ignored, as is an empty selection.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            this.selectedMedia = MediaPicker.obtainResult(data);
            if (!StringUtils2.isEmpty(selectedMedia)) {
                uploadMedia(selectedMedia);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds after the base class has inflated the layout. EventBus registration is
        // paired with the unregister in onDestroyView.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, contentView);
        EventBus.getDefault().register(this);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding and unregistering here stop events that arrive later from touching views that
        // no longer exist.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    public void onViewClicked(View view) {
        // Dispatches clicks by view id. Each branch returns, so only one action runs per click.
        switch (view.getId()) {
            case 2131297164:
                if (!StringUtils2.isEmpty(avatarUrl)) {
                    showImagePreview(avatarUrl);
                }
                return;
            case 2131297216:
            case 2131298903:
                // The sex code for the editor is derived from the label: "男" gives 1 and anything
                // else, including a hidden or empty label, gives 2.
                FragmentNavigator.addFragment(getFragmentManager(), EditUserFragment.newInstance(avatarUrl, nickname, birthday, introduction, tvSex.getText().equals("男") ? 1 : 2), BaseActivity.containerId);
                return;
            case 2131297277:
            case 2131297851:
                // Opens the medal page in a web view with the stored token appended as a query
                // parameter.
                WebViewNoTitileActivity.start(mContext, "https://h5.app.example/#/medal?auth=" + App.getString("token", "") + "&comfrom=app", false);
                return;
            case 2131297278:
                // 5 is Gravity.RIGHT, the side the drawer is opened from; the drawer-closing calls
                // below use the same value.
                drawerLayout.openDrawer(5);
                return;
            case 2131297279:
                FragmentNavigator.addFragment(getFragmentManager(), new ZhenGeCunCodeFragment(), BaseActivity.containerId);
                return;
            case 2131297280:
                String[] permissions = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                };
                // The scanner needs storage and camera access, so it opens only after
                // PermissionHelper reports the grant. 10000 is passed through as the request code.
                PermissionHelper.request(this.mContext, Arrays.asList(permissions), () -> {
                    FragmentNavigator.addFragment(getFragmentManager(), ScanQrFragment.newInstance(0), BaseActivity.containerId);
                }, 10000);

                return;
            case 2131297291:
                FragmentNavigator.addFragment(getFragmentManager(), new VillagePreViewFragment(), BaseActivity.containerId);
                drawerLayout.closeDrawer(5);
                return;
            case 2131297407:
                // Starts the permission flow for changing the backdrop. The presenter answers with
                // openCamera on success or onPermissionDenied on refusal.
                mPresenter.requestPermissions((Activity) this.mContext);
                return;
            case 2131297619:
                FragmentNavigator.addFragment(getFragmentManager(), new MyFollowFragment(), BaseActivity.containerId);
                return;
            case 2131297671:
                FragmentNavigator.addFragment(getFragmentManager(), MyFansFragment.newInstance(App.getString("customer_id", ""), 0), BaseActivity.containerId);
                return;
            case 2131297672:
                FragmentNavigator.addFragment(getFragmentManager(), new MyVillageFragment(), BaseActivity.containerId);
                return;
            case 2131297674:
                FragmentNavigator.addFragment(getFragmentManager(), new MyLiveFragment(), BaseActivity.containerId);
                return;
            case 2131297675:
                // -1 opens the order list without a status filter. The wait-pay, wait-ship,
                // wait-receipt and wait-comment shortcuts below pass 1 to 4, matching the
                // order_count fields status_1 to status_4 used for their badges.
                MyOrderActivity.start(this.mContext, -1);
                return;
            case 2131298283:
                MyOrderActivity.start(this.mContext, 4);
                return;
            case 2131298284:
                MyOrderActivity.start(this.mContext, 1);
                return;
            case 2131298285:
                MyOrderActivity.start(this.mContext, 3);
                return;
            case 2131298286:
                MyOrderActivity.start(this.mContext, 2);
                return;
            case 2131299159:
                // Each tab label sets its colour first and then moves the pager. The page listener
                // calls selectTab again with the same index, which has no further effect.
                selectTab(0);
                viewPager.setCurrentItem(0);
                return;
            case 2131299160:
                selectTab(1);
                viewPager.setCurrentItem(1);
                return;
            case 2131299161:
                selectTab(2);
                viewPager.setCurrentItem(2);
                return;
            case 2131299162:
                selectTab(3);
                viewPager.setCurrentItem(3);
                return;
            default:
                break;
        }
    }

    /**
     * Shows the image in a dialog as wide as the display, fading it in over 300 ms. Tapping the
     * image closes the dialog.
     */
    public final void showImagePreview(String url) {
        View viewer = getLayoutInflater().inflate(2131493303, null);
        ImageView image = viewer.findViewById(R.id.image);
        ImageConfig.Builder builder = new ImageConfig.Builder(300);
        builder.setCrossFadeEnabled(true);
        ImageConfig config = builder.build();
        ImageLoader2.with(this).load(url)
                .transition(ImageOptions.withCrossFade(config))
                .into(image);
        previewDialog = new ImageDialog(this.mContext, 0, 0, viewer, 2131886327);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = previewDialog.getWindow().getAttributes();
        params.width = display.getWidth();
        previewDialog.getWindow().setAttributes(params);
        previewDialog.show();
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewDialog.dismiss();
            }
        });
    }

    @Override
    public void showFailure(String message) {
        showToast(message);
    }

    public final void unbindCid(final String cid) {
        // Tells the server to drop the push id. Only success is logged; failures are silently
        // ignored, so logout goes ahead either way.
        ApiService.getInstance().unbindCid(cid).enqueue(new ApiCallback<AutherDetailData>() {
            @Override
            public void onSuccess(AutherDetailData value) {
                Logger2.log("解除绑定个推cid成功");
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void quitVillageEvent(QuitVillageEvent event) {
        // Leaving a village changes the village count in the header.
        refreshUserInfo(false);
    }

    /**
     * Records the local path first, so a profile refresh racing the upload does not overwrite the
     * backdrop. It then requests an upload token for the storage key, uploads the file, and on
     * success passes the public address to loadBackdrop.
     */
    public final void uploadCover(final String image) {
        this.photoPath = image;
        long timeStamp = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        // yyyyMMdd in the device's default time zone gives an eight-digit date folder segment.
        photoDate = sdf.format(timeStamp);
        LogUtils.e("照片路径：" + image);
        // The full local path is appended as-is, so a file "/sdcard/a.jpg" yields the prefix, the
        // eight-digit date, then "/sdcard/a.jpg". Every upload of the same path on the same day
        // reuses one key.
        final String key = "android/villageAdmin/cover/img/" + photoDate + image;
        ApiService.getInstance().getUploadToken(key).enqueue(new ApiCallback<UploadTokenResponse>() {
            @Override
            public void onSuccess(UploadTokenResponse response) {
                uploadManager.upload(image, key, response.upload_token, new UploadCompleteListener() {
                    @Override
                    public void onComplete(String key, UploadResult response, JSONObject rawResponse) {
                        if (response.isOk()) {
                            // The key returned by the uploader, not the local one, is joined to
                            // the image host to form the address sent to the server.
                            loadBackdrop("https://img.app.example/" + key);
                        } else {
                            showToast("图片上传失败!请重试哦~");
                        }
                    }
                }, null);
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }

            @Override
            public void onComplete() {
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMineAll(RefreshMineEvent event) {
        refreshUserInfo(false);
        setupViewPager();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeUser(SubscribeUserEvent event) {
        refreshUserInfo(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeVillage(VillageSubscribeEvent event) {
        refreshUserInfo(false);
    }

    @Override
    public void showNetworkError(String message) {
        showToast(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unSubscribeUser(UnsubscribeUserEvent event) {
        refreshUserInfo(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unSubscribeVillage(VillageUnsubscribeEvent event) {
        refreshUserInfo(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(UserInfoUpdatedEvent event) {
        // Goes straight to the presenter with a non-forced load, the same call that
        // refreshUserInfo(false) makes.
        mPresenter.getUserInfo(this.mContext, false);
    }

    @Override
    public void onLiveLoadFailed(String error) {
        showToast(error);
        // Hides the live entry so a failed lookup does not leave a stale link.
        llMyLive.setVisibility(View.GONE);
    }

    @Override
    public void openCamera() {
        openPicturePicker();
    }

    /**
     * Forwards the flag to the presenter. Judging from applyUserInfo, true is what selects the
     * push-alias binding and pager rebuild there.
     */
    public final void refreshUserInfo(boolean present) {
        mPresenter.getUserInfo(this.mContext, present);
    }

    /**
     * Two modes. In forced mode the system refused outright, so confirming opens the permission
     * settings page, whose return is handled by the 1025 branch of onActivityResult. Otherwise
     * confirming asks for the permissions again through the presenter. Cancel does nothing.
     */
    public final void showPermissionDialog(final boolean forcePermission) {
        String message = forcePermission ? "必要权限被拒绝授权，需要手动授予权限哦" : "获取权限失败将无法直接换背景图,是否重新获取？";
        tipsDialog = new CommonTipsDialog(this.mContext, "温馨提示", message)
                .setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        if (forcePermission) {
                            PermissionRequest.startPermissionActivity(MineFragment.this, new String[]{Manifest.permission.CALL_PHONE});
                        } else {
                            mPresenter.requestPermissions((Activity) mContext);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        // The builder is created around the dialog before show() is called.
        new PopupBuilder.Builder(this.mContext).asCustom(tipsDialog);
        tipsDialog.show();
    }

    @Override
    public void onPermissionDenied(boolean forcePermission) {
        showPermissionDialog(forcePermission);
    }

    @Override
    public void showLiveState(LiveStateResponse response) {
        // The live entry and the divider line are shown one at a time: an empty data field hides
        // the entry and shows the line, and any data does the reverse.
        llMyLive.setVisibility(StringUtils2.isEmpty(response.data) ? View.GONE : View.VISIBLE);
        viewLine.setVisibility(StringUtils2.isEmpty(response.data) ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onSignInSuccess(AutherDetailData autherDetailData) {
        showToast("签到成功");
        // Flipping the flag makes further icon taps no-ops until the next profile load resets it.
        isSigned = true;
        ivSignIn.setImageResource(2131231562);
    }

    @Override
    public void applyUserInfo(UserInfoBean userInfo, boolean isforced) {
        // An empty result changes nothing, so the previous values stay on screen.
        if (StringUtils2.isEmpty(userInfo)) {
            return;
        }
        // Assigned before the forced branch so that setupViewPager builds the village page for the
        // new account.
        customerId = userInfo.customer_id;
        try {
            App.getInstance().setMineInfoBean(userInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only forced loads (login, mobile binding) bind the push alias "cid_android_" plus the id
        // and rebuild the pages.
        if (isforced) {
            PushManager.getInstance().bindAlias(this.mContext, "cid_android_" + userInfo.customer_id);
            setupViewPager();
        }
        // 0 and 3 are treated as an expired account and 2 as a banned one, each showing the logout
        // dialog; 1 and any other value pass silently. The rest of the method still runs, so the
        // page fills while the dialog is open.
        switch (userInfo.status) {
            case 0:
                showLogoutDialog("异常提示", "抱歉您的账户已失效,即将退出");
                break;
            case 1:
                break;
            case 2:
                showLogoutDialog("异常提示", "抱歉您的账户已被封禁,即将退出");
                break;
            case 3:
                showLogoutDialog("异常提示", "抱歉您的账户已失效,即将退出");
                break;
        }
        App.put("isAuth", userInfo.is_auth);
        App.put("customer_id", userInfo.customer_id);
        App.put("mynickname", userInfo.nickname);
        App.put("myavatar", userInfo.avatar);
        // Null or empty values become "" so the preview check and the editor never receive null.
        this.avatarUrl = StringUtils2.isEmpty(userInfo.avatar) ? "" : userInfo.avatar;
        this.nickname = StringUtils2.isEmpty(userInfo.nickname) ? "" : userInfo.nickname;
        this.birthday = StringUtils2.isEmpty(userInfo.birthday) ? "" : userInfo.birthday;
        this.introduction = StringUtils2.isEmpty(userInfo.profile) ? "" : userInfo.profile;
        tvFlyNo.setText(StringUtils2.isEmpty(userInfo.customer_id) ? "" : "飞村号：" + userInfo.customer_id);
        tvPartyMember.setVisibility(userInfo.party_member == 1 ? View.VISIBLE : View.GONE);
        ImageLoader.loadWithBorder(this.mContext, this.ivHeaderAvatar, StringUtils2.isEmpty(userInfo.avatar) ? 2131231440 : userInfo.avatar, 4.0f, this.mContext.getResources().getColor(2131099774));
        // The drawer header and main name fall back to the mobile number when no nickname is set.
        this.tvHeaderName.setText(StringUtils2.isEmpty(userInfo.nickname) ? userInfo.mobile : userInfo.nickname);
        ImageLoader.loadWithBorder(this.mContext, this.ivAvatar, StringUtils2.isEmpty(userInfo.avatar) ? 2131623939 : userInfo.avatar, 5.0f, this.mContext.getResources().getColor(2131099774));
        // Type 0 hides the badge. Types 1 to 3 choose an icon, while any other non-zero type shows
        // the text but keeps whatever icon was last set.
        if (userInfo.certification_type == 0) {
            attestationIcon.setVisibility(View.GONE);
            attestationInfo.setVisibility(View.GONE);
        } else {
            attestationIcon.setVisibility(View.VISIBLE);
            attestationInfo.setVisibility(View.VISIBLE);
            attestationInfo.setText(StringUtils2.isEmpty(userInfo.certification_content) ? "" : userInfo.certification_content);
            if (userInfo.certification_type == 1) {
                attestationIcon.setImageResource(2131231695);
            } else if (userInfo.certification_type == 2) {
                attestationIcon.setImageResource(2131231696);
            } else if (userInfo.certification_type == 3) {
                attestationIcon.setImageResource(2131231697);
            }
        }
        tvName.setText(StringUtils2.isEmpty(userInfo.nickname) ? userInfo.mobile : userInfo.nickname);
        // 0 means unset and hides the whole sex row. 1 shows the male icon and "男", and any other
        // value shows the female icon and "女". The editor later reads this label back.
        if (userInfo.sex == 0) {
            llSex.setVisibility(View.GONE);
            tvSex.setVisibility(View.GONE);
            ivSex.setVisibility(View.GONE);
        } else {
            llSex.setVisibility(View.VISIBLE);
            tvSex.setVisibility(View.VISIBLE);
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(userInfo.sex == 1 ? 2131231536 : 2131231538);
            tvSex.setText(userInfo.sex == 1 ? "男" : "女");
        }

        // "0000-00-00" is treated like an empty birthday, so no age is shown.
        if (StringUtils2.isEmpty(userInfo.birthday) || userInfo.birthday.equals("0000-00-00")) {
            tvAge.setVisibility(View.GONE);
        } else {
            tvAge.setVisibility(View.VISIBLE);
            tvAge.setText(AgeCalculator.getAge(userInfo.birthday));
        }
        if (StringUtils2.isEmpty(userInfo.profile)) {
            tvIntroduction.setVisibility(View.GONE);
        } else {
            tvIntroduction.setVisibility(View.VISIBLE);
            tvIntroduction.setText(userInfo.profile);
        }

        // Once a cover was uploaded in this fragment, the server image no longer replaces the
        // backdrop.
        if (this.photoPath == null) {
            ImageLoader.load(ivTopBackdrop, StringUtils2.isEmpty(userInfo.bg_img) ? 2131231354 : userInfo.bg_img);
        }
        tvPraiseNum.setText(CountFormatter.format(userInfo.got_like_count));
        tvFansNum.setText(CountFormatter.format(userInfo.fans_count));
        tvGuanzhuNum.setText(CountFormatter.format(userInfo.follow_count));
        tvHometownNum.setText(CountFormatter.format(userInfo.village_count));
        // Any non-zero is_sign counts as signed in and shows the signed icon.
        isSigned = userInfo.is_sign == 0 ? false : true;
        ivSignIn.setImageResource(userInfo.is_sign == 0 ? 2131231563 : 2131231562);
        // With no sower_info at all the badge takes no space (GONE). With info present, a status
        // other than 1 hides it but keeps its space (INVISIBLE).
        if (StringUtils2.isNotEmpty(userInfo.sower_info)) {
            ivIsXiaoer.setVisibility(userInfo.sower_info.status == 1 ? View.VISIBLE : View.INVISIBLE);
        } else {
            ivIsXiaoer.setVisibility(View.GONE);
        }
        tvTab1.setText(String.format("作品%s", CountFormatter.format(userInfo.share_count)));
        tvTab2.setText(String.format("动态%s", CountFormatter.format(userInfo.show_count)));
        tvTab3.setText(String.format("点赞%s", CountFormatter.format(userInfo.like_count)));
        tvTab4.setText(String.format("收藏%s", CountFormatter.format(userInfo.goods_count)));

        // Each order badge disappears at zero, so only statuses with pending orders show a number.
        tvWaitPayNum.setVisibility(userInfo.order_count.status_1 == 0 ? View.GONE : View.VISIBLE);
        tvWaitPayNum.setText(String.format("%d", userInfo.order_count.status_1));
        tvWaitShipNum.setVisibility(userInfo.order_count.status_2 == 0 ? View.GONE : View.VISIBLE);
        tvWaitShipNum.setText(String.format("%d", userInfo.order_count.status_2));
        tvWaitReceiptNum.setVisibility(userInfo.order_count.status_3 == 0 ? View.GONE : View.VISIBLE);
        tvWaitReceiptNum.setText(String.format("%d", userInfo.order_count.status_3));
        tvWaitCommentNum.setVisibility(userInfo.order_count.status_4 == 0 ? View.GONE : View.VISIBLE);
        tvWaitCommentNum.setText(String.format("%d", userInfo.order_count.status_4));
        // The medal area is updated only when medal info is present; otherwise it keeps its
        // previous contents. An empty medal image falls back to a local drawable.
        if (userInfo.medal_info != null) {
            ImageLoader.display(medalStyle, !TextUtils.isEmpty(userInfo.medal_info.medal_info) ? userInfo.medal_info.medal_info : 2131231751);
            signIn.setText(String.format("%s枚勋章", userInfo.medal_info.medal_totle));
        }
    }

    /**
     * Confirming clears the login preferences, token and user manager, then posts LogoutEvent so
     * this page and others reset. If an id is known, it unbinds the push alias both locally and on
     * the server, and finally closes the village manager.
     */
    public final void showLogoutDialog(String title, String content) {
        reportDialog = new ReportTipsDialog(getContext(), title, content)
                .setOnActionListener(new ReportTipsDialog.OnActionListener() {
                    @Override
                    public void onConfirm() {
                        App.put("isLogin", false);
                        App.put("role", 0);
                        App.put("isAuth", 0);
                        UserManager.getInstance().setLoggedIn(false);
                        App.put("token", "");
                        UserManager.getInstance().clear();
                        showToast("账户已退出!");
                        EventBus.getDefault().post(new LogoutEvent());
                        if (!StringUtils2.isEmpty(customerId)) {
                            // customerId is not cleared by the logout above, so it still names the
                            // account that is leaving when the alias is built.
                            PushManager.getInstance().unBindAlias(mContext, "cid_android_" + com.ralvonex.zhengecun.ui.mine.MineFragment.this.customerId, true);
                            unbindCid("cid_android_" + com.ralvonex.zhengecun.ui.mine.MineFragment.this.customerId);
                        }
                        VillageManager.getInstance().close();
                    }
                });
        new PopupBuilder.Builder(getContext()).asCustom(reportDialog);
        reportDialog.show();
    }

    @Override
    public void onXiaoerStatus(XiaoErStatusResponse status) {
        // No status record opens the auth form with -1. Status 1 opens the service center with
        // both images, and any other status reopens the auth form with that status and its first
        // image.
        if (status == null) {
            FragmentNavigator.addFragment(getFragmentManager(), XiaoErAuthFragment.newInstance(-1, null), BaseActivity.containerId);
        } else if (status.status == 1) {
            FragmentNavigator.addFragment(getFragmentManager(), XiaoErServiceCenterFragment.newInstance(status.status_1_image, status.status_2_image), BaseActivity.containerId);
        } else {
            FragmentNavigator.addFragment(getFragmentManager(), XiaoErAuthFragment.newInstance(status.status, status.status_1_image), BaseActivity.containerId);
        }
    }

    public final void uploadMedia(List<LocalMedia> selectedMedia) {
        // One cover upload per selected file; the picker limits selection to one, so this normally
        // runs once.
        for (int i = 0; i < selectedMedia.size(); i++) {
            uploadCover(selectedMedia.get(i).getRealPath());
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer closes before navigating, whichever item was picked.
        drawerLayout.closeDrawer(5);
        switch (item.getItemId()) {
            case 2131296714:
                FragmentNavigator.addFragment(getFragmentManager(), new MineCollectGoodsFragment(), BaseActivity.containerId);
                break;
            case 2131297130:
                FragmentNavigator.addFragment(getFragmentManager(), new MyRefundsFragment(), BaseActivity.containerId);
                break;
            case 2131297111:
                MyOrderActivity.start(this.mContext, -1);
                break;
            case 2131297112:
                ShopCarActivity.launch(this.mContext);
                break;
            case 2131297113:
                mPresenter.getXiaoErStatus();
                break;
            case 2131297114:
                Snackbar.make(drawerLayout, "功能尚未开放,敬请期待..", Snackbar.LENGTH_SHORT).show();
                break;
            case 2131297115:
                // Opens the same editor as the header edit buttons, with the same sex-code rule.
                FragmentNavigator.addFragment(getFragmentManager(), EditUserFragment.newInstance(avatarUrl, nickname, birthday, introduction, tvSex.getText().equals("男") ? 1 : 2), BaseActivity.containerId);
                break;
            case 2131297116:
                FragmentNavigator.addFragment(getFragmentManager(), new SettingFragment(), BaseActivity.containerId);
                break;
            default:
                break;
        }
        // Returning false tells NavigationView not to show the tapped item as selected.
        return false;
    }

    /**
     * Pages come straight from the outer fragments list on every call, so setupViewPager must
     * finish refilling that list before it sets the new adapter.
     */
    public class TabPagerAdapter extends BaseFragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are looked up in tabTitles by position, independent of which fragment sits at
            // that position.
            return tabTitles[position];
        }

    }

}

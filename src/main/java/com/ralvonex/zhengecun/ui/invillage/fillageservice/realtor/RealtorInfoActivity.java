/*
 * Shows one rental listing fetched by the id passed in the launching Intent, and lets the owner of
 * the listing edit, take down or delete it. initView binds the views and styles the status bar,
 * then initEvents wires the click handlers and starts loadRoom. Its success callback stores the
 * result in room, and fillRoomInfo fills the text, status labels and image banner. Handlers that
 * read room return early while it is still null. Owner actions go through showActionConfirm, whose
 * type code picks editing or a status change, while calling the landlord passes through a
 * permission request and then a confirm dialog.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseMvpActivity;
import com.ralvonex.zhengecun.ui.index.recommend.videoreport.VideoReportActivity;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor.presenter.RealtorPresenter;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import java.math.BigDecimal;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApiResult;
import unnamed.ConfirmCallback;
import unnamed.ConfirmDialog;
import unnamed.HouseInfoBean;
import unnamed.ImageLoader;
import unnamed.PermissionCallback;
import unnamed.PermissionRequest;
import unnamed.PopupBuilder;
import unnamed.RealtorView;
import unnamed.StatusBarConfig;

public class RealtorInfoActivity extends BaseMvpActivity<RealtorPresenter> implements RealtorView {
    public ImageView back;
    public TextView homeMoney;
    public Banner banner;
    public TextView num;
    public TextView infoReason;
    public TextView isSureRoom;
    public TextView infoStat;
    public TextView homeTitle;
    public TextView allTypeAnd;
    public TextView infoPath;
    public TextView infoArea;
    public TextView infoUnitType;
    public TextView homeName;
    public TextView infoCall;
    public TextView infoTime;
    public TextView infoAddress;
    public TextView infoContent;
    public TextView infoEdit;
    public TextView infoDel;
    public View line;
    /**
     * Last listing loaded by loadRoom; null until the request succeeds, which is why several click
     * handlers check it first.
     */
    public HouseInfoBean room;
    /**
     * Read from the "isMyType" extra, false when absent; decides whether the edit and delete
     * controls are shown.
     */
    public boolean isMyRoom;
    /**
     * Read from the "roomId" extra, 0 when absent; used both for loading and for status changes.
     */
    public int roomId;
    /**
     * Returned by ButterKnife.bind in initView and released in onDestroy.
     */
    public Unbinder unbinder;
    public ImageView realtorReport;
    public CommonTipsDialog tipsDialog;
    /**
     * Kept so the dialog's own listener can dismiss it; assigned from show() in
     * showPermissionDialog.
     */
    public ConfirmDialog permissionDialog;

    @Override
    public int getLayoutId() {
        return 2131492974;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void initView(View view) {
        // Binding must come first, because initEvents sets listeners on the fields this fills.
        unbinder = ButterKnife.bind(this, view);
        showPopup();
        initEvents();
    }

    public final void initEvents() {
        roomId = getIntent().getIntExtra("roomId", 0);
        isMyRoom = getIntent().getBooleanExtra("isMyType", false);

        back.setOnClickListener(v -> {
            finish();
        });
        infoReason.setOnClickListener(v -> {
            if (room == null) {
                return;
            }
            // Type 3 has no branch in showActionConfirm, so this dialog only shows the reason and
            // confirming does nothing further.
            showActionConfirm(3, "您的房源因“" + room.reason + "”已被管理员下架,如有疑惑请咨询村庄管理员");
        });
        realtorReport.setOnClickListener(v -> {
            Intent intent = new Intent(this, VideoReportActivity.class);
            if (room != null) {
                // Without a loaded room the report screen opens with only the report_type of 6 and
                // no report_id.
                intent.putExtra("report_id", String.valueOf(room.id));
            }
            intent.putExtra("report_type", 6);
            startActivity(intent);
        });
        infoEdit.setOnClickListener(v -> {
            showActionConfirm(0, "编辑房源信息后村委将重新审核,确认编辑房源信息吗?");
        });
        infoDel.setOnClickListener(v -> {
            if (room == null) {
                return;
            }
            // Status 1 is the live listing, so it can be taken down; any other status offers
            // deletion instead.
            if (room.status == 1) {
                showActionConfirm(1, "确认下架该房源吗？");
            } else {
                showActionConfirm(2, "确认删除该房源吗？");
            }
        });
        infoCall.setOnClickListener(v -> {
            if (room != null) {
                // TextUtils.isEmpty covers both a null and an empty number, and either case skips
                // the call.
                if (!TextUtils.isEmpty(room.mobile)) {
                    callPhone(room.mobile);
                }
            }
        });

        // Only starts the request; room stays null until onSuccess runs.
        loadRoom(roomId);


        // These defaults follow ownership alone; fillRoomInfo can then hide infoEdit and line
        // again for status 4.
        if (isMyRoom) {
            infoEdit.setVisibility(View.VISIBLE);
            infoDel.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            infoEdit.setVisibility(View.GONE);
            infoDel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

    }


    public final void showPopup() {

        // Sets a non-dark status bar font, fits content to the system windows, applies a colour
        // resource with alpha 0 and enables keyboard handling.
        StatusBarConfig.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .statusBarColor(2131099772, 0f)
                .keyboardEnable(true)
                .init();
    }


    public final void loadRoom(int roomId) {
        // onSuccess stores the bean before filling the views so click handlers can use it; a
        // failure only shows the message and leaves room as it was.
        ApiClient.getService().getHireInfo(roomId).enqueue(new ApiCallback<HouseInfoBean>() {
            @Override
            public void onSuccess(HouseInfoBean houseInfoBean) {
                room = houseInfoBean;
                fillRoomInfo(houseInfoBean);
            }

            @Override
            public void onFailure(String messsage) {
                showToast(messsage);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public final void fillRoomInfo(HouseInfoBean room) {

        if (room == null) return;

        // Example: a price of 1500.0 is trimmed to "1500", giving "1500元/月" of seven characters;
        // the 30dp span covers indices 0 to 4, enlarging only the number while the three-character
        // unit keeps the default size.
        SpannableString sp = new SpannableString(BigDecimal.valueOf(room.price).stripTrailingZeros().toPlainString() + "元/月");
        AbsoluteSizeSpan normalTextSize = new AbsoluteSizeSpan(30, true);
        sp.setSpan(normalTextSize, 0, sp.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        homeMoney.setText(sp);

        // isSureRoom is visible only for status 1.
        if (room.status == 1) {
            isSureRoom.setVisibility(View.VISIBLE);
        } else {
            isSureRoom.setVisibility(View.GONE);
        }

        homeTitle.setText(room.title);
        infoPath.setText(room.direction);
        // Area uses the same trimming as the price, so 45.50 shows as 45.5m².
        infoArea.setText(String.format("%sm²", BigDecimal.valueOf(room.area).stripTrailingZeros().toPlainString()));

        // Expects exactly three counts, in the order rooms, halls, bathrooms; for example [2, 1,
        // 1] gives 2室1厅1卫, and a list of any other length shows empty text.
        if (room.house_type.size() == 3) {
            infoUnitType.setText(String.format("%s室%s厅%s卫", room.house_type.get(0), room.house_type.get(1), room.house_type.get(2)));
        } else {
            infoUnitType.setText("");
        }

        // Only the first character of master is shown, followed by 先生 when sex is 1 and 女士 for any
        // other value.
        CharSequence first = room.master.subSequence(0, 1);
        homeName.setText(String.format("%s%s", first.toString(), (room.sex == 1 ? "先生" : "女士")));
        infoTime.setText(room.created_at);
        infoAddress.setText(room.address);
        infoContent.setText(room.desc);

        // Status 1 hides both the status label and the reason link; otherwise 0 reads under
        // review, 2 taken down, 3 rejected and 4 taken down, and only 3 and 4 make the reason link
        // visible.
        if (room.status == 1) {
            infoStat.setVisibility(View.GONE);
            infoReason.setVisibility(View.GONE);
        } else {
            infoStat.setVisibility(View.VISIBLE);
            switch (room.status) {
                case 0:
                    infoStat.setText("审核中");
                    break;
                case 2:
                    infoStat.setText("已下架");
                    break;
                case 3:
                    infoStat.setText("审核拒绝");
                    infoReason.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    infoStat.setText("已下架");
                    infoReason.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // For status 4 the edit link and its divider are hidden even on the owner's view, leaving
        // deletion as the only action.
        if (room.status == 1) {
            infoDel.setText("下架该房源");
        } else if (room.status == 4) {
            infoEdit.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            infoDel.setText("删除该房源");
        } else {
            infoDel.setText("删除该房源");
        }

        // hire_type 1 is labelled 整租 (whole unit) and any other value 合租 (shared), each with its
        // own background drawable.
        if (room.hire_type == 1) {
            allTypeAnd.setText("整租");
            allTypeAnd.setBackground(getResources().getDrawable(2131232110));
        } else {
            allTypeAnd.setText("合租");
            allTypeAnd.setBackground(getResources().getDrawable(2131232107));
        }

        setupBanner(room);

    }

    public final void setupBanner(HouseInfoBean room) {
        List<String> images = room.images;
        // The counter starts at 1/N before any page change is reported.
        num.setText(String.format("1/%d", images.size()));

        banner.setAdapter(new BannerImageAdapter<String>(images) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Each page passes its image string to ImageLoader along with the holder's image
                // view.
                ImageLoader.load((Context) RealtorInfoActivity.this, holder.imageView, (Object) data);
            }
        })
                .addBannerLifecycleObserver(this)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // position is zero-based, so the third of five pages shows 3/5.
                        num.setText(String.format("%d/%d", (position + 1), images.size()));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
    }

    /**
     * type picks the action taken on confirm: 0 opens MyRoomRentActivity with the current room and
     * roomId, 1 sends status 2, and 2 sends status 9; any other type, such as the 3 used for the
     * reason notice, only shows the message.
     */
    public void showActionConfirm(int type, String messsage) {
        PopupBuilder.Builder ui = new PopupBuilder.Builder(this);
        ui.asConfirm("", messsage, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                if (type == 0) {
                    startActivity(new Intent(RealtorInfoActivity.this, MyRoomRentActivity.class).putExtra("data", room).putExtra(MyRoomRentActivity.extraTypeKey, roomId));
                } else if (type == 1) {
                    updateRoomStatus(String.valueOf(2));
                } else if (type == 2) {
                    updateRoomStatus(String.valueOf(9));
                }
            }
        }).show();
    }

    public void updateRoomStatus(String status) {
        ApiClient.getService().changeHireStatus(roomId, status).enqueue(new ApiCallback<ApiResult>() {
            @Override
            public void onSuccess(ApiResult apiResult) {
                // is_ok is compared as the string "true"; a match closes this screen, and any
                // other value keeps it open with a failure toast.
                if (apiResult.is_ok.equals("true")) {
                    showToast("修改成功");
                    finish();
                } else {
                    showToast("修改失败");
                }
            }

            @Override
            public void onFailure(String messsage) {
                showToast(messsage);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 申请打电话的权限
     */
    public void callPhone(final String phone) {
        // On grant the dial confirmation follows; on denial the quick flag is passed on to
        // showPermissionDialog as canRetry.
        PermissionRequest request = PermissionRequest.with(this);
        request.permission(Manifest.permission.CALL_PHONE);
        request.request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> denied, boolean quick) {
                showPermissionDialog(quick, denied);
            }

            @Override
            public void onGranted(List<String> granted, boolean allgranted) {
                showDialDialog(phone);
            }
        });
    }

    public final void showPermissionDialog(boolean canRetry, List<String> deniedPermissions) {

        ConfirmDialog.Builder permissionDialog = new ConfirmDialog.Builder(this);
        permissionDialog.setTitle(null);
        permissionDialog.setMessage("获取权限失败");
        permissionDialog.setConfirmText("重新获取");
        permissionDialog.setCancelText("狠心拒绝");
        permissionDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {

            @Override
            public void onConfirm() {
                // Dismisses through the field that is assigned at the end of this method.
                RealtorInfoActivity.this.permissionDialog.dismiss();
                // When canRetry is true the app settings are opened for the denied permissions;
                // otherwise the request runs again using room.mobile rather than a passed-in
                // number.
                if (canRetry) {
                    PermissionRequest.openSettings(RealtorInfoActivity.this, deniedPermissions);
                } else {
                    callPhone(room.mobile);
                }
            }

            @Override
            public void onCancel() {
                RealtorInfoActivity.this.permissionDialog.dismiss();
            }
        });
        this.permissionDialog = permissionDialog.show();

    }


    public final void showDialDialog(String phone) {
        tipsDialog = new CommonTipsDialog(this, "提示", "确认电话联系房东吗?").setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                // ACTION_DIAL opens the dialer with the number filled in from the tel: URI, and
                // the user places the call from there.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);

            }

            @Override
            public void onCancel() {

            }
        });
        // The builder takes the dialog through asCustom before tipsDialog.show() displays it.
        PopupBuilder.Builder builder = new PopupBuilder.Builder(RealtorInfoActivity.this);
        builder.asCustom(tipsDialog);
        tipsDialog.show();
    }


    @Override
    public void onDestroy() {
        // unbind nulls the bound view fields and throws if it is called twice, so no other code
        // should call it.
        super.onDestroy();
        unbinder.unbind();
    }

}

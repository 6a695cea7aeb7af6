/*
 * Runs a real-name verification form: name, sex, ID number and an SMS code checked against the
 * user's mobile number. Afterwards it either closes or joins a village, depending on the integer
 * "source" argument. parseArguments stores source, village id and an optional inviter id, and
 * initView shapes the title bar from source and loads the bound user's mobile and name. Commit
 * runs submitIdentity, which checks the code, then submitAuth, which saves the identity and
 * branches on source. Skip takes the same branches without saving anything. Both join requests
 * show a toast, then pop this fragment and post an event one second later.
 */
package com.ralvonex.zhengecun.ui.invillage.villager.villagerauth;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.TimingTextView;

import unnamed.AddressPickerPopup;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApplyVillageEvent;
import unnamed.AuthSuccessEvent;
import unnamed.AuthUserInfo;
import unnamed.AutherDetailData;
import unnamed.BaseFragment2;
import unnamed.BindVillageResult;
import unnamed.BindVillageSuccessEvent;
import unnamed.BooleanMarker;
import unnamed.CountFormatter;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentNavigator;
import unnamed.ApiResponse;
import unnamed.LiveDataObserver;
import unnamed.SendCodeBean;
import unnamed.StringUtils2;
import unnamed.ToastUtil2;
import unnamed.UserInfoBean;
import unnamed.UserManager;
import unnamed.VillagerAuthView;

/**
 * Implements VillagerAuthView, so the presenter can push a toast through showMessage or fill the
 * form through showUserInfo.
 */
@BooleanMarker(true)
public class VillagerAuthFragment extends BaseFragment2<VillagerAuthPresenter>
        implements VillagerAuthView {

    /**
     * View fields are filled by ButterKnife.bind in onCreateView and released by unbind in
     * onDestroyView. Callbacks that may arrive later must check them for null.
     */
    public ClearableEditText edtDetailAdress;
    public ClearableEditText edtIddentity;
    public ClearableEditText edtMsgcode;
    public ClearableEditText edtRealname;
    public ImageView ivMan;
    public ImageView ivSelectVillage;
    public ImageView ivWomen;
    public LoadingButton lbtCommit;
    public TextView lbtSkip;
    public LinearLayout llSelectAdress;
    public TimingTextView sendCodeTextView;
    public TextView tvHomeAdrss;
    public TextView tvMobile;
    public TextView tvMan;
    public TextView tvWomen;
    /**
     * Kept from onCreateView so onDestroyView can release the bindings.
     */
    public Unbinder unbinder;
    /**
     * Address parts are written only by the address picker's selection callback.
     */
    public String county;
    public String inviteCustomerId;
    /**
     * Set from the loaded user info or from tvMobile when the send-code view is tapped; commit
     * passes it to checkCode.
     */
    public String mobile;
    public String msgCode;
    public String province;
    public String city;
    public String realName;
    /**
     * 0 until a choice is made, 1 after the man icon, 2 after the woman icon or any non-1 value
     * from showUserInfo. submitAuth sends it as a string, so no choice sends "0".
     */
    public int sex = 0;
    public String town;
    public String village;
    /**
     * Selects the flow: 0 just closes, 1 calls applyJoinVillage, 2 calls triggerInviteJoinVillage,
     * both after submit and on skip.
     */
    public int source;
    public String villageId;
    /**
     * Created lazily and set back to null on selection or dismissal, so the next open builds a new
     * popup.
     */
    public AddressPickerPopup addressPicker;
    public String idCard;

    /**
     * 申请加入村庄
     */
    public final void applyJoinVillage() {
        // The loading indicator shown here is hidden only in onComplete.
        showLoading("努力加载中..");
        ApiClient.get().joinVillage(villageId)
                .enqueue(new ApiCallback<AutherDetailData>() {
                    @Override
                    public void onSuccess(AutherDetailData model) {
                        ToastUtil2.showSuccess(activity, model.msg);
                        // must_apply equal to 1 means the join still needs approval, so
                        // ApplyVillageEvent is posted. Any other value clears the stored selected
                        // village id and name and posts BindVillageSuccessEvent instead.
                        if (model.must_apply == 1) {
                            // Pop and event run 1000 ms later, after the success toast has been
                            // shown.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    FragmentNavigator
                                            .pop(activity.getSupportFragmentManager());
                                    EventBus.getDefault().post(new ApplyVillageEvent());
                                }
                            }, 1000);
                        } else {
                            UserManager.getInstance().setSelectedVillageId("");
                            UserManager.getInstance().setSelectedVillageName("");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    FragmentNavigator
                                            .pop(activity.getSupportFragmentManager());
                                    EventBus.getDefault().post(new BindVillageSuccessEvent());
                                }
                            }, 1000);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // A failed request also pops the fragment after 1000 ms, but posts no
                        // event.
                        ToastUtil2.showError(activity, msg);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                FragmentNavigator
                                        .pop(activity.getSupportFragmentManager());
                            }
                        }, 1000);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    public final void loadBoundUserInfo() {
        // Observed with this fragment as lifecycle owner, so each emitted ApiResponse runs
        // onChanged while the fragment is active.
        ApiClient.get().userInfoBeanLiveData().observe(this, new LiveDataObserver<ApiResponse<UserInfoBean>>() {
            @Override
            public void onChanged(ApiResponse<UserInfoBean> userInfo) {
                if (userInfo.isSuccess()) {
                    // Each field is written only when the server value is non-empty, so blank data
                    // leaves the current text and the mobile field unchanged.
                    if (StringUtils2.isNotEmpty(userInfo.data.mobile)) {
                        tvMobile.setText(userInfo.data.mobile);
                    }
                    if (StringUtils2.isNotEmpty(userInfo.data.fullname)) {
                        edtRealname.setText(userInfo.data.fullname);
                    }
                    if (StringUtils2.isNotEmpty(userInfo.data.mobile)) {
                        mobile = userInfo.data.mobile;
                    }
                } else {
                    // A failed response only shows its message; the form stays editable.
                    showToast(userInfo.message);
                }
            }
        });

    }

    /**
     * Same flow as applyJoinVillage, but also sends inviteCustomerId and realName. realName holds
     * whatever the last commit click read, so on the skip path it may never have been set.
     */
    public final void triggerInviteJoinVillage() {
        showLoading("努力加载中..");
        ApiClient.get().inviteJoinVillage(villageId, inviteCustomerId, realName)
                .enqueue(new ApiCallback<AutherDetailData>() {
                    @Override
                    public void onSuccess(AutherDetailData model) {
                        ToastUtil2.showSuccess(activity, model.msg);
                        if (model.must_apply == 1) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    FragmentNavigator
                                            .pop(activity.getSupportFragmentManager());
                                    EventBus.getDefault().post(new ApplyVillageEvent());
                                }
                            }, 1000);
                        } else {
                            // Unlike applyJoinVillage, this delegates the clearing of the selected
                            // village to UserManager in one call.
                            UserManager.getInstance().clearSelectedVillage();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    FragmentNavigator
                                            .pop(activity.getSupportFragmentManager());
                                    EventBus.getDefault().post(new BindVillageSuccessEvent());
                                }
                            }, 1000);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil2.showError(activity, msg);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                FragmentNavigator
                                        .pop(activity.getSupportFragmentManager());
                            }
                        }, 1000);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * Reuses the popup while it exists; otherwise builds one, wires its callback, and shows it
     * anchored to the scrollView.
     */
    @SuppressLint("WrongConstant")
    public void showAddressPicker() {
        if (addressPicker == null) {
            addressPicker = new AddressPickerPopup(activity, 4);
            addressPicker.setCallback(new AddressPickerPopup.AddressSelectionListener() {
                @Override
                public void onAddressSelected(String address, String province2, String city2,
                                              String county2, String town2, String village2, String villageName) {
                    // Shows the full address text and keeps each level separately in the
                    // fragment's fields.
                    tvHomeAdrss.setText(address);
                    province = province2;
                    city = city2;
                    county = county2;
                    town = town2;
                    village = village2;
                    // Dismissing and nulling here means the selection closes the popup and the
                    // next showAddressPicker call starts fresh.
                    if (addressPicker != null) {
                        addressPicker.dismiss();
                        addressPicker = null;
                    }
                }

                @Override
                public void onDismissed() {
                    // Closing without a choice also discards the popup and leaves the address
                    // fields as they were.
                    if (addressPicker != null) {
                        addressPicker.dismiss();
                        addressPicker = null;
                    }
                }
            });
            addressPicker.setSoftInputMode(1);
            addressPicker.setSoftInputMode(16);
            addressPicker.show(findView(R.id.scrollView));
        } else {
            // Reached only while a previous popup has not yet been dismissed through its callback.
            addressPicker.show(findView(R.id.scrollView));
        }
    }

    public final void submitAuth() {
        // Sends the values the commit click read; sex 2, for example, goes out as "2".
        ApiClient.get().improveCustomerInfo(realName, String.valueOf(sex), idCard).enqueue(new ApiCallback<AutherDetailData>() {
            @Override
            public void onSuccess(AutherDetailData bean) {
                // Stores the local auth flag, so a later initView asks the presenter for the saved
                // identity. AuthSuccessEvent is posted before the source branch runs.
                App.putInt("isAuth", 1);
                EventBus.getDefault().post(new AuthSuccessEvent());
                // Source 0 toasts and pops after 500 ms. Sources 1 and 2 go on to the matching
                // join request, whose own callbacks pop the fragment.
                if (source == 0) {
                    showToast("提交成功!");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pop();
                        }
                    }, 500);
                } else if (source == 1) {
                    applyJoinVillage();
                } else if (source == 2) {
                    triggerInviteJoinVillage();
                }
            }

            @Override
            public void onError(String msg) {
                // On failure only a toast appears; nothing is posted and the fragment stays open
                // for another try.
                showToast(msg);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 2131493292;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates the layout first; ButterKnife then binds this fragment's view
        // fields to that content view.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void initView(View view) {
        // Source 1 hides the back button, source 2 hides skip, and the right title view shows only
        // for source 0.
        titleBar.setVisibility(View.VISIBLE);
        if (source == 1) {
            hideBackButton();
        }
        if (source == 2) {
            lbtSkip.setVisibility(View.GONE);
        }
        titleRightView.setVisibility(source == 0 ?
                View.VISIBLE : View.GONE);
        titleText.setText("身份认证");
        // tvMobile is looked up directly here before loadBoundUserInfo writes the mobile number
        // into it.
        tvMobile = (TextView) view.findViewById(R.id.tv_mobile);
        loadBoundUserInfo();

        // Only users already flagged as authenticated ask the presenter for their details; the
        // result reaches the form through showUserInfo.
        if (App.getInt("isAuth", 0) == 1) presenter.fetchUserInfo();
        sendCodeTextView.setOnTimingListener(new TimingTextView.OnTimingListener() {
            @Override
            public void onStart() {
            }
            @Override
            public void onTick(String d, String h, String m, TextView textView) {
                // Only the m argument is shown; for m equal to "45" the label reads "45s后重发".
                textView.setText(String.format("%ss后重发", m));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the label, enabled state and colour are restored so a
                // new code can be requested.
                sendCodeTextView.setText("获取验证码");
                sendCodeTextView.setEnabled(true);
                sendCodeTextView.setTextColor(getResources().getColor(2131100030));
            }
        });
        // 60 matches the "60s后重发" text set when sending succeeds. Auto refresh is off, so the
        // countdown begins only with the start call in sendVerifyCode.
        sendCodeTextView.setMaxTime(60);
        sendCodeTextView.setIsAutoRefresh(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Stops a running countdown, so its ticks no longer write to the view once the view is
        // destroyed.
        if (sendCodeTextView != null && sendCodeTextView.isRunning()) {
            sendCodeTextView.stop();
        }
    }

    /**
     * 发送验证码
     */
    public final void sendVerifyCode(String mobile) {
        ApiClient.get().sendCode(mobile).enqueue(new ApiCallback<SendCodeBean>() {
            @Override
            public void onSuccess(SendCodeBean bean) {
                // The response can arrive after onDestroyView has unbound the view, which leaves
                // this field null.
                if (sendCodeTextView == null) return;
                sendCodeTextView.setText("60s后重发");
                sendCodeTextView.setTextColor(getResources().getColor(2131100036));
                // The countdown starts and the view is disabled only when sending succeeds; on
                // error the view stays tappable.
                sendCodeTextView.setEnabled(false);
                sendCodeTextView.start();
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void onViewClicked(View view) {
        // Click dispatcher for the form's views, switched on view id.
        switch (view.getId()) {
            case R.id.iv_man:
                ivMan.setImageResource(2131231318);
                ivWomen.setImageResource(2131231537);
                tvMan.setTextColor(getResources().getColor(2131100033));
                tvWomen.setTextColor(
                        getResources().getColor(2131100030));
                // Each sex choice swaps the two icons and text colours so only one looks selected.
                sex = 1;
                break;
            case R.id.iv_women:
                ivMan.setImageResource(2131231537);
                ivWomen.setImageResource(2131231318);
                tvMan.setTextColor(
                        getResources().getColor(2131100030));
                tvWomen.setTextColor(getResources().getColor(2131100033));
                sex = 2;
                break;
            case R.id.ll_select_adress:
            case R.id.tv_home_adrss:
                // The keyboard is hidden first so the popup opens over the form.
                KeyboardUtils.hideSoftInput(activity);
                showAddressPicker();
                break;
            case R.id.send_code_textView:
                // The number is re-read from tvMobile on each tap and checked in order: empty
                // first, then format through CountFormatter.isMobile.
                mobile = tvMobile.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    showToast("手机号不能为空!");
                } else if (!CountFormatter.isMobile(mobile)) {
                    showToast("请输入正确的手机号!");
                } else {
                    sendVerifyCode(mobile);
                }
                break;
            case R.id.lbt_skip:
                // Skip follows the same source branches as a successful submit, but sends no
                // identity and sets no auth flag.
                if (source == 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pop();
                        }
                    }, 500);
                } else if (source == 1) {
                    applyJoinVillage();
                } else if (source == 2) {
                    triggerInviteJoinVillage();
                }
                break;
            case R.id.lbt_commit:
                KeyboardUtils.hideSoftInput(activity);
                // Only name and code are required; an empty ID number is still submitted.
                msgCode = edtMsgcode.getText().toString().trim();
                realName = edtRealname.getText().toString().trim();
                idCard = edtIddentity.getText().toString().trim();
                if (TextUtils.isEmpty(realName)) {
                    showToast("姓名不能为空哦~");
                    return;
                }
                if (TextUtils.isEmpty(msgCode)) {
                    showToast("验证码不能为空哦~");
                    return;
                }
                // Passes the mobile field, which comes from the loaded user info or the last
                // send-code tap.
                submitIdentity(mobile, msgCode);
                break;
            default:
        }
    }

    @Override
    public void parseArguments(Bundle arg) {
        super.parseArguments(arg);
        // The invite id is read only when present, so fragments made with newInstance keep
        // inviteCustomerId null.
        source = arg.getInt("source");
        villageId = arg.getString("village_id");
        if (arg.containsKey("invite_customer_id")) {
            inviteCustomerId = arg.getString("invite_customer_id");
        }
    }

    public static VillagerAuthFragment newInstance(int source, String villageId) {
        // Builds the arguments that parseArguments reads; no inviter id is included.
        VillagerAuthFragment authFragment = new VillagerAuthFragment();
        Bundle args = new Bundle();
        args.putInt("source", source);
        args.putString("village_id", villageId);
        authFragment.setArguments(args);
        return authFragment;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showUserInfo(AuthUserInfo userInfo) {
        // The ID number is copied into the form and the idCard field only when the server returned
        // one.
        if (!StringUtils2.isEmpty(userInfo.idcard)) {
            idCard = userInfo.idcard;
            edtIddentity.setText("" + userInfo.idcard);
        }
        edtRealname.setText("" + userInfo.fullname);
        // Any sex value other than 1 selects the woman option and stores 2.
        if (userInfo.sex == 1) {
            ivMan.setImageResource(2131231318);
            ivWomen.setImageResource(2131231537);
            tvMan.setTextColor(
                    getResources().getColor(2131100033));
            tvWomen.setTextColor(
                    getResources().getColor(2131100030));
            sex = 1;
        } else {
            ivMan.setImageResource(2131231537);
            ivWomen.setImageResource(2131231318);
            tvMan.setTextColor(
                    getResources().getColor(2131100030));
            tvWomen.setTextColor(getResources().getColor(2131100033));
            sex = 2;
        }
    }

    public static VillagerAuthFragment newInstanceWithInvite(int source, String villageId,
                                                             String inviteCustomerId) {
        // Same as newInstance, with an inviter id added for the invite join request.
        VillagerAuthFragment authFragment = new VillagerAuthFragment();
        Bundle args = new Bundle();
        args.putInt("source", source);
        args.putString("village_id", villageId);
        args.putString("invite_customer_id", inviteCustomerId);
        authFragment.setArguments(args);
        return authFragment;
    }

    /**
     * 提交实名
     */
    public final void submitIdentity(String telephone, String code) {
        // The SMS code is checked first; submitAuth runs only after the check succeeds, and a
        // failed check just shows its message.
        ApiClient.get().checkCode(telephone, code).enqueue(new ApiCallback<BindVillageResult>() {
            @Override
            public void onSuccess(BindVillageResult bean) {
                submitAuth();
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

}

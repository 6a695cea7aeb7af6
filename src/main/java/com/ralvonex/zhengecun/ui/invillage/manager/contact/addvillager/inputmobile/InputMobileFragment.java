/*
 * Screen where a mobile number is typed in to add a villager. A tap on tv_next checks the number,
 * then asks the server about it for the current user's village id. The reply picks one of three
 * outcomes: push the add-villager form, open AddPersonSendActivity, or report that the person is
 * already in this village. While its view exists, the fragment is subscribed on the default
 * EventBus, so a VillagerAddedEvent posted elsewhere pops it.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.contact.addvillager.inputmobile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.manager.contact.addvillager.AddVillagerFragment;
import com.ralvonex.zhengecun.ui.invillage.manager.contact.villagecontact.AddPersonSendActivity;
import com.ralvonex.zhengecun.widget.ClearableEditText;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BaseFragment2;
import unnamed.CheckMobileResult;
import unnamed.CountFormatter;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentNavigator;
import unnamed.InputMobileView;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UserManager;
import unnamed.VillagerAddedEvent;

/**
 * 添加新增村民
 */
public class InputMobileFragment extends BaseFragment2<InputMobilePresenter> implements InputMobileView {

    public Unbinder unbinder;
    public ClearableEditText edtMobile;
    public TextView tvNext;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inputmobile;
    }

    @Override
    public void initView(View view) {
        titleLayout.setVisibility(View.VISIBLE);
        titleView.setText("新增村民");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Balanced by the unregister in onDestroyView; EventBus throws if a subscriber is
        // registered twice, so each view creation needs its matching teardown.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Reached through the tv_next click listener set by the view binding. Checks run in order: an
     * empty trimmed input shows one toast, a number that CountFormatter rejects shows another, and
     * only a valid number hides the keyboard and goes to the server.
     */
    public void onViewClicked() {
        String mobile = edtMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showToast("手机号不能为空!");
        } else if (!CountFormatter.isMobileValid(mobile)) {
            showToast("请输入正确的手机号!");
        } else {
            KeyboardUtils.hideSoftInput(activity);
            checkMobileRegistered(mobile);
        }
    }

    /**
     * onFinish is empty, so onSuccess and onFailure must each dismiss the loading dialog
     * themselves.
     */
    public final void checkMobileRegistered(String mobile) {
        showLoading("加载中...");
        ApiClient.getInstance().checkMobile(UserManager.getInstance().getVillageId(), mobile)
                .enqueue(new ApiCallback<CheckMobileResult>() {
                    @Override
                    public void onSuccess(CheckMobileResult result) {
                        dismissLoading();
                        // A null result pushes the add-villager form into
                        // BaseActivity.containerId, passing the mobile, an empty string and false.
                        if (result == null) {
                            FragmentNavigator.add(getFragmentManager(), AddVillagerFragment.newInstance(mobile, "",false),
                                    BaseActivity.containerId);
                        } else if (result.village_id == 0) {
                            //该用户尚未加入村
                            startActivity(new Intent(activity, AddPersonSendActivity.class)
                                    .putExtra("phone", mobile));
                        } else {
                            // Any nonzero village_id ends here, with a toast and no navigation.
                            showToast("该用户已加入该村");
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(String message) {
                        dismissLoading();
                        showToast(message);
                    }
                });
    }

    /**
     * Runs on the main thread because it touches the fragment manager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginout(VillagerAddedEvent event) {
        FragmentNavigator.pop(getFragmentManager());

    }
}

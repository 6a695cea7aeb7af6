/*
 * Runs the about screen. It shows a title and the installed version name, opens the agreement or
 * privacy page in a web view, and checks the server for a newer build. Its layout fields are bound
 * by ButterKnife after the base class creates the view, and they are unbound in onDestroyView.
 * Clicks arrive in onViewClicked, which dispatches by view id. The update check shows a loading
 * indicator, closes it on success or failure, then either reports that the app is current or hands
 * the server's data to an update builder.
 */
package com.ralvonex.zhengecun.ui.mine.setting.aboutus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.SyBoldTextView;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AppVersionUtils;
import unnamed.BaseFragment;
import unnamed.FragmentNavigator;
import unnamed.StringUtils2;
import unnamed.UpdateBuilder;
import unnamed.UpdateOptions;
import unnamed.AppUpdateData;
import unnamed.WebViewArgs;

public class AboutUsFragment extends BaseFragment {
    /**
     * Assigned by the binding class during onCreateView and set to null by unbind in
     * onDestroyView.
     */
    public SyBoldTextView tvVersion;
    public LinearLayout llUserAgreement;
    public LinearLayout llPrivacyPolicy;
    public LinearLayout checkUpdate;

    @Override
    public void initView( View view ) {
        titleView.setText("关于我们");
        tvVersion.setText("Version "+ AppVersionUtils.getVersionName());
    }


    public void onViewClicked(View view) {
        // An id not listed here is ignored without error.
        switch (view.getId()) {
            case R.id.ll_user_agreement:
                FragmentNavigator.navigateTo(getFragmentManager(), WebViewArgs.newInstance("用户协议","https://app.example/protocol.html",0), BaseActivity.fragmentContainer);
                break;
            case R.id.ll_privacy_policy:
                FragmentNavigator.navigateTo(getFragmentManager(), WebViewArgs.newInstance("隐私政策","https://app.example/privacy.html",0), BaseActivity.fragmentContainer);
                break;
            case R.id.check_update:
                checkForUpdate();
                break;
        }
    }

    /**
     * The loading indicator shown here is dismissed in onSuccess and onFailure, because onFinish
     * does nothing.
     */
    public final void checkForUpdate() {
        showLoading("请稍等...");
        ApiClient.getInstance().getAppUpdate().enqueue(new ApiCallback<AppUpdateData>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(AppUpdateData body) {
                dismissLoading();
                // Update only when the server gives a non-empty download URL and a higher version
                // code. For example, server 12 against installed 12 shows the toast, and 13 starts
                // the updater. An empty URL shows the toast whatever the code.
                if (StringUtils2.isEmpty(body.android_url) || body.version_code <= AppVersionUtils.getVersionCode()) {
                    showToast("您已是最新版本");
                } else {
                    // Any exception while building or starting the updater is only printed, so the
                    // user sees no message in that case.
                    try {
                        UpdateOptions options = new UpdateOptions();
                        options.setShowDialog(true);
                        // The server's flag decides whether the dialog is forced. The dialog
                        // itself is always shown.
                        options.setForceUpdate(body.is_force_update);
                        UpdateBuilder builder = UpdateBuilder.create(activity);
                        // The APK name embeds the server's version name, so version_name "2.1"
                        // ends in "2.1.apk".
                        builder.setFileName("飞村" + body.version_name + ".apk");
                        builder.setDownloadUrl(body.android_url);
                        builder.setIconRes(R.drawable.app_logo);
                        builder.setOptions(options);
                        builder.setVersionCode(body.version_code);
                        builder.setVersionName(body.version_name);
                        builder.setUpdateContent(body.content);
                        builder.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure( String message ) {
                dismissLoading();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about_us;
    }

    /**
     * Stored in onCreateView and used once in onDestroyView.
     */
    public Unbinder unbinder;
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class has created the view, so the fields are null until
        // super.onCreateView returns.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind runs after super.onDestroyView and clears the bound fields and click listeners.
        unbinder.unbind();
    }
}

/*
 * Decides the path a launch takes. When the stored "isFirstInApp" value is 0, it reads any
 * deep-link URI from the launching intent, asks the Umeng link SDK once for install parameters,
 * and moves on to AppStartActivity. Otherwise it shows a privacy consent popup that either ends
 * the process or records consent and moves on in the same way. parseLinkUri turns the URI into a
 * JSON string kept in linkJson, which is passed along when AppStartActivity starts. The
 * "MY_PREFERENCE" flag key_Has_Get_InstallParams is read in initView and set by the install
 * callback.
 */
package com.ralvonex.zhengecun.appstart;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.chen.baseui.activity.BaseActivity;
import com.google.gson.Gson;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.main.common.webview.WebViewActivity;
import com.ralvonex.zhengecun.widget.popup.PrivicyPopupWindow;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;

import java.util.HashMap;

import unnamed.DeepLinkBean;
import unnamed.PopupBuilder;
import unnamed.StatusBarConfig;
import unnamed.UserManager;

public class WelcomeActivity extends BaseActivity {


    /**
     * Created only in showPrivacyPopup, so it stays null on launches where consent was already
     * stored.
     */
    public PrivicyPopupWindow privacyPopup;

    /**
     * Holds the status-bar configuration built in showPopup.
     */
    public StatusBarConfig popupBuilder;


    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }


    /**
     * deepLink数据打包成json
     */
    public String linkJson;

    @Override
    public void initView(View view) {
        // Status-bar setup runs on every launch, before either branch.
        showPopup();

        // The default 1 means no value is stored yet, so a first launch takes the consent branch;
        // onAgree stores 0, and later launches come here.
        if (App.getInt("isFirstInApp", 1) == 0) {
            Intent intent = getIntent();
            Uri uri = intent.getData();
            if (uri != null) {
                // The URI goes both to the link SDK and to parseLinkUri, which sets linkJson at
                // once, before the posted navigation below reads it.
                MobclickLink.handleUMLinkURI(this, uri, umLinkListener);
                parseLinkUri(uri);
            }
            /*若为false说明还没有获取过安装参数，此时调用 MobclickLink.getInstallParams()*/
            boolean hasGetInstallParams = this.getSharedPreferences(
                    "MY_PREFERENCE", Context.MODE_PRIVATE)
                    .getBoolean("key_Has_Get_InstallParams", false);
            // The flag only turns true inside onInstall, so if that callback never fires, the
            // request repeats on the next launch.
            if (!hasGetInstallParams) {
                MobclickLink.getInstallParams(this, false, umLinkListener);
            }

            // Posting to the decor view defers navigation until after initView returns; the
            // runnable reads linkJson when it runs, then finishes this activity so it leaves the
            // back stack.
            getWindow().getDecorView().post(() -> {
                AppStartActivity.start(WelcomeActivity.this, linkJson);
                // Replaces the default transition of this start and finish with the two animation
                // resources.
                overridePendingTransition(R.anim.activity_in_from_right, R.anim.ac_activity_out_to_right);
                finish();
            });

        } else {

            // On this branch the intent's URI is not parsed, so linkJson is still null when
            // onAgree starts AppStartActivity.
            showPrivacyPopup();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs for an intent delivered to an existing instance; after consent it re-parses the link,
     * overwriting linkJson, and starts no screen itself.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (App.getInt("isFirstInApp", 1) == 0) {

            Uri uri = intent.getData();
            if (uri != null) {
                MobclickLink.handleUMLinkURI(this, uri, umLinkListener);
                parseLinkUri(uri);
            }
        }
    }

    /**
     * Shows no popup: builds a StatusBarConfig for this activity with fitsSystemWindows off and
     * dark status-bar font and navigation-bar icons, applies it and keeps it in popupBuilder.
     */
    public final void showPopup() {
        popupBuilder = StatusBarConfig.with(this);
        popupBuilder.fitsSystemWindows(false).statusBarDarkFont(true)
                .navigationBarDarkIcon(true).apply();
    }

    public final void showPrivacyPopup() {
        // The listener decides what each of the popup's five actions does.
        privacyPopup = new PrivicyPopupWindow(this).setListener(new PrivicyPopupWindow.OnPrivacyClickListener() {
            @Override
            public void onExit() {
                // Ends the whole process, not just this activity, when consent is refused.
                System.exit(0);
            }

            @Override
            public void onAgree() {
                // Storing 0 records consent, so the next launch skips this popup and parses links
                // in initView.
                App.putInt("isFirstInApp", 0);
                // Restores the login state from the stored "isLogin" value, false when none is
                // stored.
                UserManager.getInstance().setLogin(App.getBoolean("isLogin", false));

                // The App instance is told of consent before navigation is posted.
                App.getInstance().onPrivacyAgreed();
                getWindow().getDecorView().post(() -> {
                    AppStartActivity.start(WelcomeActivity.this, linkJson);
                    overridePendingTransition(R.anim.activity_in_from_right, R.anim.ac_activity_out_to_right);
                    finish();
                });

            }

            @Override
            public void onThirdPartyInfoClick() {
                // Each link action opens WebViewActivity with a title and a page address.
                WebViewActivity.start(WelcomeActivity.this, "第三方信息共享清单", "https://app.example/privacyContent.html");

            }

            @Override
            public void onUserAgreementClick() {
                WebViewActivity.start(WelcomeActivity.this, "用户协议", "https://app.example/protocol.html");

            }

            @Override
            public void onPrivacyPolicyClick() {
                WebViewActivity.start(WelcomeActivity.this, "隐私政策", "https://app.example/privacy.html");

            }

        });

        // The builder gets back-press and outside-touch dismissal turned off and is bound to
        // privacyPopup through asCustom before show() is called; the builder itself is not kept.
        PopupBuilder.Builder builder = new PopupBuilder.Builder(this);
        builder.dismissOnBackPressed(false);
        builder.dismissOnTouchOutside(false);
        builder.asCustom(privacyPopup);
        privacyPopup.show();

    }

    /**
     * One listener serves both handleUMLinkURI and getInstallParams; onInstall passes it again
     * when it forwards a URI.
     */
    public UMLinkListener umLinkListener = new UMLinkListener() {

        /**
         * 保存安装参数并处理跳转的uri，之后记录已获取过安装参数。
         */
        @Override
        public void onInstall(HashMap<String, String> map, Uri uri) {
            // Either part may be empty: the map is kept only when it has entries, and the URI is
            // forwarded only when its text is non-empty.
            if (!map.isEmpty() || !uri.toString().isEmpty()) {
                if (!map.isEmpty()) {
                    installParams = map;
                }
                if (!uri.toString().isEmpty()) {
                    MobclickLink.handleUMLinkURI(WelcomeActivity.this, uri, umLinkListener);
                }
            }
            // The flag is written even when both parts are empty, so any onInstall call stops
            // later getInstallParams requests.
            SharedPreferences sp = WelcomeActivity.this.getSharedPreferences(
                    "MY_PREFERENCE", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("key_Has_Get_InstallParams", true);
            // commit() writes synchronously, so the flag is stored before the callback returns.
            editor.commit();
        }

        @Override
        public void onLink(String s, HashMap<String, String> map) {
            if (!s.isEmpty()) {
            }

        }

        @Override
        public void onError(String s) {
        }
    };


    /**
     * Set only by onInstall with a non-empty map; null otherwise.
     */
    public HashMap<String, String> installParams;

    /**
     * Returns the given activity's current linkJson, which is null until parseLinkUri succeeds.
     */
    public static String getLinkJson(WelcomeActivity welcomeActivity) {
        return welcomeActivity.linkJson;
    }

    /**
     * Copies six query parameters into a DeepLinkBean and serializes it with Gson into linkJson;
     * getQueryParameter gives null for absent ones. Example: "?type=goods&id=12" yields type
     * "goods" and id 12, with the rest null.
     */
    public final void parseLinkUri(Uri uri) {
        try {
            String type = uri.getQueryParameter("type");
            String idTmp = uri.getQueryParameter("id");
            String name = uri.getQueryParameter("name");
            String url = uri.getQueryParameter("url");
            String ssg_id = uri.getQueryParameter("ssg_id");
            String ems_id = uri.getQueryParameter("ems_id");

            DeepLinkBean linkBean = new DeepLinkBean();
            // The id is parsed only when present; otherwise the bean keeps its default id.
            if (!TextUtils.isEmpty(idTmp)) {

                linkBean.id = Integer.parseInt(idTmp);
            }
            linkBean.type = type;
            linkBean.name = name;
            linkBean.url = url;
            linkBean.ssg_id = ssg_id;
            linkBean.ems_id = ems_id;
            Gson gson = new Gson();
            linkJson = gson.toJson(linkBean);

        } catch (NumberFormatException e) {
            // A non-numeric id such as "12a" throws before linkJson is assigned, so linkJson keeps
            // its previous value.
            e.printStackTrace();
        }
    }
}

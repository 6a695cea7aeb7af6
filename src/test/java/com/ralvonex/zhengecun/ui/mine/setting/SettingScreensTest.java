/*
 * Opens each settings screen in a Robolectric HostActivity the way its opener does. Fragments are
 * added with FragmentNavigator into BaseActivity.containerId. Activities are built from the Intent
 * their launcher queued on the host. Each test scripts Backend answers first, then types and
 * clicks through the screen. It checks the outgoing request through sent, which returns the
 * decoded form body or query. It also checks what ends up stored in App and UserManager and the
 * text or toast shown. Every UI helper idles the main looper after acting, so posted callbacks,
 * dialogs and fragment transactions have run before the next assertion.
 */
package com.ralvonex.zhengecun.ui.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.chen.baseui.activity.BaseActivity;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import testhost.HostActivity;
import com.ralvonex.zhengecun.ui.mine.login.OneKeyLoginActivity;
import com.ralvonex.zhengecun.ui.mine.login.invitecode.InviteCodeActivity;
import com.ralvonex.zhengecun.ui.mine.setting.blacklist.BlackListActivity;
import com.ralvonex.zhengecun.ui.mine.setting.cooperationandseivice.CooperationAndSeiviceFtagment;
import com.ralvonex.zhengecun.ui.mine.setting.settled.SettledFragment;
import com.ralvonex.zhengecun.ui.mine.setting.settled.suppliersettled.SupplierPreViewFragment;
import com.ralvonex.zhengecun.ui.mine.setting.aboutus.AboutUsFragment;
import com.ralvonex.zhengecun.ui.mine.setting.accountsafe.AccountSafeFragment;
import com.ralvonex.zhengecun.ui.mine.setting.accountsafe.BindNewMobileFragment;
import com.ralvonex.zhengecun.ui.mine.setting.accountsafe.SetPwdActivity;
import com.ralvonex.zhengecun.ui.mine.setting.edituserinfo.EditUserFragment;
import com.ralvonex.zhengecun.ui.mine.setting.edituserinfo.introduction.IntroductionFragment;
import com.ralvonex.zhengecun.ui.mine.setting.feedback.FeedBackFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;
import com.lzy.imagepicker.bean.ImageItem;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.FragmentNavigator;
import unnamed.UploadZone;
import unnamed.UserManager;

/** The settings' screens, each opened as its opener (SettingFragment, AccountSafeFragment, MineFragment) opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    /**
     * Answers are scripted per test. Its server is read by sent, and the assertNull in the
     * password test reads it directly.
     */
    private Backend backend;
    /**
     * Built fresh in setUp. Fragments open inside it, and the activities tests start are read back
     * from it through shadowOf.
     */
    private HostActivity main;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        main = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /**
     * Polls at most 300 times with a 10 ms sleep each, about 3 s, idling the main looper each
     * round. The final assert fails the test if the condition still does not hold.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The next request to path (others are skipped), its form or query decoded. */
    public static String sent(Backend backend, String path) throws Exception {
        for (int i = 0; i < 300; i++) {
            RecordedRequest r = backend.server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (r == null) {
                shadowOf(Looper.getMainLooper()).idle();
            } else if (r.getRequestUrl().encodedPath().equals(path)) {
                String body = r.getBody().readUtf8();
                return URLDecoder.decode(body.isEmpty() ? String.valueOf(r.getRequestUrl().query()) : body, "UTF-8");
            }
        }
        throw new AssertionError("no request to " + path + "; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * Idling commits the add transaction and creates the fragment's views. The same instance is
     * returned, typed, so its fields can be read directly.
     */
    private <T extends Fragment> T open(T fragment) {
        FragmentNavigator.addFragment(main.getSupportFragmentManager(), fragment, BaseActivity.containerId);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * Idles after the click so anything it posts, such as showing a dialog or swapping a fragment,
     * has happened before the next line.
     */
    private static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Casts the most recent dialog to AlertDialog and presses its positive button. A different
     * kind of latest dialog fails the cast.
     */
    private static void confirmLatestDialog() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void accountSafetyUnbindsWechatAndCancelsTheAccountClearingTheSignIn() throws Exception {
        backend.answer("/v1/customer/auth/check_bind", "{\"code\":200,\"data\":{\"list\":[{\"type\":1}]}}")
                .answer("/v1/customer/auth/unbind_auth", "{\"code\":200,\"data\":{}}")
                .answer("/v1/customer/auth/log_off", "{\"code\":200,\"data\":{}}");
        // Sign-in is seeded both in App storage and in UserManager so the assertions at the end
        // can see all three values cleared.
        App.put("isLogin", true);
        App.put("token", "tk");
        UserManager.getInstance().setLogin(true);
        AccountSafeFragment account = open(new AccountSafeFragment());
        // A check_bind list holding an entry of type 1 makes the WeChat row show as bound.
        waitFor(() -> "已绑定".equals(account.tvWechat.getText().toString()));
        assertEquals("未设置", account.tvSet.getText().toString());

        click(account.llWechatBind);
        // Unbinding waits for confirmation in an AlertDialog, and only then sends type=1.
        confirmLatestDialog();
        assertEquals("type=1", sent(backend, "/v1/customer/auth/unbind_auth"));
        waitFor(() -> "未绑定".equals(account.tvWechat.getText().toString()));

        click(account.llCancellation);
        // Account cancellation uses its own cancelDialog rather than an AlertDialog, so its
        // confirm view is found by id.
        click(account.cancelDialog.findViewById(R.id.tv_confirm));
        // Only the arrival of the log-off request is checked here. The toast and the cleared
        // sign-in values are checked after it.
        sent(backend, "/v1/customer/auth/log_off");
        waitFor(() -> "您的账户已注销!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(App.getBoolean("isLogin", true));
        assertEquals("", App.getString("token", null));
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void aNewMobileIsBoundWithItsCodeAndShownOnAccountSafety() throws Exception {
        backend.answer("/v1/customer/auth/check_bind", "{\"code\":200,\"data\":{}}")
                .answer("/v1/customer/code/get_code_new", "{\"code\":200,\"data\":{}}")
                .answer("/v1/customer/auth/binding_new_mobile", "{\"code\":200,\"data\":{}}");
        AccountSafeFragment account = open(new AccountSafeFragment());
        click(account.llMobileBind);
        // Confirming the dialog puts BindNewMobileFragment on top of the container, and the next
        // line reads it from there.
        confirmLatestDialog();
        BindNewMobileFragment bind = (BindNewMobileFragment) main.getSupportFragmentManager().findFragmentById(BaseActivity.containerId);
        // The 7-digit number is rejected locally with a toast, before any request is made.
        bind.telephoneEditText.setText("1390013");
        bind.codeEditText.setText("1234");
        click(bind.loginButton);
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());

        bind.telephoneEditText.setText("13900139000");
        click(bind.sendCodeTextView);
        // The code request carries only the mobile number.
        assertEquals("mobile=13900139000", sent(backend, "/v1/customer/code/get_code_new"));
        bind.codeEditText.setText("1234");
        click(bind.loginButton);
        assertEquals("mobile=13900139000&code=1234", sent(backend, "/v1/customer/auth/binding_new_mobile"));
        // After the bind, the account screen underneath shows the new number.
        waitFor(() -> "13900139000".equals(account.tvMobile.getText().toString()));
    }

    @Test
    public void leavingBeforeTheCodeIsSentLeavesTheAnswerUnused() throws Exception {
        backend.answer("/v1/customer/auth/check_bind", "{\"code\":200,\"data\":{}}")
                .answer("/v1/customer/code/get_code_new", "{\"code\":200,\"data\":{}}");
        AccountSafeFragment account = open(new AccountSafeFragment());
        click(account.llMobileBind);
        confirmLatestDialog();
        BindNewMobileFragment bind = (BindNewMobileFragment) main.getSupportFragmentManager().findFragmentById(BaseActivity.containerId);
        bind.telephoneEditText.setText("13900139000");
        // Clicked without idling, so the page is popped while the code request is still in flight.
        bind.sendCodeTextView.performClick();
        main.getSupportFragmentManager().popBackStackImmediate();
        // The request still reaches the server after the page has been left.
        sent(backend, "/v1/customer/code/get_code_new");
        // About 300 ms of idling lets the late reply be delivered. The test then expects the
        // page's view field to be null and the reply to have run without touching the removed
        // view.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(bind.sendCodeTextView);
    }

    @Test
    public void setPasswordRefusesTwoDifferentPasswordsThenStoresThatOneIsSet() throws Exception {
        backend.answer("/v1/customer/auth/set_password", "{\"code\":200,\"data\":{\"is_ok\":\"Y\"}}");
        // start only queues an Intent on the host. Building SetPwdActivity from that intent runs
        // the screen with whatever extras start put in it.
        SetPwdActivity.start(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        SetPwdActivity screen = Robolectric.buildActivity(SetPwdActivity.class, intent).setup().get();
        screen.binding.newPasswordInput.setText("abc12345");
        // The mismatch is reported first. After that, 12345678 on both sides fails the
        // letters-plus-digits rule. The 100 ms assertNull shows that neither attempt reached the
        // server.
        screen.binding.confirmPasswordInput.setText("abc12346");
        click(screen.binding.submitButton);
        assertEquals("两次密码输入不一致!", ShadowToast.getTextOfLatestToast());
        screen.binding.newPasswordInput.setText("12345678");
        click(screen.binding.submitButton);
        assertEquals("密码必须是字母+数字组合!", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.takeRequest(100, TimeUnit.MILLISECONDS));

        screen.binding.newPasswordInput.setText("abc12346");
        click(screen.binding.submitButton);
        // On success the form carries an empty old_password and the new password twice.
        assertEquals("old_password=&password=abc12346&confirm_password=abc12346", sent(backend, "/v1/customer/auth/set_password"));
        waitFor(screen::isFinishing);
        // A successful set stores pwd_done as 1 and finishes the screen.
        assertEquals(1, App.getInt("pwd_done", 0));
    }

    @Test
    public void theProfileUploadsTheNewAvatarAndSavesItWithTheIntroduction() throws Exception {
        backend.answer("/v1/common/file/return_token", "{\"code\":200,\"data\":{\"upload_token\":\"up\"}}")
                .answer("/upload", "{\"key\":\"k\"}")
                .answer("/v1/customer/info/update_info", "{\"code\":200,\"data\":{}}");
        // Points uploads at the mock server's /upload path, so both the token request and the file
        // upload stay local.
        System.setProperty(UploadZone.URL_PROPERTY, backend.server.url("/upload").toString());
        EditUserFragment edit = open(EditUserFragment.newInstance("", "阿明", "1990-01-01", "", 1));
        assertEquals("阿明", edit.edtNickname.getText().toString());

        // A temporary three-byte file is enough, since only the upload request is checked.
        File picture = File.createTempFile("avatar", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        ImageItem item = new ImageItem();
        item.path = picture.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Request code 100 with result 1004 and extra_result_items is how the picker's result is
        // delivered. It starts the token fetch and then the upload.
        edit.onActivityResult(100, 1004, new Intent().putExtra("extra_result_items", items));
        sent(backend, "/v1/common/file/return_token");
        // avatarType switches to 1 once the uploaded avatar is taken up.
        waitFor(() -> edit.avatarType == 1);

        click(edit.llIntroduction);
        IntroductionFragment intro = (IntroductionFragment) main.getSupportFragmentManager().findFragmentById(BaseActivity.containerId);
        intro.edtContent.setText("种茶的");
        // Confirming the introduction saves the whole profile in a single update_info request. The
        // avatar address ends in a generated part, so only the start and the end of the form are
        // compared.
        click(intro.lbtnSure);
        String saved = sent(backend, "/v1/customer/info/update_info");
        assertTrue(saved, saved.startsWith("nickname=阿明&avatar=https://images.example/android/villageAdmin/cover/img/"));
        assertTrue(saved, saved.endsWith("&birthday=1990-01-01&profile=种茶的&sex=1"));
        waitFor(() -> "种茶的".equals(edit.tvIntroduction.getText().toString()));
    }

    @Test
    public void feedbackRefusesAnEmptyTextAndSendsAWrittenOne() throws Exception {
        backend.answer("/v1/customer/opinion/info", "{\"code\":200,\"data\":{\"mobile\":\"400-1\",\"date\":\"8:00-17:00\"}}")
                .answer("/v1/customer/opinion/create", "{\"code\":200,\"data\":{}}");
        FeedBackFragment feedback = open(new FeedBackFragment());
        // opinion/info fills the phone and working-hours labels.
        waitFor(() -> "客服电话：400-1".equals(feedback.tvMobile.getText().toString()));
        assertEquals("工作时间：8:00-17:00", feedback.tvWorkTime.getText().toString());
        // Empty content gives a toast, and no create request is sent.
        click(feedback.loadbutton);
        assertEquals("内容不能为空哦!", ShadowToast.getTextOfLatestToast());
        // The add button sits in the first child of flComment, and it opens the picture selector
        // activity.
        click(feedback.flComment.getChildAt(0).findViewById(R.id.tv_add));
        assertEquals(PictureSelectorSupporterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        feedback.edtContent.setText("路灯坏了");
        click(feedback.loadbutton);
        // image_content is sent empty when no picture was picked.
        assertEquals("content=路灯坏了&image_content=", sent(backend, "/v1/customer/opinion/create"));
        waitFor(() -> "感谢您的反馈!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aboutUsOffersANewerVersionAndSaysWhenThereIsNone() throws Exception {
        // A version_code this large makes the update dialog appear.
        backend.answer("/v1/common/get_app_update", "{\"code\":200,\"data\":{\"android_url\":\"https://dl.example/a.apk\",\"version_code\":9999,\"version_name\":\"9.9\",\"content\":\"新功能\"}}");
        AboutUsFragment about = open(new AboutUsFragment());
        click(about.checkUpdate);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        confirmLatestDialog();
        // Confirming the dialog starts an activity whose data is the android_url.
        assertEquals("https://dl.example/a.apk", shadowOf(main).getNextStartedActivity().getDataString());

        // An empty android_url counts as no update and gives the latest-version toast.
        backend.answer("/v1/common/get_app_update", "{\"code\":200,\"data\":{\"android_url\":\"\"}}");
        click(about.checkUpdate);
        waitFor(() -> "您已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void thePersonalisedRecommendationSwitchIsStored() {
        PushRecommendSetting.launch(main);
        Activity screen = Robolectric.buildActivity(PushRecommendSetting.class, shadowOf(main).getNextStartedActivity()).setup().get();
        PushRecommendSetting push = (PushRecommendSetting) screen;
        // With no stored push value the switch starts on. One click stores false and shows the off
        // toast.
        assertTrue(push.binding.switchRecommend.isChecked());
        click(push.binding.switchRecommend);
        assertFalse(App.getBoolean("push", true));
        assertEquals("已关闭个性化推荐", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutClearsTheStoredSignInAndUnbindsThePushAlias() throws Exception {
        backend.answer("/v1/customer/auth/logout", "{\"code\":200,\"data\":{}}")
                .answer("/v1/customer/auth/unbind_cid", "{\"code\":200,\"data\":{}}");
        App.put("isLogin", true);
        App.put("token", "tk");
        App.put("pwd_done", 1);
        UserManager.getInstance().setLogin(true);
        // The customer_id makes up the unbound cid, cid_android_42.
        App.getInstance().getMineInfoBean().customer_id = "42";
        SettingFragment setting = open(new SettingFragment());
        assertEquals("退出登录", setting.lbtLoginout.getText().toString());
        assertEquals("未填写", setting.tvInviteUser.getText().toString());

        click(setting.lbtLoginout);
        confirmLatestDialog();
        // logout goes out first and unbind_cid after it. By the time the toast is read, every
        // sign-in value has been reset, including pwd_done back to 0.
        sent(backend, "/v1/customer/auth/logout");
        assertEquals("cid=cid_android_42", sent(backend, "/v1/customer/auth/unbind_cid"));
        assertEquals("退出成功!", ShadowToast.getTextOfLatestToast());
        assertFalse(App.getBoolean("isLogin", true));
        assertEquals("", App.getString("token", null));
        assertEquals(0, App.getInt("pwd_done", 1));
        assertFalse(UserManager.getInstance().isLogin());
        // After logging out, the settings screen is being removed or is gone.
        assertTrue(setting.isRemoving() || !setting.isAdded());

        // A fresh SettingFragment with no sign-in shows the login label, and its click starts
        // OneKeyLoginActivity.
        SettingFragment signedOut = open(new SettingFragment());
        assertEquals("登录", signedOut.lbtLoginout.getText().toString());
        click(signedOut.lbtLoginout);
        assertEquals(OneKeyLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSettingsOpenTheBlackListAndTheInvitersCode() throws Exception {
        backend.answer("/v1/customer/blacklist/index", "{\"code\":200,\"data\":{\"list\":[{\"black_object_id\":\"7\",\"nickname\":\"阿三\"}]}}")
                .answer("/v1/customer/blacklist/del", "{\"code\":200,\"data\":{}}")
                .answer("/v1/customer/auth/invite_bind", "{\"code\":200,\"data\":{}}");
        SettingFragment setting = open(new SettingFragment());
        click(setting.llBlackList);
        BlackListActivity blackList = Robolectric.buildActivity(BlackListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> blackList.adapter.getItemCount() == 1);
        // remove is called directly with row 0. It sends that row's black_object_id and then drops
        // the row from the adapter.
        blackList.remove(0);
        assertEquals("black_object_id=7", sent(backend, "/v1/customer/blacklist/del"));
        waitFor(() -> blackList.adapter.getItemCount() == 0);

        click(setting.llInvite);
        // InviteCodeActivity is built from the intent queued by the settings click, while the
        // settings fragment stays in the host.
        InviteCodeActivity invite = Robolectric.buildActivity(InviteCodeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((android.widget.EditText) invite.findViewById(R.id.et_invite_code)).setText("88");
        click(invite.findViewById(R.id.tv_submit));
        assertEquals("invite_customer_id=88", sent(backend, "/v1/customer/auth/invite_bind"));
        // The settings fragment underneath updates its inviter label after the bind succeeds.
        waitFor(() -> "邀请人:88".equals(setting.tvInviteUser.getText().toString()));
    }

    @Test
    public void cooperationOpensTheCommunityAndSupplierSettling() {
        CooperationAndSeiviceFtagment cooperation = open(new CooperationAndSeiviceFtagment());
        assertEquals("入驻与合作", cooperation.titleView.getText().toString());
        // Each entry puts its settling screen on top of the container, so the instanceof checks
        // read the current top fragment.
        click(cooperation.llCommunitySettled);
        assertTrue(main.getSupportFragmentManager().findFragmentById(BaseActivity.containerId) instanceof SettledFragment);
        click(cooperation.llSupplierSettled);
        assertTrue(main.getSupportFragmentManager().findFragmentById(BaseActivity.containerId) instanceof SupplierPreViewFragment);
    }
}

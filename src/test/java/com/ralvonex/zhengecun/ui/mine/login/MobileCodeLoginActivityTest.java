/*
 * Checks sign-in by SMS code, reaching the screen as the app does: a host screen calls
 * OneKeyLoginActivity.start, which finishes and starts MobileCodeLoginActivity. The nested
 * Listener is registered on the default EventBus around the login tap to capture the
 * LoginSuccessEvent it posts. Tests cover sending a code and its countdown, a good and a failed
 * login, the checks that stop any request, and the third-party button.
 */
package com.ralvonex.zhengecun.ui.mine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import testhost.HostActivity;
import com.ralvonex.zhengecun.ui.mine.login.mobilecodelogin.MobileCodeLoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.LoginSuccessEvent;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class MobileCodeLoginActivityTest {

    public static class Listener {
        public LoginSuccessEvent event;

        @Subscribe
        public void onLogin(LoginSuccessEvent event) {
            this.event = event;
        }
    }

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /** Opens the code sign-in screen as the program does: a screen calls OneKeyLoginActivity.start, which leads on. */
    private MobileCodeLoginActivity openCodeLogin() {
        // HostActivity only serves as the caller passed to OneKeyLoginActivity.start.
        HostActivity main = Robolectric.buildActivity(HostActivity.class).setup().get();
        OneKeyLoginActivity.start(main);
        Intent oneKey = shadowOf(main).getNextStartedActivity();
        OneKeyLoginActivity oneKeyLogin = Robolectric.buildActivity(OneKeyLoginActivity.class, oneKey).setup().get();
        // Under the test runner one-key login finishes at once and hands over to the code sign-in
        // screen.
        assertTrue(oneKeyLogin.isFinishing());
        Intent next = shadowOf(oneKeyLogin).getNextStartedActivity();
        assertEquals(MobileCodeLoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MobileCodeLoginActivity.class, next).setup().get();
    }

    /** A tap, then the main looper runs what it posted (butterknife's clicks wait for it before the next tap). */
    private static void click(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 100 times at 20 ms, about two seconds; on timeout it returns quietly and the
     * assert that follows reports the failure.
     */
    private void awaitToast() throws InterruptedException {
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void codeSignInStoresTheUserAndPostsLoginSuccess() throws Exception {
        backend.answer("/v1/customer/code/get_code_new", "{\"code\":200,\"data\":{}}");
        backend.answer("/v1/customer/auth/login", "{\"code\":200,\"data\":{\"token\":\"tk9\",\"customer_id\":\"42\",\"pwd_done\":1}}");
        MobileCodeLoginActivity screen = openCodeLogin();

        screen.telephoneEditText.setText("13800138000");
        click(screen, R.id.sendCode);
        // The number travels as a URL query parameter here, unlike the login, which sends a form
        // body.
        RecordedRequest sent = backend.server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("13800138000", sent.getRequestUrl().queryParameter("mobile"));
        // The send button only turns disabled once the reply has been handled on the main looper,
        // so the test polls for it.
        for (int i = 0; i < 100 && screen.sendCodeTextView.isEnabled(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(screen.sendCodeTextView.isEnabled());
        // One second of looper time into the countdown, the button reads 59s, so it counts down
        // from 60.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s后重发", screen.sendCodeTextView.getText().toString());

        // Registered just before the login tap and unregistered after the toast, so it sees only
        // this login's event and is not left on the bus for later tests.
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        screen.codeEditText.setText("1234");
        click(screen, R.id.ivRead);
        click(screen, R.id.loginButton);
        RecordedRequest login = backend.server.takeRequest(5, TimeUnit.SECONDS);
        // The code login body holds just the number and the code.
        assertEquals("mobile=13800138000&code=1234", login.getBody().readUtf8());
        awaitToast();
        EventBus.getDefault().unregister(listener);

        assertEquals("登录成功!", ShadowToast.getTextOfLatestToast());
        // pwd_done from the login reply is carried on the posted event.
        assertEquals(1, listener.event.pwd_done);
        assertTrue(App.getBoolean("isLogin", false));
        assertEquals("tk9", App.getString("token", ""));
        assertEquals("42", UserManager.getInstance().getUserId());
        assertTrue(UserManager.getInstance().isLogin());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void failedSignInShowsTheBackendMessage() throws Exception {
        backend.answer("/v1/customer/auth/login", "{\"code\":400,\"message\":\"验证码错误\"}");
        MobileCodeLoginActivity screen = openCodeLogin();
        screen.telephoneEditText.setText("13800138000");
        screen.codeEditText.setText("0000");
        click(screen, R.id.ivRead);
        click(screen, R.id.loginButton);
        awaitToast();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(App.getBoolean("isLogin", false));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void emptyOrMalformedNumberOrNoAgreementSendsNothing() {
        // Built directly, since these checks send nothing and need no one-key hand-over.
        MobileCodeLoginActivity screen = Robolectric.buildActivity(MobileCodeLoginActivity.class).setup().get();
        click(screen, R.id.sendCode);
        assertEquals("号码不能为空哦!", ShadowToast.getTextOfLatestToast());
        // Seven digits fail the number format check before the code or the agreement are looked
        // at.
        screen.telephoneEditText.setText("1380013");
        screen.codeEditText.setText("1234");
        click(screen, R.id.loginButton);
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());
        // A valid number and code with the agreement unticked still send nothing.
        screen.telephoneEditText.setText("13800138000");
        click(screen, R.id.loginButton);
        assertEquals("请阅读并同意服务协议及隐私政策!", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // Zero requests show that all three checks stopped the taps before any network call.
        assertEquals(0, backend.server.getRequestCount());
    }

    @Test
    public void wechatSignInSaysWechatIsNotInstalled() {
        MobileCodeLoginActivity screen = Robolectric.buildActivity(MobileCodeLoginActivity.class).setup().get();
        // No such client is installed on the Robolectric device, so the tap only shows this toast.
        click(screen, R.id.ivWechatLogin);
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}

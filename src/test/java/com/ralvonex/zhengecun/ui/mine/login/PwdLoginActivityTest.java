/*
 * Checks password sign-in, opened from the code sign-in screen's password link, and the reset page
 * it leads to. setUp builds the code sign-in screen; openPwdLogin taps its link and builds
 * PwdLoginActivity from the recorded intent, so that screen stays the one that started it. A wrong
 * password is answered first, then the same path is answered again for the right one. The reset
 * test walks through sending a code, a mismatched confirmation and a good submit.
 */
package com.ralvonex.zhengecun.ui.mine.login;

import static com.ralvonex.zhengecun.ui.mine.setting.SettingScreensTest.sent;
import static com.ralvonex.zhengecun.ui.mine.setting.SettingScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.mine.login.mobilecodelogin.MobileCodeLoginActivity;
import com.ralvonex.zhengecun.ui.mine.login.pwdlogin.ForgetPwdLoginActivity;
import com.ralvonex.zhengecun.ui.mine.login.pwdlogin.PwdLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import unnamed.UserManager;

/** Sign-in by password, opened from the code sign-in screen's 密码登录, and its forgotten-password page. */
@RunWith(RobolectricTestRunner.class)
public class PwdLoginActivityTest {

    private Backend backend;
    private MobileCodeLoginActivity codeLogin;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        codeLogin = Robolectric.buildActivity(MobileCodeLoginActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /**
     * Builds the password screen from the intent the code sign-in screen started, so any extras it
     * passes arrive as in the app.
     */
    private PwdLoginActivity openPwdLogin() {
        codeLogin.findViewById(R.id.pwdLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(codeLogin).getNextStartedActivity();
        return Robolectric.buildActivity(PwdLoginActivity.class, intent).setup().get();
    }

    @Test
    public void aWrongPasswordShowsTheBackendsMessageAndTheRightOneSignsIn() throws Exception {
        backend.answer("/v1/customer/auth/login", "{\"code\":400,\"message\":\"密码错误\"}");
        PwdLoginActivity screen = openPwdLogin();
        screen.binding.etMobile.setText("13800138000");
        screen.binding.etPassword.setText("wrong1");
        screen.binding.tvLogin.performClick();
        // The password login body holds just the number and the password.
        assertEquals("mobile=13800138000&password=wrong1", sent(backend, "/v1/customer/auth/login"));
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(App.getBoolean("isLogin", false));

        // Answering the same path again is what the second login receives.
        backend.answer("/v1/customer/auth/login", "{\"code\":200,\"data\":{\"token\":\"tp\",\"customer_id\":\"51\",\"pwd_done\":1}}");
        screen.binding.etPassword.setText("abc12345");
        screen.binding.tvLogin.performClick();
        waitFor(screen::isFinishing);
        assertTrue(App.getBoolean("isLogin", false));
        assertEquals("tp", App.getString("token", ""));
        assertEquals("51", UserManager.getInstance().getUserId());
        assertTrue(UserManager.getInstance().isLogin());
        // A successful password sign-in also finishes the code sign-in screen that opened it.
        assertTrue(codeLogin.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
        backend.answer("/v1/customer/code/get_code_new", "{\"code\":200,\"data\":{}}")
                .answer("/v1/customer/auth/reset_password", "{\"code\":200,\"data\":{}}");
        PwdLoginActivity login = openPwdLogin();
        login.binding.tvForgetPwd.performClick();
        // Built from the intent the forgotten-password link started.
        ForgetPwdLoginActivity forget = Robolectric.buildActivity(ForgetPwdLoginActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        forget.binding.etMobile.setText("13800138000");
        forget.binding.tvSendCode.performClick();
        assertEquals("mobile=13800138000", sent(backend, "/v1/customer/code/get_code_new"));
        forget.binding.etCode.setText("4321");
        forget.binding.etPassword.setText("abc12345");
        // Differs from the password only in its last character.
        forget.binding.etConfirmPassword.setText("abc12344");
        forget.binding.tvSubmit.performClick();
        // The mismatch is caught on the tap itself, so the toast is there without any wait.
        assertEquals("两次密码输入不一致!", ShadowToast.getTextOfLatestToast());
        forget.binding.etConfirmPassword.setText("abc12345");
        forget.binding.tvSubmit.performClick();
        // Both password fields are sent, along with the number and the SMS code.
        assertEquals("mobile=13800138000&code=4321&password=abc12345&confirm_password=abc12345", sent(backend, "/v1/customer/auth/reset_password"));
        waitFor(forget::isFinishing);
    }
}

/*
 * Walks from BindMobileActivity, opened with a masked number and an oauth id as a third-party
 * sign-in hands them over, to BindOrtherActivity through its other-number button. Each next screen
 * is built from the intent Robolectric recorded, so extras travel exactly as in the app. One test
 * checks the bind request body and the stored sign-in; the other checks that the back button asks
 * before leaving.
 */
package com.ralvonex.zhengecun.ui.mine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.mine.login.bindmobile.BindMobileActivity;
import com.ralvonex.zhengecun.ui.mine.login.bindorthermobile.BindOrtherActivity;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class BindOrtherActivityTest {

    /**
     * Each tap is followed by an idle, so whatever the click posted has run before the test looks
     * at the screen.
     */
    private static void click(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** After a third-party sign-in: the offered number, or another one bound by SMS code. */
    private BindOrtherActivity openBindOther() {
        // The oauth id set here must reach BindOrtherActivity through two intents, which the
        // request body check below confirms.
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), BindMobileActivity.class)
                .putExtra("mobile", "138****8000").putExtra("oauth_id", "wx77");
        BindMobileActivity bindMobile = Robolectric.buildActivity(BindMobileActivity.class, bind).setup().get();
        assertEquals("138****8000", bindMobile.tvMobile.getText().toString());
        click(bindMobile, R.id.lbtnBindOrtherMobile);
        // The intent the other-number button started, carrying whatever extras BindMobileActivity
        // passed on.
        Intent other = shadowOf(bindMobile).getNextStartedActivity();
        return Robolectric.buildActivity(BindOrtherActivity.class, other).setup().get();
    }

    @Test
    public void bindingAnotherNumberSendsOauthIdMobileAndCodeAndSignsIn() throws Exception {
        // Only this test talks to the backend, so it starts and stops one itself instead of in
        // setUp and tearDown.
        Backend backend = new Backend().start();
        backend.answer("/v1/customer/auth/oauth_bind_phone", "{\"code\":200,\"data\":{\"token\":\"tw\",\"customer_id\":\"7\",\"pwd_done\":0}}");
        BindOrtherActivity screen = openBindOther();
        screen.telephoneEditText.setText("13900139000");
        screen.codeEditText.setText("5678");
        click(screen, R.id.ivRead);
        click(screen, R.id.loginButton);
        // Moves the looper clock ahead one second so delayed posts from the click also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // takeRequest waits up to five seconds for the request to reach the backend thread.
        RecordedRequest request = backend.server.takeRequest(5, TimeUnit.SECONDS);
        // The bind body carries the oauth id, the new number, the code and a fixed pwd_done=0.
        assertEquals("oauth_id=wx77&mobile=13900139000&code=5678&pwd_done=0", request.getBody().readUtf8());
        // Polls up to 100 times with 20 ms sleeps, about two seconds, for the reply to be handled
        // and the screen to finish.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.isFinishing());
        assertEquals("登录成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("tw", App.getString("token", ""));
        assertTrue(App.getBoolean("isLogin", false));
        backend.stop();
    }

    @Test
    public void leavingAsksFirstAndOnlyConfirmCloses() {
        BindOrtherActivity screen = openBindOther();
        // The first back tap only opens exitDialog; the screen stays up.
        click(screen, R.id.ivHeadBack);
        CommonTipsDialog dialog = screen.exitDialog;
        assertEquals("退出绑定将无法使用微信登录,确定退出?", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // Cancel closes the dialog without finishing the screen.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(screen.isFinishing());
        // A second back tap shows the dialog again, so exitDialog is read afresh before confirm is
        // tapped.
        click(screen, R.id.ivHeadBack);
        screen.exitDialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(screen.isFinishing());
    }
}

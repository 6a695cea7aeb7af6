/*
 * Drives the mine tab on a real MainActivity under Robolectric, with a local Backend that answers
 * each API path with canned JSON. setUp starts the backend and marks the app signed in with a
 * token before the activity is built, so the tab's first requests go out as a signed-in user.
 * openTab adds a fresh MineFragment to the main content frame and drains the main looper. Each
 * test then waits for the views to fill, taps entries and reads top() to see which screen now sits
 * in the base container. tearDown drains the looper before destroying the activity and stopping
 * the backend, so no posted work runs after the screen is gone.
 */
package com.ralvonex.zhengecun.ui.mine;

import static com.ralvonex.zhengecun.ui.invillage.cunge.ChatTest.requestTo;
import static com.ralvonex.zhengecun.ui.mine.setting.SettingScreensTest.sent;
import static com.ralvonex.zhengecun.ui.mine.setting.SettingScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.MyOrderActivity;
import com.ralvonex.zhengecun.ui.main.MainActivity;
import com.ralvonex.zhengecun.ui.mine.login.mobilecodelogin.MobileCodeLoginActivity;
import com.ralvonex.zhengecun.ui.mine.myfans.MyFansFragment;
import com.ralvonex.zhengecun.ui.mine.nav.xiaoerauth.XiaoErAuthFragment;
import com.ralvonex.zhengecun.ui.mine.setting.SettingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import unnamed.ScanQrFragment;
import unnamed.UserManager;

/** The mine tab, added to the main screen as MainTabController adds its fourth tab, for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * A format string whose one %d fills status: the tests pass 1 for a normal account and 2 for
     * the account that must be signed out. order_count holds only status_1, so the waiting-to-pay
     * count reads 2 and the waiting-to-ship badge stays hidden.
     */
    private static final String USER = "{\"code\":200,\"data\":{\"customer_id\":\"42\",\"nickname\":\"阿明\",\"status\":%d,"
            + "\"sex\":1,\"birthday\":\"1990-01-01\",\"profile\":\"种茶\",\"fans_count\":5,\"follow_count\":2,"
            + "\"village_count\":1,\"order_count\":{\"status_1\":2}}}";

    private Backend backend;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        // All three sign-in marks are set before buildActivity runs, so the activity and the tab
        // built next read a signed-in user.
        App.put("isLogin", true);
        App.put("token", "tk");
        UserManager.getInstance().setLogin(true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        // Runs anything still queued on the main looper while the activity is alive, before it is
        // paused, stopped and destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        backend.stop();
    }

    private MineFragment openTab() {
        MineFragment mine = new MineFragment();
        // commitNow attaches the fragment synchronously, and the idle that follows runs what its
        // start-up posted, such as its first requests.
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_main_content, mine).show(mine).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return mine;
    }

    /**
     * Idles first so fragment transactions posted by the last click are committed, then returns
     * whatever now fills BaseActivity.containerId.
     */
    private Fragment top() {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(BaseActivity.containerId);
    }

    @Test
    public void theSignedInUserIsShownAndTheEntriesOpenTheirScreens() throws Exception {
        // The live list has one entry, which is what makes the my-live row visible; the
        // apply-status reply carries null data, and the service-centre entry then opens the auth
        // screen.
        backend.answer("/v1/customer/info/mine_index", String.format(USER, 1))
                .answer("/v1/customer/village/anchor_lives", "{\"code\":200,\"data\":{\"data\":[{\"live_id\":\"7\"}]}}")
                .answer("/v1/customer/sower/check_apply_status", "{\"code\":200,\"data\":null}");
        MineFragment mine = openTab();
        // The reply arrives on another thread, so the test polls until the name is bound rather
        // than checking once.
        waitFor(() -> "阿明".equals(mine.tvName.getText().toString()));
        // The customer id is shown with a label prefix, not on its own.
        assertEquals("飞村号：42", mine.tvFlyNo.getText().toString());
        assertEquals("5", mine.tvFansNum.getText().toString());
        assertEquals("2", mine.tvWaitPayNum.getText().toString());
        assertEquals(View.GONE, mine.tvWaitShipNum.getVisibility());
        // sex 1 in the reply is shown as 男.
        assertEquals("男", mine.tvSex.getText().toString());
        // The reply is also kept on the App instance, so other screens can read the customer id
        // without a new request.
        assertEquals("42", App.getInstance().getMineInfoBean().customer_id);
        waitFor(() -> mine.llMyLive.getVisibility() == View.VISIBLE);

        mine.llMyFans.performClick();
        assertTrue(top() instanceof MyFansFragment);
        mine.llMyOrder.performClick();
        // My orders starts an activity instead of adding a fragment, so the test reads
        // Robolectric's record of the next started activity.
        assertEquals(MyOrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Menu items are passed straight to onNavigationItemSelected, so the drawer never has to
        // be opened.
        mine.onNavigationItemSelected(mine.mNavigationView.getMenu().findItem(R.id.nav_setting));
        assertTrue(top() instanceof SettingFragment);
        mine.onNavigationItemSelected(mine.mNavigationView.getMenu().findItem(R.id.nav_service_centre));
        // sent waits for the apply-status request; the auth screen only appears once its reply has
        // been handled, hence the waitFor after it.
        sent(backend, "/v1/customer/sower/check_apply_status");
        waitFor(() -> top() instanceof XiaoErAuthFragment);

        // Granting the permissions the scan button asks for lets the click go straight to the
        // scanner instead of stopping at a permission request.
        shadowOf(main.getApplication()).grantPermissions(MineFragment.permissions);
        mine.ivMineScan.performClick();
        assertTrue(top() instanceof ScanQrFragment);
    }

    @Test
    public void aBannedAccountIsSignedOutWhenTheUserConfirms() throws Exception {
        // status 2 is the case that makes the tab show its report dialog.
        backend.answer("/v1/customer/info/mine_index", String.format(USER, 2))
                .answer("/v1/customer/auth/unbind_cid", "{\"code\":200,\"data\":{}}");
        MineFragment mine = openTab();
        // reportDialog stays null until the reply has been handled, so both the null check and
        // isShow are needed.
        waitFor(() -> mine.reportDialog != null && mine.reportDialog.isShow());
        mine.reportDialog.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("账户已退出!", ShadowToast.getTextOfLatestToast());
        // The unbind body is the prefix cid_android_ followed by the customer id from the reply,
        // here 42.
        assertEquals("cid=cid_android_42", sent(backend, "/v1/customer/auth/unbind_cid"));
        assertFalse(App.getBoolean("isLogin", true));
        // The token is left as an empty string rather than removed; a removed key would return the
        // null default and fail this assert.
        assertEquals("", App.getString("token", null));
        assertFalse(UserManager.getInstance().isLogin());
        // After sign-out the same fragment shows the not-signed-in label in place of the nickname.
        assertEquals("未登录", mine.tvName.getText().toString());
    }

    @Test
    public void theTokenOfTheSignInGoesWithEachRequestUntilLogout() throws Exception {
        String ok = "{\"code\":200,\"data\":{}}";
        backend.answer("/v1/customer/auth/login", "{\"code\":200,\"data\":{\"token\":\"tk9\",\"customer_id\":\"42\",\"pwd_done\":1}}")
                .answer("/v1/customer/info/mine_index", String.format(USER, 1))
                .answer("/v1/customer/auth/logout", ok).answer("/v1/customer/auth/unbind_cid", ok);
        // Empties the token set in setUp, so the check below can show the login request carries no
        // token header.
        App.put("token", "");
        MobileCodeLoginActivity login = Robolectric.buildActivity(MobileCodeLoginActivity.class).setup().get();
        login.telephoneEditText.setText("13800138000");
        login.codeEditText.setText("1234");
        // ivRead ticks the agreement; without it the login button only shows a toast and sends
        // nothing.
        login.findViewById(R.id.ivRead).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.loginButton).performClick();
        // requestTo returns the recorded request for a path, so its headers can be checked as well
        // as its body.
        assertNull(requestTo(backend, "/v1/customer/auth/login").getHeader("token"));
        waitFor(() -> "tk9".equals(App.getString("token", "")));

        MineFragment mine = openTab();
        // The tab's first request already carries the token the login reply stored, not the one
        // from setUp.
        assertEquals("tk9", requestTo(backend, "/v1/customer/info/mine_index").getHeader("token"));
        waitFor(() -> "阿明".equals(mine.tvName.getText().toString()));
        mine.onNavigationItemSelected(mine.mNavigationView.getMenu().findItem(R.id.nav_setting));
        ((SettingFragment) top()).lbtLoginout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The logout call still carries the token, while the unbind call carries none.
        assertEquals("tk9", requestTo(backend, "/v1/customer/auth/logout").getHeader("token"));
        assertNull(requestTo(backend, "/v1/customer/auth/unbind_cid").getHeader("token"));
    }
}

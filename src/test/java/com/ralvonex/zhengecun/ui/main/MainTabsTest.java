/*
 * Checks the main tab bar, reached through the same start chain the app uses: welcome screen,
 * agreement, start screen, then the main activity. The start helper builds each activity from the
 * intent the previous one recorded. The tap helper clicks a tab and reports the class of any
 * activity it started. The tests check which fragment the tab controller shows and hides, that
 * signed-out taps lead to the one-key login screen, and that the centre button moves through
 * sign-in, verification and recording. Login state and the backend are reset after each test.
 */
package com.ralvonex.zhengecun.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.appstart.AppStartActivity;
import com.ralvonex.zhengecun.appstart.WelcomeActivity;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.index.VillageInOutFragment;
import com.ralvonex.zhengecun.ui.invillage.InVillageNewFragment;
import com.ralvonex.zhengecun.ui.invillage.villager.villagerauth.VillagerAuthFragment;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.ShopWindowTest;
import com.ralvonex.zhengecun.ui.main.smallvideo.vediorecord.VideoRecordActivity;
import com.ralvonex.zhengecun.ui.message.MessageFragment;
import com.ralvonex.zhengecun.ui.mine.MineFragment;
import com.ralvonex.zhengecun.ui.mine.login.OneKeyLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import unnamed.MainTabController;
import unnamed.UserManager;

/** The tab bar, reached through the start chain: the home tab first, the four tabs, the centre button. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * Both fields are set fresh for each test: the backend in setUp and the main activity in
     * start. tearDown relies on start having run.
     */
    Backend backend;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        // ShopWindowTest.openClicks is called before and after each test and after every tap, in
        // step with the other tests that use it.
        ShopWindowTest.openClicks();
        backend = new Backend().start();
    }

    @After
    public void tearDown() throws Exception {
        // The main activity is finished and the looper drained before the login flag is cleared,
        // so state does not carry into the next test.
        main.finish();
        shadowOf(Looper.getMainLooper()).idle();
        UserManager.getInstance().setLogin(false);
        backend.stop();
        ShopWindowTest.openClicks();
    }

    /** WelcomeActivity, the privacy terms agreed, AppStartActivity, then MainActivity, as the program opens them. */
    void start() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Agreeing to the privacy terms is what makes the welcome screen start AppStartActivity.
        // That intent is then used to build the next activity.
        welcome.getWindow().getDecorView().findViewById(R.id.tv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppStartActivity appStart = Robolectric.buildActivity(AppStartActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(appStart).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a tab and answers the screen it opened, if any. */
    String tap(int tab) throws ReflectiveOperationException {
        // The looper is drained after the click so the fragment switch or the activity start has
        // happened before the test checks.
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShopWindowTest.openClicks();
        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && next.getComponent() == null) next = shadowOf(main).getNextStartedActivity(); // a permission request
        // Returns the started activity's class name, or null when the tap opened no screen.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theStartShowsTheHomeTabAndEachTabShowsItsOwnFragment() throws Exception {
        start();
        MainTabController tabs = main.tabController;
        VillageInOutFragment home = tabs.villageInOutFragment;
        // Right after start, the village in-out fragment is the current and visible one.
        assertSame(home, tabs.mCurrentFragment);
        assertTrue(home.isVisible());
        // While signed out, the mine tab starts the one-key login screen and the current fragment
        // stays the home one.
        assertEquals(OneKeyLoginActivity.class.getName(), tap(R.id.rl_tab_mine));
        assertSame(home, tabs.mCurrentFragment);

        // Once signed in, each tab shows its own fragment and hides the one shown before.
        UserManager.getInstance().setLogin(true);
        tap(R.id.rl_tab_message);
        assertTrue(tabs.mCurrentFragment instanceof MessageFragment && tabs.mCurrentFragment.isVisible());
        assertTrue(home.isHidden());
        tap(R.id.rl_tab_mine);
        assertTrue(tabs.mCurrentFragment instanceof MineFragment && tabs.mCurrentFragment.isVisible());
        tap(R.id.ll_tab_in_village);
        assertTrue(tabs.mCurrentFragment instanceof InVillageNewFragment && tabs.mCurrentFragment.isVisible());
        assertTrue(tabs.messageFragmentAlternate.isHidden() && tabs.mineFragment.isHidden());
        tap(R.id.ll_tab_village);
        assertSame(home, tabs.mCurrentFragment);
        assertTrue(home.isVisible() && tabs.inVillageFragment.isHidden());
    }

    @Test
    public void theCentreButtonAsksSignInSignedOutAndRecordsSignedIn() throws Exception {
        start();
        assertEquals(OneKeyLoginActivity.class.getName(), tap(R.id.rl_tab_camera));

        UserManager.getInstance().setLogin(true);
        UserManager.getInstance().setVillageId("9");
        // The listed permissions are granted so the camera tap gets past the permission step and
        // reaches the verification check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivity.PERMISSIONS);
        // isAuth 0 means not verified. The tap must open a dialog instead of a screen.
        App.putInt("isAuth", 0);
        assertNull(tap(R.id.rl_tab_camera)); // not verified: asks to verify first, and 确定 opens the verification
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Verification opens as a VillagerAuthFragment inside the main activity, not as a new
        // activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof VillagerAuthFragment));

        // With isAuth set to 1, the same tap goes straight to the video recording screen.
        App.putInt("isAuth", 1);
        assertEquals(VideoRecordActivity.class.getName(), tap(R.id.rl_tab_camera));
    }
}

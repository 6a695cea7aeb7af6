/*
 * Builds the whole MainActivity and reaches its in-village tab through tabController, with a
 * Backend answering the role, banner, waiting-count, info and blog endpoints. The role answer
 * lists one village, 东村 with id 9, and the tests check that the tab shows it and stores 9 in
 * UserManager, whatever id was stored before. ShopWindowTest.openClicks is called in setUp and
 * tearDown, between header taps and inside opened before each started activity is read. Each test
 * must create main itself, since tearDown finishes it.
 */
package com.ralvonex.zhengecun.ui.invillage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.ui.index.villagedetail.VillageDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.cunge.CunGeActivity;
import com.ralvonex.zhengecun.ui.invillage.groupbuy.child.PinGouJumpActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.ShopWindowActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.ShopWindowTest;
import com.ralvonex.zhengecun.ui.invillage.villagerecord.VillageRequestRecordActivity;
import com.ralvonex.zhengecun.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.Backend;
import unnamed.UserManager;

/** The in-village tab, shown first to a signed-in user by the tab bar: the chosen village, its waiting requests and its entries. */
@RunWith(RobolectricTestRunner.class)
public class InVillageNewFragmentTest {

    /**
     * Server with canned answers, started in setUp and stopped in tearDown.
     */
    Backend backend;
    /**
     * Assigned by each test and finished in tearDown.
     */
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        ShopWindowTest.openClicks();
        backend = new Backend().start()
                .answer("/v1/customer/village/get_role", "{\"code\":200,\"data\":{\"data\":[{\"village_id\":\"9\",\"village_name\":\"东村\","
                        + "\"status\":1,\"is_authentication\":1,\"family_id\":\"0\",\"app_option_sort\":[{\"name\":\"村圈子\"}]}]}}")
                .answer("/v1/customer/village/banner_list", "{\"code\":200,\"data\":{\"list\":[]}}")
                .answer("/v1/customer/village/wait_do_num", "{\"code\":200,\"data\":{\"num\":2}}")
                .answer("/v1/customer/village/info", "{\"code\":200,\"data\":{\"village_id\":\"9\",\"status\":1,\"show_window\":1}}")
                .answer("/v2/village/blog/hots", "{\"code\":200,\"data\":{\"list\":[]}}")
                .answer("/v2/village/blog/index", "{\"code\":200,\"data\":{\"total\":0,\"data\":[]}}");
        UserManager.getInstance().setLogin(true);
        // Clears the stored village, so the tab has to choose one from the role list.
        UserManager.getInstance().setVillageId("");
    }

    @After
    public void tearDown() throws Exception {
        main.finish();
        shadowOf(Looper.getMainLooper()).idle();
        UserManager.getInstance().setLogin(false);
        backend.stop();
        ShopWindowTest.openClicks();
    }

    /**
     * Polls for at most 400 × 20 ms = 8 s and, unlike the page test's helper, asserts the
     * condition at the end.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Drains the looper, calls openClicks, then returns the class name of the activity the last
     * tap started, removing that intent.
     */
    String opened() throws ReflectiveOperationException {
        shadowOf(Looper.getMainLooper()).idle();
        ShopWindowTest.openClicks();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theTabShowsTheChosenVillageAndOpensItsEntries() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        InVillageNewFragment tab = main.tabController.inVillageFragment;
        // "(2)" comes from the waiting count answer, num 2; ivMore becoming visible is part of the
        // same wait.
        waitFor(() -> "(2)".equals(tab.tvWaitDoNum.getText().toString()) && tab.ivMore.getVisibility() == View.VISIBLE);
        assertEquals("东村", tab.tvTopVillage.getText().toString());
        assertEquals("9", UserManager.getInstance().getVillageId());

        RecyclerView header = tab.rvHeader;
        header.measure(0, 0);
        header.layout(0, 0, 720, 1280);
        // The header is expected to hold 10 entries. Position 0 opens the village page and
        // position 2 opens the chat hub.
        assertEquals(10, header.getAdapter().getItemCount());
        header.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Read directly rather than through opened, so openClicks is called by hand before the
        // next tap.
        Intent village = shadowOf(main).getNextStartedActivity();
        assertEquals(VillageDetailActivity.class.getName(), village.getComponent().getClassName());
        ShopWindowTest.openClicks();
        header.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(CunGeActivity.class.getName(), opened());

        tab.jumpPinGou.performClick();
        assertEquals(PinGouJumpActivity.class.getName(), opened());
        tab.jumpShopWindow.performClick();
        assertEquals(ShopWindowActivity.class.getName(), opened());
        tab.llDaiban.performClick();
        assertEquals(VillageRequestRecordActivity.class.getName(), opened());
    }

    @Test
    public void aStoredVillageNoLongerInTheListFallsBackToTheLastOne() throws Exception {
        // A stored id of 5, which the role answer does not contain; the tab is expected to fall
        // back to the last village in the list, here the only one, id 9.
        UserManager.getInstance().setVillageId("5");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        InVillageNewFragment tab = main.tabController.inVillageFragment;
        waitFor(() -> "(2)".equals(tab.tvWaitDoNum.getText().toString()));
        assertEquals("东村", tab.tvTopVillage.getText().toString());
        assertEquals("9", UserManager.getInstance().getVillageId());
    }
}

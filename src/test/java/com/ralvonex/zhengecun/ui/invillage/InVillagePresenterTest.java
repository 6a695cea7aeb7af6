/*
 * Tests InVillagePresenter on its own, attached to a VillageView stub that records each callback
 * as a short string in told. Order and count of callbacks can then be asserted as one string.
 * showLoading and showToast record nothing, and hideLoading records "done". Each load call is
 * awaited before the next one starts, so the recorded order follows the call order and not network
 * timing.
 */
package com.ralvonex.zhengecun.ui.invillage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import unnamed.AdListResponse;
import unnamed.VillageBeanData;
import unnamed.VillageView;
import unnamed.WaitDoNum;

/** The in-village tab's presenter (the tab itself waits for the screens it opens): what it asks and hands back. */
@RunWith(RobolectricTestRunner.class)
public class InVillagePresenterTest {

    private Backend backend;
    /**
     * Callback log in arrival order; its toString is both the assertion target and the timeout
     * message.
     */
    private final List<String> told = new ArrayList<>();
    private final InVillagePresenter presenter = new InVillagePresenter();

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        // onBannerLoaded and onVillageListLoaded read element 0, so success answers in these tests
        // hold at least one item.
        presenter.attachView(new VillageView() {
            public void onBannerLoaded(AdListResponse response) { told.add("banner " + response.list.get(0).image_thumb); }
            public void showBannerError(String msg) { told.add("no banner " + msg); }
            public void updateWaitDoNum(WaitDoNum waitDoNum) { told.add("waiting " + waitDoNum.num); }
            public void onVillageListLoaded(VillageBeanData response) { told.add("village " + response.data.get(0).village_name); }
            public void showRoleError(String msg) { told.add("no role " + msg); }
            public void showLoading(String message) { }
            public void hideLoading() { told.add("done"); }
            public void showToast(String message) { }
            public void showError(String message) { told.add("error " + message); }
        });
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /**
     * Polls for at most 300 × 10 ms = 3 s, idling the main looper so posted results are delivered.
     */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(told.toString(), condition.getAsBoolean());
    }

    @Test
    public void theChosenVillagesBannerWaitingCountAndTheUsersVillagesReachTheTab() throws Exception {
        backend.answer("/v1/customer/village/banner_list", "{\"code\":200,\"data\":{\"list\":[{\"image_thumb\":\"https://img.example/b.jpg\",\"go_type\":1}]}}")
                .answer("/v1/customer/village/wait_do_num", "{\"code\":200,\"data\":{\"num\":2}}")
                .answer("/v1/customer/village/get_role", "{\"code\":200,\"data\":{\"data\":[{\"village_id\":\"9\",\"village_name\":\"东村\"}]}}");
        // One banner request gives one entry; the waiting count adds a second. loadRole adds two
        // entries, its village and then "done", hence the wait for 4.
        presenter.loadVillageStatus("9");
        waitFor(() -> told.size() == 1);
        presenter.loadVillageDetail("9");
        waitFor(() -> told.size() == 2);
        presenter.loadRole();
        waitFor(() -> told.size() == 4);
        assertEquals("[banner https://img.example/b.jpg, waiting 2, village 东村, done]", told.toString());
        // The server queues requests in arrival order: banner and waiting count both carry
        // village_id=9, and the role lookup asks for role=0.
        assertEquals("village_id=9", backend.server.takeRequest().getRequestUrl().encodedQuery());
        assertEquals("village_id=9", backend.server.takeRequest().getRequestUrl().encodedQuery());
        assertEquals("role=0", backend.server.takeRequest().getRequestUrl().encodedQuery());
    }

    @Test
    public void refusedAnswersGoToTheirOwnErrors() throws Exception {
        backend.answer("/v1/customer/village/banner_list", "{\"code\":403,\"message\":\"村庄已停用\"}")
                .answer("/v1/customer/village/get_role", "{\"code\":401,\"message\":\"请先登录\"}")
                .answer("/v1/customer/village/wait_do_num", "{\"code\":500,\"message\":\"稍后再试\"}");
        // Each refused code is routed to a different callback: the banner goes to showBannerError
        // and the role to showRoleError and then hideLoading. The waiting count goes to the
        // generic showError.
        presenter.loadVillageStatus("9");
        waitFor(() -> told.size() == 1);
        // loadRole runs second here, so its two entries come before the waiting-count error.
        presenter.loadRole();
        waitFor(() -> told.size() == 3);
        presenter.loadVillageDetail("9");
        waitFor(() -> told.size() == 4);
        assertEquals("[no banner 村庄已停用, no role 请先登录, done, error 稍后再试]", told.toString());
    }
}

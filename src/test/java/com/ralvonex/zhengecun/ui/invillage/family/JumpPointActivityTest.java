/*
 * Drives the points screen in the three modes chosen by the type passed to open: 0 shows the
 * family's point total and a goods list, 1 shows one good by id, and 2 shows the family's point
 * history. Each test registers canned JSON answers on a local Backend before opening the screen.
 * It then waits for the answers to reach the views by idling the main looper, and finally reads
 * the recorded HTTP requests to check what the screen sent. The village id set in setUp and the
 * family id "5" passed by open both show up in those requests.
 */
package com.ralvonex.zhengecun.ui.invillage.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.integralcenter.redeem.RedeemSuccessFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class JumpPointActivityTest {

    private Backend backend;

    /**
     * Polls up to 200 times, sleeping 10 ms and then running pending main-looper tasks, so that a
     * response arriving on a network thread can post its UI update. That allows about two seconds
     * before the final assertTrue fails the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Gives the view tree an exact 1080 by 1920 size. Without a measure and layout pass the
     * RecyclerView creates no child views, so getChildAt(0) would return null.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Opens the screen as the family bank does: JumpPointActivity.start(context, type, id, point, familyId, title). */
    private JumpPointActivity open(int type, int id) {
        // A plain activity acts as the caller because start needs a context. Robolectric records
        // the intent it launches instead of starting it, so the test can build the target activity
        // from that intent.
        Activity bank = Robolectric.buildActivity(Activity.class).setup().get();
        JumpPointActivity.start(bank, type, id, "120", "5", "家庭积分");
        Intent intent = shadowOf(bank).getNextStartedActivity();
        return Robolectric.buildActivity(JumpPointActivity.class, intent).setup().get();
    }

    /**
     * Returns the first recorded request whose path starts with the given prefix and drops earlier
     * ones; a prefix match lets a path carrying a query string match. MockWebServer's takeRequest
     * blocks until a request arrives.
     */
    private RecordedRequest request(String path) throws InterruptedException {
        for (RecordedRequest r = backend.server.takeRequest(); ; r = backend.server.takeRequest()) {
            if (r.getPath().startsWith(path)) return r;
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        // The requests checked below carry this stored village id, as "village_id=9".
        UserManager.getInstance().setVillageId("9");
    }

    @Test
    public void pointsMallShowsGoodsAndRedeemsOneAfterConfirming() throws Exception {
        backend.answer("/v1/customer/point/show", "{\"code\":200,\"data\":{\"total_points\":120}}");
        backend.answer("/v1/customer/integral/index", "{\"code\":200,\"data\":{\"data\":[{\"id\":3,\"village_id\":\"9\",\"goods_name\":\"大米\",\"goods_price\":\"50\"}]}}");
        backend.answer("/v1/customer/integral_order/create", "{\"code\":200,\"data\":{}}");
        // Type 0 opens the mall view, whose total and goods list come from the point/show and
        // integral/index answers above.
        JumpPointActivity activity = open(0, -1);
        TextView total = activity.findViewById(R.id.tv_num);
        // Waits until total_points from the show answer, 120, has been written into tv_num.
        await(() -> "120".equals(total.getText().toString()));
        RecyclerView goods = activity.findViewById(R.id.recyclerView);
        await(() -> goods.getAdapter().getItemCount() == 1);
        // Lays out the whole decor view so the goods list creates its row and the row's views can
        // be read and clicked.
        layout(activity.getWindow().getDecorView());
        assertEquals("大米", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_goods_name)).getText().toString());

        // Clicking exchange opens a confirm dialog instead of ordering at once; idling the looper
        // lets it show before ShadowDialog fetches it.
        goods.getChildAt(0).findViewById(R.id.tv_goods_exchange).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A successful create answer is expected to put RedeemSuccessFragment into the content
        // container. Waiting for it ensures the create request has been sent before it is read.
        await(() -> activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof RedeemSuccessFragment);
        RecordedRequest create = request("/v1/customer/integral_order/create");
        // The form body carries the village id, goods id 3 from the list answer, a quantity of 1,
        // and family id 5 from open, in that order.
        assertEquals("village_id=9&id=3&goods_num=1&family_id=5", create.getBody().readUtf8());
    }

    @Test
    public void aRedeemTheBackendRefusesSaysWhy() throws Exception {
        backend.answer("/v1/customer/integral/show", "{\"code\":200,\"data\":{\"goods_name\":\"油\",\"goods_price\":\"80\",\"goods_num\":2,\"buy_num\":0}}");
        backend.answer("/v1/customer/integral_order/create", "{\"code\":400,\"message\":\"积分不足\"}");
        // Type 1 with id 4 opens the detail of a single good, loaded through integral/show.
        JumpPointActivity activity = open(1, 4);
        TextView name = activity.findViewById(R.id.tv_goods_name);
        await(() -> "油".equals(name.getText().toString()));
        assertEquals("立即兑换", ((TextView) activity.findViewById(R.id.lbtn_exchange)).getText().toString());
        // Query order is id=4 from open followed by village_id=9 from setUp.
        assertEquals("id=4&village_id=9", request("/v1/customer/integral/show").getRequestUrl().encodedQuery());

        activity.findViewById(R.id.lbtn_exchange).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This confirm is a view with tv_confirm inside the window rather than an AlertDialog, so
        // it is found through the decor view.
        activity.getWindow().getDecorView().findViewById(R.id.tv_confirm).performClick();
        // A code 400 answer is expected to surface its message as a toast.
        await(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        Fragment top = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // No success fragment may appear when the backend refuses the order.
        assertTrue(!(top instanceof RedeemSuccessFragment));
    }

    @Test
    public void historyListsThePointsOfTheFamily() throws Exception {
        backend.answer("/v1/customer/point/logs", "{\"code\":200,\"data\":{\"data\":[{\"title\":\"签到\",\"point\":\"+5\",\"created_at\":\"2026-12-01\"}]}}");
        JumpPointActivity activity = open(2, -1);
        TextView total = activity.findViewById(R.id.tv_integral);
        // This is asserted straight after setup with no wait and no point/show answer registered,
        // so the total must come from the "120" passed to start.
        assertEquals("120", total.getText().toString());
        // The history list sits inside a RefreshLayout, whose own RecyclerView holds the adapter.
        RecyclerView logs = ((RefreshLayout) activity.findViewById(R.id.rv_record)).getRecyclerView();
        await(() -> logs.getAdapter().getItemCount() == 1);
        RecordedRequest request = request("/v1/customer/point/logs");
        // The logs request is filtered by the family id passed to start.
        assertEquals("5", request.getRequestUrl().queryParameter("family_id"));
        // History mode shows its own fixed header text rather than the title passed to start.
        assertEquals("家庭积分明细", ((TextView) activity.findViewById(R.id.base_title_text)).getText().toString());
    }
}

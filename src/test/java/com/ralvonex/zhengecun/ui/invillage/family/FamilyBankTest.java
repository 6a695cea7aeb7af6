/*
 * Covers the family bank screens: the points and prizes page with its gift card, the family
 * manager with its motto dialog and links, and the exchange result and record screens. setUp
 * registers answers for the family endpoints once, before any screen is built. It also fills a
 * VillageBean with the ids and titles the screens read from their Intent. The helper await polls
 * while draining the main looper, request reads sent requests by path, and find looks up views
 * added straight to a window's decor.
 */
package com.ralvonex.zhengecun.ui.invillage.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.family.exchange.ExchangeRecordActivity;
import com.ralvonex.zhengecun.ui.invillage.family.exchange.ExchangeResultActivity;
import com.ralvonex.zhengecun.ui.invillage.family.familycode.FamilyCodeActivity;
import com.ralvonex.zhengecun.ui.invillage.family.giftcard.GiftCardDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.UserManager;
import unnamed.VillageBeanData;

@RunWith(RobolectricTestRunner.class)
public class FamilyBankTest {

    private Backend backend;
    /**
     * Shared by all tests. The family_id 5 must reach the my_family query, the point title
     * prefixes the points labels, and the family title heads the family code screen.
     */
    private VillageBeanData.VillageBean village;

    /**
     * Polls up to 200 times, sleeping 10 ms and then running queued main-looper tasks each time,
     * which gives about two seconds. The sleep lets replies arrive on network threads, and idle
     * delivers the callbacks they post. The closing assertTrue turns a timeout into a test
     * failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Takes recorded requests in arrival order and discards each one until a path starts with the
     * given prefix. takeRequest without a timeout blocks, so a request that is never sent hangs
     * the test. Discarded requests are gone for later calls, so calls must follow the order the
     * requests were sent.
     */
    private RecordedRequest request(String path) throws InterruptedException {
        for (RecordedRequest r = backend.server.takeRequest(); ; r = backend.server.takeRequest()) {
            if (r.getPath().startsWith(path)) return r;
        }
    }

    /**
     * Searches only the direct children of the group and returns the first instance of the type,
     * or null. No deeper search is made.
     */
    private static <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) return type.cast(child);
        }
        return null;
    }

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        // The one family total of 300 is shown differently by the two screens: the bank shows
        // "德善积分: 300" and the manager shows "德善积分:300". The single member row gives the manager's
        // list a count of 1.
        backend.answer("/v1/customer/village/my_family", "{\"code\":200,\"data\":{\"family_total_points\":\"300\",\"family_instruction\":\"耕读传家\","
                + "\"family_list\":[{\"relation_id\":\"r1\",\"relation_type\":\"1\",\"relation_name\":\"户主\",\"fullname\":\"王大\",\"link_man\":1}]}}");
        backend.answer("/v1/customer/integral/index", "{\"code\":200,\"data\":{\"data\":[{\"goods_name\":\"大米\",\"goods_price\":\"50\"}]}}");
        backend.answer("/v1/customer/point/card", "{\"code\":200,\"data\":{\"scan_img\":\"https://img.example/logo.png\",\"role\":{\"title\":\"规则\",\"content\":\"<p>规则</p>\"}}}");
        backend.answer("/v1/customer/point/card_code", "{\"code\":200,\"data\":{\"fullname\":\"王大\",\"url\":\"https://pay.example/c/1\"}}");
        backend.answer("/v1/customer/family/edit_family_instruction", "{\"code\":200,\"data\":{\"is_ok\":\"Y\"}}");
        UserManager.getInstance().setVillageId("9");
        village = new VillageBeanData.VillageBean();
        village.village_id = "9";
        village.family_id = "5";
        village.village_family_title = "家风银行";
        village.village_point_title = "德善积分";
    }

    @Test
    public void familyBankShowsThePointsAndPrizesAndTheGiftCardCode() throws Exception {
        // The bank reads the VillageBean from the bindedVillageBean extra. The unstarted Activity
        // only supplies a Context for building the Intent.
        Intent intent = new Intent(Robolectric.buildActivity(Activity.class).get(), MyHomeBankActivity.class).putExtra("bindedVillageBean", village);
        MyHomeBankActivity bank = Robolectric.buildActivity(MyHomeBankActivity.class, intent).setup().get();
        TextView points = bank.findViewById(R.id.home_point);
        await(() -> "德善积分: 300".equals(points.getText().toString()));
        // Checked after the points label appears, so the my_family request has surely been sent;
        // its family_id comes from the bean.
        assertEquals("5", request("/v1/customer/village/my_family").getRequestUrl().queryParameter("family_id"));
        View card = bank.findViewById(R.id.rl_card);
        // The gift card area becomes visible only after its reply is handled.
        await(() -> card.getVisibility() == View.VISIBLE);

        bank.findViewById(R.id.iv_gift_card).performClick();
        ViewGroup decor = (ViewGroup) bank.getWindow().getDecorView();
        // GiftCardDialog is a View attached to the decor and not an Android Dialog, so it is found
        // among the decor's children. The name comes from the card_code reply and is trimmed
        // before comparing.
        await(() -> find(decor, GiftCardDialog.class) != null
                && "王大".equals(((TextView) find(decor, GiftCardDialog.class).findViewById(R.id.tvName)).getText().toString().trim()));
    }

    @Test
    public void familyManagerShowsTheFamilyAndSavesANewMotto() throws Exception {
        Activity center = Robolectric.buildActivity(Activity.class).setup().get();
        MyHomeMangerActivity.start(center, village);
        MyHomeMangerActivity manager = Robolectric.buildActivity(MyHomeMangerActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();
        await(() -> "耕读传家".equals(manager.binding.tvInstruction.getText().toString()));
        assertEquals("德善积分:300", manager.binding.tvTotalPoints.getText().toString());
        await(() -> manager.binding.rvMembers.getAdapter().getItemCount() == 1);

        manager.binding.tvEditInstruction.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The motto editor is the first child of the AlertDialog's custom view slot.
        EditText input = (EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        input.setText("勤俭持家");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The label change is awaited before the request is read. The new motto travels as the
        // family_instruction query parameter.
        await(() -> "勤俭持家".equals(manager.binding.tvInstruction.getText().toString()));
        RecordedRequest edit = request("/v1/customer/family/edit_family_instruction");
        assertEquals("勤俭持家", edit.getRequestUrl().queryParameter("family_instruction"));

        manager.binding.tvExchangeRecord.performClick();
        assertEquals(ExchangeRecordActivity.class.getName(), shadowOf(manager).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        manager.binding.ivFamilyCode.performClick();
        Intent code = shadowOf(manager).getNextStartedActivity();
        assertEquals(FamilyCodeActivity.class.getName(), code.getComponent().getClassName());
        FamilyCodeActivity familyCode = Robolectric.buildActivity(FamilyCodeActivity.class, code).setup().get();
        // The family code screen titles itself with village_family_title from the bean passed on
        // by the manager.
        assertEquals("家风银行", ((TextView) familyCode.findViewById(R.id.tv_family_code_title)).getText().toString());
    }

    @Test
    public void exchangeResultSaysHowItWentAndLeadsToTheRecords() throws Exception {
        Activity exchange = Robolectric.buildActivity(Activity.class).setup().get();
        // false marks a failed exchange and the message is shown as given. The village id 9 is
        // handed on to the record screen as village_id.
        ExchangeResultActivity.start(exchange, false, "库存不足", "9", "5");
        ExchangeResultActivity result = Robolectric.buildActivity(ExchangeResultActivity.class, shadowOf(exchange).getNextStartedActivity()).setup().get();
        assertEquals("兑换失败", ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("库存不足", ((TextView) result.findViewById(R.id.tv_message)).getText().toString());
        result.findViewById(R.id.tv_record).performClick();
        Intent records = shadowOf(result).getNextStartedActivity();
        assertEquals(ExchangeRecordActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("9", records.getStringExtra("village_id"));

        // Registered here and not in setUp because only the record screen asks for it. It must be
        // in place before that screen is built and sends its first request.
        backend.answer("/v1/customer/integral_order/list", "{\"code\":200,\"data\":{\"data\":[{\"commodityName\":\"大米\",\"created_at\":\"2026-12-01\",\"status\":1}]}}");
        ExchangeRecordActivity list = Robolectric.buildActivity(ExchangeRecordActivity.class, records).setup().get();
        RecyclerView rows = ((RefreshLayout) list.findViewById(R.id.refreshLayout)).getRecyclerView();
        await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("9", request("/v1/customer/integral_order/list").getRequestUrl().queryParameter("village_id"));
    }
}

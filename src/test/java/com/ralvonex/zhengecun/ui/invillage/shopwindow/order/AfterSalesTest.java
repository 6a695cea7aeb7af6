/*
 * Covers after-sales flows against a mock backend: asking for a refund on a paid order's good,
 * viewing and deleting a refund, sending a return parcel, and a group order's after-sales request
 * followed by a request for platform intervention. Screens are started from a plain host activity
 * or, for fragments, added to a test host activity. The shared helpers requestTo and openClicks
 * come from ShopWindowTest, while top and withText here find a fragment by type or a view by its
 * text. Most form bodies are URL-decoded before comparing, and openClicks runs between taps made
 * without the main looper idling in between.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order;

import static com.ralvonex.zhengecun.ui.invillage.shopwindow.ShopWindowTest.openClicks;
import static com.ralvonex.zhengecun.ui.invillage.shopwindow.ShopWindowTest.requestTo;
import static com.ralvonex.zhengecun.ui.invillage.villager.LettersTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.orderdetail.OrderDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.SalesServiceFragment;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.chathistory.ChatHistoryFragment;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.refunds.RefundsActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.refundsdetail.RefundsDetailFragment;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.returnflow.ReturnFlowActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.returnflow.selectexpress.SelectExpressFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import backend.Backend;
import unnamed.FragmentNavigator;

@RunWith(RobolectricTestRunner.class)
public class AfterSalesTest {

    Backend backend;
    Activity host;

    @Before
    public void setUp() throws Exception {
        openClicks();
        backend = new Backend().start();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        openClicks();
    }

    /**
     * Idles the main looper first so pending fragment transactions commit, then returns the last
     * fragment of the given type in the manager's list, or null if there is none.
     */
    public static <T extends Fragment> T top(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            found = type.isInstance(f) ? type.cast(f) : found;
        }
        return found;
    }

    /**
     * Searches the view tree depth-first, matches the whole text exactly, and returns the first
     * match in child order; returns null when nothing matches.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aRefundIsAskedForFromAPaidOrdersGoodWithAReasonAndEmptyReasonsAreRefused() throws Exception {
        // The shared order reply from MyOrdersTest with its order_status changed from 3 to 2;
        // replace leaves the text as it is if that exact piece is absent.
        backend.answer("/v1/customer/order/info", MyOrdersTest.ORDER.replace("\"order_status\":3", "\"order_status\":2"))
                .answer("/v1/customer/refund/reasons", "{\"code\":200,\"data\":{\"data\":[{\"reason_id\":2,\"reason_info\":\"不想要了\"}]}}")
                .answer("/v1/customer/refund/add", "{\"code\":200,\"data\":{}}");
        OrderDetailActivity.start(host, "901");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> detail.orderDetail != null);
        // Calls the first good's refund handler directly instead of tapping its row.
        detail.onRefundClick(0);
        Intent apply = shadowOf(detail).getNextStartedActivity();
        assertEquals(1, apply.getIntExtra("type", 0));
        RefundsActivity refunds = Robolectric.buildActivity(RefundsActivity.class, apply).setup().get();
        // Waits until the reasons request has been sent before polling the list it fills.
        requestTo(backend, "/v1/customer/refund/reasons");
        java.lang.reflect.Field reasons = RefundsActivity.class.getDeclaredField("reasonList"); // the picker lists what has come in
        // The field is read through reflection; setAccessible lets get succeed however the field
        // is declared.
        reasons.setAccessible(true);
        waitFor(() -> {
            try {
                return !((java.util.List<?>) reasons.get(refunds)).isEmpty();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        waitFor(() -> "13800000000".equals(((TextView) refunds.findViewById(R.id.edt_mobile)).getText().toString()));
        assertEquals("20.00", ((TextView) refunds.findViewById(R.id.tv_money)).getText().toString());

        // With no reason chosen, the commit stops at a toast.
        refunds.findViewById(R.id.lbt_commit).performClick();
        assertEquals("请选择退款原因!", ShadowToast.getTextOfLatestToast());
        // The tap above ran without the looper idling, so ButterKnife's switch is reopened before
        // the next tap.
        openClicks();
        refunds.findViewById(R.id.tv_reason).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker has one reason, so confirming it picks reason 2, 不想要了.
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("不想要了", ((TextView) refunds.findViewById(R.id.tv_reason)).getText().toString());
        openClicks();
        refunds.findViewById(R.id.lbt_commit).performClick();
        String sent = URLDecoder.decode(requestTo(backend, "/v1/customer/refund/add").getBody().readUtf8(), "UTF-8");
        // refund_amount goes out as 20.0 while the screen shows 20.00; buyer_message and pic_info
        // are empty.
        assertTrue(sent, sent.startsWith("village_id=12&refund_type=1&goods_state=1&reason_info=不想要了&buyer_message=&pic_info=&reason_id=2&refund_amount=20.0&"));
        // order_goods carries the order's goods as JSON, starting with id 31, goods_num 2 and
        // goods_id 88.
        assertTrue(sent, sent.contains("&phone=13800000000&order_id=901&order_no=NO901&order_goods=[{\"id\":\"31\",\"goods_num\":2,\"goods_id\":\"88\""));
        waitFor(refunds::isFinishing);
    }

    @Test
    public void aRefundShowsHowItStandsItsTalkAndIsDeleted() throws Exception {
        // Refund reply with step status 2 and two entries in refund_line, which become the two
        // chat rows below.
        backend.answer("/v1/customer/refund/show", "{\"code\":200,\"data\":{\"refund_info\":{\"refund_no\":\"R77\",\"refund_type\":1,"
                + "\"refund_step_status\":2,\"goods_name\":\"土鸡蛋\",\"goods_id\":\"88\",\"total_price\":20,\"refund_amount\":\"20.00\","
                + "\"refund_payment_name\":\"支付宝\",\"reason_info\":\"不想要了\"},"
                + "\"refund_line\":[{\"title\":\"买家申请退款\",\"time\":\"2026-12-01 10:00:00\"},{\"title\":\"商家同意\",\"time\":\"2026-12-02 10:00:00\"}]}}")
                .answer("/v1/customer/refund/delete", "{\"code\":200,\"data\":{}}");
        FragmentActivity screen = Robolectric.buildActivity(testhost.HostActivity.class).setup().get();
        // The fragment is added to the host's container; top below idles so the add commits.
        FragmentNavigator.addFragment(screen.getSupportFragmentManager(), RefundsDetailFragment.newInstance("77"), BaseActivity.containerId);
        RefundsDetailFragment refund = top(screen, RefundsDetailFragment.class);
        waitFor(() -> refund.refundDetail != null);
        assertEquals("商家已同意申请，退款成功", refund.tvTopTitle.getText().toString());
        // The description is built from refund_amount 20.00 and refund_payment_name.
        assertEquals("￥20.00已退还至支付宝账户", refund.tvTopDesc.getText().toString());
        assertEquals("R77", refund.tvRefundNo.getText().toString());
        // The refund id given to newInstance is sent as the refund_id query parameter.
        assertEquals("77", requestTo(backend, "/v1/customer/refund/show").getRequestUrl().queryParameter("refund_id"));

        refund.tvRight.performClick();
        ChatHistoryFragment talk = top(screen, ChatHistoryFragment.class);
        assertEquals(2, talk.adapter.getItemCount());
        // Pops the chat page; idling runs the pop before the delete tap.
        talk.pop();
        shadowOf(Looper.getMainLooper()).idle();

        openClicks();
        refund.tvButton3.performClick();
        // The confirm button is looked up in the screen's own window, not in a Dialog.
        withText(screen.getWindow().getDecorView(), "确定").performClick();
        assertEquals("refund_id=77", requestTo(backend, "/v1/customer/refund/delete").getBody().readUtf8());
        waitFor(() -> "删除成功!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aReturnParcelGoesWithTheExpressChosenAndItsNumber() throws Exception {
        backend.answer("/v1/common/freight/express_list", "{\"code\":200,\"data\":{\"data\":[{\"id\":\"3\",\"name\":\"顺丰\"}]}}")
                .answer("/v1/customer/refund/supply_freight", "{\"code\":200,\"data\":{}}");
        // Only the refund id is given; the other three arguments are null.
        ReturnFlowActivity.start(host, "77", null, null, null);
        ReturnFlowActivity flow = Robolectric.buildActivity(ReturnFlowActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Committing with no express number stops at a toast.
        flow.findViewById(R.id.lbtn_commit).performClick();
        assertEquals("请填写快递单号!", ShadowToast.getTextOfLatestToast());

        openClicks();
        flow.findViewById(R.id.ll_express).performClick();
        SelectExpressFragment express = top(flow, SelectExpressFragment.class);
        waitFor(() -> express.adapter.getItemCount() == 1);
        // The adapter's listener is called directly with no view; idling then lets the choice
        // reach the flow screen.
        express.adapter.onItemClickListener.onItemClick(null, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("顺丰", ((TextView) flow.findViewById(R.id.tv_express)).getText().toString());
        ((TextView) flow.findViewById(R.id.edit_express)).setText("SF200");
        openClicks();
        flow.findViewById(R.id.lbtn_commit).performClick();
        String sent = URLDecoder.decode(requestTo(backend, "/v1/customer/refund/supply_freight").getBody().readUtf8(), "UTF-8");
        // express_id 3 and the name come from the chosen entry, and invoice_no from the typed
        // text; the message fields are empty.
        assertEquals("refund_id=77&express_id=3&express_name=顺丰&invoice_no=SF200&refund_msg_image_content=&refund_msg_content=", sent);
    }

    @Test
    public void aGroupOrderAsksForAfterSalesAndTheSellersRefusalGoesToThePlatform() throws Exception {
        // Turns the order into a group order in status 4, with group order p5 in status 3; the
        // rest of the shared reply stays as it is.
        backend.answer("/v1/customer/order/info", MyOrdersTest.ORDER.replace("\"order_status\":3,\"order_type\":0", "\"order_status\":4,\"order_type\":1,"
                        + "\"pcg_order_id\":\"p5\",\"pcg_order\":{\"order_status\":3}"))
                .answer("/v1/customer/refund/pcg_order_refund_add", "{\"code\":200,\"data\":{}}")
                .answer("/v1/customer/refund/sos", "{\"code\":200,\"data\":{}}");
        OrderDetailActivity.start(host, "901");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The first button reads 申请售后 once the group order has loaded.
        waitFor(() -> "申请售后".equals(detail.mTvBtnOne.getText().toString()));
        detail.mTvBtnOne.performClick();
        com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.grouporderrefunds.GroupOrderRefundsActivity group =
                Robolectric.buildActivity(com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.grouporderrefunds.GroupOrderRefundsActivity.class,
                        shadowOf(detail).getNextStartedActivity()).setup().get();
        group.findViewById(R.id.lbtn_commit).performClick();
        assertEquals("请填写申请说明!", ShadowToast.getTextOfLatestToast());
        group.edtContent.setText("蛋碎了");
        group.findViewById(R.id.lbtn_commit).performClick();
        // Compared without decoding, so refund_remark appears percent-encoded as UTF-8.
        assertEquals("pcg_order_id=p5&order_id=901&refund_remark=%E8%9B%8B%E7%A2%8E%E4%BA%86&refund_video=&refund_image=",
                requestTo(backend, "/v1/customer/refund/pcg_order_refund_add").getBody().readUtf8());
        waitFor(group::isFinishing);

        // Started from the host with refund id 77, which is sent as refund_id.
        com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.platformintervention.PlatformInterventionActivity.start(host, "77");
        com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.platformintervention.PlatformInterventionActivity sos =
                Robolectric.buildActivity(com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.platformintervention.PlatformInterventionActivity.class,
                        shadowOf(host).getNextStartedActivity()).setup().get();
        sos.edtContent.setText("商家拒绝退款");
        sos.findViewById(R.id.lbtn_commit).performClick();
        String sent = URLDecoder.decode(requestTo(backend, "/v1/customer/refund/sos").getBody().readUtf8(), "UTF-8");
        // customer_name and phone are sent empty; only the content is typed.
        assertEquals("refund_id=77&customer_name=&phone=&content=商家拒绝退款&image_content=", sent);
        waitFor(sos::isFinishing);
    }
}

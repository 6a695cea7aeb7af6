/*
 * Drives the shopping cart screen under Robolectric against a local mock backend that answers the
 * cart, address, order and payment endpoints with canned JSON. setUp starts the backend and
 * launches the cart through its own launch helper from a bare host activity. It then waits until
 * the count label and the single store group have arrived. Each test clicks rows and buttons, then
 * reads back the form bodies the screen sent, using requestTo. settle is the shared path from a
 * chosen good into the order confirmation fragment, and payPopup finds the pay method popup in a
 * view tree.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.shopcar;

import static com.ralvonex.zhengecun.ui.invillage.shopwindow.ShopWindowTest.openClicks;
import static com.ralvonex.zhengecun.ui.invillage.shopwindow.ShopWindowTest.requestTo;
import static com.ralvonex.zhengecun.ui.invillage.villager.LettersTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.sureorder.SureOrderFragment;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.sureorder.paysuccess.PaySuccessActivity;
import com.ralvonex.zhengecun.widget.popup.PayMethodPopupWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.Collections;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ShopCarTest {

    /**
     * One store holding two goods. Good 11 has price 10, quantity 2 and status 1. Good 12 has
     * status 0, and the tests expect it to be left out of the child rows and counted only in the
     * lapsed title, so the group shows one child.
     */
    static final String CART = "{\"code\":200,\"data\":{\"list\":[{\"store_id\":\"5\",\"store_name\":\"张村小铺\",\"goods\":["
            + "{\"id\":11,\"goods_id\":\"88\",\"store_id\":\"5\",\"store_name\":\"张村小铺\",\"village_id\":\"12\",\"goods_name\":\"土鸡蛋\","
            + "\"goods_price\":10,\"goods_num\":2,\"goods_status\":1},"
            + "{\"id\":12,\"goods_id\":\"90\",\"store_id\":\"5\",\"goods_name\":\"旧货\",\"goods_price\":3,\"goods_num\":1,\"goods_status\":0}]}]}}";
    /**
     * Started fresh in setUp and stopped in tearDown, so answers registered by one test never leak
     * into the next.
     */
    Backend backend;
    ShopCarActivity cart;

    @Before
    public void setUp() throws Exception {
        // openClicks runs here and again in tearDown, around the backend's whole lifetime.
        openClicks();
        backend = new Backend().start();
        backend.answer("/v1/customer/cart/get_cart_list", CART)
                .answer("/v1/customer/cart/get_cart_count", "{\"code\":200,\"data\":{\"num\":3}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity is built from the intent that launch actually started, so any extras the
        // launcher adds are present just as in the app.
        ShopCarActivity.launch(host);
        Intent open = shadowOf(host).getNextStartedActivity();
        cart = Robolectric.buildActivity(ShopCarActivity.class, open).setup().get();
        // Both conditions must hold before any test runs, because goodsRow reads group 0 and
        // several tests assert on the count-driven labels.
        waitFor(() -> "共3件宝贝".equals(cart.tvTotalNum.getText().toString()) && cart.listView.getExpandableListAdapter().getGroupCount() == 1);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        openClicks();
    }

    /**
     * Asks the adapter for a new child view of group 0, child 0, with no view to reuse. Every call
     * binds a row anew, so clicks reach the listeners the adapter attaches at bind time.
     */
    private View goodsRow() {
        ExpandableListAdapter adapter = cart.listView.getExpandableListAdapter();
        return adapter.getChildView(0, 0, true, null, cart.listView);
    }

    @Test
    public void theCartListsTheGoodsByStoreAndTheLapsedApartCountsAGoodUpAndDeletesIt() throws Exception {
        assertEquals(1, cart.listView.getExpandableListAdapter().getChildrenCount(0));
        assertEquals("失效商品1件", cart.tvRvlapseTitle.getText().toString());
        backend.answer("/v1/customer/cart/change_cart", "{\"code\":200,\"data\":{}}")
                .answer("/v1/customer/cart/del_cart", "{\"code\":200,\"data\":{}}");
        View row = goodsRow();
        row.findViewById(R.id.tv_add).performClick();
        // Quantity 2 plus one click gives goods_num=3 for cart id 11.
        assertEquals("id=11&goods_num=3&change_type=0&type=1", requestTo(backend, "/v1/customer/cart/change_cart").getBody().readUtf8());
        // The row built before the click is the one expected to show 3, so the screen must update
        // that same view once the answer arrives.
        waitFor(() -> "3".equals(((TextView) row.findViewById(R.id.tv_goods_count)).getText().toString()));

        goodsRow().findViewById(R.id.tv_delete).performClick();
        // Decoded first, because the array-style key arrives percent-encoded in the form body.
        String deleted = URLDecoder.decode(requestTo(backend, "/v1/customer/cart/del_cart").getBody().readUtf8(), "UTF-8");
        assertTrue(deleted, deleted.contains("ids[0]=11") && deleted.contains("platform=android"));
        // The store group goes away because its only listed good was deleted.
        waitFor(() -> cart.listView.getExpandableListAdapter().getGroupCount() == 0);
    }

    @Test
    public void deletingTheChosenGoodsInEditModeClearsTheSum() throws Exception {
        backend.answer("/v1/customer/cart/del_cart", "{\"code\":200,\"data\":{}}");
        // Checking the one valid good raises the settle count to 1.
        goodsRow().findViewById(R.id.cb_goods).performClick();
        assertEquals("去结算(1)", cart.lbtnToPay.getText().toString());
        // The header's right button switches to edit mode. There, the delete button asks for
        // confirmation, and only the positive button sends del_cart.
        cart.mTvHeaderRight.performClick();
        cart.delGoods.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String deleted = URLDecoder.decode(requestTo(backend, "/v1/customer/cart/del_cart").getBody().readUtf8(), "UTF-8");
        assertTrue(deleted, deleted.contains("ids[0]=11"));
        waitFor(() -> cart.listView.getExpandableListAdapter().getGroupCount() == 0);
        // Once the chosen good is gone, the selection sum must fall back to zero count and zero
        // price.
        assertEquals("去结算(0)", cart.lbtnToPay.getText().toString());
        assertEquals("￥0.0", cart.totalPrice.getText().toString());
    }

    @Test
    public void settlingNothingIsRefusedAndTheChosenGoodsAreOrderedAndPaid() throws Exception {
        // With nothing chosen, settling only shows a toast. The idle below flushes any work that
        // click posted before the order flow starts.
        cart.lbtnToPay.performClick();
        assertEquals("请选择要支付的商品", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        // The pre-order answer gives a store total of 20 plus freight 5. create_order returns
        // order id 901, which later travels to the success page.
        backend.answer("/v1/customer/address/index", "{\"code\":200,\"data\":{\"list\":[{\"id\":7,\"is_default\":1,"
                        + "\"receive_name\":\"王五\",\"receive_tel\":\"13800000000\",\"area_info\":\"河南省\",\"address\":\"张村1号\"}]}}")
                .answer("/v1/customer/order/create_order_before", "{\"code\":200,\"data\":{\"data\":[{\"store_total_price\":20,"
                        + "\"store_total_freight\":5,\"store_freight_name\":\"运费\",\"goods\":[{\"store_freight_price\":5}]}]}}")
                .answer("/v1/customer/order/create_order", "{\"code\":200,\"data\":{\"order_id\":[\"901\"]}}")
                .answer("/v1/customer/order/pay", "{\"code\":200,\"data\":{\"sign\":{\"appid\":\"wx1\",\"prepayid\":\"p1\"}}}");
        SureOrderFragment sure = settle();
        waitFor(() -> "王五".equals(((TextView) sure.getView().findViewById(R.id.tv_adress_name)).getText().toString()));
        // 20 + 5 freight gives the shown total of 25.00.
        waitFor(() -> "25.00".equals(((TextView) sure.getView().findViewById(R.id.tv_price)).getText().toString()));

        sure.getView().findViewById(R.id.lbtn_commit).performClick();
        String created = URLDecoder.decode(requestTo(backend, "/v1/customer/order/create_order").getBody().readUtf8(), "UTF-8");
        // The order parameters carry good 88 with quantity 2 and cart id 11 from CART. The address
        // id 7 comes from the single default address answered above.
        assertTrue(created, created.startsWith("params={\"order\":[{\"goods_id\":\"88\",\"goods_num\":2,\"spec_id\":0,\"is_cart\":1,\"cart_id\":11,"));
        assertTrue(created, created.endsWith("&address_id=7"));

        // WeChat pay: the real SDK finds no WeChat here
        waitFor(() -> payPopup(sure.getActivity().getWindow().getDecorView()) != null);
        PayMethodPopupWindow pay = payPopup(sure.getActivity().getWindow().getDecorView());
        // Item 1 of the popup is chosen and then confirmed; the pay request below names that
        // method for order 901.
        pay.onItemClick(null, 1);
        pay.confirmButton.performClick();
        assertEquals("order_id=901&payment_name=wechat_app", requestTo(backend, "/v1/customer/order/pay").getBody().readUtf8());
        waitFor(() -> "您尚未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));

        // paid: the screen's own Alipay result handler is handed a paid answer
        Message paid = Message.obtain(null, 1, Collections.singletonMap("resultStatus", "9000"));
        java.lang.reflect.Field handler = SureOrderFragment.class.getDeclaredField("payHandler");
        handler.setAccessible(true);
        ((android.os.Handler) handler.get(sure)).handleMessage(paid);
        // The started activity is recorded on the cart activity because the order fragment is
        // hosted there.
        Intent success = shadowOf(cart).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        // The created order id 901 is passed on as a one-element string list extra.
        assertEquals(Collections.singletonList("901"), success.getStringArrayListExtra("orderId"));
        PaySuccessActivity done = Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get();
        assertEquals("支付成功", done.tvHeaderTitle.getText().toString());
        assertEquals(View.GONE, done.tvBackLive.getVisibility());
    }

    /** The chosen good settled: the order page as the cart opens it. */
    private SureOrderFragment settle() {
        // Choosing the good with price 10 and quantity 2 gives ￥20.0.
        goodsRow().findViewById(R.id.cb_goods).performClick();
        assertEquals("去结算(1)", cart.lbtnToPay.getText().toString());
        assertEquals("￥20.0", cart.totalPrice.getText().toString());
        cart.lbtnToPay.performClick();
        // Idling the main looper lets the fragment transaction that settling starts commit before
        // the search below.
        shadowOf(Looper.getMainLooper()).idle();
        SureOrderFragment order = null;
        // Keeps the last SureOrderFragment found among the activity's fragments; the assertion
        // fails if there is none.
        for (Fragment f : cart.getSupportFragmentManager().getFragments()) {
            order = f instanceof SureOrderFragment ? (SureOrderFragment) f : order;
        }
        assertNotNull(order);
        return order;
    }

    @Test
    public void anOrderWithoutAReceiptAddressSaysSoAndSendsNothing() throws Exception {
        // An empty address list should drive the page into its no-address state.
        backend.answer("/v1/customer/address/index", "{\"code\":200,\"data\":{\"list\":[]}}");
        SureOrderFragment sure = settle();
        // Consumes the address request so that the drain at the end only sees requests sent after
        // it.
        requestTo(backend, "/v1/customer/address/index");
        // a store deselected stays deselected when its row is bound again
        shadowOf(Looper.getMainLooper()).idle();
        sure.getView().findViewById(R.id.tv_select_icon).performClick();
        ((RefreshLayout) sure.getView().findViewById(R.id.refresh_layout)).getRecyclerView().getAdapter().notifyItemChanged(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sure.getView().findViewById(R.id.tv_select_icon).isSelected());
        waitFor(() -> sure.getView().findViewById(R.id.ll_no_adress).getVisibility() == View.VISIBLE);
        sure.getView().findViewById(R.id.lbtn_commit).performClick();
        assertEquals("您还未添加收货地址哦~", ShadowToast.getTextOfLatestToast());
        // Drains every request that arrives within 200 ms of the one before, and fails if any of
        // them is an order creation.
        for (RecordedRequest r; (r = backend.server.takeRequest(200, java.util.concurrent.TimeUnit.MILLISECONDS)) != null; ) {
            assertNotEquals("/v1/customer/order/create_order", r.getRequestUrl().encodedPath());
        }
    }

    /**
     * Depth-first search that returns the first PayMethodPopupWindow met, or null if none is
     * present. Its caller polls with waitFor until the popup is attached.
     */
    static PayMethodPopupWindow payPopup(View view) {
        if (view instanceof PayMethodPopupWindow) {
            return (PayMethodPopupWindow) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                PayMethodPopupWindow found = payPopup(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Drives the group-buy screens end to end under Robolectric, against a local Backend that answers
 * each path with fixed JSON. The first test goes from a goods page to its groups list. The second
 * test goes through the order-pay screen: receiver entry, quantity, payment choice, order
 * creation, the success screen and the poster screen. The third test covers an Alipay order that
 * ends in my orders. Each test registers its answers first, then builds every next activity from
 * the Intent the previous one started, and reads what the app sent with requestTo. setUp installs
 * a user with sower info, whose sower id the poster request is expected to carry.
 */
package com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo;

import static com.ralvonex.zhengecun.ui.invillage.shopwindow.ShopWindowTest.openClicks;
import static com.ralvonex.zhengecun.ui.invillage.shopwindow.ShopWindowTest.requestTo;
import static com.ralvonex.zhengecun.ui.invillage.villager.LettersTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.webkit.WebSettings;
import android.widget.EditText;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.bean.OrderDetailBean;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.MyOrderActivity;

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
import unnamed.ShareConstants;
import unnamed.UserInfoBean;

@RunWith(RobolectricTestRunner.class)
public class GroupBuyOrderTest {

    /**
     * One open group for good 88 with goods_num 2 against min_num 5 and a join deadline far in the
     * future; both the goods page and the groups list are expected to show exactly this one item.
     */
    static final String GROUPS = "{\"code\":200,\"data\":{\"data\":[{\"id\":\"1\",\"goods_num\":2,\"can_join_time\":\"2099-01-01 00:00:00\","
            + "\"goods\":{\"id\":\"88\",\"goods_name\":\"土鸡蛋\"},\"group\":{\"min_num\":5}}]}}";
    Backend backend;
    Activity host;

    @Before
    public void setUp() throws Exception {
        openClicks();
        backend = new Backend().start();
        UserInfoBean me = new UserInfoBean();
        me.customer_id = "1001";
        me.nickname = "王五";
        me.sower_info = new UserInfoBean.SowerInfo();
        me.sower_info.status = 1;
        me.sower_info.sower_id = "s9";
        // The user goes onto the App singleton; sower_id s9 is the value the poster test later
        // expects in the get_ssg_id body.
        App.getInstance().setMineInfoBean(me);
        // A plain Activity launches each screen: a screen's static start() records its Intent
        // here, and getNextStartedActivity hands that Intent to Robolectric.buildActivity.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        openClicks();
    }

    @Test
    public void aGroupBuyGoodShowsItselfAndTheGroupsAtItsStationAndIsOrderedThroughTheGroupsList() throws Exception {
        // goods_status 1 with goods_num 0 is the case whose confirm button is expected to read as
        // sold out; the single spec has id 4, and ems id 5 is the station.
        backend.answer("/v1/customer/mall/goods_info", "{\"code\":200,\"data\":{\"id\":\"88\",\"goods_name\":\"土鸡蛋\",\"goods_price\":9.9,"
                        + "\"goods_status\":1,\"goods_num\":0,\"spec_list\":[],\"spec\":[{\"id\":4,\"spec_name\":\"一箱\"}],\"ems\":{\"id\":\"5\",\"title\":\"张村驿站\"}}}")
                .answer("/v1/customer/goods/comments", "{\"code\":200,\"data\":{\"all\":0,\"comment_list\":{\"data\":[]}}}")
                .answer("/v1/customer/mall/hot_group", GROUPS)
                .answer("/v1/customer/sower/get_ssg_id", "{\"code\":200,\"data\":{\"ssg_id\":\"g1\"}}");
        // The last argument, 5, is the station; it comes back as ems_id in the hot_group body.
        PinProductDetailActivity.start(host, "88", "", "5");
        PinProductDetailActivity goods = Robolectric.buildActivity(PinProductDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The goods detail and the groups arrive asynchronously, so both must have landed before
        // any view is read.
        waitFor(() -> goods.goodsDetail != null && goods.groupAdapter.getItemCount() == 1);
        assertEquals("土鸡蛋", goods.tvTitle.getText().toString());
        // The price 9.9 is shown with two decimals.
        assertEquals("9.90", goods.tvPrice.getText().toString());
        assertEquals("已售罄", goods.sureGroup.getText().toString());
        // The description WebView must refuse universal access from file URLs and must never allow
        // mixed content.
        assertFalse(goods.mWebView.getSettings().getAllowUniversalAccessFromFileURLs());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, goods.mWebView.getSettings().getMixedContentMode());
        assertEquals("88", requestTo(backend, "/v1/customer/mall/goods_info").getRequestUrl().queryParameter("goods_id"));
        // hot_group is sent as a form body: station 5, first page, five groups per page.
        assertEquals("ems_id=5&page=1&per_page=5", requestTo(backend, "/v1/customer/mall/hot_group").getBody().readUtf8());

        // The groups list is filled from the hot_group answer that is still registered, so it also
        // ends with one item.
        goods.jumpToPin.performClick();
        Intent list = shadowOf(goods).getNextStartedActivity();
        PinCunPayActivity groups = Robolectric.buildActivity(PinCunPayActivity.class, list).setup().get();
        waitFor(() -> groups.adapter.getItemCount() == 1);
    }

    @Test
    public void anOrderIsMadeForTheReceiverGivenAndPaidWithWechatOrAlipay() throws Exception {
        // Answers for the whole chain: receiver edit, order make, pay, the order info for the
        // success screen, and the ssg_id that the poster requests.
        backend.answer("/v1/customer/sower/get_ssg_id", "{\"code\":200,\"data\":{\"ssg_id\":\"g1\"}}")
                .answer("/v1/customer/pcg_order/user_edit", "{\"code\":200,\"data\":{\"is_ok\":\"true\"}}")
                .answer("/v1/customer/pcg_order/make", "{\"code\":200,\"data\":{\"order_id\":\"902\"}}")
                .answer("/v1/customer/order/pay", "{\"code\":200,\"data\":{\"sign\":{\"appid\":\"wx1\"}}}")
                .answer("/v1/customer/order/info", "{\"code\":200,\"data\":{\"id\":\"902\",\"pcg_order\":{\"min_num\":5,\"goods_num\":3,"
                        + "\"can_join_time\":\"2099-01-01 00:00:00\"},\"order_goods\":[{\"goods_id\":\"88\",\"goods_name\":\"土鸡蛋\"}]}}");
        // Parsed with no user_info, so the screen starts without a receiver; the spec is id 4 with
        // attr text, and the unit price is 9.9.
        unnamed.PayCheckBean check = new com.google.gson.Gson().fromJson("{\"total_price\":9.9,\"order_goods\":{\"id\":\"88\",\"spec_id\":\"4\","
                + "\"attr\":\"一箱\"},\"address\":{}}", unnamed.PayCheckBean.class);
        // The group id g1 and station 5 given here reappear as ssg_id and ems_id in the make body.
        OrderPayActivity.start(host, check, "g1", "5");
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // With no receiver yet, submit is expected to stop at a toast.
        pay.binding.tvSubmit.performClick();
        assertEquals("请添加收货人", ShadowToast.getTextOfLatestToast());

        pay.binding.tvEditReceiver.performClick();
        // The receiver editor is a dialog, found as the latest one shown.
        Dialog receiver = ShadowDialog.getLatestDialog();
        ((EditText) receiver.findViewById(R.id.et_name)).setText("王五");
        ((EditText) receiver.findViewById(R.id.et_phone)).setText("13800000000");
        receiver.findViewById(R.id.btn_confirm).performClick();
        // user_edit gets the phone and the typed name, percent-encoded as UTF-8.
        assertEquals("receive_tel=13800000000&receive_name=%E7%8E%8B%E4%BA%94", requestTo(backend, "/v1/customer/pcg_order/user_edit").getBody().readUtf8());
        // The receiver label changes only after user_edit answers, so the test waits; name and
        // phone are joined by two tabs.
        waitFor(() -> "王五\t\t13800000000".equals(pay.binding.tvReceiver.getText().toString()));

        // One plus tap takes the quantity from 1 to 2, so the total is 2 × 9.9 = 19.80.
        pay.binding.tvPlus.performClick();
        assertEquals("19.80", pay.binding.tvTotalPrice.getText().toString());
        // Picking WeChat makes the pay request carry payment_name wechat_app.
        pay.binding.llWechat.performClick();
        pay.binding.tvSubmit.performClick();
        // The body is decoded so that the Chinese attr compares as plain text.
        String made = URLDecoder.decode(requestTo(backend, "/v1/customer/pcg_order/make").getBody().readUtf8(), "UTF-8");
        // goods_num=2 comes from the plus tap; remark is empty because nothing was typed.
        assertEquals("goods_id=88&ssg_id=g1&ems_id=5&spec_id=4&attr=一箱&goods_num=2&remark=&is_display=1", made);
        assertEquals("order_id=902&payment_name=wechat_app", requestTo(backend, "/v1/customer/order/pay").getBody().readUtf8());
        // No WeChat client exists under Robolectric, so the WeChat path is expected to end in the
        // not-installed toast.
        waitFor(() -> "您尚未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));

        // paid: the screen's own Alipay result handler is handed a paid answer
        pay.payHandler.handleMessage(Message.obtain(null, 1, Collections.singletonMap("resultStatus", "9000")));
        // The success screen is started with the order id 902 returned by make.
        Intent success = shadowOf(pay).getNextStartedActivity();
        assertEquals("902", success.getStringExtra("id"));
        OrderSuccessActivity done = Robolectric.buildActivity(OrderSuccessActivity.class, success).setup().get();
        waitFor(() -> done.orderDetail != null);
        // order/info reports min_num 5 and goods_num 3, so the status reads 5 − 3 = 2 still
        // missing.
        assertEquals("还差\t\t2\t\t件，剩余", done.binding.tvGroupStatus.getText().toString());

        done.binding.tvPoster.performClick();
        Intent posterIntent = shadowOf(done).getNextStartedActivity();
        PosterShareActivity poster = Robolectric.buildActivity(PosterShareActivity.class, posterIntent).setup().get();
        assertEquals("土鸡蛋", poster.binding.tvGoodsName.getText().toString());
        // The poster asks for the ssg_id with sower id s9 from setUp and good 88 from the order.
        assertEquals("sower_id=s9&goods_id=88", requestTo(backend, "/v1/customer/sower/get_ssg_id").getBody().readUtf8());
        // The returned g1 is stored in the static ShareConstants.SSG_ID once the answer arrives.
        waitFor(() -> "g1".equals(ShareConstants.SSG_ID));
        // The order detail travels to the poster as a Parcelable extra that still holds its one
        // ordered good.
        assertTrue(((OrderDetailBean) posterIntent.getParcelableExtra("detailBean")).order_goods.size() == 1);
    }

    @Test
    public void alipayIsChosenFromTheStartAndAnUnpaidOrderGoesToMyOrders() throws Exception {
        // For Alipay, sign is a plain string, whereas the WeChat answer gave an object.
        backend.answer("/v1/customer/pcg_order/make", "{\"code\":200,\"data\":{\"order_id\":\"903\"}}")
                .answer("/v1/customer/order/pay", "{\"code\":200,\"data\":{\"sign\":\"app_id=1&biz_content=x&sign=y\"}}");
        // This time user_info already holds a receiver, so submit goes through without the dialog.
        unnamed.PayCheckBean check = new com.google.gson.Gson().fromJson("{\"total_price\":9.9,\"order_goods\":{\"id\":\"88\",\"spec_id\":\"4\"},"
                + "\"user_info\":{\"receive_name\":\"王五\",\"receive_tel\":\"13800000000\"},\"address\":{}}", unnamed.PayCheckBean.class);
        OrderPayActivity.start(host, check, "g1", "5");
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Alipay is expected to be selected before any tap.
        assertTrue(pay.binding.ivAlipay.isSelected());
        pay.binding.tvSubmit.performClick();
        // Taking the make request first checks that it was sent; requestTo drops each request it
        // passes over, so the pay request must follow it.
        requestTo(backend, "/v1/customer/pcg_order/make");
        assertEquals("order_id=903&payment_name=ali_app", requestTo(backend, "/v1/customer/order/pay").getBody().readUtf8());
        // No payment result arrives, so the screen is expected to finish by itself and open
        // MyOrderActivity.
        waitFor(pay::isFinishing);
        assertEquals(MyOrderActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }
}

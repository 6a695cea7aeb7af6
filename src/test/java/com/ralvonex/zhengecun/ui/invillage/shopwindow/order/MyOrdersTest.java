/*
 * Drives the order screens end to end under Robolectric, against a local Backend that answers each
 * path with fixed JSON. The first test opens the orders screen on tab 3 and checks that the list
 * request carries that status. It then runs a keyword search, opens an order's detail and follows
 * its parcel tracking. The second test checks that an unstarred evaluation is refused, then rates
 * the order, attaches a picked photo and inspects the comment form that is sent. Each test gets a
 * fresh Backend and a bare host Activity, and every screen is built from the Intent its start
 * method leaves on the host's shadow.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order;

import static com.ralvonex.zhengecun.ui.invillage.shopwindow.ShopWindowTest.openClicks;
import static com.ralvonex.zhengecun.ui.invillage.shopwindow.ShopWindowTest.requestTo;
import static com.ralvonex.zhengecun.ui.invillage.villager.LettersTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.evaluation.EvaluationActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.looklogistics.logisticsdetail.LogisticsDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.orderdetail.OrderDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.orderlist.OrderListFragment;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.searchorder.SearchOrderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import backend.Backend;
import unnamed.ImageUploader;
import unnamed.UploadZone;

@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    /**
     * ORDER is the order-info reply both tests share: status 3, store village 12, one goods line
     * (goods_id 88, line id 31) and one express entry whose delivery_no SF100 the tracking step
     * expects to be passed on.
     */
    static final String ORDER = "{\"code\":200,\"data\":{\"id\":\"901\",\"order_no\":\"NO901\",\"village_id\":\"12\",\"order_status\":3,"
            + "\"order_type\":0,\"total_price\":25,\"receive_name\":\"王五\",\"receive_tel\":\"13800000000\",\"created_at\":\"2026-12-01 10:00:00\","
            + "\"order_store\":{\"store_name\":\"张村小铺\",\"store_mobile\":\"0371\",\"village_id\":\"12\"},"
            + "\"order_goods\":[{\"id\":\"31\",\"goods_id\":\"88\",\"goods_name\":\"土鸡蛋\",\"goods_price\":10,\"goods_num\":2,\"total_price\":20,\"spec_id\":0}],"
            + "\"exps\":[{\"delivery_exp\":\"顺丰\",\"delivery_no\":\"SF100\"}]}}";
    Backend backend;
    Activity host;

    @Before
    public void setUp() throws Exception {
        openClicks();
        backend = new Backend().start();
        // A plain Activity only acts as the launcher, so each screen's static start method can be
        // checked through the Intent it records.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        // openClicks is called both here and in setUp, so it brackets every test.
        openClicks();
    }

    @Test
    public void myOrdersListOrdersByStatusAndAnOrderShowsItselfAndItsParcelsWay() throws Exception {
        // The list reply holds exactly one order, which both the status tab and the keyword search
        // are expected to show.
        backend.answer("/v1/customer/order/index", "{\"code\":200,\"data\":{\"data\":[{\"id\":\"901\",\"order_status\":3,\"cn_status\":\"待收货\","
                + "\"order_name\":\"土鸡蛋\",\"total_price\":25,\"order_store\":{\"store_name\":\"张村小铺\"}}]}}")
                .answer("/v1/customer/order/info", ORDER)
                .answer("/v1/common/freight/info", "{\"code\":200,\"data\":{\"list\":[{\"time\":\"12-02 08:00\",\"context\":\"已签收\"}]}}");
        // 3 is both the status passed to start and the page the ViewPager must open on, and
        // fragments.get(3) is that tab's list.
        MyOrderActivity.start(host, 3);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(3, orders.viewPager.getCurrentItem());
        OrderListFragment all = (OrderListFragment) orders.fragments.get(3);
        waitFor(() -> all.orderAdapter != null && all.orderAdapter.getItemCount() == 1);
        String status = null;
        // Recorded index requests are taken one by one until one carries order_status=3, skipping
        // earlier ones with another status or none.
        while (!"3".equals(status)) {
            status = requestTo(backend, "/v1/customer/order/index").getRequestUrl().queryParameter("order_status");
        }

        orders.llMallHeader.performClick();
        SearchOrderFragment search = AfterSalesTest.top(orders, SearchOrderFragment.class);
        search.edtContent.setText("鸡蛋");
        search.onViewClicked();
        String keywords = null;
        // The tab's own list requests come first without keywords, so requests are drained until
        // the search request appears.
        while (keywords == null) {
            keywords = requestTo(backend, "/v1/customer/order/index").getRequestUrl().queryParameter("keywords");
        }
        assertEquals("鸡蛋", keywords);
        waitFor(() -> search.orderAdapter.getItemCount() == 1);
        // The search page is popped before the tab fragment is used again to open the detail.
        search.pop();

        all.openOrderDetail("901");
        Intent detailIntent = shadowOf(orders).getNextStartedActivity();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, detailIntent).setup().get();
        // The detail counts as loaded once the order number from ORDER shows with its label; the
        // two button texts are then checked for an order in status 3.
        waitFor(() -> "订单编号：NO901".equals(detail.tvOrderNo.getText().toString()));
        assertEquals("查看物流", detail.mTvBtnOne.getText().toString());
        assertEquals("确认取货", detail.mTvBtnTwo.getText().toString());
        assertEquals(1, detail.goodsAdapter.getItemCount());

        // The first button opens tracking, and its Intent must carry ORDER's delivery_no as
        // express_no.
        detail.mTvBtnOne.performClick();
        Intent way = shadowOf(detail).getNextStartedActivity();
        assertEquals("SF100", way.getStringExtra("express_no"));
        LogisticsDetailActivity logistics = Robolectric.buildActivity(LogisticsDetailActivity.class, way).setup().get();
        LinearLayout traces = logistics.findViewById(R.id.ll_traces);
        waitFor(() -> traces.getChildCount() == 1);
        // The single trace shows as one TextView holding time and context joined by a newline, and
        // the freight request must ask for the same number.
        assertEquals("12-02 08:00\n已签收", ((TextView) traces.getChildAt(0)).getText().toString());
        assertEquals("SF100", requestTo(backend, "/v1/common/freight/info").getRequestUrl().queryParameter("delivery_no"));
    }

    @Test
    public void anEvaluationWithoutStarsIsRefusedAndAStarredOneIsSentWithItsPhoto() throws Exception {
        backend.answer("/v1/customer/order/info", ORDER).answer("/v1/customer/order_comment/add", "{\"code\":200,\"data\":{}}")
                .answer("/v1/common/file/return_token", "{\"code\":200,\"data\":{\"upload_token\":\"up\"}}")
                .answer("/upload", "{\"key\":\"k\"}");
        // The system property points uploads at the mock server's /upload path, whose reply is
        // registered above along with the token path.
        System.setProperty(UploadZone.URL_PROPERTY, backend.server.url("/upload").toString());
        EvaluationActivity.start(host, "901");
        EvaluationActivity evaluation = Robolectric.buildActivity(EvaluationActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> evaluation.evaluationAdapter.getItemCount() == 1);
        // With no stars set, submitting must only raise the refusal toast.
        evaluation.tvHeaderRight.performClick();
        assertEquals("请给产品描述打分哦!", ShadowToast.getTextOfLatestToast());

        // All three bars get rating 5 and are clicked, and openClicks runs before each click;
        // these ratings come back as agree, service and speed.
        for (com.ralvonex.zhengecun.widget.StarBarView stars : new com.ralvonex.zhengecun.widget.StarBarView[]{
                evaluation.sbvStarbar1, evaluation.sbvStarbar2, evaluation.sbvStarbar3}) {
            stars.setStarRating(5);
            openClicks();
            stars.performClick();
        }
        assertEquals("非常好", evaluation.tvWenzi1.getText().toString());
        // The comment text and photo limit are set directly on the first goods entry rather than
        // typed into views.
        evaluation.goodsList.get(0).setName("很新鲜");
        evaluation.goodsList.get(0).setMaxSelectNum(5);
        evaluation.onAddImageClick(0); // the goods' photo: PictureSelector's screen, then the picture it hands back
        Intent picker = shadowOf(evaluation).getNextStartedActivity();
        // A small temp file with a png name is handed back in PictureSelector's own result format,
        // as the picker screen would return it.
        File picture = File.createTempFile("goods", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia picked = LocalMedia.generateLocalMedia(picture.getPath(), "image/png");
        shadowOf(evaluation).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
        openClicks();
        evaluation.tvHeaderRight.performClick();
        // The token request is taken first so that the next take yields the comment request.
        requestTo(backend, "/v1/common/file/return_token");
        // The body is URL-encoded form data; decoding it lets the JSON inside goods_list be
        // matched as text.
        String sent = URLDecoder.decode(requestTo(backend, "/v1/customer/order_comment/add").getBody().readUtf8(), "UTF-8");
        assertTrue(sent, sent.startsWith("goods_list={\"data\":[{"));
        assertTrue(sent, sent.contains("\"goods_id\":\"88\"") && sent.contains("\"content\":\"很新鲜\"") && sent.contains("\"score\":\"5\""));
        // The image field must begin with ImageUploader.CDN and end with the local file's path.
        assertTrue(sent, sent.contains("\"comment_image\":\"" + ImageUploader.CDN) && sent.contains(picture.getPath() + "\""));
        // The trailing fields are the order id, village 12 from ORDER and the three ratings of 5.
        assertTrue(sent, sent.endsWith("&order_id=901&village_id=12&agree=5&service=5&speed=5"));
        // The success toast is checked only once the screen is finishing.
        waitFor(evaluation::isFinishing);
        assertEquals("评价成功!", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Drives the group-buy screens under Robolectric against a local Backend that gives canned JSON
 * answers per path, then checks what the views show, which requests went out and which intent each
 * tap starts. Each test opens its screen through open, which records the controller that tearDown
 * later pauses, stops and destroys. setUp clears UserManager, so a relay id set by one test never
 * reaches the next. Waiting goes through await, which polls a condition while running main-looper
 * work, and through request, which pulls recorded requests off the server until one has the wanted
 * path.
 */
package com.ralvonex.zhengecun.ui.invillage.groupbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.index.mall.MallFragment;
import com.ralvonex.zhengecun.ui.invillage.groupbuy.child.GroupBuyChildFragment;
import com.ralvonex.zhengecun.ui.invillage.groupbuy.child.PinGouJumpActivity;
import com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo.PinCunPayActivity;
import com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo.PinProductDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo.PinSelectRelayActivity;
import com.ralvonex.zhengecun.ui.invillage.groupbuy.searchgoods.GroupBuySearchActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.MyOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.UserManager;

/** Group buying: its home in PinGouJumpActivity, a class of goods, choosing a relay station and searching goods. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyTest {

    /**
     * A fresh instance per test, started in setUp and stopped in tearDown, so answers registered
     * in one test do not carry over to the next.
     */
    private Backend backend;
    /**
     * Holds only the most recently opened activity; an earlier activity opened in the same test is
     * not torn down through it.
     */
    private ActivityController<?> controller;

    /**
     * Polls up to 800 times with a 10 ms sleep, about 8 seconds of real time, and idles the main
     * looper each round so callbacks posted from network threads run; the final assertTrue fails
     * the test if the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Robolectric does not lay views out by itself, so a RecyclerView has no child rows until this
     * measures and places the tree at exactly 1080 by 1920; call it before any getChildAt on a
     * list.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Taps a view and answers which screen that started (debounced clicks need the looper idled between). */
    private static Intent click(Activity activity, View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity pops the oldest unread started intent, so this returns null when
        // the tap started nothing, which the tests use to show that a tap was refused.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Reads requests in arrival order and waits up to 2 seconds for each; requests with other
     * paths are thrown away and can't be read again, so asking for a later path first discards the
     * earlier ones.
     */
    private RecordedRequest request(String path) throws InterruptedException {
        for (RecordedRequest r; (r = backend.server.takeRequest(2, TimeUnit.SECONDS)) != null; ) {
            if (r.getRequestUrl().encodedPath().equals(path)) return r;
        }
        // Reached after 2 seconds with no further request, meaning the path was never requested or
        // was already consumed.
        throw new AssertionError("no request to " + path);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible; the controller is
        // kept for tearDown.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controller = c;
        return c.get();
    }

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        // Clears the stored relay id among other state, so the no-station cases start empty even
        // after a test that set one.
        UserManager.getInstance().clear();
        // Location permissions are granted before any screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Both the home page and GroupBuyChildFragment load this path, so every test gets the
        // one-item list with id 88 that the row and detail checks use.
        backend.answer("/v1/customer/mall/get_class_goods", "{\"code\":200,\"data\":{\"goods_list\":{\"data\":[{\"id\":\"88\",\"goods_name\":\"苹果\",\"goods_price\":\"9.9\"}]}}}");
    }

    @After
    public void tearDown() throws Exception {
        // Drains pending main-thread work before the activity is destroyed and the server stopped.
        shadowOf(Looper.getMainLooper()).idle();
        if (controller != null) controller.pause().stop().destroy();
        backend.stop();
    }

    @Test
    public void homeShowsStationOrdersClassesAndOpensItsEntries() throws Exception {
        // Each answer feeds one part of the home: two classes give categoryAdapter two items, two
        // avatars give daview two children, order_num 2 ends the waiting-orders label, and the
        // first last_ems_list entry becomes the current station and relay id.
        backend.answer("/v1/customer/shop/banner_list", "{\"code\":200,\"data\":{\"data\":[{\"title\":\"春耕\",\"image_thumb\":\"https://img.example/b.png\",\"go_type\":0}]}}");
        backend.answer("/v1/customer/mall/get_class", "{\"code\":200,\"data\":{\"data\":[{\"id\":3,\"name\":\"水果\"},{\"id\":4,\"name\":\"蔬菜\"}]}}");
        backend.answer("/v1/customer/mall/get_home_pic", "{\"code\":200,\"data\":{\"goods_image\":{\"pcg_goods_image\":\"https://img.example/p.png\",\"normal_goods_image\":\"\"},\"avatar\":[{\"avatar\":\"https://img.example/a.png\"},{\"avatar\":\"https://img.example/b.png\"}]}}");
        backend.answer("/v1/customer/mall/index_msg", "{\"code\":200,\"data\":{\"order_num\":2}}");
        backend.answer("/v1/customer/order/last_ems_list", "{\"code\":200,\"data\":{\"data\":[{\"id\":\"12\",\"title\":\"一号驿站\"}]}}");
        PinGouJumpActivity jump = open(PinGouJumpActivity.class, new Intent(RuntimeEnvironment.getApplication(), PinGouJumpActivity.class));
        GroupBuyFragment home = jump.groupBuyFragment;
        // The four parts load independently, so the wait covers all of them before any assertion.
        await(() -> home.tvWaitPinOkOrder.getVisibility() == View.VISIBLE && home.daview.getChildCount() == 2
                && "自提点:一号驿站".equals(home.tvCurrentStation.getText().toString()) && home.categoryAdapter.getItemCount() == 2);
        assertEquals("待拼成订单2", home.tvWaitPinOkOrder.getText().toString());
        assertEquals(View.VISIBLE, home.banner.getVisibility());
        // The station received, id 12, is stored as the relay id that the taps below carry.
        assertEquals("12", UserManager.getInstance().getRelayId());
        // the first class's goods go with the station when it came in first (the page does not ask again once it comes)
        String goods = request("/v1/customer/mall/get_class_goods").getRequestUrl().query();
        assertTrue(goods, goods.matches("class_id=3&(ems_id=12&)?page=1&per_page=10"));

        // The search intent carries the station under ems_id, while the llVillagePcg intent uses
        // emsId.
        assertEquals("12", click(jump, home.llHeaderSearch).getStringExtra("ems_id"));
        assertEquals(GroupBuySearchActivity.class.getName(), click(jump, home.IvHeaderSearch).getComponent().getClassName());
        // llVillagePcg is tapped twice because each click call pops one intent: the first tap is
        // checked for its extra, the second for its target class.
        assertEquals("12", click(jump, home.llVillagePcg).getStringExtra("emsId"));
        assertEquals(PinCunPayActivity.class.getName(), click(jump, home.llVillagePcg).getComponent().getClassName());
        assertEquals(MyOrderActivity.class.getName(), click(jump, home.llHeaderOrder).getComponent().getClassName());
        assertEquals(PinSelectRelayActivity.class.getName(), click(jump, home.tvCurrentStation).getComponent().getClassName());
        // llFillageMall starts no activity; it puts a MallFragment into android.R.id.content, and
        // the idle lets that transaction commit before the check.
        assertNull(click(jump, home.llFillageMall));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(jump.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof MallFragment);
    }

    @Test
    public void refusedAnswersLeaveTheHomeAskingForAStation() throws Exception {
        // Both answers use code 500; the message of the class answer is the toast text the await
        // expects.
        backend.answer("/v1/customer/mall/get_class", "{\"code\":500,\"message\":\"分类维护中\"}");
        backend.answer("/v1/customer/order/last_ems_list", "{\"code\":500,\"message\":\"无驿站\"}");
        PinGouJumpActivity jump = open(PinGouJumpActivity.class, new Intent(RuntimeEnvironment.getApplication(), PinGouJumpActivity.class));
        GroupBuyFragment home = jump.groupBuyFragment;
        await(() -> "分类维护中".equals(ShadowToast.getTextOfLatestToast()) && home.banner.getVisibility() == View.GONE);
        assertEquals("请选择驿站", home.tvCurrentStation.getText().toString());
        assertEquals(View.GONE, home.tvWaitPinOkOrder.getVisibility());
        // No get_home_pic answer is registered here, and daview holds 5 children rather than the 2
        // avatars of the home test.
        assertEquals(5, home.daview.getChildCount());
        // With no station, the header search starts nothing and attaches tipsDialog to a parent
        // instead, as the next line checks.
        assertNull(click(jump, home.llHeaderSearch));
        assertTrue(home.tipsDialog.getParent() != null);
    }

    @Test
    public void aClassListsItsGoodsAndOpensOneOnlyOnceAStationIsChosen() throws Exception {
        // A bare FragmentActivity hosts the child fragment on its own, without the home page
        // around it.
        FragmentActivity host = open(FragmentActivity.class, new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class));
        GroupBuyChildFragment child = GroupBuyChildFragment.newInstance(3);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, child).commitNow();
        await(() -> child.adapter.getItemCount() == 1);
        // The query has no ems_id because setUp cleared the relay id; class_id 3 is the argument
        // given to newInstance.
        assertEquals("class_id=3&page=1&per_page=10", request("/v1/customer/mall/get_class_goods").getRequestUrl().query());
        // The layout pass gives rvCommodity the row that is read below.
        layout(host.getWindow().getDecorView());
        View row = child.rvCommodity.getChildAt(0);
        assertEquals("苹果", ((TextView) row.findViewById(R.id.tv_goods_name)).getText().toString());
        // Without a relay id the tap opens no detail and shows tipsDialog; once one is set, the
        // same row opens PinProductDetailActivity with id 88 and emsId 12.
        assertNull(click(host, row));
        assertTrue(child.tipsDialog.getParent() != null);

        UserManager.getInstance().setRelayId("12");
        Intent detail = click(host, row);
        assertEquals(PinProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("88", detail.getStringExtra("id"));
        assertEquals("12", detail.getStringExtra("emsId"));
    }

    @Test
    public void choosingARelayStationRemembersIt() throws Exception {
        backend.answer("/v1/customer/order/ems_list", "{\"code\":200,\"data\":{\"data\":[{\"id\":\"12\",\"title\":\"一号驿站\",\"distance\":\"1500\"},{\"id\":\"13\",\"title\":\"二号驿站\"}],"
                + "\"last_shop_ems\":{\"id\":\"9\",\"title\":\"老驿站\"}}}");
        // A plain Activity is opened only to give the static start method a context; the intent it
        // started is then used to open the relay picker.
        Activity opener = open(Activity.class, new Intent(RuntimeEnvironment.getApplication(), Activity.class));
        PinSelectRelayActivity.start(opener);
        PinSelectRelayActivity relay = open(PinSelectRelayActivity.class, shadowOf(opener).getNextStartedActivity());
        await(() -> relay.adapter.getItemCount() == 2);
        // Asks for the first page of 20 with an empty keyword.
        assertEquals("page=1&per_page=20&keyword=", request("/v1/customer/order/ems_list").getRequestUrl().query());
        assertEquals(View.VISIBLE, relay.binding.llOpenLocation.getVisibility());
        // layoutLastShop is filled from last_shop_ems, which is kept apart from the two-row list.
        assertEquals("上次消费", relay.binding.layoutLastShop.tvTag.getText().toString());
        layout(relay.getWindow().getDecorView());
        View first = relay.binding.recyclerView.getChildAt(0);
        assertEquals("距离最近", ((TextView) first.findViewById(R.id.tv_tag)).getText().toString());
        // The distance answer 1500 is shown as 1.5km, that is, divided by 1000; only the first row
        // carries the nearest tag, and the second station has no distance.
        assertEquals("距您\t1.5km", ((TextView) first.findViewById(R.id.tv_distance)).getText().toString());
        assertEquals("二号驿站", ((TextView) relay.binding.recyclerView.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        // Picking a row writes the station id and name, read back through getStationId and
        // getStationName rather than the getRelayId the home page reads, and finishes the picker.
        relay.binding.recyclerView.getChildAt(1).performClick();
        assertEquals("13", UserManager.getInstance().getStationId());
        assertEquals("二号驿站", UserManager.getInstance().getStationName());
        assertTrue(relay.isFinishing());
    }

    @Test
    public void searchingRefusesAnEmptyKeywordThenFindsGoods() throws Exception {
        backend.answer("/v1/customer/mall/search", "{\"code\":200,\"data\":{\"goods_list\":{\"data\":[{\"id\":\"88\",\"goods_name\":\"苹果\",\"goods_price\":\"9.9\"}]}}}");
        Activity opener = open(Activity.class, new Intent(RuntimeEnvironment.getApplication(), Activity.class));
        // The second argument, 12, is the station id that is later sent as ems_id and passed on as
        // emsId.
        GroupBuySearchActivity.start(opener, "12");
        GroupBuySearchActivity search = open(GroupBuySearchActivity.class, shadowOf(opener).getNextStartedActivity());
        // Firing the search action while the text is empty only shows the prompt toast.
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入你想要搜索的内容哦~", ShadowToast.getTextOfLatestToast());

        search.binding.etSearch.setText("苹果");
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // idleFor moves the looper clock 600 ms ahead, so main-thread tasks scheduled in that
        // window run before polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        await(() -> search.adapter.getItemCount() == 1);
        // The search is sent form-encoded in the request body: goods_name is the keyword
        // percent-encoded as UTF-8, followed by ems_id, page and page size.
        assertEquals("goods_name=%E8%8B%B9%E6%9E%9C&ems_id=12&page=1&per_page=10", request("/v1/customer/mall/search").getBody().readUtf8());
        RecyclerView list = search.binding.refreshLayout.getRecyclerView();
        layout(search.getWindow().getDecorView());
        // The list lives inside refreshLayout and is laid out before row 0 is tapped; the detail
        // intent gets the good's id and the station id given to start.
        Intent detail = click(search, list.getChildAt(0));
        assertEquals("88", detail.getStringExtra("id"));
        assertEquals("12", detail.getStringExtra("emsId"));
    }
}

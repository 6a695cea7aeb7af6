/*
 * Opens the mall from the group buying screen of PinGouJumpActivity and checks it against canned
 * backend answers. It should build one tab per goods class, load the first class's goods, route
 * the cart through login, and open orders and the goods search. click and await idle the main
 * looper so posted work runs, and query pulls recorded requests from the backend to check the
 * parameters the app sent. The controller and backend are created inside the test and torn down
 * after it.
 */
package com.ralvonex.zhengecun.ui.index.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.index.mall.goodssearch.GoodsSearchFragment;
import com.ralvonex.zhengecun.ui.index.mall.mallchild.MallChildFragment;
import com.ralvonex.zhengecun.ui.invillage.groupbuy.child.PinGouJumpActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.MyOrderActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.shopcar.ShopCarActivity;
import com.ralvonex.zhengecun.ui.mine.login.OneKeyLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.UserManager;

/** The mall, opened from the group buying home's mall entry: a tab a class, the cart, my orders and the goods search. */
@RunWith(RobolectricTestRunner.class)
public class MallFragmentTest {

    private Backend backend;
    private ActivityController<PinGouJumpActivity> controller;

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to 800 rounds of a 10 ms sleep plus a main looper idle, about 8 s of real time,
        // then fails if the condition still is false.
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String click(Activity activity, View view) {
        // Idles before the click so pending posts settle, and after it so the click's work
        // finishes; returns the class name of the next started activity, or null if none.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The query of the first request to path whose query starts as given. */
    private String query(String path, String start) throws InterruptedException {
        // Each takeRequest waits up to 2 s. Non-matching requests are consumed and lost, so a
        // later call only sees requests after them. The loop ends with an AssertionError once the
        // server stays quiet for 2 s.
        for (RecordedRequest r; (r = backend.server.takeRequest(2, TimeUnit.SECONDS)) != null; ) {
            String query = r.getRequestUrl().query();
            if (r.getRequestUrl().encodedPath().equals(path) && query.startsWith(start)) return query;
        }
        throw new AssertionError("no request to " + path + "?" + start);
    }

    @After
    public void tearDown() throws Exception {
        // Ends the activity's lifecycle before the backend stops.
        controller.pause().stop().destroy();
        backend.stop();
    }

    @Test
    public void mallTabsListGoodsAndOpenTheCartOrdersAndSearch() throws Exception {
        backend = new Backend().start();
        backend.answer("/v1/customer/shop/get_class_list", "{\"code\":200,\"data\":{\"list\":[{\"id\":7,\"name\":\"粮油\"},{\"id\":8,\"name\":\"日用\"}]}}");
        backend.answer("/v1/customer/shop/get_goods_list", "{\"code\":200,\"data\":{\"data\":[{\"id\":\"66\",\"goods_name\":\"菜籽油\",\"goods_price\":\"59\"}]}}");
        // Clearing the stored user leaves the app logged out, so the first cart click below goes
        // to login.
        UserManager.getInstance().clear();
        // Grants both location permissions before the jump activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        controller = Robolectric.buildActivity(PinGouJumpActivity.class).setup();
        PinGouJumpActivity jump = controller.get();
        click(jump, jump.groupBuyFragment.llFillageMall);
        // The mall fragment takes the activity's content view, so it is found by
        // android.R.id.content.
        MallFragment mall = (MallFragment) jump.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Two tabs, one per class in the class list answer and in its order, so the second title
        // is the second class.
        await(() -> mall.sltab.getTabCount() == 2);
        assertEquals("日用", mall.sltab.getTitleView(1).getText().toString());
        assertEquals(View.VISIBLE, mall.ivHeaderBack.getVisibility());
        MallChildFragment first = (MallChildFragment) mall.fragments.get(0);
        await(() -> first.adapter != null && first.adapter.getItemCount() == 1);
        // The first tab's child asks for class 7, the first class, with is_self=0 and a first page
        // of 20.
        assertEquals("class_id=7&is_self=0&page=1&per_page=20", query("/v1/customer/shop/get_goods_list", "class_id=7"));

        // While logged out, the cart opens the one key login screen; after setLogin(true) the same
        // click opens the cart.
        assertEquals(OneKeyLoginActivity.class.getName(), click(jump, mall.ivShopcar));
        UserManager.getInstance().setLogin(true);
        assertEquals(ShopCarActivity.class.getName(), click(jump, mall.ivShopcar));
        assertEquals(MyOrderActivity.class.getName(), click(jump, mall.llHeaderOrder));

        // The search fragment replaces the mall in the content view.
        click(jump, mall.llHeaderSearch);
        GoodsSearchFragment search = (GoodsSearchFragment) jump.getSupportFragmentManager().findFragmentById(android.R.id.content);
        EditText name = search.getView().findViewById(R.id.et_search);
        name.setText("油");
        // IME_ACTION_SEARCH submits the typed name, which the request carries as goods_name along
        // with the first page of 20.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> search.adapter.getItemCount() == 1);
        assertEquals("goods_name=油&page=1&per_page=20", query("/v1/customer/shop/get_goods_list", "goods_name"));
    }
}

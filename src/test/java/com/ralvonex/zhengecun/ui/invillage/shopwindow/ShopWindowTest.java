/*
 * Tests the village shop window: a store page with one goods page per class, a goods detail with
 * its first comment and the comment list by kind, and adding to the cart and collecting a good.
 * requestTo and openClicks are public statics that GroupBuyOrderTest also imports. setUp reopens
 * the ButterKnife debounce, starts the backend, marks the user logged in, and builds a plain
 * launcher activity. tearDown stops the backend and reopens the debounce again.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow;

import static com.ralvonex.zhengecun.ui.invillage.villager.LettersTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebSettings;

import androidx.fragment.app.Fragment;

import com.ralvonex.zhengecun.ui.invillage.shopwindow.commentlist.CommentListFragment;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.commentlist.commentchild.CommentChildFragment;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditydetail.CommodityDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditylist.CommodityListFragment;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.shopcar.ShopCarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class ShopWindowTest {

    /**
     * GOODS gives village 12, store 5 and its name, price 25.5 and two images; the cart body
     * repeats these fields and the image counter reads 1/2.
     */
    static final String GOODS = "{\"code\":200,\"data\":{\"id\":\"88\",\"village_id\":\"12\",\"goods_name\":\"土鸡蛋\",\"goods_price\":25.5,"
            + "\"goods_market_price\":30,\"goods_status\":1,\"goods_num\":9,\"goods_images\":[\"a.jpg\",\"b.jpg\"],\"goods_content\":\"<p>好</p>\","
            + "\"store_info\":{\"id\":\"5\",\"store_name\":\"张村小铺\",\"store_score\":4.5},\"spec_list\":[],\"spec\":[]}}";
    /**
     * COMMENTS gives the counts shown in the tab labels and the comment number (3 in all, 2 good)
     * and a single comment for the lists.
     */
    static final String COMMENTS = "{\"code\":200,\"data\":{\"all\":3,\"good\":2,\"secondary\":1,\"bad\":0,"
            + "\"comment_list\":{\"data\":[{\"nickname\":\"王五\",\"content\":\"新鲜\",\"comment_images\":[]}]}}}";
    Backend backend;
    /** The screen that opens the one tested (any activity: the openers pass their own). */
    Activity host;

    /** The first request the app sent to the path, the main looper idled while waiting. */
    public static RecordedRequest requestTo(Backend backend, String path) throws InterruptedException {
        // The same polling as the manager tests' helper, but the failure message adds the latest
        // toast, which can show why no request was sent.
        for (int i = 0; i < 250; i++) {
            RecordedRequest r = backend.server.takeRequest(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (r == null) {
                shadowOf(Looper.getMainLooper()).idle();
            } else if (r.getRequestUrl().encodedPath().equals(path)) {
                return r;
            }
        }
        throw new AssertionError("no request to " + path + "; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** ButterKnife lets one tap through until the main looper runs again; a test that ended right after a tap leaves it shut. */
    public static void openClicks() throws ReflectiveOperationException {
        // Reflection sets the private static enabled flag back to true.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @Before
    public void setUp() throws Exception {
        openClicks();
        backend = new Backend().start();
        UserManager.getInstance().setLogin(true);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        openClicks();
    }

    @Test
    public void aShopShowsItsStoreAndTheGoodsOfItsFirstClassAndOpensAGood() throws Exception {
        // The store has two classes, 3 and 4; the class goods answer lists two goods, the first
        // being 88.
        backend.answer("/v1/customer/store/get_store_info", "{\"code\":200,\"data\":{\"store_name\":\"张村小铺\",\"store_score\":4.5}}")
                .answer("/v1/customer/store/get_store_class", "{\"code\":200,\"data\":{\"data\":[{\"id\":3,\"name\":\"蛋类\"},{\"id\":4,\"name\":\"蔬菜\"}]}}")
                .answer("/v1/customer/store/get_store_class_goods", "{\"code\":200,\"data\":{\"store_goods_class_list\":{\"data\":"
                        + "[{\"id\":\"88\",\"goods_name\":\"土鸡蛋\",\"goods_price\":\"25.50\"},{\"id\":\"89\",\"goods_name\":\"鸭蛋\"}]}}}");
        ShopWindowActivity.start(host, "12");
        Intent open = shadowOf(host).getNextStartedActivity();
        ShopWindowActivity shop = Robolectric.buildActivity(ShopWindowActivity.class, open).setup().get();
        // The toolbar shows the store name, and one fragment is made per class.
        waitFor(() -> "张村小铺".equals(shop.toolbarTitle.getText().toString()) && shop.fragments.size() == 2);
        // The score is shown after a fixed prefix.
        assertEquals("综合评分 4.5", shop.tvStar.getText().toString());
        CommodityListFragment first = (CommodityListFragment) shop.fragments.get(0);
        waitFor(() -> first.adapter != null && first.adapter.getItemCount() == 2);
        // both classes' pages load at once: the first class's request may come second
        String goods = requestTo(backend, "/v1/customer/store/get_store_class_goods").getBody().readUtf8();
        if (goods.contains("class_id=4")) goods = requestTo(backend, "/v1/customer/store/get_store_class_goods").getBody().readUtf8();
        assertEquals("village_id=12&class_id=3&page=1&per_page=10", goods);

        // The item click is called directly at position 0, so the detail opens with the first
        // good's id, 88.
        first.onItemClick(null, 0);
        Intent detail = shadowOf(shop).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("88", detail.getStringExtra("id"));
        shop.ivShopcar.performClick();
        assertEquals(ShopCarActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGoodShowsItsDetailAndFirstCommentAndItsCommentsByKind() throws Exception {
        backend.answer("/v1/customer/goods/info", GOODS).answer("/v1/customer/goods/comments", COMMENTS);
        CommodityDetailActivity.startDetail(host, "88", 0);
        Intent open = shadowOf(host).getNextStartedActivity();
        CommodityDetailActivity detail = Robolectric.buildActivity(CommodityDetailActivity.class, open).setup().get();
        waitFor(() -> detail.goods != null && detail.commentData != null);
        assertEquals("土鸡蛋", detail.tvTitle.getText().toString());
        // 25.5 is shown with a yuan sign and two decimals.
        assertEquals("¥25.50", detail.tvPrice.getText().toString());
        assertFalse(detail.descWebView.getSettings().getAllowUniversalAccessFromFileURLs());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, detail.descWebView.getSettings().getMixedContentMode());
        // The counter shows the first of two images.
        assertEquals("1/2", detail.tvImgNum.getText().toString());
        assertEquals("张村小铺", detail.tvStoreName.getText().toString());
        // The total of 3 is shown in full-width parentheses.
        assertEquals("（3）", detail.tvCommentNum.getText().toString());
        assertEquals(1, detail.commentAdapter.getItemCount());

        // The more-comments tap adds a CommentListFragment; idling commits it, and the loop keeps
        // the last one found.
        detail.llMoreComment.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommentListFragment comments = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            comments = f instanceof CommentListFragment ? (CommentListFragment) f : comments;
        }
        // An effectively final copy, so the waiting lambda can read it.
        CommentListFragment list = comments;
        waitFor(() -> "好评(2)".equals(list.tvTab2.getText().toString()));
        assertEquals("全部(3)", list.tvTab1.getText().toString());
        CommentChildFragment all = (CommentChildFragment) list.fragments.get(0);
        waitFor(() -> all.commentAdapter != null && all.commentAdapter.getItemCount() == 1);
    }

    @Test
    public void addingAGoodToTheCartSendsItAFailureIsShownAndTheGoodIsCollected() throws Exception {
        backend.answer("/v1/customer/goods/info", GOODS).answer("/v1/customer/goods/comments", COMMENTS)
                .answer("/v1/customer/cart/add_cart", "{\"code\":500,\"message\":\"库存不足\"}");
        // The detail is opened from a hand-built Intent carrying only the id.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailActivity.class).putExtra("id", "88");
        CommodityDetailActivity detail = Robolectric.buildActivity(CommodityDetailActivity.class, open).setup().get();
        waitFor(() -> detail.goods != null);
        detail.ivAddShopcar.performClick();
        RecordedRequest add = requestTo(backend, "/v1/customer/cart/add_cart");
        String body = java.net.URLDecoder.decode(add.getBody().readUtf8(), "UTF-8");
        // The decoded body starts with the good's id and its village, store and name, all taken
        // from GOODS.
        assertTrue(body, body.startsWith("id=88&village_id=12&store_id=5&store_name=张村小铺&goods_name=土鸡蛋"));
        assertTrue(body, body.contains("goods_price=25.5&buy_num=1"));
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));

        backend.answer("/v1/customer/relation/collect", "{\"code\":200,\"data\":{}}");
        // The cart tap left the debounce closed, so it is reopened for the collect tap to
        // register.
        openClicks();
        detail.llBottomCollect.performClick();
        // The collect request carries good 88 as object_id with type 2 and action 1.
        assertEquals("object_id=88&type=2&action=1", requestTo(backend, "/v1/customer/relation/collect").getBody().readUtf8());
        // The label changes only after the collect answer arrives.
        waitFor(() -> "已收藏".equals(detail.tvCollect.getText().toString()));
    }
}

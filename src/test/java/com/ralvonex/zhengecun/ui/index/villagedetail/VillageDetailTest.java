package com.ralvonex.zhengecun.ui.index.villagedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.UserManager;

/** A village's page, opened as the mine tab's village list opens it. */
@RunWith(RobolectricTestRunner.class)
public class VillageDetailTest {

    static final String VILLAGE = "{\"code\":200,\"data\":{\"village_id\":\"12\",\"village_name\":\"桃源村\",\"regions\":\"浙江省杭州市\","
            + "\"profile\":\"山清水秀\",\"type\":0,\"is_fan\":false,\"fans_num\":8,\"villager_amount\":120,\"show_window\":1,"
            + "\"banner_img\":[],\"vr\":[],\"label\":[\"茶叶\"]}}";

    Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start()
                .answer("/v1/customer/village/info", VILLAGE)
                .answer("/v1/customer/village/structure", "{\"code\":200,\"data\":{\"list\":[{\"name\":\"村委\",\"members\":[{\"name\":\"王书记\"}]}]}}")
                .answer("/v1/customer/notice/notice_index_list", "{\"code\":200,\"data\":{\"data\":[{\"notice_id\":31,\"title\":\"停水通知\"}]}}")
                .answer("/v1/customer/store/get_store_class_goods", "{\"code\":200,\"data\":{\"store_goods_class_list\":{\"data\":[{\"id\":\"7\",\"goods_name\":\"龙井\",\"goods_price\":\"88\"}]}}}")
                .answer("/v1/customer/share/hometown_share_list", "{\"code\":200,\"data\":{\"data\":[{\"share_id\":\"5\",\"title\":\"采茶\"}]}}")
                .answer("/v2/village/blog/index", "{\"code\":200,\"data\":{\"total\":3,\"data\":[]}}");
        UserManager.getInstance().setLogin(true);
    }

    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        UserManager.getInstance().setLogin(false);
        backend.stop();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static VillageDetailActivity open(String villageId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VillageDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("village_id", villageId);
        intent.putExtras(bundle);
        return Robolectric.buildActivity(VillageDetailActivity.class, intent).setup().get();
    }

    @Test
    public void theVillageShowsItsInfoNoticesStructureGoodsAndTabs() throws Exception {
        VillageDetailActivity page = open("12");
        waitFor(() -> page.villageInfo != null && page.goodsAdapter.getItemCount() == 1 && page.noticeAdapter.getItemCount() == 1
                && page.organizeAdapter.getItemCount() == 1 && page.tvTab2.getText().toString().equals("动态3")
                && page.tvTab1.getText().toString().equals("村视频1"));
        assertEquals("桃源村", page.tvVillageName.getText().toString());
        assertEquals("浙江省杭州市", page.tvLocation.getText().toString());
        assertEquals("120 村民", page.tvVillageNum.getText().toString());
        assertEquals("8 关注", page.tvFollowNum.getText().toString());
        assertEquals(View.VISIBLE, page.llNotice.getVisibility());
        assertEquals(View.VISIBLE, page.llStructrue.getVisibility());
        assertEquals(View.VISIBLE, page.llShopwindowView.getVisibility());
        assertEquals("龙井", page.goodsAdapter.getData().get(0).goods_name);
        assertEquals("动态3", page.tvTab2.getText().toString());
        assertEquals("村视频1", page.tvTab1.getText().toString());
        assertEquals(2, page.tabAdapter.getCount());

        backend.answer("/v1/customer/relation/subscribe", "{\"code\":200,\"data\":{}}");
        page.ivGuanzhu.performClick();
        RecordedRequest follow = take(backend, "/v1/customer/relation/subscribe");
        assertTrue(follow.getBody().readUtf8().contains("object_id=12&type=1&action=1"));
        waitFor(() -> page.isFan);
        assertTrue(page.isFan);
    }

    /** The first request to the path that comes in (those before it are passed over). */
    static RecordedRequest take(Backend backend, String path) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            RecordedRequest request = backend.server.takeRequest(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (request != null && request.getPath().startsWith(path)) {
                return request;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no request to " + path);
    }
}

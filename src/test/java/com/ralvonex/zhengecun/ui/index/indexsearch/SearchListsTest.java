package com.ralvonex.zhengecun.ui.index.indexsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chen.baseui.activity.BaseActivity;
import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.index.indexsearch.searchcommodity.SearcCommodityFragment;
import com.ralvonex.zhengecun.ui.index.indexsearch.searchlifehall.SearchLifeHallFragment;
import com.ralvonex.zhengecun.ui.index.indexsearch.searchusers.SearchUsersFragment;
import com.ralvonex.zhengecun.ui.index.indexsearch.searchvillage.SearchVillageFragment;
import com.ralvonex.zhengecun.ui.index.recommend.autherdetail.AutherDetailActivity;
import com.ralvonex.zhengecun.ui.index.villagedetail.VillageDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditydetail.CommodityDetailActivity;
import com.ralvonex.zhengecun.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.FragmentNavigator;
import unnamed.SearchKeywordEvent;
import unnamed.UserManager;
import unnamed.VillageChildFragment;

@RunWith(RobolectricTestRunner.class)
public class SearchListsTest {

    private Backend backend;
    private ActivityController<MainActivity> controller;
    private MainActivity host;

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private RecordedRequest request(String path) throws InterruptedException {
        for (RecordedRequest r; (r = backend.server.takeRequest(10, TimeUnit.SECONDS)) != null; ) {
            if (r.getPath().startsWith(path)) return r;
        }
        throw new AssertionError("no request to " + path);
    }

    private static RecyclerView rows(RefreshLayout list) {
        return rowsOf(list.getRecyclerView());
    }

    private static RecyclerView rowsOf(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        return rows;
    }

    /** The text a list shows in its place when it is empty or failed. */
    private static String stateText(RefreshLayout list) {
        TextView state = (TextView) ((ViewGroup) list.getRecyclerView().getParent()).getChildAt(1);
        return state.getVisibility() == View.VISIBLE ? state.getText().toString() : null;
    }

    private <F extends Fragment> F show(F list) {
        FragmentNavigator.addFragment(host.getSupportFragmentManager(), list, BaseActivity.containerId);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        host = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        UserManager.getInstance().setLogin(false);
        controller.destroy(); // its lists leave the EventBus
        backend.stop();
    }

    @Test
    public void usersAreFoundByKeywordAndFollowed() throws Exception {
        backend.answer("/v1/customer/village/search", "{\"code\":200,\"data\":{\"data\":[{\"customer_id\":\"u1\",\"nickname\":\"老王\",\"is_fan\":false}]}}")
                .answer("/v1/customer/relation/subscribe", "{\"code\":200,\"data\":{}}");
        SearchUsersFragment users = show(new SearchUsersFragment());
        assertEquals("暂无相关内容~", stateText(users.refreshlayout));

        EventBus.getDefault().post(new SearchKeywordEvent("老王"));
        await(() -> users.adapter.getItemCount() == 1);
        RecordedRequest asked = request("/v1/customer/village/search");
        assertEquals("老王", asked.getRequestUrl().queryParameter("keywords"));
        assertEquals("3", asked.getRequestUrl().queryParameter("type"));
        View row = rows(users.refreshlayout).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("老王", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        UserManager.getInstance().setLogin(true);
        row.findViewById(R.id.tv_follow).performClick();
        await(() -> users.adapter.getData().get(0).is_fan);
        RecordedRequest follow = request("/v1/customer/relation/subscribe");
        assertEquals("object_id=u1&type=0&action=1", follow.getBody().readUtf8());

        rows(users.refreshlayout).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(AutherDetailActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreVillagesOfOneKindArePagedForTheKeyword() throws Exception {
        backend.answer("/v1/customer/village/search", "{\"code\":200,\"data\":{\"already_stationed\":[{\"village_id\":\"7\",\"village_name\":\"柳河村\"}],"
                + "\"no_stationed\":[{\"region_name\":\"桃源村\",\"address\":\"某县\"}]}}");
        VillageChildFragment more = show(VillageChildFragment.newInstance(2, "河"));
        await(() -> more.adapter.getItemCount() == 1);
        RecordedRequest asked = request("/v1/customer/village/search");
        assertEquals("河", asked.getRequestUrl().queryParameter("keywords"));
        assertEquals("0", asked.getRequestUrl().queryParameter("type"));
        assertEquals("未入驻村庄", more.titleView.getText().toString());
        assertEquals("桃源村", ((TextView) rows(more.refreshlayout).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void goodsAreFoundByKeywordAndOpenTheirDetail() throws Exception {
        backend.answer("/v1/customer/village/search", "{\"code\":200,\"data\":{\"data\":[{\"id\":\"g9\",\"goods_name\":\"土鸡蛋\",\"goods_price\":\"30\"}]}}");
        SearcCommodityFragment goods = show(new SearcCommodityFragment());
        EventBus.getDefault().post(new SearchKeywordEvent("鸡蛋"));
        await(() -> goods.adapter.getItemCount() == 1);
        RecordedRequest asked = request("/v1/customer/village/search");
        assertEquals("鸡蛋", asked.getRequestUrl().queryParameter("keywords"));
        assertEquals("4", asked.getRequestUrl().queryParameter("type"));
        View row = rows(goods.refreshlayout).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("土鸡蛋", ((TextView) row.findViewById(R.id.tv_goods_name)).getText().toString());

        row.performClick();
        android.content.Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g9", detail.getStringExtra("id"));
    }

    @Test
    public void aFailedSearchSaysWhy() throws Exception {
        backend.answer("/v1/customer/village/search", "{\"code\":500,\"message\":\"搜索服务繁忙\"}");
        SearcCommodityFragment goods = show(new SearcCommodityFragment());
        EventBus.getDefault().post(new SearchKeywordEvent("鸡蛋"));
        await(() -> "搜索服务繁忙".equals(stateText(goods.refreshlayout)));
        assertEquals(0, goods.adapter.getItemCount());
    }

    @Test
    public void villagesOnAndNotOnTheAppAreFoundAndOpen() throws Exception {
        backend.answer("/v1/customer/village/search", "{\"code\":200,\"data\":{\"already_stationed\":[{\"village_id\":\"7\",\"village_name\":\"柳河村\"}],"
                + "\"no_stationed\":[{\"region_name\":\"桃源村\",\"address\":\"某县\"}]}}");
        SearchVillageFragment villages = show(new SearchVillageFragment());
        assertEquals("暂无相关内容~", ((TextView) villages.emptyView).getText().toString());
        EventBus.getDefault().post(new SearchKeywordEvent("河"));
        RecyclerView on = villages.findViewById(R.id.Rv_is_station);
        RecyclerView off = villages.findViewById(R.id.Rv_un_station);
        await(() -> on.getAdapter().getItemCount() == 1 && off.getAdapter().getItemCount() == 1);
        RecordedRequest asked = request("/v1/customer/village/search");
        assertEquals("河", asked.getRequestUrl().queryParameter("keywords"));
        assertEquals("0", asked.getRequestUrl().queryParameter("type"));

        rowsOf(on).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(VillageDetailActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        rowsOf(off).findViewHolderForAdapterPosition(0).itemView.performClick();
        android.content.Intent unStationed = shadowOf(host).getNextStartedActivity();
        assertEquals("桃源村", unStationed.getStringExtra("unStationdVillageName"));
        assertTrue(unStationed.getBooleanExtra("isUnStationd", false));

        villages.findViewById(R.id.ll_un_station).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getSupportFragmentManager().findFragmentById(BaseActivity.containerId) instanceof VillageChildFragment);
    }

    @Test
    public void lifeHallsAreFoundByKeywordAndOpenTheirVillage() throws Exception {
        backend.answer("/v1/customer/village/search", "{\"code\":200,\"data\":{\"data\":[{\"village_id\":\"9\",\"village_name\":\"乡村生活馆\"}]}}");
        SearchLifeHallFragment halls = show(new SearchLifeHallFragment());
        EventBus.getDefault().post(new SearchKeywordEvent("生活"));
        await(() -> halls.adapter.getItemCount() == 1);
        assertEquals("7", request("/v1/customer/village/search").getRequestUrl().queryParameter("type"));
        View row = rows(halls.refreshlayout).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("乡村生活馆", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.performClick();
        assertEquals(VillageDetailActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}

package com.ralvonex.zhengecun.ui.invillage.dynamic;

import static com.ralvonex.zhengecun.ui.invillage.cunge.ChatTest.await;
import static com.ralvonex.zhengecun.ui.invillage.cunge.ChatTest.requestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.index.recommend.autherdetail.AutherDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.commondetail.CommonDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.vote.RoteWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.UserManager;
import unnamed.VillageHotData;

@RunWith(RobolectricTestRunner.class)
public class DynamicTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        App.putString("customer_id", "u1");
        UserManager.getInstance().setVillageId("9");
        UserManager.getInstance().setLogin(true);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void theLikesOfADynamicAreListedAndOpenTheirVillager() throws Exception {
        backend.answer("/v2/village/blog/likes", "{\"code\":200,\"data\":{\"total\":2,\"data\":["
                + "{\"customer_id\":\"u2\",\"nickname\":\"张三\"},{\"customer_id\":\"u3\",\"nickname\":\"李四\"}]}}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DynamicLikeListActivity.start(host, "d1");
        DynamicLikeListActivity likes = Robolectric.buildActivity(DynamicLikeListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecordedRequest request = requestTo(backend, "/v2/village/blog/likes");
        assertEquals("d1", request.getRequestUrl().queryParameter("id"));
        assertEquals("1", request.getRequestUrl().queryParameter("page"));
        RecyclerView list = likes.binding.refreshLayout.getRecyclerView();
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("李四", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.nickname)).getText().toString());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent villager = shadowOf(likes).getNextStartedActivity();
        assertEquals(AutherDetailActivity.class.getName(), villager.getComponent().getClassName());
        assertEquals("u3", villager.getStringExtra("customer_id"));
    }

    @Test
    public void theVillagesHotItemsNameTheirKindAndOpenTheVoteOrTheArticle() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // as InVillageNewFragment lists them
        RecyclerView list = new RecyclerView(host);
        host.setContentView(list);
        list.setLayoutManager(new GridLayoutManager(host, 3));
        VillageHotAdapter adapter = new VillageHotAdapter();
        list.setAdapter(adapter);
        VillageHotData data = new Gson().fromJson("{\"list\":[{\"type\":6,\"object_id\":\"7\",\"title\":\"修路投票\"},"
                + "{\"type\":5,\"object_id\":\"8\",\"title\":\"插秧节\"}]}", VillageHotData.class);
        adapter.setNewData(data.list);
        await(() -> list.findViewHolderForAdapterPosition(1) != null
                && "插秧节".equals(((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title)).getText().toString()));
        View vote = list.findViewHolderForAdapterPosition(0).itemView;
        View activity = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("投票", ((TextView) vote.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("活动", ((TextView) activity.findViewById(R.id.tv_type)).getText().toString());

        vote.performClick();
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(RoteWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("vote?id=7&villageId=9"));
        activity.performClick();
        Intent article = shadowOf(host).getNextStartedActivity();
        assertEquals(CommonDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(2, article.getIntExtra("type", 0));
        assertEquals(8, article.getIntExtra("id", 0));
    }
}

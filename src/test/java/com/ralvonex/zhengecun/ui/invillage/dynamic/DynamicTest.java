package com.ralvonex.zhengecun.ui.invillage.dynamic;

import static com.ralvonex.zhengecun.ui.invillage.cunge.ChatTest.await;
import static com.ralvonex.zhengecun.ui.invillage.cunge.ChatTest.requestTo;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.index.recommend.autherdetail.AutherDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.UserManager;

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
}

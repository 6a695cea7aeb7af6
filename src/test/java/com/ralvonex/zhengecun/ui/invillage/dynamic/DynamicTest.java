/*
 * Drives three screens of the village dynamic feature under Robolectric: the likes list, the
 * village hot-items adapter and the dynamic detail page. A local Backend answers each path with
 * canned JSON. Each test opens a screen the way the app does, from a plain FragmentActivity host,
 * then builds the started activity from the captured Intent. It then checks the request the screen
 * sent with requestTo and waits with await until the asynchronous reply reaches the views. Finally
 * it clicks rows or buttons and asserts the next Intent or the next request body.
 */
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
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.active.activedetail.ActiveDetailActivity;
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

    /**
     * A new server for each test, so the answers one test registers never serve another.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Started in setUp so it is listening before any test builds a screen that sends requests
        // to it.
        backend = new Backend().start();
        // Sets up a signed-in user u1 in village 9; the 9 appears again as villageId in the vote
        // URL checked in the hot-items test.
        App.putString("customer_id", "u1");
        UserManager.getInstance().setVillageId("9");
        UserManager.getInstance().setLogin(true);
    }

    @After
    public void tearDown() throws Exception {
        // Stopped after every test so no server outlives the test that registered its answers.
        backend.stop();
    }

    @Test
    public void theLikesOfADynamicAreListedAndOpenTheirVillager() throws Exception {
        // Two likers are answered and the test then reads position 1, the second one, so a wrong
        // index would fail both the nickname check and the customer_id check.
        backend.answer("/v2/village/blog/likes", "{\"code\":200,\"data\":{\"total\":2,\"data\":["
                + "{\"customer_id\":\"u2\",\"nickname\":\"张三\"},{\"customer_id\":\"u3\",\"nickname\":\"李四\"}]}}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // start only records an Intent on the host. Robolectric does not launch it, so the next
        // line builds DynamicLikeListActivity from that Intent and runs its lifecycle with
        // setup().
        DynamicLikeListActivity.start(host, "d1");
        DynamicLikeListActivity likes = Robolectric.buildActivity(DynamicLikeListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecordedRequest request = requestTo(backend, "/v2/village/blog/likes");
        // The dynamic id passed to start must go out as the id query parameter, and the first load
        // must ask for page 1.
        assertEquals("d1", request.getRequestUrl().queryParameter("id"));
        assertEquals("1", request.getRequestUrl().queryParameter("page"));
        RecyclerView list = likes.binding.refreshLayout.getRecyclerView();
        // Rows are bound only after the reply arrives on another thread, so the holder at position
        // 1 is polled instead of read at once.
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("李四", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.nickname)).getText().toString());
        // Clicking the second row must open the author detail screen for that row's customer, u3
        // and not u2.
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
        // A three-column grid, so both items sit in the first row and both have holders once the
        // adapter is filled.
        list.setLayoutManager(new GridLayoutManager(host, 3));
        VillageHotAdapter adapter = new VillageHotAdapter();
        list.setAdapter(adapter);
        // Parsed with Gson as a server reply would be. The assertions below fix the mapping: type
        // 6 is labelled 投票 and opens the vote web page, type 5 is labelled 活动 and opens the
        // activity detail.
        VillageHotData data = new Gson().fromJson("{\"list\":[{\"type\":6,\"object_id\":\"7\",\"title\":\"修路投票\"},"
                + "{\"type\":5,\"object_id\":\"8\",\"title\":\"插秧节\"}]}", VillageHotData.class);
        adapter.setNewData(data.list);
        // Waits until position 1 shows its own title, so the later reads see bound rows and not
        // empty holders.
        await(() -> list.findViewHolderForAdapterPosition(1) != null
                && "插秧节".equals(((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title)).getText().toString()));
        View vote = list.findViewHolderForAdapterPosition(0).itemView;
        View activity = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("投票", ((TextView) vote.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("活动", ((TextView) activity.findViewById(R.id.tv_type)).getText().toString());

        vote.performClick();
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(RoteWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The vote URL must join the item's object_id 7 with the village id 9 set in setUp.
        assertTrue(page.getStringExtra("url").contains("vote?id=7&villageId=9"));
        activity.performClick();
        Intent article = shadowOf(host).getNextStartedActivity();
        assertEquals(ActiveDetailActivity.class.getName(), article.getComponent().getClassName());
        // object_id arrives as the string "8" but is read back as an int extra. The default 0
        // would show up here if the extra were missing or of another type.
        assertEquals(8, article.getIntExtra("id", 0));
    }

    @Test
    public void aDynamicIsShownLikedCommentedAndItsAuthorFollowed() throws Exception {
        // likes_count 2 drives the like button text, and customer u2 is the author who is later
        // followed and replied to.
        backend.answer("/v2/customer/blog/show", "{\"code\":200,\"data\":{\"id\":\"s1\",\"type\":2,\"title\":\"今天插秧\","
                + "\"likes_count\":2,\"created_at\":\"2026-12-10 08:00:00\",\"customer\":{\"customer_id\":\"u2\",\"nickname\":\"张三\"},"
                + "\"content\":{\"images\":[\"https://img.example/a.png\"]}}}");
        backend.answer("/v2/village/blog/likes", "{\"code\":200,\"data\":{\"total\":2,\"data\":[]}}");
        backend.answer("/v2/customer/comment/list", "{\"code\":200,\"data\":{\"total_num\":1,\"data\":["
                + "{\"comment_id\":\"c1\",\"content\":\"好\",\"isuse_name\":\"李四\",\"isuse_customer_id\":\"u3\"}]}}");
        backend.answer("/v2/customer/blog/zan", "{\"code\":200,\"data\":{\"is_ok\":\"Y\"}}");
        backend.answer("/v1/customer/relation/subscribe", "{\"code\":200,\"data\":{}}");
        backend.answer("/v2/customer/comment/add", "{\"code\":200,\"data\":{\"comment_id\":\"c2\",\"num\":2,"
                + "\"isuse_customer\":{\"customer_id\":\"u1\",\"nickname\":\"我\"}}}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // as the message lists and the village circle open it
        DynamicInfoActivity.launch(host, "s1", "u2", "");
        DynamicInfoActivity page = Robolectric.buildActivity(DynamicInfoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The id given to launch must go out as show_id.
        assertEquals("s1", requestTo(backend, "/v2/customer/blog/show").getRequestUrl().queryParameter("show_id"));
        // The detail and the comment list arrive in separate replies, so the wait covers both: the
        // author's nickname and a comment tab built from total_num 1.
        await(() -> "张三".equals(page.binding.header.nicknameText.getText().toString())
                && "评论 · 1".equals(page.binding.header.commentTab.getText().toString()));
        assertEquals("今天插秧", page.binding.header.titleText.getText().toString());
        assertEquals("2", page.binding.likeButton.getText().toString());

        page.binding.likeButton.performClick();
        // Liking posts a form body with action=1, and the count shown moves from the detail's 2 to
        // 3.
        assertEquals("show_id=s1&action=1", requestTo(backend, "/v2/customer/blog/zan").getBody().readUtf8());
        assertEquals("3", page.binding.likeButton.getText().toString());

        page.binding.header.followButton.performClick();
        // Following targets the dynamic's author u2, with type 0 and action 1.
        assertEquals("object_id=u2&type=0&action=1", requestTo(backend, "/v1/customer/relation/subscribe").getBody().readUtf8());

        // Tapping the comment input opens replyDialog, whose own input and send button are driven
        // directly.
        page.binding.commentInput.performClick();
        page.replyDialog.input.setText("赞");
        page.replyDialog.send.performClick();
        // The content is form-encoded as UTF-8 percent escapes. to_customer_id is the author u2
        // and to_comment_id is empty, because this reply answers the dynamic and not another
        // comment.
        assertEquals("show_id=s1&content=%E8%B5%9E&to_customer_id=u2&type=0&to_comment_id=",
                requestTo(backend, "/v2/customer/comment/add").getBody().readUtf8());
        // The tab count comes from the add reply's num 2, and the new comment is inserted at the
        // head of commentList.
        await(() -> "评论 · 2".equals(page.binding.header.commentTab.getText().toString()));
        assertEquals("赞", page.commentList.get(0).getContent());
    }
}

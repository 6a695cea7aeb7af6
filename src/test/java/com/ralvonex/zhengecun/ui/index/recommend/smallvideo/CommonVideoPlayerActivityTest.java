/*
 * Tests the video player opened by a video id against a mock backend. The player fetches the
 * video's detail and shows its title, author and counts, and its like, follow and music controls
 * call the backend and update the screen. Polling and request matching come from ChatTest's
 * helpers. setUp stores a customer id and logs in before each test. tearDown idles the looper,
 * destroys the player if one was opened, then stops the backend.
 */
package com.ralvonex.zhengecun.ui.index.recommend.smallvideo;

import static com.ralvonex.zhengecun.ui.invillage.cunge.ChatTest.await;
import static com.ralvonex.zhengecun.ui.invillage.cunge.ChatTest.requestTo;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.index.recommend.videobgm.SmallVideoBgmActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;
import unnamed.ArticleShowEvent;
import unnamed.VideoCommentDialog;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class CommonVideoPlayerActivityTest {

    /**
     * One video with 3 likes and 5 comments, author u2, village 9 and music b1; the later counts
     * and request bodies follow from these values.
     */
    private static final String VIDEO = "{\"share_id\":\"v1\",\"title\":\"春耕\",\"video_src\":\"https://video.example/v1.mp4\","
            + "\"share_likes_count\":3,\"share_comments_count\":5,\"share_customer\":{\"customer_id\":\"u2\",\"nickname\":\"张三\"},"
            + "\"share_village\":{\"village_id\":\"9\",\"village_name\":\"郑格村\"},\"bgm\":{\"bgm_id\":\"b1\",\"name\":\"山歌\"}}";

    private Backend backend;
    private ActivityController<CommonVideoPlayerActivity> opened;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        // The logged-in user's id, u1, differs from the video's author u2.
        App.putString("customer_id", "u1");
        UserManager.getInstance().setLogin(true);
    }

    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // the player leaves the EventBus
        if (opened != null) opened.destroy();
        backend.stop();
    }

    /** Opens the player the way the message lists and the dynamic's page do: by the video's id. */
    private CommonVideoPlayerActivity open() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonVideoPlayerActivity.launchShareId(host, true, "v1");
        // Kept in the field so tearDown can destroy the player.
        opened = Robolectric.buildActivity(CommonVideoPlayerActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        CommonVideoPlayerActivity player = opened.get();
        assertEquals("v1", requestTo(backend, "/v1/customer/share/share_detail").getRequestUrl().queryParameter("share_id"));
        await(() -> player.holder != null && "5".equals(player.holder.commentCountText.getText().toString()));
        return player;
    }

    @Test
    public void aVideoIsShownLikedAndItsAuthorFollowedAndItsMusicOpens() throws Exception {
        backend.answer("/v1/customer/share/share_detail", "{\"code\":200,\"data\":{\"data\":[" + VIDEO + "]}}");
        backend.answer("/v1/customer/share/like", "{\"code\":200,\"data\":{\"is_ok\":\"Y\"}}");
        backend.answer("/v1/customer/relation/subscribe", "{\"code\":200,\"data\":{}}");
        backend.answer("/v1/customer/share/bgm_share_list", "{\"code\":200,\"data\":{\"data\":[" + VIDEO + "]}}");
        CommonVideoPlayerActivity player = open();
        assertEquals("春耕", player.holder.titleText.getText().toString());
        assertEquals("@张三", player.holder.authorNameText.getText().toString());
        assertEquals(View.VISIBLE, player.holder.followButton.getVisibility());

        player.holder.likeButton.performClick();
        assertEquals("village_id=9&share_id=v1", requestTo(backend, "/v1/customer/share/like").getBody().readUtf8());
        // The like count goes from 3 to 4 after the accepted like.
        await(() -> "4".equals(player.holder.likeCountText.getText().toString()));

        player.holder.followButton.performClick();
        assertEquals("object_id=u2&type=0&action=1", requestTo(backend, "/v1/customer/relation/subscribe").getBody().readUtf8());
        // After a successful follow the button is hidden.
        await(() -> player.holder.followButton.getVisibility() == View.GONE);

        // The music view opens the music page, whose list request must carry bgm_id b1 from the
        // video.
        player.holder.bgmView.performClick();
        Intent music = shadowOf(player).getNextStartedActivity();
        SmallVideoBgmActivity bgm = Robolectric.buildActivity(SmallVideoBgmActivity.class, music).setup().get();
        assertEquals("b1", requestTo(backend, "/v1/customer/share/bgm_share_list").getRequestUrl().queryParameter("bgm_id"));
        await(() -> bgm.adapter.getData().size() == 1);
    }

    @Test
    public void theCommentsAndTheTextShownComeBackWhenTheScreenIsRecreated() throws Exception {
        backend.answer("/v1/customer/share/share_detail", "{\"code\":200,\"data\":{\"data\":[" + VIDEO + "]}}");
        CommonVideoPlayerActivity player = open();
        // Opens the comment dialog and the text sheet, then recreates the activity. The restored
        // fragments, the comments first and the text second, must still hold share v1 and the
        // title, showing both come back from saved state.
        player.holder.commentButton.performClick();
        // Calls the event handler directly with an empty event.
        player.showArticle(new ArticleShowEvent());
        shadowOf(Looper.getMainLooper()).idle();
        opened.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> restored = opened.get().getSupportFragmentManager().getFragments();
        assertEquals("v1", ((VideoCommentDialog) restored.get(0)).shareInfo.share_id);
        assertEquals("春耕", ((TextView) restored.get(1).getView().findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void aRefusedLikeLeavesTheCountAndSaysWhy() throws Exception {
        backend.answer("/v1/customer/share/share_detail", "{\"code\":200,\"data\":{\"data\":[" + VIDEO + "]}}");
        // A 500 answer with a message: the message becomes the toast and the count stays at 3.
        backend.answer("/v1/customer/share/like", "{\"code\":500,\"message\":\"操作太频繁\"}");
        CommonVideoPlayerActivity player = open();
        player.holder.likeButton.performClick();
        await(() -> "操作太频繁".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", player.holder.likeCountText.getText().toString());
    }
}

/*
 * Drives VideoCommentDialog against the local Backend mock server, which answers each comment
 * endpoint with fixed JSON and records every request. The test loads the list, likes a comment,
 * posts one and deletes it, checking each request's parameters and the dialog's count text, list
 * items and toasts. The steps depend on one another: the new comment c2 is the one that is
 * long-pressed and deleted. Between steps, await polls until the background answers reach the UI,
 * and idling the main looper lets posted UI work run.
 */
package unnamed;

import static com.ralvonex.zhengecun.ui.invillage.cunge.ChatTest.await;
import static com.ralvonex.zhengecun.ui.invillage.cunge.ChatTest.requestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class VideoCommentDialogTest {

    private Backend backend;

    /**
     * Starts the mock server and points ApiClient at it. The dialog posts comments as customer u1,
     * logged in.
     */
    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        // u1 is also the commenter in the create_comment answer, and the test expects that
        // comment's report dialog to offer delete.
        App.putString("customer_id", "u1");
        UserManager.getInstance().setLogin(true);
    }

    @After
    public void tearDown() throws Exception {
        // Shuts the server down after each test, so the next test starts its own server.
        backend.stop();
    }

    private static String text(android.view.View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void commentsAreListedPostedLikedAndDeleted() throws Exception {
        // One comment, c1, with 2 likes. The like answer fails with code 500 so that the server's
        // message can be checked as a toast. The create and delete answers carry the counts 2 and
        // 1 that the header shows later.
        backend.answer("/v1/customer/share/comment_list", "{\"code\":200,\"data\":{\"total_num\":1,\"data\":["
                + "{\"comment_id\":\"c1\",\"content\":\"拍得好\",\"isuse_name\":\"张三\",\"isuse_customer_id\":\"u2\",\"likes_count\":2}]}}");
        backend.answer("/v1/customer/share/comment_detail", "{\"code\":200,\"data\":{\"data\":[],\"total\":0}}");
        backend.answer("/v1/customer/share/create_comment", "{\"code\":200,\"data\":{\"comment_id\":\"c2\",\"num\":2,"
                + "\"isuse_customer\":{\"customer_id\":\"u1\",\"nickname\":\"我\"}}}");
        backend.answer("/v2/customer/comment/like", "{\"code\":500,\"message\":\"操作太频繁\"}");
        backend.answer("/v1/customer/share/del_comment", "{\"code\":200,\"data\":{\"is_ok\":\"Y\",\"num\":1}}");
        // The video's owner, u9, is expected in the posted body as to_customer_id.
        VideoItem video = new VideoItem();
        video.share_id = "v1";
        video.share_customer = new VideoItem.ShareCustomer();
        video.share_customer.customer_id = "u9";
        video.share_village = new VideoItem.ShareVillage();
        video.share_village.village_id = "9";
        FragmentActivity player = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A plain themed activity stands in for the player screen that opens this dialog.
        player.setTheme(R.style.AppTheme);
        // as CommonVideoPlayerActivity opens it
        VideoCommentDialog dialog = new VideoCommentDialog(player, video);
        dialog.show(player.getSupportFragmentManager(), "");
        // Runs the posted main-thread work, so the dialog is shown and its list request has been
        // sent before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("v1", requestTo(backend, "/v1/customer/share/comment_list").getRequestUrl().queryParameter("share_id"));
        // Waits until the header reads one comment and the first row has been bound.
        await(() -> "1条评论".equals(dialog.commentCountText.getText().toString()) && dialog.recyclerView.findViewHolderForAdapterPosition(0) != null);
        android.view.View first = dialog.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("拍得好", text(first, R.id.tv_content));
        assertEquals("2", text(first, R.id.tv_like));

        // Tapping the like count sends comment_id as a form body to the v2 like endpoint.
        first.findViewById(R.id.tv_like).performClick();
        assertEquals("comment_id=c1", requestTo(backend, "/v2/customer/comment/like").getBody().readUtf8());
        await(() -> "操作太频繁".equals(ShadowToast.getTextOfLatestToast()));
        // The failed like leaves the stored count at 2.
        assertEquals(2, ((FirstLevelComment) dialog.displayItems.get(0)).likes_count);

        dialog.inputLayout.performClick();
        // Sending with an empty input is refused with a toast.
        dialog.inputDialog.send.performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        dialog.inputDialog.input.setText("赞");
        dialog.inputDialog.send.performClick();
        // The content is URL-encoded, type is 0 and to_comment_id is empty for a top-level
        // comment.
        assertEquals("share_id=v1&content=%E8%B5%9E&to_customer_id=u9&type=0&to_comment_id=",
                requestTo(backend, "/v1/customer/share/create_comment").getBody().readUtf8());
        await(() -> "2条评论".equals(dialog.commentCountText.getText().toString()));
        // The new comment is placed first in displayItems.
        assertEquals("赞", ((FirstLevelComment) dialog.displayItems.get(0)).getContent());

        await(() -> dialog.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // A long press on the first-level item opens the ReportDialog.
        dialog.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_first_level_item).performLongClick();
        ReportDialog report = (ReportDialog) ShadowDialog.getLatestDialog();
        assertTrue(report.delete.isShown());
        report.delete.performClick();
        // Lets the confirmation AlertDialog appear before its positive button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The delete sends comment_id as a query parameter, not in a body.
        assertEquals("c2", requestTo(backend, "/v1/customer/share/del_comment").getRequestUrl().queryParameter("comment_id"));
        await(() -> "1条评论".equals(dialog.commentCountText.getText().toString()));
        // Once c2 is removed, the original comment is first again.
        assertEquals("拍得好", ((FirstLevelComment) dialog.displayItems.get(0)).getContent());
    }
}

/*
 * Opens a user's detail page through start2, the way another screen does, and checks two things:
 * the page shows that user's profile from the backend, and the more button blocks the user. The
 * intent started from a plain host activity is replayed into AutherDetailActivity. Each check
 * waits by idling the main looper while the backend answers on its own thread.
 */
package com.ralvonex.zhengecun.ui.index.recommend.autherdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AutherDetailActivityTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to 200 rounds of a 10 ms sleep and a looper idle, about 2 s, then asserts the
        // condition.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void showsTheUserAndBlocksThem() throws Exception {
        Backend backend = new Backend().start();
        backend.answer("/v1/customer/info/other_index", "{\"code\":200,\"data\":{\"customer_id\":\"42\",\"nickname\":\"老王\",\"fans_num\":12,\"is_black\":false}}");
        backend.answer("/v1/customer/blacklist/add", "{\"code\":200,\"data\":{}}");
        Activity medalRank = Robolectric.buildActivity(Activity.class).setup().get();

        // start2 records the start intent on the host's shadow; the detail activity is then built
        // from that intent so it receives the user id "42".
        AutherDetailActivity.start2(medalRank, "42");
        Intent intent = shadowOf(medalRank).getNextStartedActivity();
        AutherDetailActivity activity = Robolectric.buildActivity(AutherDetailActivity.class, intent).setup().get();
        await(() -> "老王".equals(activity.tvName.getText().toString()));
        assertEquals("12", ((TextView) activity.findViewById(R.id.tv_fans_num)).getText().toString());
        // The first recorded request is the profile load, which passes the id as
        // share_customer_id.
        assertEquals("42", backend.server.takeRequest().getRequestUrl().queryParameter("share_customer_id"));

        // Clicking more sends the block request and shows the blocked view once the answer is
        // processed.
        activity.findViewById(R.id.iv_more).performClick();
        await(() -> activity.llBlackView.getVisibility() == View.VISIBLE);
        RecordedRequest block = backend.server.takeRequest();
        assertEquals("/v1/customer/blacklist/add", block.getPath());
        // The form body names the blocked user by the same id.
        assertEquals("black_object_id=42", block.getBody().readUtf8());
        backend.stop();
    }
}

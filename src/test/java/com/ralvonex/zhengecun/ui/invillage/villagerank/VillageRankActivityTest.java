/*
 * Opens the village rank screen through its own start method and checks the likes ranking against
 * a local backend. The first three entries fill fixed header views, and the rest go into a list.
 * Tapping a row in that list sends a like and raises that row's count.
 */
package com.ralvonex.zhengecun.ui.invillage.villagerank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class VillageRankActivityTest {

    /**
     * Polls up to 200 times, sleeping 10 ms and running pending main-looper tasks each time. This
     * gives a condition about two seconds before the final assert fails.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Builds one ranking entry as JSON. is_zan is always false, so every row starts out unliked.
     */
    private static String item(String id, String name, int num) {
        return "{\"customer_id\":\"" + id + "\",\"fullname\":\"" + name + "\",\"num\":" + num + ",\"is_zan\":false}";
    }

    @Test
    public void likesTabShowsTheTopThreeAndTheRestAndALikeCountsUp() throws Exception {
        Backend backend = new Backend().start();
        // Four entries: the top three go to the rank1 to rank3 views, and 赵六 with 1 like is left
        // for the list.
        backend.answer("/v1/customer/village_customer/honor_list", "{\"code\":200,\"data\":{\"list\":["
                + item("1", "张三", 9) + "," + item("2", "李四", 8) + "," + item("3", "王五", 7) + "," + item("4", "赵六", 1) + "]}}");
        backend.answer("/v1/customer/village_customer/zan", "{\"code\":200,\"data\":{}}");
        UserManager.getInstance().setVillageId("9");
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();

        // Passing false to start makes the screen ask for type=2, as asserted below. The test
        // takes the intent the opener recorded and builds the screen from it.
        VillageRankActivity.start(opener, false);
        Intent intent = shadowOf(opener).getNextStartedActivity();
        VillageRankActivity activity = Robolectric.buildActivity(VillageRankActivity.class, intent).setup().get();
        TextView first = activity.findViewById(R.id.tv_rank1_name);
        await(() -> "张三".equals(first.getText().toString()));
        assertEquals("9赞", ((TextView) activity.findViewById(R.id.tv_rank1_point)).getText().toString());
        assertEquals("王五", ((TextView) activity.findViewById(R.id.tv_rank3_name)).getText().toString());
        // takeRequest with no timeout blocks until a request arrives. The first one is the list
        // load.
        RecordedRequest list = backend.server.takeRequest();
        assertEquals("2", list.getRequestUrl().queryParameter("type"));

        RecyclerView rest = activity.findViewById(R.id.recyclerView);
        // Zero is an unspecified measure spec. The layout call then gives the list a full screen
        // so its first child is bound.
        rest.measure(0, 0);
        rest.layout(0, 0, 1080, 1920);
        // Child 0 of the list is the fourth-ranked entry, because the top three are not repeated
        // in it.
        TextView fourth = rest.getChildAt(0).findViewById(R.id.child_number);
        assertEquals("1赞", fourth.getText().toString());
        rest.getChildAt(0).performClick();
        // The like shows up as 1赞 turning into 2赞, and the next recorded request names customer 4.
        await(() -> "2赞".equals(((TextView) rest.getChildAt(0).findViewById(R.id.child_number)).getText().toString()));
        assertTrue(backend.server.takeRequest().getBody().readUtf8().contains("customer_id=4"));
        backend.stop();
    }
}

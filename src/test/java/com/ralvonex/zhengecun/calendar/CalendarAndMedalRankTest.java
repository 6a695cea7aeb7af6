/*
 * Checks the sign-in calendar and the medal rank screens under Robolectric against a local Backend
 * that answers fixed JSON per request path. Each test calls the screen's static start method on a
 * bare opener activity and takes the Intent it fired. It builds the screen from that Intent and
 * polls the main looper until the answer is bound. Only then does it lay the window out and read
 * rows. Each test starts its own Backend and stops it at its end.
 */
package com.ralvonex.zhengecun.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.index.recommend.autherdetail.AutherDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CalendarAndMedalRankTest {

    /**
     * Polls up to 200 times, 10 ms apart, so about two seconds at most. Each round idles the main
     * looper so UI work posted by the network callback gets to run. The closing assert fails the
     * test if the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * A fixed 1080×1920 layout makes the RecyclerView create its child views; before this,
     * getChildAt finds no children.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void signInCalendarShowsTheMonthFromItsWeekdayAndTurnsBack() throws Exception {
        Backend backend = new Backend().start();
        backend.answer("/v1/customer/sign/sign_log", "{\"code\":200,\"data\":{\"count\":30,\"sign_num\":2,\"list\":["
                + "{\"day\":\"1\",\"week\":3,\"is_sign\":1},{\"day\":\"2\",\"week\":4,\"is_sign\":0}]}}");
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        SignInCalendarActivity.start(opener);
        Intent intent = shadowOf(opener).getNextStartedActivity();
        SignInCalendarActivity activity = Robolectric.buildActivity(SignInCalendarActivity.class, intent).setup().get();

        // The sign count is the last thing awaited, so both header texts are bound by then.
        await(() -> "2天".equals(activity.binding.tvSignNum.getText().toString()));
        assertEquals("30天", activity.binding.tvCount.getText().toString());
        RecyclerView days = activity.findViewById(R.id.recycle_view);
        // The first day falls on week 3, so three blank cells come before it: 3 blanks plus the 2
        // listed days gives 5 items.
        assertEquals(5, days.getAdapter().getItemCount());
        layout(activity.getWindow().getDecorView());
        // Cells 0 to 2 are the blanks and cell 3 holds day "1", as traced from week 3 above.
        assertEquals("", ((TextView) days.getChildAt(2)).getText().toString());
        assertEquals("1", ((TextView) days.getChildAt(3)).getText().toString());
        // The first request is taken only after its answer is shown, so takeRequest returns at
        // once; its month parameter is what the screen opened on.
        RecordedRequest first = backend.server.takeRequest();

        activity.findViewById(R.id.lastMonth).performClick();
        RecordedRequest previous = backend.server.takeRequest();
        int month = Integer.parseInt(first.getRequestUrl().queryParameter("month"));
        // Turning back wraps January to December: month 1 expects 12, and any other month m
        // expects m−1, so 5 gives 4. Only the month parameter is compared.
        assertEquals(month == 1 ? 12 : month - 1, Integer.parseInt(previous.getRequestUrl().queryParameter("month")));
        backend.stop();
    }

    @Test
    public void medalRankListsTheMedalsAndARowOpensItsUser() throws Exception {
        Backend backend = new Backend().start();
        backend.answer("/v1/customer/medal/customer_medal_rank", "{\"code\":200,\"data\":{"
                + "\"data\":[{\"customer_id\":\"7\",\"medal_num\":5,\"customer\":{\"nickname\":\"李四\"}}],"
                + "\"my\":{\"customer_id\":\"9\",\"rank\":0,\"medal_num\":1,\"customer\":{\"nickname\":\"我\"}}}}");
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        MedalRankActivity.start(opener);
        Intent intent = shadowOf(opener).getNextStartedActivity();
        MedalRankActivity activity = Robolectric.buildActivity(MedalRankActivity.class, intent).setup().get();

        await(() -> "我".equals(activity.binding.tvNickname.getText().toString()));
        // The user's own entry has rank 0 in the answer, and the screen shows "无" for it.
        assertEquals("无", activity.binding.tvRank.getText().toString());
        assertEquals("共1枚勋章", activity.binding.tvMedalNum.getText().toString());
        layout(activity.getWindow().getDecorView());
        RecyclerView list = activity.binding.recyclerView.getRecyclerView();
        // Row 0 is the one entry in the data list, so it shows that entry's 5 medals rather than
        // the user's own 1.
        assertEquals("共5枚勋章", ((TextView) list.getChildAt(0).findViewById(R.id.tv_medal_num)).getText().toString());
        list.getChildAt(0).performClick();
        Intent user = shadowOf(activity).getNextStartedActivity();
        assertEquals(AutherDetailActivity.class.getName(), user.getComponent().getClassName());
        // The tapped row's customer_id, "7", travels as the extra that opens the author's screen.
        assertEquals("7", user.getStringExtra("customer_id"));
        backend.stop();
    }
}

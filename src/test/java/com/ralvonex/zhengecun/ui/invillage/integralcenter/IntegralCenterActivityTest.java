/*
 * Checks the points center reached from the family bank page. setUp registers canned answers for
 * points, tasks, pending drops, rules, sign-in and draw, opens MyHomeBankActivity, taps bank_right
 * and builds IntegralCenterActivity from the intent that tap started. It then waits until the
 * total of 88 and four task rows show, and lays the window out so rows and entries can be tapped.
 * Each test taps parts of the page and checks the resulting text, request, started activity or
 * fragment in android.R.id.content.
 */
package com.ralvonex.zhengecun.ui.invillage.integralcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.family.MyHomeBankActivity;
import com.ralvonex.zhengecun.ui.invillage.integralcenter.pointsmall.PointsMallFragment;
import com.ralvonex.zhengecun.ui.invillage.integralcenter.pointsposter.PointsPosterActivity;
import com.ralvonex.zhengecun.ui.invillage.integralcenter.pointsrank.PointsRankFragment;
import com.ralvonex.zhengecun.ui.invillage.villager.mailbox.MailBoxFragment;
import com.ralvonex.zhengecun.ui.invillage.villagerank.VillageRankActivity;
import com.ralvonex.zhengecun.ui.main.smallvideo.vediorecord.VideoRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.UserManager;
import unnamed.VillageBeanData;

@RunWith(RobolectricTestRunner.class)
public class IntegralCenterActivityTest {

    private Backend backend;
    private IntegralCenterActivity center;

    /**
     * Up to 300 rounds of a 10 ms sleep, each also moving the looper clock ahead 100 ms, so
     * delayed main-thread tasks come due as well as posted ones; assertTrue fails the test if the
     * condition never holds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * 4000 pixels tall rather than one screen, so the task list and the entries further down the
     * page get views that can be clicked.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /**
     * Takes requests in arrival order with no timeout and drops those whose path and query don't
     * start with the given prefix; a dropped request can't be read again.
     */
    private RecordedRequest request(String path) throws InterruptedException {
        for (RecordedRequest r = backend.server.takeRequest(); ; r = backend.server.takeRequest()) {
            if (r.getPath().startsWith(path)) return r;
        }
    }

    /**
     * Fragments opened by the entries are placed in android.R.id.content, so this returns the one
     * currently there.
     */
    private Fragment top() {
        return center.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Pops the next started intent and returns only its class name, or null when nothing was
     * started.
     */
    private String nextStarted() {
        Intent next = shadowOf(center).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Before
    public void openFromTheFamilyBank() throws Exception {
        backend = new Backend().start();
        // total_points 88 is the starting total, and family_points 12 supplies the familyPoint
        // text.
        backend.answer("/v1/customer/point/show", "{\"code\":200,\"data\":{\"total_points\":88,\"family_points\":\"12\",\"action_one_status\":1,\"action_one_done\":0}}");
        // The four tasks come in this order, so row 0 is action 1, row 1 action 4, row 2 action 7
        // and row 3 action 8; the task test relies on these positions.
        backend.answer("/v1/customer/point/actions", "{\"code\":200,\"data\":{\"list\":["
                + "{\"action_id\":1,\"action_name\":\"签到\",\"single_point\":5},"
                + "{\"action_id\":4,\"action_name\":\"拍视频\",\"single_point\":5},"
                + "{\"action_id\":7,\"action_name\":\"写信\",\"single_point\":5},"
                + "{\"action_id\":8,\"action_name\":\"看广告\",\"single_point\":5}]}}");
        // One waiting drop, log L1, worth 3 points.
        backend.answer("/v1/customer/point/waiting", "{\"code\":200,\"data\":{\"data\":[{\"log_id\":\"L1\",\"point\":3}]}}");
        backend.answer("/v1/customer/point/rules", "{\"code\":200,\"data\":{\"info\":\"https://rules.example\"}}");
        backend.answer("/v1/customer/sign/sign_in", "{\"code\":200,\"data\":{}}");
        backend.answer("/v1/customer/point/draw", "{\"code\":200,\"data\":{}}");
        // Village 9 is what the show and draw requests carry as village_id.
        UserManager.getInstance().setVillageId("9");
        VillageBeanData.VillageBean village = new VillageBeanData.VillageBean();
        village.village_family_title = "我家";
        village.family_id = "0";
        Intent bankIntent = new Intent(RuntimeEnvironment.getApplication(), MyHomeBankActivity.class).putExtra("bindedVillageBean", village);
        MyHomeBankActivity bank = Robolectric.buildActivity(MyHomeBankActivity.class, bankIntent).setup().get();
        // bank_right starts IntegralCenterActivity, and the center is built from that intent.
        bank.findViewById(R.id.bank_right).performClick();
        Intent intent = shadowOf(bank).getNextStartedActivity();
        center = Robolectric.buildActivity(IntegralCenterActivity.class, intent).setup().get();
        await(() -> "88".equals(center.tvPoints.getText().toString()) && center.taskAdapter.getItemCount() == 4);
        layout(center.getWindow().getDecorView());
    }

    @Test
    public void showsThePointsTasksAndDropsAndCollectsADrop() throws Exception {
        assertEquals("德善积分:12", center.familyPoint.getText().toString());
        await(() -> center.tvJfZc.getVisibility() == View.VISIBLE);
        // show is asked with the village id and show_type 0.
        assertEquals("village_id=9&show_type=0", request("/v1/customer/point/show").getRequestUrl().encodedQuery());
        await(() -> center.llWaterFlake.getChildCount() == 1);

        // Collecting the drop adds its 3 points to 88, giving 91, and sends draw with the drop's
        // log id.
        center.llWaterFlake.getChildAt(0).performClick();
        assertEquals("91", center.tvPoints.getText().toString());
        assertEquals("village_id=9&log_id=L1", request("/v1/customer/point/draw").getRequestUrl().encodedQuery());
    }

    @Test
    public void pointsRankShowsMyLineAndTheChart() throws Exception {
        backend.answer("/v1/customer/point/chart", "{\"code\":200,\"data\":{\"total\":\"500\",\"mine_points\":{\"fullname\":\"我\",\"rank\":\"2\",\"total_points\":\"88\"},"
                + "\"chart_list\":[{\"fullname\":\"张三\",\"total_points\":\"120\"},{\"fullname\":\"我\",\"total_points\":\"88\"}]}}");
        // tv_jifen_rank puts a PointsRankFragment in the content container; the idle commits that
        // transaction.
        center.findViewById(R.id.tv_jifen_rank).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PointsRankFragment rank = (PointsRankFragment) top();
        // total 500 goes into the all-villagers line, mine_points total 88 goes into
        // tvTotalPoints, and the two chart_list entries make two rows.
        await(() -> "共同工分总: 500".equals(rank.tvAllVillagerPoints.getText().toString()));
        assertEquals("88工分", rank.tvTotalPoints.getText().toString());
        assertEquals(2, rank.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void tasksAndEntriesOpenWhatTheirCodeSays() throws Exception {
        RecyclerView tasks = center.recyclerView;

        tasks.getChildAt(1).performClick();
        Intent record = shadowOf(center).getNextStartedActivity();
        assertEquals(VideoRecordActivity.class.getName(), record.getComponent().getClassName());
        // Recording is capped at 15000 through the record_config_max_duration extra.
        assertEquals(15000, record.getIntExtra("record_config_max_duration", 0));

        tasks.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top() instanceof MailBoxFragment);
        // Popping removes the mailbox fragment, and the relayout measures the task rows again
        // before the next getChildAt.
        center.getSupportFragmentManager().popBackStackImmediate();
        layout(center.getWindow().getDecorView());

        tasks.getChildAt(3).performClick();
        // Row 3, action 8, ends in a failure toast.
        await(() -> "广告加载失败!请重试..".equals(ShadowToast.getTextOfLatestToast()));

        center.findViewById(R.id.tv_zan_rank).performClick();
        Intent rank = shadowOf(center).getNextStartedActivity();
        assertEquals(VillageRankActivity.class.getName(), rank.getComponent().getClassName());
        // getBooleanExtra is given true as the default here, so a false result means the extra was
        // set to false.
        assertEquals(false, rank.getBooleanExtra("honor", true));

        // Idling before and after each entry click lets pending clicks and fragment transactions
        // settle before the next check.
        shadowOf(Looper.getMainLooper()).idle();
        center.findViewById(R.id.ib_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top() instanceof PointsMallFragment);
        center.getSupportFragmentManager().popBackStackImmediate();
        layout(center.getWindow().getDecorView());

        shadowOf(Looper.getMainLooper()).idle();
        center.findViewById(R.id.ib_ranking).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top() instanceof PointsRankFragment);
        center.getSupportFragmentManager().popBackStackImmediate();
        layout(center.getWindow().getDecorView());

        // Row 0 is sign-in: after the sign_in answer a success toast appears and
        // PointsPosterActivity is started.
        tasks.getChildAt(0).performClick();
        await(() -> "签到成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(PointsPosterActivity.class.getName(), nextStarted());
    }
}

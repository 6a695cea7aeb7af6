/*
 * Tests the village mailbox under Robolectric, with fragments added to a host activity and a mock
 * backend. One test follows a villager's letter from the list through rating it, opening its
 * detail, and opening the image pager. The other follows a manager returning a letter, where the
 * toast requires a reason of at least ten characters. Each click adds a fragment, so top looks up
 * the current one after each step, popup finds the open dialog, and request drains recorded
 * requests in order, discarding those to other paths.
 */
package com.ralvonex.zhengecun.ui.invillage.villager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chen.baseui.activity.BaseActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.villager.mailbox.MailBoxFragment;
import com.ralvonex.zhengecun.ui.invillage.villager.myletter.letterchild.LetterChildFragment;
import com.ralvonex.zhengecun.ui.invillage.villager.myletter.letterdetail.LetterDetailFragment;
import testhost.HostActivity;
import com.ralvonex.zhengecun.ui.main.common.ImagePagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.FragmentNavigator;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class LettersTest {

    private Backend backend;
    /**
     * Rebuilt in setUp for each test; fragments are added to its support fragment manager.
     */
    private HostActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /**
     * Shared with SendLetterTest: up to 400 polls of 20 ms, running queued main-thread work each
     * time, then asserts the condition.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Returns the last matching top-level fragment in list order. A child is taken only while no
     * match has been seen, and a later top-level match replaces it. With [A matching, B with
     * matching child C], A wins; with [X with matching child Y, Z matching], Z wins.
     */
    private <T extends Fragment> T top(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            found = type.isInstance(f) ? f : found;
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                found = found == null && type.isInstance(child) ? child : found;
            }
        }
        assertNotNull(type.getSimpleName(), found);
        return type.cast(found);
    }

    /**
     * Returns the first popup among the decor's children, or null when none is showing; callers
     * use the result without a null check.
     */
    private BasePopupView popup() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof BasePopupView) {
                return (BasePopupView) decor.getChildAt(i);
            }
        }
        return null;
    }

    private View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Requests to other paths are consumed and lost on the way, and 2 seconds with no new request
     * fails the lookup.
     */
    private RecordedRequest request(String path) throws InterruptedException {
        for (RecordedRequest r; (r = backend.server.takeRequest(2, TimeUnit.SECONDS)) != null; ) {
            if (r.getPath().startsWith(path)) {
                return r;
            }
        }
        throw new AssertionError("no request to " + path);
    }

    @Test
    public void myLettersAreListedRatedAndOpened() throws Exception {
        // mail_id arrives as a string. Status 1 with evaluate 0 is the case the detail page shows
        // as awaiting evaluation, and image_content lists two comma-separated URLs.
        backend.answer("/v1/customer/mailbox/mail_list", "{\"code\":200,\"data\":{\"data\":[{\"mail_id\":\"7\",\"title\":\"路灯坏了\","
                        + "\"type_txt\":\"建议\",\"status\":1,\"evaluate\":0}]}}")
                .answer("/v1/customer/mailbox/score", "{\"code\":200,\"data\":{}}")
                .answer("/v1/customer/mailbox/detail", "{\"code\":200,\"data\":{\"title\":\"路灯坏了\",\"content\":\"村口路灯不亮\","
                        + "\"status\":1,\"evaluate\":0,\"handle_name\":\"村委\",\"handle_content\":\"已修好\",\"type_txt\":\"建议\","
                        + "\"image_content\":\"https://img.example/1.jpg,https://img.example/2.jpg\"}}");
        FragmentNavigator.addFragment(activity.getSupportFragmentManager(),
                MailBoxFragment.newInstance(UserManager.getInstance().getUserId(), ""), BaseActivity.containerId);
        // Opening the letter list sends role=1 with the mail_list query.
        top(MailBoxFragment.class).getView().findViewById(R.id.tv_my_letter).performClick();

        LetterChildFragment letters = top(LetterChildFragment.class);
        waitFor(() -> letters.adapter.getItemCount() == 1);
        assertTrue(request("/v1/customer/mailbox/mail_list").getPath().contains("role=1"));
        View row = row(letters.refreshlayout.getRecyclerView(), 0);
        assertEquals("路灯坏了", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        row.findViewById(R.id.tv_evaluate).performClick();
        // Confirming before any star is chosen gives a toast and leaves the popup open.
        popup().findViewById(R.id.tv_confirm).performClick();
        assertEquals("请给信件评分哦!", ShadowToast.getTextOfLatestToast());
        View stars = popup().findViewById(R.id.starBar);
        // The bar is laid out 500 px wide so a touch position maps to a rating; lifting at x=390
        // is expected to give score 4, as the request body confirms.
        stars.layout(0, 0, 500, 40);
        stars.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 390, 20, 0));
        popup().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "打分成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("mail_id=7&score=4", request("/v1/customer/mailbox/score").getBody().readUtf8());
        // After a successful score, the row's evaluate in the adapter data is 1.
        assertEquals(1, letters.adapter.getData().get(0).evaluate);

        row(letters.refreshlayout.getRecyclerView(), 0).performClick();
        LetterDetailFragment detail = top(LetterDetailFragment.class);
        waitFor(() -> "村口路灯不亮".equals(detail.tvContent.getText().toString()));
        assertEquals("已修好", detail.tvReplyContent.getText().toString());
        assertEquals("待评价", detail.tvStatus.getText().toString());

        // Child 1 is the second picture. The pager opens at it, hence 2/2 over two pages.
        detail.rvDetailPictures.getChildAt(1).performClick();
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("2/2", pager.tvIndicator.getText().toString());
        assertEquals(2, pager.viewPager.getAdapter().getCount());
    }

    @Test
    public void managerSendsALetterBackOnlyWithAReasonOfTenCharacters() throws Exception {
        // Detail status 0 is the case in which the manager action row becomes visible.
        backend.answer("/v1/customer/mailbox/mail_list", "{\"code\":200,\"data\":{\"data\":[{\"mail_id\":\"9\",\"title\":\"修路\",\"status\":0}]}}")
                .answer("/v1/customer/mailbox/detail", "{\"code\":200,\"data\":{\"title\":\"修路\",\"content\":\"村东的路坑多\",\"status\":0}}")
                .answer("/v1/customer/mailbox/return_back", "{\"code\":200,\"data\":{}}");
        // The overload taking true is the one whose view offers tv_deal_letter for listing letters
        // to handle.
        FragmentNavigator.addFragment(activity.getSupportFragmentManager(), MailBoxFragment.newInstance(true, "村长信箱"),
                BaseActivity.containerId);
        top(MailBoxFragment.class).getView().findViewById(R.id.tv_deal_letter).performClick();
        LetterChildFragment letters = top(LetterChildFragment.class);
        waitFor(() -> letters.adapter.getItemCount() == 1);
        row(letters.refreshlayout.getRecyclerView(), 0).performClick();
        LetterDetailFragment detail = top(LetterDetailFragment.class);
        waitFor(() -> detail.llManagerDo.getVisibility() == View.VISIBLE);

        detail.tvManagerBack.performClick();
        ((EditText) popup().findViewById(R.id.et_reason)).setText("不归村里管");
        popup().findViewById(R.id.tv_confirm).performClick();
        // A five-character reason is refused; the fourteen-character one below passes.
        assertEquals("请填写不少于10个字!", ShadowToast.getTextOfLatestToast());

        ((EditText) popup().findViewById(R.id.et_reason)).setText("这条路归镇上管，请联系镇政府");
        popup().findViewById(R.id.tv_confirm).performClick();
        // After a successful return, the manager action row is hidden.
        waitFor(() -> detail.llManagerDo.getVisibility() == View.GONE);
        assertEquals("您已退回信件", ShadowToast.getTextOfLatestToast());
        // The URL-encoded remark follows mail_id in the form body.
        assertTrue(request("/v1/customer/mailbox/return_back").getBody().readUtf8().startsWith("mail_id=9&remark="));
    }
}

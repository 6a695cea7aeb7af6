/*
 * Covers three village services that end in a submitted form: a finance service picked from a
 * service list, a brand-marketing need, and a legal question. Screens are either launched through
 * their own start methods or pushed as fragments into a HostActivity with FragmentNavigator. The
 * newest fragment in the manager is taken as the screen on show. After each click the test idles
 * the main looper. requestTo reads recorded requests from the local Backend while still letting
 * the screens handle answers. The waitFor and requestTo helpers are static and package visible,
 * and the sibling test classes import them.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.brandmarketing.BrandMarketFragment;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.brandmarketing.CommitNeedsFragment;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.legalconsultation.LegalConsultationFragment;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.thirdservicelist.ThirdServiceListActivity;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.thirdservicelist.servicedetail.ServiceDetailFragment;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.thirdservicelist.servicedetail.consultation.FinancialConsultationFragment;
import testhost.HostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.FragmentNavigator;

/** Village services that end in a form sent to the backend: third-party services, brand marketing, legal advice. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationTest {

    /**
     * A fresh server is started in setUp and stopped in tearDown, so answers registered in one
     * test stay out of the next.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /**
     * Polls up to 250 times at 20 ms each, idling the main looper between checks, which allows
     * about five seconds before the final assert fails.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The next request to path, while the screens hear the answers before it. */
    static RecordedRequest requestTo(Backend backend, String path) throws InterruptedException {
        // Each try waits at most 20 ms for a request. On a timeout the main looper is idled so
        // pending callbacks run and the screen can go on to its next call. Requests to other paths
        // are dropped, and the comparison is on the exact encoded path, so query strings do not
        // affect the match.
        for (int i = 0; i < 250; i++) {
            RecordedRequest r = backend.server.takeRequest(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (r == null) {
                shadowOf(Looper.getMainLooper()).idle();
            } else if (r.getRequestUrl().encodedPath().equals(path)) {
                return r;
            }
        }
        // After 250 tries the failure message includes the latest toast, which holds whatever the
        // screen last reported to the user.
        throw new AssertionError("no request to " + path + "; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * Takes the last fragment in getFragments as the one on top, and returns null when none has
     * been added.
     */
    private static Fragment top(FragmentActivity activity) {
        java.util.List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    /**
     * Sets text directly on a view found by id, for fields the fragment does not expose as
     * members.
     */
    private static void type(Fragment fragment, int id, String text) {
        ((TextView) fragment.getView().findViewById(id)).setText(text);
    }

    /**
     * The HostActivity is fully set up, so it can launch other activities or host fragments in
     * BaseActivity.containerId.
     */
    private static HostActivity host() {
        return Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    @Test
    public void financeServiceListOpensItsPageAndSendsAConsultation() throws Exception {
        backend.answer("/v1/customer/services/list", "{\"code\":200,\"data\":{\"list\":[{\"id\":\"7\",\"title\":\"农商银行贷款\",\"desc\":\"低息助农\"}]}}");
        backend.answer("/v1/customer/services/detail", "{\"code\":200,\"data\":{\"image\":\"\",\"content\":[{\"type\":\"p\",\"value\":[{\"src\":\"年利率3.5%\"}]}]}}");
        backend.answer("/v1/customer/services/bank_follow", "{\"code\":200,\"data\":{}}");
        HostActivity opener = host();
        // The list screen forwards "JRFW" as the desc query parameter, which is checked below.
        ThirdServiceListActivity.start(opener, "JRFW");
        Intent intent = shadowOf(opener).getNextStartedActivity();
        ThirdServiceListActivity list = Robolectric.buildActivity(ThirdServiceListActivity.class, intent).setup().get();
        RecyclerView services = list.findViewById(R.id.recyclerView);
        waitFor(() -> services.getAdapter().getItemCount() == 1);
        assertEquals("JRFW", requestTo(backend, "/v1/customer/services/list").getRequestUrl().queryParameter("desc"));
        // A measure and layout pass makes the list create its row view so that the row can be
        // clicked.
        services.measure(0, 0);
        services.layout(0, 0, 480, 800);
        services.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Clicking a service pushes its detail fragment. The detail answer's single paragraph
        // becomes one entry in items.
        ServiceDetailFragment detail = (ServiceDetailFragment) top(list);
        waitFor(() -> detail.items.size() == 1);
        assertEquals("年利率3.5%", detail.items.get(0).src);
        assertEquals("我要咨询", detail.lbtn.getText().toString());
        detail.lbtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The consult button pushes the form, which shows the title of the service chosen in the
        // list.
        FinancialConsultationFragment form = (FinancialConsultationFragment) top(list);
        assertEquals("农商银行贷款", form.tvTitle.getText().toString());
        type(form, R.id.edt_name, "李四");
        // The mobile field is set through the fragment's own member, and the other two fields are
        // set by id.
        form.edtMobile.setText("13800138000");
        type(form, R.id.edt_content, "想贷款买农机");
        form.lbtn.performClick();
        String sent = requestTo(backend, "/v1/customer/services/bank_follow").getBody().readUtf8();
        // The body must carry service id 7 from the list answer and the typed phone. The sent text
        // doubles as the assertion message.
        assertTrue(sent, sent.contains("id=7") && sent.contains("phone=13800138000"));
        waitFor(() -> "提交成功！请耐心等待工作人员的回复！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void brandMarketingNeedRefusesAnEmptyNameThenChecksTheCodeAndSends() throws Exception {
        backend.answer("/v1/customer/code/check_code", "{\"code\":200,\"data\":{}}");
        backend.answer("/v1/customer/services/brand_follow", "{\"code\":200,\"data\":{}}");
        HostActivity activity = host();
        // Adds the brand-marketing page into the host's container; idling lets the transaction
        // commit before top reads it.
        FragmentNavigator.addFragment(activity.getSupportFragmentManager(), new BrandMarketFragment(), BaseActivity.containerId);
        shadowOf(Looper.getMainLooper()).idle();
        top(activity).getView().findViewById(R.id.lbtn_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        CommitNeedsFragment needs = (CommitNeedsFragment) top(activity);
        type(needs, R.id.edt_content, "推广本村蜂蜜");
        // An empty name with content filled in trips the form's name check.
        type(needs, R.id.edt_realname, "");
        needs.lbtnCommit.performClick();
        // This is checked without idling, so the toast must be raised within the click itself,
        // before any request.
        assertEquals("姓名不能为空哦!", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        type(needs, R.id.edt_realname, "张三");
        type(needs, R.id.edt_login_mobile, "13800138000");
        type(needs, R.id.edt_msgcode, "2468");
        needs.lbtnCommit.performClick();
        // The code check request is read before the need is sent, and it carries the typed code as
        // a query parameter.
        assertEquals("2468", requestTo(backend, "/v1/customer/code/check_code").getRequestUrl().queryParameter("code"));
        String sent = requestTo(backend, "/v1/customer/services/brand_follow").getBody().readUtf8();
        // The form body is URL-encoded, so the content is compared in its encoded UTF-8 form.
        assertTrue(sent, sent.contains("content=" + java.net.URLEncoder.encode("推广本村蜂蜜", "UTF-8")));
        waitFor(() -> "提交成功！请耐心等待工作人员的回复！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void legalAdviceFormShowsTheBackendsRefusal() throws Exception {
        // A code 500 answer carries a refusal message that the form is expected to show.
        backend.answer("/v1/customer/services/law_follow", "{\"code\":500,\"message\":\"今日咨询已满\"}");
        HostActivity activity = host();
        FragmentNavigator.addFragment(activity.getSupportFragmentManager(), new LegalConsultationFragment(), BaseActivity.containerId);
        shadowOf(Looper.getMainLooper()).idle();
        // The legal page's lbtn opens the same FinancialConsultationFragment that the finance path
        // uses.
        top(activity).getView().findViewById(R.id.lbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        FinancialConsultationFragment form = (FinancialConsultationFragment) top(activity);
        // In this use the form's top block, which shows the service title in the finance path, is
        // hidden.
        assertEquals(android.view.View.GONE, form.llTop.getVisibility());
        type(form, R.id.edt_name, "王五");
        form.edtMobile.setText("13900139000");
        type(form, R.id.edt_content, "土地流转合同怎么签");
        form.lbtn.performClick();
        requestTo(backend, "/v1/customer/services/law_follow");
        // The refusal is shown as a toast, and the form stays on top instead of closing.
        waitFor(() -> "今日咨询已满".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(top(activity) == form);
    }
}

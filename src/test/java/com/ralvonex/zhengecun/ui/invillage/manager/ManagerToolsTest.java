/*
 * Opens each of the village manager's tools inside a HostActivity: the cockpit, letter handling,
 * adding a villager by mobile number, a villager's activities, the promotion code, group-buy
 * orders with their arrival notice, and the news page. Activities are launched through their
 * static start on the host and built from the recorded Intent by opened. Fragments are added to
 * the host's container by open. setUp fixes village 7, which the tests check on every request they
 * read. requestTo collects the app's requests and layout sizes the views so list rows exist.
 */
package com.ralvonex.zhengecun.ui.invillage.manager;

import static com.ralvonex.zhengecun.ui.invillage.villager.LettersTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.manager.cockpit.CockpitActivity;
import com.ralvonex.zhengecun.ui.invillage.manager.contact.addvillager.AddVillagerFragment;
import com.ralvonex.zhengecun.ui.invillage.manager.contact.addvillager.inputmobile.InputMobileFragment;
import com.ralvonex.zhengecun.ui.invillage.manager.contact.villagecontact.AddPersonSendActivity;
import com.ralvonex.zhengecun.ui.invillage.manager.dealletter.DealLetterActivity;
import com.ralvonex.zhengecun.ui.invillage.manager.dealletter.letterdetail.LetterDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.manager.managernews.ManagerNewsFragment;
import com.ralvonex.zhengecun.ui.invillage.manager.managernews.newschild.NewsChildFragment;
import com.ralvonex.zhengecun.ui.invillage.manager.pcgorder.PcgOrderActivity;
import com.ralvonex.zhengecun.ui.invillage.manager.pcgorder.child.PcgOrderChildFragment;
import com.ralvonex.zhengecun.ui.invillage.manager.contact.villagerdetail.VillagerDetailFragment;
import com.ralvonex.zhengecun.ui.invillage.manager.promotioncode.PromotionCodeFragment;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.active.activechild.ActiveChildFragment;
import testhost.HostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.FragmentHelper;
import unnamed.HandleDialogFragment;
import unnamed.LetterStatusFragment;
import unnamed.UserManager;
import unnamed.VillageGovernanceFragment;

/** The manager's tools, each opened as the manager's page opens it. */
@RunWith(RobolectricTestRunner.class)
public class ManagerToolsTest {

    private Backend backend;
    private HostActivity main;
    /**
     * The controller is kept so that tearDown can destroy the host.
     */
    private org.robolectric.android.controller.ActivityController<HostActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        UserManager.getInstance().setVillageId("7");
        UserManager.getInstance().setVillageName("张村");
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        main = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idle(); // lets the debounced clicks through again for the next test
        controller.destroy(); // its EventBus subscription goes with it
        backend.stop();
    }

    /**
     * The next started Intent must target the expected class, so a wrong screen fails here rather
     * than later.
     */
    private <T extends android.app.Activity> T opened(Class<T> type) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Idling the main looper runs the pending fragment transaction, so the fragment has its view
     * when it is returned.
     */
    private <T extends Fragment> T open(T fragment) {
        FragmentHelper.addFragment(main.getSupportFragmentManager(), fragment, BaseActivity.CONTAINER_ID);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** The next request the app sent to {@code path}, the ones before it passed over. */
    static RecordedRequest requestTo(Backend backend, String path) throws InterruptedException {
        // 250 polls of 20 ms give about five seconds. An empty poll idles the looper so queued
        // work can send. A request to another path is taken and dropped, so a second call for the
        // same path returns a later request.
        for (int i = 0; i < 250; i++) {
            RecordedRequest r = backend.server.takeRequest(20, TimeUnit.MILLISECONDS);
            if (r == null) {
                shadowOf(Looper.getMainLooper()).idle();
            } else if (r.getRequestUrl().encodedPath().equals(path)) {
                return r;
            }
        }
        throw new AssertionError("no request to " + path);
    }

    /**
     * A RecyclerView creates rows only once it has been measured and laid out; an exact 1080×1920
     * size makes getChildAt(0) return the first row.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void theCockpitShowsTheVillageAndItsFiguresByTab() throws Exception {
        // The cockpit data has three groups, one item each in the info and governance groups and
        // none in operation; the village info answer feeds the text of the first tab.
        backend.answer("/v1/village/cockpit/data", "{\"code\":200,\"data\":{\"village_info\":[{\"name\":\"户数\",\"value\":\"120\"}],"
                + "\"village_governance\":[{\"name\":\"矛盾调解\",\"value\":\"3\"}],\"village_operation\":[]}}")
                .answer("/v1/customer/village/info", "{\"code\":200,\"data\":{\"village_name\":\"张村\",\"regions\":\"一镇\",\"profile\":\"临河\"}}");
        CockpitActivity.start(main);
        CockpitActivity cockpit = opened(CockpitActivity.class);
        // The village name is read right after setup, before waiting for any answer.
        assertEquals("张村", ((TextView) cockpit.findViewById(R.id.tvManagerVillageName)).getText().toString());
        waitFor(() -> cockpit.pagerAdapter != null);
        // The cockpit request carries the village id 7 from setUp as a query parameter.
        assertEquals("7", requestTo(backend, "/v1/village/cockpit/data").getRequestUrl().queryParameter("village_id"));
        shadowOf(Looper.getMainLooper()).idle();
        // The cockpit is expected to open on index 1, the governance tab, not on the first tab.
        assertEquals(1, cockpit.viewPager.getCurrentItem());
        View governance = ((VillageGovernanceFragment) cockpit.fragments.get(1)).getView();
        // Child 1 of ll_items holds the governance item, written as name, full-width colon, value.
        assertTrue(((TextView) ((android.view.ViewGroup) governance.findViewById(R.id.ll_items)).getChildAt(1)).getText().toString().contains("矛盾调解：3"));
        TextView info = cockpit.fragments.get(0).getView().findViewById(R.id.tv_village_info);
        // The village info text starts with the name, a space, and the regions from the village
        // info answer.
        waitFor(() -> info.getText().toString().startsWith("张村 一镇"));
    }

    @Test
    public void aCockpitTheBackendRefusesSaysWhyAndCloses() throws Exception {
        // A 403 with a message is expected to toast that message and finish the screen before any
        // pager adapter is built.
        backend.answer("/v1/village/cockpit/data", "{\"code\":403,\"message\":\"无权查看\"}");
        CockpitActivity.start(main);
        CockpitActivity cockpit = opened(CockpitActivity.class);
        waitFor(cockpit::isFinishing);
        assertEquals("无权查看", ShadowToast.getTextOfLatestToast());
        assertNull(cockpit.pagerAdapter);
    }

    @Test
    public void lettersAreListedByStateAndFoundByTheWritersName() throws Exception {
        // One letter with status 0 and unhide 0; the unhide answer is an empty success.
        backend.answer("/v1/customer/mailbox/mail_list", "{\"code\":200,\"data\":{\"data\":[{\"mail_id\":\"m1\",\"customer_name\":\"李四\","
                + "\"content\":\"路灯坏了\",\"type_txt\":\"建议\",\"created_at\":\"2026-12-01\",\"status\":0,\"unhide\":0}]}}")
                .answer("/v1/customer/mailbox/unhide", "{\"code\":200,\"data\":{}}");
        DealLetterActivity.start(main);
        DealLetterActivity letters = opened(DealLetterActivity.class);
        // Fragment 0 is the all-letters tab.
        LetterStatusFragment all = (LetterStatusFragment) letters.fragments.get(0);
        waitFor(() -> all.adapter.getData().size() == 1);
        RecordedRequest first = requestTo(backend, "/v1/customer/mailbox/mail_list");
        assertEquals("7", first.getRequestUrl().queryParameter("village_id"));
        // Laid out so that the first letter row exists.
        layout(letters.getWindow().getDecorView());
        View row = all.refreshLayout.getRecyclerView().getChildAt(0);
        assertEquals("李四", ((TextView) row.findViewById(R.id.tv_letter_customer)).getText().toString());
        // Status 0 is expected to show as the pending label.
        assertEquals("待处理", ((TextView) row.findViewById(R.id.tv_letter_status)).getText().toString());

        // The switch flips unhide from 0, so the request carries mail_id m1 and unhide=1.
        row.findViewById(R.id.sb_letter_unhide).performClick();
        RecordedRequest unhide = requestTo(backend, "/v1/customer/mailbox/unhide");
        assertEquals("m1", unhide.getRequestUrl().queryParameter("mail_id"));
        assertEquals("1", unhide.getRequestUrl().queryParameter("unhide"));

        // Tapping the row opens the letter detail with the mail id.
        row.performClick();
        Intent detail = shadowOf(letters).getNextStartedActivity();
        assertEquals(LetterDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("m1", detail.getStringExtra("mail_id"));

        // The handle icon shows a HandleDialogFragment; idling commits it to the fragment manager.
        row.findViewById(R.id.iv_letter_handle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(letters.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HandleDialogFragment));

        // The search runs on the editor's search action, not on typing, and is expected to show
        // the result layout right away.
        letters.searchInput.setText("李");
        letters.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.VISIBLE, letters.searchResultLayout.getVisibility());
        RecordedRequest search;
        // Tab list loads can still be queued, so mail_list requests are skipped until one carries
        // customer_name.
        do {
            search = requestTo(backend, "/v1/customer/mailbox/mail_list");
        } while (search.getRequestUrl().queryParameter("customer_name") == null);
        assertEquals("李", search.getRequestUrl().queryParameter("customer_name"));
        assertEquals("7", search.getRequestUrl().queryParameter("village_id"));
    }

    @Test
    public void aMalformedMobileNumberIsRefusedBeforeAnythingIsSent() throws Exception {
        // Seven digits fail the format check first; then an empty field fails the empty check.
        InputMobileFragment input = open(new InputMobileFragment());
        input.edtMobile.setText("1234567");
        input.tvNext.performClick();
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());
        // Idling between the taps reopens the debounced click.
        shadowOf(Looper.getMainLooper()).idle();
        input.edtMobile.setText("");
        input.tvNext.performClick();
        assertEquals("手机号不能为空!", ShadowToast.getTextOfLatestToast());
        // Neither refusal may reach the backend within 200 ms.
        assertNull(backend.server.takeRequest(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aNewNumberIsAddedAsAVillagerAndOneWithoutAVillageIsInvited() throws Exception {
        // check_mobile answers with no data, the case expected to lead to the add-villager form.
        backend.answer("/v1/village/customer/check_mobile", "{\"code\":200}")
                .answer("/v1/village/customer/add", "{\"code\":200,\"data\":{}}");
        InputMobileFragment input = open(new InputMobileFragment());
        input.edtMobile.setText("13800001111");
        input.tvNext.performClick();
        RecordedRequest check = requestTo(backend, "/v1/village/customer/check_mobile");
        assertEquals("13800001111", check.getRequestUrl().queryParameter("mobile"));
        assertEquals("7", check.getRequestUrl().queryParameter("village_id"));
        // A one-element array lets the waiting lambda hand the found fragment out.
        AddVillagerFragment[] add = new AddVillagerFragment[1];
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof AddVillagerFragment) add[0] = (AddVillagerFragment) f;
            }
            return add[0] != null;
        });
        add[0].edtName.setText("王五");
        add[0].getView().findViewById(R.id.tv_next).performClick();
        // The add body is a form of village id, mobile, and the percent-encoded name.
        assertEquals("village_id=7&mobile=13800001111&fullname=%E7%8E%8B%E4%BA%94", requestTo(backend, "/v1/village/customer/add").getBody().readUtf8());
        // After a successful add, every fragment is expected to be gone from the host.
        waitFor(() -> main.getSupportFragmentManager().getFragments().isEmpty());

        // check_mobile is answered again, now with village_id 0, the case expected to open the
        // invite screen instead of the form.
        backend.answer("/v1/village/customer/check_mobile", "{\"code\":200,\"data\":{\"village_id\":0}}");
        InputMobileFragment again = open(new InputMobileFragment());
        again.edtMobile.setText("13800002222");
        again.tvNext.performClick();
        requestTo(backend, "/v1/village/customer/check_mobile");
        // The invite screen starts only after the answer arrives, so the test waits for a started
        // Intent.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        AddPersonSendActivity invite = opened(AddPersonSendActivity.class);
        assertEquals("13800002222", invite.getIntent().getStringExtra("phone"));
    }

    @Test
    public void aVillagersDetailsListTheirActivitiesByTab() throws Exception {
        backend.answer("/v1/customer/activity/village_activity_list", "{\"code\":200,\"data\":{\"data\":[{\"activity_id\":5,\"title\":\"植树节\"}]}}");
        // The village id comes in through the fragment arguments and reappears as a query
        // parameter.
        VillagerDetailFragment detail = new VillagerDetailFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("village_id", "7");
        detail.setArguments(args);
        open(detail);
        assertEquals("村民详情", detail.titleText.getText().toString());
        // Two tabs, with the letters tab second.
        assertEquals(2, detail.tablayout.getTabCount());
        assertEquals("信件", detail.tablayout.getTabAt(1).getText().toString());
        ActiveChildFragment first = (ActiveChildFragment) detail.fragments.get(0);
        waitFor(() -> first.adapter != null && first.adapter.getItemCount() == 1);
        RecordedRequest list = requestTo(backend, "/v1/customer/activity/village_activity_list");
        assertEquals("7", list.getRequestUrl().queryParameter("village_id"));
        // The list asks for the village's activities with is_mine=0.
        assertEquals("0", list.getRequestUrl().queryParameter("is_mine"));
        // Laid out so that the first activity row exists.
        layout(main.getWindow().getDecorView());
        first.rvActive.getRecyclerView().getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The row opens the activity with activity_id 5 as the int extra id, and with type 2.
        assertEquals(5, open.getIntExtra("id", 0));
        assertEquals(2, open.getIntExtra("type", 0));
    }

    @Test
    public void thePromotionCodeIsAQrCode() {
        // No answer is registered: the QR image is drawn without any request.
        PromotionCodeFragment code = open(new PromotionCodeFragment());
        assertEquals("推广码", code.titleView.getText().toString());
        assertNotNull(code.ivErcode.getDrawable());
        // The QR content carries the current user id after &v=.
        assertTrue(code.qrContent.contains("&v=" + UserManager.getInstance().getUserId()));
    }

    @Test
    public void aSentGroupBuyOrderGetsItsArrivalNoticeOnce() throws Exception {
        // One order with order_status 3 and is_notice 0, the state whose row is expected to offer
        // the arrival notice.
        backend.answer("/v1/village/pcg_order/index", "{\"code\":200,\"data\":{\"data\":[{\"id\":\"o1\",\"order_no\":\"P100\",\"village_id\":\"7\","
                + "\"goods_name\":\"大米\",\"receive_name\":\"赵六\",\"receive_tel\":\"13900000000\",\"order_status\":3,\"is_notice\":0}]}}")
                .answer("/v1/village/pcg_order/notice", "{\"code\":200,\"data\":{}}");
        PcgOrderActivity.start(main);
        PcgOrderActivity orders = opened(PcgOrderActivity.class);
        // Four tabs; the first one lists with order_status -1.
        assertEquals(4, orders.sltab.getTabCount());
        PcgOrderChildFragment all = (PcgOrderChildFragment) orders.fragments.get(0);
        waitFor(() -> all.adapter.getData().size() == 1);
        RecordedRequest list = requestTo(backend, "/v1/village/pcg_order/index");
        assertEquals("7", list.getRequestUrl().queryParameter("village_id"));
        assertEquals("-1", list.getRequestUrl().queryParameter("order_status"));
        layout(orders.getWindow().getDecorView());
        View row = all.rvOrderlist.getRecyclerView().getChildAt(0);
        assertEquals("订单号：P100", ((TextView) row.findViewById(R.id.tv_order_no)).getText().toString());
        TextView notice = row.findViewById(R.id.tv_arrival_notice);
        // The notice tap opens arrivalDialog; only its confirm sends the notice.
        notice.performClick();
        all.arrivalDialog.findViewById(R.id.tv_confirm).performClick();
        RecordedRequest sent = requestTo(backend, "/v1/village/pcg_order/notice");
        // The notice body holds the village id and the order id o1.
        assertEquals("village_id=7&id=o1", sent.getBody().readUtf8());
        // The row is fetched again, since the list may rebind after the notice, until it reads as
        // notified.
        waitFor(() -> "已通知".contentEquals(((TextView) all.rvOrderlist.getRecyclerView().getChildAt(0).findViewById(R.id.tv_arrival_notice)).getText()));
        assertEquals("发送成功!", ShadowToast.getTextOfLatestToast());
    }

    /** No first-commit screen opens the news page (the manager's page publishes news through AddContentActivity). */
    @Test
    public void theNewsPageKeepsNormalAndWithdrawnNewsApart() {
        // The news fragment is added directly; tab 1 carries the withdrawn label and its child
        // fragment is given id 2 in its arguments.
        ManagerNewsFragment news = open(new ManagerNewsFragment());
        assertEquals("村新闻", news.titleText.getText().toString());
        assertEquals("已撤回", news.sltab.getTitleView(1).getText().toString());
        assertEquals(2, ((NewsChildFragment) news.fragments.get(1)).getArguments().getInt("id"));
    }
}

/*
 * Robolectric tests for the service-centre fragment and the screens it opens: village change,
 * applying as service staff, shares and their audience, income and withdrawal with account
 * setting. Each test starts a Backend that answers sower_index with INDEX, and other paths are
 * answered per test. The usual flow is to click a view on a fragment, find the newest fragment
 * with top or the newest popup with dialog, check the request with requestTo, then wait with
 * waitFor for the UI to change. The static helpers waitFor, requestTo, top and dialog are
 * package-visible and take the activity or backend as arguments.
 */
package com.ralvonex.zhengecun.ui.mine.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import testhost.HostActivity;
import com.ralvonex.zhengecun.ui.mine.nav.myincome.MyIncomeFragment;
import com.ralvonex.zhengecun.ui.mine.nav.myshare.MyShareFragment;
import com.ralvonex.zhengecun.ui.mine.nav.myshare.myaudience.MyAudienceFragment;
import com.ralvonex.zhengecun.ui.mine.nav.withdraw.WithdrawFragment;
import com.ralvonex.zhengecun.ui.mine.nav.withdraw.accountset.AccountSetFragment;
import com.ralvonex.zhengecun.ui.mine.nav.xiaoerauth.XiaoErAuthFragment;
import com.ralvonex.zhengecun.ui.mine.nav.xiaoercenter.XiaoErServiceCenterFragment;
import com.ralvonex.zhengecun.ui.mine.nav.xiaoervillage.XiaoErVillageFragment;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;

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

/** The service centre (村小二) as MineFragment opens it, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCentreTest {

    /**
     * The screens format balance 1234.5 as "1,234.50" and today_commission_money 1.5 as "+ 1.50".
     * openCentre waits for nickname to appear as its sign that loading finished, and village_name
     * is shown as the current village.
     */
    private static final String INDEX = "{\"code\":200,\"data\":{\"nickname\":\"王五\",\"village_name\":\"张村\","
            + "\"balance\":1234.5,\"gross_earnings\":2000,\"no_received_earnings\":3,\"today_commission_money\":1.5}}";

    private Backend backend;
    private HostActivity activity;

    @Before
    public void setUp() throws Exception {
        // sower_index is answered up front for every test that opens the centre.
        backend = new Backend().start().answer("/v1/customer/sower/sower_index", INDEX);
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /**
     * Up to 300 polls at 20 ms, about 6 s. The failure message carries the latest toast, because a
     * failing response usually surfaces as a toast.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }

    /**
     * Runs up to 250 rounds, each waiting 20 ms for a request. A round with no request idles the
     * main looper, so posted work that sends the request can run. Paths are compared exactly on
     * encodedPath, which excludes the query. Non-matching requests are consumed and lost.
     */
    static RecordedRequest requestTo(Backend backend, String path) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            RecordedRequest r = backend.server.takeRequest(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (r == null) {
                shadowOf(Looper.getMainLooper()).idle();
            } else if (r.getRequestUrl().encodedPath().equals(path)) {
                return r;
            }
        }
        throw new AssertionError("no request to " + path + "; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * Idles first so pending fragment transactions commit, then keeps the last instance of type in
     * getFragments(). The second XiaoErAuthFragment test depends on this to get the newer of two
     * instances.
     */
    static <T extends Fragment> T top(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            found = type.isInstance(f) ? f : found;
        }
        assertTrue("no " + type.getSimpleName(), found != null);
        return type.cast(found);
    }

    /** The popup laid last over the window, as its callers show it. */
    static CommonTipsDialog dialog(FragmentActivity activity) {
        // CommonTipsDialog is a view added to the decor view, not a Dialog, so ShadowDialog cannot
        // see it. The scan keeps the last matching child.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        CommonTipsDialog found = null;
        for (int i = 0; i < decor.getChildCount(); i++) {
            found = decor.getChildAt(i) instanceof CommonTipsDialog ? (CommonTipsDialog) decor.getChildAt(i) : found;
        }
        assertTrue("no dialog shown", found != null);
        return found;
    }

    /**
     * When the nickname "王五" from INDEX shows, sower_index has been answered and bound to the
     * views.
     */
    private XiaoErServiceCenterFragment openCentre() throws InterruptedException {
        FragmentNavigator.addFragment(activity.getSupportFragmentManager(),
                XiaoErServiceCenterFragment.newInstance("", ""), BaseActivity.containerId);
        XiaoErServiceCenterFragment centre = top(activity, XiaoErServiceCenterFragment.class);
        waitFor(() -> "王五".equals(centre.tvName.getText().toString()));
        return centre;
    }

    @Test
    public void theCentreShowsItsMoneyAndChangesItsVillageToOneWithAShopWindow() throws Exception {
        // check_time answers "Y", which allows a change. Of the two binding villages only "8" has
        // show_window 1.
        backend.answer("/v1/customer/sower/check_time", "{\"code\":200,\"data\":{\"is_ok\":\"Y\"}}")
                .answer("/v1/customer/sower/apply_villages", "{\"code\":200,\"data\":{\"binding_villages\":["
                        + "{\"village_id\":\"7\",\"village_name\":\"李村\",\"show_window\":0},"
                        + "{\"village_id\":\"8\",\"village_name\":\"赵村\",\"show_window\":1}],\"hot_villages\":[]}}")
                .answer("/v1/customer/sower/bind_village", "{\"code\":200,\"data\":{}}");
        XiaoErServiceCenterFragment centre = openCentre();
        assertEquals("张村", centre.tvVillage.getText().toString());
        assertEquals("1,234.50", centre.tvBalanceMoney.getText().toString());
        assertEquals("+ 1.50", centre.tvTodayIncome.getText().toString());

        // The click asks check_time. With "Y" the fragment sets villageChangeDialog, and
        // confirming it opens XiaoErVillageFragment.
        centre.llSelectVillage.performClick();
        waitFor(() -> centre.villageChangeDialog != null);
        dialog(activity).findViewById(R.id.tv_confirm).performClick();
        XiaoErVillageFragment villages = top(activity, XiaoErVillageFragment.class);
        waitFor(() -> villages.bindingVillageAdapter.getItemCount() == 2);
        // With an empty hot_villages list, llView3 stays gone.
        assertEquals(android.view.View.GONE, villages.llView3.getVisibility());
        // Position 0 is village "7" with show_window 0, so the click only toasts. Position 1 opens
        // a confirm popup that sends bind_village with village_id "8", after which the centre
        // shows 赵村.
        villages.onVillageItemClick(0, 1);
        assertEquals("当前村庄未开通橱窗!", ShadowToast.getTextOfLatestToast());
        villages.onVillageItemClick(1, 1);
        dialog(activity).findViewById(R.id.tv_confirm).performClick();
        assertEquals("8", requestTo(backend, "/v1/customer/sower/bind_village").getRequestUrl().queryParameter("village_id"));
        waitFor(() -> "赵村".equals(centre.tvVillage.getText().toString()));
    }

    @Test
    public void aVillageChangedWithinSevenDaysIsRefused() throws Exception {
        // An "N" from check_time makes the fragment show notOpenDialog instead of the change
        // dialog.
        backend.answer("/v1/customer/sower/check_time", "{\"code\":200,\"data\":{\"is_ok\":\"N\"}}");
        XiaoErServiceCenterFragment centre = openCentre();
        centre.llSelectVillage.performClick();
        waitFor(() -> centre.notOpenDialog != null);
        // Matched on a substring, so the rest of the popup text may change freely.
        assertTrue(((TextView) dialog(activity).findViewById(R.id.tv_content)).getText().toString().contains("如有疑惑请联系平台管理员"));
    }

    @Test
    public void anUnverifiedUserIsToldToVerifyFirstAndAVerifiedOneApplies() throws Exception {
        backend.answer("/v1/customer/sower/apply_create", "{\"code\":200,\"data\":{}}");
        // isAuth is stored before the fragment is added, and its status text reflects it.
        App.putInt("isAuth", 0);
        FragmentNavigator.addFragment(activity.getSupportFragmentManager(), XiaoErAuthFragment.newInstance(-1, null), BaseActivity.containerId);
        XiaoErAuthFragment auth = top(activity, XiaoErAuthFragment.class);
        assertEquals("去完成身份认证", auth.tvAuthStatus.getText().toString());
        auth.loadbutton.performClick();
        // Unverified users get only a toast, and no apply request is sent.
        assertEquals("请先完成身份认证!", ShadowToast.getTextOfLatestToast());

        // A second instance is added after isAuth becomes 1, and top returns it as the later
        // match.
        App.putInt("isAuth", 1);
        FragmentNavigator.addFragment(activity.getSupportFragmentManager(), XiaoErAuthFragment.newInstance(-1, null), BaseActivity.containerId);
        XiaoErAuthFragment verified = top(activity, XiaoErAuthFragment.class);
        verified.loadbutton.performClick();
        // Confirming the popup sends apply_create. On success the button switches to the pending
        // text and is disabled.
        dialog(activity).findViewById(R.id.tv_confirm).performClick();
        requestTo(backend, "/v1/customer/sower/apply_create");
        waitFor(() -> "待审核".equals(verified.loadbutton.getText().toString()));
        assertFalse(verified.loadbutton.isEnabled());
    }

    @Test
    public void mySharesShowWhatTheyBroughtAndAGoodsShowsWhoLookedAtIt() throws Exception {
        // visitor_num 9 shows as the audience count. The goods list has one date group holding one
        // goods whose ssg_id is "s3".
        backend.answer("/v1/customer/sower/share_total_data", "{\"code\":200,\"data\":{\"share_num\":4,\"visitor_num\":9,\"order_num\":2}}")
                .answer("/v1/customer/sower/share_goods_list", "{\"code\":200,\"data\":{\"current_page\":1,\"last_page\":1,"
                        + "\"data\":[{\"date\":\"2024-05-01\",\"info\":[{\"goods_name\":\"土鸡蛋\",\"ssg_id\":\"s3\"}]}]}}")
                .answer("/v1/customer/sower/share_visitor_list", "{\"code\":200,\"data\":{\"data\":[{\"nickname\":\"赵六\"}]}}");
        openCentre().llMyShare.performClick();
        MyShareFragment share = top(activity, MyShareFragment.class);
        waitFor(() -> share.adapter.getItemCount() == 1 && "9".contentEquals(share.tvAudienceCount.getText()));
        // range is sent as "1" when the screen opens.
        assertEquals("1", requestTo(backend, "/v1/customer/sower/share_total_data").getRequestUrl().queryParameter("range"));

        // Measuring with 0 gives UNSPECIFIED specs, and laying out at 720x1280 creates the view
        // holder for row 0.
        share.recyclerView.measure(0, 0);
        share.recyclerView.layout(0, 0, 720, 1280);
        share.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        MyAudienceFragment audience = top(activity, MyAudienceFragment.class);
        waitFor(() -> audience.adapter.getItemCount() == 1);
        // The audience screen sends the clicked goods' ssg_id. Share requests not yet consumed are
        // skipped.
        assertEquals("s3", requestTo(backend, "/v1/customer/sower/share_visitor_list").getRequestUrl().queryParameter("ssg_id"));
    }

    @Test
    public void incomeIsWithdrawnToTheAccountSetButNotWithoutAnAmount() throws Exception {
        // account_list is empty, so no payout account exists. account_set answers account_id "a9",
        // which the withdraw body uses later.
        backend.answer("/v1/customer/sower/account_list", "{\"code\":200,\"data\":{\"list\":[]}}")
                .answer("/v1/customer/sower/account_set", "{\"code\":200,\"data\":{\"account_id\":\"a9\"}}")
                .answer("/v1/customer/sower/sower_withdraw", "{\"code\":200,\"data\":{}}");
        XiaoErServiceCenterFragment centre = openCentre();
        centre.llMyIncome.performClick();
        MyIncomeFragment income = top(activity, MyIncomeFragment.class);
        // The income screen shows the same formatted balance as the centre.
        assertEquals("1,234.50", ((TextView) income.findView(R.id.tv_balance_money)).getText().toString());
        income.findView(R.id.tv_withdraw).performClick();
        WithdrawFragment withdraw = top(activity, WithdrawFragment.class);
        // With no account the change-account text reads 设置. account_list loads asynchronously,
        // hence the wait.
        waitFor(() -> "设置".equals(withdraw.tvChangeAccount.getText().toString()));
        withdraw.lbtnCommit.performClick();
        // A withdrawal is refused when no account is set.
        assertEquals("请设置支付宝账户!", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        withdraw.tvChangeAccount.performClick();
        AccountSetFragment set = top(activity, AccountSetFragment.class);
        set.edtAccount.setText("13800001234");
        // An account with no real name is refused locally.
        set.findView(R.id.tv_commit).performClick();
        assertEquals("请输入真实姓名!", ShadowToast.getTextOfLatestToast());
        set.edtFullname.setText("王五");
        set.findView(R.id.tv_commit).performClick();
        // The regex replaces the whole form body with the digit after type=, so this only works
        // for a single-line body.
        assertEquals("1", requestTo(backend, "/v1/customer/sower/account_set").getBody().readUtf8().replaceAll(".*type=(\\d).*", "$1"));
        // The account shows masked, keeping the first 3 and last 4 digits: 13800001234 becomes
        // 138****1234.
        waitFor(() -> "支付宝账号: 138****1234".equals(withdraw.tvAccount.getText().toString()));

        withdraw.lbtnCommit.performClick();
        // An empty amount is refused.
        assertEquals("请输入提现金额!", ShadowToast.getTextOfLatestToast());
        withdraw.edtInputMoney.setText("20");
        shadowOf(Looper.getMainLooper()).idle();
        withdraw.lbtnCommit.performClick();
        dialog(activity).findViewById(R.id.tv_confirm).performClick();
        // Typing "20" sends money=20.00 with the account id from account_set.
        assertEquals("account_id=a9&money=20.00", requestTo(backend, "/v1/customer/sower/sower_withdraw").getBody().readUtf8());
        waitFor(() -> "提现申请成功!请耐心等待..".equals(ShadowToast.getTextOfLatestToast()));

        // The text of the second withdrawal's result is not checked, only that a new toast
        // appears.
        int toasts = ShadowToast.shownToastCount();
        withdraw.tvAll.performClick();
        // tvAll fills the whole balance as "1234.50", without the thousands separator shown
        // elsewhere.
        assertEquals("1234.50", withdraw.edtInputMoney.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        withdraw.lbtnCommit.performClick();
        dialog(activity).findViewById(R.id.tv_confirm).performClick();
        requestTo(backend, "/v1/customer/sower/sower_withdraw");
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
    }
}

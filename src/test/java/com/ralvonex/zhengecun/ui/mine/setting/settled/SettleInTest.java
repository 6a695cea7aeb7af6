/*
 * Walks three settle-in flows: claiming a village, an organisation's application and a supplier's
 * application. Each test opens the first screen with FragmentNavigator. It finds later screens
 * with top, which searches the host's fragments and their direct children, such as the pages
 * inside OrganizationSettledFragment. setUp gives every test a code-sending answer and a
 * check_code answer that fails by default. It also stores a user mobile and isAuth 0. Tests
 * re-answer check_code with success before a submission has to go through. Requests are matched
 * with requestTo and results with waitForToast, and both idle the main looper while they wait.
 */
package com.ralvonex.zhengecun.ui.mine.setting.settled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;

import com.chen.baseui.activity.BaseActivity;
import com.lzy.imagepicker.bean.ImageItem;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import testhost.HostActivity;
import com.ralvonex.zhengecun.ui.mine.setting.settled.organizationsettled.OrganizationSettledFragment;
import com.ralvonex.zhengecun.ui.mine.setting.settled.organizationsettled.organizationauth.OrganizationAuthFragment;
import com.ralvonex.zhengecun.ui.mine.setting.settled.organizationsettled.uploadorganization.UploadOrganizationFragment;
import com.ralvonex.zhengecun.ui.mine.setting.settled.receivevillage.VillagePreViewFragment;
import com.ralvonex.zhengecun.ui.mine.setting.settled.receivevillage.villageinfoauth.VillageInfoAuthFragment;
import com.ralvonex.zhengecun.ui.mine.setting.settled.suppliersettled.SupplierPreViewFragment;
import com.ralvonex.zhengecun.ui.mine.setting.settled.suppliersettled.organizationauth.SupplierAuthFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.FragmentNavigator;
import unnamed.UploadZone;
import unnamed.UserInfoBean;

/** Settling in as a village (from the mine tab) and as an organisation (from 社区入驻), as their openers open them. */
@RunWith(RobolectricTestRunner.class)
public class SettleInTest {

    private Backend backend;
    private HostActivity activity;

    @Before
    public void setUp() throws Exception {
        // check_code answers 400 unless a test overrides it, so the village flow can first see the
        // error toast.
        backend = new Backend().start()
                .answer("/v1/customer/code/get_code_new", "{\"code\":200,\"data\":{}}")
                .answer("/v1/customer/code/check_code", "{\"code\":400,\"message\":\"验证码错误\"}");
        // This mobile is prefilled into the village auth form and sent when a code is requested.
        UserInfoBean me = new UserInfoBean();
        me.mobile = "13800001234";
        App.getInstance().setMineInfoBean(me);
        App.putInt("isAuth", 0);
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /**
     * Returns the screen of the given type instead of the added fragment, because the screen shown
     * may be a child of it.
     */
    private <T extends Fragment> T open(Fragment fragment, Class<T> shown) {
        FragmentNavigator.addFragment(activity.getSupportFragmentManager(), fragment, BaseActivity.containerId);
        return top(shown);
    }

    /**
     * Searches top-level fragments and one level of their children. A later match overwrites an
     * earlier one, so the last match in list order is returned. It asserts that at least one was
     * found.
     */
    private <T extends Fragment> T top(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            found = type.isInstance(f) ? f : found;
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                found = type.isInstance(child) ? child : found;
            }
        }
        assertTrue("no " + type.getSimpleName(), found != null);
        return type.cast(found);
    }

    /**
     * Idles before clicking so pending transactions have finished. Work the click posts runs only
     * at the next idle, such as the one in requestTo or waitForToast.
     */
    private void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /**
     * 250 polls of 20 ms, about 5 s. Requests to other paths are consumed. Empty polls idle the
     * looper.
     */
    private RecordedRequest requestTo(String path) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            RecordedRequest r = backend.server.takeRequest(20, TimeUnit.MILLISECONDS);
            if (r == null) {
                shadowOf(Looper.getMainLooper()).idle();
            } else if (r.getRequestUrl().encodedPath().equals(path)) {
                return r;
            }
        }
        throw new AssertionError("no request to " + path + "; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * The same 5 s budget, comparing the latest toast with the expected text after each idle.
     */
    private void waitForToast(String text) throws InterruptedException {
        for (int i = 0; i < 250 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVillageIsClaimedWithItsHeadsNameAndACheckedCode() throws Exception {
        VillagePreViewFragment preview = open(new VillagePreViewFragment(), VillagePreViewFragment.class);
        // Next without a chosen village gives a toast and stays on the page.
        click(preview.findView(R.id.tv_next));
        assertEquals("请选择要入驻的村庄!", ShadowToast.getTextOfLatestToast());
        // Cancelling, and then confirming with nothing chosen, both close the popup without a
        // selection.
        preview.showVillagePicker();
        click(preview.addressPopup.getContentView().findViewById(R.id.tv_cancel));
        assertFalse(preview.addressPopup.isShowing());
        preview.showVillagePicker();
        click(preview.addressPopup.confirmButton);
        assertFalse(preview.addressPopup.isShowing());
        preview.showVillagePicker();
        // The arguments map to the form traced below: 1 to 4 become apply_province_id through
        // apply_town_id, 77 becomes apply_code_id, and the last argument becomes village_name.
        preview.addressPopup.callback.onAddressSelected("河北省张村", "1", "2", "3", "4", "77", "张村");
        click(preview.findView(R.id.tv_next));
        VillageInfoAuthFragment auth = top(VillageInfoAuthFragment.class);
        assertEquals("13800001234", auth.telephoneEditText.getText().toString());

        click(auth.tvNext);
        assertEquals("姓名不能为空哦~", ShadowToast.getTextOfLatestToast());
        auth.edtRealname.setText("王五");
        // Choosing ivMan is sent as sex=1.
        click(auth.ivMan);
        auth.edtIdcard.setText("110101199001011234");
        click(auth.sendCodeTextView);
        // The code request sends the stored mobile as a query parameter.
        assertEquals("13800001234", requestTo("/v1/customer/code/get_code_new").getRequestUrl().queryParameter("mobile"));
        auth.edtMsgcode.setText("0000");
        click(auth.tvNext);
        // With the default 400 from check_code, its message is toasted and no application is
        // created.
        waitForToast("验证码错误");

        // Both answers are replaced, so the next click passes the code check and submits.
        backend.answer("/v1/customer/code/check_code", "{\"code\":200,\"data\":{}}")
                .answer("/v1/customer/apply/create", "{\"code\":200,\"data\":{}}");
        click(auth.tvNext);
        String sent = URLDecoder.decode(requestTo("/v1/customer/apply/create").getBody().readUtf8(), "UTF-8");
        assertTrue(sent, sent.startsWith("village_name=张村&apply_province_id=1&apply_city_id=2&apply_area_id=3&apply_town_id=4&apply_code_id=77&user_name=王五&sex=1"));
        waitForToast("提交成功!请耐心等待..");
    }

    @Test
    public void anOrganisationGivesItsDetailsAndLicenceThenItsHeadsName() throws Exception {
        File licence = File.createTempFile("licence", ".jpg");
        Files.write(licence.toPath(), new byte[] {1, 2, 3});
        backend.answer("/v1/common/file/return_token", "{\"code\":200,\"data\":{\"upload_token\":\"tk\"}}")
                .answer("/upload", "{\"key\":\"k\"}")
                .answer("/v1/customer/apply/create_organization", "{\"code\":200,\"data\":{}}");
        System.setProperty(UploadZone.URL_PROPERTY, backend.server.url("/upload").toString());
        SettledFragment settled = open(new SettledFragment(), SettledFragment.class);
        // The organisation entry opens OrganizationSettledFragment, and the upload page sits among
        // its children, so both are found through top.
        click(settled.findView(R.id.tv_organization_settled));
        OrganizationSettledFragment steps = top(OrganizationSettledFragment.class);
        UploadOrganizationFragment upload = top(UploadOrganizationFragment.class);

        click(upload.tvNext);
        assertEquals("请输入组织名称!", ShadowToast.getTextOfLatestToast());
        upload.edtName.setText("张村养蜂合作社");
        upload.showVillagePicker();
        // The last two arguments are null because this flow picks a region without a village.
        upload.addressPopup.callback.onAddressSelected("河北省某镇", "1", "2", "3", "4", null, null);
        upload.edtApplyAdress.setText("村东头");
        upload.edtApplyInstruction.setText("养蜂");
        click(upload.tvNext);
        // Details without a licence picture are refused with a toast.
        assertEquals("请上传组织相关证照!", ShadowToast.getTextOfLatestToast());

        ImageItem item = new ImageItem();
        item.path = licence.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The picker result starts the licence upload. Its multipart body must carry the token tk
        // from return_token.
        upload.onActivityResult(100, 1004, new Intent().putExtra("extra_result_items", items));
        assertTrue(requestTo("/upload").getBody().readUtf8().contains("name=\"token\"\r\nContent-Length: 2\r\n\r\ntk"));
        // Waits up to about 2 s for uploadedImageCount to become non-zero, without asserting it. A
        // missing upload would show up at the next step instead.
        for (int i = 0; i < 100 && upload.uploadedImageCount == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        click(upload.tvNext);
        shadowOf(Looper.getMainLooper()).idle();
        // A successful next moves the steps pager to page 1, which is the auth page found next.
        assertEquals(1, ((ViewPager) steps.findView(R.id.view_pager)).getCurrentItem());

        OrganizationAuthFragment auth = top(OrganizationAuthFragment.class);
        ((EditText) auth.findView(R.id.edt_realname)).setText("王五");
        click(auth.findView(R.id.iv_man));
        ((EditText) auth.findView(R.id.edt_idcard)).setText("110101199001011234");
        ((EditText) auth.findView(R.id.edt_msgcode)).setText("1234");
        // check_code answers with success only now, just before the code is checked.
        backend.answer("/v1/customer/code/check_code", "{\"code\":200,\"data\":{}}");
        click(auth.findView(R.id.tv_next));
        String sent = URLDecoder.decode(requestTo("/v1/customer/apply/create_organization").getBody().readUtf8(), "UTF-8");
        assertTrue(sent, sent.startsWith("organization_name=张村养蜂合作社&introduction=养蜂&apply_regions=村东头&apply_province_id=1"));
        // image holds the uploaded licence address, after the head's name and sex.
        assertTrue(sent, sent.contains("user_name=王五&sex=1&image=https://img.cdn.example/android/villageAdmin/cover/img/"));
        waitForToast("提交成功!请耐心等待..");
    }

    @Test
    public void aSupplierGivesItsGoodsThenItsContactWithBothSidesOfTheIdCard() throws Exception {
        File side = File.createTempFile("idcard", ".jpg");
        Files.write(side.toPath(), new byte[] {1, 2, 3});
        backend.answer("/v1/common/file/return_token", "{\"code\":200,\"data\":{\"upload_token\":\"tk\"}}")
                .answer("/upload", "{\"key\":\"k\"}")
                .answer("/v1/customer/code/check_code", "{\"code\":200,\"data\":{}}")
                .answer("/v1/customer/apply/create_supplier", "{\"code\":200,\"data\":{}}");
        System.setProperty(UploadZone.URL_PROPERTY, backend.server.url("/upload").toString());
        SupplierPreViewFragment preview = open(new SupplierPreViewFragment(), SupplierPreViewFragment.class);
        click(preview.findView(R.id.tv_next));
        assertEquals("请输入供应商名称!", ShadowToast.getTextOfLatestToast());
        preview.edtName.setText("张村蜂蜜");
        preview.edtCategories.setText("蜂蜜");
        preview.showAddressPicker();
        // Nulls again, because a supplier picks only a region.
        preview.addressPopup.callback.onAddressSelected("河北省某镇", "1", "2", "3", "4", null, null);
        preview.edtAddress.setText("村东头");
        preview.edtIntroduction.setText("自家蜂场");
        click(preview.findView(R.id.tv_next));
        SupplierAuthFragment auth = top(SupplierAuthFragment.class);

        auth.edtRealname.setText("王五");
        auth.telephoneEditText.setText("13800001234");
        auth.edtMsgcode.setText("1234");
        // The ID card front is required and is checked before the code.
        click(auth.tvNext);
        assertEquals("请上传身份证正面照!", ShadowToast.getTextOfLatestToast());
        ImageItem item = new ImageItem();
        item.path = side.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Request code 100 fills the front side and 102 the back; the same file serves as both.
        auth.onActivityResult(100, 1004, new Intent().putExtra("extra_result_items", items));
        auth.onActivityResult(102, 1004, new Intent().putExtra("extra_result_items", items));
        // Waits up to about 5 s until both uploads have set their URLs, because submitting needs
        // both sides.
        for (int i = 0; i < 250 && (auth.idCardFrontUrl == null || auth.idCardBackUrl == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        click(auth.tvNext);
        String sent = URLDecoder.decode(requestTo("/v1/customer/apply/create_supplier").getBody().readUtf8(), "UTF-8");
        // The supplier form sends type=0, followed by the address and region ids from the picker.
        assertTrue(sent, sent.startsWith("supplier_name=张村蜂蜜&introduction=自家蜂场&main_categories=蜂蜜&type=0&address=村东头&apply_province_id=1"));
        assertTrue(sent, sent.contains("contacts=王五&contacts_mobile=13800001234&idcard_front=https://img.uploads.example/"));
        // The same success toast as the other flows ends the supplier application.
        waitForToast("提交成功!请耐心等待..");
    }
}

/*
 * Drives the villager verification fragment inside a host activity against a local HTTP backend
 * that answers fixed paths with set JSON. The first test checks that the profile prefills the
 * phone and name. It then submits with a code the backend rejects, changes the check_code answer
 * and submits again, checking the success toast, the stored isAuth flag and the form that was
 * sent. The second test walks the address picker's four columns and checks the joined text, the
 * chosen street id and that the picker is dropped afterwards. Each test starts and stops its own
 * backend.
 */
package com.ralvonex.zhengecun.ui.invillage.villager;

import static com.ralvonex.zhengecun.ui.invillage.villager.LettersTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.invillage.villager.villagerauth.VillagerAuthFragment;
import testhost.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.AddressPickerPopup;
import unnamed.FragmentNavigator;

@RunWith(RobolectricTestRunner.class)
public class VillagerAuthTest {

    @Test
    public void aWrongSmsCodeIsShownAndTheRightOneSubmitsTheRealName() throws Exception {
        Backend backend = new Backend().start();
        // Every path the screen calls needs an answer here. check_code starts out failing so that
        // the first commit shows the error message.
        backend.answer("/v1/customer/info/mine_index", "{\"code\":200,\"data\":{\"mobile\":\"13800000000\",\"fullname\":\"张三\"}}")
                .answer("/v1/customer/code/get_code_new", "{\"code\":200,\"data\":{}}")
                .answer("/v1/customer/code/check_code", "{\"code\":400,\"message\":\"验证码错误\"}")
                .answer("/v1/customer/info/improved_customer", "{\"code\":200,\"data\":{}}");
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        VillagerAuthFragment auth = VillagerAuthFragment.newInstance(0, "");
        FragmentNavigator.addFragment(activity.getSupportFragmentManager(), auth, BaseActivity.containerId);
        // Runs the queued fragment transaction and start-up tasks so the fragment's views exist
        // before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> "13800000000".equals(auth.tvMobile.getText().toString()));
        assertEquals("张三", auth.edtRealname.getText().toString());

        auth.sendCodeTextView.performClick();
        // The code button turning disabled is taken as proof that the send-code request went
        // through.
        waitFor(() -> !auth.sendCodeTextView.isEnabled());
        auth.ivWomen.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        auth.edtIddentity.setText("110101199001011234");
        auth.edtMsgcode.setText("1111");
        auth.lbtCommit.performClick();
        // The rejection reaches the user only as a toast, so the test polls the latest toast text.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The test relies on a later answer for the same path taking over from the earlier one, so
        // the second commit passes the code check.
        backend.answer("/v1/customer/code/check_code", "{\"code\":200,\"data\":{}}");
        auth.edtMsgcode.setText("2222");
        auth.lbtCommit.performClick();
        waitFor(() -> "提交成功!".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit stores isAuth as 1 in the app's settings; the camera tab in
        // MainTabsTest reads the same flag.
        assertEquals(1, App.getInt("isAuth", 0));
        RecordedRequest request;
        // Requests come back in arrival order, so the earlier profile, code and check calls are
        // skipped until the submission appears.
        do {
            request = backend.server.takeRequest(1, TimeUnit.SECONDS);
        } while (!request.getPath().startsWith("/v1/customer/info/improved_customer"));
        // The form body starts with fullname, then sex, then idcard. sex=2 follows the tap on the
        // women icon, and idcard is the number typed above.
        assertTrue(request.getBody().readUtf8().startsWith("fullname=%E5%BC%A0%E4%B8%89&sex=2&idcard=110101199001011234"));
        backend.stop();
    }

    @Test
    public void theHomeAddressIsPickedRegionByRegionDownToTheStreet() throws Exception {
        Backend backend = new Backend().start();
        // This one list answers every region level, so each column fills with the single row 东
        // with id 8.
        backend.answer("/v1/common/region/region_list", "{\"code\":200,\"data\":{\"region_list\":[{\"region_id\":\"8\",\"region_name\":\"东\"}]}}");
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        VillagerAuthFragment auth = VillagerAuthFragment.newInstance(0, "");
        FragmentNavigator.addFragment(activity.getSupportFragmentManager(), auth, BaseActivity.containerId);
        shadowOf(Looper.getMainLooper()).idle();
        auth.tvHomeAdrss.performClick();
        AddressPickerPopup picker = auth.addressPicker;
        // The columns are handled in order: province, city, district, street. The loop waits for
        // each column's row before clicking it.
        for (RecyclerView column : new RecyclerView[]{picker.provinceList, picker.cityList, picker.districtList, picker.streetList}) {
            waitFor(() -> column.getAdapter().getItemCount() == 1);
            // A RecyclerView creates view holders only after measure and layout, and nothing lays
            // it out here. Sizing it to 200 by 400 makes position 0 findable.
            column.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            column.layout(0, 0, 200, 400);
            column.findViewHolderForAdapterPosition(0).itemView.performClick();
        }
        // Four picks of 东 join into 东东东东, and town keeps the street's id, 8.
        assertEquals("东东东东", auth.tvHomeAdrss.getText().toString());
        assertEquals("8", auth.town);
        // After the last column is picked, the fragment clears its reference to the picker.
        assertEquals(null, auth.addressPicker);
        backend.stop();
    }
}

/*
 * Checks the lists and the personal code that the mine tab opens, each hosted in a bare
 * HostActivity and added with FragmentNavigator.addFragment into the base container, as the tab
 * does. open idles the main looper so each screen's view set-up and first request run before the
 * test goes on. List tests answer the endpoint with canned JSON and wait for the adapter or empty
 * view to change. The code test reads back the image the screen draws and decodes it with ZXing to
 * compare its text.
 */
package com.ralvonex.zhengecun.ui.mine;

import static com.ralvonex.zhengecun.ui.mine.setting.SettingScreensTest.sent;
import static com.ralvonex.zhengecun.ui.mine.setting.SettingScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chen.baseui.activity.BaseActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import testhost.HostActivity;
import com.ralvonex.zhengecun.ui.mine.myfans.MyFansFragment;
import com.ralvonex.zhengecun.ui.mine.nav.myrefunds.MyRefundsFragment;
import com.ralvonex.zhengecun.ui.mine.setting.edituserinfo.ZhenGeCunCodeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import unnamed.FragmentNavigator;

/** The user's lists and code that the mine tab opens, each added over the screen as MineFragment adds it. */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {

    private Backend backend;
    private HostActivity main;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        main = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /**
     * Generic so each test gets back the concrete fragment type and can read its fields without a
     * cast.
     */
    private <T extends Fragment> T open(T fragment) {
        FragmentNavigator.addFragment(main.getSupportFragmentManager(), fragment, BaseActivity.containerId);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * RecyclerView creates no child views until it is measured and laid out, so the fans test
     * forces an exact 1080 by 1920 pass on the whole window.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void theFansListShowsTheFansOfTheCustomerItWasOpenedFor() throws Exception {
        backend.answer("/v1/customer/relation/fans_list", "{\"code\":200,\"data\":{\"data\":[{\"customer_id\":\"8\",\"nickname\":\"老李\",\"profile\":\"养蜂\"}]}}");
        // The id given to newInstance is sent as share_customer_id, with paging starting at page 1
        // and 20 items per page.
        MyFansFragment fans = open(MyFansFragment.newInstance("42", 0));
        assertEquals("share_customer_id=42&page=1&per_page=20", sent(backend, "/v1/customer/relation/fans_list"));
        waitFor(() -> fans.adapter.getItemCount() == 1);
        assertEquals("我的粉丝", fans.tvTitle.getText().toString());
        RecyclerView list = fans.findView(R.id.recyclerView);
        layout(main.getWindow().getDecorView());
        // Child 0 is the row bound from the first and only item in the reply.
        assertEquals("老李", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void anEmptyListSaysSo() throws Exception {
        backend.answer("/v1/customer/refund/index", "{\"code\":200,\"data\":{\"data\":[]}}");
        MyRefundsFragment refunds = open(new MyRefundsFragment());
        // An empty data array leaves the adapter empty and turns the empty view visible instead.
        waitFor(() -> refunds.emptyView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theUsersCodeIsAQrCodeNamingThemAsAVillager() throws Exception {
        // Stored before the screen opens, since the code image is drawn from this id while the
        // view is set up.
        App.put("customer_id", "42");
        ZhenGeCunCodeFragment code = open(new ZhenGeCunCodeFragment());
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) code.findView(R.id.iv_code)).getDrawable()).getBitmap();
        // One int per pixel, so a 300 by 300 image would need 90000 entries, filled row by row
        // with the bitmap width as the stride.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns the luminance grid into black and white, and MultiFormatReader
        // finds the symbol and returns its text.
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The id appears twice, as id and as customer_id, with type 1.
        assertEquals("{\"tokenbty\":\"zhengecun\",\"type\":1,\"id\":\"42\",\"customer_id\":\"42\"}", text);
    }
}

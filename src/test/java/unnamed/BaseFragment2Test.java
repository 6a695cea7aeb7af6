/*
 * Checks that a BaseFragment2 subclass, once added to an activity, gets a presenter of its generic
 * type with itself attached as the view. It also checks that a backend error travels from that
 * presenter to a toast.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.thirdservicelist.servicedetail.ServiceDetailPresenter;
import testhost.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class BaseFragment2Test {

    /**
     * A minimal screen that borrows the web-view layout and ignores bound data, so only the wiring
     * of the base class is under test.
     */
    public static class DetailScreen extends BaseFragment2<ServiceDetailPresenter> implements ServiceDetailView {
        @Override
        public int getLayoutId() {
            return R.layout.activity_webview;
        }

        @Override
        public void bindData(ServiceDetailData data) {
        }
    }

    @Test
    public void screenGetsItsPresenterAndHearsTheBackendThroughTheActivity() throws Exception {
        Backend backend = new Backend().start();
        backend.answer("/v1/customer/services/detail", "{\"code\":404,\"message\":\"服务已下架\"}");
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        DetailScreen screen = new DetailScreen();
        FragmentNavigator.addFragment(activity.getSupportFragmentManager(), screen, BaseActivity.containerId);
        // Idling lets the add commit and lets the fragment's setup create and attach the
        // presenter.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(screen, screen.presenter.view);

        screen.presenter.loadDetail("9", "TXFW");
        // A 404 reply with a message should surface as that toast; this waits up to about two
        // seconds for it.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("服务已下架", ShadowToast.getTextOfLatestToast());
        backend.stop();
    }
}

/*
 * Exercises API calls under Robolectric against a mock backend, both through
 * ServiceDetailPresenter and directly through the LiveData service from ApiClient. A stub view
 * records bound data and shown messages into one list. waitFor idles the main looper until that
 * list grows, so replies posted to the main thread can reach the view. The LiveData test also
 * shows that the call is not made until an observer is added.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.ralvonex.zhengecun.ui.invillage.fillageservice.thirdservicelist.servicedetail.ServiceDetailPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private Backend backend;
    /**
     * Receives bindData payloads and showMessage strings in arrival order; the other view
     * callbacks are ignored.
     */
    private final List<Object> seen = new ArrayList<>();
    private final ServiceDetailView view = new ServiceDetailView() {
        @Override
        public void bindData(ServiceDetailData data) {
            seen.add(data);
        }

        @Override
        public void showMessage(String message) {
            seen.add(message);
        }

        @Override
        public void showLoading(String message) {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showToast(String message) {
        }

        @Override
        public void showError(String message) {
        }
    };

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /**
     * Waits up to about two seconds (100 rounds of 20 ms) and returns without failing, so callers
     * assert the count themselves.
     */
    private void waitFor(int count) throws InterruptedException {
        for (int i = 0; i < 100 && seen.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * attachView comes before any load so that replies have a view to reach.
     */
    private ServiceDetailPresenter presenter() {
        ServiceDetailPresenter presenter = new ServiceDetailPresenter();
        presenter.attachView(view);
        return presenter;
    }

    @Test
    public void presenterRequestSucceeds() throws Exception {
        backend.answer("/v1/customer/services/detail", "{\"code\":200,\"message\":\"ok\",\"data\":{}}");
        // The arguments go out as the id and desc query parameters, which are checked below.
        presenter().loadDetail("7", "finance");
        waitFor(1);

        assertEquals(1, seen.size());
        assertNotNull((ServiceDetailData) seen.get(0));
        RecordedRequest request = backend.server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("7", request.getRequestUrl().queryParameter("id"));
        assertEquals("finance", request.getRequestUrl().queryParameter("desc"));
    }

    @Test
    public void unreachableBackendReachesTheView() throws Exception {
        // Stopping the server first makes the call fail to connect, and the presenter must still
        // report exactly one String through showMessage.
        backend.stop();
        presenter().loadDetail("7", "finance");
        waitFor(1);
        assertEquals(1, seen.size());
        assertEquals(String.class, seen.get(0).getClass());
    }

    @Test
    public void liveDataCallStartsOnObserveAndCarriesFailure() throws Exception {
        backend.answer("/v1/customer/fly_service/service_content_list", "{\"code\":401,\"message\":\"请先登录\"}");
        LiveData<ApiResponse<ServiceInfo>> live = ApiClient.getService().getServiceContentList("3", 1, 10);
        // There is no request after 100 ms, so creating the LiveData does not start the call.
        Thread.sleep(100);
        assertEquals(0, backend.server.getRequestCount());

        live.observeForever(new LiveDataObserver<ApiResponse<ServiceInfo>>() {
            @Override
            public void onResult(ApiResponse<ServiceInfo> response) {
                seen.add(response);
            }
        });
        waitFor(1);
        ApiResponse<?> response = (ApiResponse<?>) seen.get(0);
        // A code of 401 yields a failed response that carries the backend's message and no data.
        assertEquals(false, response.isSuccess());
        assertEquals("请先登录", response.message);
        assertNull(response.data);
    }
}

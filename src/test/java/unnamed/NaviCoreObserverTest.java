/*
 * Feeds engine events to NaviCoreObserver and reads the messages its NaviCore posts to a UI
 * handler. Travel info is processed on the observer's worker thread, so that looper is idled
 * before the main one. The travel event yields a NaviInfo message followed by one carrying
 * guideInfo. A route error is turned into a RouteErrorInfo message followed by a second message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.autonavi.ae.guide.model.CalcRouteInfo;
import com.autonavi.ae.guide.model.NaviInfoEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The navigation engine's news reaches the UI handler as guidance state and route errors. */
@RunWith(RobolectricTestRunner.class)
public class NaviCoreObserverTest {

    private final List<Message> shown = new ArrayList<>();

    @Test
    public void guidanceAndRouteErrorsArePassedOnToTheUi() {
        UiHandler ui = new UiHandler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Copied because the looper recycles a message once handleMessage returns.
                shown.add(Message.obtain(msg));
            }
        };
        NaviCoreObserver observer = new NaviCoreObserver(new NaviCore(RuntimeEnvironment.getApplication(), ui));
        NaviInfoEvent event = new NaviInfoEvent();
        event.type = 1;
        event.curRoadName = "村道";
        event.routeRemainDist = 1200;
        observer.onUpdateTravelNaviInfo(event);
        shadowOf(observer.workerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shown.get(0).what);
        NaviInfo info = (NaviInfo) shown.get(0).obj;
        // Engine type 1 is reported as naviType 2, while the road name and remaining distance are
        // copied unchanged.
        assertEquals(2, info.naviType);
        assertEquals("村道", info.currentRoadName);
        assertEquals(1200, info.pathRemainDistance);
        assertSame(observer.guideInfo, shown.get(1).obj);

        shown.clear();
        CalcRouteInfo error = new CalcRouteInfo();
        error.errorCode = 16;
        error.type = 2;
        NaviCoreObserver.handleRouteError(observer, error);
        shadowOf(Looper.getMainLooper()).idle();
        RouteErrorInfo errorInfo = (RouteErrorInfo) shown.get(0).obj;
        // Worked case: engine error 16 with type 2 becomes errorCode 2 and routeType 1, and is
        // followed by message 29.
        assertEquals(2, errorInfo.errorCode);
        assertEquals(1, errorInfo.routeType);
        assertEquals(29, shown.get(1).what);
        observer.destroy();
    }
}

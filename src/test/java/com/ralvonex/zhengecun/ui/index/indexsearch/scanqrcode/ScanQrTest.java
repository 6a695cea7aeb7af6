/*
 * Tests the QR scanner at two levels. The first test feeds synthetic NV21 preview frames straight
 * to a ZXingView through Robolectric's shadow camera and checks that a decoded text reaches the
 * delegate once per spotting run. The other tests add a ScanQrFragment to a HostActivity, show it
 * a code and check the result: details fetched and offered in a popup, a page opened, a village
 * joined after confirmation, or a toast while scanning goes on. Each test gets a fresh mock
 * backend from setUp, which tearDown stops.
 */
package com.ralvonex.zhengecun.ui.index.indexsearch.scanqrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.index.villagedetail.VillageDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.vote.RoteWebViewActivity;
import com.ralvonex.zhengecun.ui.invillage.villager.villagerauth.VillagerAuthFragment;
import testhost.HostActivity;
import com.ralvonex.zhengecun.ui.main.zhibo.audience.TCAudienceActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ralvonex.zhengecun.ui.index.indexsearch.scanqrcode.qrcodecore.QRCodeView;
import com.ralvonex.zhengecun.ui.index.indexsearch.scanqrcode.zxing.ZXingView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.ActionPopup;
import unnamed.FragmentNavigator;
import unnamed.ScanQrFragment;

/** The QR scanner: the camera's preview frames go to zxing, a code read goes to the delegate. */
@RunWith(RobolectricTestRunner.class)
public class ScanQrTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /** A camera preview frame (NV21) of size x size showing the QR code of text. */
    public static byte[] frameOf(String text, int size) throws Exception {
        // The first size*size bytes are the luminance plane, one byte per pixel row by row, with 0
        // for dark modules and 255 for light ones. For size 240 the frame is 240*240*3/2 = 86400
        // bytes, of which 57600 are luminance.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        byte[] frame = new byte[size * size * 3 / 2];
        // 128 is neutral chroma, so the frame decodes as plain grey-scale; the luminance bytes are
        // overwritten below.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                frame[y * size + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        return frame;
    }

    @Test
    public void aPreviewFrameWithACodeIsReadOnceUntilSpottingRestarts() throws Exception {
        List<String> read = new ArrayList<>();
        // Built without the fragment or a layout, so decoding and delegate delivery are tested on
        // their own.
        ZXingView scanView = new ZXingView(RuntimeEnvironment.getApplication(), null);
        scanView.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String result) {
                read.add(result);
            }

            @Override
            public void onCameraOpenError() {
                read.add("error");
            }
        });
        scanView.openCamera();
        scanView.startSpot();
        Camera camera = scanView.camera;
        Camera.Parameters parameters = camera.getParameters();
        // The preview size must match the 240 by 240 frames fed below, or the bytes would be read
        // with the wrong dimensions.
        parameters.setPreviewSize(240, 240);
        camera.setParameters(parameters);

        // An all-zero frame holds no code, so nothing is delivered.
        shadowOf(camera).invokePreviewCallback(new byte[240 * 240 * 3 / 2]);
        assertEquals(0, read.size());
        shadowOf(camera).invokePreviewCallback(frameOf("{\"tokenbty\":\"x\",\"type\":2,\"id\":\"9\"}", 240));
        // A second code during the same spotting run is ignored, so only the first text is in the
        // list.
        shadowOf(camera).invokePreviewCallback(frameOf("second", 240));
        assertEquals(Arrays.asList("{\"tokenbty\":\"x\",\"type\":2,\"id\":\"9\"}"), read);
        // Restarting spotting lets the next code through as the second entry.
        scanView.restartSpot();
        shadowOf(camera).invokePreviewCallback(frameOf("second", 240));
        assertEquals("second", read.get(1));

        // Stopping the camera clears both the camera field and the spotting flag.
        scanView.stopCamera();
        assertNull(scanView.camera);
        assertFalse(scanView.spotting);
    }

    /** The scanner as the mine tab opens it, its camera showing the code of text. */
    private static ScanQrFragment scan(HostActivity main, String text) throws Exception {
        // Added to the host's container and idled so the fragment's view and camera exist before
        // the frame is fed; the second idle lets the fragment handle the read.
        ScanQrFragment scanner = ScanQrFragment.newInstance(0);
        FragmentNavigator.addFragment(main.getSupportFragmentManager(), scanner, BaseActivity.containerId);
        shadowOf(Looper.getMainLooper()).idle();
        Camera camera = scanner.scanView.camera;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(240, 240);
        camera.setParameters(parameters);
        shadowOf(camera).invokePreviewCallback(frameOf(text, 240));
        shadowOf(Looper.getMainLooper()).idle();
        return scanner;
    }

    /** The popup offering what the code names, once its details arrived (the callbacks wait before offering). */
    private static ActionPopup offered(ScanQrFragment scanner) throws Exception {
        // Each of up to 200 rounds sleeps 10 ms and advances the looper by 100 ms so delayed posts
        // come due; it returns null if no popup appeared.
        for (int i = 0; i < 200 && scanner.actionPopup == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return scanner.actionPopup;
    }

    @Test
    public void aVillagesCodeOffersTheVillageAndOpensItsPage() throws Exception {
        // The village details answer supplies the name the popup shows and the id sent to the
        // village page.
        backend.answer("/v1/customer/village/index", "{\"code\":200,\"data\":{\"village_id\":\"9\",\"village_name\":\"桃源村\"}}");
        HostActivity main = Robolectric.buildActivity(HostActivity.class).setup().get();
        ScanQrFragment scanner = scan(main, "{\"tokenbty\":\"x\",\"type\":2,\"id\":\"9\"}");
        ActionPopup popup = offered(scanner);
        assertEquals("桃源村", ((android.widget.TextView) popup.getContentView().findViewById(R.id.tv_scan_name)).getText().toString());
        popup.getContentView().findViewById(R.id.tv_scan_open).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(VillageDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("9", opened.getStringExtra("village_id"));
        // Opening from the popup clears the fragment's popup field.
        assertNull(scanner.actionPopup);
    }

    @Test
    public void aLivesCodeOpensTheLiveForWatching() throws Exception {
        // The extras of the started live page come from this answer: live 31, village 9 and cover
        // c.jpg.
        backend.answer("/v1/customer/village/live_show", "{\"code\":200,\"data\":{\"live_id\":\"31\",\"village_id\":\"9\",\"type\":4,\"title\":\"插秧直播\",\"image\":\"c.jpg\"}}");
        HostActivity main = Robolectric.buildActivity(HostActivity.class).setup().get();
        ScanQrFragment scanner = scan(main, "{\"tokenbty\":\"x\",\"type\":4,\"id\":\"31\",\"village_id\":\"9\"}");
        offered(scanner).getContentView().findViewById(R.id.tv_scan_open).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(TCAudienceActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("31", opened.getStringExtra("live_id"));
        assertEquals("9", opened.getStringExtra("village_id"));
        assertEquals("c.jpg", opened.getStringExtra("cover_url"));
    }

    @Test
    public void anotherAppsCodeIsTurnedAwayAndScanningGoesOn() throws Exception {
        HostActivity main = Robolectric.buildActivity(HostActivity.class).setup().get();
        // A plain URL that fits none of the app's formats gets a toast, leaves spotting on and
        // shows no popup.
        ScanQrFragment scanner = scan(main, "https://example.org/other");
        assertTrue(ShadowToast.showedToast("请扫描飞村相关二维码..."));
        assertTrue(scanner.scanView.spotting);
        assertNull(scanner.actionPopup);
    }

    @Test
    public void aVillagesInvitationCodeJoinsTheVillageOnceTheUserConfirms() throws Exception {
        // The full name from mine_index goes into the join body, and the msg from invite_join
        // becomes the toast.
        backend.answer("/v1/customer/info/mine_index", "{\"code\":200,\"data\":{\"customer_id\":\"5\",\"fullname\":\"Li\"}}")
                .answer("/v1/customer/village/invite_join", "{\"code\":200,\"data\":{\"msg\":\"joined\",\"must_apply\":0}}");
        // With isAuth 1 the bind dialog is offered, whereas the last test's isAuth 0 leads to
        // verification instead.
        App.put("isAuth", 1);
        HostActivity main = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The query's v and i values, 9 and 42, come back in the join body as village_id and
        // invite_customer_id.
        ScanQrFragment scanner = scan(main, "https://h5.example/tokenbty/sr?v=9&vn=Taoyuan&i=42");
        // Waits until both the profile has loaded and the bind dialog exists before confirming.
        for (int i = 0; i < 200 && (scanner.profile == null || scanner.bindDialog == null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        scanner.bindDialog.findViewById(R.id.tv_confirm).performClick();
        RecordedRequest join = null;
        // Up to 300 takes of 10 ms each, skipping other requests such as the profile fetch.
        for (int i = 0; i < 300 && join == null; i++) {
            RecordedRequest r = backend.server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (r != null && r.getPath().startsWith("/v1/customer/village/invite_join")) join = r;
        }
        assertEquals("village_id=9&invite_customer_id=42&fullname=Li", join.getBody().readUtf8());
        for (int i = 0; i < 200 && !"joined".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("joined", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVoteCodeGetsTheTokenOnlyFromTheVillagesOwnHost() throws Exception {
        // The stored token is expected appended to the vote URL as "&token=tk".
        App.put("token", "tk");
        HostActivity main = Robolectric.buildActivity(HostActivity.class).setup().get();
        scan(main, "https://h5.example/tokenbty#/vote?id=5");
        Intent vote = shadowOf(main).getNextStartedActivity();
        assertEquals(RoteWebViewActivity.class.getName(), vote.getComponent().getClassName());
        assertEquals("https://h5.example/tokenbty#/vote?id=5&token=tk", vote.getStringExtra("url"));

        HostActivity other = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The same vote path on a different host starts nothing.
        scan(other, "https://other.example/tokenbty#/vote?id=5");
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void anUnverifiedUserConfirmsAndIsTakenToVerifyBeforeJoining() throws Exception {
        backend.answer("/v1/customer/info/mine_index", "{\"code\":200,\"data\":{\"customer_id\":\"5\",\"fullname\":\"Li\"}}");
        // With isAuth 0, confirming the dialog puts VillagerAuthFragment in the container instead
        // of sending a join.
        App.put("isAuth", 0);
        HostActivity main = Robolectric.buildActivity(HostActivity.class).setup().get();
        scan(main, "https://h5.example/tokenbty/sr?v=9&vn=Taoyuan&i=42");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(BaseActivity.containerId) instanceof VillagerAuthFragment);
    }
}

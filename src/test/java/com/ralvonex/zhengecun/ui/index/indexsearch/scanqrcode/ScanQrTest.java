package com.ralvonex.zhengecun.ui.index.indexsearch.scanqrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ralvonex.zhengecun.ui.index.indexsearch.scanqrcode.qrcodecore.QRCodeView;
import com.ralvonex.zhengecun.ui.index.indexsearch.scanqrcode.zxing.ZXingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The QR scanner: the camera's preview frames go to zxing, a code read goes to the delegate. */
@RunWith(RobolectricTestRunner.class)
public class ScanQrTest {

    /** A camera preview frame (NV21) of size x size showing the QR code of text. */
    public static byte[] frameOf(String text, int size) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        byte[] frame = new byte[size * size * 3 / 2];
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
        parameters.setPreviewSize(240, 240);
        camera.setParameters(parameters);

        shadowOf(camera).invokePreviewCallback(new byte[240 * 240 * 3 / 2]);
        assertEquals(0, read.size());
        shadowOf(camera).invokePreviewCallback(frameOf("{\"tokenbty\":\"x\",\"type\":2,\"id\":\"9\"}", 240));
        shadowOf(camera).invokePreviewCallback(frameOf("second", 240));
        assertEquals(Arrays.asList("{\"tokenbty\":\"x\",\"type\":2,\"id\":\"9\"}"), read);
        scanView.restartSpot();
        shadowOf(camera).invokePreviewCallback(frameOf("second", 240));
        assertEquals("second", read.get(1));

        scanView.stopCamera();
        assertNull(scanView.camera);
        assertFalse(scanView.spotting);
    }
}

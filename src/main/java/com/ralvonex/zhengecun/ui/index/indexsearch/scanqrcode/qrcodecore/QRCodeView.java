/*
 * Opens the camera with its preview drawn to an off-screen SurfaceTexture, so frames arrive only
 * through onPreviewFrame, while the ScanBoxView is laid full-size over the view. The spotting flag
 * gates decoding: startSpot sets it and opens the camera, and a successful read or stopSpot clears
 * it while the preview keeps running. stopCamera clears it and releases the camera. Subclasses
 * supply the decoding in processData.
 */
package com.ralvonex.zhengecun.ui.index.indexsearch.scanqrcode.qrcodecore;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * The app's scanning view: it opens the camera and, while spotting, hands each preview frame to
 * processData; the first code read goes to the delegate and spotting stops until restarted.
 */
public abstract class QRCodeView extends FrameLayout implements Camera.PreviewCallback {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraOpenError();
    }

    public Camera camera;
    public ScanBoxView scanBoxView;
    public Delegate delegate;
    public boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** The text of the code in this frame (NV21), or null when none is read. */
    public abstract String processData(byte[] data, int width, int height, boolean isRetry);

    public void openCamera() {
        startCamera();
    }

    public void startCamera() {
        // A second call does nothing while a camera is held.
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (RuntimeException e) {
            camera = null;
            if (delegate != null) {
                delegate.onCameraOpenError();
            }
        } catch (IOException e) {
            // The camera did open here, so it is released before being dropped.
            camera.release();
            camera = null;
            if (delegate != null) {
                delegate.onCameraOpenError();
            }
        }
    }

    public void stopCamera() {
        spotting = false;
        if (camera != null) {
            // The callback is cleared before stopping, so no frame reaches a camera that is being
            // released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void destroyCamera() {
        stopCamera();
    }

    public void startSpot() {
        spotting = true;
        startCamera();
    }

    public void restartSpot() {
        startSpot();
    }

    public void stopSpot() {
        spotting = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!spotting) {
            return;
        }
        // The preview size is read from the camera's current parameters on each frame.
        Camera.Size size = camera.getParameters().getPreviewSize();
        String result = processData(data, size.width, size.height, false);
        if (result != null) {
            // Cleared before the delegate is called, so frames that arrive meanwhile are skipped;
            // a call to startSpot or restartSpot scans again.
            spotting = false;
            if (delegate != null) {
                delegate.onScanQRCodeSuccess(result);
            }
        }
    }
}

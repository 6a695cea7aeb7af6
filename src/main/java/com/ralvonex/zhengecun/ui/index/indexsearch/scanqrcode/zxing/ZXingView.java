/*
 * Decodes a barcode or QR code from one camera frame of raw YUV bytes by cropping the luminance
 * data to the scan box, turning it into a binary image and passing it to one shared
 * MultiFormatReader. The reader is built and given its hints once, at construction. processData
 * resets it after every attempt, whether it succeeds or fails. It returns the decoded text, or
 * null when nothing was found or decoding threw.
 */
package com.ralvonex.zhengecun.ui.index.indexsearch.scanqrcode.zxing;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.ralvonex.zhengecun.ui.index.indexsearch.scanqrcode.qrcodecore.QRCodeView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import unnamed.DecodeHints;

/**
 * 扫描控件，使用ZXing实现条码及二维码扫描。
 */
public class ZXingView extends QRCodeView {
    public MultiFormatReader mMultiFormatReader;

    public ZXingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Both constructors end here, because the two-argument one delegates, so
        // mMultiFormatReader is never null once the view exists.
        initReader();
    }

    public final void initReader() {
        mMultiFormatReader = new MultiFormatReader();
        // 设置解析配置参数
        mMultiFormatReader.setHints(DecodeHints.ALL);
    }

    @Override
    public String processData(byte[] data, int width, int height, boolean isRetry) {
        try {
            Result rawResult = null;
            // A null rect falls back to decoding the full width by height frame.
            Rect rect = scanBoxView.getScanBoxAreaRect(height);
            PlanarYUVLuminanceSource source;
            if (rect != null) {
                // The crop is taken from the Y plane of data, and false leaves the image
                // unflipped.
                source = new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
            } else {
                source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            }
            // 转换成二进制图片
            HybridBinarizer binaryBitmap = new HybridBinarizer(source);

            // When no code is found, decode throws rather than returning null, and the catch turns
            // that into a null result.
            rawResult = mMultiFormatReader.decode(new BinaryBitmap(binaryBitmap));
            return rawResult != null ? rawResult.getText() : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on success and on failure, so every frame starts with a reset reader.
            mMultiFormatReader.reset();
        }
    }
}

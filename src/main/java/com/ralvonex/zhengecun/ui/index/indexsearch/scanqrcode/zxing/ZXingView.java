package com.ralvonex.zhengecun.ui.index.indexsearch.scanqrcode.zxing;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.ralvonex.zhengecun.ui.index.indexsearch.scanqrcode.qrcodecore.QRCodeView;

import unnamed.BinaryImage;
import unnamed.CodeReader;
import unnamed.DecodeHints;
import unnamed.DecodeResult;
import unnamed.LuminanceBinarizer;
import unnamed.YuvLuminanceSource;

/**
 * 扫描控件，使用ZXing实现条码及二维码扫描。
 */
public class ZXingView extends QRCodeView {
    public CodeReader mMultiFormatReader;

    public ZXingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initReader();
    }

    public final void initReader() {
        mMultiFormatReader = new CodeReader();
        // 设置解析配置参数
        mMultiFormatReader.setHints(DecodeHints.ALL);
    }

    @Override
    public String processData(byte[] data, int width, int height, boolean isRetry) {
        try {
            DecodeResult rawResult = null;
            Rect rect = scanBoxView.getScanBoxAreaRect(height);
            YuvLuminanceSource source;
            if (rect != null) {
                source = new YuvLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
            } else {
                source = new YuvLuminanceSource(data, width, height, 0, 0, width, height, false);
            }
            // 转换成二进制图片
            LuminanceBinarizer binaryBitmap = new LuminanceBinarizer(source);

            rawResult = mMultiFormatReader.decode(new BinaryImage(binaryBitmap));
            return rawResult != null ? rawResult.getText() : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            mMultiFormatReader.reset();
        }
    }
}

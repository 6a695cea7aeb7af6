/* Stand-in for Tencent's LiteAV beauty module (com.tencent.liteav; native effects, not served): the default beauty settings */
package com.tencent.liteav.demo.beauty;

public class BeautyParams {

    public int mBeautyStyle = 0;
    public float mBeautyLevel = 4;
    public float mWhiteLevel = 1;
    public float mRuddyLevel = 0;
}

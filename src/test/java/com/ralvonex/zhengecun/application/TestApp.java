package com.ralvonex.zhengecun.application;

import org.greenrobot.eventbus.EventBus;

/**
 * The application every test runs (robolectric.properties): App itself, with EventBus's default bus begun anew, so
 * that the tabs and screens an earlier test left open hear nothing of a later test's events; and PictureSelector's
 * guard against a second tap forgets an earlier test's tap (each test's clock starts anew).
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        try {
            // Clearing the cached default bus makes EventBus.getDefault() build a new one.
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            java.lang.reflect.Field lastTap = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            // Half of Long.MIN_VALUE: now minus it is about now plus 2^62, far past any double-tap
            // window and still without overflow.
            lastTap.set(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The reset comes first, so App's own setup already uses the new bus.
        super.onCreate();
    }
}

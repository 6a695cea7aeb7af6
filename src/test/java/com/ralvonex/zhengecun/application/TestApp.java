package com.ralvonex.zhengecun.application;

import org.greenrobot.eventbus.EventBus;

/**
 * The application every test runs (robolectric.properties): App itself, with EventBus's default bus begun anew, so
 * that the tabs and screens an earlier test left open hear nothing of a later test's events.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        try {
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}

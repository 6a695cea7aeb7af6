/*
 * Checks the points poster screen. The village info and playbill answers fill in the location and
 * the poster description, the user's nickname and the village name fill in the name and the
 * invitation title, and the customer id ends up in the share URL. Tapping refresh clears the path
 * of a previously saved poster. The backend is started and stopped inside the test itself.
 */
package com.ralvonex.zhengecun.ui.invillage.integralcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.invillage.integralcenter.pointsposter.PointsPosterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.Backend;
import unnamed.UserInfoBean;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class PointsPosterActivityTest {

    /**
     * Polls up to 200 times at 10 ms intervals, about two seconds, idling the main looper each
     * round so posted callbacks run; it then asserts the condition, so a condition that never held
     * fails here.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void posterShowsTheVillageAPosterAndTheInvitation() throws Exception {
        Backend backend = new Backend().start();
        backend.answer("/v1/customer/village/info", "{\"code\":200,\"data\":{\"regions\":\"浙江省\",\"village_name\":\"郑家村\"}}");
        backend.answer("/v1/customer/playbill/index", "{\"code\":200,\"data\":{\"data\":[{\"title\":\"秋收\",\"image\":\"https://img.example/p.png\"}]}}");
        UserInfoBean me = new UserInfoBean();
        me.nickname = "小王";
        me.customer_id = "42";
        App.getInstance().setMineInfoBean(me);
        UserManager.getInstance().setVillageName("郑家村");
        Activity center = Robolectric.buildActivity(Activity.class).setup().get();

        PointsPosterActivity.start(center);
        PointsPosterActivity poster = Robolectric.buildActivity(PointsPosterActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();
        // Regions and village name are expected to be joined with no separator.
        await(() -> "浙江省郑家村".equals(poster.tvLocation.getText().toString()));
        await(() -> "秋收".equals(poster.tvDesc.getText().toString()));
        assertEquals("小王", poster.tvName.getText().toString());
        assertEquals("邀请你加入郑家村", poster.tvInviteTitle.getText().toString());
        // customer_id 42 is carried into the share URL as i=42.
        assertTrue(poster.shareUrl.contains("i=42"));

        // A saved path is set by hand; refresh must reset it to null, which is checked after
        // idling the looper.
        poster.savedPosterPath = "poster_sent_before.png";
        poster.ivRefresh.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(poster.savedPosterPath);
        backend.stop();
    }
}

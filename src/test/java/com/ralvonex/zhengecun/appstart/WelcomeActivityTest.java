/*
 * Covers the welcome screen's privacy popup: a first start shows it, and agreeing records the
 * choice and leads on through AppStartActivity to MainActivity. A later start has no popup and
 * passes the deep link on as JSON. Opening the policy link shows a web page and records no
 * agreement.
 */
package com.ralvonex.zhengecun.appstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.main.MainActivity;
import com.ralvonex.zhengecun.widget.popup.PrivicyPopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DeepLinkBean;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * The popup is looked for only among the decor view's direct children, and null means it is
     * not shown.
     */
    private static PrivicyPopupWindow popupOf(WelcomeActivity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof PrivicyPopupWindow) {
                return (PrivicyPopupWindow) decor.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void firstStartAsksPrivacyThenAgreeLeadsToMain() {
        // A new start with no saved isFirstInApp counts as a first start.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        PrivicyPopupWindow popup = popupOf(welcome);
        assertNotNull("privacy popup shown on first start", popup);

        popup.findViewById(R.id.tv_agree).performClick();
        // Agreeing posts its work, so the looper must idle before the stored flag and the next
        // start can be checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The default of 1 stands for a first start; after agreeing, 0 is stored.
        assertEquals(0, App.getInt("isFirstInApp", 1));
        assertEquals(null, popupOf(welcome));
        // Welcome finishes itself and hands over to AppStartActivity, which then starts
        // MainActivity.
        assertTrue(welcome.isFinishing());
        Intent start = shadowOf(welcome).getNextStartedActivity();
        assertEquals(AppStartActivity.class.getName(), start.getComponent().getClassName());

        AppStartActivity appStart = Robolectric.buildActivity(AppStartActivity.class, start).setup().get();
        Intent main = shadowOf(appStart).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The village tab must be visible on the main screen.
        assertEquals(View.VISIBLE, mainActivity.findViewById(R.id.ll_tab_village).getVisibility());
    }

    @Test
    public void laterStartSkipsPopupAndCarriesDeepLink() {
        App.putInt("isFirstInApp", 0);
        App.put("isLogin", true);
        // Runs App.onCreate again after the preferences are set, so that UserManager reads the
        // login flag.
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(UserManager.getInstance().isLogin());
        // The link's query holds type, id, name and ssg_id, and WelcomeActivity stores them as
        // linkJson.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("feicun://open?type=goods&id=12&name=tea&ssg_id=3"));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, link).setup().get();
        assertEquals(null, popupOf(welcome));

        DeepLinkBean bean = new com.google.gson.Gson().fromJson(welcome.linkJson, DeepLinkBean.class);
        // id is read back as the number 12, while ssg_id stays the string "3".
        assertEquals(12, bean.id);
        assertEquals("goods", bean.type);
        assertEquals("3", bean.ssg_id);

        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(welcome).getNextStartedActivity();
        assertEquals(AppStartActivity.class.getName(), start.getComponent().getClassName());
        // The same JSON goes unchanged to AppStartActivity in the linkJson extra.
        assertEquals(welcome.linkJson, start.getStringExtra("linkJson"));
    }

    @Test
    public void policyLinkOpensWebPage() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        popupOf(welcome).findViewById(R.id.tv_privacy_policy).performClick();
        Intent web = shadowOf(welcome).getNextStartedActivity();
        // The policy page opens with the title 隐私政策.
        assertEquals("隐私政策", web.getStringExtra("title"));
        // Opening the policy does not count as agreeing, so isFirstInApp keeps its default of 1.
        assertEquals(1, App.getInt("isFirstInApp", 1));
    }
}

package com.ralvonex.zhengecun.ui.index.curruntvillage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.index.recommend.smallvideo.CommonVideoPlayerActivity;
import com.ralvonex.zhengecun.ui.main.MainActivity;
import com.ralvonex.zhengecun.ui.mine.login.OneKeyLoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.BindVillageSuccessEvent;
import unnamed.FragmentNavigator;
import unnamed.UserManager;

/** The home tab's current village: the user's villages and the chosen one's videos. */
@RunWith(RobolectricTestRunner.class)
public class CurruntVillageTest {

    private static final String VILLAGES = "/v1/customer/village/customer_village_list";

    private Backend backend;
    private ActivityController<MainActivity> controller;
    private MainActivity host;

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private RecordedRequest request(String path) throws InterruptedException {
        for (RecordedRequest r; (r = backend.server.takeRequest(10, TimeUnit.SECONDS)) != null; ) {
            if (r.getPath().startsWith(path)) return r;
        }
        throw new AssertionError("no request to " + path);
    }

    private CurruntVillageFragment show() {
        CurruntVillageFragment page = new CurruntVillageFragment();
        FragmentNavigator.addFragment(host.getSupportFragmentManager(), page, BaseActivity.containerId);
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static View card(RecyclerView rows, int position) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        host = controller.get();
        UserManager.getInstance().setVillageId("");
        UserManager.getInstance().setLogin(false);
    }

    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        UserManager.getInstance().setLogin(false);
        controller.destroy();
        backend.stop();
    }

    @Test
    public void theFirstVillagesVideosAreShownLikedAndPlayed() throws Exception {
        UserManager.getInstance().setLogin(true);
        backend.answer(VILLAGES, "{\"code\":200,\"data\":{\"data\":[{\"village_id\":\"7\",\"village_name\":\"柳河村\"},{\"village_id\":\"8\",\"village_name\":\"桃源村\"}]}}")
                .answer("/v1/customer/share/hometown_share_list", "{\"code\":200,\"data\":{\"data\":[{\"share_id\":\"s1\",\"title\":\"秋收\",\"share_likes_count\":3,"
                        + "\"share_customer\":{\"customer_id\":\"u1\",\"nickname\":\"老李\"},\"share_village\":{\"village_id\":\"7\"}}]}}")
                .answer("/v1/customer/share/like", "{\"code\":200,\"data\":{\"is_ok\":\"Y\"}}");
        CurruntVillageFragment page = show();
        await(() -> page.videoAdapter.getItemCount() == 1);
        assertEquals("7", request("/v1/customer/share/hometown_share_list").getRequestUrl().queryParameter("village_id"));
        assertEquals("柳河村", page.tvVillageName.getText().toString());
        assertEquals(View.VISIBLE, page.tvChangeVillage.getVisibility());
        View card = card(page.rvVideo, 0);
        assertEquals("秋收", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());

        card.findViewById(R.id.tv_like_count).performClick();
        assertEquals("village_id=7&share_id=s1", request("/v1/customer/share/like").getBody().readUtf8());
        await(() -> page.videoAdapter.getData().get(0).is_like);
        assertEquals("4", ((TextView) card(page.rvVideo, 0).findViewById(R.id.tv_like_count)).getText().toString());

        card(page.rvVideo, 0).performClick();
        assertEquals(CommonVideoPlayerActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // another of the user's villages is chosen from the drop-down and confirmed: its videos load
        page.llTop.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        card(page.villagePopup.getContentView().findViewById(R.id.rv_village), 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("8", request("/v1/customer/share/hometown_share_list").getRequestUrl().queryParameter("village_id"));
        assertEquals("桃源村", page.tvVillageName.getText().toString());
    }

    @Test
    public void signedOutItOffersTheSignInAndWithoutVillagesItSaysSo() throws Exception {
        CurruntVillageFragment page = show();
        assertEquals("您当前未登录", page.tvEmpty.getText().toString());
        page.lbtnLogin.performClick();
        assertEquals(OneKeyLoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        UserManager.getInstance().setLogin(true);
        backend.answer(VILLAGES, "{\"code\":200,\"data\":{\"data\":[]}}");
        EventBus.getDefault().post(new BindVillageSuccessEvent());
        await(() -> "您还未绑定村庄，请先进行绑定村庄操作".equals(page.tvEmpty.getText().toString()));
        assertEquals(View.GONE, page.lbtnLogin.getVisibility());
    }
}

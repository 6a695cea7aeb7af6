/*
 * Tests the family screens by starting each one through its static start method from a plain
 * Activity and building the started intent into the real screen. Each test registers the backend
 * answers it needs, waits for the screen to load, lays out the window so list rows exist, and
 * checks the rows. setUp starts a fresh backend and sets the current village to 9 before every
 * test. The rectification test goes on to the submit page, which must refuse to send without a
 * picture and stay open when the server refuses.
 */
package com.ralvonex.zhengecun.ui.invillage.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.family.commitrectification.CommitCtifacationActivity;
import com.ralvonex.zhengecun.ui.invillage.family.giftcard.CanUseStoreActivity;
import com.ralvonex.zhengecun.ui.invillage.family.homerectification.RectificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.UploadZone;
import unnamed.UserManager;
import unnamed.VillageBeanData;

/** The family manager's own screens, each opened as MyHomeMangerActivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class FamilyScreensTest {

    private Backend backend;
    private Activity manager;

    /**
     * Polls up to 200 times, 10 ms apart, idling the main looper each round so posted callbacks
     * run.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * A fixed 1080 by 1920 layout makes each RecyclerView create child views that getChildAt can
     * return.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Takes the next intent the manager started, checks that it targets the given class, then
     * builds and sets up that activity from it.
     */
    private <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(manager).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        UserManager.getInstance().setVillageId("9");
        manager = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void familyRankShowsTheSeasonAndTheFamilies() throws Exception {
        // Three families, of which only the first carries a number and points; the second row's
        // rank badge must use icon_rank02.
        backend.answer("/v1/customer/point/family_chart", "{\"code\":200,\"data\":{\"year\":\"2026\",\"season\":\"4\",\"rule\":\"https://rule.example\","
                + "\"list\":[{\"fullname\":\"王家\",\"family_no\":\"A1\",\"family_point\":\"300\"},{\"fullname\":\"李家\"},{\"fullname\":\"张家\"}]}}");
        VillageBeanData.VillageBean village = new VillageBeanData.VillageBean();
        // The screen title is this field followed by 排行榜.
        village.village_point_title = "德善积分";
        FamilyHomeRankActivity.start(manager, village);
        FamilyHomeRankActivity rank = next(FamilyHomeRankActivity.class);
        // The season line is built from the answer's year and season fields.
        await(() -> "2026年第4季度".equals(rank.binding.seasonText.getText().toString()));
        assertEquals("德善积分排行榜", rank.binding.title.getText().toString());
        layout(rank.getWindow().getDecorView());
        View row = rank.binding.refreshLayout.getRecyclerView().getChildAt(0);
        assertEquals("家庭编号:A1", ((TextView) row.findViewById(R.id.familyNo)).getText().toString());
        View second = rank.binding.refreshLayout.getRecyclerView().getChildAt(1).findViewById(R.id.num);
        assertEquals(R.drawable.icon_rank02, shadowOf(second.getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, rank.binding.ruleButton.getVisibility());
    }

    @Test
    public void storesThatTakeTheGiftCard() throws Exception {
        backend.answer("/v1/customer/point/card_shop_list", "{\"code\":200,\"data\":{\"data\":[{\"shop_name\":\"村口超市\",\"address\":\"一组\"}]}}");
        CanUseStoreActivity.start(manager);
        CanUseStoreActivity stores = next(CanUseStoreActivity.class);
        RecyclerView list = stores.binding.refreshLayout.getRecyclerView();
        await(() -> list.getAdapter().getItemCount() == 1);
        layout(stores.getWindow().getDecorView());
        assertEquals("村口超市", ((TextView) list.getChildAt(0).findViewById(R.id.tvShopName)).getText().toString());
    }

    @Test
    public void aFaultOpensItsPageWhichRefusesToSendWithoutPictures() throws Exception {
        // One fault log, id 31, with status 0 and not expired; the info answer gives the name the
        // submit page shows.
        backend.answer("/v1/customer/family/rectify_family_point_log", "{\"code\":200,\"data\":{\"data\":[{\"log_id\":\"31\",\"action_name\":\"乱堆柴草\",\"status\":0,\"is_expire\":0}]}}");
        backend.answer("/v1/customer/family/rectify_family_point_log_info", "{\"code\":200,\"data\":{\"action_name\":\"乱堆柴草\",\"action_image\":\"https://img.example/a.png\"}}");
        RectificationActivity.start(manager, "5");
        RectificationActivity faults = next(RectificationActivity.class);
        RecyclerView list = faults.binding.refreshLayout.getRecyclerView();
        await(() -> list.getAdapter().getItemCount() == 1);
        // The first recorded request is the list's form body: family 5 from start, page 1 with 10
        // per page, and an empty village_id.
        assertEquals("family_id=5&village_id=&page=1&per_page=10", backend.server.takeRequest().getBody().readUtf8());
        layout(faults.getWindow().getDecorView());
        // Tapping the row opens the submit page with that row's log id.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(faults).getNextStartedActivity();
        assertEquals("31", open.getStringExtra("log_id"));

        CommitCtifacationActivity commit = Robolectric.buildActivity(CommitCtifacationActivity.class, open).setup().get();
        TextView name = commit.findViewById(R.id.tv_action_name);
        await(() -> "乱堆柴草".equals(name.getText().toString()));
        // Submitting with no picture only toasts. The next take removes the info request made on
        // opening, and no other request may arrive within 200 ms.
        commit.findViewById(R.id.tv_commit).performClick();
        assertEquals("请选择图片!", ShadowToast.getTextOfLatestToast());
        backend.server.takeRequest();
        assertNull(backend.server.takeRequest(200, TimeUnit.MILLISECONDS));

        // a picture picked and the submission refused: the page says why and stays open
        backend.answer("/v1/common/file/return_token", "{\"code\":200,\"data\":{\"upload_token\":\"t0k\"}}").answer("/upload", "{}")
                .answer("/v1/customer/family/rectify_family_image", "{\"code\":400,\"message\":\"整改已过期\"}");
        // Uploads are pointed at the mock server's /upload path, which the next step answers with
        // an empty object.
        System.setProperty(UploadZone.URL_PROPERTY, backend.server.url("/upload").toString());
        // With both permissions granted, the add button opens the picker directly.
        shadowOf(commit.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        commit.findViewById(R.id.tv_add).performClick();
        Intent picker = shadowOf(commit).getNextStartedActivity();
        File picture = File.createTempFile("fault", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia picked = LocalMedia.generateLocalMedia(picture.getPath(), "image/png");
        // A 3-byte temporary file is handed back as the picker's result, so the page now has one
        // picture.
        shadowOf(commit).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
        commit.findViewById(R.id.tv_commit).performClick();
        // The 400 answer's message becomes the toast, and the page must not be finishing.
        await(() -> "整改已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(commit.isFinishing());
    }
}

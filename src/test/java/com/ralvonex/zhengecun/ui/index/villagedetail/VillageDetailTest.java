/*
 * Drives VillageDetailActivity under Robolectric against a local Backend that answers each
 * endpoint with canned JSON, then checks what the page shows and which requests and activities its
 * taps produce. Each test builds the page from an intent and polls the main looper until the
 * background answers have been delivered. It then asserts on views, adapters, dialogs and started
 * intents. setUp signs the user in and tearDown drains the looper before signing out and stopping
 * the server, so each test starts signed out with no pending work. waitFor and take both poll in
 * 20 ms steps for at most 250 rounds, about five seconds.
 */
package com.ralvonex.zhengecun.ui.index.villagedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.index.recommend.maplabel.MapLabelActivity;
import com.ralvonex.zhengecun.ui.index.recommend.smallvideo.CommonVideoPlayerActivity;
import com.ralvonex.zhengecun.ui.index.villagedetail.structrue.StructureActivity;
import com.ralvonex.zhengecun.ui.index.villagedetail.villagebottom.villagevideo.VillageVideoFragment;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.announcement.villageoutnotice.VillageOutNoticeFragment;
import com.ralvonex.zhengecun.ui.main.zhibo.audience.TCAudienceActivity;
import com.ralvonex.zhengecun.ui.mine.login.OneKeyLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.VillageCircleFragment;
import unnamed.UserManager;
import unnamed.VideoItem;

/** A village's page, opened as the mine tab's village list opens it. */
@RunWith(RobolectricTestRunner.class)
public class VillageDetailTest {

    /**
     * The info answer for village 12. The second test derives its variant by replacing the exact
     * substring "\"show_window\":1", so that text must stay as it is. remark is a JSON string
     * nested inside the JSON, hence the doubled escapes; its txt is what the introduction dialog
     * shows. fans_num 8 and villager_amount 120 are expected as "8 关注" and "120 村民".
     */
    static final String VILLAGE = "{\"code\":200,\"data\":{\"village_id\":\"12\",\"village_name\":\"桃源村\",\"regions\":\"浙江省杭州市\","
            + "\"profile\":\"山清水秀\",\"type\":0,\"is_fan\":false,\"fans_num\":8,\"villager_amount\":120,\"show_window\":1,"
            + "\"banner_img\":[],\"vr\":[],\"label\":[\"茶叶\"],"
            + "\"remark\":\"{\\\"imgs\\\":\\\"\\\",\\\"txt\\\":\\\"茶叶种植\\\"}\"}}";

    /**
     * A fresh server for each test, started in setUp and stopped in tearDown; tests add or replace
     * answers on it as they go.
     */
    Backend backend;

    @Before
    public void setUp() throws Exception {
        // One answer per endpoint the page loads on open. The blog index total of 3 is expected in
        // the second tab's label as "动态3". The single share item is expected in the first tab's
        // label as "村视频1", and it is also the video the first test opens.
        backend = new Backend().start()
                .answer("/v1/customer/village/info", VILLAGE)
                .answer("/v1/customer/village/structure", "{\"code\":200,\"data\":{\"list\":[{\"name\":\"村委\",\"members\":[{\"name\":\"王书记\"}]}]}}")
                .answer("/v1/customer/notice/notice_index_list", "{\"code\":200,\"data\":{\"data\":[{\"notice_id\":31,\"title\":\"停水通知\"}]}}")
                .answer("/v1/customer/store/get_store_class_goods", "{\"code\":200,\"data\":{\"store_goods_class_list\":{\"data\":[{\"id\":\"7\",\"goods_name\":\"龙井\",\"goods_price\":\"88\"}]}}}")
                .answer("/v1/customer/share/hometown_share_list", "{\"code\":200,\"data\":{\"data\":[{\"share_id\":\"5\",\"title\":\"采茶\"}]}}")
                .answer("/v2/village/blog/index", "{\"code\":200,\"data\":{\"total\":3,\"data\":[{\"id\":\"9\",\"type\":2,\"title\":\"插秧\",\"customer\":{\"nickname\":\"张三\"},\"content\":{\"images\":[]}}]}}");
        // Signed in, so tapping follow sends a subscribe request; the failure test switches this
        // off to reach the login screen instead.
        UserManager.getInstance().setLogin(true);
    }

    @After
    public void tearDown() throws Exception {
        // Runs any callbacks still queued on the main thread while the server is up and the user
        // is still signed in, so they do not leak into the next test.
        shadowOf(Looper.getMainLooper()).idle();
        UserManager.getInstance().setLogin(false);
        backend.stop();
    }

    /**
     * Returns quietly on timeout, after 250 × 20 ms = 5 s; callers assert afterwards. Each round
     * idles the main looper so results posted from network threads reach the page.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Puts village_id into a Bundle of extras, the form the page reads. setup() runs create, start
     * and resume, so the page's requests are already in flight when this returns.
     */
    static VillageDetailActivity open(String villageId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VillageDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("village_id", villageId);
        intent.putExtras(bundle);
        return Robolectric.buildActivity(VillageDetailActivity.class, intent).setup().get();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theVillageShowsItsInfoNoticesStructureGoodsAndTabs() throws Exception {
        VillageDetailActivity page = open("12");
        // All six loads must land before the asserts, since the answers arrive in no fixed order.
        waitFor(() -> page.villageInfo != null && page.goodsAdapter.getItemCount() == 1 && page.noticeAdapter.getItemCount() == 1
                && page.organizeAdapter.getItemCount() == 1 && page.tvTab2.getText().toString().equals("动态3")
                && page.tvTab1.getText().toString().equals("村视频1"));
        assertEquals("桃源村", page.tvVillageName.getText().toString());
        assertEquals("浙江省杭州市", page.tvLocation.getText().toString());
        assertEquals("120 村民", page.tvVillageNum.getText().toString());
        assertEquals("8 关注", page.tvFollowNum.getText().toString());
        assertEquals(View.VISIBLE, page.llNotice.getVisibility());
        assertEquals(View.VISIBLE, page.llStructrue.getVisibility());
        assertEquals(View.VISIBLE, page.llShopwindowView.getVisibility());
        assertEquals("龙井", page.goodsAdapter.getData().get(0).goods_name);
        assertEquals("动态3", page.tvTab2.getText().toString());
        // fragments holds the video tab at index 0 and the circle tab at index 1, matching the two
        // pages of tabAdapter.
        assertEquals("插秧", ((VillageCircleFragment) page.fragments.get(1)).adapter.getData().get(0).title);
        assertEquals("村视频1", page.tvTab1.getText().toString());
        assertEquals(2, page.tabAdapter.getCount());

        RecyclerView videos = ((VillageVideoFragment) page.fragments.get(0)).refreshlayout.getRecyclerView();
        // A RecyclerView only binds rows after measure and layout; without a fixed 720×1280
        // layout, findViewHolderForAdapterPosition returns null.
        videos.measure(0, 0);
        videos.layout(0, 0, 720, 1280);
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees the
        // following start.
        Intent player = shadowOf(page).getNextStartedActivity();
        assertEquals(CommonVideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player receives the whole share list as a serializable extra, not just the tapped
        // item.
        assertEquals("采茶", ((java.util.List<VideoItem>) player.getSerializableExtra("list")).get(0).title);

        page.llIntroduction.performClick();
        TextView industry = ShadowDialog.getLatestDialog().findViewById(R.id.tv_industry_info);
        assertEquals("茶叶种植", industry.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // Lets the dismissal finish before the next tap.
        shadowOf(Looper.getMainLooper()).idle();

        page.llGoStructrue.performClick();
        // Builds the started StructureActivity from its intent to check its rendering: one group
        // label, followed by a list with one member.
        StructureActivity structure = Robolectric.buildActivity(StructureActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        LinearLayout groups = structure.findViewById(R.id.ll_groups);
        assertEquals("村委", ((TextView) groups.getChildAt(0)).getText().toString());
        assertEquals(1, ((RecyclerView) groups.getChildAt(1)).getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();

        // Registered only now, so the open-time requests never hit it; take skips every earlier
        // request.
        backend.answer("/v1/customer/relation/subscribe", "{\"code\":200,\"data\":{}}");
        page.ivGuanzhu.performClick();
        RecordedRequest follow = take(backend, "/v1/customer/relation/subscribe");
        // The form body names the village as object_id, with type=1 and action=1.
        assertTrue(follow.getBody().readUtf8().contains("object_id=12&type=1&action=1"));
        waitFor(() -> page.isFan);
        assertTrue(page.isFan);
    }

    @Test
    public void openedFromALiveItFollowsThroughTheLiveShowsMoreNoticesAndGoesLive() throws Exception {
        // Variant of the page: show_window 0 hides the shop window, and show_live with live_type_1
        // is expected to show the live button.
        backend.answer("/v1/customer/village/info", VILLAGE.replace("\"show_window\":1", "\"show_window\":0,\"show_live\":1,\"live_type_1\":1"))
                .answer("/v1/customer/relation/subscribe", "{\"code\":200,\"data\":{}}")
                .answer("/v1/customer/village/create_live", "{\"code\":200,\"data\":{\"live_id\":\"88\",\"type\":1,\"image\":\"c.jpg\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VillageDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("village_id", "12");
        // live_id goes straight onto the intent and putExtras then merges the bundle, so both
        // extras arrive and the follow request carries live_id=88.
        intent.putExtra("live_id", "88");
        intent.putExtras(bundle);
        VillageDetailActivity page = Robolectric.buildActivity(VillageDetailActivity.class, intent).setup().get();
        waitFor(() -> page.villageInfo != null && page.noticeAdapter.getItemCount() == 1);
        assertEquals(View.GONE, page.llShopwindowView.getVisibility());
        assertEquals(View.VISIBLE, page.ivLiving.getVisibility());

        page.ivGuanzhu.performClick();
        assertTrue(take(backend, "/v1/customer/relation/subscribe").getBody().readUtf8().contains("action=1&live_id=88"));

        // Drains the looper so the follow callback runs before the notice tap.
        shadowOf(Looper.getMainLooper()).idle();
        page.llMoreNotice.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // More notices opens a fragment inside this activity rather than a new activity.
        assertTrue(page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof VillageOutNoticeFragment));

        shadowOf(Looper.getMainLooper()).idle();
        page.ivLiving.performClick();
        // create_live is posted with the village id, an empty file and type=1.
        assertTrue(take(backend, "/v1/customer/village/create_live").getBody().readUtf8().contains("village_id=12&file=&type=1"));
        // peekNextStartedActivity does not remove the intent, so getNextStartedActivity can still
        // take it once the create_live answer has started the live page.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent live = shadowOf(page).getNextStartedActivity();
        assertEquals(TCAudienceActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("88", live.getStringExtra("live_id"));
        assertEquals("12", live.getStringExtra("village_id"));
    }

    @Test
    public void aFailedAnswerIsToldAndAVisitorIsSentToSignInToFollow() throws Exception {
        // A refused answer: its message is expected as the latest toast.
        backend.answer("/v1/customer/village/info", "{\"code\":500,\"message\":\"村庄不存在\"}");
        // Signed out, so the follow tap opens the login screen and sends no request.
        UserManager.getInstance().setLogin(false);
        VillageDetailActivity page = open("12");
        waitFor(() -> "村庄不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("村庄不存在", ShadowToast.getTextOfLatestToast());
        page.ivGuanzhu.performClick();
        assertEquals(OneKeyLoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVillageNotOnTheAppShowsItsNameAndAddressAlone() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VillageDetailActivity.class);
        Bundle bundle = new Bundle();
        // A village without an id: the page is built only from these three extras.
        bundle.putString("unStationdVillageName", "李家村");
        bundle.putString("unStationdAdress", "安徽省黄山市");
        bundle.putBoolean("isUnStationd", true);
        intent.putExtras(bundle);
        VillageDetailActivity page = Robolectric.buildActivity(VillageDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("李家村", page.tvVillageName.getText().toString());
        assertEquals("安徽省黄山市", page.tvLocation.getText().toString());
        assertEquals("暂无简介~", page.tvVillageIntroduction.getText().toString());
        assertEquals(View.GONE, page.ivGuanzhu.getVisibility());
        assertEquals(View.GONE, page.llBottomTab.getVisibility());
        assertEquals(0, page.fragments.size());
        // No request reaches the server, because every value shown came from the extras.
        assertEquals(0, backend.server.getRequestCount());
    }

    @Test
    public void theMapPageShowsThePlaceAndItsMenuAsksForAMapApp() throws Exception {
        VillageDetailActivity page = open("12");
        // Uses the open page only as the context that starts the map screen.
        MapLabelActivity.start(page, "桃源村", "浙江省杭州市", 30.25, 120.16);
        Intent intent = shadowOf(page).getNextStartedActivity();
        MapLabelActivity map = Robolectric.buildActivity(MapLabelActivity.class, intent).setup().get();
        assertEquals("桃源村", map.tvHeadTitle.getText().toString());
        assertEquals("浙江省杭州市", map.tvCybercafeAddress.getText().toString());
        assertEquals(30.25, map.latitude, 0);
        map.ivNavigation.performClick();
        // No map app is installed under Robolectric, so this menu option toasts instead of
        // launching one.
        map.menuPopup.getContentView().findViewById(R.id.tv_amap).performClick();
        assertEquals("您尚未安装高德地图", ShadowToast.getTextOfLatestToast());
    }

    /** The first request to the path that comes in (those before it are passed over). */
    static RecordedRequest take(Backend backend, String path) throws InterruptedException {
        // At most 250 rounds of 20 ms. Requests for other paths are taken off the queue and
        // dropped, so asking later for a path already passed over fails. Matching uses startsWith,
        // which lets query strings through.
        for (int i = 0; i < 250; i++) {
            RecordedRequest request = backend.server.takeRequest(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (request != null && request.getPath().startsWith(path)) {
                return request;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no request to " + path);
    }
}

/*
 * Opens the audience live screen with the intent extras the QR scanner and the village page use,
 * against a local backend. The screen loads the live's details from live_show, then fills the
 * village name, title, viewer count and the opening chat lines. The page stays on its waiting
 * layout while nothing plays. A failing live_show, or one with no room data, shows the loading
 * dialog with an error message instead.
 */
package com.ralvonex.zhengecun.ui.main.zhibo.audience;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ralvonex.zhengecun.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.Backend;
import unnamed.ChatMessage;
import unnamed.LoadingDialog;

/** Watching a village's live, opened as the QR scanner and the village page open it. */
@RunWith(RobolectricTestRunner.class)
public class TCAudienceTest {

    Backend backend;

    @Before
    public void setUp() throws Exception {
        // Viewer data, the popularity add and the chat-group detail are answered for every test.
        // Each test sets live_show itself, and it decides which path the screen takes.
        backend = new Backend().start()
                .answer("/v1/customer/village/live_data", "{\"code\":200,\"data\":{\"live_customer_num\":36,\"live_popularity\":900}}")
                .answer("/v1/customer/village/live_pop_add", "{\"code\":200,\"data\":{}}")
                .answer("/v1/customer/chat_group/detail", "{\"code\":200,\"data\":{}}");
    }

    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    /**
     * Unlike the other tests' helpers, this one does not assert. It polls up to 250 times at 20
     * ms, about five seconds, and the caller checks the result.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Builds the screen from live id 88 and village 12 with type 0 and an empty cover URL.
     */
    static TCAudienceActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TCAudienceActivity.class);
        intent.putExtra("live_id", "88");
        intent.putExtra("village_id", "12");
        intent.putExtra("type", 0);
        intent.putExtra("cover_url", "");
        return Robolectric.buildActivity(TCAudienceActivity.class, intent).setup().get();
    }

    @Test
    public void theLiveShowsItsVillageViewersAndChatWhileNothingPlays() throws Exception {
        // A full live record: room, play URL, village info and the live_base group ids.
        backend.answer("/v1/customer/village/live_show", "{\"code\":200,\"data\":{\"live_id\":\"88\",\"village_id\":\"12\",\"type\":0,"
                + "\"title\":\"采茶节\",\"room_id\":\"r88\",\"play_url\":\"rtmp://live/88\",\"is_show_window\":1,"
                + "\"village_info\":{\"village_name\":\"桃源村\",\"image\":\"\"},\"live_base\":{\"group_id\":\"g1\",\"im_group_id\":\"im1\"}}}");
        TCAudienceActivity live = open();
        TextView viewers = live.findViewById(R.id.tv_viewer_count);
        ListView chat = live.findViewById(R.id.listViewMsg);
        // Three chat entries appear once the live has loaded; the second and third are the welcome
        // line and the entry notice checked below.
        waitFor(() -> viewers.getText().toString().equals("36") && chat.getAdapter().getCount() == 3);
        assertEquals("桃源村", ((TextView) live.findViewById(R.id.tv_village_name)).getText().toString());
        assertEquals("桃源村直播中", ((TextView) live.findViewById(R.id.tv_village_live)).getText().toString());
        assertEquals("采茶节", ((TextView) live.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("36", viewers.getText().toString());
        // The rank button is expected to be visible for this live.
        assertEquals(View.VISIBLE, live.findViewById(R.id.btn_rank).getVisibility());
        assertEquals("欢迎来到桃源村的直播间", ((ChatMessage) chat.getAdapter().getItem(1)).getNickname());
        assertEquals("进入直播间", ((ChatMessage) chat.getAdapter().getItem(2)).getContent());
        // the stand-in plays nothing: the page still waits for the stream
        assertEquals(View.VISIBLE, live.findViewById(R.id.layout_waiting).getVisibility());
        // takeRequest with no timeout returns the first request the screen made, which carries
        // live_id 88.
        assertEquals("88", backend.server.takeRequest().getRequestUrl().queryParameter("live_id"));
    }

    @Test
    public void aLiveThatFailsToLoadOrHasNoRoomSaysSoAndOffersToLeave() throws Exception {
        // Code 500 makes the screen show its loading dialog, tagged "loading", with the server's
        // message as the errorMsg argument.
        backend.answer("/v1/customer/village/live_show", "{\"code\":500,\"message\":\"直播不存在\"}");
        TCAudienceActivity failed = open();
        // The dialog is looked up through the platform fragment manager, not the support one.
        waitFor(() -> failed.getFragmentManager().findFragmentByTag("loading") != null);
        LoadingDialog dialog = (LoadingDialog) failed.getFragmentManager().findFragmentByTag("loading");
        assertEquals("直播不存在", dialog.getArguments().getString("errorMsg"));

        // This reply succeeds but has no room_id or live_base, and the screen turns that into its
        // own configuration-error message.
        backend.answer("/v1/customer/village/live_show", "{\"code\":200,\"data\":{\"live_id\":\"88\",\"village_id\":\"12\","
                + "\"village_info\":{\"village_name\":\"桃源村\"}}}");
        TCAudienceActivity noRoom = open();
        waitFor(() -> noRoom.getFragmentManager().findFragmentByTag("loading") != null);
        assertEquals("直播配置错误!请退出重试",
                ((LoadingDialog) noRoom.getFragmentManager().findFragmentByTag("loading")).getArguments().getString("errorMsg"));
    }
}

/*
 * Opens the anchor's live screen with a prepared live record and a push URL, then checks it
 * against a local backend. On opening, the screen loads the live's viewer and popularity numbers.
 * Closing it and confirming sends status 2, then shows a summary dialog. Muting a chat user goes
 * from a chat row to a user dialog, then a confirm dialog, then the request, and a refused mute
 * ends in a failure toast. The camera and audio permissions and the user's own nickname are set up
 * before each test.
 */
package com.ralvonex.zhengecun.ui.main.zhibo.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.ChatMessage;
import unnamed.PlaybackInfo;
import unnamed.UserInfoBean;
import unnamed.VillageInfo;

/** The anchor's live page: its viewers, ending the live, and muting someone in its chat. */
@RunWith(RobolectricTestRunner.class)
public class TCBaseAnchorTest {

    /**
     * The controller is set by open() and destroyed in tearDown, so every test must call open().
     */
    private Backend backend;
    private ActivityController<TCBaseAnchorActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Every test needs the live_data answer, because the screen asks for it as soon as it
        // opens.
        backend = new Backend().start()
                .answer("/v1/customer/village/live_data", "{\"code\":200,\"data\":{\"live_customer_num\":12,\"live_popularity\":30}}");
        // Camera and microphone are granted up front so opening the screen needs no permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        UserInfoBean me = new UserInfoBean();
        me.nickname = "村长";
        // The anchor's own profile is stored in the app before the screen opens.
        App.getInstance().setMineInfoBean(me);
    }

    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy();
        backend.stop();
    }

    /**
     * Polls up to 1000 times at 10 ms, running main-looper tasks between checks, and asserts at
     * the end.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Skips recorded requests until one whose path starts with the given prefix. It waits up to
     * five seconds for each and returns null on the first wait that times out.
     */
    private RecordedRequest request(String path) throws InterruptedException {
        for (RecordedRequest r = backend.server.takeRequest(5, TimeUnit.SECONDS); ; r = backend.server.takeRequest(5, TimeUnit.SECONDS)) {
            if (r == null || r.getPath().startsWith(path)) return r;
        }
    }

    /**
     * Builds the intent the screen expects. The live record's id 8 is the value that shows up in
     * both requests. The village name feeds the "直播中" label, and an empty LiveBase is attached.
     */
    private TCBaseAnchorActivity open() {
        PlaybackInfo live = new PlaybackInfo();
        live.live_id = "8";
        live.title = "村晚";
        live.room_id = "r8";
        live.village_info = new VillageInfo();
        live.village_info.village_name = "柳河村";
        live.live_base = new PlaybackInfo.LiveBase();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TCBaseAnchorActivity.class)
                .putExtra("push_url", "rtmp://push/8").putExtra("live_detail", live);
        controller = Robolectric.buildActivity(TCBaseAnchorActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void theLiveShowsItsViewersAndEndingItSetsItsStatus() throws Exception {
        backend.answer("/v1/customer/village/change_live_status", "{\"code\":200,\"data\":{}}");
        TCBaseAnchorActivity screen = open();
        TextView viewers = screen.findViewById(R.id.number_watched);
        await(() -> "12".equals(viewers.getText().toString()));
        // The viewer count 12 comes from live_customer_num, and the request carried live_id 8 as a
        // query parameter.
        assertEquals("8", request("/v1/customer/village/live_data").getRequestUrl().queryParameter("live_id"));
        assertEquals("柳河村直播中", ((TextView) screen.findViewById(R.id.unbeknown)).getText().toString());

        // Closing takes two steps: the close button opens closeLiveDialog, and its confirm button
        // sends the status change.
        screen.findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.closeLiveDialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("live_id=8&status=2", request("/v1/customer/village/change_live_status").getBody().readUtf8());
        // the summary comes after the loading dialog
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("直播时长"));
        // The summary ends with the popularity number, 30, loaded when the screen opened.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith("人气 30"));
    }

    @Test
    public void aRefusedMuteIsShown() throws Exception {
        // A code 500 reply makes the mute fail. The test expects a fixed failure toast rather than
        // the server's message.
        backend.answer("/v1/customer/village/send_forbidden_msg", "{\"code\":500,\"message\":\"无权限\"}");
        TCBaseAnchorActivity screen = open();
        ChatMessage said = new ChatMessage();
        said.setCustomerId("c3");
        said.setNickname("阿花");
        said.setType(2);
        // A chat entry of type 2 from customer c3 is added straight to the screen's list, so the
        // mute targets that customer.
        screen.addMessage(said);
        shadowOf(Looper.getMainLooper()).idle();

        // Clicking row 0 opens chatUserDialog for that entry. Its block button then opens
        // tipsDialog, whose confirm sends the request.
        screen.onItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        screen.chatUserDialog.findViewById(R.id.tv_block).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.tipsDialog.findViewById(R.id.tv_confirm).performClick();
        // The form body carries the live id, the customer id and is_shut_up=1, in that order.
        assertEquals("live_id=8&customer_id=c3&is_shut_up=1", request("/v1/customer/village/send_forbidden_msg").getBody().readUtf8());
        await(() -> "禁言失败!".equals(ShadowToast.getTextOfLatestToast()));
    }
}

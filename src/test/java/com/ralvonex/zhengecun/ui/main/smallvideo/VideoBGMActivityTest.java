/*
 * Tests the background-music picker for videos against a local backend. The backend serves both
 * the music list and the file it points to. Tapping a row's use button downloads the file, and
 * tapping it again returns the name and local path as the activity result and finishes the screen.
 * A download with no answered file is expected to show a failure toast and leave the row ready to
 * try again.
 */
package com.ralvonex.zhengecun.ui.main.smallvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.main.smallvideo.videoediter.bgm.VideoBGMActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backend;

/** Choosing a video's background music: the list, a download, then using it; a failed download. */
@RunWith(RobolectricTestRunner.class)
public class VideoBGMActivityTest {

    /**
     * Set in each test when the activity is built, and destroyed in tearDown after the looper is
     * drained.
     */
    private Backend backend;
    private ActivityController<VideoBGMActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        // music_url points at the same local server, so the download also goes through the backend
        // and can be made to succeed or fail per test.
        backend.answer("/v1/customer/bgm/list", "{\"code\":200,\"data\":{\"data\":[{\"music_name\":\"春耕\",\"music_url\":\""
                + backend.server.url("/m1.mp3") + "\"}]}}");
    }

    @After
    public void tearDown() throws Exception {
        // Pending main-thread work is run before the activity is destroyed so none of it is left
        // running after teardown.
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy();
        backend.stop();
    }

    /**
     * Polls up to 1000 times at 10 ms, about ten seconds, running main-looper tasks between
     * checks. It asserts at the end.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Lays out the list at 480 by 800 so its first row exists. It returns that row's use button,
     * looked up again on each call because the row can be rebound.
     */
    private static TextView useButton(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(0).findViewById(R.id.btn_music_use);
    }

    @Test
    public void aMusicIsDownloadedThenUsed() throws Exception {
        // Answering the file path lets the download succeed. The failure test leaves this path
        // unanswered.
        backend.answer("/m1.mp3", "ID3-music");
        controller = Robolectric.buildActivity(VideoBGMActivity.class).setup();
        VideoBGMActivity screen = controller.get();
        RecyclerView list = screen.musicRefreshLayout.getRecyclerView();
        await(() -> list.getAdapter().getItemCount() == 1);
        useButton(list).performClick();
        // A down_status of 3 is the state in which the button reads 使用.
        await(() -> screen.musicList.get(0).down_status == 3);
        assertEquals("使用", useButton(list).getText().toString());

        useButton(list).performClick();
        // The second tap hands back the chosen music as the activity result. bgm_path ends with
        // the music name plus .mp3.
        Intent chosen = shadowOf(screen).getResultIntent();
        assertEquals("春耕", chosen.getStringExtra("bgm_name"));
        assertTrue(chosen.getStringExtra("bgm_path").endsWith("春耕.mp3"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFailedDownloadIsShownAndCanBeTriedAgain() throws Exception {
        controller = Robolectric.buildActivity(VideoBGMActivity.class).setup();
        VideoBGMActivity screen = controller.get();
        RecyclerView list = screen.musicRefreshLayout.getRecyclerView();
        await(() -> list.getAdapter().getItemCount() == 1);
        useButton(list).performClick();
        await(() -> "音乐下载失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the row's down_status is 1, the state the test treats as ready to try
        // again.
        assertEquals(1, screen.musicList.get(0).down_status);
    }
}

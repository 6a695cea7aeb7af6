package com.ralvonex.zhengecun.ui.main.smallvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.index.selectvillage.SelectVillageActivity;
import com.ralvonex.zhengecun.ui.main.smallvideo.videojion.TCVideoTripleScreenActivity;
import com.ralvonex.zhengecun.ui.main.smallvideo.videopublish.TCVideoPublisherActivity;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublish;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.UploadZone;
import unnamed.VideoVillageEvent;

/** A recorded video is published to the village chosen for it, through its upload signature. */
@RunWith(RobolectricTestRunner.class)
public class VideoPublishTest {

    private Backend backend;
    private File video;
    private File cover;
    private ActivityController<TCVideoPublisherActivity> controller;

    @Before
    public void setUp() throws Exception {
        // token is for the cover upload, /upload stands for the upload zone, signature is asked
        // before the video goes up, and /vod returns the id and URL used in the create body.
        backend = new Backend().start()
                .answer("/v1/common/file/return_token", "{\"code\":200,\"data\":{\"upload_token\":\"up\"}}")
                .answer("/upload", "{}")
                .answer("/v1/common/tencent/signature", "{\"code\":200,\"data\":{\"signature\":\"sig9\"}}")
                .answer("/vod", "{\"videoId\":\"f1\",\"videoURL\":\"https://vod.example/f1.mp4\",\"coverURL\":\"https://vod.example/f1.jpg\"}");
        // Point the upload zone and the VOD upload at the mock server through system properties.
        System.setProperty(UploadZone.URL_PROPERTY, backend.server.url("/upload").toString());
        System.setProperty(TXUGCPublish.VOD_URL_PROPERTY, backend.server.url("/vod").toString());
        video = File.createTempFile("video", ".mp4");
        cover = File.createTempFile("cover", ".jpg");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
    }

    @After
    public void tearDown() throws Exception {
        // The template test never opens the publisher, so controller can be null.
        if (controller != null) controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty(TXUGCPublish.VOD_URL_PROPERTY);
        video.delete();
        cover.delete();
        backend.stop();
    }

    /**
     * Allows 1000 tries of 10 ms, about 10 s, running the main looper between them.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The next request to {@code path}; the main looper runs meanwhile, as the answers come back to it. */
    private RecordedRequest request(String path) throws InterruptedException {
        // Up to 500 polls of 10 ms, about 5 s. A quiet poll runs the main looper, and requests to
        // other paths are taken and dropped, so paths must be asked for in the order they are
        // sent. The failure names the path and the last toast.
        for (int i = 0; i < 500; i++) {
            RecordedRequest r = backend.server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (r == null) shadowOf(Looper.getMainLooper()).idle();
            else if (r.getPath().startsWith(path)) return r;
        }
        throw new AssertionError(path + " was not asked; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** Opens the publish screen as the recorder hands its file on, and chooses the village as the village list does. */
    private TCVideoPublisherActivity openWithVillage(String sync) throws Exception {
        // Set before opening, since choosing the village asks check_sync at once.
        backend.answer("/v1/customer/share/check_sync", "{\"code\":200,\"data\":{\"is_ok\":\"" + sync + "\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TCVideoPublisherActivity.class)
                .putExtra("key_video_editer_path", video.getPath()).putExtra("coverpath", cover.getPath());
        controller = Robolectric.buildActivity(TCVideoPublisherActivity.class, intent).setup();
        TCVideoPublisherActivity screen = controller.get();
        // Opening the screen starts the cover upload, whose token request mentions the cover.
        assertTrue(request("/v1/common/file/return_token").getBody().readUtf8().contains("cover"));

        screen.findViewById(R.id.ugckit_ll_village).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectVillageActivity.class.getName(), chooser.getComponent().getClassName());
        // The village list is opened with type 5.
        assertEquals(5, chooser.getIntExtra("type", 0));
        // The chosen village arrives as an EventBus event, as the list posts it: "c7" ends up as
        // code_id and "7" as village_id.
        EventBus.getDefault().post(new VideoVillageEvent("c7", "7", "柳河村"));
        assertEquals("柳河村", ((TextView) screen.findViewById(R.id.villageNameTv)).getText().toString());
        assertEquals("7", request("/v1/customer/share/check_sync").getRequestUrl().queryParameter("village_id"));
        // Lets the check_sync answer be applied to the screen before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void theVideoIsUploadedWithItsSignatureAndPublishedToTheChosenVillage() throws Exception {
        backend.answer("/v1/customer/share/create", "{\"code\":200,\"data\":{}}");
        // With "N" the publish goes to share/create; with "Y" it goes to create_ext and the sync
        // box is checked.
        TCVideoPublisherActivity screen = openWithVillage("N");
        screen.publisherView.descEditText.setText("秋收");
        screen.findViewById(R.id.ugckit_publish).performClick();

        request("/v1/common/tencent/signature");
        // The signature is fetched first and then sent with the VOD upload.
        assertTrue(request("/vod").getBody().readUtf8().contains("sig9"));
        String sent = request("/v1/customer/share/create").getBody().readUtf8();
        // village_id comes first, then the form-encoded title.
        assertTrue(sent, sent.startsWith("village_id=7&title=%E7%A7%8B%E6%94%B6&"));
        // video_src is the /vod answer's videoURL, URL-encoded, and file_id is its videoId.
        assertTrue(sent, sent.contains("video_src=https%3A%2F%2Fvod.example%2Ff1.mp4&file_id=f1&"));
        assertTrue(sent, sent.contains("code_id=c7"));
        await(() -> "发布成功,请耐心等待视频审核".equals(ShadowToast.getTextOfLatestToast()));
        // The screen finishes only after a delayed step; one second of main-looper time lets it
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aVillageThatSyncsGetsTheVideoInItsDynamicsAndARefusalIsShown() throws Exception {
        backend.answer("/v1/customer/share/create_ext", "{\"code\":500,\"message\":\"村庄未开通动态\"}");
        TCVideoPublisherActivity screen = openWithVillage("Y");
        // is_ok "Y" checks the sync box once check_sync has answered.
        await(() -> screen.publisherView.checkBox.isChecked());
        screen.findViewById(R.id.ugckit_publish).performClick();

        String sent = request("/v1/customer/share/create_ext").getBody().readUtf8();
        // Syncing sends is_dynamic=0 and object_type=1 right after village_id and type_id.
        assertTrue(sent, sent.startsWith("village_id=7&type_id=0&object_type=1&is_dynamic=0&"));
        await(() -> "村庄未开通动态".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal shows the server's message and keeps the screen open.
        assertFalse(screen.isFinishing());

        // after the refusal the user can try again: a second tap asks for a fresh signature
        screen.findViewById(R.id.ugckit_publish).performClick();
        // Each tap asks for a signature again, so the retry goes through the whole chain.
        request("/v1/common/tencent/signature");
        request("/v1/customer/share/create_ext");
    }

    @Test
    public void aTemplateVideoGoesOnToPublishingUnchanged() {
        // No network here: the template screen only hands the video path on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TCVideoTripleScreenActivity.class).putExtra("key_video_editer_path", video.getPath());
        TCVideoTripleScreenActivity template = Robolectric.buildActivity(TCVideoTripleScreenActivity.class, intent).setup().get();
        template.findViewById(R.id.tv_triple_next).performClick();
        Intent next = shadowOf(template).getNextStartedActivity();
        assertEquals(TCVideoPublisherActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(video.getPath(), next.getStringExtra("key_video_editer_path"));
    }
}

package com.ralvonex.zhengecun.ui.invillage.fillageservice;

import static com.ralvonex.zhengecun.ui.invillage.fillageservice.ConsultationTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.service.MusicService;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.music.MusicActivity;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.music.SongDetailActivity;
import testhost.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    @Test
    public void villageSongsListThenASongPlaysThroughTheMusicService() throws Exception {
        Backend backend = new Backend().start();
        backend.answer("/v1/customer/music/list", "{\"code\":200,\"data\":{\"list\":["
                + "{\"title\":\"茉莉花\",\"duration\":180000,\"url\":\"http://music.example/1.mp3\"},"
                + "{\"title\":\"山歌好比春江水\",\"duration\":200000,\"url\":\"http://music.example/2.mp3\"}]}}");
        // ShadowMediaPlayer needs media info registered for a data source before it can play it.
        // This registers 200000 ms of duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://music.example/2.mp3"), new ShadowMediaPlayer.MediaInfo(200000, 0));
        // The service is created before the screens so the song choice has a running service to
        // play through.
        MusicService service = Robolectric.buildService(MusicService.class).create().get();

        HostActivity opener = Robolectric.buildActivity(HostActivity.class).setup().get();
        MusicActivity.start(opener);
        MusicActivity music = Robolectric.buildActivity(MusicActivity.class, shadowOf(opener).getNextStartedActivity()).setup().get();
        RecyclerView songs = music.rvMusic;
        waitFor(() -> songs.getAdapter().getItemCount() == 2);
        songs.measure(0, 0);
        songs.layout(0, 0, 480, 800);
        assertEquals("茉莉花", ((TextView) songs.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, music.playBarBottom.getVisibility());

        songs.getChildAt(1).performClick();
        Intent open = shadowOf(music).getNextStartedActivity();
        // The clicked row's adapter position travels to the detail page as "position".
        assertEquals(1, open.getIntExtra("position", -1));
        SongDetailActivity detail = Robolectric.buildActivity(SongDetailActivity.class, open).setup().get();
        assertEquals("山歌好比春江水", detail.titleView.getText().toString());
        // The status changes from 0 to 1 only after the play button below is pressed.
        waitFor(() -> MusicService.getStatus() == 0);
        assertEquals(1, MusicService.getCurrentNumber());
        assertEquals("山歌好比春江水", music.playBarSongName.getText().toString());

        detail.playButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, MusicService.getStatus());
        service.onDestroy();
        backend.stop();
    }

    @Test
    public void nextAndPreviousWrapAroundThePlayList() {
        java.util.List<unnamed.SongInfo> list = new java.util.ArrayList<>();
        for (int i = 0; i < 3; i++) {
            unnamed.SongInfo song = new unnamed.SongInfo();
            song.url = "http://music.example/" + i + ".mp3";
            // Each URL needs its own media info for the shadow player.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.url), new ShadowMediaPlayer.MediaInfo(1000, 0));
            list.add(song);
        }
        // The songs are set before the service is created.
        unnamed.SongProvider.setSongs(list);
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        // Starting at song 2 of three, control 4 wraps to 0, and two control 5 calls step back 0 →
        // 2 → 1.
        service.control(0, new Intent().putExtra("number", 2));
        service.control(4, new Intent());
        assertEquals(0, MusicService.getCurrentNumber());
        service.control(5, new Intent());
        service.control(5, new Intent());
        assertEquals(1, MusicService.getCurrentNumber());
        service.onDestroy();
    }
}

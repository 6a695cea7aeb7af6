/*
 * Keeps one MediaPlayer in static fields together with the play and stop icons of the row it
 * belongs to, so starting any clip first releases the one before. The row's icons swap while it
 * plays and swap back on release, on completion or on a failed start. Playback starts once
 * asynchronous preparation ends.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;

/** Plays one voice or sound clip at a time; a row shows its stop mark while it plays. */
public class AudioPlayer {

    private static MediaPlayer player;
    private static ImageView playingStart;
    private static ImageView playingStop;

    public static void play(Context activity, String path, ImageView start, ImageView stop, boolean stopIfPlaying) {
        // A press counts as the same row when a player exists and the start icon matches; with
        // stopIfPlaying set, pressing a playing row again only stops it.
        boolean same = player != null && start == playingStart;
        release();
        if (same && stopIfPlaying) {
            return;
        }
        playingStart = start;
        playingStop = stop;
        showPlaying(true);
        player = new MediaPlayer();
        player.setOnPreparedListener(MediaPlayer::start);
        // On completion, release restores this row's icons and clears the static fields.
        player.setOnCompletionListener(mp -> release());
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            ToastUtil.show(activity, "该文件已失效!");
            release();
        }
    }

    /** A clip with no row of its own to mark. */
    public static void play(Context activity, String path) {
        play(activity, path, null, null, false);
    }

    public static void stop() {
        release();
    }

    public static void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        showPlaying(false);
        // The icons are cleared only after the stop mark is hidden, so later calls never touch a
        // row that is no longer playing.
        playingStart = playingStop = null;
    }

    private static void showPlaying(boolean playing) {
        if (playingStart != null) {
            playingStart.setVisibility(playing ? View.GONE : View.VISIBLE);
        }
        if (playingStop != null) {
            playingStop.setVisibility(playing ? View.VISIBLE : View.GONE);
        }
    }
}

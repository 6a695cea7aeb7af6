/*
 * Each call makes a new MediaPlayer for the given address and prepares it asynchronously. Once
 * prepared, playback starts and the icon turns selected; on completion the icon is deselected and
 * the player released. If setting the source or starting preparation throws, the player is
 * released and a toast is shown.
 */
package unnamed;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;

/** Plays a chat's voice note (its content is the recording's address); the note's icon is selected while it plays. */
public class ContentPopupMenu {

    private final ImageView icon;
    private final Activity activity;

    public ContentPopupMenu(ImageView icon, Activity activity) {
        this.icon = icon;
        this.activity = activity;
    }

    public void show(String content) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(content);
            player.setOnPreparedListener(p -> {
                icon.setSelected(true);
                p.start();
            });
            player.setOnCompletionListener(p -> {
                icon.setSelected(false);
                p.release();
            });
            // prepareAsync returns at once, so show() does not wait for the recording to load.
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            player.release();
            Toast.makeText(activity, "语音播放失败", Toast.LENGTH_SHORT).show();
        }
    }
}

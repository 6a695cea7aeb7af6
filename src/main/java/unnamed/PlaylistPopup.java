/*
 * Builds a list popup of song titles in the constructor and shows it on demand. A tap broadcasts a
 * control intent with the tapped index, then closes the popup.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ralvonex.zhengecun.service.MusicService;

import java.util.ArrayList;
import java.util.List;

/** The play list laid over the song's page; a tap plays that song. */
public class PlaylistPopup {

    private final PopupWindow window;

    public PlaylistPopup(Activity activity) {
        window = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        List<String> titles = new ArrayList<>();
        // Titles are read once here, so the list keeps the song order of that moment; a tapped
        // position is an index into that order.
        for (SongInfo song : SongProvider.getSongs()) {
            titles.add(song.getTitle());
        }
        ListView list = new ListView(activity);
        list.setBackgroundColor(0xFFFFFFFF);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The extra named number carries the tapped position, so the third row sends 2; the
            // command extra is fixed.
            activity.sendBroadcast(new Intent(MusicService.ACTION_CONTROL).putExtra("command", 0).putExtra("number", position));
            window.dismiss();
        });
        window.setContentView(list);
        // Focusable together with outside-touchable lets a touch outside the popup close it.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        window.showAtLocation(parent, gravity, x, y);
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The play list: the songs the music screen loaded, which the player and its screens share. */
public class SongProvider {

    /**
     * One static list for the whole process; getSongs returns it live, not a copy.
     */
    private static final List<SongInfo> songs = new ArrayList<>();

    public static List<SongInfo> getSongs() {
        return songs;
    }

    public static SongInfo getSong(int position) {
        return songs.get(position);
    }

    public static void setSongs(List<SongInfo> list) {
        // Entries are copied in after clearing, so the caller's list stays separate; a null list
        // throws.
        songs.clear();
        songs.addAll(list);
    }
}

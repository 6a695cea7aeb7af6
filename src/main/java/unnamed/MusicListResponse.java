/*
 * Holds the music list a response returns, as SongInfo items.
 */
package unnamed;

import java.util.List;

public class MusicListResponse {
    public List<SongInfo> list;
}

package unnamed;

/** A song of the village music list: its title, cover, length (ms) and file. */
public class SongInfo {
    public String id;
    public String title;
    public String image;
    /**
     * Milliseconds as an int: up to about 24.8 days before it overflows.
     */
    public int duration;
    public String url;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getDuration() {
        return duration;
    }

    public String getUrl() {
        return url;
    }
}

package unnamed;

/** The village's news of the day, shown once in a popup. */
public class HotVillageInfo {
    public int id;
    public String title;
    public String image;
    public String url;
}

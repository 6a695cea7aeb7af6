package unnamed;

/** A store as its window and a good's page show it. */
public class StoreInfo {
    public String id;
    public String store_name;
    public String store_logo;
    public String store_face_image;
    /**
     * store_score is fractional and store_collect is a whole count.
     */
    public float store_score;
    public int store_collect;
}

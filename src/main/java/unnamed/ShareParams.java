/*
 * Gathers the fields of an in-app share link and turns them into JSON with Gson in toString, so
 * the field names become the JSON keys (customer_id, live_type, ssg_id and the rest).
 */
package unnamed;

import com.google.gson.Gson;

/** What an in-app share link carries, written as JSON: who shares, what kind of thing, and which one. */
public class ShareParams {
    public String customer_id;
    public String app;
    public int type;
    public String id;
    public String village_id;
    public int live_type;
    public String ssg_id;
    public String ems_id;

    public ShareParams(String customerId, String app, int type, String id, String villageId, int liveType, String ssgId) {
        // The seven-argument form leaves ems_id null; Gson leaves out null fields by default, so
        // such a link has no ems_id key.
        this(customerId, app, type, id, villageId, liveType, ssgId, null);
    }

    public ShareParams(String customerId, String app, int type, String id, String villageId, int liveType, String ssgId, String emsId) {
        this.customer_id = customerId;
        this.app = app;
        this.type = type;
        this.id = id;
        this.village_id = villageId;
        this.live_type = liveType;
        this.ssg_id = ssgId;
        this.ems_id = emsId;
    }

    @Override
    public String toString() {
        // A new Gson is created on every call, and the JSON includes all eight fields that are not
        // null.
        return new Gson().toJson(this);
    }
}

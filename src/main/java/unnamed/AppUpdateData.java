package unnamed;

/** The newest version of the app: where its package is, its code and name, what changed, whether it is forced. */
public class AppUpdateData {
    public String android_url;
    public int version_code;
    public String version_name;
    public String content;
    public boolean is_force_update;
}

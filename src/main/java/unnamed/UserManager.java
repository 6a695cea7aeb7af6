/*
 * One shared object holds the session. The login flag, the own and chosen village, the station
 * (relay) and the coordinates live only in memory. The token, user ids, names, phone, place ids
 * and address are read from and written to the App's stored values. Several getters and setters
 * are aliases over one field. For example, setRelayId and setStationId change the same id.
 */
package unnamed;

import com.ralvonex.zhengecun.application.App;

/** The signed-in user and the village, relay station and place chosen in this run. */
public class UserManager {

    /**
     * Created when the class loads, so getInstance always returns this one object.
     */
    private static final UserManager INSTANCE = new UserManager();

    /**
     * Never stored, so it is false after each process start until one of the setters below sets
     * it.
     */
    private boolean login;
    private boolean nonWifiPlay;
    private String villageId, villageName, selectedVillageId, selectedVillageName;
    private String stationId, stationName;
    private String longitude, latitude;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() { return login; }

    /**
     * isLogin and isLoggedIn read the same flag, and setLogin, setLoginState and setLoggedIn all
     * write it.
     */
    public boolean isLoggedIn() { return login; }

    public void setLogin(boolean login) { this.login = login; }

    public void setLoginState(boolean login) { this.login = login; }

    public void setLoggedIn(boolean login) { this.login = login; }

    /**
     * Each stored getter passes an empty string as the fallback for a key that has no value.
     */
    public String getToken() { return App.getString("token", ""); }

    public String getUserId() { return App.getString("customer_id", ""); }

    public String getCustomerId() { return getUserId(); }

    public String getUserName() { return App.getString("mynickname", ""); }

    public String getName() { return getUserName(); }

    public String getUid() { return getUserId(); }

    public String getPhone() { return App.getString("mobile", ""); }

    /** The user's own village, town and district, for lists limited to them. */
    public String getVillage() { return villageId; }

    /**
     * getVillage returns the in-memory village id, while the town and district come from the
     * stored keys that setTownId and setAreaId write.
     */
    public String getTown() { return App.getString("town_id", ""); }

    public String getDistrict() { return App.getString("area_id", ""); }

    public String getVillageId() { return villageId; }

    public void setVillageId(String villageId) { this.villageId = villageId; }

    public String getVillageName() { return villageName; }

    /** This build's version name, as the share links carry it. */
    public String getAppVersion() {
        try {
            // Reads versionName from this app's own package info; the checked
            // NameNotFoundException falls back to an empty string.
            return App.getInstance().getPackageManager().getPackageInfo(App.getInstance().getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public void setVillageName(String villageName) { this.villageName = villageName; }

    public void setSelectedVillageId(String id) { selectedVillageId = id; }

    public void setSelectedVillageName(String name) { selectedVillageName = name; }

    /**
     * Clears only the chosen village and leaves the user's own villageId and villageName in place.
     */
    public void clearSelectedVillage() {
        selectedVillageId = null;
        selectedVillageName = null;
    }

    public String getStationId() { return stationId; }

    public void setStationId(String stationId) { this.stationId = stationId; }

    public String getStationName() { return stationName; }

    public void setStationName(String stationName) { this.stationName = stationName; }

    /** The relay station is the group goods' pickup station: one id and name under both names. */
    public String getRelayId() { return stationId; }

    /**
     * Relay and station share one pair of fields, so setting a relay overwrites the station and
     * the other way round.
     */
    public void setRelayId(String relayId) { this.stationId = relayId; }

    public void setRelayTitle(String relayTitle) { this.stationName = relayTitle; }

    public void setLongitude(String longitude) { this.longitude = longitude; }

    public void setLatitude(String latitude) { this.latitude = latitude; }

    /** The chosen village's places and mail score, kept where the screens read them (town_id, area_id). */
    public void setProvinceId(String id) { App.putString("province_id", id); }

    public void setCityId(String id) { App.putString("city_id", id); }

    public void setAreaId(String id) { App.putString("area_id", id); }

    public void setTownId(String id) { App.putString("town_id", id); }

    public void setEmsId(String id) { App.putString("ems_id", id); }

    public void setEmsName(String name) { App.putString("ems_name", name); }

    public void setMailScore(int score) { App.putInt("mail_score", score); }

    public void setAddress(String address) { App.putString("address", address); }

    public String getAddress() { return App.getString("address", ""); }

    /**
     * Kept as 1 or 0 under is_village_admin rather than as a boolean.
     */
    public void setVillageAdmin(boolean admin) { App.putInt("is_village_admin", admin ? 1 : 0); }

    public void setNonWifiPlay(boolean nonWifiPlay) { this.nonWifiPlay = nonWifiPlay; }

    /**
     * True until setNonWifiPlay(true). The flag lives in memory, so the tip is due again after a
     * restart.
     */
    public boolean shouldTipNonWifi() { return !nonWifiPlay; }

    /** Signs out: forgets the user and the village chosen. */
    public void clear() {
        login = false;
        // Only the login flag and the village and station fields reset here. The token,
        // customer_id and the other stored values stay, and so do the coordinates and the non-wifi
        // flag.
        villageId = villageName = stationId = stationName = null;
        clearSelectedVillage();
    }

    public String getShareId() { return App.getString("share_id", ""); }

    public String getAdviserTel() { return App.getString("adviser_tel", ""); }
}

/*
 * Carries a chosen place: a display name, the full address, and latitude and longitude, all kept
 * as strings. The fields are public and can also be read through getters.
 */
package unnamed;

/** A place was chosen for a video: the publish screen names it. */
public class LocationSelectedEvent {
    public String aliasAddress, realAddress, lat, lon;

    public LocationSelectedEvent(String aliasAddress, String realAddress, String lat, String lon) {
        this.aliasAddress = aliasAddress;
        this.realAddress = realAddress;
        this.lat = lat;
        this.lon = lon;
    }

    public String getAliasAddress() {
        return aliasAddress;
    }

    public String getRealAddress() {
        return realAddress;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }
}

/*
 * Builds a navigation URI for AMap or Baidu Maps and opens it only in that app, after checking
 * that the app is installed; if the app is missing, a short toast is shown instead. share sends
 * the name, the address and an AMap marker link as plain text through the system chooser.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

/** Hands a place to the map apps on the phone (AMap, Baidu Maps) for navigation, or shares it as text. */
public class NavigationHelper {

    public static void navigateToAmap(Context context, double longitude, double latitude, String name, String address) {
        open(context, "com.autonavi.minimap", "高德地图", "amapuri://route/plan/?dlat=" + latitude + "&dlon=" + longitude
                + "&dname=" + Uri.encode(name) + "&dev=0&t=0");
    }

    public static void navigateToBaidu(Context context, double longitude, double latitude, String name, String address) {
        // latlng puts latitude first, and coord_type=gcj02 declares that the coordinates are in
        // the GCJ-02 system.
        open(context, "com.baidu.BaiduMap", "百度地图", "baidumap://map/direction?destination=name:" + Uri.encode(name)
                + "|latlng:" + latitude + "," + longitude + "&coord_type=gcj02&mode=driving");
    }

    public static void share(Context context, double longitude, double latitude, String name, String address, String appName) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                name + "\n" + address + "\nhttps://uri.amap.com/marker?position=" + longitude + "," + latitude
                        + "&name=" + Uri.encode(name) + "&src=" + Uri.encode(appName));
        context.startActivity(Intent.createChooser(intent, "分享位置"));
    }

    private static void open(Context context, String packageName, String appName, String uri) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // exception is how installation is tested.
            context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(context, "您尚未安装" + appName, Toast.LENGTH_SHORT).show();
            return;
        }
        // setPackage limits the intent to that app, so no other handler of the scheme is offered.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName));
    }
}

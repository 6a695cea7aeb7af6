package unnamed;

import com.blankj.utilcode.util.AppUtils;

/** This build's version, as the settings and about screens show and compare it. */
public class AppVersionUtils {

    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }

    public static int getVersionCode() {
        return AppUtils.getAppVersionCode();
    }
}

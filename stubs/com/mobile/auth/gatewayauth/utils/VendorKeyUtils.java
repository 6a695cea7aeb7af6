/* Stand-in for the one-tap sign-in SDK's internals (com.mobile.auth.gatewayauth, not served): which carrier a vendor key names */
package com.mobile.auth.gatewayauth.utils;

public final class VendorKeyUtils {

    public static final int CHINA_MOBILE = 1;
    public static final int CHINA_UNICOM = 2;
    public static final int CHINA_TELECOM = 3;
    public static final int UNKNOWN = 4;

    private VendorKeyUtils() {
    }

    public static int getVendorType(String vendorKey) {
        if (vendorKey == null) return UNKNOWN;
        if (vendorKey.startsWith("cm")) return CHINA_MOBILE;
        if (vendorKey.startsWith("cu")) return CHINA_UNICOM;
        if (vendorKey.startsWith("ct")) return CHINA_TELECOM;
        return UNKNOWN;
    }
}

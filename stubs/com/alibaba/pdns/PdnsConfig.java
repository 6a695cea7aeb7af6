/* Stand-in for the Alibaba public DNS SDK (com.alibaba.pdns, not served): where its log files go and which SDK version writes them */
package com.alibaba.pdns;

public class PdnsConfig {

    public static String logDir = System.getProperty("java.io.tmpdir");
    public static String versionName = "1.0";

    public static String getLogDir() {
        return logDir;
    }

    public static String getVersionName() {
        return versionName;
    }
}

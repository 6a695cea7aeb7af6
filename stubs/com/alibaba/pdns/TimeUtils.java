/* Stand-in for the Alibaba public DNS SDK (com.alibaba.pdns, not served): log time stamps */
package com.alibaba.pdns;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String formatTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(timeMillis));
    }
}

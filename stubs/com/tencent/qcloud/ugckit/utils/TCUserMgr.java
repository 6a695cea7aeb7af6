/* Stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit; not published): the demo's user manager; no one signs in to Tencent's demo server here, so the user id is empty */
package com.tencent.qcloud.ugckit.utils;

public final class TCUserMgr {

    private static final TCUserMgr INSTANCE = new TCUserMgr();

    public static TCUserMgr getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return "";
    }
}

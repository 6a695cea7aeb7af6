/*
 * Stand-in for Umeng's deep-link service (com.umeng.umlink, not served). There is no link
 * server here: a link Uri is handed back as its path and query parameters, and a fresh
 * install has no install parameters.
 */
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;

public class MobclickLink {

    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        HashMap<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        listener.onLink(uri.getPath() == null ? "" : uri.getPath(), params);
    }

    /**
     * onError is never called here, unlike Umeng's real service.
     */
    public static void getInstallParams(Context context, boolean clipboard, UMLinkListener listener) {
        listener.onInstall(new HashMap<>(), Uri.EMPTY);
    }
}

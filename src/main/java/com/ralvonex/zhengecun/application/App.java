package com.ralvonex.zhengecun.application;

import android.app.Application;
import android.content.SharedPreferences;

import com.tencent.qcloud.ugckit.UGCKit;

import unnamed.UserInfoBean;
import unnamed.UserManager;

/**
 * The application: its instance, and the app's one preference store under the several
 * names that the screens read and write it by.
 */
public class App extends Application {

    public static App instance;
    /** The signed-in user's own details, as the mine tab last loaded them. */
    private UserInfoBean mineInfoBean = new UserInfoBean();
    /**
     * Set only in onCreate. Every static getter and put below throws NullPointerException if it is
     * called before then.
     */
    private static SharedPreferences prefs;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        UGCKit.init(this);
        prefs = getSharedPreferences("app", MODE_PRIVATE);
        // isFirstInApp defaults to 1, so a first start restores nothing. Once 0 is stored, every
        // start restores the login state.
        if (getInt("isFirstInApp", 1) == 0) {
            onPrivacyAgreed();
        }
    }

    public UserInfoBean getMineInfoBean() {
        return mineInfoBean;
    }

    public void setMineInfoBean(UserInfoBean mineInfoBean) {
        this.mineInfoBean = mineInfoBean;
    }

    public static App getInstance() {
        return instance;
    }

    /** Once the privacy terms are agreed (and on each start after): the signed-in state comes back. */
    public void onPrivacyAgreed() {
        UserManager.getInstance().setLogin(getBoolean("isLogin", false));
    }

    public static SharedPreferences getPrefs() {
        return prefs;
    }

    public static SharedPreferences getPreferences() {
        return prefs;
    }

    public static int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public static String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public static void putInt(String key, int value) {
        // apply() writes to disk in the background. Reads see the new value at once.
        prefs.edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** Stores an Integer as int, a Boolean as boolean, anything else as its text. */
    public static void put(String key, Object value) {
        // Example: put("n", 3L) stores the text "3", which must then be read with getString, not
        // getInt.
        if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            prefs.edit().putBoolean(key, (Boolean) value).apply();
        } else {
            // A null value goes to putString(null), which SharedPreferences treats as removing the
            // key, so later reads return their default.
            putString(key, value == null ? null : String.valueOf(value));
        }
    }

    public static int get(String key, int def) { return getInt(key, def); }

    public static int getPrefInt(String key, int def) { return getInt(key, def); }

    public static int getSpInt(String key, int def) { return getInt(key, def); }

    public static int getPreference(String key, int def) { return getInt(key, def); }

    public static String getPrefString(String key, String def) { return getString(key, def); }

    public static String getPref(String key, String def) { return getString(key, def); }

    public static String getSpValue(String key, String def) { return getString(key, def); }

    public static String getPreference(String key, String def) { return getString(key, def); }

    public static void putPrefInt(String key, int value) { putInt(key, value); }

    public static void putPrefString(String key, String value) { putString(key, value); }

    public static void putPref(String key, String value) { putString(key, value); }
}

/*
 * Wraps an ImmersionBar made for one activity and offers its settings under several names. Every
 * setter forwards to that ImmersionBar and returns this, so calls chain. The settings take effect
 * only when init, apply or show calls the bar's init, so that call must come last.
 */
package unnamed;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/** ImmersionBar (status and navigation bar set-up) under the names the screens chain. */
public class StatusBarConfig {

    /**
     * Made once by the constructor; every setter and init act on it.
     */
    private final ImmersionBar bar;

    private StatusBarConfig(Activity activity) {
        bar = ImmersionBar.with(activity);
    }

    /**
     * create and from only call this.
     */
    public static StatusBarConfig with(Activity activity) { return new StatusBarConfig(activity); }

    public static StatusBarConfig create(Activity activity) { return with(activity); }

    public static StatusBarConfig from(Activity activity) { return with(activity); }

    public StatusBarConfig fitsSystemWindows(boolean fits) {
        bar.fitsSystemWindows(fits);
        return this;
    }

    /**
     * colorRes goes to ImmersionBar as a color resource id, together with the alpha.
     */
    public StatusBarConfig statusBarColor(int colorRes, float alpha) {
        bar.statusBarColor(colorRes, alpha);
        return this;
    }

    public StatusBarConfig statusBarDarkFont(boolean dark) {
        bar.statusBarDarkFont(dark);
        return this;
    }

    public StatusBarConfig navigationBarDarkIcon(boolean dark) {
        bar.navigationBarDarkIcon(dark);
        return this;
    }

    public StatusBarConfig navigationBarEnable(boolean enable) {
        bar.navigationBarEnable(enable);
        return this;
    }

    public StatusBarConfig keyboardEnable(boolean enable) {
        bar.keyboardEnable(enable);
        return this;
    }

    public StatusBarConfig fullScreen(boolean full) {
        bar.fullScreen(full);
        return this;
    }

    /**
     * false leaves the status bar as earlier settings made it; only true calls ImmersionBar's
     * transparentStatusBar.
     */
    public StatusBarConfig transparentStatusBar(boolean transparent) {
        if (transparent) {
            bar.transparentStatusBar();
        }
        return this;
    }

    /**
     * Each of the methods below forwards to one of the setters above and passes the argument on
     * unchanged.
     */
    public StatusBarConfig setFitsSystemWindows(boolean fits) { return fitsSystemWindows(fits); }

    public StatusBarConfig setFitStatusBar(boolean fits) { return fitsSystemWindows(fits); }

    public StatusBarConfig setStatusBarColor(int colorRes, float alpha) { return statusBarColor(colorRes, alpha); }

    public StatusBarConfig setBarColor(int colorRes, float alpha) { return statusBarColor(colorRes, alpha); }

    public StatusBarConfig setBackground(int colorRes, float alpha) { return statusBarColor(colorRes, alpha); }

    public StatusBarConfig setColor(int colorRes, float alpha) { return statusBarColor(colorRes, alpha); }

    public StatusBarConfig setDarkFont(boolean dark) { return statusBarDarkFont(dark); }

    public StatusBarConfig setStatusBarDarkFont(boolean dark) { return statusBarDarkFont(dark); }

    public StatusBarConfig darkFont(boolean dark) { return statusBarDarkFont(dark); }

    public StatusBarConfig darkStatusBarText(boolean dark) { return statusBarDarkFont(dark); }

    public StatusBarConfig setLightMode(boolean light) { return statusBarDarkFont(light); }

    public StatusBarConfig setKeyboardEnable(boolean enable) { return keyboardEnable(enable); }

    public StatusBarConfig setKeyboardEnabled(boolean enable) { return keyboardEnable(enable); }

    public StatusBarConfig setFullScreen(boolean full) { return fullScreen(full); }

    public StatusBarConfig setImmersive(boolean immersive) { return fullScreen(immersive); }

    public StatusBarConfig transparent(boolean transparent) { return transparentStatusBar(transparent); }

    public StatusBarConfig setTransparent(boolean transparent) { return transparentStatusBar(transparent); }

    /**
     * Applies everything set so far; apply and show only call this.
     */
    public void init() {
        bar.init();
    }

    public void apply() { init(); }

    public void show() { init(); }
}

package unnamed;

import android.app.Activity;
import android.webkit.WebView;

/** The "android" object a good's description page sees (its page calls nothing yet). */
public class JsBridge {

    public final Activity activity;
    public final WebView webView;

    /**
     * The activity and the web view are held for as long as the bridge lives.
     */
    public JsBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }
}

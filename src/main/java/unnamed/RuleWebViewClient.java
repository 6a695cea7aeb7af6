package unnamed;

import android.app.Activity;
import android.webkit.WebViewClient;

/** Shows a rules page in its own WebView; links stay in it. */
public class RuleWebViewClient extends WebViewClient {

    public final Activity activity;

    /**
     * Nothing is overridden, so WebViewClient's default handling applies.
     */
    public RuleWebViewClient(Activity activity) {
        this.activity = activity;
    }
}

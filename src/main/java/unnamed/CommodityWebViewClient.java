package unnamed;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows a good's description in its WebView; links stay in it. */
public class CommodityWebViewClient extends WebViewClient {

    /**
     * No loading method is overridden, so WebViewClient's defaults keep followed links inside the
     * WebView.
     */
    public final Activity activity;
    public final WebView webView;

    public CommodityWebViewClient(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }
}

/*
 * The constructor hands the activity and WebView unchanged to the superclass, so all behaviour
 * comes from it.
 */
package unnamed;

import android.app.Activity;
import android.webkit.WebView;

/** CommodityWebViewClient under another name. */
public class GoodsWebViewClient extends CommodityWebViewClient {

    public GoodsWebViewClient(Activity activity, WebView webView) {
        super(activity, webView);
    }
}

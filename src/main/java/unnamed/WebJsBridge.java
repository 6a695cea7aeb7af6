/*
 * Keeps JsBridge's behaviour and constructor arguments unchanged under this class's type.
 */
package unnamed;

import android.app.Activity;
import android.webkit.WebView;

/** JsBridge under another name. */
public class WebJsBridge extends JsBridge {

    public WebJsBridge(Activity activity, WebView webView) {
        super(activity, webView);
    }
}

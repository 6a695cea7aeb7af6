/*
 * Popup that shows a title and HTML rule text inside an embedded WebView. onCreate sets the title,
 * binds the close button and configures the WebView. The content is wrapped in a small page with a
 * viewport tag and image-fitting styles, then loaded from a string with JavaScript, file access
 * and caching off. Closing tears the WebView down before the popup is dismissed.
 */
package com.ralvonex.zhengecun.ui.invillage.family.giftcard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ralvonex.zhengecun.R;

import unnamed.RuleWebViewClient;
import unnamed.StringUtils2;

@SuppressLint("ViewConstructor")
public class GiftCardRuleDialog extends CenterPopupView {

    public Activity activity;
    public String content;
    public String title;
    public WebView webView;

    /**
     * context must be an Activity, because it is cast here and later handed to the web view
     * client; any other Context type fails with a ClassCastException.
     */
    public GiftCardRuleDialog(Context context, String title, String content) {
        super(context);
        this.content = content;
        this.title = title;
        this.activity = (Activity) context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_gift_card_rule;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ImageView ivClose = findViewById(R.id.ivClose);
        webView = findViewById(R.id.webview);
        TextView titleView = findViewById(R.id.tvTitle);

        titleView.setText(title);

        // Closing goes through destroyWebView, so the WebView is stopped and destroyed before the
        // popup is dismissed.
        ivClose.setOnClickListener(v -> destroyWebView());

        initWebView2();
    }


    public final void destroyWebView() {
        try {
            webView.stopLoading();
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
        } catch (Exception ex) {
            // Any failure during teardown is rethrown unchecked, and dismiss is then never
            // reached.
            throw new RuntimeException(ex);
        }
        dismiss();
    }



    public void initWebView2() {
        // Requires onCreate to have bound the webview view before this runs.
        if (webView == null) {
            throw new NullPointerException("webview is null. please use initWebView(WebView webView) method");
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptEnabled(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setSupportZoom(false);
        // LOAD_NO_CACHE makes any resources referenced by the rule HTML load fresh each time.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new RuleWebViewClient(activity));

        // Null or empty content leaves the WebView blank; otherwise the wrapped HTML is loaded
        // with no base URL and no history URL.
        if (StringUtils2.isNotEmpty(content)) {
            webView.loadDataWithBaseURL(null, wrapHtml(content), "text/html", "UTF-8", null);
        }
    }


    /**
     * Wraps a fragment in html, head and body tags: the viewport fixes the width to the device and
     * disables user scaling, images are capped to the page width, and every element gets 2px left
     * and 3px right padding. Example: "<p>a</p>" becomes the head with its styles followed by
     * "</head><body><p>a</p></body></html>".
     */
    public final String wrapHtml(String html) {
        String viewPort = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "; //网页自适应屏幕，没有屏幕两边的空白
        String fontStyle = "<style>img{max-width: 100%; width:100%; height:auto;}*{padding-right:3px;}*{padding-left:2px;}</style>";
        String bodyStyle = "</head><body>";
        String end = "</body></html>";
        return viewPort + fontStyle + bodyStyle + html + end;
    }

}

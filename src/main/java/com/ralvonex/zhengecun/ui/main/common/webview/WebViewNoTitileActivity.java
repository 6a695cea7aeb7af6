package com.ralvonex.zhengecun.ui.main.common.webview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;

/** Shows a web page over the whole screen, without a title bar (a village's VR tour, the medal wall). */
public class WebViewNoTitileActivity extends BaseActivity {

    /** The flag its openers hand on (true for a VR tour) changes nothing here. */
    public static void start(Context context, String url, boolean vr) {
        context.startActivity(new Intent(context, WebViewNoTitileActivity.class).putExtra("url", url));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_no_title;
    }

    @Override
    public void initView(View view) {
        WebView webView = findViewById(R.id.web_view);
        // Enabled before loadUrl, so the page's script runs from the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}

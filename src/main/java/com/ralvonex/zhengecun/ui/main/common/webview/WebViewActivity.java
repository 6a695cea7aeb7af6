package com.ralvonex.zhengecun.ui.main.common.webview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;

/** Shows a web page under its title. */
public class WebViewActivity extends BaseActivity {

    /** The flag some screens hand on (whether the page has its own title bar) changes nothing here. */
    public static void start(Context context, String title, String url, boolean hasTitle) {
        start(context, title, url);
    }

    public static void start(Context context, String title, String url) {
        // initView reads the title and url extras; RoteWebViewActivity is started with the same
        // keys.
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("title", title).putExtra("url", url));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView(View view) {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((WebView) findViewById(R.id.web_view)).loadUrl(getIntent().getStringExtra("url"));
    }
}

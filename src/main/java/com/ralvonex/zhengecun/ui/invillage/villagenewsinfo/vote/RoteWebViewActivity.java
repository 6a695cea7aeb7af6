package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.vote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.main.common.webview.WebViewActivity;

/** A vote's page (or another of the village's web pages) under its title; the page runs its own script. */
public class RoteWebViewActivity extends WebViewActivity {

    public static void start(Context context, String title, String url) {
        context.startActivity(new Intent(context, RoteWebViewActivity.class).putExtra("title", title).putExtra("url", url));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView(View view) {
        ((WebView) findViewById(R.id.web_view)).getSettings().setJavaScriptEnabled(true);
        // This must come after JavaScript is enabled. super.initView loads the URL, and that first
        // load would otherwise run without script.
        super.initView(view);
    }
}

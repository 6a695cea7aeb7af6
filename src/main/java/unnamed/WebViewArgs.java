/*
 * Shows a title and loads one URL in the layout's WebView; newInstance packs both into the
 * arguments, and parseArguments reads them back out.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.ralvonex.zhengecun.R;

/** A web page (an agreement, a policy) laid over the screen under its title. */
public class WebViewArgs extends BaseFragment {

    public String title, url;

    /**
     * Only the title and url are stored in the bundle; type is accepted but not passed on.
     */
    public static WebViewArgs newInstance(String title, String url, int type) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", url);
        WebViewArgs fragment = new WebViewArgs();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void parseArguments(Bundle bundle) {
        // These keys must match the ones newInstance writes, or the fields come back null.
        title = bundle.getString("title");
        url = bundle.getString("url");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public void initView(View view) {
        // tvTitle comes from BaseFragment, and the arguments must already be parsed before this
        // runs.
        tvTitle.setText(title);
        ((WebView) findView(R.id.web_view)).loadUrl(url);
    }
}

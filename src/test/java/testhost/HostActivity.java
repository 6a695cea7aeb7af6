package testhost;

import android.view.View;

import com.chen.baseui.activity.BaseActivity;

/** A screen that only hosts what a test opens in it, as the tab bar's screens open their pages in MainActivity. */
public class HostActivity extends BaseActivity {

    /**
     * Left empty: each test adds its own fragments to the container.
     */
    @Override
    public void initView(View view) {
    }
}

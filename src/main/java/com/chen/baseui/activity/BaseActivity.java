package com.chen.baseui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.BaseView;

/** The base of the app's screens: reads the Intent, shows the layout, and answers a presenter with toasts and a loading dialog. */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /** Where FragmentNavigator lays the screens opened as fragments: over the whole activity. */
    public static final int containerId = android.R.id.content;
    /**
     * Every alias below is the same id as containerId, so a fragment laid by any of them covers
     * the whole activity.
     */
    public static final int CONTAINER_ID = containerId;
    public static final int CONTAINER = containerId;
    public static final int FRAGMENT_CONTAINER_ID = containerId;
    public static final int fragmentContainerId = containerId;
    public static final int fragmentContainer = containerId;
    public static final int Action_SelectExpress = containerId;

    /**
     * Taken from the runtime class, so each screen logs under its own name, not BaseActivity.
     */
    public final String TAG = getClass().getSimpleName();
    public View mRootView;
    /**
     * Both fields are this activity, for screens and inner classes that need it as a Context.
     */
    public BaseActivity activity = this;
    public BaseActivity mContext = this;
    private ProgressDialog loading;

    /** A screen that sets its content itself in initView (a data binding) leaves it 0. */
    public int getLayoutId() {
        return 0;
    }

    public abstract void initView(View view);

    /** Hooks the screens answer; this base draws neither a toolbar nor swipe-back. */
    public boolean isToolbarEnabled() {
        return false;
    }

    public boolean isSwipeBackEnabled() {
        return false;
    }

    public boolean isBaseTitleEnabled() {
        return false;
    }

    public void setSwipeBackEnable(boolean enable) {
    }

    public boolean isBackEnabled() {
        return false;
    }

    /** Screens that set their own status bar answer false; this base leaves it as the theme draws it. */
    public boolean useDefaultStatusBar() {
        return true;
    }

    public boolean useDefaultImmersionBar() {
        return useDefaultStatusBar();
    }

    /** The screens here lay out their own title: no toolbar view to name. */
    public int getToolbarId() {
        return 0;
    }

    public boolean needsStatusBarTint() {
        return useDefaultStatusBar();
    }

    public boolean isImmersive() {
        return !useDefaultStatusBar();
    }

    public boolean isTransparentStatusBar() {
        return isImmersive();
    }

    /** Screens that draw their own title answer false; this base draws none either way. */
    public boolean showTitleBar() {
        return false;
    }

    /** Screens that register with the EventBus themselves answer false; this base registers none. */
    public boolean needEventBus() {
        return false;
    }

    public void initIntent(Intent intent) {
    }

    public void handleIntent(Intent intent) {
    }

    public void parseIntent(Intent intent) {
    }

    public void readIntent(Intent intent) {
    }

    public void readIntentExtras(Intent intent) {
    }

    public void readIntentData(Intent intent) {
    }

    /** Reads the Intent, then shows getLayoutId() (a screen that answers 0 sets its own content in initView). */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These hooks run in this order before any layout is set, so none of them may look up
        // views. Each one reads the same getIntent().
        initIntent(getIntent());
        handleIntent(getIntent());
        parseIntent(getIntent());
        readIntent(getIntent());
        readIntentExtras(getIntent());
        readIntentData(getIntent());
        // When the layout id is 0, mRootView stays null and initView receives null.
        if (getLayoutId() != 0) {
            // There is no parent, so the root's own layout_ size attributes are ignored.
            // setContentView gives it full width and height.
            mRootView = getLayoutInflater().inflate(getLayoutId(), null);
            setContentView(mRootView);
        }
        initView(mRootView);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showEmpty(String message) {
        showToast(message);
    }

    /** A toast of its own: screens that show their toasts through toast() override showToast. */
    public void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showFailureMessage(String message) {
        showToast(message);
    }

    public void showRequestError(String message) {
        showToast(message);
    }

    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void showLoading(String message) {
        // One dialog is reused, so calling this again only changes its message.
        if (loading == null) {
            loading = new ProgressDialog(this);
        }
        loading.setMessage(message);
        loading.show();
    }

    public void showLoading() {
        // A null message shows the dialog with no text.
        showLoading(null);
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading was never called.
        if (loading != null) {
            loading.dismiss();
        }
    }

    /** A screen about to close puts the keyboard away. */
    public void beforeFinish() {
        hideSoftInput();
    }

    public void hideSoftInput() {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(this);
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void showLoadingDialog(String message) {
        showLoading(message);
    }

    public void dismissLoadingDialog() {
        hideLoading();
    }

    /** The screens' clicks; those that have views to answer override it. */
    public void onClick(View view) {
    }

    /** The screen is closing: screens let go of what they hold (the keyboard, a player). */
    public void onPageFinish() {
    }

    @Override
    public void finish() {
        // Only finish() reaches onPageFinish. An activity that is destroyed without finish() never
        // calls it.
        onPageFinish();
        super.finish();
    }
}

package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;

/** Reads its arguments, shows getLayoutId() under a title bar and hands the view to initView(). */
public abstract class BaseFragment extends Fragment implements BaseView {

    /**
     * All of these are set in onAttach. Several names refer to the same activity and context, so
     * each screen can keep the name it uses.
     */
    public FragmentActivity activity;
    public FragmentActivity mActivity;
    /**
     * Stays null when the host activity is not a BaseActivity.
     */
    public BaseActivity baseActivity;
    public Context context;
    public Context mContext;
    public View rootView;
    /** The title bar over the screen, under the names the screens use: shown, with a back mark that closes the screen. */
    public View statusBarView, statusBar, statusView, titleBar, titleLayout, headerLayout, titleLineView, titleDivider, titleLine, lineView;
    public ImageView backView, backImage, ivBack, rightIcon;
    public TextView titleView, tvTitle, titleText, titleRightView, rightText, headerRightView, tvRight;
    public View btnRight, llRight, rightButton, rightView, llHeader;
    public View mHeaderView, mFakeStatusBar, headerView, toolbar;
    /** The line under the title bar, under the names the list screens hide it by. */
    public View footerView, bottomView;
    /** The empty-list text and the loading mark under the title bar, hidden until a screen shows them. */
    public View emptyView, loadingView;
    /** The title and title bar under the names the mine screens use. */
    public TextView mTitle;

    /**
     * This layout is inflated into the base layout's content area, under the title bar.
     */
    public abstract int getLayoutId();

    public void initView(View view) {
    }

    public void initArguments(Bundle bundle) {
    }

    public void handleArguments(Bundle bundle) {
    }

    public void readArguments(Bundle bundle) {
    }

    public void parseArguments(Bundle bundle) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // requireActivity cannot fail here, because onAttach runs while the fragment is attached
        // to its host.
        activity = mActivity = requireActivity();
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        this.context = mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments become an empty Bundle, so the hooks never receive null.
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        // The argument hooks run in this order, all before the view exists.
        initArguments(arguments);
        handleArguments(arguments);
        readArguments(arguments);
        parseArguments(arguments);
        initData(arguments);
    }

    public void initData(Bundle bundle) {
    }

    /** Each time the screen comes to the front (resumed and not hidden). */
    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab that resumes along with its activity stays unseen, so it is not told it is
        // visible.
        if (!isHidden()) {
            onVisible();
        }
    }

    public void onVisible() {
        // The chain runs onVisible, onFragmentVisible, onUserVisible, then onFragmentResume.
        // Overriding one cuts off the ones after it unless it calls super.
        onFragmentVisible();
    }

    /** Shows or hides the title bar the base layout gives (screens with their own title hide it). */
    public void setTitleVisible(boolean visible) {
        // This does nothing before onCreateView, whereas setTitleBarEnabled would throw at that
        // point.
        if (titleBar != null) titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void onFragmentVisible() {
        onUserVisible();
    }

    public void onUserVisible() {
        onFragmentResume();
    }

    public void onFragmentResume() {
    }

    /** The main tabs are hidden and shown: a shown tab comes to the front, a hidden one goes. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a tab calls onFragmentResume directly, not onVisible. Overrides earlier in that
        // chain run only on onResume.
        if (hidden) {
            onFragmentPause();
        } else {
            onFragmentResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches the check in onResume, so a hidden tab is not paused a second time.
        if (!isHidden()) {
            onFragmentPause();
        }
    }

    public void onFragmentPause() {
    }

    /** The screens' clicks; those that have views to answer override it. */
    public void onClick(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_base_title, container, false);
        // attachToRoot is true, so the screen's layout becomes a child of base_content.
        inflater.inflate(getLayoutId(), rootView.findViewById(R.id.base_content), true);
        // Every alias points to the same view, so changing one changes all of them.
        statusBarView = statusBar = statusView = mFakeStatusBar = rootView.findViewById(R.id.base_status_bar);
        titleBar = titleLayout = headerLayout = mHeaderView = headerView = toolbar = rootView.findViewById(R.id.base_title_bar);
        emptyView = rootView.findViewById(R.id.base_empty);
        loadingView = rootView.findViewById(R.id.base_loading);
        titleLineView = titleDivider = titleLine = lineView = footerView = bottomView = rootView.findViewById(R.id.base_title_line);
        backView = backImage = ivBack = rootView.findViewById(R.id.base_title_back);
        titleView = tvTitle = titleText = rootView.findViewById(R.id.base_title_text);
        titleRightView = rightText = headerRightView = tvRight = rootView.findViewById(R.id.base_title_right);
        // mTitle, llHeader and the right-side names are copies of fields set just above, so they
        // must come after them.
        mTitle = titleView;
        llHeader = titleBar;
        btnRight = llRight = rightButton = rightView = titleRightView;
        rightIcon = rootView.findViewById(R.id.base_title_icon);
        // This runs before initView, so a screen may replace the back mark's click.
        initTitleBar();
        // screens opened by FragmentNavigator lie over the activity: they hide it and take its touches
        if (rootView.getBackground() == null) {
            rootView.setBackgroundColor(Color.WHITE);
        }
        rootView.setClickable(true);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initLazyData, so the views exist by the time data loads.
        initView(view);
        initLazyData();
    }

    /** The back mark closes the screen. */
    public void initTitleBar() {
        // Pops through the parent fragment manager, where FragmentNavigator placed the screen.
        backView.setOnClickListener(v -> pop());
    }

    public void setTitleBarVisible(boolean visible) {
        setTitleBarEnabled(visible);
    }

    /** The content is shown: the empty text and the loading mark go. */
    public void showContentView() {
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    public void hideBackButton() {
        backView.setVisibility(View.GONE);
    }

    public void showBackButton(boolean show) {
        setShowBack(show);
    }

    public void setShowBack(boolean show) {
        backView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setBackEnabled(boolean enabled) {
        setShowBack(enabled);
    }

    /** Data a screen loads once it is first shown; most load theirs in initView. */
    public void initLazyData() {
        onLazyLoad();
    }

    public void onLazyLoad() {
    }

    /** The empty text under the title bar says this; the content stays as it is. */
    public void showEmpty(String message) {
        ((TextView) emptyView).setText(message);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void showErrorPage(String message) {
        showEmpty(message);
    }

    public void showContent() {
        showContentView();
    }

    /** Immersive screens draw under the status bar: no space is kept for it. */
    public void setImmersive(boolean immersive) {
        statusBarView.setVisibility(immersive ? View.GONE : View.VISIBLE);
    }

    public void pop() {
        FragmentNavigator.pop(getParentFragmentManager());
    }

    public void goBack() {
        pop();
    }

    /** The base screen has no pull-to-refresh of its own: there is nothing to turn. */
    public void setRefreshEnabled(boolean enabled) {
    }

    public void setTitleBarEnabled(boolean enabled) {
        titleBar.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setShowHeader(boolean show) {
        setTitleBarEnabled(show);
    }

    public void setHeaderVisible(boolean visible) {
        setTitleBarEnabled(visible);
    }

    /** The title bar shown, with its back mark. */
    public void setupTitleBar() {
        setTitleBarEnabled(true);
        backView.setVisibility(View.VISIBLE);
    }

    /**
     * Searches the whole base layout, title bar included. Before onCreateView, rootView is null
     * and this throws.
     */
    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    public void setShowTitle(boolean show) {
        setTitleBarEnabled(show);
    }

    public void showLoadingView(boolean show) {
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setShowLoading(boolean show) {
        showLoadingView(show);
    }

    public void setStatusBarVisibility(int visibility) {
        statusBarView.setVisibility(visibility);
    }

    public <T extends View> T findView(int id) {
        return rootView.findViewById(id);
    }

    /** Toasts and the loading dialog are the host activity's (a BaseActivity). */
    @Override
    public void showToast(String message) {
        ((BaseView) activity).showToast(message);
    }

    public void showTip(String message) {
        showToast(message);
    }

    public void showMessage(String message) {
        ((BaseView) activity).showToast(message);
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    public void showErrorMessage(String message) {
        showError(message);
    }

    /**
     * The host activity must implement BaseView. Otherwise this cast, and the ones in the other
     * toast and loading methods, throws ClassCastException.
     */
    @Override
    public void showLoading(String message) {
        ((BaseView) activity).showLoading(message);
    }

    public void showLoading() {
        showLoading(null);
    }

    @Override
    public void hideLoading() {
        ((BaseView) activity).hideLoading();
    }

    public void dismissLoading() {
        hideLoading();
    }

    /** Screens here are not closed by a swipe: there is nothing to turn. */
    public void setSwipeEnabled(boolean enabled) {
    }
}

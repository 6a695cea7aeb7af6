package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Reads its arguments, shows getLayoutId() and hands the view to initView(). */
public abstract class BaseFragment extends Fragment implements BaseView {

    public FragmentActivity activity;
    public FragmentActivity mActivity;
    public Context context;
    public Context mContext;
    public View rootView;

    public abstract int getLayoutId();

    public void initView(View view) {
    }

    public void initArguments(Bundle bundle) {
    }

    public void readArguments(Bundle bundle) {
    }

    public void parseArguments(Bundle bundle) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = mActivity = requireActivity();
        this.context = mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        initArguments(arguments);
        readArguments(arguments);
        parseArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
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
        initView(view);
    }

    public <T extends View> T findView(int id) {
        return rootView.findViewById(id);
    }

    /** Toasts and the loading dialog are the host activity's (a BaseActivity). */
    @Override
    public void showToast(String message) {
        ((BaseView) activity).showToast(message);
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
}

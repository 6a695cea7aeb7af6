package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Reads its arguments, shows getLayoutId() and hands the view to initView(); with a type argument
 * it holds that presenter, attached to it while its view lives.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    public P presenter;
    public P mPresenter;
    public FragmentActivity activity;
    public FragmentActivity mActivity;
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

    public void initData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = mActivity = requireActivity();
        mContext = context;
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
        presenter = mPresenter = BasePresenter.createFor(this);
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /** Toasts and the loading dialog are the host activity's (a BaseActivity). */
    @Override
    public void showToast(String message) {
        ((BaseView) activity).showToast(message);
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

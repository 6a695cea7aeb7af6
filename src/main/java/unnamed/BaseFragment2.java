/*
 * Creates the subclass's presenter from its type argument in onCreateView, before the base builds
 * the view, runs initData once the view exists, and detaches the presenter in onDestroyView.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A BaseFragment with the presenter its type argument names, attached while its view lives; initData() follows initView(). */
public abstract class BaseFragment2<P extends BasePresenter> extends BaseFragment {

    public P presenter;
    public P mPresenter;
    public P mLoadPresenter;

    public void initData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createFor returns null when no presenter type argument is found, leaving all three
        // fields null; all three are set to the same instance.
        presenter = mPresenter = mLoadPresenter = BasePresenter.createFor(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}

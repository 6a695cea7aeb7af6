package com.chen.baseui.activity;

import android.os.Bundle;

import unnamed.BasePresenter;

/** A BaseActivity with the presenter that its type argument names, attached to it while it lives. */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

    public P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is made before super.onCreate, so the Intent hooks and initView can
        // already use it.
        presenter = BasePresenter.createFor(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}

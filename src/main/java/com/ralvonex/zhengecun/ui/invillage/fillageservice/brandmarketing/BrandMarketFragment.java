/*
 * Brand marketing landing screen: it sets its title, binds its commit button through ButterKnife,
 * and on click adds a CommitNeedsFragment into the activity's shared fragment container. The
 * binding created in onCreateView is released in onDestroyView, so the two calls must stay paired.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.brandmarketing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.LoadingButton;

import unnamed.BaseFragment;
import unnamed.FragmentHelper;

/**
 * <pre>
 *     desc   : 品牌营销主页
 * </pre>
 */
public class BrandMarketFragment extends BaseFragment {
    public Unbinder unbinder;
    public LoadingButton lbtnCommit;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_brand_market;
    }

    @Override
    public void initView(View view) {
        titleView.setText("品牌营销");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind constructs BrandMarketFragment_ViewBinding, which fills lbtnCommit and
        // routes its clicks to onViewClicked.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind on the same binding throws, since the binding clears its target on the
        // first call.
        unbinder.unbind();
    }

    public void onViewClicked() {
        FragmentHelper.addFragment(getFragmentManager(), new CommitNeedsFragment(), BaseActivity.fragmentContainerId);
    }
}

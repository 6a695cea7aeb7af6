/*
 * Shows the settlement and cooperation menu with a back button and a title. Tapping a row adds
 * either the community or the supplier settlement page to the activity's fragment container.
 * ButterKnife wires the two rows and their click handling when the view is created and releases
 * them when the view is destroyed.
 */
package com.ralvonex.zhengecun.ui.mine.setting.cooperationandseivice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.mine.setting.settled.SettledFragment;
import com.ralvonex.zhengecun.ui.mine.setting.settled.suppliersettled.SupplierPreViewFragment;

import unnamed.BaseFragment;
import unnamed.FragmentNavigator;

public class CooperationAndSeiviceFtagment extends BaseFragment {
    public LinearLayout llCommunitySettled;
    public LinearLayout llSupplierSettled;
    public Unbinder unbinder;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_cooperation_and_seivice;
    }

    @Override
    public void initView(View view) {
        backView.setVisibility(View.VISIBLE);
        titleView.setText("入驻与合作");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view that the base class has just created; the returned Unbinder is
        // kept so onDestroyView can release the rows and their listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Reached through the generated binding for either row; each tap builds a new fragment
     * instance and hands it to FragmentNavigator with the shared container id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_community_settled:
                FragmentNavigator.addFragment(getFragmentManager(), new SettledFragment(), BaseActivity.fragmentContainerId);
                break;
            case R.id.ll_supplier_settled:
                FragmentNavigator.addFragment(getFragmentManager(), new SupplierPreViewFragment(), BaseActivity.fragmentContainerId);
                break;
        }
    }
}

/*
 * A single entry screen whose only action opens the organisation settle-in flow on top of it in
 * the activity container.
 */
package com.ralvonex.zhengecun.ui.mine.setting.settled;

import android.view.View;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.mine.setting.settled.organizationsettled.OrganizationSettledFragment;

import unnamed.BaseFragment;
import unnamed.FragmentNavigator;

/** 社区入驻: settling in as an organisation, in two steps (OrganizationSettledFragment). */
public class SettledFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settled;
    }

    @Override
    public void initView(View view) {
        titleView.setText("社区入驻");
        // Uses the parent fragment manager, so the new screen is placed beside this fragment in
        // the activity container rather than inside it.
        findView(R.id.tv_organization_settled).setOnClickListener(v -> FragmentNavigator.addFragment(getParentFragmentManager(),
                new OrganizationSettledFragment(), BaseActivity.containerId));
    }
}

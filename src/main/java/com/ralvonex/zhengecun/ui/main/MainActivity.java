package com.ralvonex.zhengecun.ui.main;

import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.manager.ManagerFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.SwitchIdentityEvent;

/** The main screen: the tab content above the bottom tab bar. */
public class MainActivity extends BaseActivity {

    /** The tab shown when the user switched to the manager's page, and that page, which takes its place. */
    public Fragment inVillageTab;
    public ManagerFragment managerFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(View view) {
        ((ViewStub) findViewById(R.id.vs_main_bottom_bar)).inflate();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** Role 1 shows the manager's page in the in-village tab's place; role 0 shows the tab again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchIdentity(SwitchIdentityEvent event) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (event.identity == 1) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment.getId() == R.id.fl_main_content && !fragment.isHidden() && fragment != managerFragment) inVillageTab = fragment;
            }
            if (managerFragment == null) transaction.add(R.id.fl_main_content, managerFragment = new ManagerFragment());
            else transaction.show(managerFragment);
            if (inVillageTab != null) transaction.hide(inVillageTab);
        } else if (managerFragment != null) {
            transaction.hide(managerFragment);
            if (inVillageTab != null) transaction.show(inVillageTab);
        }
        transaction.commit();
    }
}

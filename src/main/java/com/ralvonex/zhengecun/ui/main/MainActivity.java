package com.ralvonex.zhengecun.ui.main;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.manager.ManagerFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.MainTabController;
import unnamed.SwitchIdentityEvent;

/** The main screen: the tab content above the bottom tab bar, which MainTabController runs. */
public class MainActivity extends BaseActivity {

    /** What the centre button's recording needs. */
    public static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public MainTabController tabController;

    /** The tab shown when the user switched to the manager's page, and that page, which takes its place. */
    public Fragment inVillageTab;
    public ManagerFragment managerFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(View view) {
        tabController = new MainTabController(this);
        tabController.initViews();
        // Registration comes after the tab controller exists, because onSwitchIdentity uses it at
        // once.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering lets the bus stop holding and calling a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /** Role 1 shows the manager's page in the in-village tab's place; role 0 shows the tab again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchIdentity(SwitchIdentityEvent event) {
        // The second check keeps a repeated role-1 event from saving the manager page as the tab
        // to return to.
        if (event.identity == 1 && tabController.mCurrentFragment != managerFragment) {
            inVillageTab = tabController.mCurrentFragment;
            // The manager page is built once and reused on later switches.
            if (managerFragment == null) managerFragment = new ManagerFragment();
            tabController.switchFragment(inVillageTab, managerFragment);
        } else if (event.identity == 0 && managerFragment != null) {
            tabController.switchFragment(managerFragment, inVillageTab);
        }
    }
}

/*
 * Shows the screen that confirms a redemption for the village whose id it is given. Once its view
 * is set up, it posts a RedeemSuccessEvent on the default EventBus. The back button pops this
 * fragment off the parent manager and then posts BackToPointsMallEvent. The history button stacks
 * a RedeemHistoryFragment for the same village into the activity container.
 */
package com.ralvonex.zhengecun.ui.invillage.integralcenter.redeem;

import android.os.Bundle;
import android.view.View;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.integralcenter.redeemhistory.RedeemHistoryFragment;

import org.greenrobot.eventbus.EventBus;

import unnamed.BackToPointsMallEvent;
import unnamed.BaseFragment;
import unnamed.FragmentNavigator;
import unnamed.RedeemSuccessEvent;

/** Says the good is redeemed; back to the points mall, or on to the redeem history. */
public class RedeemSuccessFragment extends BaseFragment {

    /**
     * Read from the "village_id" argument in initArguments and passed on unchanged to the history
     * screen.
     */
    private String villageId;

    public static RedeemSuccessFragment newInstance(String villageId) {
        RedeemSuccessFragment fragment = new RedeemSuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putString("village_id", villageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_redeem_success;
    }

    @Override
    public void initArguments(Bundle bundle) {
        villageId = bundle.getString("village_id");
    }

    @Override
    public void initView(View view) {
        // Posted before any button is wired, so listeners hear of the redemption without waiting
        // for a click.
        EventBus.getDefault().post(new RedeemSuccessEvent());
        findView(R.id.tv_back_mall).setOnClickListener(v -> {
            // Popping comes first, so the event is posted once this screen is already leaving the
            // stack.
            FragmentNavigator.pop(getParentFragmentManager());
            EventBus.getDefault().post(new BackToPointsMallEvent());
        });
        findView(R.id.tv_redeem_history).setOnClickListener(v -> FragmentNavigator.addFragment(getParentFragmentManager(),
                RedeemHistoryFragment.newInstance(villageId), BaseActivity.containerId));
    }
}

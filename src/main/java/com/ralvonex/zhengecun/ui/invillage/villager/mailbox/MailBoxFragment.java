/*
 * The village mailbox screen. The title is the given name, or "村长信箱" when the name is empty.
 * Tapping write opens SendLetterActivity, and tapping my letters pushes a MyLetterFragment into
 * BaseActivity.containerId. The handed-over letters entry is shown only when the arguments mark a
 * village manager; it pushes a LetterChildFragment.
 */
package com.ralvonex.zhengecun.ui.invillage.villager.mailbox;

import android.os.Bundle;
import android.view.View;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.villager.mailbox.sendletter.SendLetterActivity;
import com.ralvonex.zhengecun.ui.invillage.villager.myletter.MyLetterFragment;
import com.ralvonex.zhengecun.ui.invillage.villager.myletter.letterchild.LetterChildFragment;

import unnamed.BaseFragment;
import unnamed.FragmentNavigator;
import unnamed.StringUtils2;

/** The village mailbox: write a letter, read one's own letters and, for a manager, the letters handed to them. */
public class MailBoxFragment extends BaseFragment {

    public boolean isVillageAdmin;
    public String name;

    public static MailBoxFragment newInstance(boolean isVillageAdmin, String name) {
        MailBoxFragment fragment = new MailBoxFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_village_admin", isVillageAdmin);
        bundle.putString("name", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** Opened for the signed-in villager (customerId), who writes as a villager. */
    public static MailBoxFragment newInstance(String customerId, String name) {
        // customerId is not stored, so a mailbox opened this way is never a manager's.
        return newInstance(false, name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mailbox;
    }

    @Override
    public void parseArguments(Bundle bundle) {
        // A missing flag reads as false, which hides the manager's entry.
        isVillageAdmin = bundle.getBoolean("is_village_admin");
        name = bundle.getString("name");
    }

    @Override
    public void initView(View view) {
        titleView.setText(StringUtils2.isEmpty(name) ? "村长信箱" : name);
        view.findViewById(R.id.tv_send_letter).setOnClickListener(v -> SendLetterActivity.start(activity));
        view.findViewById(R.id.tv_my_letter).setOnClickListener(v -> FragmentNavigator.addFragment(
                activity.getSupportFragmentManager(), new MyLetterFragment(), BaseActivity.containerId));
        View dealLetters = view.findViewById(R.id.tv_deal_letter);
        // The listener below is still set when the entry is hidden, but a GONE view takes no taps.
        dealLetters.setVisibility(isVillageAdmin ? View.VISIBLE : View.GONE);
        dealLetters.setOnClickListener(v -> FragmentNavigator.addFragment(
                activity.getSupportFragmentManager(), LetterChildFragment.newInstance(0, 2), BaseActivity.containerId));
    }
}

/*
 * Builds the message tab with five tabs from TITLES, and list() maps each to a new list fragment
 * that replaces the content when its tab is chosen. The starting tab comes from the first
 * argument: newInstance stores it and readArguments reads it back before initView selects that
 * tab.
 */
package com.ralvonex.zhengecun.ui.message;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.message.newcomment.NewCommentMessageFragment;
import com.ralvonex.zhengecun.ui.message.newfans.NewFansMessageFragment;
import com.ralvonex.zhengecun.ui.message.newlike.NewLikeMessageFragment;
import com.ralvonex.zhengecun.ui.message.systemnotice.SystemNoticeFragment;
import com.ralvonex.zhengecun.ui.message.villagemessage.VillageMessageFragment;

import unnamed.BaseFragment;

/** The message tab: the message lists under tabs; a list opens its pages over the tab's own content. */
public class MessageFragment extends BaseFragment {

    /**
     * Order matters: a title's index is the tab position that list() maps to a fragment, so
     * reordering here needs the same change in list().
     */
    public static final String[] TITLES = {"村消息", "粉丝", "系统通知", "评论", "赞"};

    public int first;

    public static MessageFragment newInstance(int first) {
        MessageFragment fragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("first", first);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void readArguments(Bundle bundle) {
        first = bundle.getInt("first");
    }

    /**
     * Returns a new fragment on every call, so choosing a tab again starts its list afresh. Any
     * index other than 1 to 4, including 0, gives the village messages.
     */
    public Fragment list(int index) {
        switch (index) {
            case 1:
                return new NewFansMessageFragment();
            case 2:
                return new SystemNoticeFragment();
            case 3:
                return new NewCommentMessageFragment();
            case 4:
                return new NewLikeMessageFragment();
            default:
                return new VillageMessageFragment();
        }
    }

    @Override
    public void initView(View view) {
        titleView.setText("消息");
        hideBackButton();
        TabLayout tabs = view.findViewById(R.id.message_tabs);
        for (String title : TITLES) {
            // Adding with false keeps the first tab from being selected before the listener is
            // attached. Otherwise selecting tab 0 below would count as a reselection and open
            // nothing.
            tabs.addTab(tabs.newTab().setText(title), false);
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getChildFragmentManager().beginTransaction().replace(android.R.id.content, list(tab.getPosition())).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Fires onTabSelected for the starting tab; for example, newInstance(2) opens the system
        // notices.
        tabs.selectTab(tabs.getTabAt(first));
    }
}

/*
 * Hosts two tabbed fragments, a conversation list and an address book, in one container and
 * switches between them by showing one and hiding the other. The start extra picks which tab is
 * selected and shown first. Each tab click then updates both tabs' selected state and text size
 * before switching fragments. The search button passes the current tab to the search screen as a
 * type code, and the circle button opens the village circle screen.
 */
package com.ralvonex.zhengecun.ui.invillage.cunge;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.widget.SyBoldTextView;

import androidx.fragment.app.FragmentTransaction;
import unnamed.StatusBarConfig;

public class CunGeActivity extends BaseActivity {
    public ImageView backButton;
    public SyBoldTextView conversationTab;
    public SyBoldTextView addressBookTab;
    public ImageView searchButton;
    public ImageView circleButton;

    public ConversationListFragment conversationFragment;
    public AddressBookFragment addressBookFragment;

    /**
     * The flag is stored under the key that initEvents reads back, so the two must stay in sync.
     */
    public static void start(Context context, boolean showConversation) {
        Intent intent = new Intent(context, CunGeActivity.class);
        intent.putExtra("isCunGe", showConversation);
        context.startActivity(intent);
    }

    @Override
    public void initView(View v) {
        // initEvents must run after these lookups, since it attaches listeners to the views found
        // here.
        initStatusBar();
        backButton = findViewById(2131296420);
        conversationTab = findViewById(2131296739);
        addressBookTab = findViewById(2131296354);
        searchButton = findViewById(2131296761);
        circleButton = findViewById(2131296754);
        initEvents();
    }

    public final void initEvents() {
        backButton.setOnClickListener(v -> finish());

        // Defaults to false, so an intent without the extra opens on the address book tab.
        boolean isMessage = getIntent().getBooleanExtra("isCunGe", false);
        //消息
        conversationFragment = new ConversationListFragment();
        //通讯录
        addressBookFragment = new AddressBookFragment();

        // Only the fragment shown first is added here; the other is added the first time a tab
        // click passes it to switchFragment.
        if (isMessage) {
            conversationTab.setSelected(true);
            conversationTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            switchFragment(conversationFragment, false);
        } else {
            addressBookTab.setSelected(true);
            addressBookTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            switchFragment(addressBookFragment, false);
        }

        // The selected tab is enlarged to 18sp and the other shrunk to 14sp, mirroring the address
        // book listener below.
        conversationTab.setOnClickListener(v -> {
            conversationTab.setSelected(true);
            addressBookTab.setSelected(false);
            conversationTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            addressBookTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            switchFragment(conversationFragment, false);
            switchFragment(addressBookFragment, true);
        });


        addressBookTab.setOnClickListener(v -> {
            conversationTab.setSelected(false);
            addressBookTab.setSelected(true);
            conversationTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            addressBookTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            switchFragment(conversationFragment, true);
            switchFragment(addressBookFragment, false);
        });

        circleButton.setOnClickListener(v -> VillageCircleActivity.start(this));

        // Type 1 when the conversation tab is selected, otherwise 2, which the search screen uses
        // to choose between local filtering and a server search.
        searchButton.setOnClickListener(v -> CunSearchActivity.start(CunGeActivity.this, conversationTab.isSelected() ? 1 : 2));
    }

    /**
     * Each call commits its own transaction. A fragment not yet added is added to the container
     * first, so hiding a fragment that was never added still adds it, in hidden state.
     */
    public void switchFragment(Fragment fragment, boolean hide) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            transaction.add(2131296947, fragment);
        }
        if (!hide) {
            transaction.show(fragment);
        } else {
            transaction.hide(fragment);
        }
        transaction.commit();
    }

    @Override
    public int getLayoutId() {
        return 2131492932;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    public final void initStatusBar() {
        StatusBarConfig.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(2131099772, 0.0F)
                .keyboardEnable(true)
                .init();
    }
}

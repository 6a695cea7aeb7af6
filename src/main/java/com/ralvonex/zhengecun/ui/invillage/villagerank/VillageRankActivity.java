/*
 * Switches between two rankings of the user's village with a pair of tabs. Each tab marks itself
 * selected and puts a fresh VillageRankFragment for its type into the frame. The Intent decides
 * the first tab.
 */
package com.ralvonex.zhengecun.ui.invillage.villagerank;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;

import unnamed.UserManager;
import unnamed.VillageRankFragment;

/** The village's rankings: honour points (type 0) and likes (type 1), one tab each. */
public class VillageRankActivity extends BaseActivity {

    private TextView honorTab;
    private TextView likeTab;

    /** Opens the rankings on the honour tab, or on the likes tab when {@code honor} is false. */
    public static void start(Context context, boolean honor) {
        context.startActivity(new Intent(context, VillageRankActivity.class).putExtra("honor", honor));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_village_rank;
    }

    @Override
    public void initView(View view) {
        // The tab fields are assigned before the first showRank, which uses them.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        honorTab = findViewById(R.id.tv_honor_tab);
        likeTab = findViewById(R.id.tv_like_tab);
        honorTab.setOnClickListener(v -> showRank(0));
        likeTab.setOnClickListener(v -> showRank(1));
        // A missing extra counts as true, so the rankings open on honour (type 0).
        showRank(getIntent().getBooleanExtra("honor", true) ? 0 : 1);
    }

    private void showRank(int type) {
        honorTab.setSelected(type == 0);
        likeTab.setSelected(type == 1);
        // replace makes a new fragment on every tap, even on the tab already shown, so the list
        // reloads.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_rank, VillageRankFragment.Companion.newInstance(UserManager.getInstance().getVillageId(), type))
                .commit();
    }
}

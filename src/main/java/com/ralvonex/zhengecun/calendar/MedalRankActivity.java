/*
 * Shows the medal leaderboard together with the current user's own standing. initView binds the
 * layout, styles the status bar and calls setupViews, which builds the list and starts loadRank.
 * When the response succeeds, the list gets the ranked entries and the header block gets the
 * user's avatar, name, medal count, rank badge and up to three medal icons through showMedals.
 * Tapping either the header or a list row opens the author detail screen for that customer.
 */
package com.ralvonex.zhengecun.calendar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.index.recommend.autherdetail.AutherDetailActivity;

import java.util.List;

import unnamed.ActivityMedalRankBinding;
import unnamed.ApiClient;
import unnamed.DensityUtils;
import unnamed.ImageLoader;
import unnamed.MedalRankBean;
import unnamed.StatusBarConfig;
import unnamed.ViewBinder;

public class MedalRankActivity extends BaseActivity {


    public ActivityMedalRankBinding binding;
    public MedalRankAdapter rankAdapter;
    /**
     * Stays null until loadRank succeeds, which is why the header click checks it.
     */
    public MedalRankBean.RankItem myRank;

    public static void start(Context context) {
        Intent intent = new Intent(context, MedalRankActivity.class);
        context.startActivity(intent);
    }

    public final void initStatusBar() {
        StatusBarConfig.with(this).fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.color_FF0E224C, 0f).keyboardEnable(true).init();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initView(View savedInstanceState) {
        binding = ViewBinder.setContentView(this, R.layout.activity_medal_ranking);
        initStatusBar();
        binding.ivBack.setOnClickListener(v -> finish());
        setupViews();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    public final void setupViews() {
        rankAdapter = new MedalRankAdapter();
        binding.recyclerView.init(false, new LinearLayoutManager(this), rankAdapter);
        binding.recyclerView.setRefreshEnabled(false);
        loadRank();
        binding.llMyRank.setOnClickListener(v -> {
            // Taps made before the rank has loaded do nothing.
            if (myRank == null) {
                return;
            }
            AutherDetailActivity.start2(this, myRank.customer_id);
        });
    }

    public final void loadRank() {
        showLoading("努力加载中..");
        ApiClient.getApi().getMedalRank().observe(this, resource -> {
            hideLoading();
            if (resource.isSuccess()) {
                List<MedalRankBean.RankItem> medals = ((MedalRankBean) resource.data).data;
                // The same response carries both the ranked list (data) and the user's own entry
                // (my).
                myRank = ((MedalRankBean) resource.data).my;
                rankAdapter.setNewData(medals);
                binding.recyclerView.finishLoad(medals, 0);
                ImageLoader.loadAvatar(binding.ivAvatar, myRank.customer.avatar);
                binding.tvNickname.setText(myRank.customer.nickname);
                binding.tvMedalNum.setText(String.format("共%s枚勋章", myRank.medal_num));
                // Ranks 1 to 3 show a medal drawable with empty text. A rank of 0 means unranked
                // and shows "无". Any other rank shows its number.
                if (myRank.rank == 1) {
                    binding.tvRank.setText((""));
                    binding.tvRank.setBackgroundResource(R.drawable.ic_first);
                } else if (myRank.rank == 2) {
                    binding.tvRank.setText((""));
                    binding.tvRank.setBackgroundResource(R.drawable.ic_second);
                } else if (myRank.rank == 3) {
                    binding.tvRank.setText((""));
                    binding.tvRank.setBackgroundResource(R.drawable.ic_three);
                } else if (myRank.rank == 0) {
                    // A transparent colour replaces any drawable background left by an earlier
                    // top-three result.
                    binding.tvRank.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    binding.tvRank.setText("无");
                } else {
                    binding.tvRank.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    binding.tvRank.setText(String.valueOf(myRank.rank));
                }
                showMedals(myRank.customer_medal);
            } else {
                showToast(resource.message);
            }
        });
    }

    public final void showMedals(List<MedalRankBean.CustomerMedal> medals) {
        // Old icons are removed first, so a second load does not stack icons.
        binding.llMedal.removeAllViews();
        if (medals == null) {
            return;
        }
        // at most three medal icons are shown
        for (int i = 0; i < medals.size(); i++) {
            // Entries whose medal is null are skipped but still use up one of the three slots. For
            // example, if the second medal is null, only two icons appear.
            if (i > 2)
                break;
            if (medals.get(i).medal != null) {
                ImageView imageView = new ImageView(this);
                ImageLoader.load((Context) this, imageView, (Object) medals.get(i).medal.get_img);
                binding.llMedal.setGravity(Gravity.LEFT);
                binding.llMedal.addView(imageView);
                // This cast works only after addView, because addView gives the child the
                // LinearLayout.LayoutParams of the parent.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.width = DensityUtils.dp2px(36.0F);
                layoutParams.height = DensityUtils.dp2px(36.0F);
                // Each icon is 36dp square with a 15dp left gap, converted to pixels for the
                // current screen density.
                layoutParams.setMargins(DensityUtils.dp2px(15.0F), 0, 0, 0);
                imageView.setLayoutParams(layoutParams);
            }
        }
    }
}

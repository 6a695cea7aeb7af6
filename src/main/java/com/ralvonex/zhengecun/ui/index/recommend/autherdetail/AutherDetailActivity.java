/*
 * Shows a user's profile and their block state. initView binds the views and calls
 * presenter.followAuther for the customer id taken from the intent. The presenter answers through
 * the AutherDetailView callbacks: onUserInfoLoaded fills the header, and onBlackListed or
 * onUnblacklisted flips the block state. That state is held in the field blocked, and showBlocked
 * keeps it in step with the block banner. The more button reads blocked to choose which presenter
 * call to make, so the state must be current before it is tapped.
 */
package com.ralvonex.zhengecun.ui.index.recommend.autherdetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.chen.baseui.activity.BaseMvpActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvonex.zhengecun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import unnamed.AutherDetailData;
import unnamed.AutherDetailResponse;
import unnamed.AutherDetailView;
import unnamed.ImageLoader;

/** A user's page: who they are, their fans, follows and likes; the viewer may block them and unblock them again. */
public class AutherDetailActivity extends BaseMvpActivity<AutherDetailPresenter> implements AutherDetailView {

    /**
     * These views are assigned by ButterKnife.bind in initView and released by unbinder.unbind in
     * onDestroy.
     */
    public ImageView ivBackground, ivAvatar, attestationIcon, ibBack, ibRight, ibMedal, ivButton, ivMore, ivBlackImage;
    public TextView attestationInfo, tvName, tvFlyNo, tvFansNum, tvGuanzhuNum, tvPraiseNum, toolbarTitletv;
    public TextView tvTab1, tvTab2, tvTab3, tvIntroduce, tvBlackTitle, tvBlackDesc, tvSex, tvAge;
    public LinearLayout llMyFans, llGuanzhu, llPraise, llBottomTab, llBlackView, addressLayout, rlPersonInfo;
    public AppBarLayout appBarLayout;
    public ViewPager viewPager;
    public SmartRefreshLayout mRefreshLayout;
    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsingToolbarLayout;
    public Unbinder unbinder;

    public String customerId;
    /**
     * Written only by showBlocked, which also sets the banner's visibility, so the flag and the
     * banner stay in agreement.
     */
    public boolean blocked;

    public static void start(Context context, String customerId) {
        context.startActivity(new Intent(context, AutherDetailActivity.class).putExtra("customer_id", customerId));
    }

    /**
     * Opens the same page as start, with only the customer id in the intent.
     */
    public static void start2(Context context, String customerId) {
        start(context, customerId);
    }

    /** From a recommended card among the videos. */
    public static void startWithCard(Context context, String customerId, String cardId) {
        // Like start, this puts only the customer id into the intent.
        start(context, customerId);
    }

    /** From the village address book. */
    public static void startWithAddress(Context context, String customerId, boolean fromAddressBook) {
        start(context, customerId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auther_detail;
    }

    @Override
    public void initIntent(Intent intent) {
        customerId = intent.getStringExtra("customer_id");
    }

    @Override
    public void initView(View view) {
        // Binding must come before any callback touches the view fields. The presenter request on
        // the next line is what later leads to those callbacks.
        unbinder = ButterKnife.bind(this, view);
        presenter.followAuther(customerId, "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bindings after the base class's own teardown.
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.iv_more:
                // When the user is blocked the tap calls loadAutherArticles, otherwise
                // loadAutherDetail. Both pass this activity and the customer id.
                if (blocked) {
                    presenter.loadAutherArticles(this, customerId);
                } else {
                    presenter.loadAutherDetail(this, customerId);
                }
                break;
            case R.id.tv_tab1:
            case R.id.tv_tab2:
            case R.id.tv_tab3:
                // Comparing by reference marks exactly the tapped tab as selected and clears the
                // other two.
                tvTab1.setSelected(view == tvTab1);
                tvTab2.setSelected(view == tvTab2);
                tvTab3.setSelected(view == tvTab3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUserInfoLoaded(AutherDetailResponse info) {
        tvName.setText(info.nickname);
        toolbarTitletv.setText(info.nickname);
        tvFlyNo.setText(info.fly_no);
        // Counts are turned into strings because TextView.setText(int) would treat a number as a
        // string resource id.
        tvFansNum.setText(String.valueOf(info.fans_num));
        tvGuanzhuNum.setText(String.valueOf(info.follow_num));
        tvPraiseNum.setText(String.valueOf(info.praise_num));
        tvIntroduce.setText(info.introduce);
        tvSex.setText(info.sex);
        tvAge.setText(info.age);
        ImageLoader.loadAvatar(this, ivAvatar, info.avatar);
        ImageLoader.load(this, ivBackground, info.bg_img);
        // Every profile load also resets the block state to what the server reports in is_black.
        showBlocked(info.is_black);
    }

    @Override
    public void onRefreshFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void onBlackListed(AutherDetailData data) {
        // The response data is not read. The event alone sets the state.
        showBlocked(true);
    }

    @Override
    public void onUnblacklisted(AutherDetailData data) {
        showBlocked(false);
    }

    private void showBlocked(boolean blocked) {
        this.blocked = blocked;
        llBlackView.setVisibility(blocked ? View.VISIBLE : View.GONE);
    }
}

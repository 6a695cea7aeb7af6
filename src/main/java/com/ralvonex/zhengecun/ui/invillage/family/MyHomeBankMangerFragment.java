/*
 * Shows a family's point balance, a two-column grid of point goods and a gift card panel for the
 * village bean passed in as arguments. initData reads villageBean throughout, so readArguments
 * must have stored it first. initData then sets up click handlers and starts three separate loads
 * with no ordering between them: family points, the gift list and the village card. The card
 * response is kept in cardInfo, which both the gift card dialog and the rules dialog read; until
 * it arrives, or if it is empty, both dialogs return without showing. familyPoints is shared with
 * the balance click handler in the same way.
 */
package com.ralvonex.zhengecun.ui.invillage.family;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.ButterKnife;

import com.chen.baseui.refresh.RefreshLayout;
import com.lxj.xpopup.core.BasePopupView;
import com.ralvonex.zhengecun.ui.invillage.family.giftcard.GiftCardDialog;
import com.ralvonex.zhengecun.ui.invillage.family.giftcard.GiftCardRuleDialog;

import unnamed.ApiClient;
import unnamed.BaseFragment;
import unnamed.CardInfo;
import unnamed.PointListData;
import unnamed.ApiCallback;
import unnamed.ImageLoader;
import unnamed.PopupHelper;
import unnamed.UserManager;
import unnamed.VillageBeanData;
import unnamed.MemberListData;
import unnamed.StringUtils2;

/**
 * 家庭银行管理
 */

    public class MyHomeBankMangerFragment extends BaseFragment {

    public ImageView back;
    public TextView tvTitle;
    public TextView tvTitle2;
    public TextView homePoint;
    public ImageView homeRank;
    public RefreshLayout homeRecyclerPoint;
    public RelativeLayout rlCard;
    public ImageView ivGiftCard;
    public TextView tvCanuseStore;
    public TextView tvEquityRules;

    public VillageBeanData.VillageBean villageBean;
    public PointListAdapter pointAdapter;
    public MemberListData familyPoints;
    public CardInfo cardInfo;

    /**
     * Puts the village bean into the arguments bundle under the key that readArguments reads back,
     * so it is restored along with the fragment's arguments.
     */
    public static MyHomeBankMangerFragment newInstance(Context context, VillageBeanData.VillageBean bindedVillageBean) {
        MyHomeBankMangerFragment fragment = new MyHomeBankMangerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bindedVillageBean", bindedVillageBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // The key must match newInstance; without it villageBean stays null, and initData would
        // throw on its first field access.
        this.villageBean = (VillageBeanData.VillageBean) arguments.getSerializable("bindedVillageBean");
    }

    @Override
    public int getLayoutId() {
        return 2131492961;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind creates MyHomeBankMangerFragment_ViewBinding, which fills the view
        // fields and routes the three clickable views to onViewClicked.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view) {
        // Hides the base fragment's loading and empty views so the layout content shows; progress
        // is shown through showLoading in loadFamilyPoints instead.
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        back.setOnClickListener(it -> getActivity().finish());

        initData();
    }

    public final void initData() {
        tvTitle.setText(villageBean.village_family_title);
        // For example, a point title of "Points" yields "Points商品".
        tvTitle2.setText(String.format("%s商品",villageBean.village_point_title));
        pointAdapter = new PointListAdapter(villageBean.family_id);
        // Two-column grid with pull-to-refresh turned off, so the gift list is only loaded once,
        // by initData.
        homeRecyclerPoint.initRecyclerView(false,new GridLayoutManager(mContext,2),pointAdapter);
        homeRecyclerPoint.setRefreshEnabled(false);
        homeRank.setOnClickListener(view -> FamilyHomeRankActivity.start(mContext, villageBean));
        homePoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 2 and -1 are passed as they stand. The balance falls back to "0" while
                // familyPoints is still unloaded or came back null.
                JumpPointActivity.start(mContext,2,-1,
                        familyPoints==null?"0":familyPoints.family_total_points,
                        villageBean.family_id,villageBean.village_point_title);
            }
        });
        // Loads a drawable resource into the gift card image with corners rounded by 5.
        ImageLoader.loadRounded(mContext, ivGiftCard, Integer.valueOf(2131231217), 5f);

        // The span range 0 to 4 covers the whole four-character label. If the text is shortened,
        // setSpan throws on the out-of-range end. Taps reach onViewClicked through the listener
        // set in the binding, not through the URLSpan.
        Spannable s = new SpannableString("可用商家");
        URLSpan urlSpan = new URLSpan("");
        s.setSpan(urlSpan,0,4,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(getResources().getColor(2131100032)),0,4,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCanuseStore.setText(s);

        // The same styling as the store label, with the same fixed 0 to 4 range.
        Spannable s2 = new SpannableString("权益规则");
        URLSpan urlSpan2 = new URLSpan("");
        s2.setSpan(urlSpan2,0,4,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s2.setSpan(new ForegroundColorSpan(getResources().getColor(2131100032)),0,4,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvEquityRules.setText(s2);

        // Each load updates only its own views, so they may finish in any order.
        loadFamilyPoints();
        loadGifts();

        loadVillageCard();
    }

    public final void loadVillageCard() {
        ApiClient.getApi()
                .getPointCard(villageBean.village_id)
                .observe(this, response -> {
                    // cardInfo is stored even when empty, which is why both dialog methods check
                    // it again before use.
                    if(response.isSuccess()) {
                        cardInfo = response.data;
                        // The card panel is shown only when StringUtils2 judges the returned card
                        // data non-empty.
                        rlCard.setVisibility(StringUtils2.isEmpty(response.data) ? View.GONE : View.VISIBLE);
                    }
                    else {
                        // On failure cardInfo keeps its previous value, so the dialogs stay
                        // disabled if no card was ever loaded.
                        showToast(response.message);
                    }
                });
    }

    public final void loadFamilyPoints() {
        // The spinner is hidden by the early return below or by the points response; a successful
        // gift load also calls hideLoading.
        showLoading("加载中...");
        // A family_id of exactly "0" skips the request. For example, with title "Points" the label
        // reads "Points: 0分".
        if(villageBean.family_id.equals("0")) {
            homePoint.setText(String.format("%s: 0分", villageBean.village_point_title));
            hideLoading();
            return;
        }
        ApiClient.getApi()
                .getFamilyPoints(UserManager.getInstance().getToken(), villageBean.family_id)
                .observe(this, response -> {
                    hideLoading();
                    if(response.isSuccess()) {
                        familyPoints = response.data;
                        // A successful response with null data leaves the label unchanged and
                        // familyPoints null, so the click handler still sends "0".
                        if(familyPoints == null) {
                            return;
                        }
                        homePoint.setText(String.format("%s: %s", villageBean.village_point_title, familyPoints.family_total_points));
                    }
                    else {
                        showToast(response.message);
                    }
                });
    }

    public final void loadGifts() {
        ApiClient.getApi()
                .getIntegralIndex(null, 1, 10)
                .enqueue(new ApiCallback<PointListData>() {
                    @Override
                    public void onSuccess(PointListData data) {
                        hideLoading();
                        // setNewData replaces any previous list. An empty result additionally
                        // switches the refresh layout to its empty state with a message and image.
                        pointAdapter.setNewData(data.data);
                        if(StringUtils2.isEmpty(data.data)) {
                            homeRecyclerPoint.showEmpty("当前暂无奖品", 2131231757);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        showToast(message);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * This is the single handler for the three views wired in the binding, and it dispatches on
     * the tapped view's id. The gift card image and the rules label each open a dialog.
     */
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131297227:
                showGiftCardDialog();
                break;

            case 2131298777:
                break;

            case 2131298844:
                showRuleDialog();
                break;
        }
    }

    public final void showRuleDialog() {
        // cardInfo is null until loadVillageCard succeeds, so taps before then do nothing.
        if(StringUtils2.isEmpty(cardInfo)) {
            return;
        }
        PopupHelper.PopupBuilder builder = new PopupHelper.PopupBuilder(mContext);
        // Outside-touch dismissal and dragging are turned off on the builder, which is attached to
        // the dialog before it is shown.
        builder.setDismissOnTouchOutside(Boolean.valueOf(false));
        builder.setDragEnabled(false);
        // The rules dialog takes its title and body from the card's role object.
        BasePopupView dialog = new GiftCardRuleDialog(mContext, cardInfo.role.title, cardInfo.role.content);
        builder.attach(dialog);
        dialog.show();
    }

    public final void showGiftCardDialog() {
        // This is the same guard as showRuleDialog, since the dialog needs the loaded card's scan
        // image.
        if(StringUtils2.isEmpty(cardInfo)) {
            return;
        }
        PopupHelper.PopupBuilder builder = new PopupHelper.PopupBuilder(mContext);
        builder.setDismissOnTouchOutside(Boolean.valueOf(false));
        builder.setDragEnabled(false);
        // The dialog displays the card's scan_img.
        BasePopupView dialog = new GiftCardDialog(mContext, cardInfo.scan_img);
        builder.attach(dialog);
        dialog.show();
    }
}

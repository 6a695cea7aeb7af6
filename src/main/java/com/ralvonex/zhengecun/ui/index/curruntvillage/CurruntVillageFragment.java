/*
 * Shows the video feed of the signed-in user's current village as a two-column grid, with
 * pull-to-refresh and paged load-more. When the fragment starts logged in, or on login, bind or
 * quit events, the presenter fetches the village list. onVillagesLoaded then picks villageId and
 * calls autoRefresh, which fires onRefresh and loads page 1 through the presenter into
 * onVideosLoaded. The fields page and villageId are shared by every load path. EventBus handlers
 * keep like counts and follow flags in step with other screens, and they run only between
 * registration in onCreateView and unregistration in onDestroyView.
 */
package com.ralvonex.zhengecun.ui.index.curruntvillage;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.index.recommend.autherdetail.AutherDetailActivity;
import com.ralvonex.zhengecun.ui.index.recommend.smallvideo.CommonVideoPlayerActivity;
import com.ralvonex.zhengecun.ui.mine.login.OneKeyLoginActivity;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BaseFragment2;
import unnamed.BindVillageSuccessEvent;
import unnamed.ConfirmDialog;
import unnamed.CurruntVillageView;
import org.greenrobot.eventbus.EventBus;
import unnamed.IndexTabEvent;
import unnamed.LikeEvent;
import unnamed.LikeResponse;
import unnamed.LikeVideoRequestEvent;
import unnamed.LogoutEvent;
import unnamed.LoginSuccessEvent;
import unnamed.QuitVillageEvent;
import unnamed.StringUtils2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.SubscribeUserEvent;
import unnamed.UnlikeEvent;
import unnamed.UnlikeVideoRequestEvent;
import unnamed.UnsubscribeUserEvent;
import unnamed.UserManager;
import unnamed.UserSubscribeEvent;
import unnamed.UserUnsubscribeEvent;
import unnamed.VideoAdapter;
import unnamed.VideoItem;
import unnamed.VideoListResponse;
import unnamed.VillageBeanData;
import unnamed.VillageChangedEvent;
import unnamed.VillagePopup;

/**
 * Description:当前村庄
 */

public class CurruntVillageFragment extends BaseFragment2<CurruntVillagePresenter> implements CurruntVillageView, VideoAdapter.Listener {
    /**
     * View fields are written by CurruntVillageFragment_ViewBinding when ButterKnife binds in
     * onCreateView, and are set back to null by unbind in onDestroyView.
     */
    public RecyclerView rvVideo;
    public SmartRefreshLayout mRefreshLayout;
    public TextView tvVillageName;
    public TextView tvChangeVillage;
    public LinearLayout llTop;
    public ImageView ivMoreVillage;
    public ImageView ivNodata;
    public TextView tvEmpty;
    public LinearLayout llNodata;
    public LoadingButton lbtnLogin;
    public Unbinder unbinder;
    public VideoAdapter videoAdapter;
    public ConfirmDialog switchDialog;
    /**
     * Village whose videos are requested. It is set by onVillagesLoaded, a village-change event or
     * the switch dialog, and reset to "" on logout or when the current village is quit.
     */
    public String villageId;
    /**
     * Next page to request. Refresh resets it to 1, and it advances only when a page comes back
     * non-empty: page 1 with items leaves it at 2, so load-more asks for page 2; an empty page
     * leaves it unchanged.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Villages from the last non-empty list response; openVillagePopup offers these as choices.
     */
    public List<VillageBeanData.VillageBean> villages = new ArrayList<>();
    public VillagePopup villagePopup;
    public AVLoadingIndicatorView loadingView;

    @Override
    public int getLayoutId() {
        return 2131493165;
    }

    /**
     * Hides the base fragment's chrome, wires the adapter and refresh layout, then either starts
     * the village load or shows the logged-out empty state.
     */
    @Override
    public void initView(View view) {
        this.titleBar.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
        setHeaderVisible(false);
        loadingView = view.findViewById(R.id.avi_loading);
        videoAdapter = new VideoAdapter(context);
        // The adapter reports item, like and avatar clicks back to this fragment. The next line
        // turns off change animations, so notifyItemChanged after a like redraws the row without a
        // crossfade.
        videoAdapter.setOnClickListener(this);
        ((SimpleItemAnimator) rvVideo.getItemAnimator()).setSupportsChangeAnimations(false);

        // Two columns, scrolling vertically; rows may differ in height.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvVideo.setLayoutManager(layoutManager);
        rvVideo.setAdapter(videoAdapter);

        //刷新样式控制
        mRefreshLayout.setRefreshHeader(new MaterialHeader(context));
        // A finish duration of 0 makes the footer close as soon as a load ends.
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(context).setFinishDuration(0));
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setEnableScrollContentWhenLoaded(false);
        // Load-more fires on its own when the list reaches its end, not only on a pull.
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableRefresh(true);
        // Refresh restarts at page 1. Load-more reuses the page value that onVideosLoaded already
        // advanced, so the two paths must share this field.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadVideos(villageId, page, pageSize);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadVideos(villageId, page, pageSize);
            }
        });

        // The presenter is null-checked here only, before the village load; a logged-out user gets
        // empty state 0 instead.
        if (UserManager.getInstance().isLogin()) {
            if (presenter != null) {
                presenter.loadVillages(App.getInt("role", 0));
            }
        } else {
            showEmptyState(0);
        }
    }

    /**
     * Another screen changed the village: adopt its id and name, turn refresh and load-more back
     * on (showEmptyState may have turned them off), and reload from page 1 through autoRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeVillageEvent(VillageChangedEvent event) {
        //换村庄成功事件
        villageId = event.getVillage_id();
        tvVillageName.setText(event.getVillage_name());
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.autoRefresh();
    }

    /**
     * An empty list means no village is bound, so empty state 1 is shown. Otherwise the top bar is
     * filled and the first page is loaded.
     */
    @Override
    public void onVillagesLoaded(VillageBeanData response) {
        if (StringUtils2.isEmpty(response.data)) {
            //未绑定村庄，显示空状态
            showEmptyState(1);
        } else {
            this.villages = response.data;
            llTop.setVisibility(View.VISIBLE);
            //根据村庄的个数决定是否可以切换村庄
            tvChangeVillage.setVisibility(response.data.size() == 1 ? View.GONE : View.VISIBLE);
            // With exactly one village the switch label and arrow are hidden and the bar stops
            // taking clicks; with 3 villages all three stay active.
            ivMoreVillage.setVisibility(response.data.size() == 1 ? View.GONE : View.VISIBLE);
            llTop.setClickable(!(response.data.size() == 1));
            // A village id saved in UserManager wins over the first entry, so an earlier choice
            // survives a reload of the list.
            if (StringUtils2.isEmpty(UserManager.getInstance().getVillageId())) {//还没切村庄
                villageId = response.data.get(0).village_id;
                tvVillageName.setText(response.data.get(0).village_name);
            } else {//切过村庄，直接加载切之前的村庄id和名称，
                villageId = UserManager.getInstance().getVillageId();
                tvVillageName.setText(UserManager.getInstance().getVillageName());
            }
            // Both gestures are re-enabled because showEmptyState turns them off. autoRefresh then
            // runs onRefresh, which sets page to 1.
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Only a toast is shown; the current UI stays as it was.
     */
    @Override
    public void onVillagesError(String msg) {
        showToast(msg);
    }

    /**
     * 登录成后重新拉取村庄列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        // Re-enable gestures switched off by the logged-out empty state, then fetch villages;
        // onVillagesLoaded triggers the video load.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        presenter.loadVillages(App.getInt("role", 0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginout(LogoutEvent event) {
        // Clearing villageId makes refreshIndexByTab skip video loads until a new village is
        // chosen.
        villageId = "";
        showEmptyState(0);
    }

    /**
     * 显示空状态
     *
     * @param type 0：未登录空状态，1：未绑定村庄空状态
     */
    public void showEmptyState(int type) {
        // Hides the list and top bar, clears the adapter and locks both refresh gestures. Type 0
        // adds a login button; type 1 hides it; any other type leaves the text, image and button
        // as they were.
        llTop.setVisibility(View.INVISIBLE);
        videoAdapter.clearData();
        rvVideo.setVisibility(View.GONE);
        llNodata.setVisibility(View.VISIBLE);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        if (type == 0) {
            tvEmpty.setText("您当前未登录");
            ivNodata.setImageResource(2131231611);
            lbtnLogin.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            tvEmpty.setText("您还未绑定村庄，请先进行绑定村庄操作");
            ivNodata.setImageResource(2131231388);
            lbtnLogin.setVisibility(View.GONE);
        }
    }

    /**
     * Page 1 replaces the adapter's content and scrolls to the top; later pages append. An empty
     * later page changes nothing, so only the footer closes through hideLoading.
     */
    @Override
    public void onVideosLoaded(VideoListResponse response) {
        //列表数据
        int total = response.total;
        if (StringUtils2.isEmpty(response.data)) {
            //空状态
            if (page == 1) {
                // Unlike showEmptyState, this keeps the top bar and refresh gestures, so the user
                // can still switch village or pull again.
                llNodata.setVisibility(View.VISIBLE);
                lbtnLogin.setVisibility(View.GONE);
                tvEmpty.setText("暂无相关内容");
                rvVideo.setVisibility(View.GONE);
            }
        } else {
            //展示内容
            llNodata.setVisibility(View.GONE);
            rvVideo.setVisibility(View.VISIBLE);
            if (page == 1) {
                videoAdapter.clearData();
                videoAdapter.setData(response.data);
                rvVideo.scrollToPosition(0);
            } else {
                videoAdapter.addData(response.data);
            }
            // Advanced only after items arrive, so a failed or empty load-more retries the same
            // page.
            page++;
        }
    }

    @Override
    public void onVideosError(String msg) {
        showToast(msg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering after the bind means event handlers always find the bound views.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before unbind stops events from reaching view fields that are about to be
        // set to null.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void hideLoading() {
        // The spinner is hidden 500 ms later, while the refresh header or footer closes at once.
        // The presenter calls this when a video load ends, whether it succeeded or failed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingView.hide();
                loadingView.setVisibility(View.GONE);
            }
        }, 500);
        mRefreshLayout.closeHeaderOrFooter();
    }

    /**
     * Called by the binding class for clicks on the top bar and the login button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top:
                openVillagePopup();
                break;
            case R.id.lbtn_login:
                OneKeyLoginActivity.start(context);
                break;
        }
    }

    /**
     * Builds a new popup from the current villages list each time it opens. A selection goes to
     * the confirm dialog, and the reference is dropped once the popup is dismissed.
     */
    public final void openVillagePopup() {
        villagePopup = new VillagePopup(context, villages);
        villagePopup.setOnVillageSelectedListener(new VillagePopup.OnVillageSelectedListener() {
            @Override
            public void onVillageSelected(VillageBeanData.VillageBean village) {
                //村庄选择完毕
                showSwitchVillageDialog(village.village_name, village.village_id);
                villagePopup.dismiss();
                villagePopup = null;
            }
        });
        villagePopup.setSoftInputMode(1);
        villagePopup.setSoftInputMode(16);
        // The popup is anchored under the ll_change_address view.
        villagePopup.show(findView(R.id.ll_change_address));
    }

    /**
     * Builds a confirm dialog for moving to the chosen village and keeps it in switchDialog, so
     * both listener callbacks can dismiss it.
     */
    public final void showSwitchVillageDialog(final String villageName, final String newVillageId) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        String msg = "确定切换到" + villageName + "吗？";
        builder.setContent(msg);
        builder.setTextColor(getResources().getColor(2131100030));
        builder.setCancelText("取消");
        builder.setConfirmText("确定");
        builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                switchDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // Confirming sets villageId and the shown name, then calls autoRefresh, which
                // resets page and loads the new village's first page.
                villageId = newVillageId;
                switchDialog.dismiss();
                tvVillageName.setText(villageName);
                mRefreshLayout.autoRefresh();
            }
        });
        switchDialog = builder.build();
    }

    @Override
    public void onItemClick(int position) {
        // The player gets the adapter's whole list with the tapped index, so it can move through
        // the same videos.
        CommonVideoPlayerActivity.launchVideoList(context, false, position, videoAdapter.getData());
    }

    @Override
    public void onLikeClick(int position) {
        // A logged-out user is sent to login instead of liking.
        VideoItem item = videoAdapter.getData().get(position);
        if (UserManager.getInstance().isLogin()) {
            toggleLike(item, position);
        } else {
            OneKeyLoginActivity.start(context);
        }
    }

    @Override
    public void onAvatarClick(int position) {
        VideoItem item = videoAdapter.getData().get(position);
        // Opens the profile of the customer who shared this video.
        AutherDetailActivity.start2(context, item.share_customer.customer_id);
    }

    /**
     * Posts a like request for the video. The village id is taken from share_village when present,
     * otherwise "".
     */
    public void toggleLike(final VideoItem item, final int position) {
        String village_id = "";
        if (StringUtils2.isNotEmpty(item.share_village)) {
            village_id = item.share_village.village_id;
        }
        ApiClient.getApi().likeVideo(village_id, item.share_id).enqueue(new ApiCallback<LikeResponse>() {
            @Override
            public void onSuccess(LikeResponse response) {
                // Only an is_ok of "Y" changes the row. The direction comes from item.is_like as
                // it was when the tap happened: a liked item with 12 likes becomes unliked with
                // 11, and an unliked one with 12 becomes liked with 13.
                if (response.is_ok.equals("Y")) {
                    if (item.is_like) {
                        ((VideoItem) videoAdapter.getData().get(position)).is_like = false;
                        ((VideoItem) videoAdapter.getData().get(position)).share_likes_count = ((VideoItem) videoAdapter.getData().get(position)).share_likes_count - 1;
                        videoAdapter.notifyItemChanged(position);
                    } else {
                        ((VideoItem) videoAdapter.getData().get(position)).is_like = true;
                        ((VideoItem) videoAdapter.getData().get(position)).share_likes_count = ((VideoItem) videoAdapter.getData().get(position)).share_likes_count + 1;
                        videoAdapter.notifyItemChanged(position);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Reacts only when tab 0 is selected and the user is logged in. With a known village it
     * reloads page 1 and shows the spinner that hideLoading later hides.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshIndexByTab(IndexTabEvent event) {
        int curruntIndexTab = event.getCurruntIndexTab();
        if (curruntIndexTab == 0 && StringUtils2.isNotEmpty(villageId) && UserManager.getInstance().isLogin()) {
            page = 1;
            presenter.loadVideos(villageId, page, pageSize);
            loadingView.show();
            loadingView.setVisibility(View.VISIBLE);
        } else if (curruntIndexTab == 0 && StringUtils2.isEmpty(villageId) && UserManager.getInstance().isLogin()) {
            // No village chosen yet, so the list is fetched first; its handler then starts the
            // video load.
            presenter.loadVillages(App.getInt("role", 0));
        }
    }

    /**
     * A newly bound village may change the list or turn the no-village empty state into a feed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindVillageSuccess(BindVillageSuccessEvent event) {
        presenter.loadVillages(App.getInt("role", 0));
    }

    /**
     * Runs each time the fragment becomes visible, so a logout made elsewhere shows the login
     * prompt even if no logout event arrived.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        if (!UserManager.getInstance().isLogin()) {
            showEmptyState(0);
        }

    }

    /**
     * Every item with a matching share_id is marked liked and its count goes up by one (5 becomes
     * 6), then the whole list is redrawn. likeVideoEvent2 does the same for LikeEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void likeVideoEvent(LikeVideoRequestEvent event) {
        String share_id = event.getShare_id();
        for (int i = 0; i < videoAdapter.getData().size(); i++) {
            if (videoAdapter.getData().get(i).share_id.equals(share_id)) {
                videoAdapter.getData().get(i).is_like = true;
                videoAdapter.getData().get(i).share_likes_count = videoAdapter.getData().get(i).share_likes_count + 1;
            }
        }
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * Mirror of likeVideoEvent: matching items are marked not liked and their count goes down by
     * one. unLikeVideoEvent2 repeats this for UnlikeEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unLikeVideoEvent(UnlikeVideoRequestEvent event) {
        String share_id = event.getShare_id();
        for (int i = 0; i < videoAdapter.getData().size(); i++) {
            if (videoAdapter.getData().get(i).share_id.equals(share_id)) {
                videoAdapter.getData().get(i).is_like = false;
                videoAdapter.getData().get(i).share_likes_count = videoAdapter.getData().get(i).share_likes_count - 1;
            }
        }
        videoAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unLikeVideoEvent2(UnlikeEvent event) {
        String share_id = event.getShare_id();
        for (int i = 0; i < videoAdapter.getData().size(); i++) {
            if (videoAdapter.getData().get(i).share_id.equals(share_id)) {
                videoAdapter.getData().get(i).is_like = false;
                videoAdapter.getData().get(i).share_likes_count = videoAdapter.getData().get(i).share_likes_count - 1;
            }
        }
        videoAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void likeVideoEvent2(LikeEvent event) {
        String share_id = event.getShare_id();
        for (int i = 0; i < videoAdapter.getData().size(); i++) {
            if (videoAdapter.getData().get(i).share_id.equals(share_id)) {
                videoAdapter.getData().get(i).is_like = true;
                videoAdapter.getData().get(i).share_likes_count = videoAdapter.getData().get(i).share_likes_count + 1;
            }
        }
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * Matching is by the sharer's customer id, so every video from that author in the list shows
     * as followed. subscribeUserEvent2 does the same for UserSubscribeEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeUserEvent(SubscribeUserEvent event) {
        String customer_id = event.getCustomer_id();
        for (int i = 0; i < videoAdapter.getData().size(); i++) {
            if (videoAdapter.getData().get(i).share_customer.customer_id.equals(customer_id)) {
                videoAdapter.getData().get(i).is_fan = true;
            }
        }
        videoAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeUserEvent2(UserSubscribeEvent event) {
        String customer_id = event.getCustomer_id();
        for (int i = 0; i < videoAdapter.getData().size(); i++) {
            if (videoAdapter.getData().get(i).share_customer.customer_id.equals(customer_id)) {
                videoAdapter.getData().get(i).is_fan = true;
            }
        }
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the follow flag on every video by that author. unSubscribeUserEvent2 repeats this for
     * UserUnsubscribeEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unSubscribeUserEvent(UnsubscribeUserEvent event) {
        String customer_id = event.getCustomer_id();
        for (int i = 0; i < videoAdapter.getData().size(); i++) {
            if (videoAdapter.getData().get(i).share_customer.customer_id.equals(customer_id)) {
                videoAdapter.getData().get(i).is_fan = false;
            }
        }
        videoAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unSubscribeUserEvent2(UserUnsubscribeEvent event) {
        String customer_id = event.getCustomer_id();
        for (int i = 0; i < videoAdapter.getData().size(); i++) {
            if (videoAdapter.getData().get(i).share_customer.customer_id.equals(customer_id)) {
                videoAdapter.getData().get(i).is_fan = false;
            }
        }
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * Leaving the current village clears villageId, then the list is fetched again so another
     * village or empty state 1 is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void quitVillageEvent(QuitVillageEvent event) {
        if (event.village_id.equals(villageId)) {
            villageId = "";
        }
        presenter.loadVillages(App.getInt("role", 0));
    }
}

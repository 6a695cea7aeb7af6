/*
 * Shows a paged three-column grid of videos, either published (type 1) or liked (any other type),
 * picked by the "type" argument set in newInstance. initView sets up the grid and a load-more-only
 * refresh layout, then requests the first page. Each non-empty page either replaces (page 1) or
 * extends both the adapter and videoList, then advances pageNum; an empty page 1 switches to the
 * empty-state layout. EventBus, registered in onCreateView and unregistered in onDestroyView,
 * delivers events that reload page 1 on login, publish or delete, and update like flags and counts
 * in place. Tapping the empty text of one's own published list builds an authentication dialog or
 * requests permissions and then opens video recording.
 */
package com.ralvonex.zhengecun.ui.mine.minebottom;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.index.recommend.smallvideo.CommonVideoPlayerActivity;
import com.ralvonex.zhengecun.ui.invillage.villager.villagerauth.VillagerAuthFragment;
import com.ralvonex.zhengecun.ui.main.smallvideo.vediorecord.VideoRecordActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseFragment2;
import unnamed.BaseQuickAdapter2;
import unnamed.ConfirmDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentNavigator;
import unnamed.LikeEvent;
import unnamed.LikeVideoRequestEvent;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.LoginSuccessEvent;
import unnamed.LogoutEvent;
import unnamed.MineBottomView;
import unnamed.MineVideoAdapter;
import unnamed.PermissionHelper;
import unnamed.PublishVideoEvent;
import unnamed.StringUtils2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UnlikeEvent;
import unnamed.UnlikeVideoRequestEvent;
import unnamed.UserManager;
import unnamed.VideoCountEvent;
import unnamed.VideoDeletedEvent;
import unnamed.VideoItem;
import unnamed.VideoListResponse;

public class MineBottomFragment extends BaseFragment2<MineBottomPresenter> implements MineBottomView, BaseQuickAdapter2.OnItemClickListener {
    /**
     * Next page to request, starting at 1. Reloads reset it to 1, and only a non-empty page
     * increments it. An empty later page leaves it unchanged, so the next load-more asks for the
     * same page again.
     */
    public int pageNum = 1;
    public int pageSize = 12;
    public MineVideoAdapter adapter;
    /**
     * 1 selects the published list; every other value selects the liked list.
     */
    public int type;
    public ConfirmDialog authDialog;

    /**
     * Taken from the "share_customer_id" argument. An empty value makes onPublishedVideos treat
     * the list as the user's own. On login it is replaced by the "customer_id" preference.
     */
    public String customerId;
    public Unbinder unbinder;
    /**
     * Kept in the same order as the adapter's data because onItemClick passes an adapter position
     * into this list.
     */
    public ArrayList<VideoItem> videoList;
    public RecyclerView recyclerView;
    public LinearLayout llNodata;
    public TextView tvEmpty;
    public SmartRefreshLayout mRefreshLayout;

    public static MineBottomFragment newInstance(int type, String shareCustomerId) {
        Bundle bundle = new Bundle();
        bundle.putString("share_customer_id", shareCustomerId);
        bundle.putInt("type", type);
        MineBottomFragment fragment = new MineBottomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteVideoEvent(VideoDeletedEvent videoDeletedEvent) {
        pageNum = 1;
        if (type == 1) {
            presenter.getPublishedVideos(pageNum, pageSize, "");
        } else {
            presenter.getLikedVideos(pageNum, pageSize, customerId);
        }

    }

    @Override
    public void onPublishedVideos(VideoListResponse videoListResponse) {
        // Empty data on a later page does nothing, so the grid already shown stays and pageNum
        // does not advance.
        if (StringUtils2.isEmpty(videoListResponse.data)) {
            if (pageNum == 1) {
                llNodata.setVisibility(View.VISIBLE);
                // An empty customerId means the user's own list, which gets a highlighted,
                // clickable prompt; another user's list gets plain, disabled text.
                if (StringUtils2.isEmpty(customerId)) {
                    // The string is fifteen characters long; the span runs from index 9 to the
                    // exclusive end 15, so it colours the last six characters.
                    SpannableString sp =
                            new SpannableString("您还没有发布视频，快来发布吧！");
                    // colour the trailing call to publish
                    sp.setSpan(
                            new ForegroundColorSpan(
                                    activity.getResources().getColor(2131099726)),
                            9,
                            15,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    tvEmpty.setText(sp);
                    tvEmpty.setEnabled(true);

                    tvEmpty.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // An "isAuth" preference of 0 leads to the auth dialog. Any
                                    // other value requests six permissions and passes
                                    // openVideoRecord as the callback.
                                    if (App.getPrefInt("isAuth", 0) == 0) {
                                        showAuthDialog();
                                    } else {
                                        String[] permissions = {Manifest.permission.CAMERA,
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.RECORD_AUDIO,
                                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                                Manifest.permission.ACCESS_FINE_LOCATION};
                                        PermissionHelper.request(
                                                activity,
                                                Arrays.asList(permissions),
                                                MineBottomFragment.this::openVideoRecord);
                                    }
                                }
                            });
                } else {
                    tvEmpty.setText("Ta还没有发布过视频");
                    tvEmpty.setEnabled(false);
                }

                recyclerView.setVisibility(View.GONE);

            }
        } else {

            // The count event carries the response total and false; onLikedVideos posts true, so
            // subscribers can tell which list the count belongs to.
            EventBus.getDefault().post(new VideoCountEvent(videoListResponse.total, false));

            llNodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Page 1 clears both collections before filling them, so a reload replaces old items;
            // later pages append to both in the same order so positions stay aligned.
            if (pageNum == 1) {
                adapter.clearData();
                videoList.clear();
                videoList.addAll(videoListResponse.data);
                adapter.setData(videoListResponse.data);

            } else {
                adapter.addData(videoListResponse.data);
                videoList.addAll(videoListResponse.data);

            }
            pageNum++;
        }
    }

    /**
     * Uses the current pageNum, so the same call serves both the first load and each load-more.
     */
    public final void loadVideos() {
        if (type == 1) {
            presenter.getPublishedVideos(pageNum, pageSize, customerId);
        } else {
            presenter.getLikedVideos(pageNum, pageSize, customerId);
        }
    }

    @Override
    public void onPublishedVideosFailed(String messageTt) {
        showToast(messageTt);
    }

    @Override
    public void onLikedVideosFailed(String message) {
        if (pageNum == 1) {
            llNodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tvEmpty.setText("当前暂无点赞");
        } else {
            showToast(message);
        }
    }

    /**
     * Only builds the dialog and stores it in authDialog; both button handlers dismiss through
     * that field, which is assigned at the end of this method.
     */
    public final void showAuthDialog() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
        builder.setMessage("你还未身份认证,先进行''身份认证''操作?");
        builder.setMessageColor(activity.getResources().getColor(2131100030));
        builder.setCancelText("跳过");
        builder.setConfirmText("确定");
        builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel() {
                        // The cancel button still leads toward recording, but only when a village
                        // id is stored; an empty id gives a toast instead.
                        if (TextUtils.isEmpty(UserManager.getInstance().getVillageId())) {
                            ToastUtil.toastLongMessage("你还未绑定村庄,请先进行绑定村庄操作");
                        } else {

                            String[] permissions = {Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION};
                            PermissionHelper.request(
                                    activity,
                                    Arrays.asList(permissions),
                                    MineBottomFragment.this::openVideoRecord);

                        }
                        authDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {

                        // Confirm opens VillagerAuthFragment in the activity's container through
                        // addFragment.
                        addFragment(VillagerAuthFragment.newInstance(0, ""));

                        authDialog.dismiss();
                    }
                });
        authDialog = builder.create();
    }

    public void openVideoRecord() {
        // When the "isPlayMusic" preference is 1, music command 1 is broadcast before
        // VideoRecordActivity starts.
        if (App.getPrefInt("isPlayMusic", 0) == 1) {
            sendMusicCommand(1);
        }
        Intent intent = new Intent(activity, VideoRecordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initView(View view) {
        // Pull-to-refresh is turned off further down, so the only gesture is auto load-more, which
        // calls loadVideos with the current pageNum. The footer finish duration of 0 removes its
        // finishing delay.
        titleView.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);
        setShowLoading(false);


        videoList = new ArrayList<>();
        adapter = new MineVideoAdapter(activity);
        adapter.setOnItemClickListener(this);
        int spanCount = 3;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, spanCount);

        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setAdapter(adapter);

        mRefreshLayout.setRefreshHeader(new MaterialHeader(activity));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(activity).setFinishDuration(0));
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setEnableScrollContentWhenLoaded(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(
                (OnLoadMoreListener) refreshLayout -> {
                    loadVideos();
                });
        // Paging is reset before the first request so a re-created view starts again from page 1.
        pageNum = 1;

        loadVideos();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void likeVideoEvent(LikeVideoRequestEvent likeVideoRequestEvent) {
        // Every item with a matching share_id is marked liked and its count raised by one; items
        // with other ids are untouched, and the whole list is redrawn.
        String share_id = likeVideoRequestEvent.getShare_id();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).share_id.equals(share_id)) {
                adapter.getData().get(i).is_like = true;
                adapter.getData().get(i).share_likes_count += 1;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void likeVideoEvent2(LikeEvent likeVideoRequestEvent) {
        String share_id = likeVideoRequestEvent.getShare_id();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).share_id.equals(share_id)) {
                adapter.getData().get(i).is_like = true;
                adapter.getData().get(i).share_likes_count += 1;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOut(LogoutEvent outEvent) {
        // Only toggles visibility and text; adapter data and pageNum keep their values until the
        // next reload.
        llNodata.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        tvEmpty.setText("你还没有发布过动态，快来发布你的第一条动态吧");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginsuccess(LoginSuccessEvent successEvent) {
        // Reads the logged-in customer id before the page 1 reload so the liked list is requested
        // for that customer.
        customerId = App.getPrefString("customer_id", "");
        pageNum = 1;
        if (type == 1) {
            presenter.getPublishedVideos(pageNum, pageSize, "");
        } else {
            presenter.getLikedVideos(pageNum, pageSize, customerId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registration follows super.onCreateView, and binding uses the view it returns;
        // onDestroyView undoes both, so they happen once per view lifetime.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayoutId() {
        return 2131493207;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter position indexes videoList, which is why both lists are filled in step.
        CommonVideoPlayerActivity.launchVideoListFinish(activity, false, position, videoList, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publishVideoSuccess(PublishVideoEvent publishVideoEvent) {
        pageNum = 1;
        if (type == 1) {
            presenter.getPublishedVideos(pageNum, pageSize, "");
        } else {
            presenter.getLikedVideos(pageNum, pageSize, customerId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unLikeVideoEvent(UnlikeVideoRequestEvent unlikeVideoRequestEvent) {
        // Mirror of likeVideoEvent: matching items are marked not liked and their count lowered by
        // one.
        String share_id = unlikeVideoRequestEvent.getShare_id();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).share_id.equals(share_id)) {
                adapter.getData().get(i).is_like = false;
                adapter.getData().get(i).share_likes_count -= 1;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unLikeVideoEvent2(UnlikeEvent unlikeVideoRequestEvent) {
        String share_id = unlikeVideoRequestEvent.getShare_id();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).share_id.equals(share_id)) {
                adapter.getData().get(i).is_like = false;
                adapter.getData().get(i).share_likes_count -= 1;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLikedVideosFinished() {
        // pageNum 1 ends the refresh indicator and any other value ends the load-more footer; the
        // value read here is whatever the result handler left.
        if (pageNum == 1) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onPublishedVideosFinished() {
        if (pageNum == 1) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }


    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        type = bundle.getInt("type");
        customerId = bundle.getString("share_customer_id");

    }

    public final void addFragment(Fragment fragment) {
        // The fragment is added to BaseActivity.containerId through the hosting activity's support
        // fragment manager.
        FragmentNavigator.add(activity.getSupportFragmentManager(),
                fragment,
                BaseActivity.containerId);
    }

    @Override
    public void onLikedVideos(VideoListResponse videoListResponse) {
        // Works like onPublishedVideos but has no clickable prompt: an empty page 1 always shows
        // disabled text.
        if (StringUtils2.isEmpty(videoListResponse.data)) {
            if (pageNum == 1) {
                llNodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                tvEmpty.setText("暂无点赞作品");
                tvEmpty.setEnabled(false);
            }
        } else {
            EventBus.getDefault().post(new VideoCountEvent(videoListResponse.total, true));
            llNodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (pageNum == 1) {
                adapter.clearData();
                adapter.setData(videoListResponse.data);
                videoList.clear();
                videoList.addAll(videoListResponse.data);
            } else {
                adapter.addData(videoListResponse.data);
                videoList.addAll(videoListResponse.data);
            }
            pageNum++;
        }
    }

    public final void sendMusicCommand(int command) {
        // Sends a broadcast with this action string and an int "command" extra; any receiver
        // registered for the action handles it.
        Intent intent = new Intent("MusicService.ACTTION_CONTROL");
        intent.putExtra("command", command);
        activity.sendBroadcast(intent);
    }
}

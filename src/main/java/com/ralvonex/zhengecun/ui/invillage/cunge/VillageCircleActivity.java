/*
 * Shows the current user's feed of dynamics in a pull-to-refresh list, 20 items per page. initView
 * inflates the binding and registers on EventBus, then initEvents builds the adapter before
 * starting the first refresh. Refresh and load-more only change page and call loadData. A page 1
 * response replaces the list and a later page is appended. Likes go out through sendLike, and the
 * adapter is asked to toggle the row back when the server does not confirm. A BlogAddEvent reloads
 * from page 1.
 */
package com.ralvonex.zhengecun.ui.invillage.cunge;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.ui.invillage.dynamic.DynamicTypeAdapter;
import com.ralvonex.zhengecun.ui.invillage.senddynamic.SendDynamicActivity;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityVillageCircleBinding;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AutherDetailData;
import unnamed.BlogAddEvent;
import unnamed.DynamicListBean;
import unnamed.DynamicListData;
import org.greenrobot.eventbus.EventBus;
import unnamed.LiveDataObserver;
import unnamed.NetworkUtil2;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.StatusBarConfig;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UserManager;
import unnamed.ViewBinder;

public class VillageCircleActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    public ActivityVillageCircleBinding binding;
    public DynamicTypeAdapter adapter;
    /**
     * One-based page of the next request. onRefresh and addBlogSuccess reset it to 1, onLoadMore
     * advances it, and loadData steps it back after a failed later page.
     */
    public int page=1;
    public int scrollDy;

    public final void loadData(){
        String userId= UserManager.getInstance().getUserId();
        // Requests `page` with 20 items for the current user id, observed with this activity as
        // the lifecycle owner.
        ApiClient.getInstance().getDynamicList(userId,1,page,20).observe(this, new LiveDataObserver<ApiResponse<DynamicListData>>() {
            @Override
            public void onChanged(ApiResponse<DynamicListData> dynamicListDataApiResponse) {
                // Closes the header or footer first, so the spinner stops on success and on
                // failure alike.
                binding.refreshLayout.closeHeaderOrFooter();
                if(dynamicListDataApiResponse.isSuccess())
                {
                    // A response that arrives before initRecyclerView has created the adapter is
                    // dropped.
                    if(adapter==null)
                    {
                        return;
                    }
                   List<DynamicListBean.Dynamic> list=dynamicListDataApiResponse.data.data;
                    if (page == 1) {
                        adapter.setNewData(list);
                    } else {
                        adapter.addData(list);
                    }


                }
                else {
                    // Undoes the increment from onLoadMore so the same page is asked for again.
                    // For example, page 3 fails, page becomes 2, and the next load-more requests 3
                    // again. A failed page 1 stays at 1.
                    if (page > 1) page--;
                    showToast(dynamicListDataApiResponse.message);
                }

            }
        });
    }
    public final void initEvents() {
        initRecyclerView();
        // The adapter must already exist when this refresh loads data, which is why
        // initRecyclerView runs first.
        binding.refreshLayout.autoRefresh();
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);

        binding.backButton.setOnClickListener(view -> {
            finish();
        });

        binding.sendButton.setOnClickListener(view ->{
            SendDynamicActivity.start(this,2,"");
        });
    }


    /**
     * Delivered on the main thread, so the adapter is updated on the UI thread. Resetting page
     * makes the result replace the list instead of appending to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addBlogSuccess(BlogAddEvent event)
    {
        page = 1;
        loadData();
    }
    public final void initRecyclerView() {
        adapter=new DynamicTypeAdapter(this);
        adapter.setDisplayMode(2);
        adapter.bindToRecyclerView(binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollDy = dy;

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newScrollState) {
                super.onScrollStateChanged(recyclerView, newScrollState);
                // Playback starts only once scrolling stops and only on Wi-Fi, using the first
                // visible position.
                if (newScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    boolean isWifiConnected = NetworkUtil2.isWifiConnected(VillageCircleActivity.this);
                    if (!isWifiConnected) {
                        return;
                    }

                    // Assumes the RecyclerView uses a LinearLayoutManager; any other manager type
                    // fails this cast.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        adapter.playVideo(firstVisibleItem);
                    }
                }

            }
        });
        // Reorders the listener's (position, id, isLike) into sendLike's (id, isLike, position).
        adapter.setLikeListener((position, id, isLike) -> {
            sendLike(id,isLike,position);
        });
    }

    public final void initStatusBar() {
        StatusBarConfig.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(2131099772, 0.0F)
                .keyboardEnable(true)
                .init();

    }



    public int getTitleResId() {
        return 0;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }


    @Override
    public void initView(View view) {
        // Must come first: every later step reads its views through binding.
        binding= (ActivityVillageCircleBinding) ViewBinder.setContentView(this,2131492931);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);


        initStatusBar();
        initEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
EventBus.getDefault().unregister(this);
    }

    public static void start(Context context){
        Intent intent=new Intent(context,VillageCircleActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances before the request so loadData fetches the next page; loadData steps it back if
        // that page fails.
        page++;
        loadData();
    }
    public final void sendLike(String id, boolean isLike,int position) {
        // The like state is sent as 1 for like and 0 for unlike.
        ApiClient.getInstance().likeBlog(id, isLike?1:0).observe(this, new LiveDataObserver<ApiResponse<AutherDetailData>>() {
            @Override
            public void onChanged(ApiResponse<AutherDetailData> autherDetailDataApiResponse) {
                if(autherDetailDataApiResponse.isSuccess())
                {
                    // A success response whose is_ok is anything other than "Y" counts as
                    // rejected. It shows the message and toggles the row, the same as a failed
                    // request.
                    if(!autherDetailDataApiResponse.data.is_ok.equals("Y"))
                    {
                        showToast(autherDetailDataApiResponse.message);
                        adapter.toggleLike(position);
                    }
                }
                else {
                    adapter.toggleLike(position);
                    showToast(autherDetailDataApiResponse.message);
                }
            }
        });
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        loadData();
    }
}

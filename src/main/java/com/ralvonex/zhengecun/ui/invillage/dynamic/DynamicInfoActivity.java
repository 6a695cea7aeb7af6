/*
 * Shows the detail page of one posted item, which it loads by the showId in the launching Intent.
 * The header is built from the item's type: images, a video, a goods card, or content that is
 * itself an item, nested up to two levels. Comments and likes are paged separately. First-level
 * comments live in commentList, each holding its own replies. buildDisplayItems flattens that list
 * into displayItems, the list the comment adapter renders, and every comment change ends in a
 * rebuild. Like, follow and comment-like taps update the UI first and are reverted if the request
 * fails or does not answer "Y".
 */
package com.ralvonex.zhengecun.ui.invillage.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chen.baseui.activity.BaseActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.index.recommend.autherdetail.AutherDetailActivity;
import com.ralvonex.zhengecun.ui.index.recommend.smallvideo.CommonVideoPlayerActivity;
import com.ralvonex.zhengecun.ui.index.recommend.videoreport.VideoReportActivity;
import com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo.PinProductDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.senddynamic.SendDynamicActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditydetail.CommodityDetailActivity;
import com.ralvonex.zhengecun.ui.main.common.ImagePagerActivity;
import com.ralvonex.zhengecun.widget.commentdialog.CommentDialogMutiInfoAdapter;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AutherDetailData;
import unnamed.BindVillageResult;
import unnamed.ClipboardUtil;
import unnamed.CommentInputDialog;
import unnamed.CreateCommentResponse;
import unnamed.ConfirmDialog;
import unnamed.CountFormatter;
import unnamed.DateUtils;
import unnamed.DensityUtils;
import unnamed.DynamicDeletedEvent;
import unnamed.DynamicInfo;
import unnamed.DynamicInfoBinding;
import unnamed.DynamicLikeData;
import org.greenrobot.eventbus.EventBus;
import unnamed.FirstLevelComment;
import unnamed.FirstLevelCommentResponse;
import unnamed.ImageLoader;
import unnamed.SoftKeyBoardListener;
import unnamed.LiveDataObserver;
import unnamed.LoadMoreEntity;
import unnamed.ReportDialog;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.PopupBuilder;
import unnamed.SecondLevelComment;
import unnamed.SecondLevelCommentResponse;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;
import unnamed.SubscribeUserEvent;
import unnamed.UserManager;
import unnamed.UserSubscribeEvent;
import unnamed.ViewBinder;

/**
 * 动态详情页
 */
public class DynamicInfoActivity extends BaseActivity implements CommentDialogMutiInfoAdapter.CommentInfoClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshLoadMoreListener {
    /**
     * View binding created in initView. Every other method reaches the views through it, so it
     * must be set before initData or bindListeners run.
     */
    public DynamicInfoBinding binding;
    /**
     * Flattened rows the comment adapter renders. The adapter is built on this same list, so
     * buildDisplayItems edits it in place and then calls notifyDataSetChanged.
     */
    public List<MultiItemEntity> displayItems = new ArrayList<>();
    public CommentDialogMutiInfoAdapter commentAdapter;
    public ConfirmDialog confirmDialog;
    /**
     * Source of truth for first-level comments, in display order, each holding its loaded replies.
     * Indexes into this list are the "position" values that comments, reply rows and load-more
     * rows store.
     */
    public List<FirstLevelComment> commentList = new ArrayList<>();
    /**
     * Scratch list built when a reply thread is collapsed. It holds the kept replies until the
     * comment takes it over as its reply list.
     */
    public List<SecondLevelComment> secondLevelList;
    /**
     * Input dialog for the comment or reply being written. It is null whenever no dialog is open,
     * because dismissReplyDialog discards it.
     */
    public CommentInputDialog replyDialog;
    public DynamicLikeAdapter likeAdapter;
    /**
     * Per-iteration marker used while merging re-fetched replies in deleteComment. It is true when
     * an incoming reply's comment_id is not already in the list.
     */
    public boolean newItemFlag;
    /**
     * Row index in displayItems to scroll to after a reply is sent. replyComment computes it as
     * the target comment's positionCount plus one.
     */
    public int targetPosition = 0;
    /**
     * Zero-based page of first-level comments to request next. Page 0 replaces the lists, later
     * pages append, and it only advances after a non-empty page arrives.
     */
    public int pageIndex = 0;
    public int pageSize = 10;
    /**
     * Like count shown on the like button. It is seeded from the loaded detail and moved by one on
     * each toggle.
     */
    public long likesCount;
    public String ssgId;
    public int loadedCount;
    public String customerId;
    /**
     * Both showId and dynamicShowId hold the same "showId" extra. showId drives the detail and
     * comment requests; dynamicShowId drives post deletion and reporting.
     */
    public String showId;
    /**
     * True when the logged-in customer_id equals the author's id. It hides the follow button and
     * makes the more menu offer delete instead of report.
     */
    public boolean customerSelf;
    /**
     * These option texts are compared literally in showMoreMenu, so changing a label means
     * changing that comparison too.
     */
    public final String[] deleteOptions = new String[]{"删除"};
    public final String[] reportOptions = new String[]{"举报"};
    public String dynamicShowId;
    public CommonTipsDialog commonTipsDialog;
    /**
     * Like pages start at 1, unlike comment pages, which start at 0. Page 1 replaces the like list
     * and later pages append to it.
     */
    public int likePage = 1;
    public int likePageSize = 20;
    public DynamicInfo dynamicInfo;
    /**
     * Distance the comment list was scrolled to bring a tapped comment up. It is scrolled back by
     * the same amount when the reply input is dismissed.
     */
    public int scrollTop;
    /**
     * Long-press menu for a comment, recreated on every showMoreDialog call.
     */
    public ReportDialog moreDialog;

    /**
     * Returns 0 because the content view is inflated and bound in initView through ViewBinder
     * instead.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Returns false; initStatusBar styles the status bar itself.
     */
    @Override
    public boolean needsStatusBarTint() {
        return false;
    }

    /**
     * Order matters. The binding must exist before initData touches views, and initData creates
     * commentAdapter before bindListeners, through setupCommentListeners, registers click handling
     * on it.
     */
    @Override
    public void initView(View view) {
        binding = ViewBinder.setContentView(this, 2131492936);
        initStatusBar();
        initData();
        bindListeners();
    }

    /**
     * Wires the bottom bar and header buttons. The comment-list listeners are delegated to
     * setupCommentListeners.
     */
    public final void bindListeners() {
        // 返回
        binding.backButton.setOnClickListener(v -> {
            // Closes the keyboard and discards any open reply dialog before finishing, so neither
            // outlives the activity.
            hideSoftInput();
            dismissReplyDialog();
            finish();
        });
        binding.commentInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null item with position -1 makes replyComment take its first-level branch
                // (position < 0), which posts a new top-level comment.
                openReplyInput(null, false, null, -1, "");
            }
        });
        // 点击关注
        binding.header.followButton.setOnClickListener(v -> {
            // The button is flipped before the request because toggleFollow reads the new selected
            // state to choose follow or unfollow. toggleFollow flips it back if the request fails.
            binding.header.followButton.setSelected(!binding.header.followButton.isSelected());
            toggleFollow();
        });
        binding.shareButton.setOnClickListener(v -> {
            // dynamicInfo stays null until the detail request succeeds, so sharing is ignored
            // until then.
            if(dynamicInfo == null) return;
            SendDynamicActivity.startWithShow(this, 9, dynamicInfo.id);
        });
        // 点击点赞
        binding.likeButton.setOnClickListener(v -> {
            // The like state and count flip first, and likeDynamic reads the selected state to
            // choose like or unlike. Before the detail loads, only the local count changes and no
            // request is sent.
            toggleLikeButton();
            if (dynamicInfo != null) likeDynamic(dynamicInfo.id);
        });
        binding.header.likeNamesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicLikeListActivity.start(DynamicInfoActivity.this, dynamicInfo.id);
            }
        });
        // Needs commentAdapter, which initData has already created.
        setupCommentListeners();
    }

    /**
     * Reads the Intent extras, sets up both lists and the tab switching, then starts the first
     * requests. The detail and the first comment page load in parallel; neither waits for the
     * other.
     */
    public final void initData() {
        dynamicShowId = getIntent().getStringExtra("showId");
        showId = getIntent().getStringExtra("showId");
        customerId = getIntent().getStringExtra("customer_id");
        ssgId = getIntent().getStringExtra("ssg_id");
        // The adapter is given displayItems itself, not a copy. That shared list is how
        // buildDisplayItems refreshes what is shown.
        commentAdapter = new CommentDialogMutiInfoAdapter(displayItems);
        commentAdapter.setOnCommentClickListener(this);
        // When the list nears its end, the adapter calls onLoadMoreRequested, which fetches the
        // comment page at the current pageIndex.
        commentAdapter.setOnLoadMoreListener(this, binding.commentRecycler);
        binding.commentRecycler.setAdapter(commentAdapter);

        likeAdapter = new DynamicLikeAdapter();
        // Pull-to-refresh is turned off for likes. Only load-more is active, and it arrives at
        // onLoadMore, which advances likePage.
        binding.likeListView.setUp(true, new LinearLayoutManager(this), likeAdapter);
        binding.likeListView.setRefreshEnabled(false);
        binding.likeListView.setOnRefreshAndLoadMoreListener(this);

        binding.header.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the customer_id extra from the Intent, not the author id in the loaded
                // detail.
                AutherDetailActivity.start2(DynamicInfoActivity.this, customerId);
            }
        });
        //切换评论或点赞
        binding.header.commentTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The active tab is drawn at 17sp and the other at 15sp. The comment input bar is
                // only visible while the comment tab is active.
                binding.header.commentTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                binding.header.likeTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                binding.likeListView.setVisibility(View.GONE);
                binding.commentInput.setVisibility(View.VISIBLE);
                binding.commentRecycler.setVisibility(View.VISIBLE);
            }
        });
        binding.header.likeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.header.commentTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                binding.header.likeTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                binding.commentInput.setVisibility(View.GONE);
                binding.commentRecycler.setVisibility(View.GONE);
                binding.likeListView.setVisibility(View.VISIBLE);
            }
        });

        // The loading indicator is hidden in loadDynamicDetail's observer on any response,
        // successful or not.
        showLoading("加载中...");
        loadDynamicDetail(showId);
        loadComments();
    }

    /**
     * Flips the like button and moves likesCount by one. The same call serves both the optimistic
     * tap and the revert after a failed request: from 5 unselected, one call gives 6 selected and
     * a second gives back 5 unselected.
     */
    public final void toggleLikeButton() {
        if (binding.likeButton.isSelected()) {
            binding.likeButton.setSelected(false);
            likesCount -= 1;
            binding.likeButton.setText(String.valueOf(likesCount));
        } else {
            binding.likeButton.setSelected(true);
            likesCount += 1;
            binding.likeButton.setText(String.valueOf(likesCount));
        }
    }

    /**
     * Sends follow when the button is now selected and unfollow otherwise, for the post's author.
     * Until the detail loads, the id sent is empty. On success two events carry the author id to
     * other listeners; on failure the button is flipped back and the message shown.
     */
    public final void toggleFollow() {
        String followCustomerId = dynamicInfo != null && dynamicInfo.customer != null ? dynamicInfo.customer.customer_id : "";
        int status = binding.header.followButton.isSelected() ? 1 : 2; // 根据关注状态选择操作
        ApiClient.getApi().subscribeObject(followCustomerId, 0, status).enqueue(new ApiCallback<BindVillageResult>() {
            @Override
            public void onSuccess(BindVillageResult result) {
                EventBus.getDefault().post(new SubscribeUserEvent(followCustomerId));
                EventBus.getDefault().post(new UserSubscribeEvent(followCustomerId));
            }

            @Override
            public void onFailure(String e) {
                showToast(e);
                binding.header.followButton.setSelected(!binding.header.followButton.isSelected());
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Observes the detail response and fills the whole header from it. It then appends the content
     * block that matches the item's type into contentLayout.
     */
    public final void loadDynamicDetail(String id) {
        ApiClient.getApi().getBlogShow(id).observe(this, new LiveDataObserver<ApiResponse<DynamicInfo>>() {
            @Override
            public void onChanged(ApiResponse<DynamicInfo> res) {
                // Runs before the success check, so the loading indicator is cleared on errors
                // too.
                hideLoading();
                if (res.isSuccess()) {
                    dynamicInfo = res.data;
                    // With no data, the header stays as inflated and no content block is added.
                    if(dynamicInfo == null) return;
                    // loadLikes reads dynamicInfo.id, so it must run after dynamicInfo is
                    // assigned.
                    loadLikes();
                    likesCount = dynamicInfo.likes_count;
                    likesCount = StringUtils2.isEmpty(dynamicInfo.likes_count) ? 0 : dynamicInfo.likes_count;
                    if (!StringUtils2.isEmpty(dynamicInfo.customer)) {
                        // Compares the stored login customer_id with the author's id. An empty
                        // stored id never matches a real author.
                        customerSelf = App.getString("customer_id", "").equals(dynamicInfo.customer.customer_id);
                    }
                    binding.header.followButton.setVisibility(customerSelf ? View.GONE : View.VISIBLE);
                    if (res.data.customer != null) {
                        ImageLoader.loadCircle(DynamicInfoActivity.this, binding.header.avatarImage, res.data.customer.avatar);
                        binding.header.nicknameText.setText(res.data.customer.nickname);
                    }
                    binding.header.timeText.setText(DateUtils.formatTime(res.data.created_at));
                    // Button text and the like and fan states come straight from the server. Later
                    // toggles then count from likesCount.
                    binding.likeButton.setText(String.valueOf(res.data.likes_count));
                    binding.likeButton.setSelected(res.data.is_like);
                    binding.header.followButton.setSelected(res.data.is_fan);
                    binding.header.titleText.setText(TextUtils.isEmpty(res.data.title) ? "" : res.data.title);
                    if (TextUtils.isEmpty(dynamicInfo.medal)) {
                        binding.header.medalImage.setVisibility(View.GONE);
                    } else {
                        binding.header.medalImage.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(binding.header.medalImage, dynamicInfo.medal);
                    }
                    // The label is shown only when it has a color. parseColor throws on an
                    // unparsable value; that is caught so the label still shows, keeping the
                    // view's existing text color.
                    if (dynamicInfo.label != null && dynamicInfo.label.color != null) {
                        binding.header.labelLayout.setVisibility(View.VISIBLE);
                        binding.header.labelText.setText(dynamicInfo.label.label_name);
                        try {
                            binding.header.labelText.setTextColor(Color.parseColor(dynamicInfo.label.color));
                        } catch (Exception ignored) {

                        }
                        ImageLoader.loadImage(binding.header.labelIcon, dynamicInfo.label.icon);
                    } else {
                        binding.header.labelLayout.setVisibility(View.GONE);
                    }
                    if (dynamicInfo.likes == null || dynamicInfo.likes.size() == 0) {
                        binding.header.likeNamesText.setVisibility(View.GONE);
                        binding.header.likeDivider.setVisibility(View.GONE);
                    } else {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < dynamicInfo.likes.size(); i++) {
                            // Each nickname is followed by "、", so the last one is too. Three
                            // likes A, B, C give "A、B、C、赞过". More than ten switch the suffix to
                            // "等人赞过".
                            sb.append(dynamicInfo.likes.get(i).like_customer.nickname + "、");
                        }
                        binding.header.likeNamesText.setText(String.format("\t\t\t%s", dynamicInfo.likes.size() > 10 ? sb + "等人赞过" : sb + "赞过"));
                        binding.header.likeNamesText.setVisibility(View.VISIBLE);
                        binding.header.likeDivider.setVisibility(View.VISIBLE);
                    }
                    // Colors every "@nickname" of the author in the title. With no author the
                    // mention is just "@", so every "@" in the title is colored.
                    highlightMentions(binding.header.titleText, binding.header.titleText.getText().toString(), "@" + (dynamicInfo.customer == null ? "" : dynamicInfo.customer.nickname));
                    if (dynamicInfo == null) return;

                    // Type dispatch: 2, 3 and 4 show images, 1 a video, and 7 and 8 a goods card.
                    // Type 9 has content that is itself an item with its own type, dispatched
                    // again below. Any other type adds no content block.
                    if (dynamicInfo.type == 2 || dynamicInfo.type == 3 || dynamicInfo.type == 4) {
                        addImages();
                    } else if (dynamicInfo.type == 1) {
                        addVideoView();
                    } else if (dynamicInfo.type == 7 || dynamicInfo.type == 8) {
                        addGoodsCard(dynamicInfo.type);
                    } else if (dynamicInfo.type == 9) {
                        // Without inner content, a type-9 item shows only the header.
                        if (dynamicInfo.content == null) return;
                        highlightMentions(binding.header.titleText, res.data.title, "@" + (dynamicInfo.customer == null ? "" : dynamicInfo.customer.nickname));
                        // The inner content's type picks the block, with isNest false so the
                        // builders read dynamicInfo.content.content.
                        if (dynamicInfo.content.type == 2 || dynamicInfo.content.type == 3 || dynamicInfo.content.type == 4) {
                            addContentView(false);
                        } else if (dynamicInfo.content.type == 7 || dynamicInfo.content.type == 8) {
                            addSharedGoodsCard(false, dynamicInfo.content.type, dynamicInfo.content.goods_type);
                        } else if (dynamicInfo.content.type == 1) {
                            addVideoContent(false);
                        } else if (dynamicInfo.content.type == 9) {
                            if (dynamicInfo.content.content == null) return;
                            if (dynamicInfo.content.content.type == 2 || dynamicInfo.content.content.type == 3 || dynamicInfo.content.content.type == 4) {
                                addContentView(true);
                            } else if (dynamicInfo.content.content.type == 1) {
                                addVideoContent(true);
                            } else if (dynamicInfo.content.content.type == 7 || dynamicInfo.content.content.type == 8) {
                                addSharedGoodsCard(true, dynamicInfo.content.content.type, dynamicInfo.content.content.goods_type);
                            }
                            // Replaces the title with the three levels' titles joined, skipping
                            // empty ones: "a", "b" and "c" give "abc". The mention of the middle
                            // author is highlighted.
                            highlightMentions(binding.header.titleText, (TextUtils.isEmpty(dynamicInfo.title) ? "" : dynamicInfo.title) + (TextUtils.isEmpty(dynamicInfo.content.title) ? "" : dynamicInfo.content.title) + (TextUtils.isEmpty(dynamicInfo.content.content.title) ? "" : dynamicInfo.content.content.title), "@" + (dynamicInfo.content.customer != null ? dynamicInfo.content.customer.nickname : ""));
                        }
                    }
                } else showToast(res.message);
            }
        });
    }

    /**
     * Loads one page of likers for the current likePage. Page 1 replaces the adapter data and
     * later pages append. The like tab shows the server total.
     */
    public final void loadLikes() {
        // Without an id, the list shows its empty state and no request is made.
        if (TextUtils.isEmpty(dynamicInfo.id)) {
            binding.likeListView.showEmpty("暂无点赞内容");
            return;
        }
        ApiClient.getApi().getBlogLikes(dynamicInfo.id, likePage, likePageSize).observe(this, new LiveDataObserver<ApiResponse<DynamicLikeData>>() {
            @Override
            public void onChanged(ApiResponse<DynamicLikeData> res) {
                if (res.isSuccess()) {
                    if (likePage == 1) {
                        likeAdapter.setNewData(res.data.data);
                    } else {
                        likeAdapter.addData(res.data.data);
                    }
                    binding.header.likeTab.setText("点赞 · " + CountFormatter.formatCount(res.data.total));
                } else {
                    // A failed later page rolls likePage back, so the next load-more asks for the
                    // same page again. Page 1 is never decremented.
                    if (likePage > 1) likePage--;
                    binding.likeListView.showError("");
                }
            }
        });
    }

    /**
     * Fetches the comment page at pageIndex. Page 0 replaces both lists and, for every comment
     * whose comment_num is non-zero, requests its first reply page. A later page appends and
     * requests replies for just the new slice. Each reply response rebuilds the rows.
     */
    public final void loadComments() {
        ApiClient.getApi().getCommentList(showId, pageIndex, pageSize).enqueue(new ApiCallback<FirstLevelCommentResponse>() {
            @Override
            public void onSuccess(FirstLevelCommentResponse result) {
                // An empty page means the end: on the first page the lists are cleared to show the
                // empty row, and loadMoreEnd stops further requests.
                if (!StringUtils2.isEmpty(result.data)) {
                    if (pageIndex == 0) {
                        commentList.clear();
                        displayItems.clear();
                        commentList.addAll(result.data);
                        // Starts the count at the number of first-level comments; each reply page
                        // that arrives adds one.
                        loadedCount = commentList.size();
                        // The header tab shows the server's total_num, not the number loaded.
                        binding.header.commentTab.setText(String.format("评论 · %d", result.total_num));
                        buildDisplayItems(0);

                        for (int i = 0; i < commentList.size(); i++) {
                            // The index is copied into a final local so the async callback writes
                            // replies back into the same commentList slot.
                            final int position = i;
                            if (result.data.get(i).getComment_num() != 0) {
                                ApiClient.getApi().getCommentChildList(showId, commentList.get(i).getComment_id(), commentList.get(i).current_page, commentList.get(i).per_page).enqueue(new ApiCallback<SecondLevelCommentResponse>() {
                                    @Override
                                    public void onSuccess(SecondLevelCommentResponse result) {
                                        if (!StringUtils2.isEmpty(result.data)) {
                                            // The total stored here is what buildDisplayItems
                                            // compares against the loaded replies to add a
                                            // load-more row.
                                            commentList.get(position).setTotalCount(result.total);
                                            commentList.get(position).secondLevelBeans = result.data;
                                            buildDisplayItems(0);
                                            loadedCount++;
                                        }
                                    }

                                    @Override
                                    public void onFailure(String msg) {
                                        ToastUtil.toastShortMessage(msg);
                                    }

                                    @Override
                                    public void onFinish() {
                                        commentAdapter.loadMoreComplete();
                                    }
                                });
                            }
                        }
                    } else {
                        // Appended comments are flattened at once without replies. Their replies
                        // appear as the per-comment requests below return.
                        commentList.addAll(result.data);
                        buildDisplayItems(0);
                        //二级评论
                        for (int i = commentList.size() - result.data.size(); i < commentList.size(); i++) {
                            // The loop covers only the new slice. With 10 comments already loaded
                            // and 10 arriving, i runs from 10 to 19. Unlike page 0, replies are
                            // requested whether or not comment_num is 0.
                            final int position = i;
                            ApiClient.getApi().getCommentChildList(showId, commentList.get(i).getComment_id(), commentList.get(i).current_page, commentList.get(i).per_page)
                                    .enqueue(new ApiCallback<SecondLevelCommentResponse>() {
                                        @Override
                                        public void onSuccess(SecondLevelCommentResponse result) {
                                            if (!StringUtils2.isEmpty(result.data)) {
                                                commentList.get(position).setTotalCount(result.total);
                                                commentList.get(position).setSecondLevelBeans(result.data);
                                                buildDisplayItems(0);
                                            }
                                        }

                                        @Override
                                        public void onFailure(String msg) {
                                            ToastUtil.toastShortMessage(msg);
                                        }

                                        @Override
                                        public void onFinish() {
                                            commentAdapter.loadMoreComplete();
                                        }
                                    });
                        }
                    }

                    // pageIndex advances only after a non-empty page. A failed request leaves it
                    // unchanged, so the next load-more retries the same page.
                    pageIndex++;
                } else {
                    if (pageIndex == 0) {
                        commentList.clear();
                        displayItems.clear();
                        buildDisplayItems(0);
                    }
                    commentAdapter.loadMoreEnd(false);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastShortMessage(msg);
            }

            @Override
            public void onFinish() {
                commentAdapter.loadMoreComplete();
            }
        });
    }

    /**
     * Builds the image block from dynamicInfo.content.images. Zero images hides the single image
     * view. One image is drawn with a corner radius of 4 and opens the image pager on tap. Two or
     * more go into a grid driven by DynamicTypeImageAdapter. The block is appended to
     * contentLayout.
     */
    public void addImages() {
        View contentView;
        if (this.dynamicInfo.content == null || this.dynamicInfo.content.images == null) return;
        List<String> originImages = dynamicInfo.content.images;
        if (originImages.size() < 2) {
            contentView = LayoutInflater.from(this).inflate(2131493042, null);
            ImageView one_image = contentView.findViewById(2131297952);
            if (originImages.size() == 0) {
                one_image.setVisibility(View.GONE);
            } else {
                one_image.setVisibility(View.VISIBLE);
                ImageLoader.loadRounded(this, one_image, dynamicInfo.content.images.get(0), 4);
                one_image.setOnClickListener(v -> {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(dynamicInfo.content.images.get(0));
                    // The pager receives the image's measured size, which is only meaningful once
                    // the view has been laid out.
                    ImagePagerActivity.start(this, list, 0, new ImagePagerActivity.ImageSize(one_image.getMeasuredWidth(), one_image.getMeasuredHeight()));
                });
            }
        } else {
            contentView = LayoutInflater.from(this).inflate(2131493044, null);
            RecyclerView imagesLayout = contentView.findViewById(2131297892);
            DynamicTypeImageAdapter dynamicTypeImageAdapter = new DynamicTypeImageAdapter();
            imagesLayout.setAdapter(dynamicTypeImageAdapter);
            dynamicTypeImageAdapter.setNewData(originImages);
        }
        binding.header.contentLayout.addView(contentView);
    }

    /**
     * Builds the video block. The cover comes from dynamicInfo.cover, and only when content is
     * present. Tapping the cover or the play icon opens the player with the item's object_id, and
     * adjustMediaSize sizes both views from the item's dimensions.
     */
    public void addVideoView() {
        View contentView = LayoutInflater.from(this).inflate(2131493045, null);
        ImageView contentCover = contentView.findViewById(2131299274);
        ImageView contentPlayIcon = contentView.findViewById(2131297952);
        FrameLayout videoFrame = contentView.findViewById(2131299293);
        if (this.dynamicInfo.content != null) {
            ImageLoader.load(this, contentCover, this.dynamicInfo.cover);
        }
        contentPlayIcon.setOnClickListener(v -> CommonVideoPlayerActivity.launchShareId(this, true, String.valueOf(this.dynamicInfo.object_id)));
        contentCover.setOnClickListener(v -> CommonVideoPlayerActivity.launchShareId(this, true, String.valueOf(this.dynamicInfo.object_id)));
        adjustMediaSize(this.dynamicInfo, contentCover, videoFrame);
        binding.header.contentLayout.addView(contentView);
    }

    /**
     * Fits the video frame and cover to the media's pixel size. A missing width or height leaves
     * the inflated sizes untouched. Casting the frame's params to ConstraintLayout.LayoutParams
     * requires that frame's parent in the layout to be a ConstraintLayout.
     */
    public void adjustMediaSize(DynamicInfo dynamicInfo, ImageView contentCover, FrameLayout videoFrame) {
        // Locale.US forces a "." decimal separator, because Double.parseDouble only accepts "."
        // whatever the device locale. The scale is thereby rounded to two decimals.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
        ConstraintLayout.LayoutParams frameLayoutParams = (ConstraintLayout.LayoutParams) videoFrame.getLayoutParams();
        ViewGroup.LayoutParams params = contentCover.getLayoutParams();
        if (dynamicInfo.width == 0 || dynamicInfo.height == 0) {
            return;
        }
        // Width is tested first, so a media that is both wider than the screen and taller than
        // 250dp is scaled by width only.
        if (dynamicInfo.width > getResources().getDisplayMetrics().widthPixels) {
            // 宽大于最大可显示宽度
            int expectWidth = getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(40);
            // The target width is the screen width less 40dp. If dp2px(40) gives 120 on a 1080px
            // screen, the width is 960. A 1920x1080 media gets scale 0.50 and a height of 540.
            frameLayoutParams.width = expectWidth;
            double scale = Double.parseDouble(decimalFormat.format((double) expectWidth / (double) dynamicInfo.width));
            double heightD = (double) dynamicInfo.height * scale;
            params.width = expectWidth;
            frameLayoutParams.height = params.height = (int) heightD;
        } else if (dynamicInfo.height > DensityUtils.dp2px(250)) {
            // 高大于最大可显示高度
            frameLayoutParams.height = DensityUtils.dp2px(250);
            // Height is capped at 250dp and the width follows the same ratio. If 250dp is 750px, a
            // 600x1500 media gets scale 0.50 and a width of 300.
            params.height = DensityUtils.dp2px(250);
            double scale = Double.parseDouble(decimalFormat.format((double) DensityUtils.dp2px(250) / (double) dynamicInfo.height));
            frameLayoutParams.width = (int) ((double) dynamicInfo.width * scale);
            params.width = (int) ((double) dynamicInfo.width * scale);
        } else {
            // 宽高在限制内
            frameLayoutParams.width = dynamicInfo.width;
            // Media within both limits is shown at its raw pixel size.
            frameLayoutParams.height = dynamicInfo.height;
            params.width = dynamicInfo.width;
            params.height = dynamicInfo.height;
        }
        videoFrame.setLayoutParams(frameLayoutParams);
        contentCover.setLayoutParams(params);
    }

    public void addContentView(boolean isNest) {
        View contentView;
        // Nesting is used only when the innermost content and its image list exist; otherwise the
        // one-level layout below is built.
        if (isNest && this.dynamicInfo.content.content.content != null && this.dynamicInfo.content.content.content.images != null) {
            List<String> originImages = this.dynamicInfo.content.content.content.images;
            if (originImages.size() < 2) {
                contentView = LayoutInflater.from(this).inflate(2131493042, null);
                ImageView one_image = contentView.findViewById(2131297952);
                if (originImages.size() == 0) {
                    one_image.setVisibility(View.GONE);
                } else {
                    one_image.setVisibility(View.VISIBLE);
                    ImageLoader.load(this, one_image, dynamicInfo.content.content.content.images.get(0));
                    one_image.setOnClickListener(v -> {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(dynamicInfo.content.content.content.images.get(0));
                        ImagePagerActivity.start(this, list, 0, new ImagePagerActivity.ImageSize(one_image.getMeasuredWidth(), one_image.getMeasuredHeight()));
                    });
                }
            } else {
                contentView = LayoutInflater.from(this).inflate(2131493044, null);
                RecyclerView imagesLayout = contentView.findViewById(2131297892);
                DynamicTypeImageAdapter dynamicTypeImageAdapter = new DynamicTypeImageAdapter();
                imagesLayout.setAdapter(dynamicTypeImageAdapter);
                dynamicTypeImageAdapter.setNewData(originImages);
            }
            TextView contentText3 = contentView.findViewById(2131298206);
            contentText3.setVisibility(View.VISIBLE);
            String content = TextUtils.isEmpty(this.dynamicInfo.content.title) ? "" : this.dynamicInfo.content.title;
            String content2 = TextUtils.isEmpty(dynamicInfo.content.content.title) ? "" : dynamicInfo.content.content.title;
            // Two levels give e.g. "@Li:hi@Wu:yo". A missing outer author leaves "@:" in place of
            // the first name. A missing inner author leaves a bare "@" before the inner title.
            contentText3.setText(String.format("@%s%s@%s%s", dynamicInfo.content.customer == null ? ":" : dynamicInfo.content.customer.nickname + ":", content,
                    dynamicInfo.content.content.customer != null ? dynamicInfo.content.content.customer.nickname + ":" : "",
                    content2));
            // highlightMentions rebuilds the text from the plain string each time, so the spans
            // set by this call are not kept by the next one.
            highlightMentions(contentText3, contentText3.getText().toString(), "@" + (dynamicInfo.content.content.customer == null ? ":" : dynamicInfo.content.content.customer.nickname));
            highlightMentions(contentText3, contentText3.getText().toString(), "@" + (dynamicInfo.content.customer == null ? ":" : dynamicInfo.content.customer.nickname));
        } else {
            // With no inner content or no image list, only the caption is shown, in the
            // single-image layout.
            if (dynamicInfo.content.content == null || this.dynamicInfo.content.content.images == null) {
                contentView = LayoutInflater.from(this).inflate(2131493042, null);
                TextView contentText = contentView.findViewById(2131298206);
                contentText.setVisibility(View.VISIBLE);
                String content = TextUtils.isEmpty(this.dynamicInfo.content.title) ? "" : this.dynamicInfo.content.title;
                // Caption for one level, e.g. "@Li:hi". When the author is missing it reads "@:"
                // followed by the title, and the mention "@:" still matches.
                contentText.setText(String.format("@%s%s", this.dynamicInfo.content.customer == null ? ":" : this.dynamicInfo.content.customer.nickname + ":", content));
                highlightMentions(contentText, contentText.getText().toString(), "@" + (this.dynamicInfo.content.customer == null ? ":" : this.dynamicInfo.content.customer.nickname));
            } else {
                List<String> originImages = this.dynamicInfo.content.content.images;
                if (originImages.size() < 2) {
                    contentView = LayoutInflater.from(this).inflate(2131493042, null);
                    ImageView one_image = contentView.findViewById(2131297952);
                    if (originImages.size() == 0) {
                        one_image.setVisibility(View.GONE);
                    } else {
                        one_image.setVisibility(View.VISIBLE);
                        ImageLoader.load(this, one_image, this.dynamicInfo.content.content.images.get(0));
                        one_image.setOnClickListener(v -> {
                            ArrayList<String> list = new ArrayList<>();
                            list.add(this.dynamicInfo.content.content.images.get(0));
                            ImagePagerActivity.start(this, list, 0, new ImagePagerActivity.ImageSize(one_image.getMeasuredWidth(), one_image.getMeasuredHeight()));
                        });
                    }
                } else {
                    contentView = LayoutInflater.from(this).inflate(2131493044, null);
                    RecyclerView imagesLayout = contentView.findViewById(2131297892);
                    DynamicTypeImageAdapter dynamicTypeImageAdapter = new DynamicTypeImageAdapter();
                    imagesLayout.setAdapter(dynamicTypeImageAdapter);
                    dynamicTypeImageAdapter.setNewData(originImages);
                }
                TextView contentText = contentView.findViewById(2131298206);
                contentText.setVisibility(View.VISIBLE);
                String content = TextUtils.isEmpty(this.dynamicInfo.content.title) ? "" : this.dynamicInfo.content.title;
                contentText.setText(String.format("@%s%s", this.dynamicInfo.content.customer == null ? ":" : this.dynamicInfo.content.customer.nickname + ":", content));
                highlightMentions(contentText, contentText.getText().toString(), "@" + (this.dynamicInfo.content.customer == null ? ":" : this.dynamicInfo.content.customer.nickname));
            }
        }

        binding.header.contentLayout.addView(contentView);
    }

    /**
     * Builds the goods card for a type 7 or 8 item. Type 8 shows the extra price view and takes
     * the order name, order image, goods_id and ems_id. Type 7 takes the goods name, master image
     * and content id. Buyer avatars, a click target and a buyer count are added.
     */
    public void addGoodsCard(int dynamicType) {
        View goodsView = LayoutInflater.from(this).inflate(2131493043, null);
        TextView name = goodsView.findViewById(2131298199);
        TextView price = goodsView.findViewById(2131298202);
        TextView commodityPrice = goodsView.findViewById(2131298203);
        ImageView cover = goodsView.findViewById(2131298200);
        TextView buyMembers = goodsView.findViewById(2131298032);
        View divider = goodsView.findViewById(R.id.line);
        LinearLayout members = goodsView.findViewById(2131297524);
        price.setVisibility(dynamicType == 8 ? View.VISIBLE : View.GONE);
        String goodsId = "";
        String emsId = "";
        if (this.dynamicInfo.content != null) {
            if (dynamicType == 8) {
                name.setText(this.dynamicInfo.content.order_name);
                ImageLoader.loadWithCorner(this, cover, this.dynamicInfo.content.order_image, DensityUtils.dp2px(2));
                goodsId = this.dynamicInfo.content.goods_id;
                emsId = this.dynamicInfo.content.ems_id;
            } else {
                name.setText(this.dynamicInfo.content.goods_name);
                ImageLoader.loadWithCorner(this, cover, this.dynamicInfo.content.goods_master_image, DensityUtils.dp2px(2));
                goodsId = this.dynamicInfo.content.id;
            }
            commodityPrice.setText(String.format("¥%s", this.dynamicInfo.content.goods_price));
            // Each buyer adds a 28dp circular avatar to the members row. An empty list leaves the
            // row as inflated, and a null list hides it.
            if (this.dynamicInfo.content.buyers != null) {
                for (int i = 0; i < this.dynamicInfo.content.buyers.size(); i++) {
                    members.setVisibility(View.VISIBLE);
                    ImageView picture = new ImageView(this);
                    ImageLoader.loadCircle(this, picture, this.dynamicInfo.content.buyers.get(i).avatar);
                    picture.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(28), DensityUtils.dp2px(28)));
                    members.setPadding(DensityUtils.dp2px(5), 0, 0, 0);
                    members.setGravity(Gravity.CENTER);
                    members.addView(picture);
                }
            } else members.setVisibility(View.GONE);
        }
        binding.header.contentLayout.addView(goodsView);
        // goodsId and emsId are reassigned above, so final copies are made for the click listener
        // to capture.
        String goodsIdValue = goodsId;
        String emsIdValue = emsId;
        goodsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 7 with goods_type 1 opens the commodity page with object_id and ssgId. Any
                // other goods_type opens the group-buy page with the logged-in customer id. Type 8
                // opens the group-buy page with the goods id and ems id.
                if (dynamicInfo.type == 7) {
                    if (dynamicInfo.goods_type == 1) {
                        CommodityDetailActivity.startDetailWithSsg(DynamicInfoActivity.this, String.valueOf(dynamicInfo.object_id), 0, StringUtils2.isEmpty(ssgId) ? "" : ssgId);
                    } else {
                        String customerId = UserManager.getInstance().getCustomerId();
                        PinProductDetailActivity.start(DynamicInfoActivity.this, String.valueOf(dynamicInfo.object_id), StringUtils2.isEmpty(ssgId) ? "" : ssgId, customerId);
                    }
                } else {
                    PinProductDetailActivity.start(DynamicInfoActivity.this, goodsIdValue, StringUtils2.isEmpty(ssgId) ? "" : ssgId, emsIdValue);
                }
            }
        });
        // The buyer count line and its divider show only for a non-zero buy_count, e.g. "3
        // 名村友已购买".
        if (dynamicInfo.content != null && dynamicInfo.content.buy_count != 0) {
            buyMembers.setVisibility(View.VISIBLE);
            buyMembers.setText(String.format("%d 名村友已购买", dynamicInfo.content.buy_count));
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
            buyMembers.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the video block for content that is itself an item. In the nested case the cover
     * comes from the innermost url and playback uses the middle level's object_id. Otherwise the
     * cover comes from content.content's url and playback uses content's object_id. Both views
     * open the player with that id.
     */
    public void addVideoContent(boolean isNest) {
        View contentView = LayoutInflater.from(this).inflate(2131493045, null);
        FrameLayout videoFrame = contentView.findViewById(2131299293);
        ImageView contentCover = contentView.findViewById(2131299274);
        ImageView playIcon = contentView.findViewById(2131297952);
        TextView contentText = contentView.findViewById(2131298206);
        ConstraintLayout.LayoutParams frameLayoutParams = (ConstraintLayout.LayoutParams) videoFrame.getLayoutParams();
        String objectId;
        // Callers pass isNest true only after checking that content.content exists, so only the
        // innermost level is tested here.
        if (isNest && dynamicInfo.content.content.content != null && dynamicInfo.content.content.content.url != null) {
            // 嵌套video
            ImageLoader.load(this, contentCover, dynamicInfo.content.content.content.url);
            contentText.setVisibility(View.VISIBLE);
            String baseTitle = TextUtils.isEmpty(dynamicInfo.content.title) ? "" : dynamicInfo.content.title;
            String originTitle = TextUtils.isEmpty(dynamicInfo.content.content.title) ? "" : dynamicInfo.content.content.title;
            contentText.setText(String.format("@%s%s@%s%s", dynamicInfo.content.customer == null ? ":" : dynamicInfo.content.customer.nickname + ":", baseTitle, dynamicInfo.content.content.customer != null ? dynamicInfo.content.content.customer.nickname + ":" : "", originTitle));
            highlightMentions(contentText, contentText.getText().toString(), "@" + (dynamicInfo.content.content.customer == null ? ":" : dynamicInfo.content.content.customer.nickname));
            objectId = dynamicInfo.content.content.object_id;
        } else {
            if (dynamicInfo.content.content != null && dynamicInfo.content.content.url != null) {
                ImageLoader.load(this, contentCover, dynamicInfo.content.content.url);
            }
            contentText.setVisibility(View.VISIBLE);
            String title = TextUtils.isEmpty(dynamicInfo.content.title) ? "" : dynamicInfo.content.title;
            contentText.setText(String.format("@%s%s", dynamicInfo.content.customer == null ? ":" : dynamicInfo.content.customer.nickname + ":", title));
            objectId = dynamicInfo.content.object_id;
        }
        // Highlights the outer author's mention on the text left by the earlier call; earlier
        // spans are dropped because the text is read back as a plain string.
        highlightMentions(contentText, contentText.getText().toString(), "@" + (dynamicInfo.content.customer == null ? ":" : dynamicInfo.content.customer.nickname));
        String objectIdValue = objectId;
        playIcon.setOnClickListener(v -> CommonVideoPlayerActivity.launchShareId(this, true, String.valueOf(objectIdValue)));
        contentCover.setOnClickListener(v -> CommonVideoPlayerActivity.launchShareId(this, true, String.valueOf(objectIdValue)));
        // Sized from the outer item's width and height, not from the inner content's.
        adjustMediaSize(dynamicInfo, contentCover, videoFrame);
        binding.header.contentLayout.addView(contentView);
    }

    /**
     * Builds the goods card for content that is itself an item. type picks order fields (8) or
     * goods fields (7), and dynamicType carries the inner goods_type used on click. The local
     * ssgId shadows the field and holds the goods id to open.
     */
    public void addSharedGoodsCard(boolean isNest, int type, int dynamicType) {
        View goodsView = LayoutInflater.from(this).inflate(2131493043, null);
        TextView title = goodsView.findViewById(2131298206);
        TextView name = goodsView.findViewById(2131298199);
        TextView price = goodsView.findViewById(2131298202);
        TextView commodityPrice = goodsView.findViewById(2131298203);
        ImageView cover = goodsView.findViewById(2131298200);
        TextView buyMembers = goodsView.findViewById(2131298032);
        View divider = goodsView.findViewById(R.id.line);
        LinearLayout members = goodsView.findViewById(2131297524);
        price.setVisibility(type == 8 ? View.VISIBLE : View.GONE);
        String ssgId = "";
        String emsId = "";
        int buyCounts = 0;
        if (isNest && dynamicInfo.content.content.content != null) {
            if (type == 8) {
                name.setText(dynamicInfo.content.content.content.order_name);
                ImageLoader.loadWithCorner(this, cover, dynamicInfo.content.content.content.order_image, DensityUtils.dp2px(2));
                ssgId = dynamicInfo.content.content.content.goods_id;
                emsId = dynamicInfo.content.content.content.ems_id;
            } else {
                name.setText(dynamicInfo.content.content.content.goods_name);
                ImageLoader.loadWithCorner(this, cover, dynamicInfo.content.content.content.goods_master_image, DensityUtils.dp2px(2));
                ssgId = dynamicInfo.content.content.content.id;
            }
            commodityPrice.setText(String.format("¥%s", dynamicInfo.content.content.content.goods_price));
            title.setVisibility(View.VISIBLE);
            String baseTitle = TextUtils.isEmpty(dynamicInfo.content.title) ? "" : dynamicInfo.content.title;
            String originTitle = TextUtils.isEmpty(dynamicInfo.content.content.title) ? "" : dynamicInfo.content.content.title;
            title.setText(String.format("@%s%s@%s%s", dynamicInfo.content.customer == null ? ":" : dynamicInfo.content.customer.nickname + ":", baseTitle, dynamicInfo.content.content.customer != null ? dynamicInfo.content.content.customer.nickname + ":" : "", originTitle));
            highlightMentions(title, title.getText().toString(), "@" + (dynamicInfo.content.content.customer == null ? ":" : dynamicInfo.content.content.customer.nickname));
            buyCounts = dynamicInfo.content.content.content.buy_count;
        } else {
            // Without inner content, nothing is added to the header.
            if (dynamicInfo.content.content == null) return;
            if (type == 8) {
                name.setText(dynamicInfo.content.content.order_name);
                ImageLoader.loadWithCorner(this, cover, dynamicInfo.content.content.order_image, DensityUtils.dp2px(2));
                ssgId = dynamicInfo.content.content.goods_id;
                emsId = dynamicInfo.content.content.ems_id;
            } else {
                name.setText(dynamicInfo.content.content.goods_name);
                ImageLoader.loadWithCorner(this, cover, dynamicInfo.content.content.goods_master_image, DensityUtils.dp2px(2));
                ssgId = dynamicInfo.content.content.id;
            }
            commodityPrice.setText(String.format("¥%s", dynamicInfo.content.content.goods_price));
            title.setVisibility(View.VISIBLE);
            String baseTitle = TextUtils.isEmpty(dynamicInfo.content.title) ? "" : dynamicInfo.content.title;
            title.setText(String.format("@%s%s", dynamicInfo.content.customer == null ? ":" : dynamicInfo.content.customer.nickname + ":", baseTitle));
            buyCounts = dynamicInfo.content.content.buy_count;
        }
        highlightMentions(title, title.getText().toString(), "@" + (dynamicInfo.content.customer == null ? ":" : dynamicInfo.content.customer.nickname));
        binding.header.contentLayout.addView(goodsView);
        String ssgIdVlaue = ssgId;
        String emsIdValue = emsId;
        // Type 7 with goods_type 1 opens the commodity page. Other type 7 items open the group-buy
        // page with the logged-in customer id, and type 8 opens it with the ems id. All of them
        // pass an empty ssg id, unlike addGoodsCard.
        goodsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 7) {
                    if (dynamicType == 1) {
                        CommodityDetailActivity.startDetail(DynamicInfoActivity.this, ssgIdVlaue, 0);
                    } else {
                        String customerId = UserManager.getInstance().getCustomerId();
                        PinProductDetailActivity.start(DynamicInfoActivity.this, ssgIdVlaue, "", customerId);
                    }
                } else {
                    PinProductDetailActivity.start(DynamicInfoActivity.this, ssgIdVlaue, "", emsIdValue);
                }
            }
        });
        if (buyCounts != 0) {
            buyMembers.setVisibility(View.VISIBLE);
            buyMembers.setText(String.format("%d 名村友已购买", buyCounts));
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
            buyMembers.setVisibility(View.GONE);
        }

    }

    public void highlightMentions(TextView textView, String text, String mentionText) {
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(mentionText)) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
            // Pattern.quote makes nicknames with characters such as "." or "(" match literally
            // instead of as regex syntax.
            Pattern pattern = Pattern.compile(Pattern.quote(mentionText));
            Matcher matcher = pattern.matcher(text);

            while (matcher.find()) {
                int startIndex = matcher.start();
                int endIndex = matcher.end();
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spannableString);
        }
    }

    /**
     * With commentList empty, buildDisplayItems appends the empty-state row. setNewData then
     * rebinds the adapter to displayItems.
     */
    public final void resetComments() {
        commentList.clear();
        buildDisplayItems(0);
        commentAdapter.setNewData(displayItems);
    }

    /**
     * Routes taps on comment rows by the clicked child's Integer tag, which every clickable child
     * must carry. Tags 1 and 2 open the reply input for a comment or a reply. Tag 3 expands or
     * collapses a reply thread, and tag 4 resets the list. The more button and keyboard listener
     * are also set here.
     */
    public final void setupCommentListeners() {
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int tag = (Integer) view.getTag();
                if (tag == 1) {
                    if (view.getId() == 2131298245) {
                        String isuseName = ((FirstLevelComment) displayItems.get(position)).getIsuse_name();
                        // For a first-level comment the row's parent is passed for scrolling,
                        // while a reply passes the tapped view itself.
                        openReplyInput((View) view.getParent(), false, (MultiItemEntity) commentAdapter.getData().get(position), position, isuseName);
                    }
                } else if (tag == 2) {
                    if (view.getId() == 2131298245) {
                        String isuseName = ((SecondLevelComment) displayItems.get(position)).getIsuse_name();
                        openReplyInput(view, true, (MultiItemEntity) commentAdapter.getData().get(position), position, isuseName);
                    }
                } else if (tag == 3) {
                    if (view.getId() == 2131297617) {
                        // 展开更多回复
                        int commentPosition = (int) ((LoadMoreEntity) commentAdapter.getData().get(position)).getPosition();
                        commentList.get(commentPosition).current_page++;
                        ApiClient.getApi().getCommentChildList(showId, commentList.get(commentPosition).getComment_id(), commentList.get(commentPosition).current_page, commentList.get(commentPosition).per_page).enqueue(new ApiCallback<SecondLevelCommentResponse>() {
                            @Override
                            public void onSuccess(SecondLevelCommentResponse result) {
                                if (!StringUtils2.isEmpty(result.data)) {
                                    // New replies are appended after those already loaded, and the
                                    // server total replaces the stored one.
                                    commentList.get(commentPosition).getSecondLevelBeans().addAll(result.data);
                                    commentList.get(commentPosition).setTotalCount(result.total);
                                    buildDisplayItems(0);
                                }
                            }

                            @Override
                            public void onFailure(String msg) {
                                if (commentList.get(commentPosition).current_page > 0) commentList.get(commentPosition).current_page--;
                                ToastUtil.toastShortMessage(msg);
                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                    } else if (view.getId() == 2131298793) {
                        // 收起回复，只保留前三条
                        int commentPosition = (int) ((LoadMoreEntity) commentAdapter.getData().get(position)).getPosition();
                        // Collapsing keeps at most the first three replies (i from 0 to 2). It
                        // resets current_page to 0, which buildDisplayItems reads to decide
                        // whether a long thread shows its replies.
                        List<SecondLevelComment> secondLevelBeans = commentList.get(commentPosition).getSecondLevelBeans();
                        secondLevelList = new ArrayList<>();
                        for (int i = 0; i < secondLevelBeans.size() && i <= 2; i++) {
                            secondLevelList.add(i, secondLevelBeans.get(i));
                        }
                        commentList.get(commentPosition).setSecondLevelBeans(secondLevelList);
                        commentList.get(commentPosition).current_page = 0;
                        buildDisplayItems(0);
                    }
                } else if (tag == 4) {
                    // Tag 4 rebuilds the list from an emptied commentList through resetComments.
                    resetComments();
                }
            }
        });
        binding.moreButton.setOnClickListener(v -> showMoreMenu(binding.moreButton, customerSelf));
        // Hiding the keyboard discards the reply dialog. The next tap then builds a new one with
        // its own hint and target comment.
        new SoftKeyBoardListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardHide(int height) {
                dismissReplyDialog();
            }

            @Override
            public void keyBoardShow(int height) {

            }
        });
    }

    /**
     * Each adapter load-more request fetches the comment page at the current pageIndex.
     */
    @Override
    public void onLoadMoreRequested() {
        loadComments();
    }

    @Override
    public void onLikeClick(int position, String comment_id, boolean isLiked) {
        // A null reply tells updateCommentLike to revert through toggleLikeAt(position) if the
        // like fails.
        updateCommentLike(comment_id, null, position);
    }

    @Override
    public void onReplyClick(String name, int position) {
        AutherDetailActivity.start2(this, name);
    }

    @Override
    public void onCommentLongPress(boolean isReply, int position, int type, String name, String itemId, String customerId) {
        // Arguments are positional, so the fourth to sixth values arrive in showMoreDialog's
        // itemId, customerId and itemName parameters.
        showMoreDialog(isReply, position, type, name, itemId, customerId);
    }

    @Override
    public void onSecondLevelLikeClick(final SecondLevelComment secondLevelComment, String comment_id, boolean isLiked) {
        // The position is unused here because a non-null reply makes updateCommentLike revert
        // through toggleSecondLevelLike.
        updateCommentLike(comment_id, secondLevelComment, 0);
    }

    /**
     * Flattens commentList into displayItems: each comment row, then its replies when shown, then
     * a load-more row when applicable. An empty commentList appends one type-4 row and returns
     * before the clear, so callers wanting only that row clear displayItems first. Every caller
     * here passes 0, which rebuilds from scratch.
     */
    public final void buildDisplayItems(int startIndex) {
        if (commentList.isEmpty()) {
            displayItems.add(new MultiItemEntity() {
                @Override
                public int getItemType() {
                    return 4;
                }
            });
            return;
        }

        if (startIndex <= 0) {
            displayItems.clear();
        }

        // currentCount is a running row counter stored on each item as positionCount. It adds 2
        // per comment plus its reply count. A first comment with 3 replies gets 5, and a second
        // without replies gets 7; replyComment scrolls to positionCount + 1.
        int currentCount = displayItems.size();
        int listSize = commentList.size();

        for (int i = 0; i < listSize; i++) {
            if (i < startIndex) continue;

            FirstLevelComment commentBean = commentList.get(i);
            if (commentBean == null) continue;

            // Each item records its commentList index so click and reply handlers can map a row
            // back to its comment.
            commentBean.setPosition(i);
            currentCount += 2;

            List<SecondLevelComment> secondaryList = commentBean.getSecondLevelBeans();
            if (secondaryList == null || secondaryList.isEmpty()) {
                commentBean.setPositionCount(currentCount);
                displayItems.add(commentBean);
                continue;
            }

            int secondaryListSize = secondaryList.size();
            currentCount += secondaryListSize;
            commentBean.setPositionCount(currentCount);
            // Replies are listed only when comment_num is 10 or less, or the thread was expanded
            // (current_page > 0). Longer unexpanded threads show just the comment and its
            // load-more row.
            displayItems.add(commentBean);

            // 添加二级评论
            if (commentList.get(i).getComment_num() <= 10 || commentList.get(i).current_page > 0)
                for (int j = 0; j < secondaryListSize; j++) {
                    // childPosition is the reply's index within its comment, which deleteComment
                    // uses to remove it.
                    SecondLevelComment childComment = secondaryList.get(j);
                    childComment.setChildPosition(j);
                    childComment.setPosition(i);
                    childComment.setPositionCount(currentCount);
                    displayItems.add(childComment);
                }


            // A load-more row is added whenever loaded replies do not exceed the total, and it is
            // marked last_page once they reach it. It shares the reply list object, so the clear
            // that follows for long unexpanded threads (comment_num > 10, current_page 0) also
            // empties the row's copy.
            if (commentList.get(i).getSecondLevelBeans().size() <= commentList.get(i).getTotalCount()) {
                LoadMoreEntity loadMore = new LoadMoreEntity();
                loadMore.setPosition(i);
                loadMore.setPositionCount(currentCount);
                loadMore.setTotalCount(commentList.get(i).getTotalCount());
                loadMore.last_page = commentList.get(i).getSecondLevelBeans().size() >= commentList.get(i).getTotalCount();
                loadMore.secondLevelBeans = secondaryList;
                displayItems.add(loadMore);
            }
            if (commentList.get(i).getComment_num() > 10 && commentList.get(i).current_page == 0)
                commentList.get(i).getSecondLevelBeans().clear();
        }
        // A single full notify after every rebuild, since rows shift whenever replies change.
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Sends a comment and patches the local lists from the response. position >= 0 means a reply:
     * the target comment comes from the item's stored commentList index, and type 1 is sent with
     * that comment's id. A negative position sends a first-level comment, type 0 with an empty
     * comment id, which is inserted at the top.
     */
    public final void replyComment(MultiItemEntity item, int position, String replyContent) {

        if (position >= 0) {
            String commentId = "";
            String customerId = "";
            String avatarUrl = "";
            String name = "";
            if (item instanceof FirstLevelComment) {
                FirstLevelComment firstLevelComment = (FirstLevelComment) item;
                targetPosition = firstLevelComment.getPositionCount() + 1;
                // The adapter row position is replaced by the commentList index stored on the
                // item. Any other item type falls back to index 0.
                position = firstLevelComment.getPosition();
                name = firstLevelComment.getIsuse_name();
                customerId = StringUtils2.isEmpty(firstLevelComment.getIsuse_customer_id()) ? "" : firstLevelComment.getIsuse_customer_id();
                commentId = StringUtils2.isEmpty(firstLevelComment.getComment_id()) ? "" : firstLevelComment.getComment_id();
                avatarUrl = firstLevelComment.getIsuse_avatar();
            } else if (item instanceof SecondLevelComment) {
                SecondLevelComment secondLevelComment = (SecondLevelComment) item;
                targetPosition = secondLevelComment.getPositionCount() + 1;
                position = secondLevelComment.getPosition();
                name = secondLevelComment.getIsuse_name();
                customerId = secondLevelComment.getIsuse_customer_id();
                commentId = secondLevelComment.getComment_id();
                avatarUrl = secondLevelComment.getIsuse_avatar();
            } else {
                position = 0;
            }
            String finalName = name;
            String finalAvatarUrl = avatarUrl;
            String finalCommentId = commentId;
            int finalPosition = position;
            // The reply addresses the comment author's customer id, so a reply to a reply targets
            // that reply's author.
            ApiClient.getApi().addComment(showId, replyContent, customerId, 1, commentId).enqueue(new ApiCallback<CreateCommentResponse>() {
                @Override
                public void onSuccess(CreateCommentResponse result) {
                    SecondLevelComment newComment = new SecondLevelComment();
                    newComment.setTo_fullname(finalName);
                    newComment.setContent(replyContent);
                    newComment.setTo_avatar(finalAvatarUrl);
                    newComment.setTo_customer_id(finalCommentId);
                    newComment.setCreated_at(CountFormatter.formatDate(System.currentTimeMillis()));
                    newComment.setIsuse_customer_id(result.isuse_customer.customer_id);
                    newComment.setPosition(targetPosition);
                    newComment.level = result.level;
                    newComment.setIsuse_name(result.isuse_customer.nickname);
                    newComment.setComment_id(result.comment_id);
                    newComment.setIsuse_avatar(result.isuse_customer.avatar);
                    // The new reply goes first in its comment's list, and the total rises by one.
                    // If the list was empty a new one is made and the total is left as it was. The
                    // tab then shows the server's comment count.
                    if (StringUtils2.isNotEmpty(commentList.get(finalPosition).getSecondLevelBeans())) {
                        commentList.get(finalPosition).getSecondLevelBeans().add(0, newComment);
                        commentList.get(finalPosition).setTotalCount(commentList.get(finalPosition).getTotalCount() + 1);
                    } else {
                        List<SecondLevelComment> secondLevelComments = new ArrayList<>();
                        secondLevelComments.add(newComment);
                        commentList.get(finalPosition).setSecondLevelBeans(secondLevelComments);
                    }
                    buildDisplayItems(0);
                    binding.header.commentTab.setText(String.format("评论 · %d", result.num));
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtil.toastShortMessage(msg);
                }

                @Override
                public void onFinish() {

                }
            });
            // Scrolls 100ms after sending, not after the response. The target is clamped to the
            // last row, where Integer.MIN_VALUE makes it an ordinary scrollToPosition; otherwise
            // the row's top is offset by the list's full height.
            binding.commentRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((LinearLayoutManager) binding.commentRecycler.getLayoutManager()).scrollToPositionWithOffset(targetPosition >= displayItems.size() - 1 ? displayItems.size() - 1 : targetPosition, targetPosition >= displayItems.size() - 1 ? Integer.MIN_VALUE : binding.commentRecycler.getHeight());
                }
            }, 100);
        } else {
            // 一级评论资源
            ApiClient.getApi().addComment(showId, replyContent, customerId, 0, "").enqueue(new ApiCallback<CreateCommentResponse>() {
                // The new first-level comment gets an empty reply list, so buildDisplayItems
                // treats it as a comment with no replies.
                @Override
                public void onSuccess(CreateCommentResponse result) {
                    FirstLevelComment comment = new FirstLevelComment();
                    comment.setIsuse_name(result.isuse_customer.nickname);
                    comment.setIsuse_customer_id(result.isuse_customer.customer_id);
                    comment.setIsuse_avatar(result.isuse_customer.avatar);
                    comment.setComment_id(result.comment_id);
                    comment.setCreated_at(CountFormatter.formatDate(System.currentTimeMillis()));
                    comment.setContent(replyContent);
                    comment.setSecondLevelBeans(new ArrayList<>());
                    commentList.add(0, comment);
                    buildDisplayItems(0);
                    // Scrolls to the top because the new comment was inserted at index 0.
                    binding.commentRecycler.scrollToPosition(0);
                    binding.header.commentTab.setText(String.format("评论 · %d", result.num));
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtil.toastShortMessage(msg);
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    /**
     * Sends like (1) when the button is now selected and unlike (0) otherwise. A failed request,
     * or a success whose is_ok is not "Y", undoes the optimistic toggle and shows the message.
     */
    public final void likeDynamic(String itemId) {
        ApiClient.getApi().likeBlog(itemId, binding.likeButton.isSelected() ? 1 : 0).observe(this, new LiveDataObserver<ApiResponse<AutherDetailData>>() {
            @Override
            public void onChanged(ApiResponse<AutherDetailData> res) {
                if (res.isSuccess()) {
                    if (!res.data.is_ok.equals("Y")) {
                        toggleLikeButton();
                        showToast(res.message);
                    }
                } else {
                    showToast(res.message);
                    toggleLikeButton();
                }
            }
        });
    }

    /**
     * Deletes a comment, then updates the local lists. For a reply it removes the child at
     * childPosition and lowers the total, then re-fetches the thread's current page and merges.
     * For a first-level comment it removes the comment. In both cases the tab label shows the
     * server's count.
     */
    public final void deleteComment(boolean isReply, int position, int childPosition, String commentId) {
        ApiClient.getApi().deleteComment(commentId).enqueue(new ApiCallback<AutherDetailData>() {
            @Override
            public void onSuccess(AutherDetailData r) {
                if (isReply) {
                    commentList.get(position).getSecondLevelBeans().remove(childPosition);
                    commentList.get(position).setTotalCount(commentList.get(position).getTotalCount() - 1);
                    ApiClient.getApi().getCommentChildList(showId, commentList.get(position).getComment_id(), commentList.get(position).current_page, commentList.get(position).per_page).enqueue(new ApiCallback<SecondLevelCommentResponse>() {
                        @Override
                        public void onSuccess(SecondLevelCommentResponse result) {
                            if (!StringUtils2.isEmpty(result.data)) {
                                List<SecondLevelComment> existingReplies = commentList.get(position).getSecondLevelBeans();
                                List<SecondLevelComment> incomingReplies = result.data;
                                // Merge keeps every existing reply and appends incoming ones whose
                                // comment_id is not already present. Existing [a, b] with incoming
                                // [b, c] become [a, b, c]. The server total then replaces the
                                // local one.
                                List<SecondLevelComment> mergedReplies = new ArrayList<>(existingReplies);

                                for (int newIndex = 0; newIndex < incomingReplies.size(); newIndex++) {
                                    newItemFlag = true;
                                    for (int existingIndex = 0; existingIndex < existingReplies.size(); existingIndex++) {
                                        if (incomingReplies.get(newIndex).getComment_id().equals(existingReplies.get(existingIndex).getComment_id())) {
                                            newItemFlag = false;
                                            break;
                                        }
                                    }
                                    if (newItemFlag) {
                                        mergedReplies.add(incomingReplies.get(newIndex));
                                    }
                                }

                                commentList.get(position).setSecondLevelBeans(mergedReplies);
                                commentList.get(position).setTotalCount(result.total);
                            }
                            // Rebuilds even when the re-fetch returns nothing, so the earlier
                            // removal is shown.
                            buildDisplayItems(0);
                        }

                        @Override
                        public void onFailure(String msg) {

                        }

                        @Override
                        public void onFinish() {

                        }
                    });

                } else {
                    // 一级评论删除事件
                    if (commentList.size() == 1) {
                        commentList.clear();
                        displayItems.clear();
                    } else {
                        if (!StringUtils2.isEmpty(commentList.get(position).getSecondLevelBeans())) {
                            commentList.removeAll(commentList.get(position).getSecondLevelBeans());
                        }
                        commentList.remove(position);
                    }
                    buildDisplayItems(0);
                    commentAdapter.notifyDataSetChanged();
                }
                binding.header.commentTab.setText(String.format("%d条评论", r.num));
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastShortMessage(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Creates a new ReportDialog per long press. Report opens the report screen with the item id,
     * copy puts the id on the clipboard, and delete hands on to showDeleteCommentDialog. Each
     * action dismisses the menu.
     */
    public final void showMoreDialog(boolean isComment, int position, int type, String itemId, String customerId, String itemName) {
        if (moreDialog == null) {
            moreDialog = null;
        }
        moreDialog = new ReportDialog(this, 2131886894, itemId, customerId, itemName);
        moreDialog.setOnActionListener(new ReportDialog.OnActionListener() {
            @Override
            public void onReport(String itemId) {
                VideoReportActivity.start(DynamicInfoActivity.this, itemId, 3);
                moreDialog.dismiss();
            }

            @Override
            public void onCopy(String id) {
                ClipboardUtil.copy(DynamicInfoActivity.this, id);
                moreDialog.dismiss();
            }

            @Override
            public void onDelete(String id) {
                showDeleteCommentDialog(isComment, position, type, id);
                moreDialog.dismiss();
            }
        });
        moreDialog.show();
    }

    /**
     * Builds the confirm dialog for deleting a comment and stores it in confirmDialog so its
     * listener can dismiss it. The type argument is passed on as deleteComment's childPosition.
     */
    public final void showDeleteCommentDialog(boolean isComment, int position, int type, String id) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setContent("确定删除评论吗");
        int color = getResources().getColor(2131100030);
        builder.setConfirmColor(color);
        builder.setCancelText("取消");
        builder.setConfirmText("确定");
        builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                deleteComment(isComment, position, type, id);// 删除资源
                confirmDialog.dismiss();
            }
        });
        confirmDialog = builder.build();
    }

    /**
     * Requires replyDialog to be set; openReplyInput creates it just before calling this.
     */
    public final void showReplyDialog() {
        replyDialog.show();
    }


    /**
     * Dismisses if showing, then cancels and drops the dialog. Its listener captured the item and
     * position it was opened for, so it must not be reused for another target.
     */
    public final void dismissReplyDialog() {
        if (replyDialog != null) {
            if (replyDialog.isShowing()) {
                replyDialog.dismiss();
            }
            replyDialog.cancel();
            replyDialog = null;
        }
    }

    /**
     * Opens the input for a comment, or for a new first-level comment when item is null. The
     * current dialog is always discarded first, so a new one is built each time with this call's
     * item, position and hint.
     */
    public final void openReplyInput(View itemView, boolean isReply, MultiItemEntity item, int position, String name) {
        dismissReplyDialog();
        if (itemView != null) {
            // Scrolls the list by the row's top so the replied-to row moves up. onInputDismiss
            // scrolls back by the same scrollTop.
            scrollTop = itemView.getTop();
            binding.commentRecycler.smoothScrollBy(0, scrollTop);
        }
        if (replyDialog == null) {
            replyDialog = new CommentInputDialog(DynamicInfoActivity.this, 2131886894);
            // The hint names the person replied to. For a new first-level comment the name is
            // empty and the default hint stays.
            if (!TextUtils.isEmpty(name)) replyDialog.setHint("回复:" + name);
            replyDialog.setmOnTextSendListener(new CommentInputDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    replyComment(item, position, msg);
                }

                @Override
                public void onInputDismiss(String msg) {
                    binding.commentRecycler.smoothScrollBy(0, -scrollTop);
                }
            });
        }
        showReplyDialog();
    }

    /**
     * Asks for confirmation before deleting the whole post; only confirming calls deleteDynamic.
     */
    public final void showDeleteDialog() {
        commonTipsDialog = new CommonTipsDialog(this, "提示", "确定删除动态吗?").setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                deleteDynamic();
            }

            @Override
            public void onCancel() {

            }
        });
        PopupBuilder.Builder builder = new PopupBuilder.Builder(this);
        BasePopupView popupView = commonTipsDialog;
        builder.asCustom(popupView);
        popupView.show();
    }

    /**
     * On success the page closes and a DynamicDeletedEvent with the post id is posted for other
     * listeners; otherwise the server message is shown.
     */
    public final void deleteDynamic() {
        ApiClient.getApi().deleteBlog(dynamicShowId).observe(this, new LiveDataObserver<ApiResponse<BindVillageResult>>() {
            @Override
            public void onChanged(ApiResponse<BindVillageResult> v) {
                if (v.isSuccess()) {
                    showToast("删除成功!");
                    finish();
                    EventBus.getDefault().post(new DynamicDeletedEvent(dynamicShowId));
                } else showToast(v.message);
            }
        });
    }

    /**
     * Toggles a comment like on the server. A failure, or is_ok other than "Y", reverts the
     * adapter's state: by reply object when one is given, or by row position for a first-level
     * comment.
     */
    public final void updateCommentLike(String comment_id, SecondLevelComment secondLevelComment, int position) {
        ApiClient.getApi().likeComment(comment_id).observe(this, new LiveDataObserver<ApiResponse<AutherDetailData>>() {
            @Override
            public void onChanged(ApiResponse<AutherDetailData> v) {
                if (v.isSuccess()) {
                    if (!v.data.is_ok.equals("Y")) {
                        ToastUtil.toastShortMessage(v.message);
                        if (secondLevelComment != null) commentAdapter.toggleSecondLevelLike(secondLevelComment);
                        else commentAdapter.toggleLikeAt(position);
                    }
                } else {
                    ToastUtil.toastShortMessage(v.message);
                    if (secondLevelComment != null) commentAdapter.toggleSecondLevelLike(secondLevelComment);
                    else commentAdapter.toggleLikeAt(position);
                }
            }
        });
    }

    /**
     * Left empty because refresh is disabled on the like list in initData.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before loading; loadLikes rolls it back if the request fails.
        likePage++;
        loadLikes();
    }

    /**
     * Draws content under the status bar with dark status-bar text and lets the layout adjust for
     * the keyboard.
     */
    public final void initStatusBar() {
        StatusBarConfig.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(2131099772, 0f)
                .keyboardEnable(true)
                .init();
    }

    /**
     * Starts this page. The extra keys must match those read in initData.
     */
    public static void launch(Context context, String showId, String customerId, String ssgId) {
        Intent intent = new Intent(context, DynamicInfoActivity.class);
        intent.putExtra("showId", showId);
        intent.putExtra("customer_id", customerId);
        intent.putExtra("ssg_id", ssgId);
        context.startActivity(intent);
    }

    /**
     * Shows delete to the author and report to everyone else. The choice is dispatched by
     * comparing the item text, and report opens the report screen for dynamicShowId.
     */
    public final void showMoreMenu(View view, boolean isCustomerSelf) {
        PopupBuilder.Builder builder = new PopupBuilder.Builder(this);
        builder.atView(view);
        builder.asAttachList(isCustomerSelf ? deleteOptions : reportOptions, null, (position, text) -> {
            if (text.equals("删除")) showDeleteDialog();
            else if (text.equals("举报")) VideoReportActivity.start(this, dynamicShowId, 7);
        }).show();
    }
}

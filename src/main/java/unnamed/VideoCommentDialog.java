/*
 * Shows a bottom sheet with a paged, two-level comment list for one shared video item, where the
 * user can post, reply, like, report and delete. loadComments fetches pages of top-level comments
 * into commentGroups and then one request per group for its replies. refreshDisplayItems flattens
 * the groups into displayItems, the list the adapter draws. That list holds each top-level row,
 * its visible replies and an optional load-more row, or a single type-4 placeholder when there are
 * no groups. Network callbacks change commentGroups by index and then rebuild the whole flattened
 * list; create and delete also post a CommentCountEvent on EventBus. Text entry goes through a
 * separate CommentInputDialog, and its unsent text is kept under "input_record" through App and
 * shown as the hint.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.index.recommend.autherdetail.AutherDetailActivity;
import com.ralvonex.zhengecun.ui.index.recommend.videoreport.VideoReportActivity;
import com.ralvonex.zhengecun.ui.mine.login.OneKeyLoginActivity;
import com.ralvonex.zhengecun.widget.commentdialog.CommentDialogMutiAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoCommentDialog extends BottomSheetDialogFragment implements CommentDialogMutiAdapter.CommentClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Host used for dialogs, the login screen and navigation; set by the two-argument constructor
     * or recovered in onCreate after recreation.
     */
    public Activity activity;
    public CommentDialogMutiAdapter adapter;
    /**
     * Built in openReplyInput and set to null in dismissInputDialog, so each dialog's send
     * callback captures exactly one reply target.
     */
    public CommentInputDialog inputDialog;
    public TextView inputHint;
    /**
     * Scratch flag reused for each fetched reply in the merge loop inside deleteComment.
     */
    public boolean isUnique;
    public SoftKeyboardHelper popSoftKeyboardHelper;
    /**
     * Preference file and key that onDestroyView writes false into.
     */
    public String prefsName = "is_input_small_video_comment";
    public String prefsKey = "key_is_input_small_video_comment";
    /**
     * Flattened adapter rows; this same list instance is passed to the adapter, so clearing and
     * refilling it and then calling notifyDataSetChanged redraws the list.
     */
    public List<MultiItemEntity> displayItems = new ArrayList<>();
    /**
     * Top-level comments in server page order, with newly posted ones inserted at index 0; these
     * indices are the group positions stored in each row.
     */
    public List<FirstLevelComment> commentGroups = new ArrayList<>();
    public ConfirmDialog deleteDialog;
    public ImageView closeButton;
    /**
     * Adapter index just after the replied-to group's rows, computed in submitComment and read by
     * the delayed scroll there.
     */
    public int replyPosition = 0;
    /**
     * Next top-level page to request; while it is 0 a non-empty response replaces everything, and
     * it goes up by one after each non-empty page.
     */
    public int pageIndex = 0;
    public int pageSize = 10;
    public RecyclerView recyclerView;
    public RelativeLayout inputLayout;
    public TextView commentCountText;
    public ReportDialog reportDialog;
    public VideoItem shareInfo;
    /**
     * Holds the first three replies when a group is collapsed.
     */
    public List<SecondLevelComment> tempChildList;
    /**
     * Top edge of the tapped row; scrolled by when input opens and scrolled back by its negative
     * when input is dismissed.
     */
    public int topOffset;
    public SoftKeyBoardListener keyboardWatcher;

    /**
     * Dismisses the input dialog if it is showing, cancels it and drops the reference, so the next
     * openReplyInput builds a fresh one.
     */
    public final void dismissInputDialog() {
        if (inputDialog != null) {
            if (inputDialog.isShowing()) {
                inputDialog.dismiss();
            }
            inputDialog.cancel();
            inputDialog = null;
        }
    }

    /**
     * Called from onCreateView after the adapter exists and before the first load. It empties
     * commentGroups and displayItems and installs the child-click dispatcher on the adapter. It
     * also registers a soft-keyboard listener that closes the input dialog when the keyboard
     * hides.
     */
    public final void setupListeners() {

        if (popSoftKeyboardHelper != null) {
            popSoftKeyboardHelper.detach();
            throw null;
        }
        if (keyboardWatcher != null) {
            keyboardWatcher.setOnSoftKeyBoardChangeListener(null);
            keyboardWatcher = null;
        }
        commentGroups.clear();
        displayItems.clear();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                // The view tag picks the row kind. 1 is a top-level comment, 2 is a reply, 3 is
                // the load-more/collapse row, and 4 is the empty placeholder, matching the casts
                // used in each case.
                switch (((Integer) v.getTag()).intValue()) {
                    case 1:
                        if (v.getId() == R.id.tv_reply_name) {
                            if (UserManager.getInstance().isLogin()) {
                                // For a top-level row the anchor is the name view's parent, so the
                                // scroll offset is measured from the whole row. A user who is not
                                // logged in is sent to the login screen and no input opens.
                                openReplyInput((View) v.getParent(), false, (MultiItemEntity) VideoCommentDialog.this.adapter.getData().get(position), position, ((FirstLevelComment) displayItems.get(position)).getIsuse_name());
                                return;
                            } else {
                                OneKeyLoginActivity.start(activity);
                                return;
                            }
                        }
                        return;
                    case 2:

                        if (v.getId() == R.id.tv_reply_name) {
                            if (UserManager.getInstance().isLogin()) {
                                // For a reply the name view itself is the anchor; the reply row is
                                // passed as the target, so submitComment reads the group index
                                // from it.
                                openReplyInput(v, true, (MultiItemEntity) VideoCommentDialog.this.adapter.getData().get(position), position, ((SecondLevelComment) displayItems.get(position)).getIsuse_name());
                                return;
                            } else {
                                OneKeyLoginActivity.start(activity);
                                return;
                            }
                        }
                        return;
                    case 3:
                        if (v.getId() == R.id.tv_second_load_more) {
                            // The load-more row stores the index of its group in commentGroups,
                            // set in refreshDisplayItems, not its own adapter position.
                            final int temPosition = (int) ((LoadMoreEntity) VideoCommentDialog.this.adapter.getData().get(position)).getPosition();
                            // The group's page is advanced before the request. onError steps it
                            // back, floored at 0, so a later tap asks for the same page again.
                            commentGroups.get(temPosition).current_page++;
                            ApiClient.getInstance().getShareCommentDetail(shareInfo.share_id, commentGroups.get(temPosition).getComment_id(), commentGroups.get(temPosition).current_page, commentGroups.get(temPosition).per_page).enqueue(new ApiCallback<SecondLevelCommentResponse>() {
                                @Override
                                public void onSuccess(SecondLevelCommentResponse response) {
                                    if (!StringUtils2.isEmpty(response.data)) {
                                        // New replies are appended to those already loaded, and
                                        // the server total is stored so the load-more row's
                                        // last_page flag can change on the next rebuild.
                                        commentGroups.get(temPosition).getSecondLevelBeans().addAll(response.data);
                                        commentGroups.get(temPosition).setTotalCount(response.total);
                                        refreshDisplayItems(0);
                                    }
                                }

                                @Override
                                public void onComplete() {
                                }

                                @Override
                                public void onError(String s) {
                                    if (commentGroups.get(temPosition).current_page > 0) commentGroups.get(temPosition).current_page--;
                                    ToastUtil.toastShortMessage(s);
                                }
                            });
                            return;
                        }
                        if (v.getId() == R.id.tv_second_close) {
                            // Collapsing keeps replies at indices 0, 1 and 2 in a new list and
                            // resets the group's page to 0. For example, 7 loaded replies become
                            // 3. A group with comment_num above 10 then shows no replies at all,
                            // because of the check in refreshDisplayItems.
                            int temPosition = (int) ((LoadMoreEntity) VideoCommentDialog.this.adapter.getData().get(position)).getPosition();
                            List<SecondLevelComment> list = commentGroups.get(temPosition).getSecondLevelBeans();
                            tempChildList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                if (i <= 2) {
                                    tempChildList.add(i, list.get(i));
                                }
                            }
                            commentGroups.get(temPosition).setSecondLevelBeans(tempChildList);
                            commentGroups.get(temPosition).current_page = 0;
                            refreshDisplayItems(0);
                            return;
                        }
                        return;
                    case 4:
                        // Tapping the placeholder clears commentGroups and rebinds the adapter to
                        // displayItems, which then holds just the placeholder again; pageIndex is
                        // left as it is.
                        resetAndRefresh();
                        return;
                    default:
                        return;
                }
            }
        });
        if (popSoftKeyboardHelper != null) {
            popSoftKeyboardHelper.attach(recyclerView);
            throw null;
        }
        // Only the hide event is handled: when the keyboard goes away the input dialog is torn
        // down. The show event does nothing.
        keyboardWatcher = new SoftKeyBoardListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardHide(int softKeyboardHeight) {
                dismissInputDialog();
            }

            @Override
            public void keyBoardShow(int i) {
            }
        });
    }

    /**
     * Leaves commentGroups empty, so refreshDisplayItems fills displayItems with the single
     * placeholder row, and then hands that list back to the adapter.
     */
    public final void resetAndRefresh() {
        commentGroups.clear();
        refreshDisplayItems(0);
        adapter.setNewData(displayItems);
    }

    public final void showInputDialog() {
        inputDialog.show();
    }

    /**
     * Vertical smooth scroll by dy pixels; a positive value moves the content up. Any exception is
     * only logged.
     */
    public void scrollRecyclerBy(int dy) {
        try {
            recyclerView.smoothScrollBy(0, dy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the dialog window the bottom-sheet enter/exit animation style once the window exists.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.dialog_bottom_style;
        }
    }

    /**
     * Used by the framework when it recreates the fragment; onCreate then restores the item and
     * activity from the arguments.
     */
    public VideoCommentDialog() {
    }

    /**
     * Stores the host and item, and also puts the item into the arguments so it survives
     * recreation. The saved draft is cleared, so a newly built dialog starts with the default
     * hint.
     */
    public VideoCommentDialog(Activity mActivity, VideoItem mShareInfo) {
        activity = mActivity;
        shareInfo = mShareInfo;
        Bundle arguments = new Bundle();
        arguments.putSerializable("share_info", mShareInfo);
        setArguments(arguments);
        /* 历史输入*/
        App.putString("input_record", "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation only the arguments survive, so the item is read back from them and the
        // current activity is used as host.
        if (shareInfo == null) {
            activity = getActivity();
            shareInfo = (VideoItem) getArguments().getSerializable("share_info");
        }
        // Style 2 is DialogFragment.STYLE_NO_FRAME, combined with the full-screen dialog theme.
        setStyle(2, R.style.dialog_full_screen_style);
    }

    /**
     * Binds the views, wires the close button and input bar, and builds the adapter over
     * displayItems. setupListeners must run after the adapter exists because it attaches the
     * child-click listener to it. pageIndex is reset so the first response replaces any old data.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.common_comment_root, null, false);
        recyclerView = dialogView.findViewById(R.id.recycle_view);
        inputLayout = dialogView.findViewById(R.id.ll_layout_input);
        commentCountText = dialogView.findViewById(R.id.tv_comment_count);
        closeButton = dialogView.findViewById(R.id.iv_close_button);
        closeButton.setOnClickListener(v -> dismiss());
        inputLayout.setOnClickListener(v -> {
            if (UserManager.getInstance().isLogin()) {
                // The bottom input bar opens a top-level comment: no anchor, no target and
                // position -1, which submitComment treats as a new top-level comment.
                openReplyInput((View) null, false, (MultiItemEntity) null, -1, "");
            } else {
                OneKeyLoginActivity.start(activity);
            }
        });

        inputHint = dialogView.findViewById(R.id.tv_input_meaasge);
        /* 历史输入*/
        String old_input  = App.getString("input_record", "");
        // A saved draft is shown as the hint when there is one; otherwise the default prompt is
        // shown.
        String r_txt = StringUtils2.isEmpty(old_input)?"留下你的精彩评论吧~~":old_input;
        inputHint.setText(r_txt);
        adapter = new CommentDialogMutiAdapter(displayItems, activity);
        adapter.setOnCommentClickListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Animations are switched off so the frequent full rebuilds do not animate.
        setupRecyclerAnimator(recyclerView);
        // Passing recyclerView lets BaseQuickAdapter fire onLoadMoreRequested when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        setupListeners();
        pageIndex = 0;
        loadComments(shareInfo);
        return dialogView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Mode 0 is Context.MODE_PRIVATE; the flag is reset to false each time the view is
        // destroyed.
        SharedPreferences inputSharedPreferences = getActivity().getSharedPreferences(prefsName, 0);
        inputSharedPreferences.edit().putBoolean(prefsKey, false).apply();
    }

    /**
     * Scrolling to the end requests top-level page pageIndex; loadComments decides whether to
     * append it or stop further paging.
     */
    @Override public void onLoadMoreRequested() {
        loadComments(shareInfo);
    }

    @Override public void onResume() {
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
        }
        // SOFT_INPUT_ADJUST_NOTHING keeps the keyboard from resizing or panning the sheet; the
        // list is moved by scrollRecyclerBy instead.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        super.onResume();
        DisplayMetrics dm = new DisplayMetrics();
        // The window width is set to the full screen width in pixels, so the sheet spans the
        // display edge to edge.
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = dm.widthPixels;
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * Rebuilds the rows from commentGroups. With no groups, displayItems becomes a single type-4
     * placeholder. An insertPosition of 0 or less clears and rebuilds from the first group; a
     * positive value keeps existing rows and appends groups from that index on. Each group gets
     * its index, and positionCount is a running total that starts at the existing row count. Each
     * group adds 2, plus the number of its loaded replies.
     */
    public final void refreshDisplayItems(int insertPosition) {
        if (commentGroups.isEmpty()) {
            displayItems.clear();
            displayItems.add(new MultiItemEntity() {
                @Override
                public int getItemType() {
                    return 4;
                }
            });
            adapter.notifyDataSetChanged();
            return;
        }
        if (insertPosition <= 0) {
            displayItems.clear();
        }
        int totalItemCount = displayItems.size();
        int size = commentGroups.size();
        for (int i = 0; i < size; i++) {
            if (i >= insertPosition) {
                FirstLevelComment firstLevel = commentGroups.get(i);
                if (firstLevel != null) {
                    firstLevel.setPosition(i);
                    // The 2 counts the group row and a load-more slot, even when that slot is not
                    // added. For example, a first group with 3 replies gives 0+2+3 = 5, and a
                    // following group with no replies gives 7.
                    totalItemCount += 2;
                    List<SecondLevelComment> children = firstLevel.getSecondLevelBeans();
                    if (children == null || children.isEmpty()) {
                        firstLevel.setPositionCount(totalItemCount);
                        displayItems.add(firstLevel);
                    } else {
                        int childCount = children.size();
                        totalItemCount += childCount;
                        firstLevel.setPositionCount(totalItemCount);
                        displayItems.add(firstLevel);
                        // Groups with more than 10 replies only show their children once paging has started
                        if (commentGroups.get(i).getComment_num() <= 10 || commentGroups.get(i).current_page > 0) {
                            for (int j = 0; j < childCount; j++) {
                                SecondLevelComment childComment = children.get(j);
                                // Each reply records its index within the group, the group index
                                // and the group's running total; submitComment and the delete path
                                // read these back.
                                childComment.setChildPosition(j);
                                childComment.setPosition(i);
                                childComment.setPositionCount(totalItemCount);
                                displayItems.add(childComment);
                            }
                        }
                        // A load-more row is added while the loaded replies do not exceed the
                        // server total. For example, 3 of 8 loaded gives a row with last_page
                        // false, 8 of 8 gives last_page true, and 9 of 8 gives no row.
                        if (commentGroups.get(i).getSecondLevelBeans().size() <= commentGroups.get(i).getTotalCount()) {
                            LoadMoreEntity loadMoreEntity = new LoadMoreEntity();
                            loadMoreEntity.setPosition(i);
                            loadMoreEntity.setPositionCount(totalItemCount);
                            loadMoreEntity.setTotalCount(commentGroups.get(i).getTotalCount());
                            boolean isLastPage = commentGroups.get(i).getSecondLevelBeans().size() >= commentGroups.get(i).getTotalCount();
                            loadMoreEntity.last_page = isLastPage;
                            // The row shares the group's reply list reference rather than holding
                            // a copy.
                            loadMoreEntity.secondLevelBeans = children;
                            displayItems.add(loadMoreEntity);
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Updates the field and the arguments together, so recreation uses the new item; this relies
     * on arguments having been set by the two-argument constructor.
     */
    public void setShareInfo(VideoItem shareInfoBean) {
        shareInfo = shareInfoBean;
        getArguments().putSerializable("share_info", shareInfoBean);
    }

    /**
     * Builds a new report sheet on each call from the given text and ids. Report opens
     * VideoReportActivity with the comment id and type 3, copy puts the content on the clipboard,
     * and delete passes the group and reply indices on to the delete confirmation. Each action
     * dismisses the sheet.
     */
    public final void showReportDialog(final boolean isChildComment, final int groupIndex, final int childIndex, String content, String uid, String relieId) {
        if (reportDialog == null) {
            reportDialog = null;
        }
        reportDialog = new ReportDialog(activity, R.style.dialog_bottom_style, content, uid, relieId);
        reportDialog.setOnActionListener(new ReportDialog.OnActionListener() {
            @Override
            public void onReport(String commentId) {
                Intent intent = new Intent(activity, VideoReportActivity.class);
                intent.putExtra("report_id", commentId);
                intent.putExtra("report_type", 3);
                startActivity(intent);
                reportDialog.dismiss();
            }

            @Override
            public void onCopy(String content) {
                ClipboardUtil.copy(activity, content);
                reportDialog.dismiss();
            }

            @Override
            public void onDelete(String commentId) {
                showDeleteConfirmDialog(isChildComment, groupIndex, childIndex, commentId);
                reportDialog.dismiss();
            }
        });
        reportDialog.show();
    }

    /**
     * Requests page pageIndex of pageSize top-level comments for the item. A non-empty response is
     * stored and rendered, each new group's replies are requested, and pageIndex goes up by one.
     * An empty response on page 0 leaves only the placeholder. Any empty response calls
     * loadMoreEnd(false), which stops further load-more requests.
     */
    public final void loadComments(final VideoItem shareBean) {
        ApiClient.getInstance().getShareCommentList(shareBean.share_id, pageIndex, pageSize).enqueue(new ApiCallback<FirstLevelCommentResponse>() {
            @Override
            public void onSuccess(FirstLevelCommentResponse response) {
                if (!StringUtils2.isEmpty(response.data)) {
                    int i;
                    if (pageIndex == 0) {
                        commentGroups.clear();
                        displayItems.clear();
                        commentGroups.addAll(response.data);
                        // The header shows the server's total comment count, set only when the
                        // first page arrives.
                        commentCountText.setText(String.format("%d条评论", new Object[]{Long.valueOf(response.total_num)}));
                        refreshDisplayItems(0);
                        i = 0;
                        while (i < commentGroups.size()) {
                            final int j = i;
                            // One reply request per group, using that group's own current_page and
                            // per_page. j is captured because the callback runs later, and it
                            // relies on commentGroups keeping the same order until then. Responses
                            // may arrive in any order; each one replaces the group's replies and
                            // rebuilds the whole list.
                            ApiClient.getInstance().getShareCommentDetail(shareBean.share_id, commentGroups.get(i).getComment_id(), commentGroups.get(i).current_page, commentGroups.get(i).per_page).enqueue(new ApiCallback<SecondLevelCommentResponse>() {
                                @Override
                                public void onSuccess(SecondLevelCommentResponse response) {
                                    if (!StringUtils2.isEmpty(response.data)) {
                                        commentGroups.get(j).setTotalCount(response.total);
                                        commentGroups.get(j).secondLevelBeans = response.data;
                                        refreshDisplayItems(0);
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    // The reply callbacks also end the adapter's load-more state,
                                    // so the spinner stops even if the page callback's completion
                                    // arrives first.
                                    adapter.loadMoreComplete();
                                }

                                @Override
                                public void onError(String errorMessage) {
                                    ToastUtil.toastShortMessage(errorMessage);
                                }
                            });
                            i++;
                        }
                    } else {
                        commentGroups.addAll(response.data);
                        refreshDisplayItems(0);
                        // Only the groups just appended need replies. For example, with 10 old
                        // groups and 10 new ones, i runs from 10 to 19.
                        i = commentGroups.size() - response.data.size();
                        while (i < commentGroups.size()) {
                            final int j = i;
                            ApiClient.getInstance().getShareCommentDetail(shareBean.share_id, commentGroups.get(i).getComment_id(), commentGroups.get(i).current_page, commentGroups.get(i).per_page).enqueue(new ApiCallback<SecondLevelCommentResponse>() {
                                @Override
                                public void onSuccess(SecondLevelCommentResponse response) {
                                    if (!StringUtils2.isEmpty(response.data)) {
                                        commentGroups.get(j).setTotalCount(response.total);
                                        commentGroups.get(j).setSecondLevelBeans(response.data);
                                        refreshDisplayItems(0);
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    adapter.loadMoreComplete();
                                }

                                @Override
                                public void onError(String errorMessage) {
                                    ToastUtil.toastShortMessage(errorMessage);
                                }
                            });
                            i++;
                        }
                    }
                    pageIndex++;
                    return;
                }
                if (pageIndex == 0) {
                    commentGroups.clear();
                    displayItems.clear();
                    refreshDisplayItems(0);
                }
                adapter.loadMoreEnd(false);
            }

            @Override
            public void onComplete() {
                adapter.loadMoreComplete();
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtil.toastShortMessage(errorMessage);
            }
        });
    }

    /**
     * Builds the input dialog for one target and shows it. The previous dialog is disposed first,
     * so the field is null and a new dialog is built on every call, capturing this target's type,
     * item and position. position -1 with a null item means a top-level comment. The list is
     * scrolled by the anchor row's top so that row moves up toward the top.
     */
    public final void openReplyInput(View anchorView, boolean isSubCommentReply, MultiItemEntity commentBean, int position, String authorName) {
        dismissInputDialog();
        if (anchorView != null) {
            topOffset = anchorView.getTop();
            scrollRecyclerBy(topOffset);
        }

        if (inputDialog == null) {

            inputDialog = new CommentInputDialog(activity,R.style.dialog_bottom_style);
            // With an author name the hint names the person being replied to; otherwise the dialog
            // keeps its own hint.
            if (!TextUtils.isEmpty(authorName)) {
                inputDialog.setHint("回复:" + authorName);
            }
            inputDialog.setmOnTextSendListener(new CommentInputDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    submitComment(isSubCommentReply, commentBean, position, msg);
                }

                @Override
                public void onInputDismiss(String oldContent) {
                    // On dismiss the earlier scroll is undone, and the typed text is saved as the
                    // draft and shown in the bottom bar, or the default prompt when it is empty.
                    scrollRecyclerBy(-topOffset);
                    App.putString("input_record", oldContent);
                    String r_txt = StringUtils2.isEmpty(oldContent)?"留下你的精彩评论吧~~":oldContent;
                    inputHint.setText(r_txt);
                }
            });
        }
        showInputDialog();
    }

    /**
     * Builds a two-button confirmation into deleteDialog. Cancel only dismisses it; confirm calls
     * deleteComment with the captured indices and id, then dismisses.
     */
    public final void showDeleteConfirmDialog(final boolean isChildComment, final int groupIndex, final int childIndex, final String commentId) {
        ConfirmDialog.Builder deleteBuilder = new ConfirmDialog.Builder(activity);
        deleteBuilder.setMessage("确定删除评论吗");
        deleteBuilder.setMessageColor(getResources().getColor(R.color.c_000000));
        deleteBuilder.setNegativeText("取消");
        deleteBuilder.setPositiveText("确定");
        deleteBuilder.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onNegative() {
                deleteDialog.dismiss();
            }

            @Override
            public void onPositive() {
                deleteComment(isChildComment, groupIndex, childIndex, commentId);
                deleteDialog.dismiss();
            }
        });
        deleteDialog = deleteBuilder.create();
    }

    /**
     * Sends a comment and inserts the server's result locally instead of reloading. A position of
     * 0 or more means a reply to a top-level or reply row. The reply goes into that group's
     * replies, and the list scrolls near it after 100 ms. A negative position posts a new
     * top-level comment addressed to the item's owner and puts it first in the list.
     */
    public final void submitComment(final boolean isSubComment, final MultiItemEntity commentData, final int position, final String content) {
        if (position >= 0) {
            String avatar;
            int groupPosition;
            String relieCommentId;
            String relieId;
            String relieName;
            if (commentData instanceof FirstLevelComment) {
                FirstLevelComment firstLevel = (FirstLevelComment) commentData;
                // The new reply goes after the target group's rows. For example, replying in a
                // first group with positionCount 5 gives replyPosition 6.
                replyPosition = firstLevel.getPositionCount() + 1;
                groupPosition = firstLevel.getPosition();
                relieName = firstLevel.getIsuse_name();
                relieId = StringUtils2.isEmpty(firstLevel.getIsuse_customer_id()) ? "" : firstLevel.getIsuse_customer_id();
                relieCommentId = StringUtils2.isEmpty(firstLevel.getComment_id()) ? "" : firstLevel.getComment_id();
                avatar = firstLevel.getIsuse_avatar();
            } else if (commentData instanceof SecondLevelComment) {
                SecondLevelComment secondComment = (SecondLevelComment) commentData;
                replyPosition = secondComment.getPositionCount() + 1;
                groupPosition = secondComment.getPosition();
                relieName = secondComment.getIsuse_name();
                relieId = secondComment.getIsuse_customer_id();
                relieCommentId = secondComment.getComment_id();
                avatar = secondComment.getIsuse_avatar();
            } else {
                // Any other item type targets group 0 with empty ids.
                relieName = "";
                relieId = "";
                avatar = "";
                relieCommentId = "";
                groupPosition = 0;
            }
            final String relieAuthorName = relieName;
            final String relieAuthorAvatar = avatar;
            final String replyCommentId = relieCommentId;
            final int retPosition = groupPosition;
            // Level flag 1 marks a reply, and the replied-to comment id is sent with it; the
            // response supplies the new id, level, author and the new total count.
            ApiClient.getInstance().createShareComment(shareInfo.share_id, content, relieId, 1, relieCommentId).enqueue(new ApiCallback<CreateCommentResponse>() {
                @Override
                public void onSuccess(CreateCommentResponse response) {
                    SecondLevelComment subComment = new SecondLevelComment();
                    subComment.setTo_fullname(relieAuthorName);
                    subComment.setContent(content);
                    subComment.setTo_avatar(relieAuthorAvatar);
                    subComment.setTo_customer_id(replyCommentId);
                    subComment.setCreated_at(CountFormatter.formatTime(System.currentTimeMillis()));
                    subComment.setIsuse_customer_id(response.isuse_customer.customer_id);
                    subComment.setPosition(replyPosition);
                    subComment.level = response.level;
                    subComment.setIsuse_name(response.isuse_customer.nickname);
                    subComment.setComment_id(response.comment_id);
                    subComment.setIsuse_avatar(response.isuse_customer.avatar);
                    // A non-empty reply list gets the new reply at the front and its total raised
                    // by one. An empty or missing list is replaced with a one-item list and its
                    // total is left unchanged.
                    if (StringUtils2.isNotEmpty(commentGroups.get(retPosition).getSecondLevelBeans())) {
                        commentGroups.get(retPosition).getSecondLevelBeans().add(0, subComment);
                        commentGroups.get(retPosition).setTotalCount(commentGroups.get(retPosition).getTotalCount() + 1);
                    } else {
                        List<SecondLevelComment> newChildrenList = new ArrayList<>();
                        newChildrenList.add(subComment);
                        commentGroups.get(retPosition).setSecondLevelBeans(newChildrenList);
                    }
                    refreshDisplayItems(0);
                    shareInfo.share_comments_count++;
                    // The header and the EventBus event use the server's count, while the item's
                    // own counter is only incremented locally.
                    commentCountText.setText(String.format("%d条评论", new Object[]{Integer.valueOf(response.num)}));
                    EventBus.getDefault().post(new CommentCountEvent(String.valueOf(response.num)));
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onError(String errorMessage) {
                    ToastUtil.toastShortMessage(errorMessage);
                }
            });
            // Runs 100 ms after sending, without waiting for the response. If replyPosition is
            // before the last row, that row is placed at the list height offset; otherwise the
            // last row is used with Integer.MIN_VALUE. For example, with 12 rows, 6 stays 6 and 11
            // becomes row 11.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(replyPosition < displayItems.size() - 1 ? replyPosition : displayItems.size() - 1, replyPosition < displayItems.size() - 1 ? recyclerView.getHeight() : Integer.MIN_VALUE);
                }
            }, 100);
            return;
        }
        // Level flag 0 and an empty reply id mark a top-level comment addressed to the item
        // owner's customer id.
        ApiClient.getInstance().createShareComment(shareInfo.share_id, content, String.valueOf(shareInfo.share_customer.customer_id), 0, "").enqueue(new ApiCallback<CreateCommentResponse>() {
            @Override
            public void onSuccess(CreateCommentResponse response) {
                FirstLevelComment comment = new FirstLevelComment();
                comment.setIsuse_name(response.isuse_customer.nickname);
                comment.setIsuse_customer_id(response.isuse_customer.customer_id);
                comment.setIsuse_avatar(response.isuse_customer.avatar);
                comment.setComment_id(response.comment_id);
                comment.setCreated_at(CountFormatter.formatTime(System.currentTimeMillis()));
                comment.setContent(content);
                // The new comment starts with an empty reply list, so refreshDisplayItems gives it
                // a row and no load-more row.
                comment.setSecondLevelBeans(new ArrayList<>());
                commentGroups.add(0, comment);
                refreshDisplayItems(0);
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(0);
                shareInfo.share_comments_count++;
                commentCountText.setText(String.format("%d条评论", new Object[]{Integer.valueOf(response.num)}));
                EventBus.getDefault().post(new CommentCountEvent(String.valueOf(response.num)));
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtil.toastShortMessage(errorMessage);
            }
        });
    }

    /**
     * Zeroes all four animation durations and turns off change animations. The cast assumes the
     * default animator, which RecyclerView sets to a SimpleItemAnimator subclass.
     */
    public void setupRecyclerAnimator(RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.getItemAnimator().setAddDuration(0);
            recyclerView.getItemAnimator().setChangeDuration(0);
            recyclerView.getItemAnimator().setMoveDuration(0);
            recyclerView.getItemAnimator().setRemoveDuration(0);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

    @Override
    public void onReplyClick(String authorId, int position) {
        // Tapping an author name opens that author's detail page.
        AutherDetailActivity.start2(activity, authorId);
    }

    @Override
    public void onCommentLongPress(boolean isSubComment, int position, int position1, String authorId, String commentId, String authorName) {
        showReportDialog(isSubComment, position, position1, authorId, commentId, authorName);
    }

    @Override
    public void onFirstLevelLikeClick(FirstLevelComment commentData, int level, String commentId, boolean liked) {
        // Level 1 marks a top-level comment for requestCommentAction; replies use level 0.
        requestCommentAction(commentId, commentData, 1);
    }

    @Override
    public void onSecondLevelLikeClick(SecondLevelComment commentData, String commentId, boolean liked) {
        requestCommentAction(commentId, commentData, 0);
    }

    /**
     * Sends a like request and observes the result while this fragment's lifecycle is active.
     * is_ok equal to "Y" ends the handling. Anything else, whether a failed response or another
     * is_ok value, shows the message and calls the adapter's toggle method for the item's level.
     */
    public final void requestCommentAction(String commentId, final MultiItemEntity commentItem, final int level) {
        ApiClient.getInstance().likeComment(commentId).observe(this, new Observer<ApiResponse<AutherDetailData>>() {
            @Override
            public void onChanged(ApiResponse<AutherDetailData> json) {
                if (json.isSuccess()) {
                    String code = json.data.is_ok;
                    if (!code.equals("Y")) {
                        ToastUtil.toastShortMessage(json.message);
                        if (level == 0) {
                            adapter.toggleSecondLevelLike((SecondLevelComment) commentItem);
                        } else {
                            adapter.toggleFirstLevelLike((FirstLevelComment) commentItem);
                        }
                        return;
                    }
                    return;
                }
                ToastUtil.toastShortMessage(json.message);
                if (level == 0) {
                    adapter.toggleSecondLevelLike((SecondLevelComment) commentItem);
                } else {
                    adapter.toggleFirstLevelLike((FirstLevelComment) commentItem);
                }
            }
        });
    }

    /**
     * Deletes a comment on the server using the item's village id and the comment id. For a reply,
     * it removes it locally by group and reply index, lowers the group total, then refetches the
     * group's current page and merges it. For a top-level comment, it removes the group, clearing
     * everything when it was the only one. The header and EventBus then get the server's count.
     */
    public final void deleteComment(final boolean isChildComment, final int groupIndex, final int childIndex, String commentId) {
        ApiClient.getInstance().deleteShareComment(shareInfo.share_village.village_id, commentId).enqueue(new ApiCallback<AutherDetailData>() {
            @Override
            public void onSuccess(AutherDetailData json) {
                if (isChildComment) {
                    commentGroups.get(groupIndex).getSecondLevelBeans().remove(childIndex);
                    commentGroups.get(groupIndex).setTotalCount(commentGroups.get(groupIndex).getTotalCount() - 1);
                    ApiClient.getInstance().getShareCommentDetail(shareInfo.share_id, commentGroups.get(groupIndex).getComment_id(), commentGroups.get(groupIndex).current_page, commentGroups.get(groupIndex).per_page).enqueue(new ApiCallback<SecondLevelCommentResponse>() {
                        @Override
                        public void onSuccess(SecondLevelCommentResponse response) {
                            if (!StringUtils2.isEmpty(response.data)) {
                                List<SecondLevelComment> firstComments = commentGroups.get(groupIndex).getSecondLevelBeans();
                                List<SecondLevelComment> comments = response.data;
                                List<SecondLevelComment> newComments = new ArrayList<>(firstComments);
                                // Append only the fetched replies that are not already in the local list
                                for (int i = 0; i < comments.size(); i++) {
                                    isUnique = true;
                                    for (int j = 0; j < firstComments.size(); j++) {
                                        if (comments.get(i).getComment_id().equals(firstComments.get(j).getComment_id())) {
                                            isUnique = false;
                                            break;
                                        }
                                    }
                                    if (isUnique) {
                                        newComments.add(comments.get(i));
                                    }
                                }
                                commentGroups.get(groupIndex).setSecondLevelBeans(newComments);
                                commentGroups.get(groupIndex).setTotalCount(response.total);
                            }
                            // The rebuild runs even when the refetch returns nothing, so the
                            // removed reply disappears either way.
                            refreshDisplayItems(0);
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(String s) {
                        }
                    });
                } else {
                    // With the last group gone, refreshDisplayItems shows only the placeholder.
                    if (commentGroups.size() == 1) {
                        commentGroups.clear();
                        displayItems.clear();
                    } else {
                        if (!StringUtils2.isEmpty(commentGroups.get(groupIndex).getSecondLevelBeans())) {
                            commentGroups.removeAll(commentGroups.get(groupIndex).getSecondLevelBeans());
                        }
                        commentGroups.remove(groupIndex);
                    }
                    refreshDisplayItems(0);
                    adapter.notifyDataSetChanged();
                }
                // The item's own counter is lowered locally, while the header shows the count
                // returned by the delete call.
                shareInfo.share_comments_count--;
                commentCountText.setText(String.format("%d条评论", new Object[]{Integer.valueOf(json.num)}));
                EventBus.getDefault().post(new CommentCountEvent(String.valueOf(json.num)));
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtil.toastShortMessage(errorMessage);
            }
        });
    }
}

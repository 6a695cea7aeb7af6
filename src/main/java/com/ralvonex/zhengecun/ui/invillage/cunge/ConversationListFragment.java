package com.ralvonex.zhengecun.ui.invillage.cunge;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.cunge.adapter.ConversationItemAdapter;

import java.util.List;

import unnamed.ApiClient;
import unnamed.AutherDetailData;
import unnamed.ApiResponse;
import unnamed.BaseFragment;
import unnamed.MessageListResult;
import unnamed.LiveDataObserver;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.UserManager;
import unnamed.TalkListData;
import unnamed.VillageManager;

/**
 * Shows the user's conversations and keeps them in step with incoming messages, which arrive
 * through the VillageManager listener callback.
 */
public class ConversationListFragment extends BaseFragment implements OnRefreshLoadMoreListener, VillageManager.Listener {
    @BindView(2131298179)
    public RefreshLayout refreshLayout;

    public ConversationItemAdapter adapter;
    public List<TalkListData.Talk> conversationList;
    public int selectedPosition;
    public String createdId;

    public VillageManager messageManager;

    @Override
    public int getLayoutId() {
        return 2131493162;
    }

    @Override
    public void initLazyData() {

    }

    @Override
    public void initView(View view) {
        titleBar.setVisibility(View.GONE);
        setBackEnabled(false);
        titleDivider.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife binds after super has built the view, and initData runs after that because
        // it uses refreshLayout straight away.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        initData();
        return v;
    }

    public final void initData() {
        adapter = new ConversationItemAdapter();
        refreshLayout.setup(true, new LinearLayoutManager(context), adapter);
        // Load-more is off because one getTalkList response carries the whole list and replaces
        // it.
        refreshLayout.setLoadMoreEnabled(false);
        refreshLayout.setOnRefreshAndLoadMoreListener(this);
        refreshLayout.startRefresh();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == 2131297118) {
                    deleteConversation(ConversationListFragment.this.adapter.getItem(position).id, position);
                } else if (view.getId() == 2131297122) {
                    hideConversation(ConversationListFragment.this.adapter.getItem(position).id, position);
                } else if (view.getId() == R.id.layout) {
                    // Opening a chat also clears its unread mark, through the same call the
                    // clear-unread button uses.
                    ChatListActivity.launchWithNum(context, ConversationListFragment.this.adapter.getItem(position).receiver_id,
                            ConversationListFragment.this.adapter.getItem(position).talk_type,
                            ConversationListFragment.this.adapter.getItem(position).member_count,
                            ConversationListFragment.this.adapter.getItem(position).id,
                            ConversationListFragment.this.adapter.getItem(position).name
                    );
                    hideConversation(ConversationListFragment.this.adapter.getItem(position).id, position);
                }
                selectedPosition = position;
            }
        });

        initMessageManager();
    }

    @Override
    public void onRefresh() {
        loadConversations(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads 500 ms after every resume with isRefresh false, so a failed reload shows no
        // error view and keeps the old rows.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadConversations(false);
            }
        }, 500);
    }

    /**
     * isRefresh only decides whether a failure shows the error view. A success always replaces the
     * whole list.
     */
    public final void loadConversations(final boolean isRefresh) {
        String userId = UserManager.getInstance().getUserId();

        ApiClient.getInstance().getTalkList(userId).observe(this, new LiveDataObserver<ApiResponse<TalkListData>>() {
            @Override
            public void onResult(ApiResponse<TalkListData> customerDetail) {
                if (customerDetail.isSuccess()) {
                    conversationList = customerDetail.data.list;
                    adapter.setNewData(conversationList);
                    refreshLayout.onLoadSuccess(conversationList, 0);
                } else {
                    if (isRefresh) {
                        refreshLayout.showError("");
                    }
                }
            }
        });
    }

    /**
     * The row at the position captured at click time is removed only when the server answers is_ok
     * "Y". Every other outcome toasts the server message.
     */
    public final void deleteConversation(String id, final int position) {
        ApiClient.getInstance().deleteTalk(id).observe(this, new LiveDataObserver<ApiResponse<AutherDetailData>>() {
            @Override
            public void onResult(ApiResponse<AutherDetailData> customerDetail) {
                if (customerDetail.isSuccess()) {
                    if (customerDetail.data.is_ok.equals("Y")) {
                        adapter.remove(position);
                    } else {
                        showToast(customerDetail.message);
                    }
                } else {
                    showToast(customerDetail.message);
                }
            }
        });
    }

    public final void initMessageManager() {
        messageManager = VillageManager.getInstance();
        messageManager.addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is added in onCreateView through initData. The null check covers a fragment
        // destroyed before its view was created.
        if (messageManager == null) return;
        messageManager.removeListener(this);
    }

    /**
     * The row keeps its place. Only its unread mark is cleared in the adapter, and only after
     * is_ok "Y".
     */
    public final void hideConversation(String id, final int position) {
        ApiClient.getInstance().clearUnreadTalk(id, null).observe(this, new LiveDataObserver<ApiResponse<AutherDetailData>>() {
            @Override
            public void onResult(ApiResponse<AutherDetailData> customerDetail) {
                if (customerDetail.isSuccess()) {
                    if (customerDetail.data.is_ok.equals("Y")) {
                        adapter.clearUnread(position);
                    } else {
                        showToast(customerDetail.message);
                    }
                } else {
                    showToast(customerDetail.message);
                }
            }
        });
    }

    /**
     * Matching needs the same talk_type, then the message's receiver_id or else its user_id equal
     * to the row's receiver_id. A matched row is updated and moved to the top. An unmatched
     * message creates a conversation on the server. Until the first load succeeds,
     * conversationList is null and messages are ignored.
     */
    @Override
    public void onMessageReceived(MessageListResult.ChatMessage message) {
        if (conversationList == null) return;

        TalkListData.Talk conversation = null;
        // conversationList is searched by index and the same index is then used on the adapter, so
        // the two must hold the same order.
        for (int i = 0; i < conversationList.size(); i++) {
            conversation = conversationList.get(i);
            if (conversation.talk_type == message.talk_type
                    && conversation.receiver_id.equals(message.receiver_id)) {
                fillConversation(conversation, message);
                conversation.receiver_id = message.receiver_id;
                // Row 0 is already on top, so it is only redrawn. Any other row is removed and
                // reinserted at 0.
                if (i == 0) {
                    adapter.notifyItemChanged(i);
                } else {
                    adapter.remove(i);
                    adapter.addData(0, conversation);
                }
                return;
            }

            if (conversation.talk_type == message.talk_type
                    && conversation.receiver_id.equals(message.user_id)) {
                fillConversation(conversation, message);
                if (i == 0) {
                    adapter.notifyItemChanged(i);
                } else {
                    adapter.remove(i);
                    adapter.addData(0, conversation);
                }
                return;
            }
        }

        conversation = new TalkListData.Talk();
        fillConversation(conversation, message);
        createConversation(conversation.talk_type, conversation.receiver_id, conversation);
    }

    /**
     * Each message adds one to unread_num. For talk_type 2 the row is keyed by the message's
     * receiver_id, otherwise by its user_id.
     */
    public void fillConversation(TalkListData.Talk conversation, MessageListResult.ChatMessage message) {
        conversation.unread_num = conversation.unread_num + 1;
        conversation.talk_type = message.talk_type;
        // group chats are keyed by receiver, private chats by sender
        if (message.talk_type == 2) {
            conversation.receiver_id = message.receiver_id;
        } else {
            conversation.receiver_id = message.user_id;
        }
        conversation.avatar = message.avatar;
        // msg_type 2 shows a fixed placeholder for file_type 1 to 4. Any other file_type leaves
        // msg_text as it was.
        if (message.msg_type == 2) {
            int fileType = message.file_type;
            if (fileType == 1) {
                conversation.msg_text = "[图片消息]";
            } else if (fileType == 2) {
                conversation.msg_text = "[视频消息]";
            } else if (fileType == 3) {
                conversation.msg_text = "[文件消息]";
            } else if (fileType == 4) {
                conversation.msg_text = "[语音消息]";
            }
        } else {
            conversation.msg_text = message.content;
        }
        conversation.nickname = message.nickname;
        conversation.updated_at = message.created_at;
    }

    /**
     * The row is added at the top even when the server returns an empty id. In that case newItem
     * keeps whatever id it had. group_avatar is always taken from the response.
     */
    public final void createConversation(int talkType, String toFromId, final TalkListData.Talk newItem) {
        ApiClient.getInstance().createTalk(talkType, toFromId).observe(this, new LiveDataObserver<ApiResponse<TalkListData.Talk>>() {
            @Override
            public void onResult(ApiResponse<TalkListData.Talk> customerDetail) {
                if (customerDetail.isSuccess()) {
                    createdId = customerDetail.data.id;
                    if (!TextUtils.isEmpty(createdId)) {
                        newItem.id = createdId;
                    }
                    newItem.group_avatar = customerDetail.data.group_avatar;
                    adapter.addData(0, newItem);
                } else {
                    showToast(customerDetail.message);
                }
            }
        });
    }
}

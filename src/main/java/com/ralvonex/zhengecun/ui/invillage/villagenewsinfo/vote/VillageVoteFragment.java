/*
 * Shows a village's votes as a list of titles loaded from the vote index and opens a tapped vote's
 * URL in a web page. newInstance puts the village id into the arguments and readArguments copies
 * it into villageId. initView then builds the adapter, attaches it to the list and starts the
 * request, so villageId must already be set by then.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.vote;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BaseFragment;
import unnamed.BaseQuickAdapter2;
import unnamed.VoteIndexData;

/** The village's votes (the vote tab of the activities page): a tap opens the vote's page. */
public class VillageVoteFragment extends BaseFragment {

    public String villageId;
    public BaseQuickAdapter2<VoteIndexData.Vote> adapter;

    /**
     * The "village_id" key must match the one readArguments reads back.
     */
    public static VillageVoteFragment newInstance(String villageId) {
        VillageVoteFragment fragment = new VillageVoteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("village_id", villageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_village_vote;
    }

    @Override
    public void readArguments(Bundle bundle) {
        villageId = bundle.getString("village_id");
    }

    @Override
    public void initView(View view) {
        setTitleBarEnabled(false);
        statusBarView.setVisibility(View.GONE);
        // The root of simple_list_item_1 is a TextView, which is why convert casts the row view
        // directly.
        adapter = new BaseQuickAdapter2<VoteIndexData.Vote>(context, android.R.layout.simple_list_item_1) {
            @Override
            public void convert(View itemView, VoteIndexData.Vote item, int position) {
                ((TextView) itemView).setText(item.title);
            }
        };
        // The vote is looked up by position in the adapter's data at tap time, so it follows
        // whatever list the last setNewData installed.
        adapter.setOnItemClickListener((v, position) -> RoteWebViewActivity.start(context, "投票", adapter.getData().get(position).url));
        RecyclerView list = findView(R.id.rv_vote);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // Only page 1, with 20 per page, is requested here; nothing asks for later pages.
        ApiClient.getInstance().getVoteIndex(villageId, 1, 20).enqueue(new ApiCallback<VoteIndexData>() {
            @Override
            public void onSuccess(VoteIndexData data) {
                adapter.setNewData(data.data);
                // The count is checked after the new data is set: an empty result shows the empty
                // view and any row hides it.
                emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String message) {
                showError(message);
            }
        });
    }
}

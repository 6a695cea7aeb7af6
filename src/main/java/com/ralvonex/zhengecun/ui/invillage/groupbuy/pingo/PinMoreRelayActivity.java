/*
 * Shows the comments on a group-buy good in a list. The good's id comes in through the Intent;
 * initView sets up the screen through data binding and asks for the first 20 comments, which go
 * straight into a CommentAdapter.
 */
package com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;

import unnamed.ActivityMoreRelayBinding;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.CommentAdapter;
import unnamed.GoodsCommentBean;

/** All of a group-buy good's comments (its relay list), the first page of them. */
public class PinMoreRelayActivity extends BaseActivity {

    public String goodsId, emsId, ssgId;
    public ActivityMoreRelayBinding binding;
    public CommentAdapter adapter;

    public static void start(Context context, String goodsId, String emsId, String ssgId) {
        // These three keys must match the ones initIntent reads.
        context.startActivity(new Intent(context, PinMoreRelayActivity.class)
                .putExtra("goods_id", goodsId).putExtra("ems_id", emsId).putExtra("ssg_id", ssgId));
    }

    /** The screen sets its content through its data binding. */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initIntent(Intent intent) {
        goodsId = intent.getStringExtra("goods_id");
        emsId = intent.getStringExtra("ems_id");
        ssgId = intent.getStringExtra("ssg_id");
    }

    @Override
    public void initView(View root) {
        // Replaces the content view with the binding's layout, so views are found under
        // binding.rootLayout, not under the root passed in.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more_relay);
        View view = binding.rootLayout;
        ((TextView) view.findViewById(R.id.tv_header_title)).setText("全部评价");
        view.findViewById(R.id.iv_header_back).setOnClickListener(v -> finish());
        adapter = new CommentAdapter(this);
        RecyclerView list = view.findViewById(R.id.rv_comment);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Asks for page 1 of goodsId's comments, 20 per page; nothing loads further pages.
        ApiClient.getInstance().getGoodsComments(goodsId, 0, 1, 20).enqueue(new ApiCallback<GoodsCommentBean>() {
            @Override
            public void onSuccess(GoodsCommentBean data) {
                // A missing comment_list passes null to the adapter instead of throwing.
                adapter.setData(data.comment_list == null ? null : data.comment_list.data);
            }

            @Override
            public void onError(String message) {
                // A failure only shows a toast, and the list stays empty.
                showToast(message);
            }
        });
    }
}

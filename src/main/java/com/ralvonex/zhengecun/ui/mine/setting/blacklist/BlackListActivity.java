/*
 * Shows the users the signed-in user has blocked and lets each one be removed. initView loads the
 * list once and fills the adapter. A tap on a row's remove control calls remove(), which asks the
 * server and drops that row when the server agrees. Both requests are observed with this activity
 * as the owner.
 */
package com.ralvonex.zhengecun.ui.mine.setting.blacklist;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;

import unnamed.AcitivityBlackListBinding;
import unnamed.ApiClient;
import unnamed.BlacklistData;

/** The users the signed-in user has blocked; each can be taken off the list. */
public class BlackListActivity extends BaseActivity {

    public AcitivityBlackListBinding binding;
    public BaseQuickAdapter<BlacklistData.Item, BaseViewHolder> adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BlackListActivity.class));
    }

    @Override
    public void initView(View view) {
        // Sets the layout through data binding, which gives access to binding.ivBack and
        // binding.recyclerView.
        binding = DataBindingUtil.setContentView(this, R.layout.acitivity_black_list);
        binding.ivBack.setOnClickListener(v -> finish());
        adapter = new BaseQuickAdapter<BlacklistData.Item, BaseViewHolder>(R.layout.item_black_list) {
            @Override
            protected void convert(BaseViewHolder helper, BlacklistData.Item item) {
                // Only the remove control is registered as a child click, so taps elsewhere on the
                // row do nothing.
                helper.setText(R.id.tv_name, item.nickname).addOnClickListener(R.id.tv_remove);
            }
        };
        adapter.setOnItemChildClickListener((a, v, position) -> remove(position));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        ApiClient.getInstance().getBlacklist().observe(this, res -> {
            // A success with a null list leaves the adapter unchanged. Only a failure shows a
            // message.
            if (res.isSuccess() && res.data.list != null) {
                adapter.setNewData(res.data.list);
            } else if (!res.isSuccess()) {
                showToast(res.message);
            }
        });
    }

    public final void remove(int position) {
        // The item is captured before the request so the same entry can be found when the reply
        // arrives.
        BlacklistData.Item item = adapter.getItem(position);
        ApiClient.getInstance().removeBlacklist(item.black_object_id).observe(this, res -> {
            if (res.isSuccess()) {
                // The index is looked up again at reply time because earlier removals may have
                // shifted the row.
                adapter.remove(adapter.getData().indexOf(item));
            } else {
                showToast(res.message);
            }
        });
    }
}

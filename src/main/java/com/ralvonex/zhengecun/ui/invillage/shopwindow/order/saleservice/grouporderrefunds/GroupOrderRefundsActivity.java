/*
 * Collects an after-sales description for a group-buy order and submits it together with the two
 * ids passed in the launch Intent. start puts both ids into the Intent and initIntent reads them
 * back. initView sets the content through data binding and wires the back and submit buttons.
 * submit checks the text, sends the request, and on success broadcasts a RefundSuccessEvent and
 * closes the screen.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.grouporderrefunds;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityGrouporderRefundsBinding;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BindVillageResult;
import unnamed.RefundSuccessEvent;

/** After-sales for a group-buy order (refund/pcg_order_refund_add): what is wrong with it, sent for the order. */
public class GroupOrderRefundsActivity extends BaseActivity {

    public String pcgOrderId, orderId;
    public ActivityGrouporderRefundsBinding binding;
    public EditText edtContent;

    /**
     * Both ids are sent unchanged with the request, so each must be set here; a missing one
     * arrives as null.
     */
    public static void start(Context context, String pcgOrderId, String orderId) {
        context.startActivity(new Intent(context, GroupOrderRefundsActivity.class)
                .putExtra("pcg_order_id", pcgOrderId).putExtra("order_id", orderId));
    }

    /** The screen sets its content through its data binding. */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initIntent(Intent intent) {
        pcgOrderId = intent.getStringExtra("pcg_order_id");
        orderId = intent.getStringExtra("order_id");
    }

    @Override
    public void initView(View root) {
        // The content view is set here rather than through getLayoutId, so the root passed to
        // initView is not used.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_grouporder_refunds);
        // Views are looked up under the binding's root view, which is the content just set.
        View view = binding.rootLayout;
        ((TextView) view.findViewById(R.id.tv_header_title)).setText("申请售后");
        view.findViewById(R.id.iv_header_back).setOnClickListener(v -> finish());
        edtContent = view.findViewById(R.id.edt_content);
        view.findViewById(R.id.lbtn_commit).setOnClickListener(v -> submit());
    }

    public void submit() {
        // The text is trimmed first, so a description of only spaces counts as empty and sends
        // nothing.
        String content = edtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请填写申请说明!");
            return;
        }
        // The last two arguments are always sent as empty strings here.
        ApiClient.getInstance().addPcgOrderRefund(pcgOrderId, orderId, content, "", "").enqueue(new ApiCallback<BindVillageResult>() {
            @Override
            public void onSuccess(BindVillageResult data) {
                showToast("提交成功!");
                // The event lets other screens that listen for it react to the new refund before
                // this one closes.
                EventBus.getDefault().post(new RefundSuccessEvent());
                finish();
            }

            @Override
            public void onError(String message) {
                // On failure the screen stays open with the typed text kept, so the user can try
                // again.
                showToast(message);
            }
        });
    }
}

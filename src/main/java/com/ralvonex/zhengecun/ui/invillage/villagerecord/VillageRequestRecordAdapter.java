/*
 * Fills one request-record row from a record's apply_type, village name, region, timestamps,
 * remark and status. The status drives most of the row: the label and its color, which timestamp
 * the time line shows, and whether the refusal reason and refusal time appear.
 */
package com.ralvonex.zhengecun.ui.invillage.villagerecord;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import unnamed.RequestRecordResult;

public class VillageRequestRecordAdapter extends BaseQuickAdapter<RequestRecordResult.Record, BaseViewHolder> {
    public Context context;

    public VillageRequestRecordAdapter(Context context) {
        super(2131493051);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, RequestRecordResult.Record item) {
        TextView unusedTv = baseViewHolder.getView(2131298142);
        TextView statusTv = baseViewHolder.getView(2131298140);
        TextView nameTv = baseViewHolder.getView(2131298136);
        TextView addressTv = baseViewHolder.getView(2131298134);
        TextView requestTimeTv = baseViewHolder.getView(2131298141);
        TextView refuseReasonTv = baseViewHolder.getView(2131298137);
        TextView refuseTimeTv = baseViewHolder.getView(2131298138);
        // apply_type 1 selects one verb; every other value selects the other.
        nameTv.setText(String.format("已完成%s%s", item.apply_type == 1 ? "申请绑定" : "申领", item.village_name));
        addressTv.setText(String.format("地址:%s", item.apply_regions));
        // Status 3 shows updated_at as the exit time; all other statuses show created_at as the
        // request time.
        requestTimeTv.setText(item.status == 3 ? String.format("退出时间:%s", item.updated_at) : String.format("申请时间:%s", item.created_at));
        refuseReasonTv.setText(String.format("拒绝原因:%s", item.remark));
        refuseTimeTv.setText(String.format("拒绝时间:%s", item.updated_at));
        // The refusal time, like the refusal reason set below, is visible only for status 2.
        refuseTimeTv.setVisibility(item.status == 2 ? View.VISIBLE : View.GONE);
        // Statuses 0, 1 and 2 get their own labels; any other value, including 3, falls through to
        // the exit label, and the color chain below follows the same order.
        statusTv.setText(item.status == 0 ? "待审核" : item.status == 1 ? "审核通过" : item.status == 2 ? "审核拒绝" : "退出村庄");
        statusTv.setTextColor(item.status == 0 ? context.getResources().getColor(2131100033) : item.status == 1 ? context.getResources().getColor(2131100019) : item.status == 2 ? context.getResources().getColor(2131100038) : context.getResources().getColor(2131100036));
        refuseReasonTv.setVisibility(item.status == 2 ? View.VISIBLE : View.GONE);
    }
}

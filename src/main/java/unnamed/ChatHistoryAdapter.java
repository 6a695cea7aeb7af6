package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

/** A refund's talk, step by step along a time line (the first step on top, no line above it or below the last). */
public class ChatHistoryAdapter extends BaseQuickAdapter2<RefundsDetailBean.RefundLine> {

    public ChatHistoryAdapter(Context context) {
        super(context, R.layout.item_chat_history);
    }

    @Override
    public void convert(View itemView, RefundsDetailBean.RefundLine item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.title);
        ((TextView) itemView.findViewById(R.id.tv_content)).setText(item.content);
        ((TextView) itemView.findViewById(R.id.tv_time)).setText(item.time);
        // 0 hides the line but keeps its space, so the dots stay aligned; any other value shows
        // it.
        itemView.findViewById(R.id.view_top_line).setVisibility(item.hasTopLine == 0 ? View.INVISIBLE : View.VISIBLE);
        itemView.findViewById(R.id.view_bottom_line).setVisibility(item.hasButoomLine == 0 ? View.INVISIBLE : View.VISIBLE);
        // The dot is selected only when isTop is 1, and the drawable's selected state sets its
        // look.
        itemView.findViewById(R.id.iv_dot).setSelected(item.isTop == 1);
    }
}

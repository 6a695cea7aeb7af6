package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.R;

/** The lines of a points history: what earned or spent the points, how many, when. */
public class IntegralLogsAdapter extends BaseQuickAdapter<PointsRecordResponse.Item, BaseViewHolder> {

    public IntegralLogsAdapter() {
        super(R.layout.item_integral_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointsRecordResponse.Item item) {
        helper.setText(R.id.tv_log_title, item.title)
                .setText(R.id.tv_log_point, item.point)
                .setText(R.id.tv_log_time, item.created_at);
    }
}

/*
 * Lists the express companies fetched from the server, and reports a tapped company back through
 * an EventBus event. initView creates the adapter empty and wires the tap handler. It then
 * attaches the adapter to the list and starts the request, whose result replaces the adapter's
 * data. A tap posts the chosen company's id and name and then pops this fragment.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.returnflow.selectexpress;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BaseFragment;
import unnamed.BaseQuickAdapter2;
import unnamed.ExpressListResponse;
import unnamed.ExpressSelectedEvent;

/** The express companies (freight/express_list); a tap hands the one chosen to the return form and closes the list. */
public class SelectExpressFragment extends BaseFragment {

    public ExpressAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_express;
    }

    @Override
    public void initView(View view) {
        titleView.setText("选择快递公司");
        adapter = new ExpressAdapter();
        // position indexes the adapter's current data, so a tap always refers to the list as it
        // was last filled.
        adapter.setOnItemClickListener((v, position) -> {
            ExpressListResponse.Express express = adapter.getData().get(position);
            // The receiver gets only the id and name, so anything else about the company must be
            // looked up again.
            EventBus.getDefault().post(new ExpressSelectedEvent(express.id, express.name));
            pop();
        });
        RecyclerView list = view.findViewById(R.id.rv_express);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        ApiClient.getInstance().getExpressList().enqueue(new ApiCallback<ExpressListResponse>() {
            @Override
            public void onSuccess(ExpressListResponse data) {
                // Replaces the whole list with the response's data.
                adapter.setNewData(data.data);
            }

            @Override
            public void onError(String message) {
                // On failure the list stays empty and only the message is shown.
                showToast(message);
            }
        });
    }

    public static class ExpressAdapter extends BaseQuickAdapter2<ExpressListResponse.Express> {

        public ExpressAdapter() {
            // Starts with no data; rows appear only after setNewData is called.
            super(null, R.layout.item_express);
        }

        @Override
        public void convert(View itemView, ExpressListResponse.Express item, int position) {
            ((TextView) itemView.findViewById(R.id.tv_express)).setText(item.name);
        }
    }
}

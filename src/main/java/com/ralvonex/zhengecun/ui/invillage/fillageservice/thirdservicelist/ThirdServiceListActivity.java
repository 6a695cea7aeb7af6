/*
 * Lists the third-party services of one type, given as an Intent extra, in a RecyclerView whose
 * inline adapter reads the services field. A single request for up to 100 services runs in
 * initView. Its reply replaces the field's contents and notifies the adapter, and an empty or
 * failed result shows tvEmpty. Tapping a row adds that service's ServiceDetailFragment to the
 * activity's container.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.thirdservicelist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.thirdservicelist.servicedetail.ServiceDetailFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.FragmentNavigator;
import unnamed.ImageLoader;
import unnamed.ServiceListResponse;
import unnamed.StringUtils2;

/** The third-party services of one kind (JRFW finance, TXFW telecom); a tap opens the service's page. */
public class ThirdServiceListActivity extends BaseActivity {

    /**
     * Read from the "type" extra before initView. It picks the title and is sent with both the
     * list request and each detail fragment.
     */
    public String type;
    /**
     * This is the adapter's backing list; only the request callback changes it.
     */
    public final List<ServiceListResponse.Service> services = new ArrayList<>();
    public TextView tvEmpty;

    public static void start(Context context, String type) {
        context.startActivity(new Intent(context, ThirdServiceListActivity.class).putExtra("type", type));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_third_service_list;
    }

    @Override
    public void handleIntent(Intent intent) {
        type = intent.getStringExtra("type");
    }

    @Override
    public void initView(View view) {
        ((TextView) findViewById(R.id.tv_head_title)).setText("JRFW".equals(type) ? "金融服务" : "通讯服务");
        findViewById(R.id.iv_head_back).setOnClickListener(v -> finish());
        // Looked up before the request starts, so both callbacks can use it.
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_third_service, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ServiceListResponse.Service service = services.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(service.title);
                ((TextView) holder.itemView.findViewById(R.id.tv_desc)).setText(service.desc);
                ImageLoader.load(ThirdServiceListActivity.this, holder.itemView.findViewById(R.id.iv_icon), service.image);
                // service is the object bound to this row, so the fragment opens for the row that
                // was tapped.
                holder.itemView.setOnClickListener(v -> FragmentNavigator.addFragment(getSupportFragmentManager(),
                        ServiceDetailFragment.newInstance(service.title, service.id, type), containerId));
            }

            @Override
            public int getItemCount() {
                return services.size();
            }
        });
        // Page 1 with 100 per page and no further paging, so at most 100 services are shown.
        ApiClient.getInstance().getServicesList(type, 1, 100).enqueue(new ApiCallback<ServiceListResponse>() {
            @Override
            public void onSuccess(ServiceListResponse data) {
                // Cleared first so a reply replaces what is shown instead of adding to it; a null
                // or empty list leaves it empty.
                services.clear();
                if (!StringUtils2.isEmpty(data.list)) {
                    services.addAll(data.list);
                }
                tvEmpty.setVisibility(services.isEmpty() ? View.VISIBLE : View.GONE);
                // notifyDataSetChanged redraws every row, since the whole list may have changed.
                list.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message) {
                // A failure shows the empty text and a toast; the list stays as it was.
                tvEmpty.setVisibility(View.VISIBLE);
                showToast(message);
            }
        });
    }
}

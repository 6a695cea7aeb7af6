/*
 * Shows the village address book as two lists, loaded from the server for the current user's
 * village. onCreateView binds the views, then initData gives each RecyclerView its own adapter and
 * starts an automatic refresh. That refresh reaches loadAddressBook through onRefresh, and its
 * observer fills both adapters and hides the header of any empty list. Pull-to-refresh takes the
 * same path again.
 */
package com.ralvonex.zhengecun.ui.invillage.cunge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvonex.zhengecun.ui.invillage.cunge.adapter.AddressBookAdapter;

import unnamed.ApiResponse;
import unnamed.ApiClient;
import unnamed.BaseFragment;
import unnamed.LiveDataObserver;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.UserManager;
import unnamed.AddressBookData;

public class AddressBookFragment extends BaseFragment implements OnRefreshListener {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView addressRecycler;
    public RecyclerView groupRecycler;
    public TextView title;
    public TextView title1;
    public View line;

    /**
     * groupAdapter receives data.general and addressAdapter receives data.organize; both are
     * created in initData, so they stay null until onCreateView has run.
     */
    public AddressBookAdapter groupAdapter;
    public AddressBookAdapter addressAdapter;

    @Override
    public int getLayoutId() {
        return 2131493143;
    }

    /**
     * Fetches the chat group list for the village id held by UserManager. The observer is tied to
     * the view lifecycle, so results that arrive after the fragment's view is destroyed are not
     * delivered.
     */
    public final void loadAddressBook(){
        String id= UserManager.getInstance().getVillageId();
        ApiClient.getInstance()
                .getChatGroupList(id)
                .observe(getViewLifecycleOwner(), new LiveDataObserver<ApiResponse<AddressBookData>>() {
                    @Override
                    public void onChanged(ApiResponse<AddressBookData> response) {
                        // The refresh animation is stopped before the success check, so it ends on
                        // failure as well as on success.
                        refreshLayout.finishRefresh();
                        if (response.isSuccess()) {
                            AddressBookData data = response.data;
                            groupAdapter.setNewData(data.general);
                            addressAdapter.setNewData(data.organize);
                            // Headers follow the list sizes: with 3 general and 0 organize
                            // entries, title is visible while line and title1 are gone; line shows
                            // only when both lists have entries.
                            title.setVisibility(data.general.size() == 0 ? View.GONE : View.VISIBLE);
                            line.setVisibility(data.general.size() == 0 ||data.organize.size()==0? View.GONE : View.VISIBLE);
                            title1.setVisibility(data.organize.size() == 0 ? View.GONE : View.VISIBLE);
                        } else {
                            showMessage(response.message);
                        }
                    }
                });
    }

    public final void initData(){
        groupAdapter= new AddressBookAdapter(false);
        groupRecycler.setAdapter(groupAdapter);
        addressAdapter= new AddressBookAdapter(true);
        addressRecycler.setAdapter(addressAdapter);
        refreshLayout.setOnRefreshListener(this);
        // autoRefresh fires onRefresh, so the first load happens without a pull gesture.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initView(View view) {
        titleBar.setVisibility(View.GONE);
        setShowBack(false);
        titleDivider.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= super.onCreateView(inflater, container, savedInstanceState);
        // Views must be bound before initData, which uses the recyclers and refreshLayout straight
        // away.
        ButterKnife.bind(this,view);
        initData();
        return view;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadAddressBook();
    }
}

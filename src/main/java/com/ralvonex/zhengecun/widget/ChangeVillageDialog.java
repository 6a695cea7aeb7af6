/*
 * Shows a bottom popup that lists the given villages by village_name and reports taps through
 * OnChangeListener. The list and the canJoin flag are fixed at construction. The listener must be
 * set with setListener before the popup is created, because both the row clicks and the join
 * button call it. A selection passes the row position, which indexes the villages list the caller
 * supplied.
 */
package com.ralvonex.zhengecun.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.ralvonex.zhengecun.R;

import java.util.List;

import unnamed.BaseQuickAdapter2;
import unnamed.VillageBeanData;

/** The user's villages to switch to, and (when asked for) a button to join another one. */
public class ChangeVillageDialog extends BottomPopupView {

    public interface OnChangeListener {
        void onSelected(int position);

        void onJoin();
    }

    public final List<VillageBeanData.VillageBean> villages;
    public final boolean canJoin;
    public OnChangeListener listener;

    public ChangeVillageDialog(Context context, List<VillageBeanData.VillageBean> villages, boolean canJoin) {
        super(context);
        this.villages = villages;
        this.canJoin = canJoin;
    }

    public ChangeVillageDialog setListener(OnChangeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_change_village;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BaseQuickAdapter2<VillageBeanData.VillageBean> adapter = new BaseQuickAdapter2<VillageBeanData.VillageBean>(getContext(), android.R.layout.simple_list_item_1) {
            @Override
            public void convert(View itemView, VillageBeanData.VillageBean item, int position) {
                ((TextView) itemView).setText(item.village_name);
            }
        };
        // Only the position is reported and the dialog stays open here, unlike with the join
        // button, so closing it after a selection is left to the listener.
        adapter.setOnItemClickListener((v, position) -> listener.onSelected(position));
        RecyclerView list = findViewById(R.id.rv_village);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        adapter.setNewData(villages);
        View join = findViewById(R.id.tv_join);
        // With canJoin false the join row is taken out of the layout (GONE), not merely made
        // invisible.
        join.setVisibility(canJoin ? View.VISIBLE : View.GONE);
        join.setOnClickListener(v -> {
            dismiss();
            listener.onJoin();
        });
    }
}

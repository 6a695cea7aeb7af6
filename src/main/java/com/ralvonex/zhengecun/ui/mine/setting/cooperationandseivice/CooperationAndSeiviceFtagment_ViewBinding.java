/*
 * Connects the two menu rows of CooperationAndSeiviceFtagment to its fields and to its
 * onViewClicked handler, and undoes all of it on unbind. For each row the constructor looks up the
 * required view by id, casts it to LinearLayout, keeps a reference so the listener can be removed
 * later, and installs a debouncing click listener. unbind may be called only once.
 */
package com.ralvonex.zhengecun.ui.mine.setting.cooperationandseivice;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CooperationAndSeiviceFtagment_ViewBinding implements Unbinder {
    public CooperationAndSeiviceFtagment target;

    public View view2131297584;
    public View view2131297741;

    public CooperationAndSeiviceFtagment_ViewBinding(final CooperationAndSeiviceFtagment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the quoted description if the id is missing, so the layout
        // must contain both rows.
        view = Utils.findRequiredView(source, R.id.ll_community_settled, "field 'llCommunitySettled' and method 'onViewClicked'");
        target.llCommunitySettled = Utils.castView(view, R.id.ll_community_settled, "field 'llCommunitySettled'", LinearLayout.class);
        view2131297584 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_supplier_settled, "field 'llSupplierSettled' and method 'onViewClicked'");
        target.llSupplierSettled = Utils.castView(view, R.id.ll_supplier_settled, "field 'llSupplierSettled'", LinearLayout.class);
        view2131297741 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CooperationAndSeiviceFtagment target = this.target;
        // Checking target and then nulling it makes a second unbind throw instead of touching
        // fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llCommunitySettled = null;
        target.llSupplierSettled = null;

        // Removing the listeners means the row views stop referring to the fragment once it is
        // unbound.
        view2131297584.setOnClickListener(null);
        view2131297584 = null;
        view2131297741.setOnClickListener(null);
        view2131297741 = null;
    }
}

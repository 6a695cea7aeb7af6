/*
 * Binds the promotion fragment's QR image and save button, sends save clicks to onViewClicked, and
 * undoes both in unbind. The save view is kept in saveView so unbind can remove its click listener
 * after the fragment fields are nulled.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.promotioncode;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class PromotionCodeFragment_ViewBinding implements Unbinder {
    public PromotionCodeFragment target;

    public View saveView;

    public PromotionCodeFragment_ViewBinding(final PromotionCodeFragment target, View source) {
        this.target = target;

        target.ivErcode = ViewFinder.findRequiredViewAsType(source, R.id.iv_ercode, "field 'ivErcode'", ImageView.class);
        // The save view is looked up once, then cast for the field and reused for the click
        // listener.
        View view = ViewFinder.findRequiredView(source, R.id.iv_save, "field 'ivSave' and method 'onViewClicked'");
        target.ivSave = ViewFinder.castView(view, R.id.iv_save, "field 'ivSave'", ImageView.class);
        saveView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PromotionCodeFragment target = this.target;
        // Throws if unbind is called twice, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivErcode = null;
        target.ivSave = null;

        saveView.setOnClickListener(null);
        saveView = null;
    }
}

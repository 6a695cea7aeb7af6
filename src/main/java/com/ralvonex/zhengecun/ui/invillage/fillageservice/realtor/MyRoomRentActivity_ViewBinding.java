/*
 * Binds the views of MyRoomRentActivity's layout to that activity's public fields and later clears
 * them again. The constructor looks each view up by resource id inside the given root view and
 * stores it, typed to match the field, straight into the target. unbind reverses this by nulling
 * the same fields. The binding holds its target from construction until unbind, and unbind may run
 * only once.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.TimingTextView;

import unnamed.ViewFinder;

/**
 * Implements ButterKnife's Unbinder, so an owner can keep it as that interface and call unbind
 * when the views go away.
 */
public class MyRoomRentActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks bindings that are already
     * cleared.
     */
    public MyRoomRentActivity target;

    /**
     * source must be the inflated root containing every id below; each lookup uses the required
     * variant, and the quoted string names the field being filled.
     */
    public MyRoomRentActivity_ViewBinding(MyRoomRentActivity target, View source) {
        this.target = target;

        target.back = ViewFinder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.editInfo = ViewFinder.findRequiredViewAsType(source, R.id.edit_info, "field 'editInfo'", EditText.class);
        target.cunName = ViewFinder.findRequiredViewAsType(source, R.id.cun_name, "field 'cunName'", TextView.class);
        target.cunAddress = ViewFinder.findRequiredViewAsType(source, R.id.cun_address, "field 'cunAddress'", EditText.class);
        target.cunTitle = ViewFinder.findRequiredViewAsType(source, R.id.cun_title, "field 'cunTitle'", EditText.class);
        // cunAllCheckBox and cunAndCheckBox are bound as plain TextViews despite their names, so
        // the assignment compiles only against fields declared as TextView.
        target.cunAllCheckBox = ViewFinder.findRequiredViewAsType(source, R.id.cun_all__check_box, "field 'cunAllCheckBox'", TextView.class);
        target.cunAndCheckBox = ViewFinder.findRequiredViewAsType(source, R.id.cun_and_check_box, "field 'cunAndCheckBox'", TextView.class);
        target.cunMoney = ViewFinder.findRequiredViewAsType(source, R.id.cun_money, "field 'cunMoney'", EditText.class);
        target.cunPath = ViewFinder.findRequiredViewAsType(source, R.id.cun_path, "field 'cunPath'", EditText.class);
        target.cunSize = ViewFinder.findRequiredViewAsType(source, R.id.cun_size, "field 'cunSize'", EditText.class);
        target.cunShi = ViewFinder.findRequiredViewAsType(source, R.id.cun_shi, "field 'cunShi'", EditText.class);
        target.cunTing = ViewFinder.findRequiredViewAsType(source, R.id.cun_ting, "field 'cunTing'", EditText.class);
        target.cunWei = ViewFinder.findRequiredViewAsType(source, R.id.cun_wei, "field 'cunWei'", EditText.class);
        target.cunUserName = ViewFinder.findRequiredViewAsType(source, R.id.cun_user_name, "field 'cunUserName'", EditText.class);
        target.cunMan = ViewFinder.findRequiredViewAsType(source, R.id.cun_man, "field 'cunMan'", TextView.class);
        target.cunWoman = ViewFinder.findRequiredViewAsType(source, R.id.cun_woman, "field 'cunWoman'", TextView.class);
        target.cunPhone = ViewFinder.findRequiredViewAsType(source, R.id.cun_phone, "field 'cunPhone'", EditText.class);
        target.cunCode = ViewFinder.findRequiredViewAsType(source, R.id.cun_code, "field 'cunCode'", EditText.class);
        target.cunSend = ViewFinder.findRequiredViewAsType(source, R.id.cun_send, "field 'cunSend'", Button.class);
        // getCOde is the one custom widget type here; its field in the activity must be declared
        // as TimingTextView for this assignment to compile.
        target.getCOde = ViewFinder.findRequiredViewAsType(source, R.id.get_c_ode, "field 'getCOde'", TimingTextView.class);
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target has already been nulled.
        MyRoomRentActivity target = this.target;
        // A second call finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to these views, so the old view tree
        // is not held through them after unbind.
        target.back = null;
        target.editInfo = null;
        target.cunName = null;
        target.cunAddress = null;
        target.cunTitle = null;
        target.cunAllCheckBox = null;
        target.cunAndCheckBox = null;
        target.cunMoney = null;
        target.cunPath = null;
        target.cunSize = null;
        target.cunShi = null;
        target.cunTing = null;
        target.cunWei = null;
        target.cunUserName = null;
        target.cunMan = null;
        target.cunWoman = null;
        target.cunPhone = null;
        target.cunCode = null;
        target.cunSend = null;
        target.getCOde = null;
        target.recyclerView = null;
    }
}

/*
 * Puts the profile editor's views into EditUserFragment's fields and sends taps on six of them to
 * target.onViewClicked. unbind detaches those listeners and nulls the fields. After that, target
 * is null and a second call throws.
 */
package com.ralvonex.zhengecun.ui.mine.setting.edituserinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.ClearableEditText;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/** The profile editor's views, and its taps handed to onViewClicked. */
public class EditUserFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind clears it last.
     */
    public EditUserFragment target;
    /**
     * The six tappable views, kept so unbind can remove their listeners.
     */
    public View[] clickViews;

    public EditUserFragment_ViewBinding(final EditUserFragment target, View source) {
        this.target = target;
        target.ivAvatar = ViewFinder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.llErcode = ViewFinder.findRequiredViewAsType(source, R.id.ll_ercode, "field 'llErcode'", LinearLayout.class);
        target.edtNickname = ViewFinder.findRequiredViewAsType(source, R.id.edt_nickname, "field 'edtNickname'", ClearableEditText.class);
        target.llIntroduction = ViewFinder.findRequiredViewAsType(source, R.id.ll_introduction, "field 'llIntroduction'", LinearLayout.class);
        target.tvIntroduction = ViewFinder.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
        target.llSex = ViewFinder.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
        target.tvSex = ViewFinder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.llBirthday = ViewFinder.findRequiredViewAsType(source, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
        target.tvBirthday = ViewFinder.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        // The nickname field itself takes taps. tvIntroduction, tvSex and tvBirthday only display
        // values, and the rows around them take the taps.
        clickViews = new View[]{target.ivAvatar, target.llErcode, target.edtNickname, target.llIntroduction, target.llSex, target.llBirthday};
        for (View view : clickViews) {
            view.setOnClickListener(new ViewClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        target.ivAvatar = null;
        target.llErcode = null;
        target.edtNickname = null;
        target.llIntroduction = null;
        target.tvIntroduction = null;
        target.llSex = null;
        target.tvSex = null;
        target.llBirthday = null;
        target.tvBirthday = null;
        // Cleared after the fields, since the fields are reached through target.
        target = null;
    }
}

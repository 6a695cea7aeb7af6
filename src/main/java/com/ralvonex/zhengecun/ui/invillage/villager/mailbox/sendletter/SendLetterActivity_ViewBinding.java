/*
 * Connects the layout to SendLetterActivity: the constructor looks up each required view by id and
 * casts it into the matching activity field. For the four clickable views it also attaches a
 * listener that forwards the click to the activity's onViewClicked. Those views are also kept in
 * this object's own fields, so unbind can detach their listeners after clearing the activity's
 * references. The constructor must run before the activity reads any bound field, and unbind can
 * succeed only once.
 */
package com.ralvonex.zhengecun.ui.invillage.villager.mailbox.sendletter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.SyFontTextView;
import com.ralvonex.zhengecun.widget.flowtaglayout.FlowTagLayout;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/**
 * 写信
 */
public class SendLetterActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value marks the bindings as already cleared.
     */
    public SendLetterActivity target;

    /**
     * Kept here because unbind clears the activity's fields before removing the listeners.
     */
    public View viewRecording;
    public View viewCommit;
    public View viewPlayVoice;
    public View viewDeleteVoice;

    public SendLetterActivity_ViewBinding(SendLetterActivity target, View source) {
        this.target = target;

        // One local holds each clickable view in turn while it is cast, remembered and given its
        // listener.
        View view;
        target.edtLetterTitle = ViewFinder.findRequiredViewAsType(source, R.id.edt_letter_title, "field 'edtLetterTitle'", ClearableEditText.class);
        target.edtLetterContent = ViewFinder.findRequiredViewAsType(source, R.id.edt_letter_content, "field 'edtLetterContent'", EditText.class);
        // Clickable views are found untyped first so the same view can be stored and given a
        // listener after the typed cast.
        view = ViewFinder.findRequiredView(source, R.id.iv_recording, "field 'ivRecording' and method 'onViewClicked'");
        target.ivRecording = ViewFinder.castView(view, R.id.iv_recording, "field 'ivRecording'", SyFontTextView.class);
        viewRecording = view;
        // All four listeners forward to the same onViewClicked, which switches on the view id.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = ViewFinder.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewCommit = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.ll_play_voice, "field 'llPlayVoice' and method 'onViewClicked'");
        target.llPlayVoice = ViewFinder.castView(view, R.id.ll_play_voice, "field 'llPlayVoice'", LinearLayout.class);
        viewPlayVoice = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without listeners are found and cast in one step.
        target.tvVoiceLenth = ViewFinder.findRequiredViewAsType(source, R.id.tv_voice_lenth, "field 'tvVoiceLenth'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.iv_delete_voice, "field 'ivDeleteVoice' and method 'onViewClicked'");
        target.ivDeleteVoice = ViewFinder.castView(view, R.id.iv_delete_voice, "field 'ivDeleteVoice'", ImageView.class);
        viewDeleteVoice = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llVoice = ViewFinder.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
        target.llTitle = ViewFinder.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.ivAnim1 = ViewFinder.findRequiredViewAsType(source, R.id.iv_anim1, "field 'ivAnim1'", ImageView.class);
        target.ivAnim2 = ViewFinder.findRequiredViewAsType(source, R.id.iv_anim2, "field 'ivAnim2'", ImageView.class);
        target.tvContentNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
        target.mFlImages = ViewFinder.findRequiredViewAsType(source, R.id.fl_images, "field 'mFlImages'", FlowTagLayout.class);
        target.ivHeaderBack = ViewFinder.findRequiredViewAsType(source, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
        target.tvHeaderTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.rvType = ViewFinder.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    }

    /**
     * A second call throws IllegalStateException because target is already null.
     */
    @Override
    public void unbind() {
        SendLetterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any repeated call fail at the check above.
        this.target = null;

        target.edtLetterTitle = null;
        target.edtLetterContent = null;
        target.ivRecording = null;
        target.tvCommit = null;
        target.llPlayVoice = null;
        target.tvVoiceLenth = null;
        target.ivDeleteVoice = null;
        target.llVoice = null;
        target.llTitle = null;
        target.ivAnim1 = null;
        target.ivAnim2 = null;
        target.tvContentNum = null;
        target.mFlImages = null;
        target.ivHeaderBack = null;
        target.tvHeaderTitle = null;
        target.rvType = null;

        // Listeners are detached through this object's own references, because the activity's
        // fields are already null.
        viewRecording.setOnClickListener(null);
        viewRecording = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewPlayVoice.setOnClickListener(null);
        viewPlayVoice = null;
        viewDeleteVoice.setOnClickListener(null);
        viewDeleteVoice = null;
    }
}

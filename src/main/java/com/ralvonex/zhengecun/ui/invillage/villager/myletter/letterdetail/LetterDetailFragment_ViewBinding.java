/*
 * Connects LetterDetailFragment's view fields to the inflated layout and later removes those
 * connections. The constructor looks up each id in source, casts it to the field's type and
 * assigns it to the fragment. The four clickable views, ll_voice, tv_manager_del, tv_manager_back
 * and ll_del_voice, also get a ViewClickListener that forwards to onViewClicked. Those four views
 * are kept in fields so unbind can remove their listeners after it nulls every view field on the
 * fragment. The fragment creates this binding through ButterKnife.bind in onCreateView and calls
 * unbind in onDestroyView.
 */
package com.ralvonex.zhengecun.ui.invillage.villager.myletter.letterdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.fonttextview.FontTextView;
import com.ralvonex.zhengecun.widget.scorestar.MailStarLayout;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class LetterDetailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    public LetterDetailFragment target;

    /**
     * These four views are kept only so unbind can clear the click listeners set in the
     * constructor.
     */
    public View llVoiceView;
    public View tvManagerDelView;
    public View tvManagerBackView;
    public View llDelVoiceView;

    /**
     * source is the root view that every lookup searches. Each description string names the field
     * being filled, and for the clickable views it also names onViewClicked.
     */
    public LetterDetailFragment_ViewBinding(final LetterDetailFragment target, View source) {
        this.target = target;

        target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvVoiceLenth = ViewFinder.findRequiredViewAsType(source, R.id.tv_voice_len, "field 'tvVoiceLenth'", TextView.class);
        target.tvContent = ViewFinder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", FontTextView.class);
        target.rlpicture = ViewFinder.findRequiredViewAsType(source, R.id.rl_pictures, "field 'rlpicture'", RelativeLayout.class);
        target.rvDetailPictures = ViewFinder.findRequiredViewAsType(source, R.id.rv_detail_pictures, "field 'rvDetailPictures'", NineGridImageView.class);
        target.tvReplyMan = ViewFinder.findRequiredViewAsType(source, R.id.tv_reply_man, "field 'tvReplyMan'", TextView.class);
        target.tvReplyTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tvReplyTime'", TextView.class);
        target.tvReplyContent = ViewFinder.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
        target.llReply = ViewFinder.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
        // One local is reused for each clickable view: it is looked up once, cast into the
        // fragment field, stored for unbind and given the forwarding listener.
        View view;
        view = ViewFinder.findRequiredView(source, R.id.ll_voice, "field 'llVoice' and method 'onViewClicked'");
        target.llVoice = ViewFinder.castView(view, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
        llVoiceView = view;
        // Forwards to onViewClicked, which switches on the clicked view's id, so all four
        // listeners can share one target method.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivAnim1 = ViewFinder.findRequiredViewAsType(source, R.id.iv_anim1, "field 'ivAnim1'", ImageView.class);
        target.ivAnim2 = ViewFinder.findRequiredViewAsType(source, R.id.iv_anim2, "field 'ivAnim2'", ImageView.class);
        target.StarScore = ViewFinder.findRequiredViewAsType(source, R.id.StarScore, "field 'StarScore'", MailStarLayout.class);
        target.llMyEvalution = ViewFinder.findRequiredViewAsType(source, R.id.ll_my_evalution, "field 'llMyEvalution'", LinearLayout.class);
        target.llManagerDo = ViewFinder.findRequiredViewAsType(source, R.id.ll_manager_do, "field 'llManagerDo'", LinearLayout.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_manager_del, "field 'tvManagerDel' and method 'onViewClicked'");
        target.tvManagerDel = ViewFinder.castView(view, R.id.tv_manager_del, "field 'tvManagerDel'", TextView.class);
        tvManagerDelView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_manager_back, "field 'tvManagerBack' and method 'onViewClicked'");
        target.tvManagerBack = ViewFinder.castView(view, R.id.tv_manager_back, "field 'tvManagerBack'", TextView.class);
        tvManagerBackView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivAvatar = ViewFinder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = ViewFinder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvStatus = ViewFinder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvLetterType = ViewFinder.findRequiredViewAsType(source, R.id.tv_letter_type, "field 'tvLetterType'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_del_voice, "field 'llDelVoice' and method 'onViewClicked'");
        target.llDelVoice = ViewFinder.castView(view, R.id.ll_del_voice, "field 'llDelVoice'", LinearLayout.class);
        llDelVoiceView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvDelVoiceLenth = ViewFinder.findRequiredViewAsType(source, R.id.tv_del_voice_len, "field 'tvDelVoiceLenth'", TextView.class);
        target.ivDelAnim1 = ViewFinder.findRequiredViewAsType(source, R.id.iv_del_anim1, "field 'ivDelAnim1'", ImageView.class);
        target.ivDelAnim2 = ViewFinder.findRequiredViewAsType(source, R.id.iv_del_anim2, "field 'ivDelAnim2'", ImageView.class);
        target.rvDelImages = ViewFinder.findRequiredViewAsType(source, R.id.rv_del_images, "field 'rvDelImages'", NineGridImageView.class);
    }

    @Override
    public void unbind() {
        LetterDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling the fragment's fields drops its references to the view tree, so the fragment
        // must not use these views after onDestroyView.
        target.tvTitle = null;
        target.tvVoiceLenth = null;
        target.tvContent = null;
        target.rlpicture = null;
        target.rvDetailPictures = null;
        target.tvReplyMan = null;
        target.tvReplyTime = null;
        target.tvReplyContent = null;
        target.llReply = null;
        target.llVoice = null;
        target.ivAnim1 = null;
        target.ivAnim2 = null;
        target.StarScore = null;
        target.llMyEvalution = null;
        target.llManagerDo = null;
        target.tvManagerDel = null;
        target.tvManagerBack = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvStatus = null;
        target.tvLetterType = null;
        target.llDelVoice = null;
        target.tvDelVoiceLenth = null;
        target.ivDelAnim1 = null;
        target.ivDelAnim2 = null;
        target.rvDelImages = null;

        // Each listener captures the target fragment, so it is cleared before the stored view
        // reference is dropped.
        llVoiceView.setOnClickListener(null);
        llVoiceView = null;
        tvManagerDelView.setOnClickListener(null);
        tvManagerDelView = null;
        tvManagerBackView.setOnClickListener(null);
        tvManagerBackView = null;
        llDelVoiceView.setOnClickListener(null);
        llDelVoiceView = null;
    }
}

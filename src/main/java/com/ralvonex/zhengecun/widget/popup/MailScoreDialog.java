/*
 * Bottom popup asking for a star rating of a letter. Clicks on the star bar copy its rating into
 * score. Confirm passes a nonzero score to the MailScoreListener and closes; otherwise it shows a
 * toast.
 */
package com.ralvonex.zhengecun.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.core.BottomPopupView;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.StarBarView;

public class MailScoreDialog extends BottomPopupView implements View.OnClickListener {
    public Context context;
    /**
     * 0 stands for no rating yet, and it changes only when the star bar view receives a click.
     */
    public int score = 0;

    public MailScoreDialog(Context context) {
        super(context);
        this.context = context;
    }

    public interface MailScoreListener {
        void onScore(int score);
    }

    public MailScoreListener listener;
    public TextView confirmView, cancelView;
    public StarBarView starBarView;

    public MailScoreDialog setOnScoreListener(MailScoreListener l) {
        this.listener = l;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (listener != null) {
                    // With no listener set, confirm does nothing; a zero score keeps the popup
                    // open.
                    if (score == 0) {
                        Toast.makeText(context, "请给信件评分哦!", Toast.LENGTH_SHORT).show();
                    } else {
                        listener.onScore(score);
                        dismiss();
                    }
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.starBar:
                // The float rating is truncated: 3.5 becomes 3, and 0.5 becomes 0, which confirm
                // treats as unrated.
                score = (int) starBarView.getStarRating();
                break;
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_mail_score;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView title = findViewById(R.id.tv_title);
        confirmView = findViewById(R.id.tv_confirm);
        cancelView = findViewById(R.id.tv_cancel);
        starBarView = findViewById(R.id.starBar);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        // The star bar shares this click handler, so its rating is read on each tap.
        starBarView.setOnClickListener(this);
    }
}

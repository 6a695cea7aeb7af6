/*
 * Rebuilds its children on each setComments call, one TextView per reply in the form "name: text",
 * up to count rows. A tap reports the position set with setPosition together with that reply, so a
 * reused row must have its position set again before it is tapped.
 */
package com.ralvonex.zhengecun.widget.commentdialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import unnamed.SecondLevelComment;

/** The replies under a comment, one line each ("name: text"); a tap on one tells the listener. */
public class VerticalCommentLayout extends LinearLayout {

    public interface OnCommentItemClickListener {
        void onItemClick(int position, SecondLevelComment comment);
    }

    private OnCommentItemClickListener listener;
    private int position, totalCount;

    public VerticalCommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOnCommentItemClickListener(OnCommentItemClickListener listener) {
        this.listener = listener;
    }

    public void setComments(List<SecondLevelComment> comments, int count, boolean more) {
        removeAllViews();
        // Math.min keeps subList in range. For example, count 3 with 2 replies shows both, and
        // count 0 shows none.
        for (SecondLevelComment comment : comments.subList(0, Math.min(count, comments.size()))) {
            TextView line = new TextView(getContext());
            line.setText(comment.getIsuse_name() + ": " + comment.getContent());
            line.setOnClickListener(v -> {
                // The position is read at click time, so the most recent setPosition applies.
                if (listener != null) listener.onItemClick(position, comment);
            });
            addView(line);
        }
    }
}

/* Stand-in for com.like's LikeButton (not served): a tap turns it liked or back, shows it as the view's
   selected state (a selector src draws both icons) and tells the OnLikeListener. */
package com.like;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class LikeButton extends AppCompatImageView {

    private OnLikeListener listener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A tap only flips the icon here, while the library's button also plays its like
        // animation.
        setOnClickListener(v -> {
            setLiked(!isLiked());
            if (listener == null) return;
            if (isLiked()) {
                listener.liked(this);
            } else {
                listener.unLiked(this);
            }
        });
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.listener = listener;
    }

    public void setLiked(Boolean liked) {
        setSelected(liked);
    }

    public boolean isLiked() {
        return isSelected();
    }
}

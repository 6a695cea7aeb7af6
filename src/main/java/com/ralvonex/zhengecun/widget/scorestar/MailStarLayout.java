/*
 * Shows a row of five star images that display a score from 0 to 5 in whole stars. The constructor
 * reads margin, clickable and score from the star styleable, builds the stars and then applies the
 * score. setScore clamps the score, converts it to a count of half steps and hands that to
 * setStar, which selects whole stars only. When clickable, a tap sets the score to the tapped
 * star's position and notifies the listener.
 */
package com.ralvonex.zhengecun.widget.scorestar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvonex.zhengecun.R;

import java.util.ArrayList;
import java.util.List;

public class MailStarLayout extends LinearLayout implements View.OnClickListener {

    public OnStarChangeListener changeListener;
    /**
     * Pixels; stays 10 when no attrs are given.
     */
    public int starMargin = 10;
    public boolean clickable;
    public float score = 0;
    public List<ImageView> starViews = new ArrayList<>();

    public MailStarLayout(Context context) {
        this(context, null);
    }

    public MailStarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MailStarLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.star);
            // Indices in R.styleable.star: 0 is clickable, 1 is margin, 2 is score.
            starMargin = (int) ta.getDimension(1, 10);
            clickable = ta.getBoolean(0, false);
            score = ta.getFloat(2, 0);
            ta.recycle();
        }
        // Must come before setScore, since setStar indexes into starViews.
        initStars();
        setScore(score);
    }

    /**
     * All five stars share one LayoutParams. The weight ends at 70 because the later assignment
     * wins, and the height is 70px. Calling this again would append five more stars.
     */
    public final void initStars() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        params.rightMargin = starMargin;
        params.weight = 70;
        params.height = 70;
        for (int i = 0; i < 5; i++) {
            ImageView child = new ImageView(getContext());
            child.setImageResource(R.drawable.vvv_select);
            child.setOnClickListener(this);
            starViews.add(child);
            this.addView(child, params);
        }
    }

    /**
     * i counts half steps from 0 to 10, and i/2 whole stars are selected. For example, 7 selects 3
     * stars and clears 2, so an odd half is dropped.
     */
    private void setStar(int i) {
        int index = 0;
        while (index < i / 2) {
            starViews.get(index).setImageResource(R.drawable.baby_selected);
            index++;
        }
        while (index < starViews.size()) {
            starViews.get(index).setImageResource(R.drawable.baby_no_select);
            index++;
        }
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        if (score < 0 || score > 5)
            score = 0;
        this.score = score;
        // For example, 3.7 becomes 37, then 7 half steps. Scores below 0 or above 5 become 0
        // first.
        int starSize = (int) (score * 10) / 5;
        setStar(starSize);
    }

    public void setChangeListener(OnStarChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public void onClick(View view) {
        if (starViews.contains(view)) {
            if (!clickable) {
                return;
            }
            int score = starViews.indexOf(view) + 1;
            setScore(score);
            // Needs a listener set through setChangeListener before a clickable layout is tapped.
            changeListener.onScoreChanged(score);
        }
    }


    public interface OnStarChangeListener {
        void onScoreChanged(int score);
    }
}

package com.ralvonex.zhengecun.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A dynamic's text: a few lines that open to all of it when tapped, and a tag (新闻, 公告...) laid over the start of
 * the text, which leaves it room.
 */
public class MoreLineTextView extends FrameLayout {

    private static final int FOLDED_LINES = 4;
    private final TextView text;
    private final TextView tag;

    public MoreLineTextView(Context context) {
        this(context, null);
    }

    public MoreLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        text.setMaxLines(FOLDED_LINES);
        // A tap toggles between the four folded lines and no limit. Neither setter folds the text
        // again, so an opened text stays open.
        text.setOnClickListener(v -> text.setMaxLines(text.getMaxLines() == FOLDED_LINES ? Integer.MAX_VALUE : FOLDED_LINES));
        tag = new TextView(context);
        tag.setVisibility(View.GONE);
        addView(text);
        // The tag is added last, so it draws over the text.
        addView(tag);
    }

    /** The view holding the text (the screens colour the names in it). */
    public TextView getText() {
        return text;
    }

    public void setLineText(String content) {
        // This hides any tag left by an earlier setTagText.
        tag.setVisibility(View.GONE);
        text.setText(content);
    }

    public void setTagText(String tagText, String content, boolean showTag) {
        tag.setText(tagText);
        // When showTag is false, the tag's text is still set but not shown.
        tag.setVisibility(showTag ? View.VISIBLE : View.GONE);
        text.setText(content);
    }
}

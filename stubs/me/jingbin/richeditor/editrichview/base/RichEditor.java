/*
 * Stand-in for ByRichEditor's RichEditor (me.jingbin.richeditor, not served; the real one edits HTML in a
 * WebView): a cover image, a title and a column of paragraphs; images, videos and audio are inserted as
 * blocks after the text. getTitleContent() hands the title and the body as HTML to the listener.
 */
package me.jingbin.richeditor.editrichview.base;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class RichEditor extends LinearLayout {

    public interface OnOutHandleListener {
        /** The cover was tapped: the app picks a cover image. */
        void onClickHeaderImageListener();

        void onGetTitleContent(String title, String html);
    }

    private final ImageView header;
    private final EditText title;
    private final LinearLayout body;
    private EditText paragraph;
    private OnOutHandleListener listener;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new ImageView(context);
        header.setScaleType(ImageView.ScaleType.CENTER_CROP);
        header.setMinimumHeight((int) (getResources().getDisplayMetrics().density * 120));
        header.setOnClickListener(v -> {
            if (listener != null) listener.onClickHeaderImageListener();
        });
        title = new EditText(context);
        title.setHint("请输入标题");
        body = new LinearLayout(context);
        body.setOrientation(VERTICAL);
        addView(header, new LayoutParams(-1, -2));
        addView(title, new LayoutParams(-1, -2));
        addView(body, new LayoutParams(-1, -2));
        newParagraph();
    }

    private void newParagraph() {
        paragraph = new EditText(getContext());
        paragraph.setHint(body.getChildCount() == 0 ? "请输入正文" : "");
        body.addView(paragraph, new LayoutParams(-1, -2));
    }

    public void setOnOutHandleListener(OnOutHandleListener listener) {
        this.listener = listener;
    }

    public void setHeaderImage(String url) {
        Glide.with(getContext()).load(url).into(header);
    }

    private void insertBlock(String label, String html) {
        TextView block = new TextView(getContext());
        block.setText(label);
        block.setTag(html);
        body.addView(block, new LayoutParams(-1, -2));
        newParagraph();
    }

    public void insertImage(String url) {
        insertBlock("[图片]", "<img src=\"" + url + "\" style=\"width:100%\"/>");
    }

    public void insertVideo(String url, String poster, String style) {
        insertBlock("[视频]", "<video src=\"" + url + "\" poster=\"" + poster + "\" style=\"width:100%;" + style + "\" controls></video>");
    }

    public void insertAudio(String url) {
        insertBlock("[音频]", "<audio src=\"" + url + "\" controls></audio>");
    }

    /** The body as HTML: each paragraph with text, and each inserted block, in order. */
    private String getHtml() {
        StringBuilder html = new StringBuilder();
        for (int i = 0; i < body.getChildCount(); i++) {
            TextView child = (TextView) body.getChildAt(i);
            if (child.getTag() != null) {
                html.append(child.getTag());
            } else if (!TextUtils.isEmpty(child.getText())) {
                html.append("<p>").append(Html.escapeHtml(child.getText())).append("</p>");
            }
        }
        return html.toString();
    }

    public void getTitleContent() {
        if (listener != null) listener.onGetTitleContent(title.getText().toString().trim(), getHtml());
    }
}

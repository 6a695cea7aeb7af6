/* Stand-in for ByRichEditor's SimpleRichEditor (not served): the RichEditor with 图片 and 视频 buttons in
   its LuBottomMenu that ask the app for an image or a video to insert. */
package me.jingbin.richeditor.editrichview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import me.jingbin.richeditor.bottomlayout.LuBottomMenu;
import me.jingbin.richeditor.editrichview.base.RichEditor;

public class SimpleRichEditor extends RichEditor {

    public interface OnEditorClickListener {
        void onInsertVideoButtonClick();

        void onInsertImageButtonClick();
    }

    private OnEditorClickListener listener;

    public SimpleRichEditor(Context context) {
        this(context, null);
    }

    public SimpleRichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnButtonClickListener(OnEditorClickListener listener) {
        this.listener = listener;
    }

    public void setLuBottomMenu(LuBottomMenu menu) {
        menu.removeAllViews();
        menu.addView(button("图片", () -> listener.onInsertImageButtonClick()));
        menu.addView(button("视频", () -> listener.onInsertVideoButtonClick()));
    }

    private TextView button(String text, Runnable click) {
        TextView button = new TextView(getContext());
        button.setText(text);
        int pad = (int) (getResources().getDisplayMetrics().density * 12);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(v -> {
            if (listener != null) click.run();
        });
        return button;
    }
}

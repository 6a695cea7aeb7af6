/*
 * Lets the user edit one text item. launch passes the text and its position, handleIntent reads
 * them back, and initView puts the text into the edit field. The header's right button posts a
 * TextChangeEvent with the position and the trimmed text on the default EventBus, then closes. The
 * back button closes without posting, so the edit is discarded.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.pushcontent;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.SyFontTextView;

import org.greenrobot.eventbus.EventBus;
import unnamed.TextChangeEvent;
import unnamed.StatusBarConfig;

public class EditContentActivity extends BaseActivity {

    public ImageView ivHeadBack;
    public SyBoldTextView tvHeadTitle;
    public SyFontTextView tvHeaderRight;
    public EditText ediContent;


    public String content;
    /**
     * Index of the edited item, sent back unchanged in the event so a receiver can tell which item
     * changed; it is 0 if the extra is absent.
     */
    public int position;

    public StatusBarConfig statusBar;
    public Unbinder binding;


    public static void launch(Context context, String content, int position) {
        Intent intent = new Intent(context, EditContentActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("position", position);
        // NEW_TASK lets this screen be started from a non-Activity context, where startActivity
        // needs that flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void initStatusBar() {
        statusBar = StatusBarConfig.with(this);
        statusBar.fitsSystemWindows(false).statusBarDarkFont(true).statusBarColor(2131099774, 0.0f).keyboardEnable(true).init();
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        content = intent.getStringExtra("content");
        position = intent.getIntExtra("position", 0);
    }

    @Override
    public int getLayoutId() {
        return 2131492938;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void initView(View view) {
        binding = ButterKnife.bind(this, view);
        initStatusBar();
        // A null content leaves the edit field empty.
        ediContent.setText(content);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back button: closes the screen and discards the edit.
            case 2131297235:
                finish();
                break;
            case 2131298886:
                // Leading and trailing spaces are cut, so "  abc " is sent as "abc" and
                // whitespace-only input as an empty string.
                String con = ediContent.getText().toString().trim();
                //finish之前把数据传递回去,通过MessageBus
                EventBus.getDefault().post(new TextChangeEvent(position, con));
                finish();
                break;
        }
    }

}

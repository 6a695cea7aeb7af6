/*
 * Checks the two-button tip dialog as a popup. Shown through PopupBuilder, it sits in the activity
 * window's decor view, fills its title, content and button texts, reports confirm and cancel to
 * its listener, and removes itself on either click. One listener setup is reused for both dialogs
 * and records into a shared list, so the final assertion also proves the call order and that each
 * click fires once.
 */
package com.ralvonex.zhengecun.widget.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;
import testhost.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.PopupBuilder;

@RunWith(RobolectricTestRunner.class)
public class CommonTipsDialogTest {

    /**
     * Shared by both dialogs in the test, so it records the order of every listener call.
     */
    private final List<String> heard = new ArrayList<>();

    /** Shown as its callers show it: built with the screen, handed to the popup builder, then shown. */
    private CommonTipsDialog show(Activity activity, CommonTipsDialog dialog) {
        dialog.setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                heard.add("confirm");
            }

            @Override
            public void onCancel() {
                heard.add("cancel");
            }
        });
        new PopupBuilder.Builder(activity).asCustom(dialog);
        dialog.show();
        return dialog;
    }

    @Test
    public void showsItsTextsAndHandsConfirmAndCancelToTheCaller() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();

        CommonTipsDialog confirm = show(activity, new CommonTipsDialog(activity, "提示", "确定注销您的账户吗?"));
        // A shown dialog is attached directly to the window's decor view.
        assertSame(decor, confirm.getParent());
        assertEquals("提示", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("确定注销您的账户吗?", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        confirm.findViewById(R.id.tv_confirm).performClick();
        // Clicking confirm detaches the dialog.
        assertNull(confirm.getParent());

        CommonTipsDialog cancel = show(activity, new CommonTipsDialog(activity, "", "保存?", "保存", "不了"));
        // An empty title hides the title view entirely, and the two extra constructor arguments
        // replace the confirm and cancel texts.
        assertEquals(View.GONE, cancel.findViewById(R.id.tv_title).getVisibility());
        assertEquals("保存", ((TextView) cancel.findViewById(R.id.tv_confirm)).getText().toString());
        assertEquals("不了", ((TextView) cancel.findViewById(R.id.tv_cancel)).getText().toString());
        cancel.findViewById(R.id.tv_cancel).performClick();
        assertNull(cancel.getParent());

        assertEquals(List.of("confirm", "cancel"), heard);
    }
}

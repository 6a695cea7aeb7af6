/*
 * Drives one text piece through adding, editing, previewing and publishing, with each screen built
 * under Robolectric from the intent the previous screen started. The add screen stays alive
 * throughout: the editor writes back into its content list and the preview reads that list, so
 * these steps must run in this order.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.pushcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The draft publishing flow, opened as its name says (no first-commit file opens it). */
@RunWith(RobolectricTestRunner.class)
public class PushContentTest {

    /**
     * Every tap in the test goes through here; the idle also runs work the click posted, such as
     * starting the next screen.
     */
    private static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the debounced clicks through again
    }

    @Test
    public void aTextPieceIsAddedEditedPreviewedAndPublishedAsAToast() {
        ActivityController<AddContentActivity> controller = Robolectric.buildActivity(AddContentActivity.class).setup();
        AddContentActivity add = controller.get();
        click(add.findViewById(R.id.ll_text));
        assertEquals("输入公告内容", add.inputDialog.input.getHint().toString());
        add.inputDialog.input.setText("周六打扫村道");
        click(add.inputDialog.send);
        RecyclerView list = add.recyclerView;
        // A RecyclerView adds no rows until it is measured and laid out, so without these two
        // calls getChildAt(0) is null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("周六打扫村道", ((TextView) list.getChildAt(0).findViewById(R.id.tv_text)).getText().toString());

        click(list.getChildAt(0));
        Intent edit = shadowOf(add).getNextStartedActivity();
        assertEquals(EditContentActivity.class.getName(), edit.getComponent().getClassName());
        // Built from the captured intent so the editor receives the extras that name the piece to
        // edit.
        EditContentActivity editor = Robolectric.buildActivity(EditContentActivity.class, edit).setup().get();
        assertEquals("周六打扫村道", editor.ediContent.getText().toString());
        editor.ediContent.setText("周日打扫村道");
        click(editor.tvHeaderRight);
        assertTrue(editor.isFinishing());
        // The edit shows up in the add screen's first item, which the preview below then shows.
        assertEquals("周日打扫村道", add.contentItems.get(0).src);

        click(add.ivPreview);
        Intent review = shadowOf(add).getNextStartedActivity();
        assertEquals(ContentReviewActivity.class.getName(), review.getComponent().getClassName());
        ContentReviewActivity preview = Robolectric.buildActivity(ContentReviewActivity.class, review).setup().get();
        // The title, publisher, status and time are typed nowhere in this test, so the screens
        // supply them.
        assertEquals("测试测试测试标题", preview.tvTitle.getText().toString());
        assertEquals("发布者: 小明", preview.tvAuther.getText().toString());
        assertEquals("活动待开始", preview.tvActiveStatus.getText().toString());
        assertEquals("2021-12-21 15:45 - 2021-12-23 15:45", preview.tvActiveTime.getText().toString());
        assertEquals("周日打扫村道", preview.contentItems.get(0).src);

        click(add.tvHeaderRight);
        assertEquals("发布成功!", ShadowToast.getTextOfLatestToast());
        controller.destroy();
    }
}

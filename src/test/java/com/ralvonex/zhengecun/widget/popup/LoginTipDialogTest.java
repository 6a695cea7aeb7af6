/*
 * Shows the sign-in tip through PopupBuilder on a plain Activity and clicks its three choices. The
 * first and second options only notify the listener and leave the dialog attached, while confirm
 * notifies it and detaches the dialog. A NoteLayout built with no attributes is then checked for
 * its first two drawables.
 */
package com.ralvonex.zhengecun.widget.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.notelayout.NoteLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.PopupBuilder;

/** The sign-in tip at the bottom of a screen hands each choice to its caller; the note layout has its hearts. */
@RunWith(RobolectricTestRunner.class)
public class LoginTipDialogTest {

    @Test
    public void eachChoiceReachesTheListenerAndConfirmOrCancelCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        // setOnLoginTipListener returns the dialog, so the call can be chained off the
        // constructor.
        LoginTipDialog dialog = new LoginTipDialog(activity).setOnLoginTipListener(new LoginTipDialog.LoginTipListener() {
            @Override
            public void onConfirm() {
                heard.add("confirm");
            }

            @Override
            public void onFirstOption() {
                heard.add("first");
            }

            @Override
            public void onSecondOption() {
                heard.add("second");
            }
        });
        new PopupBuilder.Builder(activity).asCustom(dialog);
        dialog.show();
        dialog.findViewById(R.id.tv_first_login).performClick();
        dialog.findViewById(R.id.tv_second_login).performClick();
        // The dialog is still attached after both option clicks, because only confirm dismisses it
        // here.
        assertNotNull(dialog.getParent());
        dialog.findViewById(R.id.lb_confirm).performClick();
        assertNull(dialog.getParent());
        assertEquals(List.of("first", "second", "confirm"), heard);

        // Null attributes are enough for the constructor to set drawables 0 and 1.
        NoteLayout notes = new NoteLayout(activity, null);
        assertNotNull(notes.drawables[0]);
        assertNotNull(notes.drawables[1]);
    }
}

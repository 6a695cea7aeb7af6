/*
 * Starts the backend, launches WelcomeActivity, and prints every visible non-empty text on the
 * screen. When the agree system property is set it taps agree; then it builds each activity the
 * current screen started, with its intent, and prints that one too. The loop ends at the first
 * screen that starts nothing further.
 */
package com.ralvonex.zhengecun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvonex.zhengecun.appstart.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * The start command (see README): runs the launcher under Robolectric against the backend
 * stand-in, prints what each screen shows, and with -Dagree=true agrees to the privacy terms
 * and follows the screens that the program opens.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        // The backend runs before the first screen is built, so its requests meet an answer.
        Backend backend = new Backend().start();
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        print(screen);
        // Boolean.getBoolean reads the system property "agree", which is false when the property
        // is unset.
        if (Boolean.getBoolean("agree")) {
            View agree = screen.getWindow().getDecorView().findViewById(R.id.tv_agree);
            // The button exists only while the privacy popup is shown, so on a later start the tap
            // is skipped.
            if (agree != null) {
                agree.performClick();
            }
        }
        // Runs posted main-thread work, so that a start scheduled after the tap is queued before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            // Fails with ClassCastException if the started component is not an Activity.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(cls, next).setup().get();
            // Each new screen's posted work runs before it is printed and before its own next
            // start is read.
            shadowOf(Looper.getMainLooper()).idle();
            print(screen);
        }
        backend.stop();
    }

    private static void print(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + " ==\n");
        collect(activity.getWindow().getDecorView(), out);
        System.out.println(out);
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        // Children are visited depth-first in child order, so texts print in the order of the view
        // tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

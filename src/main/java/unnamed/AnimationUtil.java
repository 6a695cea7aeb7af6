/*
 * Builds float property animators for views and plays a group of them in a fresh AnimatorSet,
 * either all together or one after another in argument order.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/** Builds a view's property animation and plays several together or one after another. */
public class AnimationUtil {

    public static ObjectAnimator createAnimator(View view, String property, long duration, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, values);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * Each call starts a new set at once, and no reference to it is kept for cancelling.
     */
    public static void start(boolean sequentially, Animator... animators) {
        AnimatorSet set = new AnimatorSet();
        if (sequentially) {
            set.playSequentially(animators);
        } else {
            set.playTogether(animators);
        }
        set.start();
    }
}

/*
 * Checks the back-stack behaviour of FragmentNavigator on the host activity. Each add pushes one
 * entry and lays the new fragment over the previous one, pop returns to the one below, and popAll
 * empties both the container and the back stack.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.chen.baseui.activity.BaseActivity;
import testhost.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentNavigatorTest {

    @Test
    public void addedScreenLiesOverTheActivityUntilPopped() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment first = new Fragment();
        Fragment second = new Fragment();

        FragmentNavigator.addFragment(manager, first, BaseActivity.containerId);
        // This fragment is added with fragmentContainerId, yet below it is expected as the
        // fragment found under containerId.
        FragmentNavigator.addFragment(manager, second, BaseActivity.fragmentContainerId);
        // Transactions commit asynchronously, so the main looper is idled after each call.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(second, manager.findFragmentById(BaseActivity.containerId));
        assertEquals(2, manager.getBackStackEntryCount());

        FragmentNavigator.pop(manager);
        shadowOf(Looper.getMainLooper()).idle();
        // pop reveals first again in the container.
        assertSame(first, manager.findFragmentById(BaseActivity.containerId));

        FragmentNavigator.popAll(manager);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(manager.findFragmentById(BaseActivity.containerId));
        assertEquals(0, manager.getBackStackEntryCount());
    }
}

/*
 * Static helpers that put a fragment into a container through a committed transaction recorded on
 * the back stack, show a dialog fragment, and undo those transactions. add, show with a container
 * id, showFragment and navigateTo all forward to addFragment, while popBack, popBackStack and
 * popFragment forward to pop.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Opens a screen as a fragment laid over the activity (back closes it), and closes it again. */
public class FragmentNavigator {

    public static void addFragment(FragmentManager manager, Fragment fragment, int containerId) {
        // The back stack entry is named after the fragment's class name; commit is asynchronous,
        // so the fragment attaches when the manager runs its pending transactions.
        manager.beginTransaction().add(containerId, fragment).addToBackStack(fragment.getClass().getName()).commit();
    }

    public static void replace(FragmentManager manager, Fragment fragment, int containerId) {
        // replace removes the fragments already in the container; because the transaction is on
        // the back stack, popping it brings them back.
        manager.beginTransaction().replace(containerId, fragment).addToBackStack(fragment.getClass().getName()).commit();
    }

    public static void show(FragmentManager manager, DialogFragment dialog, String tag) {
        dialog.show(manager, tag);
    }

    public static void add(FragmentManager manager, Fragment fragment, int containerId) { addFragment(manager, fragment, containerId); }

    public static void show(FragmentManager manager, Fragment fragment, int containerId) { addFragment(manager, fragment, containerId); }

    public static void showFragment(FragmentManager manager, Fragment fragment, int containerId) { addFragment(manager, fragment, containerId); }

    public static void navigateTo(FragmentManager manager, Fragment fragment, int containerId) { addFragment(manager, fragment, containerId); }

    public static void pop(FragmentManager manager) {
        manager.popBackStack();
    }

    public static void popBack(FragmentManager manager) { pop(manager); }

    public static void popBackStack(FragmentManager manager) { pop(manager); }

    public static void popFragment(FragmentManager manager) { pop(manager); }

    public static void popAll(FragmentManager manager) {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack.
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}

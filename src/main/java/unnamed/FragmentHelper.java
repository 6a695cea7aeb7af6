package unnamed;

/** FragmentNavigator under the name some screens use. */
public class FragmentHelper extends FragmentNavigator {
}

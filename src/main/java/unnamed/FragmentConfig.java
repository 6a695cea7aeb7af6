package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a screen that draws its own title bar (true): the base one is hidden by the screen itself. */
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentConfig {
    /**
     * RUNTIME retention lets the annotation be read by reflection while the app runs.
     */
    boolean value();
}

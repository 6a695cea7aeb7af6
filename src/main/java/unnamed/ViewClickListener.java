package unnamed;

import butterknife.internal.DebouncingOnClickListener;

/** butterknife's DebouncingOnClickListener: the screens override doClick(View). */
public abstract class ViewClickListener extends DebouncingOnClickListener {
}

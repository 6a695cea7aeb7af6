/* Stand-in for smartrefresh 1.x's RefreshState (not served): what the layout is doing. */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    /**
     * smartrefresh also has pull, release and finish states; this stub has three.
     */
    None, Refreshing, Loading
}

/* Stand-in for smartrefresh 1.x's RefreshFooter (not served): a view that shows the load-more state. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {

    /** Called with the layout's state when loading starts or ends, or when no more data follows. */
    void onStateChanged(boolean loading, boolean noMoreData);
}

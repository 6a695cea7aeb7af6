/* Stand-in for smartrefresh 1.x's RefreshHeader (not served): a view that stands for the pull-down header. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}

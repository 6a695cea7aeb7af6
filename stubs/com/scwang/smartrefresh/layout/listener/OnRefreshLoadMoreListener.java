/* Stand-in for smartrefresh 1.x's OnRefreshLoadMoreListener (not served). */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}

/*
 * Stands in for SmartRefreshLayout 1.x's RefreshLayout: the layout as the refresh and load-more
 * listeners see it, to end what they started.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}

/*
 * Stands in for SmartRefreshLayout 1.x's RefreshInternal: what headers and footers share, a view
 * that follows the pull.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {

    enum State { Pulling, ReleaseToStart, Working }

    View getView();

    void onStateChanged(State state);
}

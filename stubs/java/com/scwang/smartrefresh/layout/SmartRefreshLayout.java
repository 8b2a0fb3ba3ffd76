/*
 * Stands in for SmartRefreshLayout 1.x: wraps one content view (its first child). Pulling down
 * when the content is at its top calls the refresh listener, pulling up when it is at its end
 * calls the load-more listener; finishRefresh/finishLoadMore end them.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Drags the first child by translation, with the header or footer following in the gap, and starts
 * a refresh or load-more when released past triggerDistance; it jumps between positions where the
 * library animates them.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int touchSlop;

    /** How far the content must be pulled to start; also the height of the header and footer. */
    private final int triggerDistance;

    private float dragRate = 0.5f;

    private boolean enableRefresh = true;

    private boolean enableLoadMore = true;

    private boolean disableContentWhenRefresh;

    private boolean disableContentWhenLoading;

    private RefreshHeader header;

    private RefreshFooter footer;

    private OnRefreshListener onRefreshListener;

    private OnLoadMoreListener onLoadMoreListener;

    private boolean refreshing;

    private boolean loading;

    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    /** The share of the finger's travel that the content follows. */
    public RefreshLayout setDragRate(float rate) {
        dragRate = rate;
        return this;
    }

    /** Here loading more starts only from a pull at the end, which is what false asks for. */
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        return this;
    }

    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        attach(this.header, header, Gravity.TOP);
        this.header = header;
        return this;
    }

    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        attach(this.footer, footer, Gravity.BOTTOM);
        this.footer = footer;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
        return this;
    }

    public RefreshLayout setDisableContentWhenLoading(boolean disable) {
        disableContentWhenLoading = disable;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // As in finishLoadMore, the content snaps back at once here, where the library animates
        // the header or footer out of view.
        refreshing = false;
        moveContent(0, null);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        moveContent(0, null);
        return this;
    }

    private void attach(RefreshInternal old, RefreshInternal added, int gravity) {
        if (old != null) {
            removeView(old.getView());
        }
        added.getView().setVisibility(INVISIBLE);
        addView(added.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, triggerDistance, gravity));
    }

    private View content() {
        return getChildAt(0);
    }

    private boolean canPullDown() {
        return enableRefresh && !content().canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return enableLoadMore && !content().canScrollVertically(1);
    }

    /** Shifts the content by offset and shows the header (offset > 0) or footer (offset < 0) in the gap. */
    private void moveContent(float offset, RefreshInternal.State state) {
        content().setTranslationY(offset);
        if (header != null) {
            header.getView().setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
            header.getView().setTranslationY(offset - triggerDistance);
        }
        if (footer != null) {
            footer.getView().setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
            footer.getView().setTranslationY(offset + triggerDistance);
        }
        RefreshInternal shown = offset > 0 ? header : footer;
        if (state != null && shown != null) {
            shown.onStateChanged(state);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While busy the content may be told to take no touches.
        if (refreshing && disableContentWhenRefresh || loading && disableContentWhenLoading) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (refreshing || loading) {
                    break;
                }
                float dy = ev.getY() - downY;
                return dy > touchSlop && canPullDown() || dy < -touchSlop && canPullUp();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float offset = (ev.getY() - downY) * dragRate;
        if (offset > 0 && !canPullDown() || offset < 0 && !canPullUp()) {
            offset = 0;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveContent(offset, Math.abs(offset) >= triggerDistance
                        ? RefreshInternal.State.ReleaseToStart : RefreshInternal.State.Pulling);
                return true;
            case MotionEvent.ACTION_UP:
                if (offset >= triggerDistance) {
                    refreshing = true;
                    moveContent(triggerDistance, RefreshInternal.State.Working);
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh(this);
                    }
                } else if (offset <= -triggerDistance) {
                    loading = true;
                    moveContent(-triggerDistance, RefreshInternal.State.Working);
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore(this);
                    }
                } else {
                    moveContent(0, null);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                moveContent(0, null);
                return true;
        }
        return super.onTouchEvent(ev);
    }
}

/*
 * Stands in for SmartRefreshLayout 1.x's InternalClassics: the plain text header/footer that says
 * what releasing will do.
 */
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;

public class InternalClassics extends TextView implements RefreshInternal {

    private final String[] texts;

    /** texts: what to show while pulling, once releasing would start, and while working. */
    protected InternalClassics(Context context, String... texts) {
        super(context);
        this.texts = texts;
        setGravity(Gravity.CENTER);
        onStateChanged(State.Pulling);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(State state) {
        setText(texts[state.ordinal()]);
    }
}

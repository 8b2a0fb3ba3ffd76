/*
 * Fixed-size popup tied to the activity that shows it: focusable as asked, and it shows only while
 * that activity is still running, so a late call after finish() does not try to add a window.
 */
package com.vallenia.widget;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

public class MyPopupWindow1 extends PopupWindow {
    private final Activity activity;

    public MyPopupWindow1(View contentView, int width, int height, Activity activity, boolean focusable) {
        super(contentView, width, height, focusable);
        this.activity = activity;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (activity.isFinishing()) {
            return;
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }
}

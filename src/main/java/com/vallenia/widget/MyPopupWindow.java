/*
 * Drop-down popup whose content is also its overlay: shown under an anchor, it is stretched to
 * reach the bottom of the screen, so a tap on the empty part below the content lands on the
 * popup's own layout.
 */
package com.vallenia.widget;

import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

public class MyPopupWindow extends PopupWindow {

    public MyPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
        setHeight(screenHeight - rect.bottom - yoff);
        super.showAsDropDown(anchor, xoff, yoff);
    }
}

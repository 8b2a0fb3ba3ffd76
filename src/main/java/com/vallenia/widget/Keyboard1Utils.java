/*
 * Watches an activity's window for the soft keyboard: on every layout pass it compares the visible
 * frame with the full root height and reports the covered height in pixels to the listener each
 * time it changes (0 once the keyboard has closed).
 */
package com.vallenia.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class Keyboard1Utils {

    public interface KeyboardHeightListener {
        void onKeyboardHeightChanged(int height);
    }

    public static void registerKeyboardHeightListener(Activity activity, final KeyboardHeightListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastHeight = 0;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                int height = Math.max(0, root.getRootView().getHeight() - rect.bottom);
                if (height != lastHeight) {
                    lastHeight = height;
                    listener.onKeyboardHeightChanged(height);
                }
            }
        });
    }
}

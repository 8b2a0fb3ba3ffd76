/*
 * Stands in for Banner 1.4's Banner view. The app only names it in a layout and calls nothing on
 * it, so it is a plain frame for its children.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

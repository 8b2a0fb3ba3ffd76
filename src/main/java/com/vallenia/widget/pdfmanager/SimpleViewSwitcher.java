/*
 * Holder of the refresh header's progress view: its children (one in practice) fill it, and it
 * takes the size of the largest.
 */
package com.vallenia.widget.pdfmanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SimpleViewSwitcher extends ViewGroup {

    public SimpleViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each child is measured with this view's own specs. The widest and tallest results are then
     * clamped by resolveSize: with children 30 and 50 wide under an AT_MOST 40 spec, the width is
     * 40; under EXACTLY 100 it is 100.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Every child is laid out over the whole area, starting at 0,0, so children overlap. l and t
     * are subtracted because child positions are relative to this view.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }
}

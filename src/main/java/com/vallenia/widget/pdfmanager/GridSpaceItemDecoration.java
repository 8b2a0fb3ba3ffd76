/*
 * Pads each grid item left and right by the spacing, and adds top padding only past a position
 * threshold.
 */
package com.vallenia.widget.pdfmanager;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final String TAG = "GridSpaceItemDecoration";
    private int spanCount; // 每行条目数
    private int spacing; // 间隔

    public GridSpaceItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int column = childAdapterPosition % spanCount;
        outRect.left = spacing;
        outRect.right = spacing;
        // Top spacing starts after index spanCount + 1: with spanCount 3 and spacing 8, items 0 to
        // 4 get top 0 and item 5 onward gets top 8.
        if (childAdapterPosition > spanCount + 1) {
            outRect.top = spacing;
        }
    }
}

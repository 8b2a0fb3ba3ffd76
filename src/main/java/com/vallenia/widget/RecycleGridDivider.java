/*
 * Even spacing between grid cells: half the horizontal space on each side of a cell and half the
 * vertical space above and below it, so neighbouring cells are one full space apart.
 */
package com.vallenia.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleGridDivider extends RecyclerView.ItemDecoration {
    private final int hSpace;
    private final int vSpace;

    public RecycleGridDivider(int space) {
        this(space, space);
    }

    public RecycleGridDivider(int hSpace, int vSpace) {
        this.hSpace = hSpace;
        this.vSpace = vSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(hSpace / 2, vSpace / 2, hSpace / 2, vSpace / 2);
    }
}

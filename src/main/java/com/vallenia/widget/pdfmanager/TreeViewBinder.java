/*
 * Makes and fills the rows of one layout in a TreeViewAdapter: getLayoutId names the layout,
 * provideViewHolder wraps an inflated row, bindView shows a node in it.
 */
package com.vallenia.widget.pdfmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class TreeViewBinder<VH extends RecyclerView.ViewHolder> {

    public abstract VH provideViewHolder(View itemView);

    public abstract void bindView(VH holder, int position, TreeNodePdf node);

    public abstract int getLayoutId();

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}

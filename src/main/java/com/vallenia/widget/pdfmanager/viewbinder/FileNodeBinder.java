/*
 * Binds bookmark tree nodes whose content is a Bookmark_2 into item_bookmark2 rows, filling in the
 * title and the one-based page number. Leaf nodes that are not roots get a plain style: a fixed
 * title color, the default typeface and a hidden divider view.
 */
package com.vallenia.widget.pdfmanager.viewbinder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.vallenia.R;
import com.vallenia.bean.Bookmark_2;
import com.vallenia.widget.pdfmanager.TreeNodePdf;
import com.vallenia.widget.pdfmanager.TreeViewBinder;

/**
 * Bookmark层级目录的节点viewbinder
 */

public class FileNodeBinder extends TreeViewBinder<FileNodeBinder.ViewHolder> {

    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override()
    public void bindView(ViewHolder holder, int position, TreeNodePdf node) {
        // Throws ClassCastException if the node holds any other content type.
        Bookmark_2 bean = (Bookmark_2) node.getContent();
        holder.tvName.setText(bean.bookmark.getTitle());
        // The page index is shifted by one for display, so index 4 reads 5.
        holder.tvPage.setText(String.valueOf(bean.bookmark.getPageIdx() + 1));
        if (node.isLeaf() && !node.isRoot()) {
            holder.tvName.setTextColor(Color.parseColor("#333333"));
            holder.tvName.setTypeface(Typeface.DEFAULT);
            holder.line.setVisibility(View.GONE);
        } else {
            holder.tvName.setTextColor(holder.defaultNameColors);
            holder.tvName.setTypeface(holder.defaultNameTypeface);
            holder.line.setVisibility(holder.defaultLineVisibility);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bookmark2;
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to the binder instance
     * that created it in provideViewHolder.
     */
    public class ViewHolder extends TreeViewBinder.ViewHolder {
        public TextView tvName, tvPage;
        public View line;
        private final ColorStateList defaultNameColors;
        private final Typeface defaultNameTypeface;
        private final int defaultLineVisibility;

        public ViewHolder(View rootView) {
            super(rootView);
            this.tvName = rootView.findViewById(R.id.tv_bookmark_title);
            this.tvPage = rootView.findViewById(R.id.tv_bookmark_page);
            this.line = rootView.findViewById(R.id.tv_bookmark_view);
            this.defaultNameColors = tvName.getTextColors();
            this.defaultNameTypeface = tvName.getTypeface();
            this.defaultLineVisibility = line.getVisibility();
        }
    }
}

/*
 * Binds bookmark tree nodes whose content is a Bookmark_1 into item_bookmark1 rows. The ViewHolder
 * looks up the arrow, title and page views once, and bindView fills them for each node. The arrow
 * icon shows whether the node is expanded and is hidden for leaves. The page column shows the
 * bookmark's page index plus one.
 */
package com.vallenia.widget.pdfmanager.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenia.R;
import com.vallenia.bean.Bookmark_1;
import com.vallenia.widget.pdfmanager.TreeNodePdf;
import com.vallenia.widget.pdfmanager.TreeViewBinder;

/**
 * Directory层级目录的节点viewbinder
 */

public class DirectoryNodeBinder extends TreeViewBinder<DirectoryNodeBinder.ViewHolder> {
    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(ViewHolder holder, int position, TreeNodePdf node) {
        // Clears any rotation left on the reused arrow view, so only the chosen icon shows the
        // expand state.
        holder.ivArrow.setRotation(0);
        if (node.isExpand()) {
            holder.ivArrow.setImageResource(R.drawable.arrow_down_icon);
        } else {
            holder.ivArrow.setImageResource(R.drawable.arrow_up_icon);
        }
        // Throws ClassCastException if the node holds any other content type.
        Bookmark_1 bean = (Bookmark_1) node.getContent();
        holder.tvName.setText(bean.bookmark.getTitle());
        // The index is shifted by one for display, so index 0 shows as 1.
        holder.tvPage.setText(String.valueOf(bean.bookmark.getPageIdx() + 1));
        if (node.isLeaf()) {
            // INVISIBLE rather than GONE keeps the arrow's space, so leaf titles line up with
            // titles that have arrows.
            holder.ivArrow.setVisibility(View.INVISIBLE);
        } else {
            holder.ivArrow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bookmark1;
    }

    public static class ViewHolder extends TreeViewBinder.ViewHolder {
        private ImageView ivArrow;
        private TextView tvName;
        private TextView tvPage;

        public ViewHolder(View rootView) {
            super(rootView);
            this.ivArrow = rootView.findViewById(R.id.iv_bookmark_expand);
            this.tvName = rootView.findViewById(R.id.tv_bookmark_title);
            this.tvPage = rootView.findViewById(R.id.tv_bookmark_page);
        }

        public ImageView getIvArrow() {
            return ivArrow;
        }

        public TextView getTvName() {
            return tvName;
        }
    }
}

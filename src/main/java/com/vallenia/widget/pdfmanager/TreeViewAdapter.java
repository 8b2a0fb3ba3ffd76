/*
 * Shows a tree of TreeNodePdf as a flat list: the given top-level nodes, and under each expanded
 * node its children (recursively). A row's view type is its content's layout id, and the binder
 * with that layout id makes and fills it. A row tap goes to the listener's onClick, a tap on the
 * row's expand arrow (iv_bookmark_expand) to onClickImage; when the listener returns false and the
 * node has children, the node is toggled: its children are shown or hidden (a row tap also tells
 * onToggle the state before the toggle).
 */
package com.vallenia.widget.pdfmanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenia.R;

import java.util.ArrayList;
import java.util.List;

public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnTreeNodeListener {
        boolean onClick(int position, TreeNodePdf node, RecyclerView.ViewHolder holder);

        boolean onClickImage(TreeNodePdf node, RecyclerView.ViewHolder holder);

        void onToggle(boolean isExpand, RecyclerView.ViewHolder holder);
    }

    private final List<TreeNodePdf> displayNodes = new ArrayList<>();
    private final List<? extends TreeViewBinder> binders;
    private OnTreeNodeListener onTreeNodeListener;

    public TreeViewAdapter(List<TreeNodePdf> nodes, List<? extends TreeViewBinder> binders) {
        this.binders = binders;
        for (TreeNodePdf node : nodes) {
            displayNodes.add(node);
            if (node.isExpand()) {
                addChildNodes(node, displayNodes.size());
            }
        }
    }

    public void setOnTreeNodeListener(OnTreeNodeListener onTreeNodeListener) {
        this.onTreeNodeListener = onTreeNodeListener;
    }

    @Override
    public int getItemViewType(int position) {
        return ((LayoutItemType) displayNodes.get(position).getContent()).getLayoutId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return binderFor(viewType).provideViewHolder(v);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final TreeNodePdf node = displayNodes.get(position);
        binderFor(holder.getItemViewType()).bindView(holder, position, node);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTreeNodeListener != null
                        && onTreeNodeListener.onClick(holder.getAdapterPosition(), node, holder)) {
                    return;
                }
                if (!node.isLeaf() && onTreeNodeListener != null) {
                    onTreeNodeListener.onToggle(node.isExpand(), holder);
                }
                toggle(node);
            }
        });
        View arrow = holder.itemView.findViewById(R.id.iv_bookmark_expand);
        if (arrow != null) {
            arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTreeNodeListener != null && onTreeNodeListener.onClickImage(node, holder)) {
                        return;
                    }
                    toggle(node);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }

    /**
     * Collapses every expanded node that shares the given node's parent (for a top-level node, the
     * other expanded top-level nodes), hiding their rows.
     */
    public void collapseBrotherNode(TreeNodePdf node) {
        for (int i = 0; i < displayNodes.size(); i++) {
            TreeNodePdf other = displayNodes.get(i);
            if (other != node && other.getParent() == node.getParent() && other.isExpand()) {
                collapse(other, i);
                notifyItemChanged(i);
            }
        }
    }

    private TreeViewBinder binderFor(int layoutId) {
        for (TreeViewBinder binder : binders) {
            if (binder.getLayoutId() == layoutId) {
                return binder;
            }
        }
        throw new IllegalStateException("No TreeViewBinder for layout " + layoutId);
    }

    private void toggle(TreeNodePdf node) {
        int position = displayNodes.indexOf(node);
        if (node.isLeaf() || position < 0) {
            return;
        }
        if (node.isExpand()) {
            collapse(node, position);
        } else {
            node.setExpand(true);
            int added = addChildNodes(node, position + 1);
            notifyItemRangeInserted(position + 1, added);
        }
    }

    private void collapse(TreeNodePdf node, int position) {
        node.setExpand(false);
        int removed = 0;
        while (position + 1 < displayNodes.size() && isDescendant(displayNodes.get(position + 1), node)) {
            displayNodes.remove(position + 1);
            removed++;
        }
        notifyItemRangeRemoved(position + 1, removed);
    }

    private int addChildNodes(TreeNodePdf node, int index) {
        int added = 0;
        for (Object o : node.getChildList()) {
            TreeNodePdf child = (TreeNodePdf) o;
            displayNodes.add(index + added, child);
            added++;
            if (child.isExpand()) {
                added += addChildNodes(child, index + added);
            }
        }
        return added;
    }

    private static boolean isDescendant(TreeNodePdf node, TreeNodePdf ancestor) {
        for (TreeNodePdf p = node.getParent(); p != null; p = p.getParent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }
}

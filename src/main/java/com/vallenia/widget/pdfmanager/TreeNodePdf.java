/*
 * One node of the bookmark tree: its content, its parent (none for a top-level node), its children
 * in order, and whether it is expanded (collapsed at first).
 */
package com.vallenia.widget.pdfmanager;

import java.util.ArrayList;
import java.util.List;

public class TreeNodePdf<T> {
    private final T content;
    private TreeNodePdf parent;
    private final List<TreeNodePdf> childList = new ArrayList<>();
    private boolean isExpand;

    public TreeNodePdf(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    public TreeNodePdf addChild(TreeNodePdf node) {
        node.parent = this;
        childList.add(node);
        return this;
    }

    public List<TreeNodePdf> getChildList() {
        return childList;
    }

    public TreeNodePdf getParent() {
        return parent;
    }

    public boolean isLeaf() {
        return childList.isEmpty();
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isExpand() {
        return isExpand;
    }

    void setExpand(boolean expand) {
        isExpand = expand;
    }
}

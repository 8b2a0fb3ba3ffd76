/*
 * Content of a tree node: names the row layout it is shown with. TreeViewAdapter uses that id as
 * the row's view type and picks the binder with the same layout id.
 */
package com.vallenia.widget.pdfmanager;

public interface LayoutItemType {
    int getLayoutId();
}

package com.vallenia.widget.pdfmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** The catalog's bookmark tree: a row tap shows or hides the children, and brothers collapse. */
@RunWith(RobolectricTestRunner.class)
public class TreeViewAdapterTest {

    static class Item implements LayoutItemType {
        @Override
        public int getLayoutId() {
            return R.layout.item_bookmark1;
        }
    }

    static class Binder extends TreeViewBinder<TreeViewBinder.ViewHolder> {
        @Override
        public ViewHolder provideViewHolder(View itemView) {
            return new ViewHolder(itemView);
        }

        @Override
        public void bindView(ViewHolder holder, int position, TreeNodePdf node) {
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_bookmark1;
        }
    }

    @Test
    public void tapTogglesChildrenAndBrothersCollapse() {
        TreeNodePdf<Item> a = new TreeNodePdf<>(new Item());
        TreeNodePdf<Item> b = new TreeNodePdf<>(new Item());
        a.addChild(new TreeNodePdf<>(new Item())).addChild(new TreeNodePdf<>(new Item()));
        b.addChild(new TreeNodePdf<>(new Item()));
        TreeViewAdapter adapter = new TreeViewAdapter(Arrays.<TreeNodePdf>asList(a, b),
                Collections.singletonList(new Binder()));
        assertEquals(2, adapter.getItemCount());

        tap(adapter, 0);
        assertEquals(4, adapter.getItemCount());
        tap(adapter, 3);
        assertEquals(5, adapter.getItemCount());

        adapter.collapseBrotherNode(b);
        assertFalse(a.isExpand());
        assertEquals(3, adapter.getItemCount());
        tap(adapter, 1);
        assertEquals(2, adapter.getItemCount());
    }

    private static void tap(TreeViewAdapter adapter, int position) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
    }
}

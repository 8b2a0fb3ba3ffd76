/*
 * ItemTouchHelper callback for a SuperBaseDragAdapter: rows of the adapter (BaseViewHolder) can be
 * dragged in the directions set by setDragMoveFlags, never swiped; the drag start, each step onto
 * another row, and the drop are passed to the adapter, which moves its data and tells its
 * listener. Drags are started by the adapter (enableDragItem), not by a long press here.
 */
package com.vallenia.widget.pdfmanager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenia.adapter.SuperBaseDragAdapter;

public class ItemDragCallback extends ItemTouchHelper.Callback {
    private final SuperBaseDragAdapter adapter;
    private int dragMoveFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;

    public ItemDragCallback(SuperBaseDragAdapter adapter) {
        this.adapter = adapter;
    }

    public void setDragMoveFlags(int dragMoveFlags) {
        this.dragMoveFlags = dragMoveFlags;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (!(viewHolder instanceof BaseViewHolder)) {
            return 0;
        }
        return makeMovementFlags(dragMoveFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        if (!(target instanceof BaseViewHolder)) {
            return false;
        }
        adapter.onItemDragMoving(source, target);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder instanceof BaseViewHolder) {
            adapter.onItemDragStart(viewHolder);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof BaseViewHolder) {
            adapter.onItemDragEnd(viewHolder);
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}

/*
 * A SuperBaseAdapter whose rows can be dragged to a new place: a long press starts the drag, the
 * list follows each step and the drag listener hears start, every move and the end (list indexes).
 */
package com.vallenia.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.vallenia.widget.pdfmanager.BaseViewHolder;

import java.util.Collections;
import java.util.List;

public abstract class SuperBaseDragAdapter<T> extends SuperBaseAdapter<T> {

    /**
     * Set by enableDragItem. While it is null, a long press is not consumed and no drag starts.
     */
    private ItemTouchHelper mItemTouchHelper;
    /**
     * This listener is optional. Each drag hook checks it for null, so rows still move without it
     * and only the callbacks are skipped.
     */
    private OnItemDragListener onItemDragListener;

    public SuperBaseDragAdapter(Context context, List<T> data) {
        super(context, data);
    }

    /**
     * Until this is called, onLongClick returns false and dragging is off. Passing null turns
     * dragging off again.
     */
    public void enableDragItem(ItemTouchHelper itemTouchHelper) {
        this.mItemTouchHelper = itemTouchHelper;
    }

    public OnItemDragListener getOnItemDragListener() {
        return onItemDragListener;
    }

    public void setOnItemDragListener(OnItemDragListener onItemDragListener) {
        this.onItemDragListener = onItemDragListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        // The base binding runs first, so convert and the row click listener are set before the
        // long-click listener is added to the same view.
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unhandled, so other long-press behavior of
                // the view still runs.
                if (mItemTouchHelper == null) {
                    return false;
                }
                mItemTouchHelper.startDrag(holder);
                return true;
            }
        });
    }

    /**
     * This reports the list index from getDataPosition, not the raw adapter position.
     */
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        if (onItemDragListener != null) {
            onItemDragListener.onItemDragStart(viewHolder, getDataPosition(viewHolder));
        }
    }

    /**
     * The dragged item is moved one neighbor at a time, so the items in between keep their order.
     * For example, moving from 1 to 3 in [A,B,C,D] swaps (1,2) and then (2,3), giving [A,C,D,B].
     */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = getDataPosition(source);
        int to = getDataPosition(target);
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            // This branch moves the item up. For example, moving from 3 to 1 in [A,B,C,D] swaps
            // (3,2) and then (2,1), giving [A,D,B,C]. When from equals to, no swap happens.
            for (int i = from; i > to; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        // The list is reordered before the RecyclerView is told of the single move. This keeps the
        // bound rows in step with mData.
        notifyItemMoved(from, to);
        if (onItemDragListener != null) {
            onItemDragListener.onItemDragMoving(source, from, target, to);
        }
    }

    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        if (onItemDragListener != null) {
            onItemDragListener.onItemDragEnd(viewHolder, getDataPosition(viewHolder));
        }
    }
}

/*
 * RecyclerView whose adapter is wrapped with a refresh-header row at position 0, so the given
 * adapter's rows sit one position further on (a click reported at 1 is the adapter's item 0). The
 * header spans a whole grid row and stays empty: refresh and load-more can be switched, but no
 * caller asks for them, so nothing is pulled or loaded. A scroll listener reports fast scrolling,
 * slow scrolling and the stop to the OnScrollSpeedListener.
 */
package com.vallenia.widget.pdfmanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SuperRecyclerView extends RecyclerView {
    /**
     * Must not match any view type the wrapped adapter returns, or that adapter's rows would be
     * built as the empty header.
     */
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int STATE_END = 0;
    private static final int STATE_SLOW = 1;
    private static final int STATE_FAST = 2;

    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private OnScrollSpeedListener onScrollSpeedListener;
    /**
     * Starts at STATE_END, so an idle state reported before any scrolling is dropped as a repeat.
     */
    private int speedState = STATE_END;
    private final int fastScrollPx;

    public SuperRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The 40 dp threshold converted to pixels, with the cast truncating: at density 2.75 this
        // gives 110 px, at 1.5 it gives 60 px.
        fastScrollPx = (int) (40 * context.getResources().getDisplayMetrics().density);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only the idle state reports the stop; dragging and settling report nothing by
                // themselves.
                if (newState == SCROLL_STATE_IDLE) {
                    report(STATE_END);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // RecyclerView also calls onScrolled with 0,0 after a layout pass. Skipping that
                // case keeps a layout from counting as slow scrolling.
                if (dx != 0 || dy != 0) {
                    // The threshold applies to the movement in a single callback: with a 110 px
                    // threshold, dy 70 counts as slow and dy -120 as fast.
                    report(Math.abs(dx) + Math.abs(dy) > fastScrollPx ? STATE_FAST : STATE_SLOW);
                }
            }
        });
    }

    /**
     * Only changes are forwarded, so a run of fast steps calls scrollFast once. The state is
     * updated even when no listener is set, so a listener added later hears only the next change.
     */
    private void report(int state) {
        if (state == speedState) {
            return;
        }
        speedState = state;
        if (onScrollSpeedListener == null) {
            return;
        }
        if (state == STATE_FAST) {
            onScrollSpeedListener.scrollFast();
        } else if (state == STATE_SLOW) {
            onScrollSpeedListener.scrollSlow();
        } else {
            onScrollSpeedListener.scrollEnd();
        }
    }

    public void setOnScrollSpeedListener(OnScrollSpeedListener onScrollSpeedListener) {
        this.onScrollSpeedListener = onScrollSpeedListener;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The given adapter is wrapped each time it is set, and null passes through. getAdapter
        // therefore returns the wrapper, not the adapter that was passed in.
        super.setAdapter(adapter == null ? null : new WrapAdapter(adapter));
    }

    private static class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;
        private final AdapterDataObserver observer;
        private GridLayoutManager.SpanSizeLookup innerLookup;
        private GridLayoutManager.SpanSizeLookup headerLookup;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            // Copied in the constructor, before any observer is registered, because RecyclerView
            // refuses to change stable ids once observers exist.
            setHasStableIds(adapter.hasStableIds());
            // Forwards the wrapped adapter's change notices with every position moved one place
            // on, past the header: an insert at 0 is reported at 1.
            observer = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    notifyItemRangeChanged(positionStart + 1, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // Reported one item at a time: moving 2 items from 3 to 6 notifies 4→7 and
                    // then 5→8.
                    for (int i = 0; i < itemCount; i++) {
                        notifyItemMoved(fromPosition + 1 + i, toPosition + 1 + i);
                    }
                }
            };
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is always the header; every other position maps to the wrapped adapter's
            // position minus one.
            return position == 0 ? TYPE_REFRESH_HEADER : adapter.getItemViewType(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position == 0 ? NO_ID : adapter.getItemId(position - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                // The header is an empty, full-width View with zero height. The ViewHolder is made
                // as an anonymous subclass because ViewHolder is abstract.
                View header = new View(parent.getContext());
                header.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                return new ViewHolder(header) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The header has nothing to bind. Other rows are bound at their shifted position, so
            // the wrapped adapter sees its own positions.
            if (position > 0) {
                adapter.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (position > 0) {
                adapter.onBindViewHolder(holder, position - 1, payloads);
            }
        }

        @Override
        public int getItemCount() {
            // Always one more than the wrapped adapter, so an empty adapter still gives a list of
            // one row: the header.
            return adapter.getItemCount() + 1;
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            adapter.onAttachedToRecyclerView(recyclerView);
            // The observer is registered only while attached and removed on detach, so changes the
            // wrapped adapter makes meanwhile are not forwarded.
            adapter.registerAdapterDataObserver(observer);
            LayoutManager manager = recyclerView.getLayoutManager();
            // With a grid, the header takes the full span count, and other rows ask the previous
            // lookup with their shifted position: with 3 spans, position 0 gets 3 and position 4
            // gets lookup(3). A layout manager set after attaching is not changed.
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) manager;
                final GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
                innerLookup = lookup;
                headerLookup = new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return position == 0 ? grid.getSpanCount() : lookup.getSpanSize(position - 1);
                    }
                };
                grid.setSpanSizeLookup(headerLookup);
            }
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            adapter.unregisterAdapterDataObserver(observer);
            LayoutManager manager = recyclerView.getLayoutManager();
            // The previous lookup is restored only if the grid still uses the header lookup, so a
            // lookup set by someone else in the meantime is left in place.
            if (manager instanceof GridLayoutManager
                    && ((GridLayoutManager) manager).getSpanSizeLookup() == headerLookup) {
                ((GridLayoutManager) manager).setSpanSizeLookup(innerLookup);
            }
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            // The header is not passed to the wrapped adapter, because that adapter never made it.
            if (holder.getItemViewType() != TYPE_REFRESH_HEADER) {
                adapter.onViewRecycled(holder);
            }
        }
    }
}

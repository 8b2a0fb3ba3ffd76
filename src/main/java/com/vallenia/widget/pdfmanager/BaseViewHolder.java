/*
 * Row holder of SuperBaseAdapter: finds child views once and caches them by id, sets texts, and
 * hands a child click listener this holder so the adapter can tell which row was clicked.
 */
package com.vallenia.widget.pdfmanager;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenia.adapter.SuperBaseAdapter;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, SuperBaseAdapter.OnItemChildClickListener listener) {
        listener.mViewHolder = this;
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}

/*
 * Binds a list to a RecyclerView, with one layout for every row. onCreateViewHolder inflates the
 * layout into a RyBaseHolder. onBindViewHolder attaches a click listener and then calls convert,
 * which subclasses override because the base version does nothing.
 */
package com.belvoro.xym.commom;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list: each row is inflated from layoutResId and filled by convert.
 */
public class RyBaseAdapter<T> extends RecyclerView.Adapter<RyBaseHolder> {

    private int layoutResId;
    private List<T> data;
    private RyBaseHolder.MyItemClickListener itemClickListener;

    public RyBaseAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data;
    }

    public void setItemClickListener(RyBaseHolder.MyItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RyBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RyBaseHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(final RyBaseHolder holder, int position) {
        // The listener is replaced on every bind. It reads getAdapterPosition at tap time, so the
        // position reported stays current after items move, but it is -1 (NO_POSITION) for a row
        // already removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener set after rows are bound still
                // receives their taps.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        // data.get(position) expects the list to match the count last reported to the
        // RecyclerView.
        convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Fills one row; subclasses bind their views here.
     */
    protected void convert(RyBaseHolder holder, T item, int position) {
    }
}

package com.belvoro.xym.commom;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * RecyclerView holder of one RyBaseAdapter row, caching the views found in it.
 */
public class RyBaseHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public RyBaseHolder(View itemView) {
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

    /**
     * A tap on a whole row.
     */
    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }
}

/*
 * Connects ConsumptionDetailFragment's plv field to the pull-to-refresh list with id plv in a view
 * hierarchy. It clears the field again on unbind, so the fragment keeps no reference to destroyed
 * views.
 */
package com.belvoro.xym.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;

public class ConsumptionDetailFragment$$ViewBinder<T extends com.belvoro.xym.fragment.ConsumptionDetailFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.plv, "field 'plv'");
        target.plv = finder.<PullToRefreshListView>castView(view, R.id.plv, "field 'plv'");
    }

    @Override
    public void unbind(T target) {
        target.plv = null;
    }
}

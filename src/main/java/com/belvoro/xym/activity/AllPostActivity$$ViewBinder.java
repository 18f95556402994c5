/*
 * Wires the list view with id plv into AllPostActivity's rijiLv field when the activity binds,
 * failing if the layout lacks it, and sets the field back to null on unbind so the view is no
 * longer held.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;

public class AllPostActivity$$ViewBinder<T extends AllPostActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.plv, "field 'rijiLv'");
        target.rijiLv = finder.castView(view, R.id.plv, "field 'rijiLv'");
    }

    @Override
    public void unbind(T target) {
        target.rijiLv = null;
    }
}

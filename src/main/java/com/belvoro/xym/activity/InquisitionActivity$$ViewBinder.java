/*
 * Binds and releases the single pull-to-refresh list view of InquisitionActivity. bind looks up
 * the required view by its id, casts it and stores it in the activity's field, and unbind sets
 * that field back to null.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;

public class InquisitionActivity$$ViewBinder<T extends InquisitionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.inquisition_plv, "field 'inquisitionPlv'");
    target.inquisitionPlv = (PullToRefreshListView) finder.castView(view, R.id.inquisition_plv, "field 'inquisitionPlv'");
  }

  @Override
  public void unbind(T target) {
    target.inquisitionPlv = null;
  }
}

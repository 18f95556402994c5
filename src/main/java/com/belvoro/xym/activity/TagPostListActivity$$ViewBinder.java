/*
 * Finds the required view with id plv, casts it to PullToRefreshListView and stores it in
 * TagPostListActivity's plv field; unbind sets that field back to null.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;

public class TagPostListActivity$$ViewBinder<T extends TagPostListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.plv, "field 'plv'");
    target.plv = (PullToRefreshListView) finder.castView(view, R.id.plv, "field 'plv'");
  }

  @Override
  public void unbind(T target) {
    target.plv = null;
  }
}

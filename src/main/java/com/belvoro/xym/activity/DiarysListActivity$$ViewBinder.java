/*
 * Connects the pull-to-refresh list of a DiarysListActivity, found by id plv, to its rijiLv field,
 * and releases it. unbind sets the field back to null, which the activity's network callbacks
 * check for.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;

public class DiarysListActivity$$ViewBinder<T extends DiarysListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.plv, "field 'rijiLv'");
    target.rijiLv = finder.<PullToRefreshListView>castView(view, R.id.plv, "field 'rijiLv'");
  }

  @Override
  public void unbind(T target) {
    target.rijiLv = null;
  }
}

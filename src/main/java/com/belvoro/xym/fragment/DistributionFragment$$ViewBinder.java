/*
 * Fills DistributionFragment.plv from the inflated layout on bind and sets it back to null on
 * unbind.
 */
package com.belvoro.xym.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;

public class DistributionFragment$$ViewBinder<T extends DistributionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing plv id makes this lookup throw, naming the quoted field, rather than leaving plv
    // null.
    view = finder.findRequiredView(source, R.id.plv, "field 'plv'");
    target.plv = finder.<PullToRefreshListView>castView(view, R.id.plv, "field 'plv'");
  }

  @Override public void unbind(T target) {
    target.plv = null;
  }
}

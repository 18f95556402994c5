/*
 * Binds and releases the pull-to-refresh list of a MyOrderFragment. bind finds the required view
 * by id and casts it into target.plv, and unbind sets that field back to null.
 */
package com.belvoro.xym.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;

public class MyOrderFragment$$ViewBinder<T extends com.belvoro.xym.fragment.MyOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_order_plv, "field 'plv'");
    target.plv = (PullToRefreshListView) finder.castView(view, R.id.my_order_plv, "field 'plv'");
  }

  @Override public void unbind(T target) {
    target.plv = null;
  }
}

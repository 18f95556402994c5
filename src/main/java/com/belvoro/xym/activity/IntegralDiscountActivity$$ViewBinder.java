/*
 * Binds and releases the single pull-to-refresh list view of IntegralDiscountActivity. bind finds
 * the required view by id, casts it and assigns it to the ngvList field, and unbind sets that
 * field back to null.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;

public class IntegralDiscountActivity$$ViewBinder<T extends IntegralDiscountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.exchange_record_ngv_list, "field 'ngvList'");
    target.ngvList = (PullToRefreshListView) finder.castView(view, R.id.exchange_record_ngv_list, "field 'ngvList'");
  }

  @Override
  public void unbind(T target) {
    target.ngvList = null;
  }
}

/*
 * Binds the select-coupon screen's pull-to-refresh list into the activity's selectCouponPrlv field
 * when the screen is bound, and clears that field again on unbind.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;

public class SelectCouponActivity$$ViewBinder<T extends com.belvoro.xym.activity.SelectCouponActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind if the layout lacks select_coupon_prlv, so a missing view is
    // caught at bind time rather than as a later null.
    view = (View) finder.findRequiredView(source, R.id.select_coupon_prlv, "field 'selectCouponPrlv'");
    target.selectCouponPrlv = (PullToRefreshListView) finder.castView(view, R.id.select_coupon_prlv, "field 'selectCouponPrlv'");
  }

  @Override
  public void unbind(T target) {
    target.selectCouponPrlv = null;
  }
}

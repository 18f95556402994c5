/*
 * ButterKnife binder for VoucherCenterActivity: bind finds the required views coupon_tab and
 * coupon_vp in the source, casts them to the field types and assigns couponTab and couponVp, and
 * unbind sets both fields back to null.
 */
package com.belvoro.xym.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.belvoro.xym.R;

public class VoucherCenterActivity$$ViewBinder<T extends VoucherCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_tab, "field 'couponTab'");
    target.couponTab = finder.castView(view, R.id.coupon_tab, "field 'couponTab'");
    view = finder.findRequiredView(source, R.id.coupon_vp, "field 'couponVp'");
    target.couponVp = finder.castView(view, R.id.coupon_vp, "field 'couponVp'");
  }

  @Override public void unbind(T target) {
    target.couponTab = null;
    target.couponVp = null;
  }
}

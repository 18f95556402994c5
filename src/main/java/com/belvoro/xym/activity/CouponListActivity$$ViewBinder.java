/*
 * Connects the tab strip and view pager of a CouponListActivity by id, then releases them. bind
 * finds each required view in source, casts it and stores it on the target. unbind sets both
 * fields back to null.
 */
package com.belvoro.xym.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.belvoro.xym.R;

public class CouponListActivity$$ViewBinder<T extends CouponListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.coupon_tab, "field 'tab'");
    target.tab = finder.<XTabLayout>castView(view, R.id.coupon_tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.coupon_vp, "field 'vp'");
    target.vp = finder.<ViewPager>castView(view, R.id.coupon_vp, "field 'vp'");
  }

  @Override
  public void unbind(T target) {
    target.tab = null;
    target.vp = null;
  }
}

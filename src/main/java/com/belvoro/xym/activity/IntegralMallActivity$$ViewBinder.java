/*
 * Connects IntegralMallActivity to its inflated layout. bind looks up each id through the Finder,
 * casts the view into the matching activity field, and gives six clickable views a listener that
 * forwards to the single onViewClicked method, which tells them apart by id. unbind clears only
 * the four view fields, so the click listeners stay on their views. bind must run after the layout
 * is in place, because every lookup is required.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

/**
 * Looks up the activity's four views by id and attaches the six onViewClicked handlers.
 * findRequiredView throws if an id is absent from the inflated layout, so each of these ids must
 * exist in activity_integral_mall.
 */
public class IntegralMallActivity$$ViewBinder<T extends IntegralMallActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each castView call casts it to the type of the field
    // it fills, so a layout view of the wrong class fails here, with the field name in the
    // message, rather than at first use.
    View view;
    view = finder.findRequiredView(source, R.id.integral_mall_ngv_zero, "field 'ngvZero'");
    target.ngvZero = finder.castView(view, R.id.integral_mall_ngv_zero, "field 'ngvZero'");
    view = finder.findRequiredView(source, R.id.integral_mall_ngv_discount, "field 'ngvDiscount'");
    target.ngvDiscount = finder.castView(view, R.id.integral_mall_ngv_discount, "field 'ngvDiscount'");
    view = finder.findRequiredView(source, R.id.integral_mall_tv_current, "field 'tvCurrent'");
    target.tvCurrent = finder.castView(view, R.id.integral_mall_tv_current, "field 'tvCurrent'");
    view = finder.findRequiredView(source, R.id.integral_mall_psv, "field 'integralMallPsv'");
    target.integralMallPsv = finder.castView(view, R.id.integral_mall_psv, "field 'integralMallPsv'");
    view = finder.findRequiredView(source, R.id.integral_mall_ll_record_exchange, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled by a post
    // to the main thread, so a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.integral_mall_ll_make_work, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.integral_mall_ll_sign_in, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.integral_mall_ll_more_zero, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.integral_mall_ll_more_discount, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every listener passes the clicked view itself, so a new clickable id needs both a listener
    // here and a case in onViewClicked's switch.
    view = finder.findRequiredView(source, R.id.integral_mall_iv_kefu, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this, integralMallPsv is null, which the request callbacks in the activity check before
   * calling onRefreshComplete.
   */
  @Override
  public void unbind(T target) {
    target.ngvZero = null;
    target.ngvDiscount = null;
    target.tvCurrent = null;
    target.integralMallPsv = null;
  }
}

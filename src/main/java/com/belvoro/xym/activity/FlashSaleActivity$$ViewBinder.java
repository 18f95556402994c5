/*
 * Binds FlashSaleActivity's views for ButterKnife. bind looks up the tab layout and view pager by
 * id and stores them on the target. It then attaches a debouncing click listener to the back
 * button and to the customer-service icon; both forward the clicked view to the target's onClick,
 * which switches on the view id. unbind nulls only the two stored fields.
 */
package com.belvoro.xym.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.androidkun.xtablayout.XTabLayout;
import com.belvoro.xym.R;

public class FlashSaleActivity$$ViewBinder<T extends FlashSaleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flash_sale_tab, "field 'flashSaleTab'");
    target.flashSaleTab = finder.castView(view, R.id.flash_sale_tab, "field 'flashSaleTab'");
    view = finder.findRequiredView(source, R.id.flash_sale_vp, "field 'flashSaleVp'");
    target.flashSaleVp = finder.castView(view, R.id.flash_sale_vp, "field 'flashSaleVp'");
    view = finder.findRequiredView(source, R.id.flash_sale_ibtn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flash_sale_iv_kefu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.flashSaleTab = null;
    target.flashSaleVp = null;
  }
}

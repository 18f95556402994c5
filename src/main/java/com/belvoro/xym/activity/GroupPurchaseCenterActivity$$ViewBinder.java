/*
 * Attaches the activity's views to its fields and its click handler. bind looks up the tab layout
 * and the pager by id, casts each one and stores it on the target. It then gives the back button
 * and the kefu icon debounced listeners that both forward to target.onClick. unbind clears only
 * the two view fields.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class GroupPurchaseCenterActivity$$ViewBinder<T extends GroupPurchaseCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is not in source, so the layout
    // must contain all four ids.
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

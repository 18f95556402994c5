/*
 * Connects PackagesCardDetailActivity to its layout. bind fills the web view and button fields by
 * resource id and routes button clicks to the argument-less onViewClicked; unbind nulls both
 * fields.
 */
package com.belvoro.xym.activity;

import android.view.View;

import com.belvoro.xym.R;

public class PackagesCardDetailActivity$$ViewBinder<T extends com.belvoro.xym.activity.PackagesCardDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.packages_card_detail_wv, "field 'packagesCardDetailWv'");
    target.packagesCardDetailWv = finder.castView(view, R.id.packages_card_detail_wv, "field 'packagesCardDetailWv'");
    // If the id is missing, findRequiredView fails with this description, which names both the
    // field and the method that depend on the id.
    view = finder.findRequiredView(source, R.id.packages_card_detail_btn, "field 'packagesCardDetailBtn' and method 'onViewClicked'");
    target.packagesCardDetailBtn = finder.castView(view, R.id.packages_card_detail_btn, "field 'packagesCardDetailBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    target.packagesCardDetailWv = null;
    target.packagesCardDetailBtn = null;
  }
}

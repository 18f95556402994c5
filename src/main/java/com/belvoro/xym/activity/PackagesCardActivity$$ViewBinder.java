/*
 * Wires PackagesCardActivity's annotated fields and click handler to its inflated layout. bind
 * looks up each view by resource id, casts it into the matching target field, and hooks both tab
 * labels to the target's onViewClicked; unbind clears the three fields.
 */
package com.belvoro.xym.activity;

import android.view.View;

import com.belvoro.xym.R;

public class PackagesCardActivity$$ViewBinder<T extends com.belvoro.xym.activity.PackagesCardActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so renaming
    // an id in the layout means changing the matching binding in the activity.
    view = finder.findRequiredView(source, R.id.plv, "field 'plv'");
    target.plv = finder.castView(view, R.id.plv, "field 'plv'");
    view = finder.findRequiredView(source, R.id.packages_card_tv_card, "field 'packagesCardTvCard' and method 'onViewClicked'");
    target.packagesCardTvCard = finder.castView(view, R.id.packages_card_tv_card, "field 'packagesCardTvCard'");
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on a tab does not
    // start two reloads.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.packages_card_tv_my, "field 'packagesCardTvMy' and method 'onViewClicked'");
    target.packagesCardTvMy = finder.castView(view, R.id.packages_card_tv_my, "field 'packagesCardTvMy'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.plv = null;
    target.packagesCardTvCard = null;
    target.packagesCardTvMy = null;
  }
}

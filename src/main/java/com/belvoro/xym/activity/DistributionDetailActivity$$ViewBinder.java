/*
 * Looks up each of the five required views of a DistributionDetailActivity by resource id, casts
 * it to the field's declared type and stores it in the matching field; unbind later sets the same
 * fields back to null. findRequiredView fails with the quoted field description when an id is
 * missing from the layout, so the layout and this field list must change together.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class DistributionDetailActivity$$ViewBinder<T extends com.belvoro.xym.activity.DistributionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.distribution_tv_total, "field 'distributionTvTotal'");
    target.distributionTvTotal = finder.castView(view, R.id.distribution_tv_total, "field 'distributionTvTotal'");
    view = finder.findRequiredView(source, R.id.distribution_tv_used, "field 'distributionTvUsed'");
    target.distributionTvUsed = finder.castView(view, R.id.distribution_tv_used, "field 'distributionTvUsed'");
    view = finder.findRequiredView(source, R.id.distribution_tv_not_use, "field 'distributionTvNotUse'");
    target.distributionTvNotUse = finder.castView(view, R.id.distribution_tv_not_use, "field 'distributionTvNotUse'");
    view = finder.findRequiredView(source, R.id.distribution_tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.distribution_tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.distribution_vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.distribution_vp, "field 'vp'");
  }

  /**
   * Clears every field that bind assigned, so the activity keeps no view references after
   * unbinding; a field added to bind must be cleared here too.
   */
  @Override public void unbind(T target) {
    target.distributionTvTotal = null;
    target.distributionTvUsed = null;
    target.distributionTvNotUse = null;
    target.tab = null;
    target.vp = null;
  }
}

/*
 * Binds the ten header and list views of AllProjectsActivity's layout into its fields, and wires
 * five clickable views to its single onClick(View), which tells them apart by view id. Binding
 * needs the layout to be in place already. Unbinding clears the fields but leaves the click
 * listeners on the views.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class AllProjectsActivity$$ViewBinder<T extends AllProjectsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup; each view found is either cast into a field or
    // given a listener, never both.
    View view;
    // findRequiredView fails when the id is absent from the layout, and castView fails when the
    // view is not the field's type; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.all_projects_tv_bespoke, "field 'allProjectsTvBespoke'");
    target.allProjectsTvBespoke = finder.castView(view, R.id.all_projects_tv_bespoke, "field 'allProjectsTvBespoke'");
    view = finder.findRequiredView(source, R.id.all_projects_iv_bespoke, "field 'allProjectsIvBespoke'");
    target.allProjectsIvBespoke = finder.castView(view, R.id.all_projects_iv_bespoke, "field 'allProjectsIvBespoke'");
    view = finder.findRequiredView(source, R.id.all_projects_tv_price, "field 'allProjectsTvPrice'");
    target.allProjectsTvPrice = finder.castView(view, R.id.all_projects_tv_price, "field 'allProjectsTvPrice'");
    view = finder.findRequiredView(source, R.id.all_projects_iv_price, "field 'allProjectsIvPrice'");
    target.allProjectsIvPrice = finder.castView(view, R.id.all_projects_iv_price, "field 'allProjectsIvPrice'");
    view = finder.findRequiredView(source, R.id.all_projects_tv_score, "field 'allProjectsTvScore'");
    target.allProjectsTvScore = finder.castView(view, R.id.all_projects_tv_score, "field 'allProjectsTvScore'");
    view = finder.findRequiredView(source, R.id.all_projects_iv_score, "field 'allProjectsIvScore'");
    target.allProjectsIvScore = finder.castView(view, R.id.all_projects_iv_score, "field 'allProjectsIvScore'");
    view = finder.findRequiredView(source, R.id.all_projects_tv_screen, "field 'allProjectsTvScreen'");
    target.allProjectsTvScreen = finder.castView(view, R.id.all_projects_tv_screen, "field 'allProjectsTvScreen'");
    view = finder.findRequiredView(source, R.id.all_projects_iv_screen, "field 'allProjectsIvScreen'");
    target.allProjectsIvScreen = finder.castView(view, R.id.all_projects_iv_screen, "field 'allProjectsIvScreen'");
    view = finder.findRequiredView(source, R.id.all_projects_ll_filter, "field 'allProjectsLlFilter'");
    target.allProjectsLlFilter = finder.castView(view, R.id.all_projects_ll_filter, "field 'allProjectsLlFilter'");
    view = finder.findRequiredView(source, R.id.all_projects_prlv, "field 'allProjectsPrlv'");
    target.allProjectsPrlv = finder.castView(view, R.id.all_projects_prlv, "field 'allProjectsPrlv'");
    // The four sort and filter row containers are not kept as fields. They only forward taps,
    // while onClick updates the text and arrow views inside them, which are fields.
    view = finder.findRequiredView(source, R.id.all_projects_ll_bespoke, "method 'onClick'");
    // DebouncingOnClickListener ignores taps that arrive before it re-enables itself after the
    // previous tap has run, so a quick double tap reaches onClick once and starts one request.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.all_projects_ll_price, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.all_projects_ll_score, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.all_projects_ll_screen, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The customer-service icon shares onClick with the rows; onClick branches on the id of the
    // view passed as p0.
    view = finder.findRequiredView(source, R.id.all_projects_iv_kefu, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are nulled, so the views can be released with the activity; nothing here
   * removes the listeners set in bind.
   */
  @Override public void unbind(T target) {
    target.allProjectsTvBespoke = null;
    target.allProjectsIvBespoke = null;
    target.allProjectsTvPrice = null;
    target.allProjectsIvPrice = null;
    target.allProjectsTvScore = null;
    target.allProjectsIvScore = null;
    target.allProjectsTvScreen = null;
    target.allProjectsIvScreen = null;
    target.allProjectsLlFilter = null;
    target.allProjectsPrlv = null;
  }
}

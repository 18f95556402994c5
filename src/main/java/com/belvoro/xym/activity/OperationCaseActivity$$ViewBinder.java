/*
 * Finds the required tab layout and view pager by their common ids and stores them in the
 * operation-case screen's fields; unbind clears both fields.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class OperationCaseActivity$$ViewBinder<T extends com.belvoro.xym.activity.OperationCaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_tab, "field 'commonTab'");
    target.commonTab = finder.castView(view, R.id.common_tab, "field 'commonTab'");
    view = finder.findRequiredView(source, R.id.common_vp, "field 'commonVp'");
    target.commonVp = finder.castView(view, R.id.common_vp, "field 'commonVp'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null lets the views be collected even if the activity object lingers.
    target.commonTab = null;
    target.commonVp = null;
  }
}

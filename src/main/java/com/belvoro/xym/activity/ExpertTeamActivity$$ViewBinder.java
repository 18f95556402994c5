/*
 * Assigns ExpertTeamActivity's shared tab bar and view pager from the required views with the
 * common ids, failing with the quoted field description if either is absent, and nulls both in
 * unbind.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class ExpertTeamActivity$$ViewBinder<T extends com.belvoro.xym.activity.ExpertTeamActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_tab, "field 'commonTab'");
    target.commonTab = finder.castView(view, R.id.common_tab, "field 'commonTab'");
    view = finder.findRequiredView(source, R.id.common_vp, "field 'commonVp'");
    target.commonVp = finder.castView(view, R.id.common_vp, "field 'commonVp'");
  }

  @Override public void unbind(T target) {
    target.commonTab = null;
    target.commonVp = null;
  }
}

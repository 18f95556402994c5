/*
 * Binds the pull-to-refresh list from the activity's layout into allEvaluatePrlv, and sets that
 * field back to null on unbind.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;

public class AllEvaluateActivity$$ViewBinder<T extends com.belvoro.xym.activity.AllEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks this id, binding fails with an error that names the field.
    view = finder.findRequiredView(source, R.id.all_evaluate_prlv, "field 'allEvaluatePrlv'");
    target.allEvaluatePrlv = (PullToRefreshListView) finder.castView(view, R.id.all_evaluate_prlv, "field 'allEvaluatePrlv'");
  }

  @Override
  public void unbind(T target) {
    target.allEvaluatePrlv = null;
  }
}

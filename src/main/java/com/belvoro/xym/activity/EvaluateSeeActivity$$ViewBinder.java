/*
 * Assigns EvaluateSeeActivity's list and publish text view from the required views with those ids
 * and nulls both in unbind; a missing id makes findRequiredView fail with the quoted field
 * description.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class EvaluateSeeActivity$$ViewBinder<T extends com.belvoro.xym.activity.EvaluateSeeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.evaluate_nlv, "field 'evaluateNlv'");
    target.evaluateNlv = finder.castView(view, R.id.evaluate_nlv, "field 'evaluateNlv'");
    view = finder.findRequiredView(source, R.id.evaluate_tv_publish, "field 'evaluateTvPublish'");
    target.evaluateTvPublish = finder.castView(view, R.id.evaluate_tv_publish, "field 'evaluateTvPublish'");
  }

  @Override public void unbind(T target) {
    target.evaluateNlv = null;
    target.evaluateTvPublish = null;
  }
}

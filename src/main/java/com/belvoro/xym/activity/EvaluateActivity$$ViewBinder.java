/*
 * Binds EvaluateActivity's two views for the ButterKnife runtime: bind stores the review list and
 * the publish button in the target's fields and sends the button's clicks to onViewClicked, and
 * unbind clears both fields.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class EvaluateActivity$$ViewBinder<T extends EvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source, so the layout must contain both
    // ids; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.evaluate_nlv, "field 'evaluateNlv'");
    target.evaluateNlv = finder.castView(view, R.id.evaluate_nlv, "field 'evaluateNlv'");
    view = finder.findRequiredView(source, R.id.evaluate_tv_publish, "field 'evaluateTvPublish' and method 'onViewClicked'");
    target.evaluateTvPublish = finder.castView(view, R.id.evaluate_tv_publish, "field 'evaluateTvPublish'");
    // Clicks go through ButterKnife's debouncing listener, which drops a click that arrives while
    // a previous one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.evaluateNlv = null;
    target.evaluateTvPublish = null;
  }
}

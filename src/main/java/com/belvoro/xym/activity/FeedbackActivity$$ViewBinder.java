/*
 * Connects FeedbackActivity's layout to its fields and submit handler for ButterKnife. bind looks
 * up the content EditText and the grid view by id and stores them on the target. It then gives the
 * submit view a debouncing click listener that calls the target's onClick. unbind clears only the
 * two stored fields.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;
import com.belvoro.xym.view.NestingGridView;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedback_et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.feedback_et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.feedback_gv, "field 'feedbackGv'");
    target.feedbackGv = finder.castView(view, R.id.feedback_gv, "field 'feedbackGv'");
    // The submit view only gets a listener and is never stored, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.feedback_tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etContent = null;
    target.feedbackGv = null;
  }
}

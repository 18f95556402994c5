/*
 * Routes clicks on the success button, debounced, to PaySuccessActivity.onViewClicked. No field is
 * stored, so unbind has nothing to clear.
 */
package com.belvoro.xym.activity;

import android.view.View;

import com.belvoro.xym.R;

public class PaySuccessActivity$$ViewBinder<T extends com.belvoro.xym.activity.PaySuccessActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with this description if the layout has no success_btn.
    view = finder.findRequiredView(source, R.id.success_btn, "method 'onViewClicked'");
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
  }
}

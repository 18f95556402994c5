/*
 * Binds PaySettingActivity's password label by resource id and sends its clicks, debounced, to
 * onViewClicked. unbind clears the field.
 */
package com.belvoro.xym.activity;

import android.view.View;

import com.belvoro.xym.R;

public class PaySettingActivity$$ViewBinder<T extends com.belvoro.xym.activity.PaySettingActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with this description if the layout lacks the id, since the label is both a bound
    // field and the click target.
    view = finder.findRequiredView(source, R.id.pay_setting_tv_set, "field 'paySettingTvSet' and method 'onViewClicked'");
    target.paySettingTvSet = finder.castView(view, R.id.pay_setting_tv_set, "field 'paySettingTvSet'");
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
    target.paySettingTvSet = null;
  }
}

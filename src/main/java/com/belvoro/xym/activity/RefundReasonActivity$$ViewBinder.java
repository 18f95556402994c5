/*
 * Connects RefundReasonActivity's list field to refund_reason_lv in the given source, throwing
 * from findRequiredView if the view is missing, and clears the field again in unbind.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class RefundReasonActivity$$ViewBinder<T extends com.belvoro.xym.activity.RefundReasonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refund_reason_lv, "field 'refundReasonLv'");
    target.refundReasonLv = finder.castView(view, R.id.refund_reason_lv, "field 'refundReasonLv'");
  }

  @Override
  public void unbind(T target) {
    target.refundReasonLv = null;
  }
}

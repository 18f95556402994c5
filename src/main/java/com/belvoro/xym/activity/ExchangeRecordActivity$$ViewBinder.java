/*
 * Assigns ExchangeRecordActivity's pull-to-refresh list from the required view with that id,
 * failing with the quoted description if it is absent, and nulls it in unbind.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class ExchangeRecordActivity$$ViewBinder<T extends com.belvoro.xym.activity.ExchangeRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.exchange_record_ngv_list, "field 'ngvList'");
    target.ngvList = finder.castView(view, R.id.exchange_record_ngv_list, "field 'ngvList'");
  }

  @Override public void unbind(T target) {
    target.ngvList = null;
  }
}

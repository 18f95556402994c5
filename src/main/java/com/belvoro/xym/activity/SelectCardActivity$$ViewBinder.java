/*
 * Binds SelectCardActivity's pull-to-refresh list and support icon by id, hooks a debounced click
 * on the icon to the target's no-argument onClick, and nulls both fields on unbind.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class SelectCardActivity$$ViewBinder<T extends SelectCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_card_plv, "field 'selectCardPlv'");
    target.selectCardPlv = finder.castView(view, R.id.select_card_plv, "field 'selectCardPlv'");
    // The description names both the field and the method and is used in the failure message if
    // the id is missing.
    view = finder.findRequiredView(source, R.id.select_card_iv_kefu, "field 'selectCardIvKefu' and method 'onClick'");
    target.selectCardIvKefu = finder.castView(view, R.id.select_card_iv_kefu, "field 'selectCardIvKefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.selectCardPlv = null;
    target.selectCardIvKefu = null;
  }
}

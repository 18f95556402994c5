/*
 * Looks up the required view with id plv in the source and stores it in the activity's plv field,
 * and unbind sets that field back to null.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class MyPostActivity$$ViewBinder<T extends com.belvoro.xym.activity.MyPostActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.plv, "field 'plv'");
    target.plv = finder.castView(view, R.id.plv, "field 'plv'");
  }

  @Override
  public void unbind(T target) {
    target.plv = null;
  }
}

/*
 * Binds a right-category row's title and its tag flow layout into RightAdapter's two fields,
 * failing when either id is missing or has the wrong type; unbind nulls both. Each call overwrites
 * the fields, so they point at the last row bound.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class AllProjectsActivity$RightAdapter$$ViewBinder<T extends AllProjectsActivity.RightAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_right_tv_title, "field 'itemRightTvTitle'");
    target.itemRightTvTitle = finder.castView(view, R.id.item_right_tv_title, "field 'itemRightTvTitle'");
    view = finder.findRequiredView(source, R.id.item_right_fl, "field 'fl'");
    target.fl = finder.castView(view, R.id.item_right_fl, "field 'fl'");
  }

  @Override public void unbind(T target) {
    target.itemRightTvTitle = null;
    target.fl = null;
  }
}

/*
 * Binds the title view of each left-category row into LeftAdapter's tvTitle, failing if the row
 * lacks that id or it is not the field's type; unbind nulls it again.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class AllProjectsActivity$LeftAdapter$$ViewBinder<T extends AllProjectsActivity.LeftAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_all_projects_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.item_all_projects_tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
  }
}

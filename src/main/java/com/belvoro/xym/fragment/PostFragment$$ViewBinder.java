/*
 * Connects PostFragment to its layout: bind finds the view with id riji_lv, casts it to
 * NestingListView and assigns rijiLv, and unbind sets that field back to null.
 */
package com.belvoro.xym.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.view.NestingListView;

public class PostFragment$$ViewBinder<T extends PostFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.riji_lv, "field 'rijiLv'");
    target.rijiLv = (NestingListView) finder.castView(view, R.id.riji_lv, "field 'rijiLv'");
  }

  @Override
  public void unbind(T target) {
    target.rijiLv = null;
  }
}

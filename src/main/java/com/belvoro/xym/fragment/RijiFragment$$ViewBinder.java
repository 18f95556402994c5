/*
 * Finds the view with id riji_lv in the source and casts it into the fragment's rijiLv field on
 * bind, then sets that field back to null on unbind.
 */
package com.belvoro.xym.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.view.NestingListView;

public class RijiFragment$$ViewBinder<T extends RijiFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.riji_lv, "field 'rijiLv'");
    target.rijiLv = finder.castView(view, R.id.riji_lv, "field 'rijiLv'");
  }

  @Override public void unbind(T target) {
    target.rijiLv = null;
  }
}

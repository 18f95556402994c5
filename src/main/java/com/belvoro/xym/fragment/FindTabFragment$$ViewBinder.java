/*
 * Binding helper for FindTabFragment: bind looks up the required list view by its id in the source
 * and casts it into the fragment's field, and unbind sets that field back to null.
 */
package com.belvoro.xym.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.view.NestingListView;

public class FindTabFragment$$ViewBinder<T extends com.belvoro.xym.fragment.FindTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_find_tab_lv, "field 'fragmentFindTabLv'");
    target.fragmentFindTabLv = finder.<NestingListView>castView(view, R.id.fragment_find_tab_lv, "field 'fragmentFindTabLv'");
  }

  @Override
  public void unbind(T target) {
    target.fragmentFindTabLv = null;
  }
}

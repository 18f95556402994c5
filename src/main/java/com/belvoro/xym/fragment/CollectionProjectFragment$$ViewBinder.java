/*
 * Connects CollectionProjectFragment to its layout: bind finds the required pull-to-refresh list
 * by id, casts it into the fragment's collectionPlv field, and unbind clears that field again.
 */
package com.belvoro.xym.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;

public class CollectionProjectFragment$$ViewBinder<T extends CollectionProjectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id, so the
    // field is never left unset after bind.
    view = finder.findRequiredView(source, R.id.collection_project_plv, "field 'collectionPlv'");
    target.collectionPlv = (PullToRefreshListView) finder.castView(view, R.id.collection_project_plv, "field 'collectionPlv'");
  }

  @Override
  public void unbind(T target) {
    // The fragment's network callbacks check this field for null, so clearing it here tells them
    // the view is gone.
    target.collectionPlv = null;
  }
}

/*
 * Binds a CollectionDiaryFragment's pull-to-refresh list by looking up the view with id
 * collection_diary_plv and storing it in the target's collectionPlv field, and unbind sets that
 * field back to null.
 */
package com.belvoro.xym.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;

public class CollectionDiaryFragment$$ViewBinder<T extends CollectionDiaryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is used in the error that is raised when the required view is
    // not found.
    view = finder.findRequiredView(source, R.id.collection_diary_plv, "field 'collectionPlv'");
    target.collectionPlv = finder.castView(view, R.id.collection_diary_plv, "field 'collectionPlv'");
  }

  @Override public void unbind(T target) {
    target.collectionPlv = null;
  }
}

/*
 * Hooks the plv list view from the inflated notice layout into NoticeFragment's plv field on bind,
 * and clears that field on unbind.
 */
package com.belvoro.xym.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;

public class NoticeFragment$$ViewBinder<T extends com.belvoro.xym.fragment.NoticeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.plv, "field 'plv'");
    target.plv = finder.castView(view, R.id.plv, "field 'plv'");
  }

  @Override
  public void unbind(T target) {
    target.plv = null;
  }
}

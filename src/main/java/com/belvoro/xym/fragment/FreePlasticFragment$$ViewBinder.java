/*
 * Binding helper for FreePlasticFragment: bind finds the required pull-to-refresh list by its id
 * in the source and casts it into the fragment's field, and unbind sets that field back to null.
 */
package com.belvoro.xym.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;

public class FreePlasticFragment$$ViewBinder<T extends com.belvoro.xym.fragment.FreePlasticFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flash_sale_prlv, "field 'flashSalePrlv'");
    target.flashSalePrlv = finder.<PullToRefreshListView>castView(view, R.id.flash_sale_prlv, "field 'flashSalePrlv'");
  }

  @Override
  public void unbind(T target) {
    target.flashSalePrlv = null;
  }
}

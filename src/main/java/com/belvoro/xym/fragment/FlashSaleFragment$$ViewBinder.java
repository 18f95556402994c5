/*
 * Wires the pull-to-refresh list in the inflated layout to the fragment's field on bind, and
 * clears that field on unbind.
 */
package com.belvoro.xym.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;

public class FlashSaleFragment$$ViewBinder<T extends FlashSaleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id, so the layout must contain this list.
    view = finder.findRequiredView(source, R.id.flash_sale_prlv, "field 'flashSalePrlv'");
    target.flashSalePrlv = finder.<PullToRefreshListView>castView(view, R.id.flash_sale_prlv, "field 'flashSalePrlv'");
  }

  @Override
  public void unbind(T target) {
    target.flashSalePrlv = null;
  }
}

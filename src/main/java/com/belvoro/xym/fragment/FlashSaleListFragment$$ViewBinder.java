/*
 * Binding helper for FlashSaleListFragment: bind finds the tab strip and the view pager by their
 * ids in the source, both required, and casts each into the fragment's matching field. unbind sets
 * both fields back to null, which the fragment's network callback checks before it touches the
 * views.
 */
package com.belvoro.xym.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.belvoro.xym.R;

public class FlashSaleListFragment$$ViewBinder<T extends com.belvoro.xym.fragment.FlashSaleListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flash_sale_list_tab, "field 'flashSaleTab'");
    target.flashSaleTab = finder.<XTabLayout>castView(view, R.id.flash_sale_list_tab, "field 'flashSaleTab'");
    view = finder.findRequiredView(source, R.id.flash_sale_list_vp, "field 'flashSaleVp'");
    target.flashSaleVp = finder.<ViewPager>castView(view, R.id.flash_sale_list_vp, "field 'flashSaleVp'");
  }

  @Override
  public void unbind(T target) {
    target.flashSaleTab = null;
    target.flashSaleVp = null;
  }
}

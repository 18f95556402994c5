/*
 * Binds ShopFragment's title bar, tab strip, pager and service icon from the given source, and
 * routes clicks on the service icon and the search row to the fragment's onClick. bind fills the
 * fields and attaches listeners. unbind clears only the four fields, so the listeners stay on the
 * views.
 */
package com.belvoro.xym.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.androidkun.xtablayout.XTabLayout;
import com.belvoro.xym.R;

public class ShopFragment$$ViewBinder<T extends ShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error when the id is absent, and the description string names
    // the field in that message.
    view = finder.findRequiredView(source, R.id.shop_xTablayout, "field 'shopXTablayout'");
    target.shopXTablayout = finder.castView(view, R.id.shop_xTablayout, "field 'shopXTablayout'");
    view = finder.findRequiredView(source, R.id.shop_vp, "field 'shopVp'");
    target.shopVp = finder.castView(view, R.id.shop_vp, "field 'shopVp'");
    view = finder.findRequiredView(source, R.id.shop_rl_title, "field 'shopRlTitle'");
    target.shopRlTitle = finder.castView(view, R.id.shop_rl_title, "field 'shopRlTitle'");
    // One view serves as both a field and a click source, so the description names both.
    view = finder.findRequiredView(source, R.id.shop_iv_service, "field 'shopIvService' and method 'onClick'");
    target.shopIvService = finder.castView(view, R.id.shop_iv_service, "field 'shopIvService'");
    // The debouncing listener ignores further clicks that follow quickly, so a double tap runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The search row is not kept in a field; only its click listener is attached.
    view = finder.findRequiredView(source, R.id.shop_ll_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.shopXTablayout = null;
    target.shopVp = null;
    target.shopRlTitle = null;
    target.shopIvService = null;
  }
}

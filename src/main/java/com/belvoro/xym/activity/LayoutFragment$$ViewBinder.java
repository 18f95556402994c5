/*
 * Connects the home screen's nine views to the fragment's fields. bind finds each view by id in
 * the source, casts it to the field's type and stores it. unbind sets all nine fields back to
 * null. The fragment depends on bind finishing before it builds its tabs, because that step uses
 * the view pager and tab layout set here. No click listeners are attached, so unbinding only
 * clears references.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class LayoutFragment$$ViewBinder<T extends com.belvoro.xym.activity.LayoutFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup throws if its id is missing from the inflated layout, and the quoted text names
    // the field in the error.
    view = finder.findRequiredView(source, R.id.imageView_banner, "field 'imageViewBanner'");
    target.imageViewBanner = finder.castView(view, R.id.imageView_banner, "field 'imageViewBanner'");
    view = finder.findRequiredView(source, R.id.gridView_brand, "field 'gridViewBrand'");
    target.gridViewBrand = finder.castView(view, R.id.gridView_brand, "field 'gridViewBrand'");
    view = finder.findRequiredView(source, R.id.gridView_shops, "field 'gridViewShops'");
    target.gridViewShops = finder.castView(view, R.id.gridView_shops, "field 'gridViewShops'");
    view = finder.findRequiredView(source, R.id.home_iv_search, "field 'homeIvSearch'");
    target.homeIvSearch = finder.castView(view, R.id.home_iv_search, "field 'homeIvSearch'");
    view = finder.findRequiredView(source, R.id.home_tv_search, "field 'homeTvSearch'");
    target.homeTvSearch = finder.castView(view, R.id.home_tv_search, "field 'homeTvSearch'");
    view = finder.findRequiredView(source, R.id.home_ll_title, "field 'homeLlTitle'");
    target.homeLlTitle = finder.castView(view, R.id.home_ll_title, "field 'homeLlTitle'");
    // The cast goes to the field's declared Toolbar type, so a view of another class under this id
    // fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tabLayout_brand, "field 'tabLayoutBrand'");
    target.tabLayoutBrand = finder.castView(view, R.id.tabLayout_brand, "field 'tabLayoutBrand'");
    view = finder.findRequiredView(source, R.id.viewpager_brand, "field 'viewpagerBrand'");
    target.viewpagerBrand = finder.castView(view, R.id.viewpager_brand, "field 'viewpagerBrand'");
  }

  @Override
  public void unbind(T target) {
    // All nine fields are cleared, so the fragment must not touch them after onDestroyView.
    target.imageViewBanner = null;
    target.gridViewBrand = null;
    target.gridViewShops = null;
    target.homeIvSearch = null;
    target.homeTvSearch = null;
    target.homeLlTitle = null;
    target.toolbar = null;
    target.tabLayoutBrand = null;
    target.viewpagerBrand = null;
  }
}

/*
 * Fills PackagesCardAdapter's ten view fields from one row's layout and clears them again. bind
 * looks up each id in source through the finder, which requires the view to exist and casts it to
 * the field's type, passing the field name for error messages. unbind sets the same ten fields to
 * null. The adapter calls ButterKnife.bind on every row it converts, so after each call the fields
 * hold that row's views.
 */
package com.belvoro.xym.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class PackagesCardAdapter$$ViewBinder<T extends PackagesCardAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.itemPackagesTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_packages_tv_name, "field 'itemPackagesTvName'"), R.id.item_packages_tv_name, "field 'itemPackagesTvName'");
    target.itemPackagesTv1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_packages_tv1, "field 'itemPackagesTv1'"), R.id.item_packages_tv1, "field 'itemPackagesTv1'");
    target.itemPackagesTv2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_packages_tv2, "field 'itemPackagesTv2'"), R.id.item_packages_tv2, "field 'itemPackagesTv2'");
    target.itemPackagesTv3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_packages_tv3, "field 'itemPackagesTv3'"), R.id.item_packages_tv3, "field 'itemPackagesTv3'");
    target.itemPackagesTv4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_packages_tv4, "field 'itemPackagesTv4'"), R.id.item_packages_tv4, "field 'itemPackagesTv4'");
    target.itemPackagesTvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_packages_tv_price, "field 'itemPackagesTvPrice'"), R.id.item_packages_tv_price, "field 'itemPackagesTvPrice'");
    target.itemPackagesCardTvOldPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_packages_card_tv_old_price, "field 'itemPackagesCardTvOldPrice'"), R.id.item_packages_card_tv_old_price, "field 'itemPackagesCardTvOldPrice'");
    target.itemPackagesCardTvBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_packages_card_tv_btn, "field 'itemPackagesCardTvBtn'"), R.id.item_packages_card_tv_btn, "field 'itemPackagesCardTvBtn'");
    target.llCardBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ll_card_bg, "field 'llCardBg'"), R.id.ll_card_bg, "field 'llCardBg'");
    target.item_packages_fl = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_packages_fl, "field 'item_packages_fl'"), R.id.item_packages_fl, "field 'item_packages_fl'");
  }

  @Override
  public void unbind(T target) {
    target.itemPackagesTvName = null;
    target.itemPackagesTv1 = null;
    target.itemPackagesTv2 = null;
    target.itemPackagesTv3 = null;
    target.itemPackagesTv4 = null;
    target.itemPackagesTvPrice = null;
    target.itemPackagesCardTvOldPrice = null;
    target.itemPackagesCardTvBtn = null;
    target.llCardBg = null;
    target.item_packages_fl = null;
  }
}

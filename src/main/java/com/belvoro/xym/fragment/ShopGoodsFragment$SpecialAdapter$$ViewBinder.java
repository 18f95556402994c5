/*
 * Binds the four views of one special-activity row to the fields of SpecialAdapter by id, and
 * clears them again in unbind, for the ButterKnife.bind(adapter, rowView) call made on each row.
 */
package com.belvoro.xym.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class ShopGoodsFragment$SpecialAdapter$$ViewBinder<T extends com.belvoro.xym.fragment.ShopGoodsFragment.SpecialAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_special_tv_title, "field 'itemSpecialTvTitle'");
    target.itemSpecialTvTitle = finder.castView(view, R.id.item_special_tv_title, "field 'itemSpecialTvTitle'");
    view = finder.findRequiredView(source, R.id.item_special_tv_shape, "field 'itemSpecialTvShape'");
    target.itemSpecialTvShape = finder.castView(view, R.id.item_special_tv_shape, "field 'itemSpecialTvShape'");
    view = finder.findRequiredView(source, R.id.item_special_iv_shape, "field 'itemSpecialIvShape'");
    target.itemSpecialIvShape = finder.castView(view, R.id.item_special_iv_shape, "field 'itemSpecialIvShape'");
    view = finder.findRequiredView(source, R.id.item_special_rv_shape, "field 'itemSpecialRvShape'");
    target.itemSpecialRvShape = finder.castView(view, R.id.item_special_rv_shape, "field 'itemSpecialRvShape'");
  }

  /**
   * Only the fields are nulled; the row views themselves are left untouched.
   */
  @Override
  public void unbind(T target) {
    target.itemSpecialTvTitle = null;
    target.itemSpecialTvShape = null;
    target.itemSpecialIvShape = null;
    target.itemSpecialRvShape = null;
  }
}

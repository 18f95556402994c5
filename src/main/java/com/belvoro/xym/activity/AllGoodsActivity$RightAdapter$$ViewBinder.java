/*
 * Binds a second-level row's title TextView and TagFlowLayout into RightAdapter's fields.
 * RightAdapter.convert binds again for each row, so both fields refer to the row currently being
 * converted, and unbind nulls them.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class AllGoodsActivity$RightAdapter$$ViewBinder<T extends com.belvoro.xym.activity.AllGoodsActivity.RightAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_right_tv_title, "field 'itemRightTvTitle'");
    target.itemRightTvTitle = finder.castView(view, R.id.item_right_tv_title, "field 'itemRightTvTitle'");
    view = finder.findRequiredView(source, R.id.item_right_fl, "field 'fl'");
    target.fl = finder.castView(view, R.id.item_right_fl, "field 'fl'");
  }

  @Override
  public void unbind(T target) {
    target.itemRightTvTitle = null;
    target.fl = null;
  }
}

/*
 * Binds the left category row's title TextView into LeftAdapter's own field. LeftAdapter.convert
 * calls this for every row, so tvTitle points at the row being converted, and unbind clears it.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class AllGoodsActivity$LeftAdapter$$ViewBinder<T extends com.belvoro.xym.activity.AllGoodsActivity.LeftAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_all_projects_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.item_all_projects_tv_title, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
  }
}

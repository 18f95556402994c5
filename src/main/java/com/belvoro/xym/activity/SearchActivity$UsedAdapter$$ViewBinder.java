/*
 * Points UsedAdapter's tvUsed field at the item_tv_used view in the given source, and clears that
 * field in unbind; UsedAdapter.convert calls bind again for each row.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class SearchActivity$UsedAdapter$$ViewBinder<T extends SearchActivity.UsedAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvUsed = finder.castView((View) finder.findRequiredView(source, R.id.item_tv_used, "field 'tvUsed'"), R.id.item_tv_used, "field 'tvUsed'");
  }

  @Override public void unbind(T target) {
    target.tvUsed = null;
  }
}

/*
 * Points HistoryAdapter's tvHotHistory field at the item_tv_hot_history view found in the given
 * source, and clears that field in unbind; convert calls bind again for every row it fills.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class SearchActivity$HistoryAdapter$$ViewBinder<T extends SearchActivity.HistoryAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvHotHistory = finder.castView((View) finder.findRequiredView(source, R.id.item_tv_hot_history, "field 'tvHotHistory'"), R.id.item_tv_hot_history, "field 'tvHotHistory'");
  }

  @Override public void unbind(T target) {
    target.tvHotHistory = null;
  }
}

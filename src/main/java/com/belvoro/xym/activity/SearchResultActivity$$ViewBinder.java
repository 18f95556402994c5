/*
 * Wires SearchResultActivity's views and click handler. bind looks up each required view by id in
 * the source and casts it into the target's field. For the cancel text, the tab and the clear icon
 * it also attaches a listener that forwards to onViewClicked. unbind nulls the same five fields so
 * the activity no longer holds the views.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // contain all five views.
    view = finder.findRequiredView(source, R.id.search_result_edt_key, "field 'edtKey'");
    target.edtKey = finder.castView(view, R.id.search_result_edt_key, "field 'edtKey'");
    view = finder.findRequiredView(source, R.id.search_result_tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.search_result_tv_cancel, "field 'tvCancel'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending, then passes the view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_result_tab, "field 'searchResultTab' and method 'onViewClicked'");
    target.searchResultTab = finder.castView(view, R.id.search_result_tab, "field 'searchResultTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_result_vp, "field 'searchResultVp'");
    target.searchResultVp = finder.castView(view, R.id.search_result_vp, "field 'searchResultVp'");
    view = finder.findRequiredView(source, R.id.search_result_iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = finder.castView(view, R.id.search_result_iv_clear, "field 'ivClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.edtKey = null;
    target.tvCancel = null;
    target.searchResultTab = null;
    target.searchResultVp = null;
    target.ivClear = null;
  }
}

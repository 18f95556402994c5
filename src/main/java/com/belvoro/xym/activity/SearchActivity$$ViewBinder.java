/*
 * Connects SearchActivity's views to its fields and its click handler through ButterKnife. bind
 * looks up each required view by resource id in the source, casts it to the field's type and
 * assigns it, then attaches click listeners that all forward to onViewClicked. unbind later clears
 * the same field references. bind must run only after the layout holding these ids is in place,
 * because a required view that is not found makes the finder fail with the description string
 * given next to it.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the finder's error message when the view is missing
    // or has the wrong type.
    target.searchEdtKey = finder.castView((View) finder.findRequiredView(source, R.id.search_edt_key, "field 'searchEdtKey'"), R.id.search_edt_key, "field 'searchEdtKey'");
    target.ngvHot = finder.castView((View) finder.findRequiredView(source, R.id.search_ngv_hot, "field 'ngvHot'"), R.id.search_ngv_hot, "field 'ngvHot'");
    target.ngvHistory = finder.castView((View) finder.findRequiredView(source, R.id.search_ngv_history, "field 'ngvHistory'"), R.id.search_ngv_history, "field 'ngvHistory'");
    target.ngvUsed = finder.castView((View) finder.findRequiredView(source, R.id.search_ngv_used, "field 'ngvUsed'"), R.id.search_ngv_used, "field 'ngvUsed'");
    target.searchLlHot = finder.castView((View) finder.findRequiredView(source, R.id.search_ll_hot, "field 'searchLlHot'"), R.id.search_ll_hot, "field 'searchLlHot'");
    target.searchLlHistory = finder.castView((View) finder.findRequiredView(source, R.id.search_ll_history, "field 'searchLlHistory'"), R.id.search_ll_history, "field 'searchLlHistory'");
    target.searchLlUsed = finder.castView((View) finder.findRequiredView(source, R.id.search_ll_used, "field 'searchLlUsed'"), R.id.search_ll_used, "field 'searchLlUsed'");
    // search_iv_clear is both a field and a click source, so the looked-up view is kept in view
    // and used for both the cast and the listener.
    view = finder.findRequiredView(source, R.id.search_iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = finder.castView(view, R.id.search_iv_clear, "field 'ivClear'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The cancel and clear-history text views get only listeners and no field.
    view = finder.findRequiredView(source, R.id.search_tv_cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.search_tv_clear, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Only the fields assigned in bind are nulled here; the listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.searchEdtKey = null;
    target.ngvHot = null;
    target.ngvHistory = null;
    target.ngvUsed = null;
    target.searchLlHot = null;
    target.searchLlHistory = null;
    target.searchLlUsed = null;
    target.ivClear = null;
  }
}

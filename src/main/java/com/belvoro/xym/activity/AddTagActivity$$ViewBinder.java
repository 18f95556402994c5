/*
 * Wires the views of the AddTagActivity layout into the activity's fields for ButterKnife. bind
 * looks up each required view by id, casts it to its field's type and stores it on the target. It
 * then attaches a debouncing click listener to the confirm view that forwards to onViewClicked.
 * unbind nulls the same five fields, so they must not be used after unbinding.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddTagActivity$$ViewBinder<T extends AddTagActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.addtag_fl_seltag, "field 'addtagFlSeltag'");
    target.addtagFlSeltag = (TagFlowLayout) finder.castView(view, R.id.addtag_fl_seltag, "field 'addtagFlSeltag'");
    view = finder.findRequiredView(source, R.id.addtag_fl_hottag, "field 'addtagFlHottag'");
    target.addtagFlHottag = (TagFlowLayout) finder.castView(view, R.id.addtag_fl_hottag, "field 'addtagFlHottag'");
    view = finder.findRequiredView(source, R.id.addtag_tv, "field 'addtagTv'");
    target.addtagTv = (TextView) finder.castView(view, R.id.addtag_tv, "field 'addtagTv'");
    view = finder.findRequiredView(source, R.id.addtag_et_search, "field 'addtagEtSearch'");
    target.addtagEtSearch = (EditText) finder.castView(view, R.id.addtag_et_search, "field 'addtagEtSearch'");
    view = finder.findRequiredView(source, R.id.addtag_ll_search, "field 'addtagLlSearch'");
    target.addtagLlSearch = (LinearLayout) finder.castView(view, R.id.addtag_ll_search, "field 'addtagLlSearch'");
    // The confirm view is only given a listener and is never stored in a field, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.addtag_tv_sure, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls the fields so they no longer hold views once the activity unbinds; this runs from
    // AddTagActivity.onDestroy.
    target.addtagFlSeltag = null;
    target.addtagFlHottag = null;
    target.addtagTv = null;
    target.addtagEtSearch = null;
    target.addtagLlSearch = null;
  }
}

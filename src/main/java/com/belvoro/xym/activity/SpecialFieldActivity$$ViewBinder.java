/*
 * Connects SpecialFieldActivity to its inflated layout. bind looks up nine views by resource id,
 * casts each to the type of the matching field and stores it on the target. It also sends clicks
 * on the customer-service icon to the target's onClick. unbind clears the same nine fields, so it
 * belongs after bind, once the views are no longer needed.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class SpecialFieldActivity$$ViewBinder<T extends com.belvoro.xym.activity.SpecialFieldActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so each of these views must exist in the layout. Each find is followed by a cast
    // into the field of that name.
    view = finder.findRequiredView(source, R.id.special_field_tab, "field 'specialFieldTab'");
    target.specialFieldTab = finder.castView(view, R.id.special_field_tab, "field 'specialFieldTab'");
    view = finder.findRequiredView(source, R.id.special_field_vp, "field 'specialFieldVp'");
    target.specialFieldVp = finder.castView(view, R.id.special_field_vp, "field 'specialFieldVp'");
    view = finder.findRequiredView(source, R.id.special_field_prsv, "field 'specialFieldPrsv'");
    target.specialFieldPrsv = finder.castView(view, R.id.special_field_prsv, "field 'specialFieldPrsv'");
    view = finder.findRequiredView(source, R.id.special_field_tab1, "field 'specialFieldTab1'");
    target.specialFieldTab1 = finder.castView(view, R.id.special_field_tab1, "field 'specialFieldTab1'");
    view = finder.findRequiredView(source, R.id.special_field_ll_img, "field 'specialFieldLlImg'");
    target.specialFieldLlImg = finder.castView(view, R.id.special_field_ll_img, "field 'specialFieldLlImg'");
    view = finder.findRequiredView(source, R.id.special_field_ll, "field 'specialFieldLl'");
    target.specialFieldLl = finder.castView(view, R.id.special_field_ll, "field 'specialFieldLl'");
    view = finder.findRequiredView(source, R.id.special_field_ll1, "field 'specialFieldLl1'");
    target.specialFieldLl1 = finder.castView(view, R.id.special_field_ll1, "field 'specialFieldLl1'");
    view = finder.findRequiredView(source, R.id.special_field_iv_img, "field 'specialFieldIvImg'");
    target.specialFieldIvImg = finder.castView(view, R.id.special_field_iv_img, "field 'specialFieldIvImg'");
    view = finder.findRequiredView(source, R.id.special_field_iv_kefu, "field 'specialFieldIvKefu' and method 'onClick'");
    target.specialFieldIvKefu = finder.castView(view, R.id.special_field_iv_kefu, "field 'specialFieldIvKefu'");
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so a quick double tap on the icon reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the views be released with the layout. Any use of these
    // fields after unbind sees null.
    target.specialFieldTab = null;
    target.specialFieldVp = null;
    target.specialFieldPrsv = null;
    target.specialFieldTab1 = null;
    target.specialFieldLlImg = null;
    target.specialFieldLl = null;
    target.specialFieldLl1 = null;
    target.specialFieldIvImg = null;
    target.specialFieldIvKefu = null;
  }
}

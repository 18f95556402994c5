/*
 * Binds SpecialFieldFragment's nested product list from the given source and clears that field
 * again on unbind.
 */
package com.belvoro.xym.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.view.NestingListView;

public class SpecialFieldFragment$$ViewBinder<T extends SpecialFieldFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing special_field_nlv id fails here with an error naming the field.
    view = finder.findRequiredView(source, R.id.special_field_nlv, "field 'specialFieldNlv'");
    target.specialFieldNlv = finder.castView(view, R.id.special_field_nlv, "field 'specialFieldNlv'");
  }

  @Override
  public void unbind(T target) {
    target.specialFieldNlv = null;
  }
}

/*
 * Attaches AddressManageActivity's views. bind finds each required view by id in source and casts
 * it into the target's plv and llNo fields. It also gives the add row a debounced click listener
 * that forwards to target.onClick, and unbind clears the two fields.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class AddressManageActivity$$ViewBinder<T extends AddressManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address_manage_prlv, "field 'plv'");
    target.plv = finder.castView(view, R.id.address_manage_prlv, "field 'plv'");
    view = finder.findRequiredView(source, R.id.address_manage_ll_no, "field 'llNo'");
    target.llNo = finder.castView(view, R.id.address_manage_ll_no, "field 'llNo'");
    // The add row has no field; it is looked up only so the click handler can be attached to it.
    view = finder.findRequiredView(source, R.id.address_manage_ll_add, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  @Override public void unbind(T target) {
    target.plv = null;
    target.llNo = null;
  }
}

/*
 * Attaches AddressNewActivity's views. bind finds each required view by id in source and casts the
 * name, phone, area and detail views into the target's fields. It sets debounced click listeners
 * on the area view and the save button, and both call target.onClick, which tells them apart by
 * view id. unbind nulls the four fields but leaves the click listeners in place.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class AddressNewActivity$$ViewBinder<T extends AddressNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address_new_et_name, "field 'addressNewEtName'");
    target.addressNewEtName = finder.castView(view, R.id.address_new_et_name, "field 'addressNewEtName'");
    view = finder.findRequiredView(source, R.id.address_new_et_phone, "field 'addressNewEtPhone'");
    target.addressNewEtPhone = finder.castView(view, R.id.address_new_et_phone, "field 'addressNewEtPhone'");
    // The area view is both a bound field and a click target, so one lookup serves both uses, and
    // the description string names both for the missing-view error.
    view = finder.findRequiredView(source, R.id.address_new_tv_area, "field 'addressNewTvArea' and method 'onClick'");
    target.addressNewTvArea = finder.castView(view, R.id.address_new_tv_area, "field 'addressNewTvArea'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.address_new_edt_detail, "field 'addressNewEdtDetail'");
    target.addressNewEdtDetail = finder.castView(view, R.id.address_new_edt_detail, "field 'addressNewEdtDetail'");
    view = finder.findRequiredView(source, R.id.address_new_tv_save, "method 'onClick'");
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
    target.addressNewEtName = null;
    target.addressNewEtPhone = null;
    target.addressNewTvArea = null;
    target.addressNewEdtDetail = null;
  }
}

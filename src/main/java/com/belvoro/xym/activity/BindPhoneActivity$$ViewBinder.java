/*
 * Wires BindPhoneActivity's views and click handling through ButterKnife. bind looks up each view
 * in the source by resource id, stores five of them in the activity's fields, and routes clicks on
 * four views to the single onViewClicked method, which tells them apart by view id. unbind only
 * nulls those five fields and leaves the click listeners attached, so it is meant to follow a bind
 * on the same target.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class BindPhoneActivity$$ViewBinder<T extends com.belvoro.xym.activity.BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not found in the source,
    // so every id listed here must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.bind_edt_phone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.bind_edt_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.bind_edt_verification_code, "field 'edtVerificationCode'");
    target.edtVerificationCode = finder.castView(view, R.id.bind_edt_verification_code, "field 'edtVerificationCode'");
    view = finder.findRequiredView(source, R.id.bind_tv_verification_code, "field 'tvVerificationCode' and method 'onViewClicked'");
    target.tvVerificationCode = finder.castView(view, R.id.bind_tv_verification_code, "field 'tvVerificationCode'");
    // Each listener extends a debouncing base class, so a rapid double tap reaches onViewClicked
    // once rather than twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bind_img_del, "field 'imgDel' and method 'onViewClicked'");
    target.imgDel = finder.castView(view, R.id.bind_img_del, "field 'imgDel'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bind_tv_new, "field 'bindTvNew' and method 'onViewClicked'");
    target.bindTvNew = finder.castView(view, R.id.bind_tv_new, "field 'bindTvNew'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The confirm view gets only a listener and no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.bind_tv_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.edtPhone = null;
    target.edtVerificationCode = null;
    target.tvVerificationCode = null;
    target.imgDel = null;
    target.bindTvNew = null;
  }
}

/*
 * Wires the forget-password screen's views into a ForgetPwdActivity. bind looks up each view by id
 * in the given source and casts it into the matching activity field. Clicks on the code button,
 * the password-visibility icon, the clear icon and the confirm button all go to the one
 * onViewClicked handler, which tells them apart by view id. unbind clears the six view fields
 * afterwards.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is absent from the layout, so
    // every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.forget_edt_phone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.forget_edt_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.forget_edt_verification_code, "field 'edtVerificationCode'");
    target.edtVerificationCode = finder.castView(view, R.id.forget_edt_verification_code, "field 'edtVerificationCode'");
    view = finder.findRequiredView(source, R.id.forget_tv_verification_code, "field 'tvVerificationCode' and method 'onViewClicked'");
    target.tvVerificationCode = finder.castView(view, R.id.forget_tv_verification_code, "field 'tvVerificationCode'");
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_edt_set_pwd, "field 'edtSetPwd'");
    target.edtSetPwd = finder.castView(view, R.id.forget_edt_set_pwd, "field 'edtSetPwd'");
    view = finder.findRequiredView(source, R.id.forget_iv_set_pwd, "field 'fivSetPwd' and method 'onViewClicked'");
    target.fivSetPwd = finder.castView(view, R.id.forget_iv_set_pwd, "field 'fivSetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_img_del, "field 'imgDel' and method 'onViewClicked'");
    target.imgDel = finder.castView(view, R.id.forget_img_del, "field 'imgDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button is bound for its click only and no field holds it, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.forget_tv_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.edtPhone = null;
    target.edtVerificationCode = null;
    target.tvVerificationCode = null;
    target.edtSetPwd = null;
    target.fivSetPwd = null;
    target.imgDel = null;
  }
}

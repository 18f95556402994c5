/*
 * Wires the registration screen's views into RegisterActivity's annotated fields and routes clicks
 * on six of them to its one onViewClicked handler. bind looks up each view by id through the
 * finder, casts it to the field's type and assigns it. For each clickable view it also installs a
 * debouncing listener that forwards the clicked view. unbind sets all eleven fields back to null.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_edt_phone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.register_edt_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.register_edt_verification_code, "field 'edtVerificationCode'");
    target.edtVerificationCode = finder.castView(view, R.id.register_edt_verification_code, "field 'edtVerificationCode'");
    // When a view is both a field and a click target, the description names both, and the listener
    // goes on the same view object just stored in the field.
    view = finder.findRequiredView(source, R.id.register_tv_verification_code, "field 'tvVerificationCode' and method 'onViewClicked'");
    target.tvVerificationCode = finder.castView(view, R.id.register_tv_verification_code, "field 'tvVerificationCode'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // reaches onViewClicked once; the handler tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_edt_set_pwd, "field 'edtSetPwd'");
    target.edtSetPwd = finder.castView(view, R.id.register_edt_set_pwd, "field 'edtSetPwd'");
    view = finder.findRequiredView(source, R.id.register_iv_set_pwd, "field 'ivSetPwd' and method 'onViewClicked'");
    target.ivSetPwd = finder.castView(view, R.id.register_iv_set_pwd, "field 'ivSetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_edt_invitation_code, "field 'edtInvitationCode'");
    target.edtInvitationCode = finder.castView(view, R.id.register_edt_invitation_code, "field 'edtInvitationCode'");
    view = finder.findRequiredView(source, R.id.register_iv_agree, "field 'ivAgree' and method 'onViewClicked'");
    target.ivAgree = finder.castView(view, R.id.register_iv_agree, "field 'ivAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = finder.castView(view, R.id.register_tv_agree, "field 'tvAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = finder.castView(view, R.id.register_tv_complete, "field 'tvComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_img_del, "field 'imgDel' and method 'onViewClicked'");
    target.imgDel = finder.castView(view, R.id.register_img_del, "field 'imgDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The invitation-code row is bound only as a field; its visibility is set later from the
    // server setting and read during registration.
    view = finder.findRequiredView(source, R.id.register_ll_yqm, "field 'registerLlYqm'");
    target.registerLlYqm = finder.castView(view, R.id.register_ll_yqm, "field 'registerLlYqm'");
  }

  @Override
  public void unbind(T target) {
    target.edtPhone = null;
    target.edtVerificationCode = null;
    target.tvVerificationCode = null;
    target.edtSetPwd = null;
    target.ivSetPwd = null;
    target.edtInvitationCode = null;
    target.ivAgree = null;
    target.tvAgree = null;
    target.tvComplete = null;
    target.imgDel = null;
    target.registerLlYqm = null;
  }
}

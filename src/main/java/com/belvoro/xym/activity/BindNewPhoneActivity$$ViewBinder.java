/*
 * Connects the activity's layout to the activity's fields and click handling. bind looks up each
 * required view by id and casts it into the matching field of the target. Three of those views get
 * debounced listeners, and all three forward to the target's single onViewClicked, which tells
 * them apart by view id. unbind later sets the same nine fields back to null.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

/**
 * The binder writes the target's fields directly, so those fields cannot be private in the
 * activity. The type bound lets one binder serve the activity or any subclass of it.
 */
public class BindNewPhoneActivity$$ViewBinder<T extends com.belvoro.xym.activity.BindNewPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only long enough to be
    // cast or given a listener.
    View view;
    // A required lookup fails at bind time if the id is absent from the inflated layout. The
    // quoted description names the field in that failure message.
    view = finder.findRequiredView(source, R.id.bind_new_tv_account, "field 'bindNewTvAccount'");
    target.bindNewTvAccount = finder.castView(view, R.id.bind_new_tv_account, "field 'bindNewTvAccount'");
    view = finder.findRequiredView(source, R.id.bind_new_edt_phone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.bind_new_edt_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.bind_new_edt_verification_code, "field 'edtVerificationCode'");
    target.edtVerificationCode = finder.castView(view, R.id.bind_new_edt_verification_code, "field 'edtVerificationCode'");
    // This view is both stored in a field and wired to a click handler, so its description
    // mentions both uses.
    view = finder.findRequiredView(source, R.id.bind_new_tv_verification_code, "field 'bindNewTvVerificationCode' and method 'onViewClicked'");
    target.bindNewTvVerificationCode = finder.castView(view, R.id.bind_new_tv_verification_code, "field 'bindNewTvVerificationCode'");
    // The debouncing listener drops a click that follows too closely on the previous one. This
    // limits double taps from reaching onViewClicked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.bind_new_edt_set_pwd, "field 'edtSetPwd'");
    target.edtSetPwd = finder.castView(view, R.id.bind_new_edt_set_pwd, "field 'edtSetPwd'");
    view = finder.findRequiredView(source, R.id.bind_new_iv_set_pwd, "field 'bindNewIvSetPwd'");
    target.bindNewIvSetPwd = finder.castView(view, R.id.bind_new_iv_set_pwd, "field 'bindNewIvSetPwd'");
    view = finder.findRequiredView(source, R.id.bind_new_edt_confirm_pwd, "field 'edtConfirmPwd'");
    target.edtConfirmPwd = finder.castView(view, R.id.bind_new_edt_confirm_pwd, "field 'edtConfirmPwd'");
    view = finder.findRequiredView(source, R.id.bind_new_edt_invitation_code, "field 'edtInvitationCode'");
    target.edtInvitationCode = finder.castView(view, R.id.bind_new_edt_invitation_code, "field 'edtInvitationCode'");
    view = finder.findRequiredView(source, R.id.bind_new_ll_yaoqing, "field 'bind_new_ll_yaoqing'");
    target.bind_new_ll_yaoqing = finder.castView(view, R.id.bind_new_ll_yaoqing, "field 'bind_new_ll_yaoqing'");
    // The complete and already views get only a listener and no field, so there is nothing to cast
    // here.
    view = finder.findRequiredView(source, R.id.bind_new_tv_complete, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.bind_new_tv_already, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
  }

  /**
   * Only the fields are cleared here. The listeners set in bind stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.bindNewTvAccount = null;
    target.edtPhone = null;
    target.edtVerificationCode = null;
    target.bindNewTvVerificationCode = null;
    target.edtSetPwd = null;
    target.bindNewIvSetPwd = null;
    target.edtConfirmPwd = null;
    target.edtInvitationCode = null;
    target.bind_new_ll_yaoqing = null;
  }
}

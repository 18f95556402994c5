/*
 * Binds the views of the payment-password screen onto the fields of SettingPayPswActivity, and
 * sends two button clicks to its handler. bind looks up each view by resource id in the source,
 * casts it to the field's type and stores it. The code button and the confirm button also get a
 * listener that forwards to onViewClicked, which tells the two apart by view id. unbind clears the
 * same nine fields, so bind must run before any of them is read.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class SettingPayPswActivity$$ViewBinder<T extends com.belvoro.xym.activity.SettingPayPswActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description text when the id is absent from the layout, so
    // a renamed or removed view shows up as a bind-time error rather than as a null field later.
    view = finder.findRequiredView(source, R.id.setting_pay_psw_et_phone, "field 'settingPayPswEtPhone'");
    target.settingPayPswEtPhone = finder.castView(view, R.id.setting_pay_psw_et_phone, "field 'settingPayPswEtPhone'");
    view = finder.findRequiredView(source, R.id.setting_pay_psw_ll_phone, "field 'settingPayPswLlPhone'");
    target.settingPayPswLlPhone = finder.castView(view, R.id.setting_pay_psw_ll_phone, "field 'settingPayPswLlPhone'");
    view = finder.findRequiredView(source, R.id.setting_pay_psw_tv, "field 'settingPayPswTv'");
    target.settingPayPswTv = finder.castView(view, R.id.setting_pay_psw_tv, "field 'settingPayPswTv'");
    view = finder.findRequiredView(source, R.id.setting_pay_psw_et_code, "field 'settingPayPswEtCode'");
    target.settingPayPswEtCode = finder.castView(view, R.id.setting_pay_psw_et_code, "field 'settingPayPswEtCode'");
    // The description names both a field and a method because this view is stored and also given a
    // click listener below.
    view = finder.findRequiredView(source, R.id.setting_pay_psw_tv_code, "field 'settingPayPswTvCode' and method 'onViewClicked'");
    target.settingPayPswTvCode = finder.castView(view, R.id.setting_pay_psw_tv_code, "field 'settingPayPswTvCode'");
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, so a quick
    // double tap does not send two code requests.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_pay_psw_rl_code, "field 'settingPayPswRlCode'");
    target.settingPayPswRlCode = finder.castView(view, R.id.setting_pay_psw_rl_code, "field 'settingPayPswRlCode'");
    view = finder.findRequiredView(source, R.id.setting_pay_psw_et_psw, "field 'settingPayPswEtPsw'");
    target.settingPayPswEtPsw = finder.castView(view, R.id.setting_pay_psw_et_psw, "field 'settingPayPswEtPsw'");
    view = finder.findRequiredView(source, R.id.setting_pay_psw_et_again, "field 'settingPayPswEtAgain'");
    target.settingPayPswEtAgain = finder.castView(view, R.id.setting_pay_psw_et_again, "field 'settingPayPswEtAgain'");
    view = finder.findRequiredView(source, R.id.setting_pay_psw_tv_ok, "field 'settingPayPswTvOk' and method 'onViewClicked'");
    target.settingPayPswTvOk = finder.castView(view, R.id.setting_pay_psw_tv_ok, "field 'settingPayPswTvOk'");
    // Same forwarding as the code button; onViewClicked reads the id to pick the submit path for
    // this button.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.settingPayPswEtPhone = null;
    target.settingPayPswLlPhone = null;
    target.settingPayPswTv = null;
    target.settingPayPswEtCode = null;
    target.settingPayPswTvCode = null;
    target.settingPayPswRlCode = null;
    target.settingPayPswEtPsw = null;
    target.settingPayPswEtAgain = null;
    target.settingPayPswTvOk = null;
  }
}

/*
 * Finds each payment-screen view by id and stores it in the matching field of the activity. It
 * also sends clicks on the three payment-method rows and the confirm button to the activity's
 * single onClick. bind has to run before the activity uses those fields, and unbind sets the same
 * eight fields back to null. The confirm button gets a click listener but no field, so unbind has
 * nothing to clear for it.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class PaymentActivity$$ViewBinder<T extends com.belvoro.xym.activity.PaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView throws when the id is missing, and
    // the description string names the field or method in that error.
    View view;
    view = finder.findRequiredView(source, R.id.payment_tv_money, "field 'paymentTvMoney'");
    target.paymentTvMoney = finder.castView(view, R.id.payment_tv_money, "field 'paymentTvMoney'");
    view = finder.findRequiredView(source, R.id.payment_iv_wx, "field 'paymentIvWx'");
    target.paymentIvWx = finder.castView(view, R.id.payment_iv_wx, "field 'paymentIvWx'");
    view = finder.findRequiredView(source, R.id.payment_iv_zfb, "field 'paymentIvZfb'");
    target.paymentIvZfb = finder.castView(view, R.id.payment_iv_zfb, "field 'paymentIvZfb'");
    view = finder.findRequiredView(source, R.id.payment_tv_balance, "field 'paymentTvBalance'");
    target.paymentTvBalance = finder.castView(view, R.id.payment_tv_balance, "field 'paymentTvBalance'");
    view = finder.findRequiredView(source, R.id.payment_iv_balance, "field 'paymentIvBalance'");
    target.paymentIvBalance = finder.castView(view, R.id.payment_iv_balance, "field 'paymentIvBalance'");
    view = finder.findRequiredView(source, R.id.payment_rl_wx, "field 'paymentRlWx' and method 'onClick'");
    target.paymentRlWx = finder.castView(view, R.id.payment_rl_wx, "field 'paymentRlWx'");
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still being
    // handled, so a fast double tap on a row reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.payment_rl_zfb, "field 'paymentRlZfb' and method 'onClick'");
    target.paymentRlZfb = finder.castView(view, R.id.payment_rl_zfb, "field 'paymentRlZfb'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.payment_rl_balance, "field 'paymentRlBalance' and method 'onClick'");
    target.paymentRlBalance = finder.castView(view, R.id.payment_rl_balance, "field 'paymentRlBalance'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Only a listener is attached here, because the activity declares no field for the confirm
    // button.
    view = finder.findRequiredView(source, R.id.payment_tv_confirm, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears exactly the fields bind assigned so the activity stops holding views after unbinding.
   * The click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.paymentTvMoney = null;
    target.paymentIvWx = null;
    target.paymentIvZfb = null;
    target.paymentTvBalance = null;
    target.paymentIvBalance = null;
    target.paymentRlWx = null;
    target.paymentRlZfb = null;
    target.paymentRlBalance = null;
  }
}

/*
 * Connects RechargeActivity's annotated fields and its onClick handler to views in the recharge
 * layout. bind looks up each id in source and casts it to the field's type. For the two payment
 * rows and the recharge button, it also installs a listener that forwards to onClick. unbind
 * clears the five fields afterwards.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class RechargeActivity$$ViewBinder<T extends com.belvoro.xym.activity.RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source; the quoted text only names the
    // missing field or method in that error.
    view = finder.findRequiredView(source, R.id.recharge_et_input, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.recharge_et_input, "field 'etInput'");
    view = finder.findRequiredView(source, R.id.recharge_iv_zfb, "field 'ivZfb'");
    target.ivZfb = finder.castView(view, R.id.recharge_iv_zfb, "field 'ivZfb'");
    view = finder.findRequiredView(source, R.id.recharge_iv_wx, "field 'ivWx'");
    target.ivWx = finder.castView(view, R.id.recharge_iv_wx, "field 'ivWx'");
    view = finder.findRequiredView(source, R.id.recharge_rl_zfb, "field 'rechargeRlZfb' and method 'onClick'");
    target.rechargeRlZfb = finder.castView(view, R.id.recharge_rl_zfb, "field 'rechargeRlZfb'");
    // DebouncingOnClickListener ignores clicks on any debounced view until its posted re-enable
    // runs, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.recharge_rl_wx, "field 'rechargeRlWx' and method 'onClick'");
    target.rechargeRlWx = finder.castView(view, R.id.recharge_rl_wx, "field 'rechargeRlWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The recharge button has no field, so only its listener is set and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.recharge_tv_cz, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etInput = null;
    target.ivZfb = null;
    target.ivWx = null;
    target.rechargeRlZfb = null;
    target.rechargeRlWx = null;
  }
}

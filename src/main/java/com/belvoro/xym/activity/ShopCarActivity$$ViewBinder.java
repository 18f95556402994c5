/*
 * Connects ShopCarActivity's annotated view fields to the views with matching ids in the given
 * source. Clicks on the project, goods and all select icons and on the pay/delete button are
 * routed to the activity's single onViewClicked handler. Each field is found by id with
 * findRequiredView, cast to its declared type with castView and assigned directly on the target,
 * so these fields cannot be private. bind must run before the activity uses any of them, and
 * unbind clears them again.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class ShopCarActivity$$ViewBinder<T extends ShopCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error ButterKnife raises when no view with this
    // id exists in the source, so a layout missing any of these ids fails at bind time instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.shop_car_iv_sel_project, "field 'shopCarIvSelProject' and method 'onViewClicked'");
    target.shopCarIvSelProject = finder.castView(view, R.id.shop_car_iv_sel_project, "field 'shopCarIvSelProject'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap reaches onViewClicked once; the clicked view is passed on so the
    // handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two lists get no listener here; the activity installs its own item click listeners on
    // them.
    view = finder.findRequiredView(source, R.id.shop_car_nlv_project, "field 'shopCarNlvProject'");
    target.shopCarNlvProject = finder.castView(view, R.id.shop_car_nlv_project, "field 'shopCarNlvProject'");
    view = finder.findRequiredView(source, R.id.shop_car_iv_sel_commodity, "field 'shopCarIvSelCommodity' and method 'onViewClicked'");
    target.shopCarIvSelCommodity = finder.castView(view, R.id.shop_car_iv_sel_commodity, "field 'shopCarIvSelCommodity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_car_nlv_commodity, "field 'shopCarNlvCommodity'");
    target.shopCarNlvCommodity = finder.castView(view, R.id.shop_car_nlv_commodity, "field 'shopCarNlvCommodity'");
    view = finder.findRequiredView(source, R.id.shop_car_iv_sel_all, "field 'shopCarIvSelAll' and method 'onViewClicked'");
    target.shopCarIvSelAll = finder.castView(view, R.id.shop_car_iv_sel_all, "field 'shopCarIvSelAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_car_ll_sel_all, "field 'shopCarLlSelAll'");
    target.shopCarLlSelAll = finder.castView(view, R.id.shop_car_ll_sel_all, "field 'shopCarLlSelAll'");
    view = finder.findRequiredView(source, R.id.shop_car_tv_total_money, "field 'shopCarTvTotalMoney'");
    target.shopCarTvTotalMoney = finder.castView(view, R.id.shop_car_tv_total_money, "field 'shopCarTvTotalMoney'");
    view = finder.findRequiredView(source, R.id.shop_car_ll_total_money, "field 'shopCarLlTotalMoney'");
    target.shopCarLlTotalMoney = finder.castView(view, R.id.shop_car_ll_total_money, "field 'shopCarLlTotalMoney'");
    view = finder.findRequiredView(source, R.id.shop_car_tv_pay_del, "field 'shopCarTvPayDel' and method 'onViewClicked'");
    target.shopCarTvPayDel = finder.castView(view, R.id.shop_car_tv_pay_del, "field 'shopCarTvPayDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_car_rl_bottom, "field 'shopCarRlBottom'");
    target.shopCarRlBottom = finder.castView(view, R.id.shop_car_rl_bottom, "field 'shopCarRlBottom'");
  }

  @Override
  public void unbind(T target) {
    // Only the references are cleared so the activity stops holding its views; the listeners set
    // in bind stay on the views.
    target.shopCarIvSelProject = null;
    target.shopCarNlvProject = null;
    target.shopCarIvSelCommodity = null;
    target.shopCarNlvCommodity = null;
    target.shopCarIvSelAll = null;
    target.shopCarLlSelAll = null;
    target.shopCarTvTotalMoney = null;
    target.shopCarLlTotalMoney = null;
    target.shopCarTvPayDel = null;
    target.shopCarRlBottom = null;
  }
}

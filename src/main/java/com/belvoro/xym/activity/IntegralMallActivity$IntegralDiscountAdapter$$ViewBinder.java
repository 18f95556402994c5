/*
 * Attaches the nine views of one item_integral_discount row to the discount adapter's fields. The
 * adapter calls ButterKnife.bind with itself on every row it converts, so this bind runs once per
 * displayed row and overwrites the fields with that row's views. The fields therefore point only
 * at the row currently being filled, and unbind clears all nine.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class IntegralMallActivity$IntegralDiscountAdapter$$ViewBinder<T extends IntegralMallActivity.IntegralDiscountAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The ids follow the row layout's item_Integral_discount prefix. Every lookup is required, so
    // a row missing any one of these ids throws on the first convert rather than leaving a field
    // null.
    view = finder.findRequiredView(source, R.id.item_Integral_discount_cimg_icon, "field 'cimgIcon'");
    target.cimgIcon = finder.castView(view, R.id.item_Integral_discount_cimg_icon, "field 'cimgIcon'");
    view = finder.findRequiredView(source, R.id.item_Integral_discount_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.item_Integral_discount_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.item_Integral_discount_tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.item_Integral_discount_tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.item_Integral_discount_tv_integral, "field 'tvIntegral'");
    target.tvIntegral = finder.castView(view, R.id.item_Integral_discount_tv_integral, "field 'tvIntegral'");
    view = finder.findRequiredView(source, R.id.item_Integral_discount_tv_surplus_price, "field 'tvSurplusPrice'");
    target.tvSurplusPrice = finder.castView(view, R.id.item_Integral_discount_tv_surplus_price, "field 'tvSurplusPrice'");
    view = finder.findRequiredView(source, R.id.item_Integral_discount_ll_surplus_price, "field 'llSurplusPrice'");
    // llSurplusPrice is the view the adapter shows or hides as a whole, while tvSurplusPrice is
    // the field it writes the discount price into.
    target.llSurplusPrice = finder.castView(view, R.id.item_Integral_discount_ll_surplus_price, "field 'llSurplusPrice'");
    view = finder.findRequiredView(source, R.id.item_Integral_discount_tv_prefix, "field 'tvPrefix'");
    target.tvPrefix = finder.castView(view, R.id.item_Integral_discount_tv_prefix, "field 'tvPrefix'");
    view = finder.findRequiredView(source, R.id.item_Integral_discount_tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.item_Integral_discount_tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.item_Integral_discount_tv_short_integral, "field 'tvShortIntegral'");
    target.tvShortIntegral = finder.castView(view, R.id.item_Integral_discount_tv_short_integral, "field 'tvShortIntegral'");
  }

  /**
   * Once these are null, convert has to bind again before touching any field, which it does on
   * every call.
   */
  @Override
  public void unbind(T target) {
    target.cimgIcon = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvIntegral = null;
    target.tvSurplusPrice = null;
    target.llSurplusPrice = null;
    target.tvPrefix = null;
    target.tvNum = null;
    target.tvShortIntegral = null;
  }
}

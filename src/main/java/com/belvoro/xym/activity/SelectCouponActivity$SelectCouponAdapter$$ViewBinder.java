/*
 * Binds the four text views of one coupon row into the adapter's fields, and clears them on
 * unbind. The adapter binds itself to each row's view before filling it, so after each bind the
 * fields point at the row being drawn. Each view is looked up as required and then cast to
 * TextView, so a row layout missing an id, or using another widget type there, fails during
 * binding.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class SelectCouponActivity$SelectCouponAdapter$$ViewBinder<T extends com.belvoro.xym.activity.SelectCouponActivity.SelectCouponAdapter> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each of the four lookups repeats the same two steps: find the view by id, then cast it and
    // store it in the matching field.
    view = (View) finder.findRequiredView(source, R.id.item_select_coupon_tv_condition, "field 'itemSelectCouponTvCondition'");
    target.itemSelectCouponTvCondition = (TextView) finder.castView(view, R.id.item_select_coupon_tv_condition, "field 'itemSelectCouponTvCondition'");
    view = (View) finder.findRequiredView(source, R.id.item_select_coupon_tv_name, "field 'itemSelectCouponTvName'");
    target.itemSelectCouponTvName = (TextView) finder.castView(view, R.id.item_select_coupon_tv_name, "field 'itemSelectCouponTvName'");
    view = (View) finder.findRequiredView(source, R.id.item_select_coupon_tv_validity, "field 'itemSelectCouponTvValidity'");
    target.itemSelectCouponTvValidity = (TextView) finder.castView(view, R.id.item_select_coupon_tv_validity, "field 'itemSelectCouponTvValidity'");
    view = (View) finder.findRequiredView(source, R.id.item_select_coupon_tv_price, "field 'itemSelectCouponTvPrice'");
    target.itemSelectCouponTvPrice = (TextView) finder.castView(view, R.id.item_select_coupon_tv_price, "field 'itemSelectCouponTvPrice'");
  }

  /**
   * Nulling the fields drops the adapter's references to the last bound row's views.
   */
  @Override
  public void unbind(T target) {
    target.itemSelectCouponTvCondition = null;
    target.itemSelectCouponTvName = null;
    target.itemSelectCouponTvValidity = null;
    target.itemSelectCouponTvPrice = null;
  }
}

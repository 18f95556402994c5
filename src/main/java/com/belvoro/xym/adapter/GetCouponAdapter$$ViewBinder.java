/*
 * Connects the coupon adapter's six text fields to the views of one inflated coupon row. bind
 * finds each id in the source view, with findRequiredView throwing if one is absent, and casts it
 * to TextView. unbind sets the same six fields back to null. The adapter's convert triggers bind
 * through ButterKnife.bind for every row.
 */
package com.belvoro.xym.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class GetCouponAdapter$$ViewBinder<T extends GetCouponAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the error message when the id is not found.
    view = finder.findRequiredView(source, R.id.item_voucher_tv_jian, "field 'tvJian'");
    target.tvJian = finder.castView(view, R.id.item_voucher_tv_jian, "field 'tvJian'");
    view = finder.findRequiredView(source, R.id.item_voucher_tv_man, "field 'tvMan'");
    target.tvMan = finder.castView(view, R.id.item_voucher_tv_man, "field 'tvMan'");
    view = finder.findRequiredView(source, R.id.item_voucher_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.item_voucher_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.item_voucher_tv_begintime, "field 'tvBegintime'");
    target.tvBegintime = finder.castView(view, R.id.item_voucher_tv_begintime, "field 'tvBegintime'");
    view = finder.findRequiredView(source, R.id.item_voucher_tv_endtime, "field 'tvEndtime'");
    target.tvEndtime = finder.castView(view, R.id.item_voucher_tv_endtime, "field 'tvEndtime'");
    view = finder.findRequiredView(source, R.id.item_voucher_tv_receive, "field 'tvReceive'");
    target.tvReceive = finder.castView(view, R.id.item_voucher_tv_receive, "field 'tvReceive'");
  }

  @Override
  public void unbind(T target) {
    target.tvJian = null;
    target.tvMan = null;
    target.tvName = null;
    target.tvBegintime = null;
    target.tvEndtime = null;
    target.tvReceive = null;
  }
}
